/*
 * Draws chunk outlines around the player as flat coloured squares, plus optional spawn outlines,
 * and holds their settings. Each frame, render rebuilds the cached chunk list through
 * updateChunkList in three cases: the player has changed chunk, the list is absent, or a null slot
 * was seen. It then draws one line loop per chunk at a height chosen by heightSetting. The spawn
 * outlines use spawnChunkCorners, which updateSpawnChunks fills, and they are drawn only within
 * 192 blocks of spawn. Fields marked @Expose are saved to chunkborders.json through LiteLoader,
 * and setRadius and setHeightSetting write that file on each change.
 */
package troy.chunkborders;

import com.google.gson.annotations.Expose;
import com.mumfrey.liteloader.core.LiteLoader;
import com.mumfrey.liteloader.gl.GL;
import com.mumfrey.liteloader.modconfig.ConfigStrategy;
import com.mumfrey.liteloader.modconfig.Exposable;
import com.mumfrey.liteloader.modconfig.ExposableOptions;

import org.lwjgl.opengl.GL11;

import unnamed.Chunk;
import unnamed.EntityPlayerSP;
import unnamed.Minecraft;
import unnamed.OpenGlHelper;
import unnamed.Tessellator;
import unnamed.WorldRenderer;
import unnamed.World;

@ExposableOptions(strategy = ConfigStrategy.Unversioned, filename = "chunkborders.json")
public class BorderRenderer implements Exposable {

	/**
	 * Chunks drawn on each side of the player's chunk; the grid is (2*radius+1) squared, so 2
	 * gives 25 chunks.
	 */
	@Expose
	public int radius = 2;

	@Expose
	public float lineRed = 1.0f;
	@Expose
	public float lineGreen = 0.6f;
	@Expose
	public float lineBlue = 0.0f;

	/**
	 * AUTO follows the player's floored Y each frame; MANUAL uses renderHeight.
	 */
	@Expose
	public Height heightSetting = Height.AUTO;

	@Expose
	public boolean spawnChunks = false;

	/**
	 * Filled by updateSpawnChunks and read in corner order as one line loop by renderSpawnChunks.
	 */
	public double[][] spawnChunkCorners = new double[4][2]; // [corner][x,z]

	/**
	 * Y used in MANUAL mode; reset to the player's floored Y on a world change or a toggle, and
	 * stepped by incHeight and decHeight.
	 */
	private double renderHeight = 64;
	/**
	 * Loaded chunks packed from index 0; slots after the last loaded chunk stay null, which makes
	 * render request a rebuild.
	 */
	private Chunk[] borderizedChunks;
	/**
	 * Player chunk coordinates at the last rebuild; a difference from the current ones triggers a
	 * new list.
	 */
	private int prevChunkX = 0;
	private int prevChunkZ = 0;
	private boolean enabled = false;
	/**
	 * Set when render meets a null slot, forcing a rebuild on the next frame.
	 */
	private boolean updateChunks = false;

