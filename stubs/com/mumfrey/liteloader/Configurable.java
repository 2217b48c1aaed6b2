/*
 * Stand-in for the loader's interface of a mod that has an options panel.
 */
package com.mumfrey.liteloader;

import com.mumfrey.liteloader.modconfig.ConfigPanel;

public interface Configurable extends LiteMod {

	Class<? extends ConfigPanel> getConfigPanelClass();
}
