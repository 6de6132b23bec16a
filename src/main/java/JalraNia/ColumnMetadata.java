package JalraNia;

import java.util.ArrayList;
import java.util.List;

/**
 * The columns of a table. The catalog defines none, so a column is known by its name alone.
 */
class ColumnMetadata {
	private final List<ColumnInfo> columns = new ArrayList<ColumnInfo>();

	List<ColumnInfo> getColumns() {
		return columns;
	}

	ColumnInfo getColumn(int index) {
		return columns.get(index);
	}

	/**
	 * The column of that name, its name on the server being the same.
	 */
	ColumnInfo getColumn(String name) {
		// Each call builds a new ColumnInfo that is not added to the list, so getColumns never
		// holds it.
		ColumnInfo column = new ColumnInfo(name);
		column.setOption("other:internalname", name);
		return column;
	}
}
