package JalraNia;

import java.util.ArrayList;
import java.util.List;

/**
 * A parsed SQL statement.
 */
abstract class SqlStatement {
	protected StatementSource source;

	SqlStatement(StatementSource source) {
		this.source = source;
	}

	/**
	 * Hands the statement to the visitor that executes it.
	 */
	public abstract void accept(StatementVisitor visitor) throws Exception;

	/**
	 * Copies only the source.
	 */
	protected void copyFrom(SqlStatement s) {
		source = s.source;
	}

	/**
	 * The statements this one is made of; none for a plain statement.
	 */
	List<SqlStatement> getChildren() {
		// A new list on each call, so callers may change it.
		return new ArrayList<SqlStatement>();
	}
}
