package JalraNia;

import java.util.ArrayList;

/**
 * The open JSON elements: "[", "{" or a member name, each with its index among its array's items.
 */
class ElementStack {
	private final ArrayList<String> types = new ArrayList<String>();
	private final ArrayList<Integer> indexes = new ArrayList<Integer>();
	// items seen so far in each open element
	private final ArrayList<Integer> items = new ArrayList<Integer>();
	// 2 after a value, 0 after "}", 1 after "]"
	private int state = 0;

	void push(String type) {
		int index = 0;
		int parent = types.size() - 1;
		// Only array items are numbered, so an object's member gets index 0.
		if ((parent >= 0) && types.get(parent).equals("[")) {
			index = items.get(parent);
			// The parent's count moves on, so the next item gets the following index.
			items.set(parent, index + 1);
		}
		types.add(type);
		indexes.add(index);
		items.add(0);
	}

	void pop() {
		int last = types.size() - 1;
		types.remove(last);
		indexes.remove(last);
		items.remove(last);
	}

	int size() {
		return types.size();
	}

	String typeAt(int i) {
		return types.get(i);
	}

	int depthAt(int i) {
		// Returns the entry's index among its array's items.
		return indexes.get(i);
	}

	int state() {
		return state;
	}

	void setState(int state) {
		this.state = state;
	}
}
