/*
 * Stand-in for the game's button (GuiButton): a rectangle that is hit by clicks inside it and drawn as
 * its outline.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class GuiButton {

	public int xPosition, yPosition, width, height;
	public String displayString;

	public GuiButton(int id, int x, int y, int width, int height, String displayString) {
		xPosition = x;
		yPosition = y;
		this.width = width;
		this.height = height;
		this.displayString = displayString;
	}

	/**
	 * Checks only the rectangle; the game's GuiButton also requires enabled and visible, fields
	 * this stub lacks.
	 */
	public boolean mousePressed(Minecraft minecraft, int mouseX, int mouseY) {
		return mouseX >= xPosition && mouseY >= yPosition && mouseX < xPosition + width && mouseY < yPosition + height;
	}

	public void drawButton(Minecraft minecraft, int mouseX, int mouseY) {
		drawOutline(xPosition, yPosition, width, height);
	}

	static void drawOutline(int x, int y, int width, int height) {
		GL11.glColor4f(1f, 1f, 1f, 1f);
		GL11.glBegin(GL11.GL_LINE_LOOP);
		GL11.glVertex2f(x + 0.5f, y + 0.5f);
		GL11.glVertex2f(x + width - 0.5f, y + 0.5f);
		GL11.glVertex2f(x + width - 0.5f, y + height - 0.5f);
		GL11.glVertex2f(x + 0.5f, y + height - 0.5f);
		GL11.glEnd();
	}
}
