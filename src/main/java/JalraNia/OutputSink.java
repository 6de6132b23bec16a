package JalraNia;

import java.io.IOException;

/**
 * Where an encoder writes its bytes.
 */
interface OutputSink {
	/**
	 * Called once for each byte the encoder produces.
	 */
	void write(int b) throws IOException;

	// In sync mode each byte is passed on at once instead of being buffered.
	void setSyncMode(boolean enable);

	/**
	 * Passes on what the sink holds; close ends the sink.
	 */
	void flush() throws IOException;

	void close() throws IOException;
}
