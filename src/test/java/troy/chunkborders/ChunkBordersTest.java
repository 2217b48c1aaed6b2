/*
 * Checks LiteModChunkBorders by making the calls a host makes: init, then onTick, then
 * onPostRenderEntities for each frame. Key presses are fed through LiteLoader, and the drawn
 * shapes are read back from the shared Tessellator. Every test starts with no settings file, spawn
 * at 0,0 and the player in chunk 0,0 at y 64.7, which gives the defaults seen below: radius 2 (25
 * loops), AUTO height and orange lines. A key press only takes effect on the next onTick, which is
 * why press() ticks right after it. Settings are checked both through the renderer's fields and
 * through the JSON file written to the config folder.
 */
package troy.chunkborders;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mumfrey.liteloader.core.LiteLoader;
import com.mumfrey.liteloader.modconfig.ConfigPanel;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

import unnamed.EntityPlayerSP;
import unnamed.Minecraft;
import unnamed.Tessellator;
import unnamed.Tessellator.Shape;
import unnamed.World;
import unnamed.WorldInfo;

/** Drives the mod as the start does: the stand-ins play the host, and the drawn shapes and the saved file are read. */
public class ChunkBordersTest {

	/**
	 * Both are shared by all tests. configFile is where the mod's settings are kept in
	 * LiteLoader's config folder, so deleting it brings back the defaults.
	 */
	private static final Minecraft minecraft = Minecraft.getMinecraft();
	private static final File configFile = new File(LiteLoader.CONFIG_FOLDER, "chunkborders.json");

	private LiteModChunkBorders mod;

	@BeforeClass
	public static void openWindow() throws Exception {
		// A GL context is needed because Tessellator.draw reads the current GL colour and the
		// mod's GL calls really run; a 64x64 window is enough.
		Display.setDisplayMode(new DisplayMode(64, 64));
		Display.create();
	}

	@AfterClass
	public static void closeWindow() {
		Display.destroy();
	}

	@Before
	public void noSettings() {
		configFile.delete();
		// A fresh world each time, so chunks loaded in one test never reach the next.
		minecraft.theWorld = world(0, 0);
		minecraft.thePlayer = new EntityPlayerSP(8.5, 64.7, 8.5);
	}

	/** A world with the chunks from -16 to 16 loaded. */
	private static World world(int spawnX, int spawnZ) {
		World world = new World(new WorldInfo(spawnX, spawnZ));
		// Loads 33 by 33 chunks around 0,0, which covers the largest radius of 16.
		for (int x = -16; x <= 16; x++) {
			for (int z = -16; z <= 16; z++) world.loadChunk(x, z);
		}
		return world;
	}

	private void load() {
		// Cleared first so the new mod begins as at a fresh start, with nothing of the previous
		// test left in the static field.
		LiteModChunkBorders.instance = null;
		mod = new LiteModChunkBorders();
		mod.init(LiteLoader.CONFIG_FOLDER);
		// One tick after init, as the host ticks before it draws.
		mod.onTick(minecraft, 1f, true, true);
	}

	private void press(int key) {
		// The press reaches every KeyBinding the mod registered. The tick that follows consumes
		// it; without that tick the press would stay counted until some later tick.
		LiteLoader.getInstance().keyPressed(key);
		mod.onTick(minecraft, 1f, true, true);
	}

	private List<Shape> frame() {
		// Cleared so only this frame's shapes are counted. A copy is returned because the next
		// frame clears the list again.
		Tessellator.getInstance().drawn.clear();
		mod.onPostRenderEntities(1f);
		return new ArrayList<>(Tessellator.getInstance().drawn);
	}

	private static double[] corners(Shape shape) {
		double[] corners = new double[12];
		// Flattens the first four vertices into x,y,z triples: i / 3 picks the vertex and i % 3
		// the axis, so i = 7 is the y of vertex 2.
		for (int i = 0; i < 12; i++) corners[i] = shape.vertices.get(i / 3)[i % 3];
		return corners;
	}

