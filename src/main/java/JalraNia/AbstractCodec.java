/*
 * Declares the settings a concrete codec must supply and keeps a byte counter that hands out
 * sequential ids, which setId can reset.
 */
package JalraNia;

import java.nio.charset.Charset;

abstract class AbstractCodec extends CodecBase {

  private byte counter;

  protected AbstractCodec(String name, String mode, CodecContext context) {
    super(name, mode, context);
  }

  public abstract int getWidth();

  public abstract Charset getCharset();

  public abstract int getMaxLength();

  public abstract CodeTable getCodeTable();

  public abstract CodecMode getMode();


  public abstract CodecFormat getFormat();

  public abstract CodecHandler getHandler();

  /**
   * Pre-increments, so after setId(5) the next id is 6; the byte wraps from 127 to -128.
   */
  public byte nextId() {
    return ++counter;
  }

  public void setId(byte id) {
    this.counter = id;
  }

}
