/*
 * Holds one shared empty byte array for use as a zero-length default.
 */
package JalraNia;

class SharedConstants
{
	public static final byte[] DEFAULT_BYTES = new byte[0];
}
