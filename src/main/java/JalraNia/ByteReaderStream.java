/*
 * Adapts a BitReader to an InputStream by returning the next 8 bits per read, and notifies the
 * progress listener whenever the reader reports it needs a refill.
 */
package JalraNia;

import java.io.IOException;
import java.io.InputStream;

/**
 * Input stream that reads bytes from an inner {@link BitReader}.
 *
 */
class ByteReaderStream extends InputStream {
  private BitReader source = null;
  private ProgressListener progressListener = null;

  public ByteReaderStream(BitReader source, ProgressListener progressListener) {
    this.source = source;
    this.progressListener = progressListener;
  }

  @Override
  public int read() throws IOException {
    if (source.needsRefill()) {
      progressListener.update();
    }
    // InputStream callers expect 0 to 255, or -1 at the end.
    return source.readBits(8);
  }
}
