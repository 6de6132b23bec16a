package JalraNia;

import java.util.ArrayList;
import java.util.List;

/**
 * Labels the columns of a UNION with the labels of its left query.
 */
final class AliasFiller extends QueryVisitor {

	AliasFiller(QueryVisitor upLink, List<Exception> errors) {
		super(upLink, errors);
	}

	@Override
	public void visit(SqlStatement stmt, Formula formula, ResultSink sink) {
		fill(stmt, formula, sink);
	}

	/**
	 * Gives every query of the union the labels of the leftmost one and hands them to the sink.
	 * The labels come from the queries, so formula is not read.
	 */
	void fill(SqlStatement stmt, Formula formula, ResultSink sink) {
		List<String> labels = new ArrayList<String>();
		// The labels come from the leftmost query, so (a UNION b) UNION c takes the labels of a.
		for (SelectedField field : leftmost(stmt).getFields())
			labels.add(field.getLabel());
		label(stmt, labels);
		// The sink gets the labels even when a column count mismatch was recorded.
		for (int i = 0; i < labels.size(); i++)
			sink.label(i, labels.get(i));
	}

	private static TableQuery leftmost(SqlStatement stmt) {
		return (stmt instanceof UnionStatement) ? leftmost(((UnionStatement) stmt).getLeft()) : (TableQuery) stmt;
	}

	private void label(SqlStatement stmt, List<String> labels) {
		if (stmt instanceof UnionStatement) {
			label(((UnionStatement) stmt).getLeft(), labels);
			label(((UnionStatement) stmt).getRight(), labels);
			return;
		}
		FieldList<SelectedField> fields = ((TableQuery) stmt).getFields();
		// A query whose column count differs is reported in errors and left unlabelled, while the
		// other queries are still labelled.
		if (fields.size() != labels.size()) {
			errors.add(new DataException(Messages.format("The queries of a UNION give {0} and {1} columns", labels.size(), fields.size())));
			return;
		}
		for (int i = 0; i < labels.size(); i++)
			fields.get(i).label = labels.get(i);
	}
}
