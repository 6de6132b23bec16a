/*
 * Query visitor that recurses into both sides of a union and, for each table query, resolves
 * column aliases, rewrites the WHERE and join conditions and rebuilds the subquery clause when its
 * alias changed. rewriteTableAlias walks nested aliases depth-first and returns a new TableAlias
 * only when a condition or nested clause changed, otherwise null, so unchanged clauses keep their
 * original objects.
 */
package JalraNia;

import java.util.List;

// subquery visitor: rewrites the conditions of table statements
// and of the aliases in their subquery clauses

class SubqueryAliasVisitor extends QueryVisitor {

	public SubqueryAliasVisitor(
		QueryVisitor upLink,
		List<Exception> exceptions
	) {
		super(
			upLink,
			exceptions);
	}
	
	@Override
	public void visit(
		SqlStatement stmt,
		Formula formula,
		ResultSink consumer
	) throws Exception {
		
		if (!(stmt instanceof QueryStatement)) {
			return;
		} else if (stmt instanceof UnionStatement) {
			// visit both sides of the union
			visit(
				((UnionStatement)stmt).getLeft(),
				formula,
				consumer);
			visit(
				((UnionStatement)stmt).getRight(),
				formula,
				consumer);
			return;
		}
		
		// Any query other than a union is cast to TableQuery; the cast throws for other query
		// types.
		TableQuery table = (TableQuery)stmt;
		
		ColumnAliasResolver resolver =
			new ColumnAliasResolver(
				this,
				this.context,
				formula,
				consumer);
		resolver.resolve(table);
		
		// One rewriter serves both conditions; its result is read right after each rewrite, before
		// the next rewrite reuses it.
		ConditionRewriter rewriter = new ConditionRewriter();
		
		Condition where = table.getWhere();
		if (where != null) {
			
			rewriter.rewrite(where);
			table.setWhere(
				rewriter.getResult());
		}
		
		where = table.getJoinCondition();
		if (where != null) {
			
			rewriter.rewrite(where);
			table.setJoinCondition(
				rewriter.getResult());
		}
		
		TableClause subqueryClause = table.getSubqueryClause();
		if ((subqueryClause != null) &&
			(subqueryClause.getAlias() != null)) {
			
			TableAlias rewrittenAlias = rewriteTableAlias(subqueryClause.getAlias());
			// A null result means nothing changed, so the original clause is kept.
			if (rewrittenAlias != null)
			
			table.setSubqueryClause(
				TableClause.copyOf(
					subqueryClause)
				.withAlias(rewrittenAlias)
				.build());
		}
	}

/** Rewrites an alias and, recursively, the aliases of its clause.
 * @param alias	alias to rewrite
 * @return the rewritten alias, or null if nothing changed
 * @throws Exception
 */
	private TableAlias rewriteTableAlias(TableAlias alias) throws Exception {
	
		if (alias == null)
			return null;
		
		boolean clauseChanged = false;
		TableClause clause = alias.getClause();
		if ((clause != null) &&
			(clause.getAlias() != null)) {
			
			// Inner aliases are rewritten first, so the rebuilt clause carries the new ones.
			TableAlias rewrittenAlias = rewriteTableAlias(clause.getAlias());
			if (rewrittenAlias != null) {
				
				clauseChanged = true;
				clause = TableClause.copyOf(clause).withAlias(rewrittenAlias).build();
			}
		}
		
		ConditionRewriter rewriter = null;
		boolean conditionChanged = false;
		if (alias.getCondition() != null) {
			rewriter = new ConditionRewriter();
			// rewrite reports whether the condition changed; getResult is read only in that case.
			conditionChanged = rewriter.rewrite(alias.getCondition());
		}
		
		// A changed condition takes precedence; the clause passed is the rebuilt one when that
		// changed too.
		if (conditionChanged)
			return new TableAlias(
				alias.getName(),
				clause,
				rewriter.getResult(),
				alias.getColumnNames(),
				alias.getFlags());
		else if (clauseChanged)  // just clause changed
			return new TableAlias(
				alias.getName(),
				clause,
				alias.getCondition(),
				alias.getColumnNames(),
				alias.getFlags());

		return null;
	}
}
