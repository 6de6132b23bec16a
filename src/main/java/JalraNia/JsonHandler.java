package JalraNia;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Takes the events of a JSON reader, keeps the path and the open elements, and hands each value
 * to the subclass.
 * <br>Events: startElement("{") / endElement("}") and startElement("[") / endElement("]") around
 * objects and arrays; startElement(name) ... endElement(name) around an object member;
 * characters(text) for a value, followed by endElement("") when it is an array item.
 */
abstract class JsonHandler {

	protected Hashtable<String, String> options;
	protected RowTarget target;
	protected Hashtable elementMap;
	// the first failure, kept because the event methods throw nothing
	protected Exception error;
	protected boolean noObject = false;
	// true when this startElement opened an array or an object
	protected boolean inArray = false;
	protected boolean inObject = false;
	protected boolean nestedArray = false;
	protected boolean keyMatched = false;
	// "/json" and the names of the open members
	protected PathBuilder currentPath;
	protected ElementStack elementStack = new ElementStack();
	protected String currentValue;
	// paths whose value is wanted, the first found being kept in matchedValue
	protected List<String> searchKeys = new ArrayList<String>();
	protected String matchedValue;
	private boolean valuePending = false;

	JsonHandler(HandlerContext context) {
		options = context.options;
		target = context.target;
		currentPath = new PathBuilder(options);
		// Paths start at "/json", so member "a" at the top gives "/json/a".
		currentPath.reset("/json");
	}

	public void setElementMap(Hashtable h) throws DataException {
		elementMap = h;
	}

	public void characters(String s) {
		currentValue = s;
		valuePending = true;
		// State 2 marks that a value was just read.
		elementStack.setState(2);
	}

	public void startElement(String s) {
		String name = normalizeToken(s);
		// Set on every start, so both describe only the latest element.
		inArray = name.equals("[");
		inObject = name.equals("{");
		// Brackets go on the stack but not into the path, so a member keeps the same path inside
		// arrays.
		if (!inArray && !inObject)
			currentPath.append(name);
		elementStack.push(name);
	}

	public void endElement(String s) {
		String name = normalizeToken(s);
		try {
			if (name.equals("]") || name.equals("}")) {
				// A closing bracket pops only the stack, as its opening never extended the path.
				elementStack.pop();
				elementStack.setState(name.equals("}") ? 0 : 1);
				// an object closing at the root path is a row
				if (name.equals("}") && currentPath.toString().equals(target.getRootPath()))
					target.endRow();
				return;
			}
			if (valuePending) {
				valuePending = false;
				// forward runs before the member's path entry is dropped, so it still sees the
				// value's own path.
				forward(name);
				if (matchedValue != null)
					keyMatched = true;
			}
			// an array item ("") opened nothing
			if (!name.isEmpty()) {
				// A named member both extended the path and pushed onto the stack, so both are
				// undone here.
				currentPath.dropLast();
				elementStack.pop();
			}
		} catch (Exception e) {
			error = e;
		}
	}

	/**
	 * Called when a value has ended, with the name of its member ("" for an array item).
	 */
	protected abstract void forward(String name) throws DataException;

	protected String normalizeToken(String s) {
		// Null becomes "", which endElement treats as the end of an array item.
		return (s == null) ? "" : s.trim();
	}

	/**
	 * "/json" and the member names among the entries 0 to i, then the suffix.
	 */
	protected String pathAt(int i, String suffix) {
		StringBuilder path = new StringBuilder("/json");
		for (int k = 0; k <= i; k++) {
			// Brackets are skipped, so the result has the same form as currentPath at that depth.
			if (isValueEntry(elementStack, k))
				path.append('/').append(elementStack.typeAt(k));
		}
		// A null suffix adds nothing.
		if (suffix != null)
			path.append(suffix);
		return path.toString();
	}

	protected boolean isValueEntry(ElementStack stack, int i) {
		String type = stack.typeAt(i);
		return !type.equals("[") && !type.equals("{");
	}
}
