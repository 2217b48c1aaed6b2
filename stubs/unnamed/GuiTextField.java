/*
 * Stand-in for the game's text field (GuiTextField): keeps its text and is drawn as its outline.
 */
package unnamed;

public class GuiTextField {

	private final int x, y, width, height;
	private String text = "";

	public GuiTextField(int id, FontRenderer fontRenderer, int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	/** Nothing types into the stand-in, so this changes nothing. */
	public void setEnabled(boolean enabled) {
	}

	public void drawTextBox() {
		GuiButton.drawOutline(x, y, width, height);
	}
}
