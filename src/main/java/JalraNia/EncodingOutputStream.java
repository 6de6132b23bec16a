/*
 * OutputStream that passes written bytes through a SymbolEncoder into an OutputSink wrapping a
 * destination stream. The header hook runs once, before the first data or at close, and the
 * trailer hook runs after the encoder finishes; both are empty here so subclasses can override
 * them. close finishes the encoder, writes the trailer, then flushes and closes the sink, and
 * returns at once on a second call.
 */
package JalraNia;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Output stream for encoding data to an output sink.
 *
 */
class EncodingOutputStream extends OutputStream {

  protected SymbolEncoder encoder = null;
  protected OutputSink bufferedSink = null;
  /**
   * Set after writeHeader first runs, so the header is emitted only once.
   */
  protected boolean headerWritten = false;
  boolean closed = true;

  ////////////////////////////////////////////////////////////////////////
  ///////////////////////////// Constructors /////////////////////////////
  ////////////////////////////////////////////////////////////////////////

  public EncodingOutputStream() { // Constructor
    bufferedSink = null; encoder = null; closed = false;
  }
  public EncodingOutputStream (OutputStream destination) { // Constructor
    bufferedSink = new StreamOutputSink(destination, null);
    encoder = new SymbolEncoder(bufferedSink);
    headerWritten = false;
    closed = false;
  }

  /*********************** Miscelaneous *************************/

  void setSyncMode(boolean enable) {
    // Ignored when the stream has no sink, as after the no-argument constructor.
    if (bufferedSink != null)
      bufferedSink.setSyncMode(enable);
  }

  void writeSymbol(int code) {
    encoder.writeSymbol(code);
  }

  protected void writeHeader() throws IOException {}
  protected void writeTrailer() throws IOException {}

  /**************************************************************/
  /*********************** Write methods ************************/
  /**************************************************************/

  @Override
  public void write(int b) throws IOException {
    // Single bytes go through the array path, so the closed check and header logic stay in one
    // place.
    byte[] buffer = new byte[1];
    buffer[0] = (byte) b;
    write(buffer, 0, 1);
  }

  @Override
  public void write(byte[] buffer) throws IOException {
    write(buffer, 0, buffer.length);
  }

  @Override
  public void write(byte[] buffer, int offset, int len) throws IOException {
    if (closed)
      throw new IOException("Output stream was already closed.");

    // Rejects ranges that start before the array or run past its end, e.g. offset 3 with len 5 on
    // a 6-byte array, since 3 + 5 = 8 > 6.
    if ((offset < 0) || (offset + len > buffer.length))
      throw new ArrayIndexOutOfBoundsException("Array index out of bounds.");

    if (!headerWritten) {
      writeHeader();
      headerWritten = true;
    }
    encoder.encode(buffer, offset, len);
  }


  /***************************************************************/
  /*********************** Other methods *************************/
  /***************************************************************/

  @Override
  public void close() throws IOException {
    if (closed)
      return;

    if (!headerWritten) {
      writeHeader(); // The header must be written even if no data was encoded
    }
    encoder.finish(); // Terminates the encoding
    
    // The trailer follows the finished encoder output and comes before the final flush.
    writeTrailer();

    bufferedSink.flush();  // Forces write of all changes
    bufferedSink.close();  // Close the underlying streams

    closed = true;
  }

  @Override
  public void flush() throws IOException {
    if (closed)
       throw new IOException("Output stream was already closed.");
    encoder.flush(); // Flushes any buffered code
    bufferedSink.flush();  // Forces write of all changes
  }

  /**
   * Passes a value straight to the encoder, skipping the closed check and header logic of write.
   */
  protected void writeRaw(int data) throws IOException {
    encoder.writeRaw(data);
  }
}
