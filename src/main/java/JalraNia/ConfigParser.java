package JalraNia;

import java.util.Hashtable;

/**
 * Reads a connection string "Name=Value;Name=Value".
 * <br>Text in single or double quotes may hold ";"; the quotes are dropped. Names keep their
 * case, and a piece with no "=" is skipped.
 */
final class ConfigParser {

	static Hashtable<String, String> parse(String text) {
		Hashtable<String, String> result = new Hashtable<String, String>();
		StringBuilder piece = new StringBuilder();
		char quote = 0;
		for (int i = 0; i <= text.length(); i++) {
			// A ";" added past the end closes the last piece.
			char c = (i < text.length()) ? text.charAt(i) : ';';
			if ((quote == 0) && ((c == '"') || (c == '\''))) {
				quote = c;
			} else if (c == quote) {
				quote = 0;
			} else if ((quote == 0) && (c == ';')) {
				int eq = piece.indexOf("=");
				// eq > 0 also skips a piece starting with "=", which has no name.
				if (eq > 0)
					result.put(piece.substring(0, eq).trim(), piece.substring(eq + 1));
				piece.setLength(0);
			} else {
				piece.append(c);
			}
		}
		return result;
	}
}
