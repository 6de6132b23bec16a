/*
 * Checks that JsonStreamHandler, fed by JsonReader, turns a JSON response into flat rows for a
 * RowTarget rooted at a path. Nested objects become columns joined with underscores, arrays below
 * a row become JSON text with their scalars quoted, and null fields get no column. A watched key's
 * value is kept in matchedValue. Failures from parsing or from forward reach the caller.
 */
package JalraNia;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class JsonStreamHandlerTest {

	/**
	 * Two items in a paged envelope: the first has a nested object, a string array and a null; the
	 * second has a journal_lines array whose entries hold a number, an object and an array.
	 */
	private static final String LIST = "{\"$total\":3,\"$next\":\"/addresses?page=2\",\"$items\":["
		+ "{\"id\":\"1\",\"name\":\"A\",\"address_type\":{\"id\":\"DELIVERY\",\"displayed_as\":\"Delivery\"},"
		+ "\"tags\":[\"x\",\"y\"],\"region\":null},"
		+ "{\"id\":\"2\",\"name\":\"B\",\"journal_lines\":[{\"id\":\"l1\",\"debit\":10},"
		+ "{\"id\":\"l2\",\"sub\":{\"k\":\"v\"},\"arr\":[1,2]}]}]}";

	// as the connection reads a response
	private static JsonStreamHandler read(String json, String root, List<Map<String, String>> rows) throws Exception {
		RowTarget target = new RowTarget(root);
		JsonStreamHandler h = new JsonStreamHandler(new HandlerContext(target));
		// Watching the next-page key is what lets the test read the link from matchedValue after
		// the read.
		h.searchKeys.add("/json/$next");
		JsonReader.read(json, h);
		rows.addAll(target.getRows());
		return h;
	}

	@Test
	void listResponseGivesARowPerItem() throws Exception {
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		JsonStreamHandler h = read(LIST, "/json/$items", rows);
		assertEquals(2, rows.size());
		// Keys keep the JSON order, nested fields come out as parent_child, and region, being
		// null, is absent.
		assertEquals(List.of("id", "name", "address_type_id", "address_type_displayed_as", "tags"),
			new ArrayList<String>(rows.get(0).keySet()));
		assertEquals("DELIVERY", rows.get(0).get("address_type_id"));
		assertEquals("[\"x\",\"y\"]", rows.get(0).get("tags"));
		// Numbers inside a kept array are written as quoted strings, so debit 10 becomes "10".
		assertEquals("[{\"id\":\"l1\",\"debit\":\"10\"},{\"id\":\"l2\",\"sub\":{\"k\":\"v\"},\"arr\":[\"1\",\"2\"]}]",
			rows.get(1).get("journal_lines"));
		assertEquals("/addresses?page=2", h.matchedValue);
	}

	@Test
	void childRootAndRecordRoot() throws Exception {
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		read(LIST, "/json/$items/journal_lines", rows);
		// With the root on journal_lines, each line becomes its own row and its sub object
		// flattens to sub_k.
		assertEquals(List.of(Map.of("id", "l1", "debit", "10"), Map.of("id", "l2", "sub_k", "v", "arr", "[\"1\",\"2\"]")), rows);

		// a record fetched by id is the one row
		rows.clear();
		read("{\"id\":\"9\",\"lines\":[{\"a\":\"1\"}]}", "/json", rows);
		assertEquals(List.of(Map.of("id", "9", "lines", "[{\"a\":\"1\"}]")), rows);
	}

	@Test
	void elementMapIsRefused() throws Exception {
		JsonStreamHandler h = new JsonStreamHandler(new HandlerContext(new RowTarget("/json")));
		DataException e = assertThrows(DataException.class, () -> h.setElementMap(new Hashtable()));
		assertTrue(e.getMessage().startsWith("ElementMap is not available here."));
	}

	@Test
	void badJsonAndKeptFailuresAreThrown() throws Exception {
		assertThrows(Exception.class, () -> read("{\"$items\":[", "/json/$items", new ArrayList<Map<String, String>>()));

		JsonStreamHandler h = new JsonStreamHandler(new HandlerContext(new RowTarget("/json"))) {
			@Override
			protected void forward(String s) throws DataException {
				throw new DataException("kept");
			}
		};
		DataException e = assertThrows(DataException.class, () -> JsonReader.read("{\"a\":1}", h));
		assertEquals("kept", e.getMessage());
	}
}
