/*
 * Drives a JDBC statement from SQL text to HTTP calls. prepare parses once, fills the placeholder
 * list and has the two alias visitors write select-list labels into a shared map. execute copies
 * bound values into the placeholder operands, then hands the parsed tree to this object as
 * visitor, which lands in visitQuery or visitChange. A query goes through select and fetch, where
 * each JSON page is streamed into a RowTarget and the link to the next page is picked up from
 * "/json/$next". The outcome stays in resultSet and updateCount until the next execute replaces
 * it.
 */
package JalraNia;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.net.URI;
import java.net.URL;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.Date;
import java.sql.NClob;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetMetaDataImpl;
import javax.sql.rowset.RowSetProvider;

/**
 * Statement and prepared statement of a connection: parses the SQL, runs the alias visitors, and
 * executes it over the REST API.
 * <br>A query reads every page of the table, applies the filters the server did not take and
 * evaluates the select list; a change sends one POST, PUT or DELETE.
 */
public class SageBCAccountingStatement implements PreparedStatement, StatementVisitor {
	/**
	 * Connection options read by key: url, pagesize, oauthaccesstoken and businessid.
	 */
	private final ConnectionSettings settings;
	/**
	 * The tree from the last prepare; execute visits it, so some SQL must have been prepared
	 * first, either by the constructor or by an execute(String) overload.
	 */
	private SqlStatement parsed;
	/**
	 * The "?" operands of the parsed SQL; each execute overwrites their text with the currently
	 * bound values.
	 */
	private List<Operand> parameters;
	/**
	 * Bound values by 1-based index, filled by setString; prepare does not clear them, so bindings
	 * carry over to newly prepared SQL.
	 */
	private final Hashtable<Integer, String> values = new Hashtable<Integer, String>();
	// result label of each select-list position, from the alias visitors
	private final Hashtable<Integer, String> labels = new Hashtable<Integer, String>();
	/**
	 * Result column names, taken from the first table query that select reaches; visitQuery resets
	 * it to null on every run.
	 */
	private List<String> columns;
	private ResultSet resultSet;
	/**
	 * Starts at -1; execute sets 0 before visiting, a change sets 1 and a query sets -1 again.
	 */
	private int updateCount = -1;
	/**
	 * Set by close; execute is the only method that checks it.
	 */
	private boolean closed = false;

	/**
	 * @param sql the SQL of a prepared statement, or null for a plain statement
	 */
	public SageBCAccountingStatement(ConnectionSettings settings, String sql) throws SQLException {
		this.settings = settings;
		// A plain statement skips parsing here; its SQL arrives later through execute(String),
		// executeQuery(String) or executeUpdate(String).
		if (sql != null)
			prepare(sql);
	}

	private void prepare(String sql) throws SQLException {
		// The visitors add their failures to this list instead of throwing, and a parse exception
		// joins the same list, so one check after the try covers both.
		List<Exception> errors = new ArrayList<Exception>();
		try {
			SqlParser parser = new SqlParser(sql);
			parsed = parser.parse();
			parameters = parser.getParameters();
			// Cleared because the same statement can be prepared again with other SQL, and stale
			// positions would otherwise keep their old labels.
			labels.clear();
			// Each resolved label is stored by select-list position through labels::put; the
			// formula visitor runs afterwards on the same map, so where both write one position,
			// its put replaces the earlier value.
			new SubqueryAliasVisitor(null, errors).visit(parsed, null, labels::put);
			new AliasFormulaVisitor(null, errors).apply(parsed, labels::put);
		} catch (Exception e) {
			errors.add(e);
		}
		// The first collected error becomes the thrown SQLException; any later ones are not
		// reported.
		if (!errors.isEmpty())
			throw DriverUtils.wrapException(errors.get(0));
	}

