/*
 * Stand-in for the game's world info (WorldInfo): the spawn point.
 */
package unnamed;

public class WorldInfo {

	private final int spawnX, spawnZ;

	public WorldInfo(int spawnX, int spawnZ) {
		this.spawnX = spawnX;
		this.spawnZ = spawnZ;
	}

	public int getSpawnX() {
		return spawnX;
	}

	public int getSpawnZ() {
		return spawnZ;
	}
}
