/*
 * Pairs two query statements under UNION, with a flag for ALL. getChildren returns a fresh list of
 * both sides, left before right, so any walker over children sees the left query first.
 */
package JalraNia;

import java.util.ArrayList;
import java.util.List;

/**
 * left UNION [ALL] right; the result columns carry the left query's labels.
 */
class UnionStatement extends QueryStatement {
	private final QueryStatement left;
	private final QueryStatement right;
	final boolean all;

	UnionStatement(StatementSource source, QueryStatement left, QueryStatement right, boolean all) {
		super(source);
		this.left = left;
		this.right = right;
		this.all = all;
	}

	QueryStatement getLeft() {
		return left;
	}

	QueryStatement getRight() {
		return right;
	}

	@Override
	List<SqlStatement> getChildren() {
		List<SqlStatement> children = new ArrayList<SqlStatement>();
		children.add(left);
		children.add(right);
		return children;
	}
}
