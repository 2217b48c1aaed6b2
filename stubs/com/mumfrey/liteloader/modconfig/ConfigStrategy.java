/*
 * Stand-in for the loader's choice of where a settings file lives; Unversioned is the one config folder.
 */
package com.mumfrey.liteloader.modconfig;

public enum ConfigStrategy {
	Unversioned
}
