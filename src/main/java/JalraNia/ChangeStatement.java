package JalraNia;

import java.util.ArrayList;
import java.util.List;

/**
 * INSERT INTO t (c, ...) VALUES (v, ...), UPDATE t SET c = v, ... WHERE id = v, or DELETE FROM t
 * WHERE id = v.
 */
class ChangeStatement extends SqlStatement {
	final Operation operation;
	final String table;
	/**
	 * The columns given values, paired by position with values; empty for DELETE.
	 */
	final List<String> columns = new ArrayList<String>();
	/**
	 * Values pair by index with columns.
	 */
	final List<Operand> values = new ArrayList<Operand>();
	Condition where;

	ChangeStatement(StatementSource source, Operation operation, String table) {
		super(source);
		this.operation = operation;
		this.table = table;
	}

	@Override
	public void accept(StatementVisitor visitor) throws Exception {
		// The visitor's visitChange handles inserts, updates and deletes alike.
		visitor.visitChange(this);
	}
}
