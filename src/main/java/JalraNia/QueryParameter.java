package JalraNia;

/**
 * A parameter sent to the server: its name, value, operator and column.
 * <br>It also carries a request to a query builder: the operation, the table, the selection and
 * the base URL, and gets back the JSON path of the response's rows.
 */
class QueryParameter {
	final String name;
	final String value;
	final Operator operator;
	final ColumnInfo column;

	/**
	 * Request fields, set by the caller before a query builder's prepare reads them.
	 */
	Operation operation;
	TableInfo info;
	TableQuery selection;
	String baseUrl;
	/**
	 * Written by the builder's prepare and read back to find the rows in the response.
	 */
	private String path;

	QueryParameter(String name, String value, Operator operator, ColumnInfo column) {
		this.name = name;
		this.value = value;
		this.operator = operator;
		this.column = column;
	}

	TableInfo getInfo() {
		return info;
	}

	String getPath() {
		return path;
	}

	void setPath(String path) {
		this.path = path;
	}
}
