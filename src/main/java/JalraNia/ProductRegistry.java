package JalraNia;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The products whose property definitions ship with the driver.
 * <br>Entry 0 is the generic "jdbc" definitions; it is never used as a URL prefix.
 */
final class ProductRegistry {
	static final String[] productPrefixes = new String[] {"jdbc"};

	/**
	 * Reads the definitions of a product from the resource "&lt;prefix&gt;.properties.tsv"
	 * beside this class, or null when there is none.
	 */
	static PropertyDefinitions getDefinitions(String prefix) {
		// A relative name, looked up in this class's package.
		InputStream in = ProductRegistry.class.getResourceAsStream(prefix + ".properties.tsv");
		if (in == null)
			return null;
		List<String[]> rows = new ArrayList<String[]>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				// Skips blank and "#" lines; the -1 limit keeps trailing empty fields, so a row
				// ending in tabs still has every column.
				if (!line.isEmpty() && !line.startsWith("#"))
					rows.add(line.split("\t", -1));
			}
		} catch (IOException e) {
			// Read failures surface unchecked, since the method declares none.
			throw new UncheckedIOException(e);
		}
		// A file with only comments still gives definitions, with no properties.
		return new PropertyDefinitions(rows);
	}
}
