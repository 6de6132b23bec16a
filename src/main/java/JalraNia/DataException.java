package JalraNia;

import java.sql.SQLException;

/**
 * Error raised while parsing or running a statement, or while reading the data source.
 */
public class DataException extends SQLException {

	public DataException(String message) {
		super(message);
	}

	public DataException(String message, int code) {
		// The code becomes the vendor code, and SQLState stays null.
		super(message, null, code);
	}
}
