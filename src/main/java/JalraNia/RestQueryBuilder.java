/*
 * Builds REST request URLs from a parsed query. SELECT gets attributes, show_legacy_id and
 * items_per_page parameters and a GET URL; other operations map to POST, PUT or DELETE and reuse
 * the parameters gathered so far. addFilter turns date, id and filterable-equality conditions into
 * request parameters and keeps the rest as pending filters for later evaluation, while
 * collectAttributes and appendAttributeNames build the comma-separated attribute list.
 */
package JalraNia;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Creates query for REST connector
 * <br>This is the {@link QueryBuilderBase} variant for REST connections.
 * <br>The {@link #buildQuery()} function builds the request URI.
 */
public class RestQueryBuilder extends QueryBuilderBase {

	/**
	 * Attribute names are the keys, so duplicate names collapse into one; the values are empty
	 * strings.
	 */
	private Hashtable selectedAttributes = new Hashtable();
	private StringBuilder attributeList = new StringBuilder();
	/**
	 * Sent as items_per_page; setPageSize replaces it.
	 */
	private int pageSize = 200;
	/**
	 * Set when an id filter becomes a request parameter; read through isIdFilterApplied.
	 */
	private boolean idFilterApplied = false;

	@Override
	public String buildQuery() throws DataException {
		
		// Non-select operations pass the option values for their HTTP method and a different set
		// of flags to buildUrl than the select path.
		if (operation == Operation.SELECT)
			return buildSelectQuery();
		else
			return buildUrl(
					parameters, 
					splitOptionValues(httpMethod(operation)),
					false,
					true,
					false,
					true,
					queryContext);
	}

	private String httpMethod(Operation mode) throws DataException  {
		
		switch(mode) {
			case SELECT:    return "GET";
			case INSERT:  return "POST";
			case UPDATE:  return "PUT";
			case DELETE: return "DELETE";
			// Any operation other than the four listed throws.
			default: throw QueryErrors.unsupported("Operation not supported!");
		}
	}

	@Override
	public void prepare(QueryParameter request) throws DataException {

		super.prepare(request);
		
		// a configured insert name selects the "/json/..." path
		String insertName = request.getInfo().getOption("other:insertName");
		if (!ConfigUtils.isEmpty(insertName))
			request.setPath("/json/" + insertName);
	}

	@Override
	public boolean addFilter(Operator operator,
		Operand leftOperand, Operand rightOperand, boolean contentBlock, FilterExpression filter) throws DataException {
		
		boolean passThrough = false;
		
		ColumnInfo column = leftOperand.getColumn();

		// Date filters on =, > or >= become one updated_or_created_since parameter; an empty
		// pending filter is queued and false is returned.
		if (ConfigUtils.toBoolean(
				column.getOption("other:dateFilter"),
				false)
			&& ((operator == Operator.EQUAL) ||
				(operator == Operator.BIGGER) ||
				(operator == Operator.BIGGER_EQUAL)))
		{
			putDateFilter(operator, rightOperand);
			
			pendingFilters.add(new PendingFilter(
				FilterExpressions.EMPTY,
				ClausePosition.Where));

			return false;
		} else if (ConfigUtils.isEqual(
				column.getOption("other:internalname"),
				"id")) 
		{
			parameters.put(
				leftOperand.getName(),
				new QueryParameter(
					leftOperand.text, 
					rightOperand.text, 
					operator, 
					column));
			idFilterApplied = true;
			passThrough = true;
			
			return passThrough;

		} else if ((operator == Operator.EQUAL) &&
			(ConfigUtils.toBoolean(
				column.getOption("other:filterable"),
				false))) {
			
			// Pseudo columns are keyed by internal name, others by filter name; slashes in the
			// operand text become underscores, e.g. a/b becomes a_b.
			String fieldName = ConfigUtils.toBoolean(
				column.getOption("IsPseudoColumn"),
				false) ?
					column.getOption("other:internalname") :
					column.getOption("other:filtername");
				parameters.put(
					fieldName,
					new QueryParameter(
						leftOperand.text.replaceAll("/","_"), 
						rightOperand.text, 
						operator, 
						column));
			passThrough = true;
		}

		if (!passThrough)    // keep filter for later evaluation
			pendingFilters.add(new PendingFilter(
				filter,
				ClausePosition.Where));
		
		return passThrough;		
	}

	private void putDateFilter(Operator operator, Operand rightOperand) throws DataException {
		// The parameter has no column, since it is not tied to the filtered column.
		parameters.put(
			"updated_or_created_since",
			new QueryParameter(
				"updated_or_created_since",
				formatDate(rightOperand.text),
				operator,
				null));
	}
	
/**
 * Formats a date value as yyyy-MM-dd'T'HH:mm:sszzz.
 */
	private String formatDate(String dateValue) throws DataException {
			
		return DateValue.parse(
			dateValue,
			false, true).format("yyyy-MM-dd'T'HH:mm:sszzz");
	}
 
/**
 * Build standard select query
 * @return the select query
 * @throws DataException
 */
	private String buildSelectQuery() throws DataException {
	
			// The GET option values are read before the parameters are added; every select URL
			// uses them.
			String[] options = splitOptionValues("GET");
				
			// TaxRates requests a fixed attribute list instead of one built from the selected
			// columns.
			if (ConfigUtils.isEqual(
				tableName,
				"TaxRates")) {
				parameters.put(
					"attributes",
					new QueryParameter(
						"attributes",
						"created_at,is_combined_rate,name,editable,percentages,"
						+ "retailer,component_tax_rates,deletable,updated_at,"
						+ "agency,is_visible,percentage,date",
						Operator.EQUAL,
						null));
			} else {
				collectAttributes();
				parameters.put(
					"attributes",
					new QueryParameter(
						"attributes", 
						attributeList.toString(),
						Operator.EQUAL,
						null));
			}
			
			parameters.put(
				"show_legacy_id",
				new QueryParameter(
					"show_legacy_id",
					"true",
					Operator.EQUAL,
					null));
	
			parameters.put(
				"items_per_page", 
				new QueryParameter(
					"items_per_page",
					"" + pageSize, 
					Operator.EQUAL,
					null));
			
			return buildUrl(
					parameters, 
					options,
					true,
					true,
					true,
					false,
					queryContext);
	}

/**
 * Collects the attribute names of the selected fields.
 * <br>Uses "all" when every column is selected or the list grows too long.
 * @throws DataException
 */	
	private void collectAttributes() throws DataException {
		
		FieldList<SelectedField> selected = selection.getFields();
		// When every column is covered, the list is just all and the per-field names are skipped.
		boolean all = allAttributesCovered(selected);
		
		if (all) {
			attributeList.append("all");
			return;
		}

		for (SelectedField field : selected) {
			
			String fieldName = field.getName();
			if (field instanceof WildcardField) {
	
				// A wildcard adds all as one key next to any named attributes.
				selectedAttributes.put("all", "");
			} else if (field instanceof ColumnField) {
				ColumnInfo column = metadata.getColumn(fieldName);
				
				if (ConfigUtils.toBoolean(
					column.getOption("other:isPseudoColumn"),
					false) || ConfigUtils.toBoolean(
						column.getOption("other:mirror"),
						false)) {
					// pseudo and mirror columns are not requested
					continue;
				}
					
				// A table-level attributeName takes precedence, then the column's attributeName,
				// then its internal name.
				String attributeName = tableInfo.getOption("other:attributeName");

				if (ConfigUtils.isEmpty(attributeName))
					attributeName = column.getOption("other:attributeName");
				
				if (ConfigUtils.isEmpty(attributeName)) {
					attributeName
						= column.getOption("other:internalname");
				}
				
				selectedAttributes.put( 
					attributeName,
					"");
			}
		}
		
		appendAttributeNames();
		
		// Lists longer than 1700 characters are replaced by all.
		if (attributeList.length() > 1700) {  // request for all fields
			attributeList.delete(0, attributeList.length());
			attributeList.append("all");
		}
	}

/**
 * Writes the collected attribute names into attributeList
 * separated by ","; falls back to the first column that is
 * neither a pseudo nor a mirror column.
 * @throws DataException 
 */
	private void appendAttributeNames() throws DataException {
	
		Enumeration requestedFields = ConfigUtils.keys(
			selectedAttributes);
		
		while (requestedFields.hasMoreElements()) {
			
			String attributeName = (String)requestedFields.nextElement();
				// Only the first name gets no leading comma, e.g. a and b give a,b.
				attributeList.append(attributeList.length() == 0 ? 
					"" : ",")
				.append(attributeName);
		}
		
		// Reached when no named column was kept, e.g. only pseudo or mirror columns were selected;
		// the first other column counting from index 0 is requested instead.
		if (attributeList.length() == 0) {
			int counter = 0;
			ColumnInfo attribute = metadata.getColumn(counter);
			while (ConfigUtils.toBoolean(
				attribute.getOption("other:isPseudoColumn"),
				false) || ConfigUtils.toBoolean(
					attribute.getOption("other:mirror"),
					false)) {
				// take first actual field as fallback
				counter++;
				attribute = metadata.getColumn(counter);
			}
			String attributeName = ConfigUtils.firstNonEmpty(
				tableInfo.getOption("other:attributeName"), 
				ConfigUtils.firstNonEmpty(
						attribute.getOption("other:attributeName"),
						attribute.getOption("other:internalname")));
			
			attributeList.append(attributeName);
		}
	}

/**
 * Determines whether every column of the table is selected by the query.
 * <br>Pseudo and mirror columns count as selected.
 * @param fields the selected fields of the query
 * @return true if all fields are selected
 * @throws DataException 
 */
	private boolean allAttributesCovered(FieldList<SelectedField> fields) throws DataException {
		
		boolean allSelected = true;
		
		// With no columns in the metadata the result is true; with no selected fields the inner
		// loop never runs, so any column, even a pseudo one, makes it false.
		for (ColumnInfo field : metadata.getColumns()) {
			
			boolean selected = false;
			for (SelectedField requestedField : fields) {
				
				if (ConfigUtils.toBoolean(
					field.getOption("other:isPseudoColumn"),
					false) || ConfigUtils.toBoolean(
						field.getOption("other:mirror"),
						false)) {
					selected = true;
					continue;
				}
				
				if (ConfigUtils.isEqual(
					field.getName(), 
					requestedField.getName())) {
					selected = true;
					break;
				}
			}
		
			allSelected = selected;
			// Stops at the first column that is not covered.
			if (!allSelected)
				return allSelected;
		}
		
		return allSelected;
	}

	private String[] splitOptionValues(String method) {
	
		// Reads the other:<method> table option and splits it at semicolons, e.g. a;b gives [a,
		// b]; without a semicolon the whole value is the only element.
		String operationOptions = tableInfo.getOption(
				"other:" + method);
		return ConfigUtils.contains(
				operationOptions,
				";",
				false) ?
						ConfigUtils.tokenize(
							operationOptions,
							";") :
						new String[]{operationOptions};
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
	
	public boolean isIdFilterApplied()
	
			{ return idFilterApplied; }
}
