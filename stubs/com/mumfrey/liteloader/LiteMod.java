/*
 * Stand-in for the loader's base interface of a mod, which cannot be had here.
 */
package com.mumfrey.liteloader;

import java.io.File;

public interface LiteMod {

	String getName();

	String getVersion();

	void init(File configPath);

	void upgradeSettings(String version, File configPath, File oldConfigPath);
}
