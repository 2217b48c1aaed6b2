/*
 * Stand-in for the game and the loader together: the host's part, in one short start. It opens the
 * game window, builds a world from the command line (spawnX spawnZ playerX playerY playerZ), loads the
 * mod as the loader does and runs the frame loop until the window is closed.
 */
package unnamed;

import com.mumfrey.liteloader.core.LiteLoader;
import com.mumfrey.liteloader.modconfig.ConfigPanel;
import com.mumfrey.liteloader.modconfig.ConfigPanelHost;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

import troy.chunkborders.LiteModChunkBorders;

public class Start {

	public static void main(String[] args) throws Exception {
		Display.setDisplayMode(new DisplayMode(854, 480));
		Display.setTitle("Minecraft");
		Display.create();

		Minecraft minecraft = Minecraft.getMinecraft();
		minecraft.theWorld = new World(new WorldInfo(Integer.parseInt(args[0]), Integer.parseInt(args[1])));
		EntityPlayerSP player = new EntityPlayerSP(Double.parseDouble(args[2]), Double.parseDouble(args[3]), Double.parseDouble(args[4]));
		minecraft.thePlayer = player;

		LiteModChunkBorders mod = new LiteModChunkBorders();
		mod.init(LiteLoader.CONFIG_FOLDER);
		System.out.println("Loaded " + mod.getName() + " " + mod.getVersion());

		ConfigPanelHost host = new ConfigPanelHost() { };
		ConfigPanel panel = null;
		loadChunksAround(minecraft.theWorld, player);
		while (!Display.isCloseRequested()) {
			while (Keyboard.next()) {
				int key = Keyboard.getEventKey();
				if (!Keyboard.getEventKeyState()) continue;
				double x = player.posX, y = player.posY, z = player.posZ;
				if (panel != null) {
					if (key == Keyboard.KEY_ESCAPE) {
						panel.onPanelHidden();
						panel = null;
						Display.setTitle("Minecraft");
					}
					else panel.keyPressed(host, Keyboard.getEventCharacter(), key);
				}
				else if (key == Keyboard.KEY_W) player.setPosition(x, y, z - 1);
				else if (key == Keyboard.KEY_S) player.setPosition(x, y, z + 1);
				else if (key == Keyboard.KEY_A) player.setPosition(x - 1, y, z);
				else if (key == Keyboard.KEY_D) player.setPosition(x + 1, y, z);
				else if (key == Keyboard.KEY_SPACE) player.setPosition(x, y + 1, z);
				else if (key == Keyboard.KEY_LSHIFT) player.setPosition(x, y - 1, z);
				else if (key == Keyboard.KEY_O) {
					panel = mod.getConfigPanelClass().newInstance();
					panel.onPanelShown(host);
					Display.setTitle(panel.getPanelTitle());
				}
				else LiteLoader.getInstance().keyPressed(key);
				loadChunksAround(minecraft.theWorld, player);
			}
			// Window pixels, top left at 0,0, are the panel's coordinates.
			while (Mouse.next()) {
				if (panel != null && Mouse.getEventButtonState()) panel.mousePressed(host, Mouse.getEventX(), Display.getHeight() - 1 - Mouse.getEventY(), Mouse.getEventButton());
			}

			mod.onTick(minecraft, 1f, true, true);

			GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
			GL11.glMatrixMode(GL11.GL_PROJECTION);
			GL11.glLoadIdentity();
			GL11.glFrustum(-0.1 * 854 / 480, 0.1 * 854 / 480, -0.1, 0.1, 0.1, 1000);
			GL11.glMatrixMode(GL11.GL_MODELVIEW);
			GL11.glLoadIdentity();
			// At the player's eyes, looking down at the ground ahead (-Z).
			GL11.glRotatef(40, 1, 0, 0);
			GL11.glTranslated(0, -1.62, 0);
			Tessellator.getInstance().drawn.clear();
			mod.onPostRenderEntities(1f);

			if (panel != null) {
				GL11.glMatrixMode(GL11.GL_PROJECTION);
				GL11.glLoadIdentity();
				GL11.glOrtho(0, Display.getWidth(), Display.getHeight(), 0, -1, 1);
				GL11.glMatrixMode(GL11.GL_MODELVIEW);
				GL11.glLoadIdentity();
				panel.drawPanel(host, Mouse.getX(), Display.getHeight() - 1 - Mouse.getY(), 1f);
			}
			Display.update();
			Display.sync(60);
		}
		Display.destroy();
	}

	/** The chunks within 8 chunks of the player are loaded. */
	private static void loadChunksAround(World world, EntityPlayerSP player) {
		for (int x = -8; x <= 8; x++) {
			for (int z = -8; z <= 8; z++) world.loadChunk(player.chunkCoordX + x, player.chunkCoordZ + z);
		}
	}
}
