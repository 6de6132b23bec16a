package JalraNia;

/**
 * A holder of shared filters, with only static members.
 */
final class FilterExpressions {

	// matches every row
	static final FilterExpression EMPTY = row -> true;
}
