package JalraNia;

/**
 * A token of the SQL text and where it stands in it.
 */
final class SqlToken {

	enum Kind {
		WORD,
		NUMBER,
		STRING,
		SYMBOL,
		UNKNOWN,
		END
	}

	/**
	 * The token as written; a string without its quotes and with '' read as '.
	 */
	final String text;
	final Kind kind;
	/**
	 * Character offsets, start inclusive and end exclusive; END has start and end both at the
	 * text's length.
	 */
	final int start;
	final int end;

	SqlToken(String text, Kind kind, int start, int end) {
		this.text = text;
		this.kind = kind;
		this.start = start;
		this.end = end;
	}

	/**
	 * A keyword or symbol of that text, ignoring case; a string never is one.
	 */
	boolean is(String word) {
		// END never matches, so its text can't be mistaken for a word.
		return (kind != Kind.STRING) && (kind != Kind.END) && text.equalsIgnoreCase(word);
	}

	/**
	 * A character the lexer does not know.
	 */
	boolean isUnknown() {
		return kind == Kind.UNKNOWN;
	}
}
