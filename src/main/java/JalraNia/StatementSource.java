package JalraNia;

/**
 * The SQL text a statement was parsed from.
 */
class StatementSource {
	/**
	 * The full text as given, shared by every statement parsed from it.
	 */
	final String sql;

	StatementSource(String sql) {
		this.sql = sql;
	}
}
