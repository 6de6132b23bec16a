package JalraNia;

import java.text.MessageFormat;

final class Messages {

	/**
	 * Fills the {0}, {1} ... placeholders of the pattern.
	 */
	static String format(String pattern, Object... args) {
		// MessageFormat treats a single quote as an escape, so a literal quote must be written
		// twice.
		return MessageFormat.format(pattern, args);
	}
}
