/*
 * Streaming JSON handler that collects each array or object nested below the target's root path
 * into a KeyPath and emits it as one entry once the KeyPath reports complete, while plain values
 * at the root level are emitted one by one under an index path. startElement opens the KeyPath
 * and, with a depth limit, grows a PathBuilder with index or object segments; endElement closes
 * containers, emits finished entries and drops builder segments. Exceptions in these callbacks are
 * stored in error instead of thrown.
 */
package JalraNia;

import java.util.Hashtable;

/**
 * JSON stream handler that tracks the key path of arrays and objects.
 */
public class JsonStreamHandler extends JsonHandler {
	
	/**
	 * 0 means no limit; a negative value accepts every level, and a positive one accepts only
	 * levels below it.
	 */
	protected int depthLimit = 0;
	/**
	 * When false, objects below the root also open a KeyPath, not just arrays.
	 */
	protected boolean wrapRoot = true;
	// true, if JSON element types are to be recorded
	protected boolean recordTypes = false; 
	protected KeyPath keyPath = new KeyPath();
	/**
	 * Text of the current value inside an open KeyPath; cleared after every endElement.
	 */
	protected StringBuffer valueBuffer = new StringBuffer();
	protected PathBuilder arrayBuilder;
	protected StringBuilder currentBuilder;
	// contains JSON element type (object, array)
	protected Hashtable<String, String> keyTypes = new Hashtable<String, String>();

