/*
 * Alias-filling pass that accepts only query statements with at least one child and hands each
 * one, with the visitor's formula and result sink, to a new AliasFiller.
 */
package JalraNia;

import java.util.List;

// fills in aliases of query statements that have children

final class AliasFormulaVisitor extends FormulaVisitor {

	public AliasFormulaVisitor(
		Formula formula,
		List<Exception> exceptions
	) {
		super(
			VisitorType.FormulaAlias,
			formula,
			exceptions);
	}
	
	@Override
	public void visit(
		SqlStatement statement,
		ResultSink consumer
	) {
		AliasFiller fillInAliases =
			new AliasFiller(
				null,
				errors);
		fillInAliases.fill(
			statement,
			formula,
			consumer);
	}

	@Override
	protected boolean accepts(SqlStatement stmt) {
	
		if (!(stmt instanceof QueryStatement))
			return false;
		
		return stmt.getChildren().size() != 0;
	}
}
