/*
 * Reads two ints from a record: message id, then sequence.
 */
package JalraNia;

class MessageHeader
{
	public int MessageId = 0;
	public int Sequence = 0;

	public void read(RecordReader reader)
	{
		MessageId = reader.readInt();
		Sequence = reader.readInt();
	}
}
