// Stand-in for the Bukkit server API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration c = new YamlConfiguration();
		try (Reader reader = new FileReader(file)) {
			c.values.putAll(new Yaml().load(reader));
		} catch (IOException e) {
		}
		return c;
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public Object get(String path) {
		// Keys are flat: a dotted path is one top-level key, while Bukkit reads dots as nested
		// sections.
		return values.containsKey(path) ? values.get(path) : defaults.get(path);
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public Options options() {
		return new Options();
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		try (Writer writer = new FileWriter(file)) {
			writer.write(new Yaml().dumpAsMap(values));
		}
	}

	public class Options {
		public void copyDefaults(boolean value) {
			if (value) {
				defaults.forEach(values::putIfAbsent);
			}
		}
	}
}
