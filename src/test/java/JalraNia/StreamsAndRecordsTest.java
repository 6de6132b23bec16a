/*
 * Tests the byte streams and record readers in this package. Bytes written through
 * EncodingOutputStream must read back unchanged through ByteReaderStream over a BitReader, and a
 * closed EncodingOutputStream must refuse further writes. The framed records are built from
 * big-endian ints with DataOutputStream and parsed through RecordReader, so a test controls every
 * length and unknown field.
 */
package JalraNia;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.junit.jupiter.api.Test;

class StreamsAndRecordsTest {

	@Test
	void encodedBytesReadBackAndTheListenerHearsEachRefill() throws IOException {
		byte[] data = new byte[10000];
		for (int i = 0; i < data.length; i++)
			data[i] = (byte) (i * 31);
		ByteArrayOutputStream written = new ByteArrayOutputStream();
		EncodingOutputStream out = new EncodingOutputStream(written);
		// A flush between the two halves checks that decoding still matches across a flush.
		out.write(data, 0, 5000);
		out.flush();
		out.write(data, 5000, 5000);
		out.close();

		int[] refills = {0};
		// The count sits in an array so that the lambda, which can capture only effectively final
		// locals, can increment it.
		ByteReaderStream in = new ByteReaderStream(new BitReader(new ByteArrayInputStream(written.toByteArray())), () -> refills[0]++);
		ByteArrayOutputStream back = new ByteArrayOutputStream();
		for (int b; (b = in.read()) != -1;)
			back.write(b);
		assertArrayEquals(data, back.toByteArray());
		// Two fills of the 8192-byte buffer, and the try at the end of the stream.
		assertEquals(3, refills[0]);
	}

	@Test
	void closedStreamRefusesWrites() throws IOException {
		EncodingOutputStream out = new EncodingOutputStream(new ByteArrayOutputStream());
		out.close();
		// The second close must not throw.
		out.close();
		assertThrows(IOException.class, () -> out.write(1));
		assertThrows(IOException.class, () -> out.flush());
	}

	@Test
	void recordMessageReadsItsFrameAndSkipsWhatItDoesNotKnow() throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		// 23 is the frame length that follows: four ints of 4 bytes each, the 3 body bytes and the
		// unknown int 99, giving 16 + 3 + 4.
		out.writeInt(23); // version, header, body, and a field this reader does not know
		out.writeInt(2);
		out.writeInt(7);
		out.writeInt(41);
		out.writeInt(3);
		out.write(new byte[] {1, 2, 3});
		out.writeInt(99);
		out.writeInt(5); // after the frame

		RecordReader reader = reader(bytes);
		RecordMessage message = new RecordMessage();
		message.readFrom(reader);
		assertEquals(2, message.version);
		assertEquals(7, message.Header.MessageId);
		assertEquals(41, message.Header.Sequence);
		assertArrayEquals(new byte[] {1, 2, 3}, message.Body.Data);
		// Reading 5 next proves readFrom skipped the unknown 99 and stopped at the frame's end.
		assertEquals(5, reader.readInt());
	}

	@Test
	void tableRecordReadsItsVersionedFrame() throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeInt(4); // version
		// 27 = name length 4 + "Items" 5 + column count 4 + first row 4 + row count 4 + raw length
		// 4 + 2 raw bytes.
		out.writeInt(27); // metadata, data block info, raw bytes
		out.writeInt(5);
		out.write("Items".getBytes("UTF-8"));
		out.writeInt(3);
		out.writeInt(100);
		out.writeInt(20);
		out.writeInt(2);
		out.write(new byte[] {9, 8});

		TableRecord record = new TableRecord();
		record.readFrom(reader(bytes), 4);
		assertEquals("Items", record.Metadata.Name);
		assertEquals(3, record.Metadata.ColumnCount);
		assertEquals(100, record.DataBlock.FirstRow);
		assertEquals(20, record.DataBlock.RowCount);
		assertArrayEquals(new byte[] {9, 8}, record.RawDataBlock);

		// Another version, or a frame cut short, fails unchecked.
		assertThrows(UncheckedIOException.class, () -> new TableRecord().readFrom(reader(bytes), 5));
		// 20 bytes keep the version and length but only 12 of the 27 frame bytes, so the read runs
		// out.
		byte[] cut = java.util.Arrays.copyOf(bytes.toByteArray(), 20);
		assertThrows(UncheckedIOException.class, () -> new TableRecord().readFrom(new RecordReader(new DataInputStream(new ByteArrayInputStream(cut))), 4));
	}

	private static RecordReader reader(ByteArrayOutputStream bytes) {
		return new RecordReader(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
	}
}
