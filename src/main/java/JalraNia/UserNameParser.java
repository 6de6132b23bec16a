package JalraNia;

/**
 * Reads name[@host] from the parser's next tokens.
 */
final class UserNameParser {
	private final SqlParser parser;
	private String user;
	private String host;

	UserNameParser(SqlParser parser) {
		this.parser = parser;
	}

	void parse() throws DataException {
		// The first token's text is taken as the user name, whatever kind of token it is.
		user = parser.next().text;
		// The host is read only when "@" follows the name; otherwise it keeps its null.
		if (parser.peek().is("@")) {
			parser.next();
			host = parser.next().text;
		}
	}

	String getUser() {
		return user;
	}

	/**
	 * The host, or null when the name has none.
	 */
	String getHost() {
		return host;
	}
}
