package JalraNia;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A comparison "column op value", or the AND of several comparisons.
 */
class Condition implements FilterExpression {
	Operand left;
	Operator operator;
	Operand right;
	/**
	 * The AND-ed comparisons, or null when this is a comparison itself.
	 */
	List<Condition> terms;

	Condition(Operand left, Operator operator, Operand right) {
		this.left = left;
		this.operator = operator;
		this.right = right;
	}

	Condition(List<Condition> terms) {
		this.terms = terms;
	}

	/**
	 * The comparisons of this condition, in the order written.
	 */
	List<Condition> comparisons() {
		if (terms == null)
			return List.of(this);
		List<Condition> all = new ArrayList<Condition>();
		for (Condition c : terms)
			all.addAll(c.comparisons());
		return all;
	}

	/**
	 * A row passes when every comparison holds; a missing column value never matches. Two numbers
	 * compare by value, anything else as text.
	 */
	@Override
	public boolean matches(Map<String, String> row) {
		// An empty term list passes every row.
		if (terms != null) {
			for (Condition c : terms) {
				if (!c.matches(row))
					return false;
			}
			return true;
		}
		String value = row.get(left.getName());
		// A null right side fails the row too, whatever the operator.
		if ((value == null) || (right.text == null))
			return false;
		int cmp;
		try {
			// Numbers compare by value, so "10" is greater than "9", though as text it is less.
			cmp = new BigDecimal(value).compareTo(new BigDecimal(right.text));
		} catch (NumberFormatException e) {
			// When either side is not a number, both compare as text, with case counting.
			cmp = value.compareTo(right.text);
		}
		return operator.test(cmp);
	}
}
