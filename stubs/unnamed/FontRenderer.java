/*
 * Stand-in for the game's font renderer (FontRenderer): there is no font here, so it draws nothing.
 */
package unnamed;

public class FontRenderer {

	public void drawString(String text, int x, int y, int color) {
	}
}
