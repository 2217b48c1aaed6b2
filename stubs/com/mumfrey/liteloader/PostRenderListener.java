/*
 * Stand-in for the loader's interface of a mod that draws after the world.
 */
package com.mumfrey.liteloader;

public interface PostRenderListener extends LiteMod {

	void onPostRenderEntities(float partialTicks);

	void onPostRender(float partialTicks);
}
