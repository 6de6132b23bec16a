package JalraNia;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

/**
 * Reads JSON text and hands its tokens to a handler as events.
 */
final class JsonReader {

	/**
	 * One factory serves every read; each call makes and closes its own parser.
	 */
	private static final JsonFactory FACTORY = new JsonFactory();

	/**
	 * @throws Exception when the text is no JSON, or the failure the handler kept
	 */
	static void read(String json, JsonHandler handler) throws Exception {

		try (JsonParser parser = FACTORY.createParser(json)) {
			for (JsonToken token = parser.nextToken(); token != null; token = parser.nextToken()) {
				// the member a value belongs to, when it is in an object
				boolean member = parser.getParsingContext().inObject();
				// For an end token the parser context is already the parent's, so member and
				// currentName describe the closed array or object, not its last entry.
				switch (token) {
					case START_OBJECT:
						handler.startElement("{");
						break;
					case START_ARRAY:
						handler.startElement("[");
						break;
					case FIELD_NAME:
						handler.startElement(parser.currentName());
						break;
					case END_OBJECT:
					case END_ARRAY:
						// A closed array or object that was a member's value also ends that
						// member.
						handler.endElement((token == JsonToken.END_OBJECT) ? "}" : "]");
						if (member)
							handler.endElement(parser.currentName());
						break;
					case VALUE_NULL:
						// a null sends no characters
						if (member)
							handler.endElement(parser.currentName());
						break;
					default:
						handler.characters(parser.getText());
						// An array item or a top-level scalar ends with the name "".
						handler.endElement(member ? parser.currentName() : "");
				}
			}
		}
		// The handler keeps its failure instead of throwing, so it is rethrown only once the
		// parser is closed.
		if (handler.error != null)
			throw handler.error;
	}
}
