/* Stand-in for the server API: a plug-in's config.yml, read with snakeyaml. */
package org.bukkit.configuration.file;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values;

	public FileConfiguration(Path file) {
		try (InputStream in = Files.newInputStream(file)) {
			values = new Yaml().load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** The value at the key as text, or null where the key is not set. */
	public String getString(String key) {
		return Objects.toString(values.get(key), null);
	}
}
