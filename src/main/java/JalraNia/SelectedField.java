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
	 * The AS label, else the function's name or the literal's text.
	 */
	String getLabel() {
		if (label != null)
			return label;
		return (formula.function != null) ? formula.function.name : formula.operand.text;
	}
}
