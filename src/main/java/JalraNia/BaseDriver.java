package JalraNia;

import java.sql.SQLException;
import java.util.Set;

/**
 * Base of the driver: checks connection property names.
 */
public abstract class BaseDriver {

	protected BaseDriver() {
	}

	/**
	 * Accepts a property name only when it is one of the known names.
	 *
	 * @throws SQLException naming the property when it is unknown
	 */
	protected void putValidName(Set<String> names, String name) throws SQLException {
		// Only a name in the set passes, and the exception carries the name as given.
		if (!names.contains(name))
			throw new SQLException("Unknown connection property: " + name);
	}
}
