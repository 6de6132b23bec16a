package JalraNia;

import java.util.Map;

/**
 * The row that a function call is evaluated on.
 */
class EvaluationContext {
	/**
	 * Column values by name, where a missing column reads as null.
	 */
	final Map<String, String> row;

	EvaluationContext(Map<String, String> row) {
		this.row = row;
	}
}
