package JalraNia;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Deque;
import java.util.Hashtable;

/**
 * A JSON path such as "/json/$items/name", built one step at a time; each step can be dropped
 * again.
 */
class PathBuilder {
	private final StringBuilder builder = new StringBuilder();
	// the length before each step
	private final Deque<Integer> steps = new ArrayDeque<Integer>();

	PathBuilder(Hashtable<String, String> options) {
	}

	void append(String name) {
		// The saved length lets dropLast cut back exactly this step, e.g. "/json/items/0" back to
		// "/json/items".
		steps.push(builder.length());
		builder.append('/').append(name);
	}

	void appendIndex(int index) {
		steps.push(builder.length());
		builder.append('/').append(index);
	}

	/**
	 * An object adds no text, but a step that its close drops.
	 */
	void appendObject() {
		// Every opened element pushes one step, so each close may call dropLast without knowing
		// what it opened.
		steps.push(builder.length());
	}

	/**
	 * An element past the depth limit leaves the path as it is; its close drops nothing.
	 */
	void unwind() {
		steps.push(builder.length());
	}

	/**
	 * Removes the last step; nothing when there is none.
	 */
	void dropLast() {
		if (!steps.isEmpty())
			builder.setLength(steps.pop());
	}

	void reset(String path) {
		builder.setLength(0);
		builder.append(path);
		// The old steps go too, so dropLast cannot cut into the reset path.
		steps.clear();
	}

	int length() {
		return builder.length();
	}

	StringBuilder getBuilder() {
		// Changes made through this builder push no step, so dropLast does not undo them.
		return builder;
	}

	@Override
	public String toString() {
		return builder.toString();
	}

	static boolean matchesAny(Collection<String> keys, String path) {
		// Only an exact path matches; a prefix does not.
		return keys.contains(path);
	}
}
