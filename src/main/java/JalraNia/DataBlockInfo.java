package JalraNia;

class DataBlockInfo
{
	// The rows of the table that the data block holds.
	public int FirstRow = 0;
	public int RowCount = 0;

	public void read(RecordReader reader)
	{
		// The first row is read before the row count; the record order is fixed.
		FirstRow = reader.readInt();
		RowCount = reader.readInt();
	}
}
