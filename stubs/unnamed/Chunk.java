/*
 * Stand-in for the game's chunk (Chunk): its chunk coordinates and whether it is loaded.
 */
package unnamed;

public class Chunk {

	public final int xPosition, zPosition;
	private final boolean loaded;

	public Chunk(int xPosition, int zPosition, boolean loaded) {
		this.xPosition = xPosition;
		this.zPosition = zPosition;
		this.loaded = loaded;
	}

	public boolean isLoaded() {
		return loaded;
	}
}
