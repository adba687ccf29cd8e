/*
 * Holds a shared zero-length byte array for reuse.
 */
package shz.core.constant;

public final class ArrayConstant {
	public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];
}
