package JalraNia;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Buffers bytes and writes them to an output stream, telling the listener (if any) each time the
 * buffer is written out.
 */
class StreamOutputSink implements OutputSink {
	private OutputStream out;
	private ProgressListener progressListener;
	private byte[] buffer = new byte[8192];
	private int count = 0;
	private boolean syncMode = false;

	StreamOutputSink(OutputStream out, ProgressListener progressListener) {
		this.out = out;
		this.progressListener = progressListener;
	}

	public void write(int b) throws IOException {
		// A full buffer is written out only when the next byte arrives.
		if (count == buffer.length)
			writeBuffer();
		buffer[count++] = (byte) b;
		// In sync mode each byte is written and flushed at once, so the listener hears of every
		// byte.
		if (syncMode)
			flush();
	}

	public void setSyncMode(boolean enable) {
		syncMode = enable;
	}

	public void flush() throws IOException {
		writeBuffer();
		out.flush();
	}

	public void close() throws IOException {
		writeBuffer();
		out.close();
	}

	private void writeBuffer() throws IOException {
		if (count == 0)
			return;
		out.write(buffer, 0, count);
		count = 0;
		if (progressListener != null)
			progressListener.update();
	}
}
