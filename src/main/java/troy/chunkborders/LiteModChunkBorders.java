/*
 * Registers the mod with LiteLoader and connects game events to one BorderRenderer. init registers
 * the renderer's exposed settings and three key bindings. Each tick then handles those keys and
 * watches for a change of world, and after entities are rendered each frame the renderer draws the
 * borders. The constructor stores the first instance in a static field, which the config panel
 * uses to reach the renderer.
 */
package troy.chunkborders;

import com.mumfrey.liteloader.Configurable;
import com.mumfrey.liteloader.PostRenderListener;
import com.mumfrey.liteloader.Tickable;
import com.mumfrey.liteloader.core.LiteLoader;
import com.mumfrey.liteloader.modconfig.ConfigPanel;

import java.io.File;

import org.lwjgl.input.Keyboard;

import unnamed.World;
import unnamed.KeyBinding;
import unnamed.Minecraft;

public class LiteModChunkBorders implements PostRenderListener, Tickable, Configurable {

	public static final String NAME = "ChunkBorders";
	public static final String VERSION = "0.2.2";

	public static LiteModChunkBorders instance;

	public static KeyBinding toggleBorders;
	public static KeyBinding incHeight;
	public static KeyBinding decHeight;

	public BorderRenderer renderer = new BorderRenderer();

	private int lastWorld;
	private int currentWorld;

	public LiteModChunkBorders() {
		if (instance == null) instance = this;
	}

	@Override
	public String getName() {
		return NAME;
	}

	@Override
	public String getVersion() {
		return VERSION;
	}

	@Override
	public Class<? extends ConfigPanel> getConfigPanelClass() {
		return ConfigChunkBorders.class;
	}

	@Override
	public void init(File configPath) {
		LiteLoader.getInstance().registerExposable(renderer, null);
		// Default keys are B to toggle and the Up and Down arrows to move the manual height,
		// grouped under the mod name.
		toggleBorders = new KeyBinding("Toggle Chunk Borders", Keyboard.KEY_B, NAME);
		incHeight = new KeyBinding("Raise Chunk Border Height", Keyboard.KEY_UP, NAME);
		decHeight = new KeyBinding("Lower Chunk Border Height", Keyboard.KEY_DOWN, NAME);

		LiteLoader.getInput().registerKeyBinding(toggleBorders);
		LiteLoader.getInput().registerKeyBinding(incHeight);
		LiteLoader.getInput().registerKeyBinding(decHeight);
	}

	@Override
	public void upgradeSettings(String version, File configPath, File oldConfigPath) {

	}

	@Override
	public void onTick(Minecraft minecraft, float partialTicks, boolean inGame, boolean clock) {
		if (toggleBorders.isPressed()) {
			renderer.toggleChunkBorders();
			// Each toggle re-centres the manual height on the player's floored Y.
			if (renderer.heightSetting == Height.MANUAL) renderer.setHeight(Math.floor(Minecraft.getMinecraft().thePlayer.getPositionVector().yCoord));
		}
		// The height keys act only in MANUAL mode and while in game.
		if (renderer.heightSetting == Height.MANUAL && inGame) {
			if (incHeight.isPressed()) renderer.incHeight();
			if (decHeight.isPressed()) renderer.decHeight();
		}
		// the world's hash code identifies the loaded world between ticks
		if (minecraft.theWorld != null) {
			currentWorld = minecraft.theWorld.hashCode();
			if (currentWorld != lastWorld) {
				this.onWorldChange(minecraft.theWorld);
			}
			lastWorld = minecraft.theWorld.hashCode();
		}
		else {
			// With no world loaded both are 0, so the next world that loads counts as a change.
			lastWorld = 0;
			currentWorld = 0;
		}


	}

	/**
	 * Runs on the first tick with a new world, resetting the manual height to the player's floored
	 * Y and recomputing spawnChunkCorners for the new spawn.
	 */
	private void onWorldChange(World world) {
		System.out.println("g");
		renderer.setHeight(Math.floor(Minecraft.getMinecraft().thePlayer.getPositionVector().yCoord));
		renderer.updateSpawnChunks(world);
	}

	@Override
	public void onPostRenderEntities(float partialTicks) {
		renderer.render(Minecraft.getMinecraft(), partialTicks);
	}

	@Override
	public void onPostRender(float partialTicks) { }


}
