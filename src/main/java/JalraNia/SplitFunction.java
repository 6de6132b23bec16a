package JalraNia;

import java.sql.Types;

/**
 * Returns one field of a string split at a separator character.
 * <br>Syntax: {@code SPLIT(data, separator, field)}
 * <br>Negative field numbers count from the end.
 */
public class SplitFunction extends FunctionBase {

	public SplitFunction() {
		
			 // The last two arguments give a minimum and maximum of 3 arguments.
			 super("SPLIT",Types.VARCHAR,3	,3);
	}

	@Override
	public Object evaluate(EvaluationContext evaluationContext, Object[] args) throws Exception {
		
		checkArguments(args);
		if (isNull(args[0]) ||
			isNull(args[1]) ||
			isNull(args[2]))
			return null;
		
		String data = ValueConverter.toText(args[0], null);
		String delimiter = ValueConverter.toText(args[1], null);
		// Only the first character of the separator is used, so "ab" splits at 'a'.
		if (ConfigUtils.isEmpty(delimiter))
			return null;
		int index = ValueConverter.toInt(args[2], 1);
	
		String[] parts = ConfigUtils.split(data, delimiter.charAt(0));
		// Field 1 is the first field. A negative field counts from the end, so with 3 parts, -1
		// maps to index 2.
		if (index < 0)
			index += parts.length;
		else
			index--;
		// Field 0 and fields out of range return null instead of throwing.
		if ((index < 0) ||
			(index >= parts.length))
			return null;
		
		return parts[index];
	}
}
