package JalraNia;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Writes symbols to an output sink bit by bit, most significant bit first. A symbol is 8 bits wide,
 * so what it writes reads back through {@link BitReader#readBits(int)}, 8 bits at a time.
 */
class SymbolEncoder {
	static final int SYMBOL_BITS = 8;

	private OutputSink sink;
	// Bits not yet written; bitCount of them, the oldest highest.
	private int bitBuffer = 0;
	private int bitCount = 0;

	SymbolEncoder(OutputSink sink) {
		this.sink = sink;
	}

	void encode(byte[] buffer, int offset, int len) throws IOException {
		for (int i = offset; i < offset + len; i++)
			putBits(buffer[i] & 0xFF, SYMBOL_BITS);
	}

	void writeSymbol(int code) {
		try {
			putBits(code, SYMBOL_BITS);
		} catch (IOException e) {
			// Unchecked, so this can be called where IOException can't be declared; encode and
			// writeRaw throw it as is.
			throw new UncheckedIOException(e);
		}
	}

	// Writes the low 8 bits of data as they are.
	void writeRaw(int data) throws IOException {
		putBits(data, 8);
	}

	// Whole bytes go to the sink as they fill, so only a partial byte can wait here.
	void flush() throws IOException {
		// Pads any partial byte, so a flush mid-stream inserts zero bits.
		finish();
	}

	// Pads the last partial byte with zero bits and writes it.
	void finish() throws IOException {
		// While every write is 8 bits wide, bitCount is 0 here and no padding is written.
		if (bitCount > 0)
			putBits(0, 8 - bitCount);
	}

	private void putBits(int value, int count) throws IOException {
		// The value is masked to count bits. For example, with 3 bits pending and 8 added, 11 are
		// held, one byte goes out and 3 remain.
		bitBuffer = (bitBuffer << count) | (value & ((1 << count) - 1));
		bitCount += count;
		while (bitCount >= 8) {
			bitCount -= 8;
			sink.write((bitBuffer >>> bitCount) & 0xFF);
		}
		// Keeps only the bits still pending, so fewer than 8 stay held between calls.
		bitBuffer &= (1 << bitCount) - 1;
	}
}
