/*
 * Stand-in for the loader's marker of an object whose @Expose fields are saved.
 */
package com.mumfrey.liteloader.modconfig;

public interface Exposable {
}
