/*
 * Registers a JDBC driver that recognizes URLs by several case-insensitive prefixes. For a
 * matching URL it merges the caller's Properties and the text after the prefix into normalized,
 * lower-case settings tables, then opens a SageBCAccountingConnection from them. connect first
 * gathers the names that validation accepts, then copies caller values, then applies either a
 * product's definitions or the required generic ones, then applies the parsed URL text, so a URL
 * value replaces a caller value of the same name in the settings. getPropertyInfo reports either a
 * product's full definition list or a fixed list whose values come from the URL, then the caller,
 * then a built-in default. The static runtimeKey is shared by every instance and is read on each
 * connect.
 */
package JalraNia;

import cdata.jdbc.sagebcaccounting.SageBCAccountingConnection;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * JDBC driver for Sage Business Cloud Accounting.
 */
public class SageBCAccountingDriver extends BaseDriver implements Driver {
	/**
	 * Shared array taken from ProductRegistry. Every loop in this class starts at index 1, so the
	 * entry at index 0 is never tried as a URL prefix. Any other entry may come before the usual
	 * prefix, followed by a colon, and it selects that product's property definitions.
	 */
	private static final String[] productPrefixes = ProductRegistry.productPrefixes;
	
	/**
	* Runtime key applied to connections whose connection string sets no RTK.
	*/
	public static String runtimeKey = null;

	// Registers one instance when the class is loaded, which DriverManager does through
	// META-INF/services/java.sql.Driver.
	static {
		// The instance registered here is created in this block. The public constructor can still
		// create more instances, and those are not registered.
		try {
			DriverManager.registerDriver(new SageBCAccountingDriver());
		} catch (SQLException e) {
			// Wrapping the SQLException makes class initialization fail. After that the class
			// cannot be used, and the JVM reports any later use of it as NoClassDefFoundError.
			throw new ExceptionInInitializerError(e);
		}
	}

	/**
	* Creates a new driver instance.
	*/
	public SageBCAccountingDriver() throws SQLException {
		super();
	}
	
	/**
	* Indicates whether the given URL is in the correct format.
	*
	* @param url The Connection URL
	* @return Whether the given URL is in the correct format.
	*/
	public boolean acceptsURL(String url) throws SQLException  {
		// Read on every call and never cached, so a change to this configuration value applies to
		// the next URL checked. Boolean.parseBoolean returns true only for a case-insensitive
		// "true", so any other text leaves the flag off.
		boolean useCDataPrefixOnly = Boolean.parseBoolean(ConfigUtils.getValue("cdata.jdbc.useCDataPrefixOnly", "false"));
		
		// A null or empty URL skips every check and reaches the final false.
		if (url != null && !url.isEmpty()) {
			// Lower-casing makes each prefix test case-insensitive, so "JDBC:SageBCAccounting:x"
			// is accepted. Only the URL is lowered, and the literal prefixes are already lower
			// case.
			String u = url.toLowerCase();
			
			// The longer prefix is always accepted. The shorter one is accepted only while
			// useCDataPrefixOnly is false.
			if (u.startsWith("jdbc:cdata:sagebcaccounting:") || (!useCDataPrefixOnly && u.startsWith("jdbc:sagebcaccounting:")))
				return true;
			
			// The lowered URL is compared with each entry as stored, so an entry matches only if
			// it is lower case itself. With an entry "p" at index 1, both
			// "p:jdbc:sagebcaccounting:x" and "p:jdbc:cdata:sagebcaccounting:x" are accepted.
			for (int i = 1; i < productPrefixes.length; i++) {
				// Unlike the unprefixed test, the shorter form is accepted here even when
				// useCDataPrefixOnly is true.
				if (u.startsWith(productPrefixes[i] + ":" + "jdbc:cdata:sagebcaccounting:") || u.startsWith(productPrefixes[i] + ":" + "jdbc:sagebcaccounting:"))
					return true;
			}
		}			
		
		return false;
	}