	public void render(Minecraft minecraft, float partialTicks) {
		if (enabled) {
			EntityPlayerSP player = minecraft.thePlayer;
			World world = minecraft.theWorld;

			if (prevChunkX != player.chunkCoordX || prevChunkZ != player.chunkCoordZ || borderizedChunks == null || updateChunks) {
				updateChunks = false;
				prevChunkX = player.chunkCoordX;
				prevChunkZ = player.chunkCoordZ;
				this.updateChunkList(world, minecraft.thePlayer, radius);
			}

			// Interpolates between the last and current tick positions by partialTicks, matching
			// the camera between ticks; prevPosX 10, posX 11 and partialTicks 0.25 give 10.25.
			double x = player.prevPosX + (player.posX - player.prevPosX) * partialTicks;
			double y = player.prevPosY + (player.posY - player.prevPosY) * partialTicks;
			double z = player.prevPosZ + (player.posZ - player.prevPosZ) * partialTicks;
			// In AUTO mode a player Y of 70.8 gives 70.05, a small lift above the whole-block
			// height.
			double renderY;
			if (heightSetting == Height.MANUAL) {
				renderY = renderHeight + 0.05;
			}
			else renderY = Math.floor(player.getPositionVector().yCoord) + 0.05;

			GL.glPushMatrix();

			// Full lightmap coordinates keep line brightness independent of local light, and with
			// texture and lighting off the colour comes only from glColor4f, blended at 0.75
			// alpha.
			OpenGlHelper.setLightmapTextureCoords(OpenGlHelper.lightmapTexUnit, 240.0f, 240.0f);
			GL.glEnableBlend();
			GL11.glEnable(GL11.GL_LINE_SMOOTH);
			GL.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
			GL.glDisableTexture2D();
			GL.glDisableLighting();
			GL.glDepthFunc(GL11.GL_LEQUAL);
			GL11.glLineWidth(1.0F);

			// Moving the origin to minus the camera position lets the vertices below use plain
			// world coordinates.
			GL.glTranslated(-x, -y, -z);
			GL.glColor4f(lineRed, lineGreen, lineBlue, 0.75F);

			Tessellator tessellator = Tessellator.getInstance();
			WorldRenderer worldRenderer = tessellator.getWorldRenderer();

			for (Chunk chunk : borderizedChunks) {
				// A null slot means fewer chunks were loaded than grid cells, so the flag makes
				// the next frame rebuild the list.
				if (chunk == null) updateChunks = true;
				else {
					// A line loop, so four vertices close the square. For example,
					// chunk xPosition -3 spans x -48 to -32.
					worldRenderer.startDrawing(GL11.GL_LINE_LOOP);
					worldRenderer.addVertex(chunk.xPosition * 16, renderY, chunk.zPosition * 16);
					worldRenderer.addVertex(chunk.xPosition * 16 + 16, renderY, chunk.zPosition * 16);
					worldRenderer.addVertex(chunk.xPosition * 16 + 16, renderY, chunk.zPosition * 16 + 16);
					worldRenderer.addVertex(chunk.xPosition * 16, renderY, chunk.zPosition * 16 + 16);
					tessellator.draw();
				}
			}

			// Spawn outlines are drawn only while the player is within 192 blocks of the world
			// spawn on the X-Z plane.
			if (spawnChunks && isPosInRenderableArea(player, world.getWorldInfo().getSpawnX(), world.getWorldInfo().getSpawnZ())) {
				renderSpawnArea(world, x, y, z, renderY);
				renderSpawnChunks(world, x, y, z, renderY);
			}

			// Restores texture and blend before popping the matrix pushed above.
			GL.glEnableTexture2D();
			GL.glDisableBlend();
			GL.glPopMatrix();
		}
	}

	/**
	 * Outlines a 20 by 20 block square centred on the world spawn, 0.1 above the chunk lines; a
	 * spawn at (100, -40) gives x 90 to 110 and z -50 to -30.
	 */
	public void renderSpawnArea(World world, double x, double y, double z, double renderY) {
		int spawnX = world.getWorldInfo().getSpawnX();
		int spawnZ = world.getWorldInfo().getSpawnZ();
		Tessellator tessellator = Tessellator.getInstance();
		WorldRenderer worldRenderer = tessellator.getWorldRenderer();

		GL.glColor4f(0f, 1f, 0f, 1f);

		worldRenderer.startDrawing(GL11.GL_LINE_LOOP);
		worldRenderer.addVertex(spawnX+10, renderY+0.1d, spawnZ+10);
		worldRenderer.addVertex(spawnX+10, renderY+0.1d, spawnZ-10);
		worldRenderer.addVertex(spawnX-10, renderY+0.1d, spawnZ-10);
		worldRenderer.addVertex(spawnX-10, renderY+0.1d, spawnZ+10);
		tessellator.draw();

	}

	/**
	 * Draws the rectangle held in spawnChunkCorners in cyan, so updateSpawnChunks must have run
	 * for the current world first.
	 */
	public void renderSpawnChunks(World world, double x, double y, double z, double renderY) {
		Tessellator tessellator = Tessellator.getInstance();
		WorldRenderer worldRenderer = tessellator.getWorldRenderer();

		GL.glColor4f(0f, 1f, 1f, 1f);

		worldRenderer.startDrawing(GL11.GL_LINE_LOOP);
		worldRenderer.addVertex(spawnChunkCorners[0][0], renderY+0.1, spawnChunkCorners[0][1]);
		worldRenderer.addVertex(spawnChunkCorners[1][0], renderY+0.1, spawnChunkCorners[1][1]);
		worldRenderer.addVertex(spawnChunkCorners[2][0], renderY+0.1, spawnChunkCorners[2][1]);
		worldRenderer.addVertex(spawnChunkCorners[3][0], renderY+0.1, spawnChunkCorners[3][1]);
		tessellator.draw();

	}

