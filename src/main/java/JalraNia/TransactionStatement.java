/*
 * Parses a transaction control statement starting at the current token: it keeps that keyword and
 * the text of every following token up to the end token. Any other starting keyword throws a
 * wrapped error with code 393220. clone copies both fields through copyFrom into an instance made
 * by the private constructor.
 */
package JalraNia;

import java.util.ArrayList;

/**
 * Transaction control statement (LOCK, COMMIT, ROLLBACK, UNLOCK, BEGIN, END, TRANSACTION)
 *
 */
final class TransactionStatement extends SqlStatement {
	 
	private String keyword;
	private String[] keywords;
	
	public TransactionStatement(
		SqlParser parser,
		StatementSource ds)
	throws 
		Exception 
	{
		
		super(ds);
		
		SqlToken t = parser.current();
		// Keeps the keyword, and the words after it in keywords.
		if (t.is("LOCK") ||
				t.is("COMMIT") ||
				t.is("ROLLBACK") ||
				t.is("UNLOCK") ||
				t.is("BEGIN") ||
				t.is("END") ||
				t.is("TRANSACTION")) {
			keyword = t.text;
			ArrayList<String> words = new ArrayList<String>();
			// peek looks ahead without consuming, so the END token is not added; e.g. BEGIN WORK
			// gives keyword BEGIN and keywords [WORK].
			while (parser.peek().kind != SqlToken.Kind.END)
				words.add(parser.next().text);
			keywords = words.toArray(new String[0]);
		} else {
			throw Errors.wrap(
				ErrorBuilder.of(
					Messages.format("Unrecognized keyword: ''{0}''.", t.text)).code(393220)
				.build());
		}
	}
 
	private TransactionStatement() {
		
		super(null);
	}
	
	@Override
	public Object clone() {
	
		TransactionStatement clone =
				new TransactionStatement();
		
		clone.copyFrom(this);
		
		return clone;
	}
	
	@Override
	protected void copyFrom(SqlStatement s) {
	
		super.copyFrom(s);
		
		TransactionStatement t = (TransactionStatement)s;
		this.keyword = t.keyword;
		// The array is shared with the source statement, not copied.
		this.keywords = t.keywords;
	}
	
	@Override
	public void accept(StatementVisitor visitor)
		 throws Exception {
	
	}
}