	/**
	* Returns the additional recognized connection property names.
	* @return The recognized connection property names.
	*/
	private static ArrayList<String> defaultPropertyNames() {
		// Builds a new list on every call. connect uses it twice: it widens the set of names that
		// validation accepts, and it lists names to copy from the caller's properties into the
		// settings table with no default. Every entry is lower case with no spaces or underscores,
		// which matches the way connect normalizes incoming keys.
		ArrayList<String> alProperties = new ArrayList<String>();
		alProperties.add("allownormalizebitasbool");
		alProperties.add("allowreadonlycolumnsinupdate");
		alProperties.add("appendzerosuffixtodecimal");
		alProperties.add("booleanasbit");
		alProperties.add("booleancolumnsize");
		alProperties.add("cachecommandtimeout");
		alProperties.add("cachedbhaspoolingenabled");
		alProperties.add("cacheoptions");
		alProperties.add("cacheschema");
		alProperties.add("cachestatusconnection");
		alProperties.add("cachestatusprovider");
		alProperties.add("cachetransactionsize");
		alProperties.add("charset");
		alProperties.add("checkpromptmode");
		alProperties.add("class");
		alProperties.add("clientculture");
		alProperties.add("connecttimeout");
		alProperties.add("contentbidiformatstr");
		alProperties.add("convertdatetimetogmt");
		alProperties.add("culture");
		alProperties.add("customizeddefaultcatalogname");
		alProperties.add("customizeddefaultschemaname");
		alProperties.add("customizedlog");
		alProperties.add("database");
		alProperties.add("datestringformat");
		alProperties.add("datetimestringformat");
		alProperties.add("dbtable");
		alProperties.add("decimalroundingmode");
		alProperties.add("defaultbinarysize");
		alProperties.add("defaultcolumnsize");
		alProperties.add("defaultdecimalprecision");
		alProperties.add("defaultdecimalscale");
		alProperties.add("defaultlongvarcharcolumnsize");
		alProperties.add("defaulttimestampscale");
		alProperties.add("disabletelemetry");
		alProperties.add("driver");
		alProperties.add("driverconfigonly");
		alProperties.add("emptydatevalue");
		alProperties.add("enabledscripttypes");
		alProperties.add("enableexecspschemaonlyquery");
		alProperties.add("enableloosecriteriaevaluation");
		alProperties.add("enablemultipesyncs");
		alProperties.add("enablepowerbicriteriamodifier");
		alProperties.add("encalgo");
		alProperties.add("enciv");
		alProperties.add("enckey");
		alProperties.add("enckeylen");
		alProperties.add("excludeembeddedschemas");
		alProperties.add("executestoredprocforschema");
		alProperties.add("fetchsize");
		alProperties.add("hideconnectionstringinlog");
		alProperties.add("hidecustomerdatainexceptions");
		alProperties.add("hideproperties");
		alProperties.add("httpversion");
		alProperties.add("identifierquotestring");
		alProperties.add("ignoretypeerrors");
		alProperties.add("ignoretypes");
		alProperties.add("includespresultcolumns");
		alProperties.add("includesynonyms");
		alProperties.add("invariantdecimalstring");
		alProperties.add("jar");
		alProperties.add("javatruststorepassword");
		alProperties.add("javatruststorepath");
		alProperties.add("javatruststoreprovider");
		alProperties.add("javatruststoretype");
		alProperties.add("jdbcdriverclassname");
		alProperties.add("jdbcurl");
		alProperties.add("logprefix");
		alProperties.add("maxbinarysize");
		alProperties.add("maxkeycolumnsize");
		alProperties.add("maxprecision");
		alProperties.add("maxthreads");
		alProperties.add("metadatabidiformatstr");
		alProperties.add("metadatasources");
		alProperties.add("minimumdatetime");
		alProperties.add("oauthencryptkey");
		alProperties.add("oauthgranttype");
		alProperties.add("oauthrefreshcontext");
		alProperties.add("odadriverclass");
		alProperties.add("odajndiname");
		alProperties.add("odapassword");
		alProperties.add("odapropertyconfigid");
		alProperties.add("odaurl");
		alProperties.add("odauser");
		alProperties.add("oemkey");
		alProperties.add("password");
		alProperties.add("platformsslvalidatormode");
		alProperties.add("pli");
		alProperties.add("preferreddateformats");
		alProperties.add("preferredtimeformats");
		alProperties.add("preloaddatalocation");
		alProperties.add("prompt");
		alProperties.add("providerpermissions");
		alProperties.add("pwd");
		alProperties.add("query");
		alProperties.add("querycache");
		alProperties.add("queryenginemode");
		alProperties.add("refreshmetadataonschemadiscovery");
		alProperties.add("remarksreporting");
		alProperties.add("replaceinvaliddateswithnull");
		alProperties.add("replaceinvalidvalueswithnull");
		alProperties.add("replicateignoredeletederrors");
		alProperties.add("replicateinterval");
		alProperties.add("replicatestartdate");
		alProperties.add("reportmetadataexceptions");
		alProperties.add("returncatalog");
		alProperties.add("returnschema");
		alProperties.add("returnviewsastables");
		alProperties.add("rowsetbuffer");
		alProperties.add("schemacacheduration");
		alProperties.add("selectmethod");
		// The dot survives normalization, because only spaces and underscores are removed. A
		// caller key must therefore contain the dot to match this name.
		alProperties.add("serialization.format");
		alProperties.add("setbigstringtryclob");
		alProperties.add("sqldbmsname");
		alProperties.add("sslcert");
		alProperties.add("supportaccesslinkedmode");
		alProperties.add("supportenhancedsql");
		alProperties.add("supportnativedatatype");
		alProperties.add("supportscatalogsintabledefinitions");
		alProperties.add("supportsschemasintabledefinitions");
		alProperties.add("testpooledconnection");
		alProperties.add("throwskeynotfound");
		alProperties.add("timestringformat");
		alProperties.add("tokenstorecontext");
		alProperties.add("transactionasbatch");
		alProperties.add("uid");
		alProperties.add("url");
		alProperties.add("usecacheinaccesslinkedmode");
		alProperties.add("usecolumnlabelascolumnname");
		alProperties.add("useinternalsecurityapi");
		alProperties.add("useplatformsslvalidator");
		alProperties.add("user");
		alProperties.add("useragent");
		alProperties.add("userid");
		alProperties.add("username");
		alProperties.add("userviewsschemaname");
		alProperties.add("validatestoredprocedureparameters");
		alProperties.add("webservertimeout");
		return alProperties;
  	}
	
