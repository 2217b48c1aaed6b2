/*
 * Stand-in for the game's client player (EntityPlayerSP): its position, the position before the last
 * move, and the chunk it stands in.
 */
package unnamed;

public class EntityPlayerSP {

	public double posX, posY, posZ;
	public double prevPosX, prevPosY, prevPosZ;
	public int chunkCoordX, chunkCoordZ;

	public EntityPlayerSP(double x, double y, double z) {
		setPosition(x, y, z);
		setPosition(x, y, z); // so prevPos equals pos
	}

	/** The host's move: the old position becomes prevPos, and the chunk follows as floor(pos / 16). */
	public void setPosition(double x, double y, double z) {
		prevPosX = posX;
		prevPosY = posY;
		prevPosZ = posZ;
		posX = x;
		posY = y;
		posZ = z;
		chunkCoordX = (int) Math.floor(x / 16);
		chunkCoordZ = (int) Math.floor(z / 16);
	}

	public Vec3 getPositionVector() {
		return new Vec3(posX, posY, posZ);
	}
}
