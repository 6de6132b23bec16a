/*
 * Checks that SageBCAccountingDriver registers with DriverManager, accepts both of its URL
 * prefixes, and merges URL entries, Properties and built-in defaults into one ConnectionSettings,
 * read back through the connection. Lookups work in lowercase, and spaced or underscored names
 * reach the same key. URL entries beat Properties, and config: and novalidation: markers change
 * how settings are built.
 */
package JalraNia;

import static org.junit.jupiter.api.Assertions.*;

import cdata.jdbc.sagebcaccounting.SageBCAccountingConnection;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.util.Properties;
import org.junit.jupiter.api.Test;

class SageBCAccountingDriverTest {

	/**
	 * Works only for connections from this driver; any other Connection fails the cast.
	 */
	private static ConnectionSettings settingsOf(Connection conn) {
		return ((SageBCAccountingConnection) conn).getSettings();
	}

	@Test
	void registersAndAcceptsItsUrls() throws SQLException {
		assertTrue(DriverManager.getDriver("jdbc:sagebcaccounting:x") instanceof SageBCAccountingDriver);
		SageBCAccountingDriver driver = new SageBCAccountingDriver();
		assertTrue(driver.acceptsURL("jdbc:cdata:sagebcaccounting:x"));
		assertFalse(driver.acceptsURL(""));
		// connect gives null for a foreign URL, and DriverManager then finds no driver and throws
		// SQLException.
		assertNull(driver.connect("jdbc:other:x", new Properties()));
		assertThrows(SQLException.class, () -> DriverManager.getDriver("jdbc:other:x"));
	}

	@Test
	void connectMergesTheSettings() throws SQLException {
		Connection conn = DriverManager.getConnection("jdbc:sagebcaccounting:OAuthAccessToken=abc;BusinessId=b1");
		assertFalse(conn.isClosed());
		assertEquals("abc", settingsOf(conn).get("OAuthAccessToken"));
		assertEquals("b1", settingsOf(conn).get("businessid"));
		// the generic definitions fill in the required URL
		assertEquals("https://api.accounting.sage.com/v3.1", settingsOf(conn).get("url"));

		Properties info = new Properties();
		info.put("BusinessId", "fromInfo");
		info.put("Pagesize", "50");
		info.put("Proxy Server", "proxy1");
		// Both proxy names reach one key and the URL wins; the quoted value keeps its semicolon,
		// and Pagesize comes from Properties.
		conn = DriverManager.getConnection("jdbc:cdata:sagebcaccounting:BusinessId=fromUrl;proxy_server='a;b'", info);
		assertEquals("fromUrl", settingsOf(conn).get("businessid"));
		assertEquals("50", settingsOf(conn).get("pagesize"));
		assertEquals("a;b", settingsOf(conn).get("proxyserver"));

		// A config: marker before the properties sets driverconfigonly to true.
		conn = DriverManager.getConnection("jdbc:cdata:sagebcaccounting:config:OAuthAccessToken=cfg");
		assertEquals("true", settingsOf(conn).get("driverconfigonly"));
	}

	@Test
	void runtimeKeyFillsOnlyAnEmptyRtk() throws SQLException {
		// runtimeKey is static and shared by all connections, so the finally block clears it for
		// later tests.
		SageBCAccountingDriver.runtimeKey = "static";
		try {
			assertEquals("static", settingsOf(DriverManager.getConnection("jdbc:sagebcaccounting:OAuthAccessToken=r1")).get("rtk"));
			// An RTK given in the URL is kept; the static key fills rtk only when none was given.
			assertEquals("own", settingsOf(DriverManager.getConnection("jdbc:sagebcaccounting:OAuthAccessToken=r2;RTK=own")).get("rtk"));
		} finally {
			SageBCAccountingDriver.runtimeKey = null;
		}
	}

	@Test
	void unknownPropertiesFailUnlessValidationIsOff() throws SQLException {
		// Unknown names fail whether they come from the URL or from Properties, and the message
		// gives them in lowercase.
		SQLException e = assertThrows(SQLException.class,
			() -> DriverManager.getConnection("jdbc:sagebcaccounting:OAuthAccessToken=v1;Colour=red"));
		assertTrue(e.getMessage().contains("colour"));

		Properties info = new Properties();
		info.put("Colour", "red");
		e = assertThrows(SQLException.class, () -> DriverManager.getConnection("jdbc:sagebcaccounting:OAuthAccessToken=v2", info));
		assertTrue(e.getMessage().contains("colour"));

		// The novalidation: marker lets the unknown property through.
		Connection conn = DriverManager.getConnection("jdbc:sagebcaccounting:novalidation:OAuthAccessToken=v3;Colour=red");
		assertEquals("red", settingsOf(conn).get("colour"));
	}

	@Test
	void propertyInfoListsTheProperties() throws SQLException {
		// Entries come in a fixed order, with InitiateOAuth first, holding its choices and
		// default, and UserDefinedViews last.
		DriverPropertyInfo[] infos = new SageBCAccountingDriver().getPropertyInfo("jdbc:sagebcaccounting:", null);
		assertEquals("InitiateOAuth", infos[0].name);
		assertEquals("GETANDREFRESH", infos[0].value);
		assertArrayEquals(new String[] {"OFF", "REFRESH", "GETANDREFRESH"}, infos[0].choices);
		assertEquals("OAuthAccessToken", infos[3].name);
		assertTrue(infos[3].required);
		DriverPropertyInfo pagesize = null;
		for (DriverPropertyInfo info : infos) {
			if (info.name.equals("Pagesize"))
				pagesize = info;
		}
		assertEquals("200", pagesize.value);
		assertEquals("UserDefinedViews", infos[infos.length - 1].name);

		// A URL value, matched ignoring case, replaces that property's default.
		infos = new SageBCAccountingDriver().getPropertyInfo("jdbc:sagebcaccounting:initiateoauth=OFF", new Properties());
		assertEquals("OFF", infos[0].value);
		assertEquals("InitiateOAuth", infos[0].name);
	}
}
