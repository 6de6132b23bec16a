package JalraNia;

/**
 * Strips the qualifiers ("a." in "a.id") from the columns of a condition. A query reads one
 * table, so any qualifier is its alias or table name.
 */
final class ConditionRewriter {
	private Condition result;

	/**
	 * Rewrites the condition in place; true when a column changed.
	 */
	boolean rewrite(Condition condition) {
		result = condition;
		boolean changed = false;
		// comparisons() flattens nested ANDs, so every comparison is reached.
		for (Condition c : condition.comparisons()) {
			// The plain |= keeps stripping the right side even when the left already changed.
			changed |= strip(c.left);
			changed |= strip(c.right);
		}
		return changed;
	}

	/**
	 * The condition last rewritten, changed or not.
	 */
	Condition getResult() {
		return result;
	}

	private static boolean strip(Operand operand) {
		int dot = operand.isColumn ? operand.text.indexOf('.') : -1;
		if (dot < 0)
			return false;
		// Only the text up to the first dot goes, so "a.b.c" becomes "b.c".
		operand.text = operand.text.substring(dot + 1);
		return true;
	}
}
