/*
 * Stand-in for the loader's screen that holds an options panel; the mod calls none of its members.
 */
package com.mumfrey.liteloader.modconfig;

public interface ConfigPanelHost {
}
