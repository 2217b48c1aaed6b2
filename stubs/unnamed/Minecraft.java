/*
 * Stand-in for the game's client (Minecraft), which cannot be had here: the one instance holds the
 * world, the player and the font that the host sets up.
 */
package unnamed;

public class Minecraft {

	private static final Minecraft instance = new Minecraft();

	public EntityPlayerSP thePlayer;
	public World theWorld;
	public FontRenderer fontRendererObj = new FontRenderer();

	public static Minecraft getMinecraft() {
		return instance;
	}
}
