/*
 * Stand-in for the game's vector (Vec3).
 */
package unnamed;

public class Vec3 {

	public final double xCoord, yCoord, zCoord;

	public Vec3(double x, double y, double z) {
		xCoord = x;
		yCoord = y;
		zCoord = z;
	}
}
