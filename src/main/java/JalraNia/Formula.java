package JalraNia;

import java.util.List;

/**
 * A select-list expression: a column, a literal, a parameter, or a function call.
 */
class Formula {
	/**
	 * The column, literal or parameter; null for a function call.
	 */
	final Operand operand;
	final FunctionBase function;
	final List<Formula> arguments;
	private boolean cached = false;
	private Object cachedValue;

	Formula(Operand operand) {
		this.operand = operand;
		this.function = null;
		this.arguments = null;
	}

	Formula(FunctionBase function, List<Formula> arguments) {
		this.operand = null;
		this.function = function;
		this.arguments = arguments;
	}

	boolean isLiteral() {
		// A parameter has a nonzero parameterIndex, so it never counts as a literal.
		return (operand != null) && !operand.isColumn && (operand.parameterIndex == 0);
	}

	/**
	 * The value on the context's row. A cacheable call whose arguments are all literals keeps its
	 * first result.
	 */
	Object evaluate(EvaluationContext context) throws Exception {
		if (operand != null)
			return operand.isColumn ? context.row.get(operand.getName()) : operand.text;
		// The cache belongs to this Formula, so a cached call returns its first value on every
		// later row.
		if (cached)
			return cachedValue;
		Object[] args = new Object[arguments.size()];
		boolean literals = true;
		for (int i = 0; i < args.length; i++) {
			args[i] = arguments.get(i).evaluate(context);
			// One column, parameter or nested call among the arguments keeps the result uncached.
			literals = literals && arguments.get(i).isLiteral();
		}
		Object value = function.evaluate(context, args);
		if (literals && function.isCacheable()) {
			cached = true;
			cachedValue = value;
		}
		return value;
	}
}