	/**
	* Returns a connection to SageBCAccounting using the specified connection URL.
	*
	* @param url The Connection URL
	* @param info A collection of name/value pairs containing config properties
	* @return A connection for the given URL.
	*/
	public Connection connect(String url, Properties info) throws SQLException { 
		// Returning null instead of throwing follows the JDBC contract, so DriverManager can offer
		// the same URL to other registered drivers.
		if (!acceptsURL(url)) {
			return null;
		}
		
		// Names that validation accepts, rebuilt on each call as the union of these connection
		// names and the list from defaultPropertyNames. putValidName reads this set only while
		// validation is on.
		HashSet<String> connectionProps = new HashSet<String>();
		connectionProps.add("autocache");
		connectionProps.add("batchsize");
		connectionProps.add("browsableschemas");
		connectionProps.add("businessid");
		connectionProps.add("cacheconnection");
		connectionProps.add("cachedriver");
		connectionProps.add("cachelocation");
		connectionProps.add("cachemetadata");
		connectionProps.add("cachetolerance");
		connectionProps.add("callbackurl");
		connectionProps.add("connectionlifetime");
		connectionProps.add("connectonopen");
		connectionProps.add("firewallautodetect");
		connectionProps.add("firewallpassword");
		connectionProps.add("firewallport");
		connectionProps.add("firewallserver");
		connectionProps.add("firewalltype");
		connectionProps.add("firewalluser");
		connectionProps.add("initiateoauth");
		connectionProps.add("location");
		connectionProps.add("logfile");
		connectionProps.add("logmodules");
		connectionProps.add("maxlogfilecount");
		connectionProps.add("maxlogfilesize");
		connectionProps.add("maxrows");
		connectionProps.add("oauthaccesstoken");
		connectionProps.add("oauthclientid");
		connectionProps.add("oauthclientsecret");
		connectionProps.add("oauthexpiresin");
		connectionProps.add("oauthrefreshtoken");
		connectionProps.add("oauthsettingslocation");
		connectionProps.add("oauthtokentimestamp");
		connectionProps.add("oauthverifier");
		connectionProps.add("offline");
		connectionProps.add("other");
		connectionProps.add("pagesize");
		connectionProps.add("poolidletimeout");
		connectionProps.add("poolmaxsize");
		connectionProps.add("poolminsize");
		connectionProps.add("poolwaittime");
		connectionProps.add("proxyauthscheme");
		connectionProps.add("proxyautodetect");
		connectionProps.add("proxyexceptions");
		connectionProps.add("proxypassword");
		connectionProps.add("proxyport");
		connectionProps.add("proxyserver");
		connectionProps.add("proxyssltype");
		connectionProps.add("proxyuser");
		connectionProps.add("pseudocolumns");
		connectionProps.add("readonly");
		// "rtk" is listed here for validation only. defaultPropertyNames does not contain it, so a
		// caller's rtk reaches pdLine only through a product prefix, a definition of that name, or
		// the URL text.
		connectionProps.add("rtk");
		connectionProps.add("scope");
		connectionProps.add("sslservercert");
		connectionProps.add("tables");
		connectionProps.add("timeout");
		connectionProps.add("useconnectionpooling");
		connectionProps.add("userdefinedviews");
		connectionProps.add("verbosity");
		connectionProps.add("views");
		
		// The same list is kept for the later copy step, so one set of names serves both for
		// validation and for copying without a default.
		ArrayList<String> alProperties = defaultPropertyNames();
		for (String s : alProperties) {
			connectionProps.add(s);
		}
		
		// Stays null unless a product prefix in the URL selects definitions. Its value later
		// decides whether caller keys go straight into pdLine and whether all definitions are
		// applied or only the required ones.
		PropertyDefinitions pdCached = null;
		
		// Holds the text after the matched prefix. It stays empty when the URL is exactly a prefix
		// with nothing after it.
		String pli = "";
		boolean driverConfigOnly = false;
		
		// This test must come before the general longer prefix, which it also starts with;
		// otherwise "config:" would stay in pli and driverConfigOnly would never be set. Only the
		// longer prefix has this form, so "jdbc:sagebcaccounting:config:x" leaves pli as
		// "config:x" with the flag off.
		if (url.toLowerCase().startsWith("jdbc:cdata:sagebcaccounting:config:")) {
			pli = url.substring("jdbc:cdata:sagebcaccounting:config:".length());
			driverConfigOnly = true;
		}
		else if (url.toLowerCase().startsWith("jdbc:cdata:sagebcaccounting:") && url.length() > "jdbc:cdata:sagebcaccounting:".length()){
			pli = url.substring("jdbc:cdata:sagebcaccounting:".length());
		}
		else if (url.toLowerCase().startsWith("jdbc:sagebcaccounting:") && url.length() > "jdbc:sagebcaccounting:".length()){
			pli = url.substring("jdbc:sagebcaccounting:".length());
		}
		else {
			// The lowered copy is used only for matching. The remainder is cut from url itself, so
			// it keeps its original case.
			String u = url.toLowerCase();
			
			for (int i = 1; i < productPrefixes.length; i++) {
				String newPrefix = productPrefixes[i] + ":" + "jdbc:sagebcaccounting:";
				String newPrefix2 = productPrefixes[i] + ":" + "jdbc:cdata:sagebcaccounting:";
				
				// For each entry the shorter form is tried before the longer one. A URL cannot
				// match both, because they differ right after the entry's colon.
				if (u.startsWith(newPrefix)) {
					pli = url.substring(newPrefix.length());
					// A product-prefixed URL loads that product's definitions. Later this makes
					// connect copy every caller key into pdLine and apply all definitions, not
					// just the required ones.
					pdCached = ProductRegistry.getDefinitions(productPrefixes[i]);
					break;
				}
				else if (u.startsWith(newPrefix2)) {
					pli = url.substring(newPrefix2.length());
					pdCached = ProductRegistry.getDefinitions(productPrefixes[i]);
					break;
				}
			}
			
		}
			
		// Validation is on by default. A leading "novalidation:" in the remainder turns it off and
		// is removed, so "novalidation:abc" becomes "abc" with no name checks. The marker is found
		// only at the very start and only in lower case, because pli keeps the URL's case.
		boolean validateProperties = true;
		if (pli.startsWith("novalidation:")) {
			validateProperties = false;
			pli = pli.substring("novalidation:".length());
		}
		
		// props receives every normalized caller key and is what the initializer gets later.
		// pdLine is the settings table, filled from definitions and the URL. pdLineCI receives
		// every normalized caller and URL key without filtering or defaults.
		Properties props = new Properties();
		Hashtable<String, Object> pdLine = new Hashtable<String, Object>();
  		Hashtable<String, Object> pdLineCI = new Hashtable<String, Object>();
		// The whole caller-property step is skipped when ConnectionFactory already has settings
		// for this remainder. In that case props stays empty and pdLine holds only the values
		// parsed from the URL.
		if (ConnectionFactory.getInstance().findSettings(pli) == null) {
			for (Object key : info.keySet()) {
				// Keys are compacted and lowered: "OAuth Client_Id" becomes "oauthclient_id" here
				// and "oauthclientid" after the underscore step. The cast needs every key in info
				// to be a String.
				String pName = ((String) key).replace(" ", "").toLowerCase();
				// Keys that begin with "_persist_" keep their underscores and skip validation, so
				// they are stored under names that still contain underscores.
				if (!pName.startsWith("_persist_")) {
					pName = pName.replace("_", "");
					if (validateProperties) {
						// putValidName compares the name with connectionProps, and that helper
						// decides what happens to an unknown name.
						putValidName(connectionProps, pName.toLowerCase());
					}
				}
				
				// Both maps get the key no matter what validation decided, as long as the
				// validation call returned normally.
				props.put(pName, info.get(key));
				pdLineCI.put(pName, info.get(key));
				// Caller values are copied straight into pdLine only when product definitions were
				// found. putValue keeps InputStream values as objects and turns any other value
				// into a string. Without product definitions, a caller value reaches pdLine only
				// through the definition and default-name copies below.
				if (pdCached != null) {
					putValue(pdLine, pName, props.get(pName));
				}
			}
	  		
			// isDefault is true only when product definitions came from the URL. Falling back to
			// the generic "jdbc" definitions sets it to false.
			boolean isDefault = true;
			if (pdCached == null) {
		  		pdCached = ProductRegistry.getDefinitions("jdbc");
		  		isDefault = false;
			}
			
			if (pdCached != null) {
				// Each hasNextProperty call moves to the next definition. The getField calls read
				// that definition, and the continue skips it.
				while (pdCached.hasNextProperty()) {
					// Generic definitions only contribute their required properties
					if (!isDefault) {
						if (!pdCached.isRequired()) {
							continue;
						}
					}
					
					// Field 0 is the property name and field 3 its default. For a definition
					// "Timeout" with default "60", pdLine gets "timeout" set to the caller's value
					// if props has "timeout", and to "60" otherwise. A null default leaves the
					// name out.
					putProperty(pdLine, pdCached.getField(0), props, pdCached.getField(0).toLowerCase(), pdCached.getField(3));
				}
		  	}
			else
				throw new SQLException("No property definitions found for product: " + "jdbc");
			
			// These names are copied with no default, so only the ones the caller actually set
			// reach pdLine. This runs after the definitions, so a name that is also a definition
			// keeps that definition's default when the caller did not set it.
			for (String s : alProperties) {
				putProperty(pdLine, s, props, s.toLowerCase(), null);
			}
		}    
		// Every step from reading the remainder to initializing the connection sits in one try, so
		// any failure, checked or unchecked, leaves through wrapException.
		try {
  			// The remainder goes through readSource before parsing. The result, not pli, is the
  			// connection text that ConnectionFactory receives.
  			String fileLine = DriverUtils.readSource(pli);
  	 		Hashtable<String, String> parsedFileLine = ConfigParser.parse(fileLine);
  			for (Enumeration e = parsedFileLine.keys(); e.hasMoreElements(); ) {
  				String key = e.nextElement().toString();
  				// Values are trimmed, but keys only lose spaces, case and underscores. A value
  				// made only of spaces becomes an empty string.
  				String value = (parsedFileLine.get(key).toString()).trim();
  				String pName = key.replace(" ", "").toLowerCase();
				if (!pName.startsWith("_persist_")) {
					pName = pName.replace("_", "");
					if (validateProperties) {
						putValidName(connectionProps, pName.toLowerCase());
					}
				}
				// Runs after the caller step, so a URL value replaces a caller or definition value
				// stored under the same normalized name. props is not updated, so the initializer
				// still sees the caller's own values.
				pdLine.put(pName, value);
				pdLineCI.put(pName.toLowerCase(), value);
    		}
    		
			// The static key is used only when pdLine has no rtk or an empty one, so an rtk
			// already there, for example from the URL, takes precedence. A URL without rtk and a
			// runtimeKey of "K" give pdLine an rtk of "K".
			if (runtimeKey != null) {
				if (pdLine.get("rtk") == null || pdLine.get("rtk").toString().isEmpty()) {
					pdLine.put("rtk", runtimeKey);
				}
			}

			// Set after the URL values are parsed, so the "config:" URL form always wins over a
			// driverconfigonly value supplied anywhere else. Other URL forms keep whatever value
			// was given.
			if (driverConfigOnly) {
				pdLine.put("DriverConfigOnly".toLowerCase(), "true");
			}
			
			// The factory receives both tables: pdLine, which may carry definition defaults, and
			// pdLineCI, which holds every normalized caller and URL key but no defaults.
			ConnectionSettings connectionSettings = ConnectionFactory.getInstance().createSettings("JDBC Driver", fileLine, pdLine, pdLineCI);
			// The connection is built from the finished settings first and initialized after that.
			// Any settings change must happen before this line.
			SageBCAccountingConnection conn = new SageBCAccountingConnection(connectionSettings);
			// The initializer is looked up for this connection and cast. A result of any other
			// type fails here with ClassCastException, and the catch wraps it.
			ConnectionInitializer connInit = (ConnectionInitializer) DriverUtils.initializerFor(conn);
			// initialize gets this driver and the caller's normalized props, not the merged URL
			// values held in the settings tables.
			connInit.initialize(this, props);
			
			//Pass in the original connection string
			connInit.setConnectionString(url);
  			return conn;
  		} catch (Exception ex) {
  			// Every exception, SQLException included, goes through wrapException, and its result
  			// is thrown, so callers see whatever type that helper builds.
  			throw DriverUtils.wrapException(ex);
		}
  	}
	
