/*
 * Registers _ROW_NUMBER_ as an integer function with argument bounds 0 and 1; evaluate returns -1
 * and results are never cached.
 */
package JalraNia;

import java.sql.Types;

public class RowNumberFunction extends FunctionBase {

	public RowNumberFunction()
		{ super("_ROW_NUMBER_",Types.INTEGER,0,1); }

	@Override
	public Object evaluate(
		EvaluationContext evaluationContext,
		Object[] arguments) 
		throws Exception 
	{
		return -1;
	}
	
	@Override
	public boolean isCacheable()

		{ return false; }		
}
