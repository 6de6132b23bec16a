package JalraNia;

/**
 * A FROM item: the table, its alias, and where it stands in the SQL text.
 */
class TableClause {
	/**
	 * The table name, used as written in the FROM item.
	 */
	final String table;
	private final TableAlias alias;
	/**
	 * Offsets into the SQL text with end exclusive: substring(start, end) of the statement gives
	 * the whole item, for example "Addresses a".
	 */
	private final int start;
	private final int end;

	TableClause(String table, TableAlias alias, int start, int end) {
		this.table = table;
		this.alias = alias;
		this.start = start;
		this.end = end;
	}

	TableAlias getAlias() {
		return alias;
	}

	int getStart() {
		return start;
	}

	int getEnd() {
		return end;
	}

	static Builder copyOf(TableClause clause) {
		return new Builder(clause);
	}

	/**
	 * Copies a clause with another alias.
	 */
	static class Builder {
		private final TableClause clause;
		private TableAlias alias;

		private Builder(TableClause clause) {
			this.clause = clause;
			this.alias = clause.alias;
		}

		Builder withAlias(TableAlias alias) {
			this.alias = alias;
			return this;
		}

		TableClause build() {
			// Only the alias changes; the table and the text offsets are those of the source
			// clause.
			return new TableClause(clause.table, alias, clause.start, clause.end);
		}
	}
}
