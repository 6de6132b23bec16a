/*
 * Holds a FROM item's alias name along with its clause, condition, column names and flags, all
 * fixed at construction. The list is stored as given. SqlParser sets only the name and passes null
 * and 0 for the rest.
 */
package JalraNia;

import java.util.List;

/**
 * The alias of a FROM item, with the clause it names and its condition.
 */
class TableAlias {
	private final String name;
	private final TableClause clause;
	private final Condition condition;
	private final List<String> columnNames;
	private final int flags;

	TableAlias(String name, TableClause clause, Condition condition, List<String> columnNames, int flags) {
		this.name = name;
		this.clause = clause;
		this.condition = condition;
		this.columnNames = columnNames;
		this.flags = flags;
	}

	String getName() {
		return name;
	}

	TableClause getClause() {
		return clause;
	}

	Condition getCondition() {
		return condition;
	}

	List<String> getColumnNames() {
		return columnNames;
	}

	int getFlags() {
		return flags;
	}
}
