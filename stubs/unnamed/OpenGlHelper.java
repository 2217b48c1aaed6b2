/*
 * Stand-in for the game's GL helper (OpenGlHelper): the lightmap is texture unit 1.
 */
package unnamed;

import org.lwjgl.opengl.GL13;

public class OpenGlHelper {

	public static final int lightmapTexUnit = GL13.GL_TEXTURE1;

	public static void setLightmapTextureCoords(int unit, float u, float v) {
		GL13.glMultiTexCoord2f(unit, u, v);
	}
}
