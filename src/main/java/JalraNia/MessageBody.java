package JalraNia;

class MessageBody
{
	// The kind of body; it is not read from the record.
	public int TypeCode;
	/**
	 * Stays the default until read() replaces it.
	 */
	public byte[] Data = SharedConstants.DEFAULT_BYTES;

	public MessageBody(int typeCode)
	{
		TypeCode = typeCode;
	}

	public void read(RecordReader reader)
	{
		// The bytes are length-prefixed; the type code is not part of them.
		Data = reader.readBytes();
	}
}
