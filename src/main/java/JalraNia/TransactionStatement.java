package JalraNia;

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
		// Only checks the keyword, and keyword and keywords stay null.
		if (t.is("LOCK") ||
				t.is("COMMIT") ||
				t.is("ROLLBACK") ||
				t.is("UNLOCK") ||
				t.is("BEGIN") ||
				t.is("END") ||
				t.is("TRANSACTION")) {
		} else {
			// The {0} placeholder in this message is not filled with the token.
			throw Errors.wrap(
				ErrorBuilder.of(
					"Unrecognized keyword: '{0}'.").code(393220)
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
		
		// copyFrom shares the keywords array with the original rather than copying it.
		clone.copyFrom(this);
		
		return clone;
	}
	
	@Override
	protected void copyFrom(SqlStatement s) {
	
		super.copyFrom(s);
		
		TransactionStatement t = (TransactionStatement)s;
		this.keyword = t.keyword;
		this.keywords = t.keywords;
	}
	
	@Override
	public void accept(StatementVisitor visitor)
		 throws Exception {
	
	}
}
