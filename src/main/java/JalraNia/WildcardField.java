package JalraNia;

/**
 * "*" in the select list: every column of the rows.
 */
class WildcardField extends SelectedField {

	/**
	 * Takes no arguments, so every instance is alike. A select that holds one makes the REST
	 * builder ask for attributes=all.
	 */
	WildcardField() {
		super(null, "*");
	}
}