	private static JsonObject saved() throws Exception {
		return JsonParser.parseString(new String(Files.readAllBytes(configFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
	}

	@Test
	public void loadingReadsEditedSettingsAndRegistersKeys() throws Exception {
		configFile.getParentFile().mkdirs();
		Files.write(configFile.toPath(), "{\"radius\": 1, \"lineRed\": 0, \"lineGreen\": 0, \"lineBlue\": 1, \"heightSetting\": \"MANUAL\"}".getBytes(StandardCharsets.UTF_8));
		load();
		assertEquals("ChunkBorders", mod.getName());
		assertEquals("0.2.2", mod.getVersion());
		assertEquals(Height.MANUAL, mod.renderer.heightSetting);
		press(Keyboard.KEY_B);
		List<Shape> shapes = frame();
		// Radius 1 from the file gives (2*1+1)² = 9 loops, and the blue line colour is read back
		// with alpha 0.75.
		assertEquals(9, shapes.size());
		assertArrayEquals(new float[] {0f, 0f, 1f, 0.75f}, shapes.get(0).colour, 0.001f);
	}

	@Test
	public void bTogglesBorders() {
		load();
		// Borders start off, so a frame draws nothing until B is pressed.
		assertEquals(0, frame().size());
		press(Keyboard.KEY_B);
		assertEquals(25, frame().size());
		press(Keyboard.KEY_B);
		assertEquals(0, frame().size());
	}

	@Test
	public void renderDrawsOneLoopPerChunkAtTheFeetAndFollowsThePlayer() {
		load();
		press(Keyboard.KEY_B);
		List<Shape> shapes = frame();
		assertEquals(25, shapes.size());
		Shape first = shapes.get(0);
		assertEquals(GL11.GL_LINE_LOOP, first.mode);
		assertArrayEquals(new float[] {1f, 0.6f, 0f, 0.75f}, first.colour, 0.001f);
		// Radius 2 around chunk 0,0 spans chunks -2 to 2. The first loop is chunk -2,-2, from -32
		// to -16, and the last is chunk 2,2, from 32 to 48. The y is the foot block 64 plus 0.05.
		assertArrayEquals(new double[] {-32, 64.05, -32, -16, 64.05, -32, -16, 64.05, -16, -32, 64.05, -16}, corners(first), 1e-9);
		assertArrayEquals(new double[] {32, 64.05, 32, 48, 64.05, 32, 48, 64.05, 48, 32, 64.05, 48}, corners(shapes.get(24)), 1e-9);

		minecraft.thePlayer.setPosition(-0.5, 70.2, 8.5);
		// At x -0.5 the player is in chunk -1, so the first loop starts at chunk -3, x -48. The y
		// follows to 70.05 with no tick in between.
		assertEquals(-48, corners(frame().get(0))[0], 1e-9);
		assertEquals(70.05, corners(frame().get(0))[1], 1e-9);
	}

	@Test
	public void upAndDownMoveManualHeightWithinItsBounds() {
		load();
		mod.renderer.setHeightSetting(Height.MANUAL);
		minecraft.thePlayer.setPosition(8.5, 255.5, 8.5);
		press(Keyboard.KEY_B); // toggling resets the height to 255
		assertEquals(255.05, frame().get(0).vertices.get(0)[1], 1e-9);
		press(Keyboard.KEY_UP);
		press(Keyboard.KEY_UP);
		press(Keyboard.KEY_UP);
		// Three presses from 255 would reach 258, so the expected 257.05 shows the height stopping
		// at 257.
		assertEquals(257.05, frame().get(0).vertices.get(0)[1], 1e-9);

		minecraft.thePlayer.setPosition(8.5, 1.5, 8.5);
		// Pressing B twice turns the borders off and on, which puts the manual height back at the
		// feet, 1. Three Downs would reach -2 but stop at -1, giving -0.95.
		press(Keyboard.KEY_B);
		press(Keyboard.KEY_B);
		press(Keyboard.KEY_DOWN);
		press(Keyboard.KEY_DOWN);
		press(Keyboard.KEY_DOWN);
		assertEquals(-0.95, frame().get(0).vertices.get(0)[1], 1e-9);
	}

	@Test
	public void worldChangeResetsHeightAndSpawnCorners() {
		load();
		mod.renderer.setHeightSetting(Height.MANUAL);
		press(Keyboard.KEY_B);
		press(Keyboard.KEY_UP);
		minecraft.thePlayer.setPosition(8.5, 70.2, 8.5);
		// 40 is a multiple of 8 but -20 is not.
		minecraft.theWorld = world(40, -20);
		mod.onTick(minecraft, 1f, true, true);
		// The new world brings the height back to the feet at 70, even though MANUAL was moved up
		// earlier.
		assertEquals(70.05, frame().get(0).vertices.get(0)[1], 1e-9);
		// For this spawn the square is 192 blocks (12 chunks) wide on each axis; the next spawn
		// gives 208 blocks (13 chunks).
		assertArrayEquals(new double[][] {{128, 80}, {128, -112}, {-64, -112}, {-64, 80}}, mod.renderer.spawnChunkCorners);

		minecraft.theWorld = world(8, -24);
		mod.onTick(minecraft, 1f, true, true);
		assertArrayEquals(new double[][] {{112, 96}, {112, -112}, {-96, -112}, {-96, 96}}, mod.renderer.spawnChunkCorners);
	}

	@Test
	public void spawnLinesAreDrawnOnlyWithin192BlocksOfSpawn() {
		load();
		mod.renderer.spawnChunks = true;
		minecraft.thePlayer.setPosition(100.5, 64.7, 150.5); // 180 blocks from spawn
		press(Keyboard.KEY_B);
		List<Shape> shapes = frame();
		// The 25 chunk loops come first. They are followed by the green square 10 blocks around
		// spawn and the cyan spawn-chunk square, both 0.1 above the chunk loops.
		assertEquals(27, shapes.size());
		Shape area = shapes.get(25);
		assertArrayEquals(new float[] {0f, 1f, 0f, 1f}, area.colour, 0.001f);
		assertArrayEquals(new double[] {10, 64.15, 10, 10, 64.15, -10, -10, 64.15, -10, -10, 64.15, 10}, corners(area), 1e-9);
		Shape spawnChunks = shapes.get(26);
		assertArrayEquals(new float[] {0f, 1f, 1f, 1f}, spawnChunks.colour, 0.001f);
		assertArrayEquals(new double[] {112, 64.15, 112, 112, 64.15, -96, -96, 64.15, -96, -96, 64.15, 112}, corners(spawnChunks), 1e-9);

		minecraft.thePlayer.setPosition(100.5, 64.7, 165.5); // 194 blocks from spawn
		assertEquals(25, frame().size());
	}

	@Test
	public void panelChangesAreSavedAtOnceAndReadBackAtTheNextStart() throws Exception {
		load();
		ConfigPanel panel = mod.getConfigPanelClass().newInstance();
		panel.onPanelShown(null);
		// Clicks at fixed points hit the panel's controls. The file is read right after each
		// click, with no other call in between, so every change must write the file at once.
		panel.mousePressed(null, 115, 45, 0); // >
		assertEquals(3, saved().get("radius").getAsInt());
		panel.mousePressed(null, 30, 70, 0); // Height
		assertEquals("MANUAL", saved().get("heightSetting").getAsString());
		panel.mousePressed(null, 22, 112, 0); // spawn chunks
		assertTrue(saved().get("spawnChunks").getAsBoolean());

		// A new mod reads the file written above.
		load();
		assertEquals(3, mod.renderer.radius);
		assertEquals(Height.MANUAL, mod.renderer.heightSetting);
		assertTrue(mod.renderer.spawnChunks);
	}

	@Test
	public void radiusStopsAt0And16() throws Exception {
		load();
		press(Keyboard.KEY_B);
		ConfigPanel panel = mod.getConfigPanelClass().newInstance();
		panel.onPanelShown(null);
		// From 2, three clicks on < give 1, 0 and 0. Radius 0 draws only the player's own chunk.
		for (int i = 0; i < 3; i++) panel.mousePressed(null, 25, 45, 0);
		assertEquals(0, mod.renderer.radius);
		assertEquals(1, frame().size());
		// Seventeen clicks from 0 would reach 17; the radius stays at 16.
		for (int i = 0; i < 17; i++) panel.mousePressed(null, 115, 45, 0);
		assertEquals(16, mod.renderer.radius);
	}

	@Test
	public void unloadedChunksAreLeftOutUntilLoaded() {
		// Set before load so that only chunks 0,0 and 1,1 exist, both within radius 2.
		minecraft.theWorld = new World(new WorldInfo(0, 0));
		minecraft.theWorld.loadChunk(0, 0);
		minecraft.theWorld.loadChunk(1, 1);
		load();
		press(Keyboard.KEY_B);
		assertEquals(2, frame().size());
		// Loaded with no tick in between, so whether a chunk is loaded is read while drawing.
		minecraft.theWorld.loadChunk(-1, 0);
		assertEquals(3, frame().size());
	}
}
