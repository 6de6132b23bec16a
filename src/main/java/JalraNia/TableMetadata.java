package JalraNia;

import java.nio.charset.StandardCharsets;

class TableMetadata
{
	public String Name = "";
	public int ColumnCount = 0;

	// The name is read as UTF-8 bytes.
	public void read(RecordReader reader)
	{
		Name = new String(reader.readBytes(), StandardCharsets.UTF_8);
		// The count follows the name in the record, so these reads keep this order.
		ColumnCount = reader.readInt();
	}
}