	/**
	* Returns the major version of this driver.
	* @return The major version of this driver.
	*/
	public int getMajorVersion() {
		// A fixed constant that does not depend on definitions or settings.
		return 26;
	}
	
	/**
	* Returns the minor version of this driver.
	* @return The minor version of this driver.
	*/
	public int getMinorVersion() {
		return 0;
	}
	
	/**
	* Returns the connection properties available when creating a new connection using this driver.
	*
	* @param url The Connection URL
	* @param properties A collection of properties containing the values of any expected properties that are set.
	* @return The a list of available properties.
	*/
	public DriverPropertyInfo[] getPropertyInfo(String url, Properties properties) throws SQLException {
		// A null argument is treated as an empty set. Each listed property then shows its built-in
		// default unless the URL supplies a value.
		if(properties == null) {
			properties = new Properties();
		}
		
		// Parsed as in connect, but without the "config:" case: for
		// "jdbc:cdata:sagebcaccounting:config:x", pli here is "config:x".
		String pli = "";
		if (url.toLowerCase().startsWith("jdbc:cdata:sagebcaccounting:") && url.length() > "jdbc:cdata:sagebcaccounting:".length()) {
			pli = url.substring("jdbc:cdata:sagebcaccounting:".length());
		}
		else if (url.toLowerCase().startsWith("jdbc:sagebcaccounting:") && url.length() > "jdbc:sagebcaccounting:".length()) {
			pli = url.substring("jdbc:sagebcaccounting:".length());
		}
		else {
			String u = url.toLowerCase();
			
			// Matched against the lowered URL as in acceptsURL. A product-prefixed URL ends the
			// method at once.
			for (int i = 1; i < productPrefixes.length; i++) {
				String newPrefix = productPrefixes[i] + ":" + "jdbc:sagebcaccounting:";
				String newPrefix2 = productPrefixes[i] + ":" + "jdbc:cdata:sagebcaccounting:";
				
				if (u.startsWith(newPrefix) || u.startsWith(newPrefix2)) {
					// Product-prefixed URLs get that product's full definition list. Neither the
					// caller's properties nor the URL remainder is used.
					return buildPropertyInfo(ProductRegistry.getDefinitions(productPrefixes[i]));
				}
			}			
		}
		
		// Stays empty when the URL has neither plain prefix. Every listed property then shows the
		// caller's value or its default.
		Hashtable<String, String> pState = new Hashtable<String, String>();
		
		// A URL that is exactly a plain prefix still gets here, with pli empty, so readSource is
		// called with the empty string.
		if (url != null && (url.toLowerCase().startsWith("jdbc:sagebcaccounting:") || url.toLowerCase().startsWith("jdbc:cdata:sagebcaccounting:"))) {
			try {
	 			// Read and parse failures are wrapped as in connect and end the whole call.
	 			String fileLine = DriverUtils.readSource(pli);
		 		pState = ConfigParser.parse(fileLine);
	    	} catch (Exception ex) {
	    		throw DriverUtils.wrapException(ex);
	    	}
		}
		
		// URL values keyed by compacted lower-case name. An entry whose name is not in the fixed
		// list below is never reported.
		Hashtable<String, ConnectionProperty> tProperties = new Hashtable<String, ConnectionProperty>();

		for(Enumeration e = pState.keys(); e.hasMoreElements(); ) {
			String key = e.nextElement().toString();
			String value = (pState.get(key).toString()).trim();
			// Keys lose their spaces and case, as the lookups below use lower-case names.
			tProperties.put(key.replace(" ", "").toLowerCase(), new ConnectionProperty(key, value, false, null, null));
		}
		// The order of additions here is the order of the returned array.
		List<ConnectionProperty> propList = new ArrayList<ConnectionProperty>();
		// Scratch variables shared by every block below. Each block sets all six before using
		// them, so no value carries over from one property to the next.
		String value = "";
		String description = "";
		String defaultValue = "";
		String[] choices = null;
		boolean required = false;
		String name = "";
		
		// Each block follows the same steps. It sets the display name, reads the caller value by
		// its lower-case key with a built-in default, sets description, choices and required, and
		// then either reuses the URL entry or builds a new one.
		name = "InitiateOAuth";
		// Properties lookups are case-sensitive, so only a caller key spelled exactly
		// "initiateoauth" is read. A key "InitiateOAuth" is missed, and the default is shown
		// instead.
		value = properties.getProperty("initiateoauth", "GETANDREFRESH").toString();
		description = "Specifies the process for obtaining or refreshing the OAuth access token, which maintains user access while an authenticated, authorized user is working.";
		defaultValue = "";
		// Splitting this text gives three entries, so the property is reported with fixed choices.
		choices = "OFF,REFRESH,GETANDREFRESH".split(",");
		required = false;
		
		ConnectionProperty property;
		// A URL entry is reused with its URL value unchanged, so a URL value outranks both the
		// caller value and the default computed above. Only description, name, required and
		// choices are replaced.
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			// A one-element split means no real list: "".split(",") gives [""], which has length
			// 1, so a property with no fixed options gets null choices.
			property.choices = (choices.length==1) ? null : choices;
		} else {
			// Without a URL entry, the caller's value or the built-in default becomes the reported
			// value.
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "OAuthClientId";
		// With an empty default and no caller or URL value, the property is reported with the
		// empty string, not null.
		value = properties.getProperty("oauthclientid", "").toString();
		description = "Specifies the client ID (also known as the consumer key) assigned to your custom OAuth application. This ID is required to identify the application to the OAuth authorization server during authentication.";
		defaultValue = "";
		choices = "".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "OAuthClientSecret";
		// Read only from the lower-case key. The value is reported as plain text, just like every
		// other value in this list.
		value = properties.getProperty("oauthclientsecret", "").toString();
		description = "Specifies the client secret assigned to your custom OAuth application. This confidential value is used to authenticate the application to the OAuth authorization server. (Custom OAuth applications only.).";
		defaultValue = "";
		choices = "".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "OAuthAccessToken";
		// Same empty-default rule; the required flag set below stays true even when the value is
		// empty.
		value = properties.getProperty("oauthaccesstoken", "").toString();
		description = "Specifies the OAuth access token used to authenticate requests to the data source. This token is issued by the authorization server after a successful OAuth exchange.";
		defaultValue = "";
		choices = "".split(",");
		// The only property in this fixed list that is marked required, whether or not the URL
		// supplies it.
		required = true;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "OAuthSettingsLocation";
		// The default path is reported as literal text. Nothing here expands the %APPDATA%
		// placeholder.
		value = properties.getProperty("oauthsettingslocation", "%APPDATA%\\Examplesoft\\SageBCAccounting Data Provider\\OAuthSettings.txt").toString();
		description = "Specifies the location of the settings file where OAuth values are saved.";
		defaultValue = "";
		choices = "".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "CallbackURL";
		// The default callback address is reported as a plain string, and this method does not
		// parse it.
		value = properties.getProperty("callbackurl", "http://localhost:33333").toString();
		description = "Identifies the URL users return to after authenticating to Sage Business Cloud Accounting via OAuth (Custom OAuth applications only).";
		defaultValue = "";
		choices = "".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "Scope";
		// Empty default, and no fixed choices after the split.
		value = properties.getProperty("scope", "").toString();
		description = "Specifies the scope of the authenticating user's access to the application, to ensure they get appropriate access to data.  If a custom OAuth application is needed, this is generally specified at the time the application is created.";
		defaultValue = "";
		choices = "".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "OAuthVerifier";
		// Read only from the lower-case key; an empty string when unset.
		value = properties.getProperty("oauthverifier", "").toString();
		description = "Specifies a verifier code returned from the OAuthAuthorizationURL . Used when authenticating to OAuth on a headless server, where a browser can't be launched. Requires both OAuthSettingsLocation and OAuthVerifier to be set.";
		defaultValue = "";
		choices = "".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "OAuthRefreshToken";
		// Same pattern: caller value under the lower-case key, otherwise empty.
		value = properties.getProperty("oauthrefreshtoken", "").toString();
		description = "Specifies the OAuth refresh token used to request a new access token after the original has expired.";
		defaultValue = "";
		choices = "".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "OAuthExpiresIn";
		// The default is empty text here, not a number, so a client reading it must allow for an
		// empty value.
		value = properties.getProperty("oauthexpiresin", "").toString();
		description = "Specifies the duration in seconds, of an OAuth Access Token's lifetime. The token can be reissued to keep access alive as long as the user keeps working.";
		defaultValue = "";
		choices = "".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "OAuthTokenTimestamp";
		// Unset values report as the empty string.
		value = properties.getProperty("oauthtokentimestamp", "").toString();
		description = "Displays a Unix epoch timestamp in milliseconds that shows how long ago the current access token was created.";
		defaultValue = "";
		choices = "".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "SSLServerCert";
		// Empty default, and no list of choices.
		value = properties.getProperty("sslservercert", "").toString();
		description = "Specifies the certificate to be accepted from the server when connecting using TLS/SSL.";
		defaultValue = "";
		choices = "".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "FirewallAutoDetect";
		// The default is the mixed-case text "False". Boolean-like defaults in this list are not
		// normalized to one spelling.
		value = properties.getProperty("firewallautodetect", "False").toString();
		description = "TBD.";
		defaultValue = "";
		choices = "".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "FirewallType";
		// The default "NONE" is also the first of the choices split below.
		value = properties.getProperty("firewalltype", "NONE").toString();
		description = "Specifies the protocol the provider uses to tunnel traffic through a proxy-based firewall.";
		defaultValue = "";
		// The split gives four options. Neither the caller value nor the URL value is checked
		// against them here.
		choices = "NONE,TUNNEL,SOCKS4,SOCKS5".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "FirewallServer";
		// Empty unless the caller or the URL sets it.
		value = properties.getProperty("firewallserver", "").toString();
		description = "Identifies the IP address, DNS name, or host name of a proxy used to traverse a firewall and relay user queries to network resources.";
		defaultValue = "";
		choices = "".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "FirewallPort";
		// The default "0" is reported as text, with no numeric parsing.
		value = properties.getProperty("firewallport", "0").toString();
		description = "Specifies the TCP port to be used for a proxy-based firewall.";
		defaultValue = "";
		choices = "".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "FirewallUser";
		// Empty default and no choices.
		value = properties.getProperty("firewalluser", "").toString();
		description = "Identifies the user ID of the account authenticating to a proxy-based firewall.";
		defaultValue = "";
		choices = "".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "FirewallPassword";
		// Reported like any other value; this method does nothing special with it.
		value = properties.getProperty("firewallpassword", "").toString();
		description = "Specifies the password of the user account authenticating to a proxy-based firewall.";
		defaultValue = "";
		choices = "".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "ProxyAutoDetect";
		// Mixed-case "False" default, as with FirewallAutoDetect.
		value = properties.getProperty("proxyautodetect", "False").toString();
		description = "Specifies whether the provider checks your system proxy settings for existing proxy server configurations, rather than using a manually specified proxy server.";
		defaultValue = "";
		choices = "".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "ProxyServer";
		// Empty unless the caller or the URL sets it.
		value = properties.getProperty("proxyserver", "").toString();
		description = "Identifies the hostname or IP address of the proxy server through which you want to route HTTP traffic.";
		defaultValue = "";
		choices = "".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "ProxyPort";
		// The default port text is "80". This property and FirewallPort are reported independently
		// of each other.
		value = properties.getProperty("proxyport", "80").toString();
		description = "Identifies the TCP port on your specified proxy server that has been reserved for routing HTTP traffic to and from the client.";
		defaultValue = "";
		choices = "".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "ProxyAuthScheme";
		value = properties.getProperty("proxyauthscheme", "BASIC").toString();
		description = "Specifies the authentication method the provider uses when authenticating to the proxy server specified in the ProxyServer connection property.";
		defaultValue = "";
		// Five options come from the split, and the default BASIC is one of them.
		choices = "BASIC,DIGEST,NONE,NEGOTIATE,NTLM".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "ProxyUser";
		// Empty default and no fixed choices.
		value = properties.getProperty("proxyuser", "").toString();
		description = "Provides the username of a user account registered with the proxy server specified in the ProxyServer connection property.";
		defaultValue = "";
		choices = "".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "ProxyPassword";
		// Reported like any other value.
		value = properties.getProperty("proxypassword", "").toString();
		description = "Specifies the password of the user specified in the ProxyUser connection property.";
		defaultValue = "";
		choices = "".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "ProxySSLType";
		value = properties.getProperty("proxyssltype", "AUTO").toString();
		description = "Specifies the SSL type to use when connecting to the proxy server specified in the ProxyServer connection property.";
		defaultValue = "";
		// Four options come from the split, and the default AUTO is the first of them.
		choices = "AUTO,ALWAYS,NEVER,TUNNEL".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "ProxyExceptions";
		// The value is kept as one string, and any semicolons in it are not split here.
		value = properties.getProperty("proxyexceptions", "").toString();
		description = "Specifies a semicolon-separated list of destination hostnames or IPs that are exempt from connecting through the proxy server set in the ProxyServer connection property.";
		defaultValue = "";
		choices = "".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "Logfile";
		// An empty default means no log path is reported unless one is set.
		value = properties.getProperty("logfile", "").toString();
		description = "Specifies the file path to the log file where the provider records its activities, such as authentication, query execution, and connection details.";
		defaultValue = "";
		choices = "".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "Verbosity";
		// The default is "1". The description states a range, and this method does not enforce it.
		value = properties.getProperty("verbosity", "1").toString();
		description = "Specifies the verbosity level of the log file, which controls the amount of detail logged. Supported values range from 1 to 5.";
		defaultValue = "";
		choices = "".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "LogModules";
		// The value is one string; the list inside it is not parsed.
		value = properties.getProperty("logmodules", "").toString();
		description = "Specifies the core modules to include in the log file. Use a semicolon-separated list of module names. By default, all modules are logged.";
		defaultValue = "";
		choices = "".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "MaxLogFileSize";
		// The default is the text "100MB", reported as is.
		value = properties.getProperty("maxlogfilesize", "100MB").toString();
		description = "Specifies the maximum size of a single log file in bytes. For example, '10 MB'. When the file reaches the limit, the provider creates a new log file with the date and time appended to the name.";
		defaultValue = "";
		choices = "".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "MaxLogFileCount";
		// The default "-1" is passed through as text.
		value = properties.getProperty("maxlogfilecount", "-1").toString();
		description = "Specifies the maximum number of log files the provider retains. When the limit is reached, the oldest log file is deleted to make space for a new one.";
		defaultValue = "";
		choices = "".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "Location";
		// Another literal default path. Its placeholder is not expanded here.
		value = properties.getProperty("location", "%APPDATA%\\Examplesoft\\SageBCAccounting Data Provider\\Schema").toString();
		description = "Specifies the location of a directory containing schema files that define tables, views, and stored procedures. Depending on your service's requirements, this may be expressed as either an absolute path or a relative path.";
		defaultValue = "";
		choices = "".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "BrowsableSchemas";
		// The comma-separated value is reported whole and never split into choices. Only the
		// literal choices string is split.
		value = properties.getProperty("browsableschemas", "").toString();
		description = "Optional setting that restricts the schemas reported to a subset of all available schemas. For example, BrowsableSchemas=SchemaA,SchemaB,SchemaC .";
		defaultValue = "";
		choices = "".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "Tables";
		// Same as BrowsableSchemas: reported as one string.
		value = properties.getProperty("tables", "").toString();
		description = "Optional setting that restricts the tables reported to a subset of all available tables. For example, Tables=TableA,TableB,TableC .";
		defaultValue = "";
		choices = "".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "Views";
		// Reported as one string, just like Tables.
		value = properties.getProperty("views", "").toString();
		description = "Optional setting that restricts the views reported to a subset of the available tables. For example, Views=ViewA,ViewB,ViewC .";
		defaultValue = "";
		choices = "".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "AutoCache";
		// The default is "False" with a capital letter, while Readonly below uses lower-case
		// "false". Neither is normalized.
		value = properties.getProperty("autocache", "False").toString();
		description = "Specifies whether the content of tables targeted by SELECT queries is automatically cached to the specified cache database.";
		defaultValue = "";
		choices = "".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "CacheDriver";
		// Empty default; no class name is checked or loaded here.
		value = properties.getProperty("cachedriver", "").toString();
		description = "The driver class of a JDBC driver. The specified driver is used to connect to the target database for all caching operations.";
		defaultValue = "";
		choices = "".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "CacheConnection";
		// Reported as one string; it is not parsed.
		value = properties.getProperty("cacheconnection", "").toString();
		description = "Specifies the connection string for the specified cache database.";
		defaultValue = "";
		choices = "".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "CacheLocation";
		// A literal default directory with an unexpanded placeholder.
		value = properties.getProperty("cachelocation", "%APPDATA%\\Examplesoft\\SageBCAccounting Data Provider").toString();
		description = "Specifies the path to the cache when caching to a file.";
		defaultValue = "";
		choices = "".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "CacheTolerance";
		// The default "600" is reported as text.
		value = properties.getProperty("cachetolerance", "600").toString();
		description = "Notes the tolerance, in seconds, for stale data in the specified cache database. Requires AutoCache to be set to True.";
		defaultValue = "";
		choices = "".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "Offline";
		// Mixed-case "False" default.
		value = properties.getProperty("offline", "False").toString();
		description = "Gets the data from the specified cache database instead of live Sage Business Cloud Accounting data.";
		defaultValue = "";
		choices = "".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "CacheMetadata";
		// Mixed-case "False" default, reported unchanged.
		value = properties.getProperty("cachemetadata", "False").toString();
		description = "Determines whether the provider caches table metadata to a file-based cache database.";
		defaultValue = "";
		choices = "".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "BatchSize";
		// The default "0" is reported as text.
		value = properties.getProperty("batchsize", "0").toString();
		description = "Specifies the maximum number of rows included in each batch submitted during batch operations.";
		defaultValue = "";
		choices = "".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "BusinessId";
		// Empty default, so it shows as empty unless the caller or the URL sets it.
		value = properties.getProperty("businessid", "").toString();
		description = "The ID of your Bussiness.";
		defaultValue = "";
		choices = "".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "ConnectionLifeTime";
		// The default "0" is reported as text.
		value = properties.getProperty("connectionlifetime", "0").toString();
		description = "Specifies the maximum lifetime of a connection in seconds. When the specified time elapses, the provider closes the connection.";
		defaultValue = "";
		choices = "".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "ConnectOnOpen";
		// Mixed-case "False" default.
		value = properties.getProperty("connectonopen", "False").toString();
		description = "Specifies whether the provider establishes a connection to Sage Business Cloud Accounting immediately upon opening the connection. Set ConnectOnOpen to True if immediate connectivity verification is necessary.";
		defaultValue = "";
		choices = "".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "MaxRows";
		// The default "-1" is passed through as text.
		value = properties.getProperty("maxrows", "-1").toString();
		description = "Specifies the maximum number of rows returned for queries that do not include either aggregation or GROUP BY.";
		defaultValue = "";
		choices = "".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "Other";
		// Empty default; the value is reported whole.
		value = properties.getProperty("other", "").toString();
		description = "Specifies advanced connection properties for specialized scenarios. Use this property only under the guidance of our Support team to address specific issues.";
		defaultValue = "";
		choices = "".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "Pagesize";
		// The reported name is "Pagesize", while the lookup key is "pagesize". A URL key
		// "PageSize" also matches, because URL keys are lowered.
		value = properties.getProperty("pagesize", "200").toString();
		description = "Specifies the maximum number of records per page the provider returns when requesting data from Sage Business Cloud Accounting.";
		defaultValue = "";
		choices = "".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "PoolIdleTimeout";
		// Each pool default is its own string. This method does not compare PoolMinSize with
		// PoolMaxSize.
		value = properties.getProperty("poolidletimeout", "60").toString();
		description = "Specifies the maximum idle time, in seconds, that a connection can remain in the pool before being closed.  Requires UseConnectionPooling=True.";
		defaultValue = "";
		choices = "".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "PoolMaxSize";
		// The default "100" is reported as text.
		value = properties.getProperty("poolmaxsize", "100").toString();
		description = "Specifies the maximum number of connections allowed in the connection pool.";
		defaultValue = "";
		choices = "".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "PoolMinSize";
		// The default "1" is reported as text.
		value = properties.getProperty("poolminsize", "1").toString();
		description = "Specifies the minimum number of connections to be maintained in the connection pool at all times.";
		defaultValue = "";
		choices = "".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "PoolWaitTime";
		// The default "60" is reported as text.
		value = properties.getProperty("poolwaittime", "60").toString();
		description = "Specifies the maximum number of seconds a connection request waits for an available connection in the pool. If the wait exceeds this time, an error is returned.";
		defaultValue = "";
		choices = "".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "PseudoColumns";
		// Reported as one string; the pairs in it are not parsed.
		value = properties.getProperty("pseudocolumns", "").toString();
		description = "Specifies the pseudocolumns to expose as table columns, expressed as a string in the format 'TableName=ColumnName;TableName=ColumnName'.";
		defaultValue = "";
		choices = "".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "Readonly";
		// Lower-case "false" default, unlike the "False" used by the other boolean-like
		// properties.
		value = properties.getProperty("readonly", "false").toString();
		description = "Toggles read-only access to Sage Business Cloud Accounting from the provider.";
		defaultValue = "";
		choices = "".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "RTK";
		// Only caller or URL values are shown. The static runtimeKey that connect uses is not read
		// here, so a driver-wide key never appears in this list.
		value = properties.getProperty("rtk", "").toString();
		description = "Specifies the runtime key for licensing the provider. If unset or invalid, the provider defaults to the standard licensing method. This property is only required in environments where the standard licensing method is unsupported or requires a runtime key.";
		defaultValue = "";
		choices = "".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "Timeout";
		// The default "60" is reported as text.
		value = properties.getProperty("timeout", "60").toString();
		description = "Specifies the maximum time, in seconds, that the provider waits for a server response before throwing a timeout error.";
		defaultValue = "";
		choices = "".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "UseConnectionPooling";
		// Mixed-case "False" default.
		value = properties.getProperty("useconnectionpooling", "False").toString();
		description = "Enables the connection pooling feature, which allows the provider to reuse existing connections instead of creating new ones for each request.";
		defaultValue = "";
		choices = "".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		name = "UserDefinedViews";
		// Empty default; the file path is not opened here.
		value = properties.getProperty("userdefinedviews", "").toString();
		description = "Specifies a filepath to a JSON configuration file that defines custom views. The provider automatically detects and uses the views specified in this file.";
		defaultValue = "";
		choices = "".split(",");
		required = false;
		
		if(tProperties.containsKey(name.toLowerCase())) {
			property = tProperties.get(name.toLowerCase());
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length==1) ? null : choices;
		} else {
			property = new ConnectionProperty(name, value, required, description, (choices.length==1) ? null : choices);
		}
				
