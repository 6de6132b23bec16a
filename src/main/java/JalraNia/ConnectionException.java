package JalraNia;

/**
 * A request of a {@link SecureConnection} that could not be made.
 */
class ConnectionException extends Exception {

	ConnectionException(String message) {
		super(message);
	}

	/**
	 * Keeps the cause so the underlying failure and its stack trace survive.
	 */
	ConnectionException(String message, Throwable cause) {
		super(message, cause);
	}
}
