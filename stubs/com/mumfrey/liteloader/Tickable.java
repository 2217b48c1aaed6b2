/*
 * Stand-in for the loader's interface of a mod that is called every frame.
 */
package com.mumfrey.liteloader;

import unnamed.Minecraft;

public interface Tickable extends LiteMod {

	void onTick(Minecraft minecraft, float partialTicks, boolean inGame, boolean clock);
}
