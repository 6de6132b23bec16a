package JalraNia;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Reads records from a data input stream. A record frame is an int length, then that many bytes; a
 * versioned frame is an int version, then a record frame. Ints are big-endian, byte arrays are an
 * int length and the bytes. IO failures are thrown as UncheckedIOException.
 */
class RecordReader
{
	private DataInputStream in;
	// Bytes read so far, and the position where the open frame ends.
	private long position = 0;
	private long end = 0;

	public RecordReader(DataInputStream in)
	{
		this.in = in;
	}

	public void beginRecord()
	{
		int length = readInt();
		// end is absolute, e.g. position 8 and length 20 give end 28.
		end = position + length;
	}

	// Skips what was not read of the frame, so a frame may hold more than its reader knows.
	public void endRecord()
	{
		try
		{
			// Skips the unread rest of the frame; a stream that ends first throws EOFException,
			// and a negative count skips nothing.
			in.skipNBytes(end - position);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
		// After the skip the stream stands at end, so the count is set to match.
		position = end;
	}

	public void beginVersionedRecord(int version)
	{
		int written = readInt();
		// The version is checked before the length is read, so a mismatch leaves the length
		// unread.
		if (written != version)
			throw new UncheckedIOException(new IOException("Record version " + written + ", expected " + version + "."));
		beginRecord();
	}

	public void endVersionedRecord()
	{
		endRecord();
	}

	public int readInt()
	{
		try
		{
			int value = in.readInt();
			// Every read adds its bytes to position, which endRecord needs to know how much is
			// left.
			position += 4;
			return value;
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public byte[] readBytes()
	{
		// The length prefix is counted by readInt; a negative length throws
		// NegativeArraySizeException, zero gives an empty array.
		byte[] bytes = new byte[readInt()];
		try
		{
			in.readFully(bytes);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
		position += bytes.length;
		return bytes;
	}
}