	public JsonStreamHandler(HandlerContext context) throws DataException {
		super(context);
		arrayBuilder = new PathBuilder(options);
		currentBuilder = arrayBuilder.getBuilder();
		target.setStreaming(true);
	}

/**
 * ElementMap is not supported by this handler.
 * 
 * @throws DataException always
 */
	@Override
	public void setElementMap(Hashtable h) throws DataException {
		
		throw Errors.wrap(
			new ErrorInfo(ErrorCategory.DATA_SOURCE,
				"ElementMap is not available here."
				+ "  Please use JsonStream, JsonStreamIndexed or JsonStreamAggregates"));
	}

/**
 * save content of current element
 */
	@Override
	public void characters(String s) {
		super.characters(s);
		
		try {
			// Text is kept only while a KeyPath is open; endElement stores it under the token and
			// then clears it.
			if (!keyPath.isEmpty())
				valueBuffer.append(s);
		} catch(Exception e) {
			error = e;
		}
	}
	
/**
 * Records the key path when an array or object starts.
 */
	@Override
	public void startElement(String s) {
		if (error != null)
			return;  // an Exception occurred

		super.startElement(s);
		String token = normalizeToken(s);
		
		if (!target.isStreaming())
			return;
		
		// With noObject set, an array sitting directly at the root path opens no KeyPath.
		if (noObject && inArray && 
			currentPath.length() == target.getRootPath().length()) {
			return;
		}

		try {	
			if (keyPath.isEmpty()) {
				if (inObject && !wrapRoot) {
					// Only containers deeper than the root path open a KeyPath; the root container
					// itself is streamed value by value.
					if (currentPath.length() > target.getRootPath().length()) {
						String item = currentPath.toString();
						keyPath.push(item);
						if (recordTypes)
							keyTypes.put(item, "object");
					}
				} else if (inArray && (
						currentPath.length() > target.getRootPath().length()
					)) {
					String item = currentPath.toString();
					keyPath.push(item);
					
					if (recordTypes)
						keyTypes.put(item, "array");
					
					// With a depth limit, the builder either extends with the path at
					// elementStack.size() - 2 or restarts at this array's path.
					if (hasDepthLimit()) {
						if (arrayBuilder.length() > 0)
							arrayBuilder.append(pathAt(elementStack.size() - 2, null));
						else
							arrayBuilder.reset(item);
					}
				}
			} else if (arrayBuilder.length() > 0) {
				if (!inArray && !inObject) {
					arrayBuilder.append(token);
				} else {
					int index = elementStack.size() - 2;
					// Skips value entries to reach the nearest enclosing container on the element
					// stack.
					while(isValueEntry(elementStack, index))
						index--;

					// A container outside the depth limit unwinds the builder instead of extending
					// it.
					if (withinDepth(elementStack.depthAt(index))) {
						if (elementStack.typeAt(index).equals("["))
							arrayBuilder.appendIndex(elementStack.depthAt(index));
						else
							arrayBuilder.appendObject();
										
						// A further KeyPath entry is pushed only while its depth is below 2.
						if (keyPath.depth() < 2) {
							if (inObject && !wrapRoot) {
								String newKeyPath = arrayBuilder.toString();			
								keyPath.push(newKeyPath);
								if (recordTypes)
									keyTypes.put(newKeyPath, "object");
							} else if (inArray && hasDepthLimit()) {	
								String newKeyPath = arrayBuilder.toString();			
								keyPath.push(newKeyPath);
								if (recordTypes)
									keyTypes.put(newKeyPath, "array");
							}
						}
					} else {
						arrayBuilder.unwind();
					}
				}
			}
				
			// Each start under an open KeyPath records entering an array or object, so the later
			// closeArray or closeObject balances it.
			if (!keyPath.isEmpty()) {
					if (inArray) {
						keyPath.enterArray(pathAt(elementStack.size() - 2, null));
					} else if (inObject) {
						keyPath.enterObject(pathAt(elementStack.size() - 2, null));
					}
			}
		} catch(Exception e) {
			error = e;
		}
	}

/**
 * Completes the key path when an element ends and forwards finished entries.
 */
	@Override
	public void endElement(String s) {
		try {					
			String token = normalizeToken(s);
			// An empty normalized token marks the end of a plain value rather than a bracket.
			boolean valueEnd = ConfigUtils.isEmpty(token);
			
			if (!keyPath.isEmpty()) {
				if (token.equals("]")) {
					keyPath.closeArray();
					// When the outermost container closes, the whole collected value is emitted
					// under its path and the KeyPath and nestedArray state reset.
					if (keyPath.isComplete()) {
						forwardEntry(keyPath.getPath(), keyPath.getValue());
						keyPath.clear();
						nestedArray = false;
					}
				} else if (token.equals("}")) {
					keyPath.closeObject();
					if (keyPath.isComplete()) {
						forwardEntry(keyPath.getPath(), keyPath.getValue());
						keyPath.clear();
					}
				} else if (valueEnd
						|| elementStack.state() != 0
						&& elementStack.state() != 1) {

					// In a shallow KeyPath with an active builder, values are also emitted on
					// their own under the builder path; at a value end the index is appended
					// before emitting and dropped after.
					if ((keyPath.depth() < 2) && 
						(arrayBuilder.length() > 0)) {
						
						if (valueEnd) {
							int level = elementStack.depthAt(elementStack.size() - 1);
							if (withinDepth(level)) {
								arrayBuilder.appendIndex(level);
								forwardEntry(arrayBuilder.toString(), currentValue);
								arrayBuilder.dropLast();
							}
						} else {
							forwardEntry(arrayBuilder.toString(), currentValue);
						}
					}

					// Values go into the KeyPath only until it is complete.
					if (!keyPath.isComplete()) {
						keyPath.put(token, valueBuffer.toString());
					}
				}
			} else {  // keyPath.isEmpty()
				// At the root level, each plain value is emitted with an index segment that is
				// appended and then removed, so currentPath is unchanged afterwards.
				if (valueEnd && (currentPath.length() == target.getRootPath().length())) {
					int level = elementStack.depthAt(elementStack.size() - 1);
					if (withinDepth(level)) {
						currentPath.appendIndex(level);
						forwardEntry(currentPath.toString(), currentValue);
						currentPath.dropLast();
					}
				}
			}

			// Brackets and other non-value tokens pop the last builder segment, balancing what
			// startElement appended.
			if (!valueEnd)
				arrayBuilder.dropLast();

			super.endElement(s);
			
		} catch(Exception e) {
			error = e;
		} finally {
			// Cleared in finally, so text from a failed element never carries into the next value.
			valueBuffer.setLength(0);
		}
	}

/**
 * Stores the value of a matching key and forwards the current path.
 * 
 * @throws DataException
 */
	@Override
	protected void forward(String s) throws DataException {

		String name = currentPath.toString();
	
		// The matched value is recorded only while no key has matched yet and at least one search
		// key exists.
		if (!keyMatched && (searchKeys.size() > 0)) {
			if (PathBuilder.matchesAny(searchKeys, name))  {
				matchedValue = currentValue;
			}				
		}

		// Inside an open KeyPath, values are emitted as part of the whole entry instead.
		if (target.isStreaming() && keyPath.isEmpty()) {
			target.emit(name, currentValue);
		}
	}

	protected void forwardEntry(String element, String value) throws DataException {
		
		target.emit(element, value);
	}
	
	private boolean hasDepthLimit() {
		
		return (depthLimit != 0);
	}
	
	/**
	 * E.g. with depthLimit 2, levels 0 and 1 pass and level 2 fails; with -1 every level passes.
	 */
	private boolean withinDepth(int level) {
		
		return (((depthLimit < 0) || (level < depthLimit)));
	}
}
