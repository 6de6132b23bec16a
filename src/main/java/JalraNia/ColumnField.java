package JalraNia;

/**
 * A column of the select list.
 */
class ColumnField extends SelectedField {

	ColumnField(Formula formula, String label) {
		super(formula, label);
	}

	@Override
	String getName() {
		// The name is the operand's, so formula must be a plain column, not a function call.
		return formula.operand.getName();
	}
}
