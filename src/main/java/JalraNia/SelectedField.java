package JalraNia;

/**
 * An item of the select list with its result label.
 */
class SelectedField {
	final Formula formula;
	/**
	 * The label given with AS, or null.
	 */
	String label;

	SelectedField(Formula formula, String label) {
		this.formula = formula;
		this.label = label;
	}

	String getName() {
		return getLabel();
	}

	/**
	 * The AS label, else the function's name, the literal's text or ?n for the n-th parameter.
	 */
	String getLabel() {
		if (label != null)
			return label;
		if (formula.function != null)
			return formula.function.name;
		// Parameters count from 1 and 0 means none, so the second "?" is labelled "?2".
		return (formula.operand.parameterIndex > 0) ? "?" + formula.operand.parameterIndex : formula.operand.text;
	}
}
