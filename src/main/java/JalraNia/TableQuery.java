/*
 * Holds one parsed single-table SELECT: its selected fields, WHERE and join conditions, and the
 * FROM clause. Each is set after construction by whoever builds the query, and each is read back
 * through a plain getter.
 */
package JalraNia;

/**
 * SELECT fields FROM table [alias] [WHERE condition].
 */
class TableQuery extends QueryStatement {
	/**
	 * Starts empty and is filled in place through getFields, as the tests do by adding a
	 * WildcardField.
	 */
	private FieldList<SelectedField> fields = new FieldList<SelectedField>();
	private Condition where;
	private Condition joinCondition;
	/**
	 * The FROM clause: the table and its alias.
	 */
	private TableClause subqueryClause;

	TableQuery(StatementSource source) {
		super(source);
	}

	FieldList<SelectedField> getFields() {
		return fields;
	}

	Condition getWhere() {
		return where;
	}

	void setWhere(Condition where) {
		this.where = where;
	}

	Condition getJoinCondition() {
		return joinCondition;
	}

	void setJoinCondition(Condition joinCondition) {
		this.joinCondition = joinCondition;
	}

	TableClause getSubqueryClause() {
		return subqueryClause;
	}

	void setSubqueryClause(TableClause subqueryClause) {
		this.subqueryClause = subqueryClause;
	}
}
