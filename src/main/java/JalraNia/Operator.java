package JalraNia;

/**
 * Comparison operators of a WHERE clause.
 */
enum Operator {
	EQUAL("="),
	NOT_EQUAL("<>"),
	LESS("<"),
	LESS_EQUAL("<="),
	BIGGER(">"),
	BIGGER_EQUAL(">=");

	final String symbol;

	Operator(String symbol) {
		this.symbol = symbol;
	}

	/**
	 * The operator written as symbol, or null; "!=" is NOT_EQUAL too.
	 */
	static Operator of(String symbol) {
		// "!=" has no constant of its own, so it is matched before the table.
		if (symbol.equals("!="))
			return NOT_EQUAL;
		for (Operator op : values()) {
			if (op.symbol.equals(symbol))
				return op;
		}
		// Any other symbol, including "==", gives null.
		return null;
	}

	/**
	 * Whether a comparison result (negative, zero, positive) satisfies the operator.
	 */
	boolean test(int cmp) {
		// cmp is read only by sign, so any compareTo result works.
		switch (this) {
			case EQUAL:        return cmp == 0;
			case NOT_EQUAL:    return cmp != 0;
			case LESS:         return cmp < 0;
			case LESS_EQUAL:   return cmp <= 0;
			case BIGGER:       return cmp > 0;
			// Only BIGGER_EQUAL reaches this branch.
			default:           return cmp >= 0;
		}
	}
}
