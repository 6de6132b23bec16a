/*
 * Row-returning statements dispatch to a visitor's visitQuery; subclasses pass their source
 * upward.
 */
package JalraNia;

/**
 * A statement that returns rows.
 */
abstract class QueryStatement extends SqlStatement {

	QueryStatement(StatementSource source) {
		super(source);
	}

	@Override
	public void accept(StatementVisitor visitor) throws Exception {
		visitor.visitQuery(this);
	}
}
