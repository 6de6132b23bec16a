package JalraNia;

import java.util.List;

/**
 * Visits the statements it accepts, for the formula given (null: the whole statement).
 */
abstract class FormulaVisitor {
	protected final VisitorType type;
	protected final Formula formula;
	protected final List<Exception> errors;

	/**
	 * Failures are gathered in the caller's errors list instead of thrown.
	 */
	FormulaVisitor(VisitorType type, Formula formula, List<Exception> errors) {
		this.type = type;
		this.formula = formula;
		this.errors = errors;
	}

	public abstract void visit(SqlStatement stmt, ResultSink sink);

	protected abstract boolean accepts(SqlStatement stmt);

	/**
	 * Visits the statement when it is one this visitor accepts.
	 */
	void apply(SqlStatement stmt, ResultSink sink) {
		// A statement that is not accepted is skipped with nothing added to errors.
		if (accepts(stmt))
			visit(stmt, sink);
	}
}
