package JalraNia;

/**
 * One side of a comparison, or a value in a statement: a column reference, a literal, or a
 * "?" parameter whose value is bound before the statement runs.
 */
class Operand {
	/**
	 * The column as written (for example "a.name" until the alias visitors strip "a."), or the
	 * value of a literal or bound parameter, without quotes.
	 */
	String text;
	/**
	 * True for a column reference; then text is the column name.
	 */
	boolean isColumn;
	/**
	 * 1-based position of a "?" parameter in the statement, 0 otherwise.
	 */
	int parameterIndex;
	/**
	 * Null until the statement resolves it from the builder's metadata.
	 */
	ColumnInfo column;

	/**
	 * parameterIndex is 0 for a column or a literal.
	 */
	Operand(String text, boolean isColumn, int parameterIndex) {
		this.text = text;
		this.isColumn = isColumn;
		this.parameterIndex = parameterIndex;
	}

	String getName() {
		return text;
	}

	/**
	 * The column metadata, set when the comparison is handed to a query builder.
	 */
	ColumnInfo getColumn() {
		return column;
	}
}
