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
		
		// Statements that are not queries are left alone, and both sides of a union are visited
		// recursively.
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
		
		// Any query that is not a union is cast to TableQuery and fails if it is a different type.
		TableQuery table = (TableQuery)stmt;
		
		ColumnAliasResolver colHandler =
			new ColumnAliasResolver(
				this,
				this.context,
				formula,
				consumer);
		colHandler.resolve(table);
		
		// One rewriter is reused for the WHERE and join conditions, and its result is read right
		// after each rewrite.
		ConditionRewriter rv = new ConditionRewriter();
		
		Condition where = table.getWhere();
		if (where != null) {
			
			rv.rewrite(where);
			table.setWhere(
				(Condition) rv.getResult());
		}
		
		where = table.getJoinCondition();
		if (where != null) {
			
			rv.rewrite(where);
			table.setJoinCondition(
				(Condition) rv.getResult());
		}
		
		TableClause subquery_clause = table.getSubqueryClause();
		if ((subquery_clause != null) &&
			(subquery_clause.getAlias() != null)) {
			
			TableAlias aliasRv = rewriteTableAlias(subquery_clause.getAlias());
			// When nothing changed, the subquery clause is left as it is.
			if (aliasRv != null)
			
			table.setSubqueryClause(
				TableClause.copyOf(
					subquery_clause)
				.withAlias(aliasRv)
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
		
		boolean modifying = false;
		TableClause clause = alias.getClause();
		if ((clause != null) &&
			(clause.getAlias() != null)) {
			
			TableAlias subquery_link = rewriteTableAlias(clause.getAlias());
			if (subquery_link != null) {
				
				modifying = true;
				// The nested clause is rebuilt with the rewritten alias, and the original stays
				// unchanged.
				clause = TableClause.copyOf(clause).withAlias(subquery_link).build();
			}
		}
		
		ConditionRewriter rewriter = null;
		boolean rewrite = false;
		if (alias.getCondition() != null) {
			rewriter = new ConditionRewriter();
			rewrite = rewriter.rewrite(alias.getCondition());
		}
		
		// A new alias is built only if the condition or the nested clause changed, and null means
		// keep the original.
		if (rewrite)
			return new TableAlias(
				alias.getName(),
				clause,
				(Condition) rewriter.getResult(),
				alias.getColumnNames(),
				alias.getFlags());
		else if (modifying)  // just clause changed
			return new TableAlias(
				alias.getName(),
				clause,
				alias.getCondition(),
				alias.getColumnNames(),
				alias.getFlags());

		return null;
	}
}
