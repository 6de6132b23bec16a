package JalraNia;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads bits from an input stream, most significant bit first, through a buffer it refills from
 * the stream.
 */
class BitReader {
	private InputStream in;
	private byte[] buffer = new byte[8192];
	private int position = 0;
	private int limit = 0;
	// Bits taken from the buffer and not yet read; bitCount of them, the oldest highest.
	private long bits = 0;
	private int bitCount = 0;

	BitReader(InputStream in) {
		this.in = in;
	}

	// The buffer is used up, so the next read refills it from the stream.
	boolean needsRefill() {
		return position == limit;
	}

	// Returns the next n bits (at most 31), or -1 at the end of the stream.
	int readBits(int n) throws IOException {
		while (bitCount < n) {
			if (position == limit) {
				// read gives -1 at the end of the stream, and clamping to 0 makes that an empty
				// buffer.
				limit = Math.max(in.read(buffer), 0);
				position = 0;
				if (limit == 0)
					return -1;
			}
			// Appends one byte below the pending bits; older bits above bitCount are dropped by
			// the mask.
			bits = (bits << 8) | (buffer[position++] & 0xFF);
			bitCount += 8;
		}
		bitCount -= n;
		// Example: pending bits 10110011 with n = 3 give 101 (5), leaving 5 bits pending.
		return (int) ((bits >>> bitCount) & ((1L << n) - 1));
	}
}
