package JalraNia;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Turns a request on a catalog table into the URL that the data source is asked.
 * <br>Filters that a subclass does not send to the server stay pending and are applied to the
 * fetched rows.
 */
abstract class QueryBuilderBase {

	protected Operation operation;
	protected String tableName;
	protected TableInfo tableInfo;
	protected ColumnMetadata metadata;
	protected TableQuery selection;
	// parameters sent to the server, by their name there
	protected Hashtable<String, QueryParameter> parameters = new Hashtable<String, QueryParameter>();
	protected List<PendingFilter> pendingFilters = new ArrayList<PendingFilter>();
	// the base URL the paths are appended to
	protected String queryContext;

/**
 * Takes over the request and sets its path to the JSON path of the response's rows.
 */
	public void prepare(QueryParameter request) throws DataException {

		operation = request.operation;
		tableInfo = request.getInfo();
		tableName = tableInfo.getName();
		selection = request.selection;
		queryContext = request.baseUrl;
		// Each prepare starts with fresh column metadata.
		metadata = new ColumnMetadata();

		// a child table's rows are the elements of its attribute in each parent record
		if (ConfigUtils.toBoolean(tableInfo.getOption("other:ischildtable"), false))
			request.setPath("/json/$items/" + tableInfo.getOption("other:attributeName"));
		else
			request.setPath("/json/$items");
	}

/**
 * Keeps the filter for evaluation on the fetched rows.
 * @return true when the server applies the filter
 */
	public boolean addFilter(Operator op, Operand left, Operand right, boolean contentBlock,
		FilterExpression filter) throws DataException {

		// The base class never sends a filter to the server: each one is kept and tested against
		// the fetched rows.
		pendingFilters.add(new PendingFilter(filter, ClausePosition.Where));
		return false;
	}

	public abstract String buildQuery() throws DataException;

/**
 * Builds context + path, with "{id}" filled and the other parameters as the query string.
 * @param byId pick the "{id}" path when an id parameter is given, else the first path without "{"
 * @param fillId replace "{id}" with the value of the id parameter
 * @param withQuery append the parameters other than id as "?name=value&..."
 * @param firstPath take the first path
 */
	protected String buildUrl(Hashtable<String, QueryParameter> params, String[] paths,
		boolean byId, boolean fillId, boolean withQuery, boolean firstPath, String context) throws DataException {

		// A missing id gives null, which makes the search take a path without any "{".
		QueryParameter id = params.get("id");

		// With firstPath the first path is taken as is and the search below is skipped.
		String path = firstPath ? paths[0] : null;
		for (int i = 0; byId && (path == null) && (i < paths.length); i++) {
			// The first match ends the loop: with an id the first path holding "{id}", without one
			// the first path with no placeholder at all.
			if ((id != null) ? paths[i].contains("{id}") : !paths[i].contains("{"))
				path = paths[i];
		}
		// No matching path, or neither byId nor firstPath set, means the operation is not offered
		// for this table.
		if (path == null)
			throw QueryErrors.unsupported(operation + " is not supported for " + tableName);

		if (fillId && (id != null))
			path = path.replace("{id}", id.value);

		StringBuilder url = new StringBuilder(context).append(path);
		if (withQuery) {
			// The "?" is added even when id is the only parameter, e.g. "ctx/items?".
			url.append('?');
			String separator = "";
			// A Hashtable gives no fixed order, so parameter order in the query string may vary.
			for (Map.Entry<String, QueryParameter> p : params.entrySet()) {
				if (p.getKey().equals("id"))
					continue;
				url.append(separator).append(p.getKey()).append('=')
					.append(URLEncoder.encode(p.getValue().value, StandardCharsets.UTF_8));
				separator = "&";
			}
		}
		return url.toString();
	}
}
