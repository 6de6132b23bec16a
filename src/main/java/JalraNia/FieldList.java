package JalraNia;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The fields of a select list, in the order written.
 */
class FieldList<T> implements Iterable<T> {
	private final ArrayList<T> fields = new ArrayList<T>();

	void add(T field) {
		fields.add(field);
	}

	T get(int index) {
		return fields.get(index);
	}

	int size() {
		return fields.size();
	}

	@Override
	public Iterator<T> iterator() {
		// Iterates in the order the fields were added.
		return fields.iterator();
	}
}
