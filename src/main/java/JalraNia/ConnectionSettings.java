package JalraNia;

import java.util.Hashtable;

/**
 * The merged connection properties of one connection string, read by lower-case name.
 */
public class ConnectionSettings {
	private final Hashtable<String, Object> values = new Hashtable<String, Object>();

	/**
	 * The definitions' values (props) are laid over the caller's and the string's (propsCI).
	 */
	ConnectionSettings(Hashtable<String, Object> props, Hashtable<String, Object> propsCI) {
		values.putAll(propsCI);
		// props goes in last, so its value wins on a name both tables hold.
		values.putAll(props);
	}

	/**
	 * The value of the property as text, or null when it is not set.
	 */
	public String get(String name) {
		// Only the asked name is lower-cased, so the stored names must be lower-case to be found.
		Object value = values.get(name.toLowerCase());
		return (value == null) ? null : value.toString();
	}
}