	@Override
	public boolean execute() throws SQLException {
		if (closed)
			throw new SQLException("The statement is closed.");
		// Every placeholder must have a value: with "?" at positions 1 and 2 and only setString(1,
		// ...) called, this throws for parameter 2; values bound at indexes with no placeholder
		// are ignored.
		for (Operand p : parameters) {
			if (!values.containsKey(p.parameterIndex))
				throw new SQLException("No value is bound to parameter " + p.parameterIndex + ".");
			// The visit reads values from the operands' text, for example visitChange builds its
			// JSON body from change.values, so the binding must happen before accept.
			p.text = values.get(p.parameterIndex);
		}
		// Results of an earlier run are dropped first, so a failing visit leaves no stale result
		// set behind.
		resultSet = null;
		updateCount = 0;
		try {
			// Double dispatch: the tree's accept calls visitQuery or visitChange on this object;
			// any exception from parsing data or from send comes back wrapped as an SQLException.
			parsed.accept(this);
		} catch (Exception e) {
			throw DriverUtils.wrapException(e);
		}
		// Only visitQuery sets resultSet, so true means rows and false means a change ran.
		return resultSet != null;
	}

	@Override
	public ResultSet executeQuery() throws SQLException {
		// execute runs first, so a change statement has already been sent to the server when this
		// rejects it.
		if (!execute())
			throw new SQLException("The statement returns no rows.");
		return resultSet;
	}

	@Override
	public int executeUpdate() throws SQLException {
		// Likewise a query has already fetched every page before it is rejected here.
		if (execute())
			throw new SQLException("The statement returns rows.");
		return updateCount;
	}

	@Override
	public boolean execute(String sql) throws SQLException {
		// Replaces the tree, placeholders and labels; values bound with setString stay and are
		// checked against the new placeholders.
		prepare(sql);
		return execute();
	}

	@Override
	public ResultSet executeQuery(String sql) throws SQLException {
		prepare(sql);
		return executeQuery();
	}

	@Override
	public int executeUpdate(String sql) throws SQLException {
		prepare(sql);
		return executeUpdate();
	}

	@Override
	public void visitQuery(QueryStatement query) throws Exception {
		// Reset so that select takes its names from the first table query of this run, which for a
		// union is the leftmost side.
		columns = null;
		List<List<String>> rows = select(query);
		// An in-memory row set holds all rows at once, since select has already read every page.
		CachedRowSet rs = RowSetProvider.newFactory().createCachedRowSet();
		RowSetMetaDataImpl md = new RowSetMetaDataImpl();
		// Every column is VARCHAR because select yields only strings; name and label are the same
		// text.
		md.setColumnCount(columns.size());
		for (int i = 0; i < columns.size(); i++) {
			md.setColumnName(i + 1, columns.get(i));
			md.setColumnLabel(i + 1, columns.get(i));
			md.setColumnType(i + 1, Types.VARCHAR);
		}
		rs.setMetaData(md);
		for (List<String> row : rows) {
			// the row set inserts before the cursor, so it goes to the end first
			rs.last();
			// Rows are appended one by one in select's order, cells by 1-based position matching
			// columns.
			rs.moveToInsertRow();
			for (int i = 0; i < row.size(); i++)
				rs.updateString(i + 1, row.get(i));
			rs.insertRow();
			// Leaves the insert row so the next iteration can move to last again.
			rs.moveToCurrentRow();
		}
		// Puts the cursor before row 1, so the caller's first next() lands on the first row.
		rs.beforeFirst();
		resultSet = rs;
		// -1 tells getUpdateCount callers that this run produced rows, not a count.
		updateCount = -1;
	}

