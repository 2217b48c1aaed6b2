/*
 * Stand-in for the loader's checkbox: a button that is its 12x12 box, drawn crossed while checked.
 */
package com.mumfrey.liteloader.client.gui;

import org.lwjgl.opengl.GL11;

import unnamed.GuiButton;
import unnamed.Minecraft;

public class GuiCheckbox extends GuiButton {

	public boolean checked;

	public GuiCheckbox(int id, int x, int y, String label) {
		super(id, x, y, 12, 12, label);
	}

	@Override
	public void drawButton(Minecraft minecraft, int mouseX, int mouseY) {
		super.drawButton(minecraft, mouseX, mouseY);
		if (checked) {
			GL11.glBegin(GL11.GL_LINES);
			GL11.glVertex2f(xPosition + 3, yPosition + 3);
			GL11.glVertex2f(xPosition + width - 3, yPosition + height - 3);
			GL11.glVertex2f(xPosition + width - 3, yPosition + 3);
			GL11.glVertex2f(xPosition + 3, yPosition + height - 3);
			GL11.glEnd();
		}
	}
}
