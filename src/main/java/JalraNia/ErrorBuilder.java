package JalraNia;

/**
 * Builds an {@link ErrorInfo} of the data source category.
 */
final class ErrorBuilder {
	private final ErrorInfo info;

	private ErrorBuilder(String message) {
		info = new ErrorInfo(ErrorCategory.DATA_SOURCE, message);
	}

	static ErrorBuilder of(String message) {
		return new ErrorBuilder(message);
	}

	ErrorBuilder code(int code) {
		// Returns this so calls chain, as in of(message).code(5).build().
		info.code = code;
		return this;
	}

	ErrorInfo build() {
		return info;
	}
}