	/**
	 * The rows of a query; the columns of the first (left) query become the result's columns.
	 */
	private List<List<String>> select(QueryStatement query) throws Exception {
		// A union recurses on both sides: the left rows come first, then the right ones appended
		// to the same list.
		if (query instanceof UnionStatement) {
			UnionStatement union = (UnionStatement) query;
			List<List<String>> rows = select(union.getLeft());
			rows.addAll(select(union.getRight()));
			// Without ALL, duplicates go by list equality, same values in the same order, keeping
			// the first occurrence: rows [a,1], [b,2], [a,1] become [a,1], [b,2].
			return union.all ? rows : new ArrayList<List<String>>(new LinkedHashSet<List<String>>(rows));
		}
		// Anything that is not a union must be a TableQuery here; another kind fails on this cast.
		TableQuery table = (TableQuery) query;
		List<Map<String, String>> fetched = fetch(table);
		// Every column name seen in any fetched row, in first-seen order; a wildcard expands to
		// this whole set even when rows have different keys.
		LinkedHashSet<String> all = new LinkedHashSet<String>();
		for (Map<String, String> row : fetched)
			all.addAll(row.keySet());
		List<String> names = new ArrayList<String>();
		// names runs parallel to the select list: for "select *, x" over rows with keys id and
		// name, a wildcard adds id and name, and x adds the label stored for position 1, giving
		// [id, name, label].
		for (int i = 0; i < table.getFields().size(); i++) {
			if (table.getFields().get(i) instanceof WildcardField)
				names.addAll(all);
			else
				names.add(labels.get(i));
		}
		// Only the first table query sets the columns, so the right side of a union must produce
		// rows of the same width to line up.
		if (columns == null)
			columns = names;
		List<List<String>> rows = new ArrayList<List<String>>();
		for (Map<String, String> row : fetched) {
			List<String> out = new ArrayList<String>();
			for (SelectedField field : table.getFields()) {
				if (field instanceof WildcardField) {
					// A key missing from this row gives a null cell, keeping every row as wide as
					// the wildcard's column set.
					for (String name : all)
						out.add(row.get(name));
				} else {
					// A non-wildcard field is a formula evaluated against the row's map and turned
					// into text.
					out.add(ValueConverter.toText(field.formula.evaluate(new EvaluationContext(row)), null));
				}
			}
			rows.add(out);
		}
		return rows;
	}

	/**
	 * Reads every page of the query's table and keeps the rows that pass the pending filters.
	 */
	private List<Map<String, String>> fetch(TableQuery query) throws Exception {
		// Even a nested query reads the table named in its subquery clause; an unknown table fails
		// here, before any HTTP call.
		QueryParameter request = request(Operation.SELECT, query.getSubqueryClause().table);
		request.selection = query;
		RestQueryBuilder builder = new RestQueryBuilder();
		// prepare sets the request's path, which becomes the JSON root of the rows below.
		builder.prepare(request);
		// The pagesize setting, with 200 as fallback for ValueConverter.toInt.
		builder.setPageSize(ValueConverter.toInt(settings.get("pagesize"), 200));
		// Filters go in before buildQuery, since the builder decides per comparison whether it
		// goes into the URL or stays pending for passes.
		addFilters(builder, query.getWhere());
		String url = builder.buildQuery();
		// after an id filter the response is the record itself
		String root = builder.isIdFilterApplied() ? request.getPath().replace("/$items", "") : request.getPath();
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		// Each page gets a fresh target and handler, so neither rows nor the next link carry over
		// from the page before.
		while (url != null) {
			RowTarget target = new RowTarget(root);
			JsonStreamHandler handler = new JsonStreamHandler(new HandlerContext(target));
			// The value found at this path is left in matchedValue and appended to the url setting
			// to form the next page's URL.
			handler.searchKeys.add("/json/$next");
			JsonReader.read(send("GET", url, null), handler);
			// Pending filters are applied per page, so only passing rows are kept across pages.
			for (Map<String, String> row : target.getRows()) {
				if (passes(builder, row))
					rows.add(row);
			}
			// A page without a "/json/$next" value is the last one and ends the loop.
			url = (handler.matchedValue == null) ? null : settings.get("url") + handler.matchedValue;
		}
		return rows;
	}

	private static boolean passes(RestQueryBuilder builder, Map<String, String> row) {
		// A row must match every pending filter; with none pending, every row passes.
		for (PendingFilter filter : builder.pendingFilters) {
			if (!filter.matches(row))
				return false;
		}
		return true;
	}

	@Override
	public void visitChange(ChangeStatement change) throws Exception {
		QueryParameter request = request(change.operation, change.table);
		RestQueryBuilder builder = new RestQueryBuilder();
		builder.prepare(request);
		// The where comparisons go to the builder so buildQuery can shape the URL from them; no
		// rows are fetched for a change.
		addFilters(builder, change.where);
		String body = null;
		// DELETE sends no body; INSERT and UPDATE send a flat object with every value as a string:
		// columns name and code with values A and 7 give {"name":"A","code":"7"}.
		if (change.operation != Operation.DELETE) {
			StringWriter text = new StringWriter();
			// Closing the generator at the end of the try flushes it into the writer, so text is
			// read only after the block.
			try (JsonGenerator json = new JsonFactory().createGenerator(text)) {
				json.writeStartObject();
				for (int i = 0; i < change.columns.size(); i++)
					json.writeStringField(change.columns.get(i), change.values.get(i).text);
				json.writeEndObject();
			}
			body = text.toString();
		}
		// INSERT maps to POST, UPDATE to PUT, and every other operation to DELETE.
		String method = (change.operation == Operation.INSERT) ? "POST" : (change.operation == Operation.UPDATE) ? "PUT" : "DELETE";
		send(method, builder.buildQuery(), body);
		// A successful change always counts as one row; the response body is not read.
		updateCount = 1;
	}

