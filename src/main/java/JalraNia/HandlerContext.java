package JalraNia;

import java.util.Hashtable;

/**
 * What a JSON handler works with: its options and the target that takes the rows.
 */
class HandlerContext {
	/**
	 * Starts empty; a handler keeps this same table, so later puts are seen there.
	 */
	final Hashtable<String, String> options = new Hashtable<String, String>();
	final RowTarget target;

	HandlerContext(RowTarget target) {
		this.target = target;
	}
}
