package JalraNia;

final class Errors {

	/**
	 * Turns the error into the exception that callers throw.
	 */
	static DataException wrap(ErrorInfo info) {
		// The category is not carried over; only the message and code reach the exception.
		return new DataException(info.message, info.code);
	}
}