	private QueryParameter request(Operation operation, String tableName) throws DataException {
		// Tables come from the static catalog by name; an unknown name stops the statement before
		// any request is built.
		TableInfo info = SageTableCatalog.getTable(tableName);
		if (info == null)
			throw new DataException("Unknown table: " + tableName);
		// The request carries only a name; value, operator and column stay null, and the builder
		// fills the path later.
		QueryParameter request = new QueryParameter(info.getName(), null, null, null);
		request.operation = operation;
		request.info = info;
		request.baseUrl = settings.get("url");
		return request;
	}

	private static void addFilters(RestQueryBuilder builder, Condition where) throws DataException {
		// Without a WHERE clause there is nothing to add, and every fetched row is kept.
		if (where == null)
			return;
		for (Condition c : where.comparisons()) {
			// The left side's column metadata is looked up by its name in the builder before the
			// filter is added, and the comparison itself serves as the filter expression.
			c.left.column = builder.metadata.getColumn(c.left.getName());
			builder.addFilter(c.operator, c.left, c.right, false, c);
		}
	}

	/**
	 * Sends one request with the connection's token; a status of 400 and up is an SQLException
	 * carrying the status and the server's message.
	 */
	private String send(String method, String url, String body) throws Exception {
		// The bearer token is read from the settings on every request, so a changed token takes
		// effect on the next call.
		HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url))
			.header("Authorization", "Bearer " + settings.get("oauthaccesstoken"))
			.header("Accept", "application/json")
			.method(method, (body == null) ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
		// Content-Type is sent only with a body, so DELETE and GET go out without it.
		if (body != null)
			request.header("Content-Type", "application/json");
		// The X-Business header goes out only when businessid holds a value.
		if (!ConfigUtils.isEmpty(settings.get("businessid")))
			request.header("X-Business", settings.get("businessid"));
		// A new client for every call; the whole response body is read into one string.
		HttpResponse<String> response = HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
		// A 404, for example, becomes an SQLException whose vendor code is 404 and whose message
		// holds method, URL and response body.
		if (response.statusCode() >= 400)
			throw new SQLException("HTTP " + response.statusCode() + " from " + method + " " + url + ": " + response.body(), null, response.statusCode());
		return response.body();
	}

	@Override
	public void setString(int parameterIndex, String x) throws SQLException {
		// Stored under the index as given and checked only in execute, which needs a value for
		// each placeholder.
		values.put(parameterIndex, x);
	}

	@Override
	public ResultSet getResultSet() throws SQLException {
		// Null after a change, before the first run, or when the last execute failed.
		return resultSet;
	}

	@Override
	public int getUpdateCount() throws SQLException {
		// 1 after a change, -1 after a query or before any run.
		return updateCount;
	}

	@Override
	public void close() throws SQLException {
		// Only execute checks this flag; the result set and bound values are kept.
		closed = true;
	}

	// Not supported by this driver.

	@Override
	public void setInt(int parameterIndex, int x) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * setObject throws, so setString is the only way to bind a value.
	 */
	@Override
	public void setObject(int parameterIndex, Object x) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void clearParameters() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * Each execute yields at most one result, and there are no further results to move to.
	 */
	@Override
	public boolean getMoreResults() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public Connection getConnection() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public boolean isClosed() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public SQLWarning getWarnings() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void clearWarnings() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public <T> T unwrap(Class<T> iface) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public boolean isWrapperFor(Class<?> iface) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setNull(int parameterIndex, int sqlType) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setBoolean(int parameterIndex, boolean x) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setByte(int parameterIndex, byte x) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setShort(int parameterIndex, short x) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setLong(int parameterIndex, long x) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setFloat(int parameterIndex, float x) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setDouble(int parameterIndex, double x) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setBigDecimal(int parameterIndex, BigDecimal x) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setBytes(int parameterIndex, byte[] x) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setDate(int parameterIndex, Date x) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setTime(int parameterIndex, Time x) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setTimestamp(int parameterIndex, Timestamp x) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setAsciiStream(int parameterIndex, InputStream x, int length) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	@SuppressWarnings("deprecation")
	public void setUnicodeStream(int parameterIndex, InputStream x, int length) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setBinaryStream(int parameterIndex, InputStream x, int length) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setObject(int parameterIndex, Object x, int targetSqlType) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void addBatch() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setCharacterStream(int parameterIndex, Reader reader, int length) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setRef(int parameterIndex, Ref x) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setBlob(int parameterIndex, Blob x) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setClob(int parameterIndex, Clob x) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setArray(int parameterIndex, Array x) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * Throws even after a query; the result set's own metadata, built in visitQuery, carries the
	 * column names.
	 */
	@Override
	public ResultSetMetaData getMetaData() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setDate(int parameterIndex, Date x, Calendar cal) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setTime(int parameterIndex, Time x, Calendar cal) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setTimestamp(int parameterIndex, Timestamp x, Calendar cal) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setNull(int parameterIndex, int sqlType, String typeName) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setURL(int parameterIndex, URL x) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public ParameterMetaData getParameterMetaData() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setRowId(int parameterIndex, RowId x) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setNString(int parameterIndex, String value) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setNCharacterStream(int parameterIndex, Reader value, long length) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setNClob(int parameterIndex, NClob value) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setClob(int parameterIndex, Reader reader, long length) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setBlob(int parameterIndex, InputStream inputStream, long length) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setNClob(int parameterIndex, Reader reader, long length) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setSQLXML(int parameterIndex, SQLXML xmlObject) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setObject(int parameterIndex, Object x, int targetSqlType, int scaleOrLength) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setAsciiStream(int parameterIndex, InputStream x, long length) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setBinaryStream(int parameterIndex, InputStream x, long length) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setCharacterStream(int parameterIndex, Reader reader, long length) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setAsciiStream(int parameterIndex, InputStream x) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setBinaryStream(int parameterIndex, InputStream x) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setCharacterStream(int parameterIndex, Reader reader) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setNCharacterStream(int parameterIndex, Reader value) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setClob(int parameterIndex, Reader reader) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setBlob(int parameterIndex, InputStream inputStream) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setNClob(int parameterIndex, Reader reader) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public int getMaxFieldSize() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setMaxFieldSize(int max) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public int getMaxRows() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setMaxRows(int max) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setEscapeProcessing(boolean enable) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * No timeout is set on the HTTP requests either.
	 */
	@Override
	public int getQueryTimeout() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setQueryTimeout(int seconds) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * There is no cancel; execute runs until all its HTTP calls return.
	 */
	@Override
	public void cancel() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setCursorName(String name) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setFetchDirection(int direction) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public int getFetchDirection() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * The size of each fetched page comes from the pagesize setting, not from here.
	 */
	@Override
	public void setFetchSize(int rows) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public int getFetchSize() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public int getResultSetConcurrency() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public int getResultSetType() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void addBatch(String sql) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void clearBatch() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * Batches are not supported; addBatch throws as well.
	 */
	@Override
	public int[] executeBatch() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public boolean getMoreResults(int current) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public ResultSet getGeneratedKeys() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * Only the plain executeUpdate(String) parses SQL; the generated-key variants throw.
	 */
	@Override
	public int executeUpdate(String sql, int autoGeneratedKeys) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public int executeUpdate(String sql, int[] columnIndexes) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public int executeUpdate(String sql, String[] columnNames) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public boolean execute(String sql, int autoGeneratedKeys) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public boolean execute(String sql, int[] columnIndexes) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public boolean execute(String sql, String[] columnNames) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public int getResultSetHoldability() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void setPoolable(boolean poolable) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public boolean isPoolable() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public void closeOnCompletion() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	@Override
	public boolean isCloseOnCompletion() throws SQLException { throw new SQLFeatureNotSupportedException(); }
}
