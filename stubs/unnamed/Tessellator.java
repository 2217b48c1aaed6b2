/*
 * Stand-in for the game's tessellator (Tessellator): draw() sends the gathered vertices to GL in their
 * mode, and keeps each shape with the GL colour it was drawn in until the host clears `drawn`.
 */
package unnamed;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class Tessellator {

	private static final Tessellator instance = new Tessellator();

	public final List<Shape> drawn = new ArrayList<>();
	private final WorldRenderer worldRenderer = new WorldRenderer();

	public static Tessellator getInstance() {
		return instance;
	}

	public WorldRenderer getWorldRenderer() {
		return worldRenderer;
	}

	public void draw() {
		FloatBuffer colour = BufferUtils.createFloatBuffer(16);
		GL11.glGetFloat(GL11.GL_CURRENT_COLOR, colour);
		drawn.add(new Shape(worldRenderer.mode, new float[] {colour.get(0), colour.get(1), colour.get(2), colour.get(3)}, worldRenderer.vertices));
		GL11.glBegin(worldRenderer.mode);
		for (double[] vertex : worldRenderer.vertices) GL11.glVertex3d(vertex[0], vertex[1], vertex[2]);
		GL11.glEnd();
	}

	public static class Shape {
		public final int mode;
		public final float[] colour; // r, g, b, a
		public final List<double[]> vertices; // x, y, z each

		Shape(int mode, float[] colour, List<double[]> vertices) {
			this.mode = mode;
			this.colour = colour;
			this.vertices = vertices;
		}
	}
}
