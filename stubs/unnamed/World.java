/*
 * Stand-in for the game's world (World): its info with the spawn point, and the chunks the host loaded.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class World {

	private final WorldInfo worldInfo;
	private final Map<List<Integer>, Chunk> loadedChunks = new HashMap<>();

	public World(WorldInfo worldInfo) {
		this.worldInfo = worldInfo;
	}

	public WorldInfo getWorldInfo() {
		return worldInfo;
	}

	public void loadChunk(int x, int z) {
		loadedChunks.put(Arrays.asList(x, z), new Chunk(x, z, true));
	}

	/** The loaded chunk there, or an empty one that is not loaded. */
	public Chunk getChunkFromChunkCoords(int x, int z) {
		Chunk chunk = loadedChunks.get(Arrays.asList(x, z));
		return chunk != null ? chunk : new Chunk(x, z, false);
	}
}
