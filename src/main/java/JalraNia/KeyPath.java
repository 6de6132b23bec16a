package JalraNia;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import com.fasterxml.jackson.core.io.JsonStringEncoder;

/**
 * An array or object below the row, collected as JSON text and forwarded as one value under
 * the path that opened it.
 */
class KeyPath {
	/**
	 * One entry per pushed path; depth() counts them and getPath() returns entry 0.
	 */
	private final List<String> paths = new ArrayList<String>();
	private final StringBuilder value = new StringBuilder();
	// per open array or object: whether it is an object, and whether it holds an entry yet
	private final Deque<boolean[]> open = new ArrayDeque<boolean[]>();

	boolean isEmpty() {
		return paths.isEmpty();
	}

	void push(String path) {
		paths.add(path);
	}

	int depth() {
		return paths.size();
	}

	/**
	 * The path that opened the key path.
	 */
	String getPath() {
		// Throws when nothing was pushed; call it only when isEmpty() is false.
		return paths.get(0);
	}

	void enterArray(String parentPath) {
		// The member name is the last step of the parent path, e.g. "/json/$items/lines" gives
		// "lines".
		startEntry(parentPath.substring(parentPath.lastIndexOf('/') + 1));
		value.append('[');
		open.push(new boolean[]{false, false});
	}

	void enterObject(String parentPath) {
		startEntry(parentPath.substring(parentPath.lastIndexOf('/') + 1));
		value.append('{');
		open.push(new boolean[]{true, false});
	}

	void closeArray() {
		value.append(']');
		open.pop();
	}

	void closeObject() {
		value.append('}');
		open.pop();
	}

	/**
	 * A member of the open object, or an item (name "") of the open array, as a JSON string.
	 */
	void put(String name, String text) {
		startEntry(name);
		// Every value is written as a JSON string, so numbers and booleans come out quoted.
		value.append('"').append(JsonStringEncoder.getInstance().quoteAsString(text)).append('"');
	}

	/**
	 * True once all that was opened is closed.
	 */
	boolean isComplete() {
		// The length check keeps a key path that opened nothing yet from counting as complete.
		return open.isEmpty() && (value.length() > 0);
	}

	String getValue() {
		return value.toString();
	}

	void clear() {
		paths.clear();
		value.setLength(0);
		open.clear();
	}

	// a comma after an earlier entry, and the member name inside an object
	private void startEntry(String name) {
		// The outermost array or object sits in no container, so it gets neither a comma nor a
		// name.
		if (open.isEmpty())
			return;
		boolean[] container = open.peek();
		if (container[1])
			value.append(',');
		// Marked before the name is written, so every later entry of this container gets a comma.
		container[1] = true;
		if (container[0])
			value.append('"').append(JsonStringEncoder.getInstance().quoteAsString(name)).append("\":");
	}
}
