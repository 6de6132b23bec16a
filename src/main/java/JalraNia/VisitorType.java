/*
 * Kinds of visitor; FormulaAlias is the only one.
 */
package JalraNia;

enum VisitorType {
	FormulaAlias
}
