package JalraNia;

final class ValueConverter {

	/**
	 * The value as text, or def for null.
	 */
	static String toText(Object value, String def) {
		return (value == null) ? def : value.toString();
	}

	/**
	 * The value as a whole number, or def for null; text that is no number is a DataException.
	 */
	static int toInt(Object value, int def) throws DataException {
		if (value == null)
			return def;
		if (value instanceof Number)
			return ((Number) value).intValue();
		try {
			// Spaces around the text are trimmed, so " 42 " reads as 42.
			return Integer.parseInt(value.toString().trim());
		} catch (NumberFormatException e) {
			throw new DataException(Messages.format("Not a number: {0}", value));
		}
	}
}
