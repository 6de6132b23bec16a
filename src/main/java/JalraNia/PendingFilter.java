package JalraNia;

import java.util.Map;

/**
 * A filter the server does not apply, kept for the fetched rows.
 */
class PendingFilter {
	final FilterExpression filter;
	/**
	 * Where the filter came from; matches() does not read it.
	 */
	final ClausePosition position;

	PendingFilter(FilterExpression filter, ClausePosition position) {
		this.filter = filter;
		this.position = position;
	}

	boolean matches(Map<String, String> row) {
		// The row holds text values by column name.
		return filter.matches(row);
	}
}
