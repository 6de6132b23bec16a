package JalraNia;

/**
 * A {@link ConnectionException} rethrown unchecked.
 */
class ConnectionRuntimeException extends RuntimeException {

	ConnectionRuntimeException(ConnectionException cause) {
		// Keeps the message and the cause, so callers can unwrap the checked exception.
		super(cause.getMessage(), cause);
	}
}
