/*
 * Stand-in for the game's vertex buffer (WorldRenderer): gathers the vertices of one shape and its GL mode.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class WorldRenderer {

	int mode;
	List<double[]> vertices = new ArrayList<>();

	public void startDrawing(int mode) {
		this.mode = mode;
		vertices = new ArrayList<>();
	}

	public void addVertex(double x, double y, double z) {
		vertices.add(new double[] {x, y, z});
	}
}
