/*
 * Provides the LiteLoader settings panel that edits the shared BorderRenderer reached through
 * LiteModChunkBorders.instance. onPanelShown must run before any drawing or clicks, because it
 * creates the widgets and copies the renderer's radius, height mode and spawn flag into them.
 * drawPanel paints the labels and widgets each frame, and mousePressed applies each click directly
 * to the renderer, which then saves the config file.
 */
package troy.chunkborders;

import com.mumfrey.liteloader.client.gui.GuiCheckbox;
import com.mumfrey.liteloader.core.LiteLoader;
import com.mumfrey.liteloader.modconfig.ConfigPanel;
import com.mumfrey.liteloader.modconfig.ConfigPanelHost;

import unnamed.Minecraft;
import unnamed.GuiButton;
import unnamed.GuiTextField;

public class ConfigChunkBorders implements ConfigPanel {

	/**
	 * Bounds for the radius arrows; 16 gives a 33 by 33 grid of 1089 chunks.
	 */
	public static final int MIN_RADIUS = 0;
	public static final int MAX_RADIUS = 16;

	private BorderRenderer renderer;

	private GuiButton lessRadius;
	private GuiButton moreRadius;
	private GuiTextField radiusDisplay;
	private GuiButton heightSetting;
	private GuiCheckbox toggleSpawnChunks;

	private Minecraft minecraft = Minecraft.getMinecraft();

	@Override
	public String getPanelTitle() {
		return "ChunkBorders Config";
	}

	@Override
	public int getContentHeight() {
		return -1;
	}

	@Override
	public void onPanelShown(ConfigPanelHost host) {
		this.renderer = LiteModChunkBorders.instance.renderer;
		lessRadius = new GuiButton(0, 20, 40, 30, 20, "<");
		// The disabled text box only shows the radius, and mousePressed reads the current value
		// back from its text.
		radiusDisplay = new GuiTextField(0, minecraft.fontRendererObj, 60, 40, 40 , 20);
		radiusDisplay.setText(String.valueOf(this.renderer.radius));
		radiusDisplay.setEnabled(false);
		moreRadius = new GuiButton(1, 110, 40, 30, 20, ">");

		//create Button
		heightSetting = new GuiButton(2, 20, 65, 125, 20, "Height: "+renderer.heightSetting.getName());
		toggleSpawnChunks = new GuiCheckbox(3, 20, 110, "Show spawn chunks and spawn area");
		toggleSpawnChunks.checked = renderer.spawnChunks;
	}

	@Override
	public void onPanelResize(ConfigPanelHost host) {

	}

	@Override
	public void onPanelHidden() {
	}

	@Override
	public void onTick(ConfigPanelHost host) {
	}

	@Override
	public void drawPanel(ConfigPanelHost host, int mouseX, int mouseY, float partialTicks) {

		minecraft.fontRendererObj.drawString("Border Radius", 20, 25, -1);
		minecraft.fontRendererObj.drawString("("+renderer.heightSetting.getDescription()+")", 20, 90, -1);

		//draw button
		lessRadius.drawButton(minecraft, mouseX, mouseY);
		moreRadius.drawButton(minecraft, mouseX, mouseY);
		radiusDisplay.drawTextBox();
		heightSetting.drawButton(minecraft, mouseX, mouseY);
		toggleSpawnChunks.drawButton(minecraft, mouseX, mouseY);
		// §b, §a and §f are Minecraft colour codes; the cyan and green words match the colours
		// used by renderSpawnChunks and renderSpawnArea.
		minecraft.fontRendererObj.drawString("§bBlue§f   for spawn chunk area", 25, 125, -1);
		minecraft.fontRendererObj.drawString("§aGreen§f for 20x20 spawn area", 25, 135, -1);

	}

	@Override
	public void mousePressed(ConfigPanelHost host, int mouseX, int mouseY, int mouseButton) {
		// The new radius is the field's value plus or minus one, and values outside 0 to 16 are
		// ignored, leaving both the field and the renderer unchanged; at 0, pressing "<" gives -1
		// and nothing happens.
		if (lessRadius.mousePressed(minecraft, mouseX, mouseY)) {
			int newRadius = Integer.parseInt(radiusDisplay.getText())-1;
			if (newRadius >= MIN_RADIUS) {
				renderer.setRadius(newRadius);
				radiusDisplay.setText(String.valueOf(newRadius));
			}
		}
		if (moreRadius.mousePressed(minecraft, mouseX, mouseY)) {
			int newRadius = Integer.parseInt(radiusDisplay.getText())+1;
			if (newRadius <= MAX_RADIUS) {
				renderer.setRadius(newRadius);
				radiusDisplay.setText(String.valueOf(newRadius));
			}
		}
		if (heightSetting.mousePressed(minecraft, mouseX, mouseY)) {
			Height newSetting;

			// Switching to MANUAL seeds renderHeight with the player's floored Y, so the lines
			// stay where AUTO last drew them; with no player the previous height is kept.
			if (renderer.heightSetting == Height.AUTO) {
				newSetting = Height.MANUAL;
				if (minecraft.thePlayer != null) renderer.setHeight(Math.floor(minecraft.thePlayer.getPositionVector().yCoord));
			}
			else newSetting = Height.AUTO;

			renderer.setHeightSetting(newSetting);
			heightSetting.displayString = "Height: " + newSetting.getName();
		}
		// Flips the checkbox and the renderer flag together, then saves, because spawnChunks is an
		// exposed field.
		if (toggleSpawnChunks.mousePressed(minecraft, mouseX, mouseY)) {
			toggleSpawnChunks.checked = !toggleSpawnChunks.checked;
			renderer.spawnChunks = !renderer.spawnChunks;
			LiteLoader.getInstance().writeConfig(renderer);
		}
	}

	@Override
	public void mouseReleased(ConfigPanelHost host, int mouseX, int mouseY, int mouseButton) {
	}

	@Override
	public void mouseMoved(ConfigPanelHost host, int mouseX, int mouseY) {
	}

	@Override
	public void keyPressed(ConfigPanelHost host, char keyChar, int keyCode) {
	}

}
