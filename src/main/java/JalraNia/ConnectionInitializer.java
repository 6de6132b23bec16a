package JalraNia;

import java.sql.Driver;
import java.sql.SQLException;
import java.util.Properties;

/**
 * What the driver calls on a new connection before it hands it out.
 */
public interface ConnectionInitializer {
	/**
	 * Gets the driver and the connection Properties; a failure is reported as SQLException.
	 */
	void initialize(Driver driver, Properties info) throws SQLException;

	void setConnectionString(String url);
}
