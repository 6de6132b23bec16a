/*
 * Reads a message record in fixed order, version then header then body, between beginRecord and
 * endRecord.
 */
package JalraNia;

class RecordMessage
{
	public int version = 0;
	public MessageHeader Header = new MessageHeader();
	public MessageBody Body = new MessageBody(0x31);

	public void readFrom(RecordReader reader)
	{
		reader.beginRecord();
			// read the version number
			version = reader.readInt();
		
			Header.read(reader);
			Body.read(reader);
			reader.endRecord();
	}
}
