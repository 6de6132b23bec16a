/*
 * Checks how RestQueryBuilder turns a prepared QueryParameter into a request URL on a local base.
 * The builder helper follows the connection's order: prepare first, then filters, then buildQuery.
 * An id equality moves into the path, while other conditions stay as pending filters that are
 * matched against rows. Writes take per-operation paths from the catalog entry.
 */
package JalraNia;

import static org.junit.jupiter.api.Assertions.*;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.junit.jupiter.api.Test;

class RestQueryBuilderTest {

	private static final String BASE = "http://127.0.0.1:8080/v3.1";

	// as the connection builds a request
	private static RestQueryBuilder builder(TableInfo info, Operation operation) throws DataException {
		// Only SELECT carries a selection; for writes it stays null.
		TableQuery query = null;
		if (operation == Operation.SELECT) {
			query = new TableQuery(new StatementSource("SELECT * FROM " + info.getName()));
			query.getFields().add(new WildcardField());
		}
		QueryParameter request = new QueryParameter(info.getName(), null, null, null);
		request.operation = operation;
		request.info = info;
		request.selection = query;
		request.baseUrl = BASE;
		RestQueryBuilder b = new RestQueryBuilder();
		b.prepare(request);
		return b;
	}

	/**
	 * The column is resolved from the builder's metadata first, because addFilter reads
	 * c.left.column. The result tells whether the server side took the condition.
	 */
	private static boolean filter(RestQueryBuilder b, Condition c) throws DataException {
		c.left.column = b.metadata.getColumn(c.left.getName());
		return b.addFilter(c.operator, c.left, c.right, false, c);
	}

	private static Condition cmp(String column, Operator op, String value) {
		return new Condition(new Operand(column, true, 0), op, new Operand(value, false, 0));
	}

	/**
	 * Maps each name=value pair after the ? to its URL-decoded value, assuming every pair holds an
	 * =.
	 */
	private static Map<String, String> queryOf(String url) {
		Map<String, String> params = new HashMap<String, String>();
		for (String p : url.substring(url.indexOf('?') + 1).split("&"))
			params.put(p.substring(0, p.indexOf('=')), URLDecoder.decode(p.substring(p.indexOf('=') + 1), StandardCharsets.UTF_8));
		return params;
	}

	@Test
	void selectOfAllColumnsAsksTheListPath() throws Exception {
		RestQueryBuilder b = builder(SageTableCatalog.getTable("addresses"), Operation.SELECT);
		String url = b.buildQuery();
		assertTrue(url.startsWith(BASE + "/addresses?"), url);
		// Without filters, the list path asks for all attributes, legacy ids and 200 items per
		// page.
		assertEquals(Map.of("attributes", "all", "show_legacy_id", "true", "items_per_page", "200"), queryOf(url));

		// Catalog lookup ignores case, and an unknown name gives null.
		b = builder(SageTableCatalog.getTable("Addresses"), Operation.SELECT);
		b.setPageSize(2);
		assertEquals("2", queryOf(b.buildQuery()).get("items_per_page"));

		assertNull(SageTableCatalog.getTable("Nope"));
	}

	@Test
	void idFilterGoesIntoThePathOthersStayPending() throws Exception {
		RestQueryBuilder b = builder(SageTableCatalog.getTable("Addresses"), Operation.SELECT);
		// True means the id went into the path; city returns false and is kept in pendingFilters.
		assertTrue(filter(b, cmp("id", Operator.EQUAL, "42")));
		assertFalse(filter(b, cmp("city", Operator.EQUAL, "Leeds")));
		String url = b.buildQuery();
		assertTrue(url.startsWith(BASE + "/addresses/42?"), url);
		assertFalse(queryOf(url).containsKey("id"));
		assertTrue(b.isIdFilterApplied());

		assertEquals(1, b.pendingFilters.size());
		assertTrue(b.pendingFilters.get(0).matches(Map.of("city", "Leeds")));
		assertFalse(b.pendingFilters.get(0).matches(Map.of("city", "York")));
	}

