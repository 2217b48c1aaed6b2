/*
 * Stand-in for the loader's core (LiteLoader), which cannot be had here: it keeps the settings of
 * Exposable objects in liteconfig/ under the working directory, and hands key presses to the key
 * bindings registered with it.
 */
package com.mumfrey.liteloader.core;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.mumfrey.liteloader.modconfig.Exposable;
import com.mumfrey.liteloader.modconfig.ExposableOptions;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.KeyBinding;

public class LiteLoader {

	public static final File CONFIG_FOLDER = new File("liteconfig");

	private static final LiteLoader instance = new LiteLoader();

	private final Map<Exposable, File> configFiles = new HashMap<>();
	private final List<KeyBinding> keyBindings = new ArrayList<>();

	public static LiteLoader getInstance() {
		return instance;
	}

	/** The part that takes key bindings. */
	public static LiteLoader getInput() {
		return instance;
	}

	/** Reads the saved @Expose fields into the object, if its file (fileName or @ExposableOptions) exists. */
	public void registerExposable(Exposable exposable, String fileName) {
		if (fileName == null) fileName = exposable.getClass().getAnnotation(ExposableOptions.class).filename();
		File file = new File(CONFIG_FOLDER, fileName);
		configFiles.put(exposable, file);
		if (!file.exists()) return;
		try (Reader reader = Files.newBufferedReader(file.toPath())) {
			gson(exposable).fromJson(reader, exposable.getClass());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void writeConfig(Exposable exposable) {
		File file = configFiles.get(exposable);
		file.getParentFile().mkdirs();
		try (Writer writer = Files.newBufferedWriter(file.toPath())) {
			gson(exposable).toJson(exposable, writer);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Reads into the given object rather than a new one. */
	private static Gson gson(Exposable exposable) {
		return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().setPrettyPrinting()
				.registerTypeAdapter(exposable.getClass(), (InstanceCreator<Exposable>) type -> exposable).create();
	}

	public void registerKeyBinding(KeyBinding binding) {
		keyBindings.add(binding);
	}

	/** The host's part: a key press reaches each registered binding. */
	public void keyPressed(int keyCode) {
		for (KeyBinding binding : keyBindings) binding.press(keyCode);
	}
}
