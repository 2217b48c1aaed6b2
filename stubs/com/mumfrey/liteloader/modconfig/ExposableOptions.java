/*
 * Stand-in for the loader's annotation that names an Exposable's settings file.
 */
package com.mumfrey.liteloader.modconfig;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ExposableOptions {

	ConfigStrategy strategy();

	String filename();
}
