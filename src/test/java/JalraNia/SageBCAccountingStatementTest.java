/*
 * Runs SQL through DriverManager against a SageApiStub loaded from a JSON data file. The stub is
 * started once for the class, and one shared connection uses a page size of 2. The column helper
 * prepares a statement, binds each value as a string, and collects one column by label.
 */
package JalraNia;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import stubs.SageApiStub;

class SageBCAccountingStatementTest {
	/**
	 * Static because BeforeAll and AfterAll run once per class; every test shares this api and
	 * conn.
	 */
	private static SageApiStub api;
	private static Connection conn;

	@BeforeAll
	static void start() throws Exception {
		api = SageApiStub.start(0, "token", Path.of("stubs/data.json"));
		// With Pagesize=2, five addresses span three pages, so readsEveryPage checks that paging
		// runs to the end.
		conn = DriverManager.getConnection(url("token") + ";Pagesize=2");
	}

	@AfterAll
	static void stop() {
		api.stop();
	}

	private static String url(String token) {
		return "jdbc:sagebcaccounting:OAuthAccessToken=" + token + ";URL=http://127.0.0.1:" + api.getPort();
	}

	private static List<String> column(String sql, String label, String... values) throws SQLException {
		PreparedStatement stmt = conn.prepareStatement(sql);
		// JDBC parameters count from 1.
		for (int i = 0; i < values.length; i++)
			stmt.setString(i + 1, values[i]);
		ResultSet rs = stmt.executeQuery();
		List<String> result = new ArrayList<String>();
		while (rs.next())
			result.add(rs.getString(label));
		return result;
	}

	@Test
	void readsEveryPage() throws SQLException {
		assertEquals(List.of("a1", "a2", "a3", "a4", "a5"), column("SELECT * FROM Addresses", "id"));
		assertEquals("ACCOUNTS", column("SELECT * FROM Addresses", "address_type_id").get(0));

		SQLException e = assertThrows(SQLException.class,
			() -> DriverManager.getConnection(url("wrong")).createStatement().executeQuery("SELECT * FROM Addresses"));
		assertEquals(401, e.getErrorCode());
	}

	@Test
	void filtersByIdAndByValue() throws SQLException {
		assertEquals(List.of("North Shop"), column("SELECT name, city FROM Addresses WHERE id = ?", "name", "a3"));
		// The alias a is accepted, and the city filter, which has no path form, is applied to
		// returned rows.
		assertEquals(List.of("Head Office", "Warehouse"), column("SELECT a.name FROM Addresses a WHERE a.city = ?", "name", "Leeds"));
		SQLException e = assertThrows(SQLException.class, () -> column("SELECT * FROM Nowhere", "id"));
		assertTrue(e.getMessage().contains("Nowhere"));
	}

	@Test
	void childTableGivesOneRowPerLine() throws SQLException {
		assertEquals(List.of("jl1", "jl2", "jl3", "jl4", "jl5"), column("SELECT * FROM JournalLine", "id"));
	}

	@Test
	void functionsAndUnion() throws SQLException {
		assertEquals(List.of("LS1", "LS1", "M3", "B1", "YO1"), column("SELECT SPLIT(postal_code, ' ', 1) AS area FROM Addresses", "area"));
		List<String> names = column("SELECT name FROM Contacts UNION SELECT name AS other FROM Addresses WHERE city = ?", "name", "Leeds");
		// The union keeps the left label name even though the right side aliases it as other, and
		// left rows come first.
		assertEquals(List.of("Acme Ltd", "Brill Supplies", "Cole Partners", "Head Office", "Warehouse"), names);
	}

	@Test
	void writesReachTheApi() throws SQLException {
		PreparedStatement insert = conn.prepareStatement("INSERT INTO Contacts (name) VALUES (?)");
		insert.setString(1, "New Co");
		assertEquals(1, insert.executeUpdate());
		String id = column("SELECT id FROM Contacts WHERE name = ?", "id", "New Co").get(0);

		PreparedStatement update = conn.prepareStatement("UPDATE Contacts SET name = ? WHERE id = ?");
		update.setString(1, "Renamed Co");
		update.setString(2, id);
		assertEquals(1, update.executeUpdate());
		assertEquals(List.of("Renamed Co"), column("SELECT name FROM Contacts WHERE id = ?", "name", id));

		PreparedStatement delete = conn.prepareStatement("DELETE FROM Contacts WHERE id = ?");
		delete.setString(1, id);
		assertEquals(1, delete.executeUpdate());
		// After the delete, only the three original contacts remain.
		assertEquals(List.of("c1", "c2", "c3"), column("SELECT id FROM Contacts", "id"));

		// COMMIT runs as a statement that changes 0 rows, unlike Connection.commit, which throws.
		assertEquals(0, conn.createStatement().executeUpdate("COMMIT"));
	}
}
