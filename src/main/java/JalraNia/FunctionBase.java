package JalraNia;

/**
 * A scalar function of the select list.
 */
abstract class FunctionBase {
	final String name;
	/**
	 * The java.sql.Types of the result.
	 */
	final int sqlType;
	final int minArgs;
	final int maxArgs;

	protected FunctionBase(String name, int sqlType, int minArgs, int maxArgs) {
		this.name = name;
		this.sqlType = sqlType;
		this.minArgs = minArgs;
		this.maxArgs = maxArgs;
	}

	/**
	 * The function of that name, ignoring case, or null when there is none.
	 */
	static FunctionBase lookup(String name) {
		// Every lookup gives a new instance.
		if (name.equalsIgnoreCase("SPLIT"))
			return new SplitFunction();
		if (name.equalsIgnoreCase("_ROW_NUMBER_"))
			return new RowNumberFunction();
		return null;
	}

	public abstract Object evaluate(EvaluationContext evaluationContext, Object[] args) throws Exception;

	/**
	 * A cacheable call whose arguments are all literals is evaluated once per statement.
	 */
	public boolean isCacheable() {
		// A function whose result can change between calls with the same arguments must return
		// false, or its first value is reused.
		return true;
	}

	protected void checkArguments(Object[] args) throws DataException {
		// The bounds are inclusive, so with minArgs 1 and maxArgs 2 one or two arguments pass.
		if ((args.length < minArgs) || (args.length > maxArgs))
			throw new DataException(Messages.format("Wrong number of arguments for {0}: {1}", name, args.length));
	}

	protected boolean isNull(Object value) {
		return value == null;
	}
}
