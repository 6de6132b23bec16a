package JalraNia;

import java.sql.Connection;
import java.sql.SQLException;

final class DriverUtils {

	/**
	 * The connection string text of the part of the URL after the driver prefix.
	 */
	static String readSource(String pli) {
		// Returns the text as given.
		return pli;
	}

	/**
	 * The connection initializes itself.
	 */
	static Object initializerFor(Connection conn) {
		// The connection is handed back as its own initializer.
		return conn;
	}

	/**
	 * An SQLException passes through unchanged; anything else is wrapped in one.
	 */
	static SQLException wrapException(Exception e) {
		// An existing SQLException keeps its state and vendor code; anything else becomes the
		// cause, keeping its message.
		if (e instanceof SQLException)
			return (SQLException) e;
		return new SQLException(e.getMessage(), e);
	}
}
