package JalraNia;

/**
 * Strips the FROM alias (or the table name) as a qualifier from the columns of a query's select
 * list, and hands each position's label to the sink.
 */
final class ColumnAliasResolver {
	private final QueryVisitor visitor;
	private final String context;
	private final Formula formula;
	private final ResultSink sink;

	ColumnAliasResolver(QueryVisitor visitor, String context, Formula formula, ResultSink sink) {
		this.visitor = visitor;
		this.context = context;
		this.formula = formula;
		this.sink = sink;
	}

	void resolve(TableQuery query) {
		TableClause from = query.getSubqueryClause();
		// A context given by the caller takes the place of the FROM alias or table name.
		String qualifier = context;
		if (qualifier == null)
			qualifier = (from.getAlias() != null) ? from.getAlias().getName() : from.table;
		int index = 0;
		for (SelectedField field : query.getFields()) {
			if (field.formula != null)
				strip(field.formula, qualifier);
			// Labels go out in select-list order from index 0, even when stripping reported an
			// error.
			sink.label(index++, field.getLabel());
		}
		// a formula given apart from the select list reads the same table
		if (formula != null)
			strip(formula, qualifier);
	}

	private void strip(Formula f, String qualifier) {
		if (f.function != null) {
			for (Formula argument : f.arguments)
				strip(argument, qualifier);
			return;
		}
		int dot = f.operand.isColumn ? f.operand.text.indexOf('.') : -1;
		// Unqualified columns and literals are left alone.
		if (dot < 0)
			return;
		// The match ignores case, so "T.id" under FROM t becomes "id".
		if (ConfigUtils.matchesName(qualifier, f.operand.text.substring(0, dot)))
			f.operand.text = f.operand.text.substring(dot + 1);
		else
			visitor.errors.add(new DataException(Messages.format("Unknown table alias in {0}", f.operand.text)));
	}
}
