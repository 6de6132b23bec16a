/*
 * Wraps a message as a data-source DataException for unsupported operations.
 */
package JalraNia;

final class QueryErrors {

	static DataException unsupported(String message) {
		return Errors.wrap(new ErrorInfo(ErrorCategory.DATA_SOURCE, message));
	}
}
