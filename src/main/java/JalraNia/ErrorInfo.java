package JalraNia;

/**
 * What went wrong: its category, message and code.
 */
class ErrorInfo {
	final ErrorCategory category;
	final String message;
	/**
	 * Zero until ErrorBuilder.code sets it.
	 */
	int code = 0;

	ErrorInfo(ErrorCategory category, String message) {
		this.category = category;
		this.message = message;
	}
}
