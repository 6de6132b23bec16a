package JalraNia;

import java.util.Hashtable;

/**
 * Makes the settings of each connection string once and hands the same settings out again.
 */
final class ConnectionFactory {
	private static final ConnectionFactory instance = new ConnectionFactory();
	private final Hashtable<String, ConnectionSettings> known = new Hashtable<String, ConnectionSettings>();

	static ConnectionFactory getInstance() {
		return instance;
	}

	/**
	 * The settings already made for the connection string, or null.
	 */
	ConnectionSettings findSettings(String connectionString) {
		// Gives null until createSettings has run for that string.
		return known.get(connectionString);
	}

	synchronized ConnectionSettings createSettings(String kind, String connectionString,
			Hashtable<String, Object> props, Hashtable<String, Object> propsCI) {
		// The check and the put happen under the instance lock, so two callers with one string get
		// the same settings.
		ConnectionSettings settings = known.get(connectionString);
		if (settings == null) {
			// Later calls with other props for the same string get these first settings unchanged.
			settings = new ConnectionSettings(props, propsCI);
			known.put(connectionString, settings);
		}
		return settings;
	}
}