	/**
	 * Rebuilds borderizedChunks as a (2*radius+1) square grid around the player's chunk, with the
	 * outer loop over X and the inner over Z, storing only loaded chunks. For radius 2 and player
	 * chunk (5, -1), X runs from 3 to 7 and Z from -3 to 1, giving 25 slots.
	 */
	public void updateChunkList(World world, EntityPlayerSP player, int radius) {
		int startChunkX = player.chunkCoordX - radius;
		int startChunkZ = player.chunkCoordZ - radius;
		int sideLength = radius*2+1;
		borderizedChunks = new Chunk[sideLength*sideLength];

		int currentIndex = 0;
		for (int row = 0; row < sideLength; row++) {
			for (int column = 0; column < sideLength; column++) {
				Chunk chunk = world.getChunkFromChunkCoords(startChunkX + row, startChunkZ + column);
				if (chunk.isLoaded()) {
					borderizedChunks[currentIndex] = chunk;
					currentIndex++;
				}
			}
		}
	}

	/**
	 * Computes the spawn rectangle corners; centerChunk is true when spawn X and Z are both
	 * multiples of 8, which widens it by one chunk on the plus sides. midX divides as int before
	 * rounding, so it truncates toward zero. Spawn (40, 40) gives midX 32, centerChunk true and
	 * corners from -64 to 144, 13 chunks wide; spawn (20, 20) gives 16 and a span from -80 to 112.
	 */
	public void updateSpawnChunks(World world) {
		boolean centerChunk = false;
		if (world.getWorldInfo().getSpawnX()/16d % 0.5 == 0 && world.getWorldInfo().getSpawnZ()/16d % 0.5 == 0) {
			centerChunk = true;
		}

		int midX = Math.round(world.getWorldInfo().getSpawnX()/16)*16;
		int midZ = Math.round(world.getWorldInfo().getSpawnZ()/16)*16;
		spawnChunkCorners[0][0] = midX+96+(centerChunk?16:0);
		spawnChunkCorners[0][1] = midZ+96+(centerChunk?16:0);

		spawnChunkCorners[1][0] = midX+96+(centerChunk?16:0);
		spawnChunkCorners[1][1] = midZ-96;

		spawnChunkCorners[2][0] = midX-96;
		spawnChunkCorners[2][1] = midZ-96;

		spawnChunkCorners[3][0] = midX-96;
		spawnChunkCorners[3][1] = midZ+96+(centerChunk?16:0);

	}

	/**
	 * 36864 is 192 squared, so this is true when the point lies less than 192 blocks from the
	 * player on the X-Z plane.
	 */
	public boolean isPosInRenderableArea(EntityPlayerSP player, int posX, int posZ) {
		if (getDistanceSq(player.posX, player.posZ, posX, posZ) < 36864d) return true;
		else return false;
	}

	/**
	 * Squared horizontal distance, which needs no square root because callers compare it against a
	 * squared limit.
	 */
	public static double getDistanceSq(double x1, double z1, double x2, double z2) {
		double xs = x1 - x2;
		double zs = z1 - z2;
		return xs * xs + zs * zs;
	}

	public void toggleChunkBorders() {
		enabled = !enabled;
	}

	/**
	 * Rebuilds the chunk list at once when a world and player exist, then saves the config.
	 */
	public void setRadius(int radius) {
		this.radius = radius;

		if (Minecraft.getMinecraft().theWorld != null && Minecraft.getMinecraft().thePlayer != null) { // this will not be true on mc initialization
			this.updateChunkList(Minecraft.getMinecraft().theWorld, Minecraft.getMinecraft().thePlayer, radius);
		}
		LiteLoader.getInstance().writeConfig(this);
	}

	/**
	 * Saves the config; render reads the mode again on each frame.
	 */
	public void setHeightSetting(Height newSetting) {
		heightSetting = newSetting;

		LiteLoader.getInstance().writeConfig(this);
	}

	public void setHeight(double height) {
		renderHeight = height;
	}

	/**
	 * Raises by one block while at most 256, so repeated presses stop at 257.
	 */
	public void incHeight() {
		if (renderHeight <= 256) renderHeight += 1;
	}

	/**
	 * Lowers by one block while at least 0, so repeated presses stop at -1.
	 */
	public void decHeight() {
		if (renderHeight >= 0) renderHeight -= 1;
	}

}
