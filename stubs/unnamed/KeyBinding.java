/*
 * Stand-in for the game's key binding (KeyBinding): counts the presses of its key that reach it, and
 * isPressed() answers true once for each.
 */
package unnamed;

public class KeyBinding {

	private final int keyCode;
	private int presses;

	public KeyBinding(String description, int keyCode, String category) {
		this.keyCode = keyCode;
	}

	public void press(int keyCode) {
		if (keyCode == this.keyCode) presses++;
	}

	public boolean isPressed() {
		if (presses == 0) return false;
		presses--;
		return true;
	}
}