		propList.add(property);
		
		// Converts the collected entries in list order.
		List<DriverPropertyInfo> parts= new ArrayList<DriverPropertyInfo>();

  		for (int i = 0; i < propList.size(); i++) {
    		ConnectionProperty connectionProperty = propList.get(i);
    		String connectionPropertyName = connectionProperty.name;
	   	    
			// A property named user or password, ignoring case, gets a trailing space in its
			// reported name. Every other name is reported unchanged.
			if (connectionPropertyName.equalsIgnoreCase("user")) {
				connectionPropertyName = connectionPropertyName + " ";
			}
			else if (connectionPropertyName.equalsIgnoreCase("password")) {
				connectionPropertyName = connectionPropertyName + " ";
			}
	   	   	
			// Copies each ConnectionProperty field by field into a new DriverPropertyInfo.
			parts.add(createPropertyInfo(connectionPropertyName, connectionProperty.value, connectionProperty.required, connectionProperty.description, connectionProperty.choices));

  		}
  	  	// Passing a zero-length array lets toArray allocate one of the right size.
  	  	return parts.toArray(new DriverPropertyInfo[0]);
  	}
	
	/**
	* Returns one {@link DriverPropertyInfo} for each property in the given definitions.
	*
	* @param pd Metadata for the connection string properties.
	*
	* @return The list of properties, exposed as a {@link DriverPropertyInfo}[].
	* @see #createPropertyInfo
	*/
	private DriverPropertyInfo[] buildPropertyInfo (PropertyDefinitions pd) {
		// Makes one entry for each definition as the cursor moves forward.
		List<DriverPropertyInfo> parts = new ArrayList<DriverPropertyInfo>();
		// Each hasNextProperty call moves to the next definition, and the getField calls below
		// read that one.
		while (pd.hasNextProperty()) {
			// Field 4 holds the choices as comma-separated text. Without a comma it yields no
			// list, so "A,B" gives [A, B] and "A" gives null.
			String choices = pd.getField(4);
			// Field 0 is the name, 3 the value, 5 the description and 6 the required flag. The
			// flag is true only for a case-insensitive "true".
			parts.add(createPropertyInfo(pd.getField(0), pd.getField(3), pd.getField(6).equalsIgnoreCase("true"), pd.getField(5), choices.indexOf(",") > -1 ? choices.split(",") : null));
    	}
    	return parts.toArray(new DriverPropertyInfo[parts.size()]);
  	}

	/**
	 * Copies one property from source into target under sourceKey. The rules apply in order. A
	 * CustomizedLog value, found by name match, is copied unchanged if present and never
	 * defaulted. An InputStream is kept as the stream. Any other present value is stored as its
	 * string. An absent value falls back to defaultValue when that is not null.
	 */
	private static void putProperty(Hashtable<String, Object> target, String key, Properties source, String sourceKey, String defaultValue) {
		// Properties is a Hashtable, which holds no null values. A present key therefore always
		// has a non-null value, so the toString below never sees null.
		Object tmp = source.get(sourceKey);
		// Checked before the stream test, so a CustomizedLog value of any type is stored without
		// conversion.
		if (ConfigUtils.matchesName("CustomizedLog", sourceKey)) {
			if (source.containsKey(sourceKey)) {
				target.put(sourceKey, tmp);
			}
		}
		else if (tmp instanceof InputStream) {
			// The stream object itself, not its toString text, reaches the settings.
			target.put(sourceKey, tmp);
		}
		else if (source.containsKey(sourceKey)) {
			target.put(sourceKey, tmp.toString());
		}
		else if (defaultValue != null) {
			// An absent name with a null default adds nothing, so the table has no entry for it
			// rather than an empty one.
			target.put(sourceKey, defaultValue);
		}
	}
	
	/**
	 * Applies the same stream-or-string rule as putProperty, but with no presence check and no
	 * default. The value must not be null; callers pass values read from a Properties table.
	 */
	private static void putValue(Hashtable<String, Object> target, String key, Object value) {
		if (value instanceof InputStream) {
			target.put(key, value);
		}
		else {
			target.put(key, value.toString());
		}
	}
	
	/**
	* This function returns a single instance of {@link DriverPropertyInfo}.
	*
	* @param name The name of the property.
	* @param value The value of the property.
	* @param required Whether the property is required to connect.
	* @param description A detailed description of the property.
	* @param choices A list of choices, populated for a fixed set of options.
	*
	* @return A single instance of {@link DriverPropertyInfo}.
	*/
	private DriverPropertyInfo createPropertyInfo(String name, String value, boolean required, String description, String[] choices) {
		// The value given to the constructor is null, and the lines below replace it, so the value
		// field ends up as the given value or null.
		DriverPropertyInfo propertyInfo = new DriverPropertyInfo(name,null);
		propertyInfo.value = (value != null) ? value.toString() : null;
		propertyInfo.required = required;
		propertyInfo.description = description;
		propertyInfo.choices = choices;
		return propertyInfo;
 	}
	
	/**
	* Indicates whether the driver is JDBC compliant.
	* @return A boolean indicating whether the driver is JDBC compliant.
	*/
	public boolean jdbcCompliant() {
			// Callers that check compliance are told false.
			return false;
 	}

	/**
	* Not supported by this driver.
	*
	* @throws SQLFeatureNotSupportedException always.
	*/
	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
  		// Callers of getParentLogger must handle this exception, because no logger is offered.
  		throw new SQLFeatureNotSupportedException("Not supported yet.");
  	}
	
	/**
	* Connection property information.
	*/
	class ConnectionProperty {
		/**
		 * getPropertyInfo overwrites name, description, required and choices on URL-built
		 * instances in place, so these public fields change after construction. As a non-static
		 * inner class, each instance also keeps a reference to the driver that created it.
		 */
		public String name;
		public String value;
		public boolean required;
		public String description;
		public String[] choices;
		/**
		* Constructs and initializes a {@link ConnectionProperty} object.
		*
		* @param name The property name.
		* @param value The property value.
		* @param required Whether the property is required to connect.
		* @param description A description of the property.
		* @param choices A list of possible options, if applicable.
		*/
		public ConnectionProperty(String name, String value, boolean required, String description, String[] choices) {
			this.name = name;
			this.value = value;
			this.required = required;
			this.description = description;
			this.choices = choices;
		}
	}
	
}