	@Test
	void taxRatesAskTheirFixedAttributes() throws Exception {
		String url = builder(SageTableCatalog.getTable("TaxRates"), Operation.SELECT).buildQuery();
		assertTrue(url.startsWith(BASE + "/tax_rates?"), url);
		// TaxRates lists its attributes by name instead of asking for all.
		assertTrue(queryOf(url).get("attributes").startsWith("created_at,is_combined_rate,name,"));
	}

	@Test
	void dateColumnSendsUpdatedOrCreatedSince() throws Exception {
		RestQueryBuilder b = builder(SageTableCatalog.getTable("Addresses"), Operation.SELECT);
		Condition c = cmp("updated_at", Operator.BIGGER_EQUAL, "2024-01-31");
		c.left.column = b.metadata.getColumn("updated_at");
		// Marking the column as a date filter makes addFilter send the bound as
		// updated_or_created_since, widened to midnight UTC.
		c.left.column.setOption("other:dateFilter", "true");
		assertFalse(b.addFilter(c.operator, c.left, c.right, false, c));
		assertEquals("2024-01-31T00:00:00UTC", queryOf(b.buildQuery()).get("updated_or_created_since"));
		// the bound went to the server, the pending filter lets every row through
		assertTrue(b.pendingFilters.get(0).matches(Map.of()));

		// The same condition with text that is no date makes addFilter throw, and the message
		// quotes that text.
		c.right.text = "last week";
		DataException e = assertThrows(DataException.class,
			() -> b.addFilter(c.operator, c.left, c.right, false, c));
		assertTrue(e.getMessage().contains("last week"));
	}

	@Test
	void rowPathOfChildTablesAndInsertNames() throws Exception {
		QueryParameter request = new QueryParameter("JournalLine", null, null, null);
		request.operation = Operation.SELECT;
		request.info = SageTableCatalog.getTable("JournalLine");
		new RestQueryBuilder().prepare(request);
		// A child table's rows sit under its parent's item array.
		assertEquals("/json/$items/journal_lines", request.getPath());

		Hashtable<String, String> pairs = new Hashtable<String, String>();
		pairs.put("title", "Things");
		// A table built from raw pairs with an insertName option roots its rows at that name under
		// /json.
		pairs.put("other:insertName", "thing");
		request.info = new TableInfo(pairs);
		new RestQueryBuilder().prepare(request);
		assertEquals("/json/thing", request.getPath());
	}

	@Test
	void writesTakeTheirMethodsPathWithIdFilled() throws Exception {
		TableInfo addresses = SageTableCatalog.getTable("Addresses");
		// INSERT posts to the bare list path with no query string; UPDATE and DELETE need the id
		// filter to fill the record path.
		assertEquals(BASE + "/addresses", builder(addresses, Operation.INSERT).buildQuery());
		RestQueryBuilder b = builder(addresses, Operation.UPDATE);
		filter(b, cmp("id", Operator.EQUAL, "42"));
		assertEquals(BASE + "/addresses/42", b.buildQuery());

		// Journals: two post paths, a delete path, and no put path
		TableInfo journals = SageTableCatalog.getTable("Journals");
		assertEquals(BASE + "/journals", builder(journals, Operation.INSERT).buildQuery());
		b = builder(journals, Operation.DELETE);
		filter(b, cmp("id", Operator.EQUAL, "7"));
		assertEquals(BASE + "/journals/7", b.buildQuery());
		b = builder(journals, Operation.UPDATE);
		filter(b, cmp("id", Operator.EQUAL, "7"));
		// The refusal surfaces in buildQuery, not in prepare or addFilter.
		DataException e = assertThrows(DataException.class, b::buildQuery);
		assertEquals("UPDATE is not supported for Journals", e.getMessage());
	}
}
