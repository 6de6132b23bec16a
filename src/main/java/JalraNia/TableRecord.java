/*
 * Reads a versioned table record in fixed order, metadata then block info then the raw block
 * bytes, between beginVersionedRecord and endVersionedRecord.
 */
package JalraNia;

class TableRecord
{
		public TableMetadata Metadata = new TableMetadata();

		public DataBlockInfo DataBlock = new DataBlockInfo();

		//the Datablock, as an array of bytes
		public byte[] RawDataBlock = SharedConstants.DEFAULT_BYTES;

		public void readFrom(RecordReader reader, int ir_version)
		{
			reader.beginVersionedRecord(ir_version);
			Metadata.read(reader);
			DataBlock.read(reader);
			RawDataBlock = reader.readBytes();
			reader.endVersionedRecord();
		}
}
