package JalraNia;

import java.util.List;

/**
 * Visits a parsed query before it runs; what goes wrong is added to errors.
 */
abstract class QueryVisitor {
	/**
	 * The visitor of the enclosing query; the statement passes null at the top.
	 */
	protected final QueryVisitor upLink;
	/**
	 * Shared with nested visitors, so every failure gathers in one list.
	 */
	protected final List<Exception> errors;
	/**
	 * The qualifier that the columns of the visited query carry; null lets the resolver take the
	 * query's FROM alias, else its table name.
	 */
	protected String context;

	QueryVisitor(QueryVisitor upLink, List<Exception> errors) {
		this.upLink = upLink;
		this.errors = errors;
	}

	public abstract void visit(SqlStatement stmt, Formula formula, ResultSink sink) throws Exception;
}
