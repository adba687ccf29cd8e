/*
 * Frames a payload as a UTF-8 type name, a zero byte, then the payload, and splits such frames
 * back into a name and payload pair.
 */
package shz.core;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import shz.core.model.KeyValue;

public final class Help {
	public static byte[] tagType(String type, byte[] data) {
		byte[] name = type.getBytes(StandardCharsets.UTF_8);
		return ByteBuffer.allocate(name.length + 1 + data.length).put(name).put((byte) 0).put(data).array();
	}

	public static KeyValue<String, byte[]> analyzeType(byte[] bytes) {
		for (int i = 0; bytes != null && i < bytes.length; ++i) {
			// Splits at the first zero byte, so a name must hold none while the payload may; null
			// input or input with no zero byte returns null.
			if (bytes[i] == 0) return new KeyValue<>(new String(bytes, 0, i, StandardCharsets.UTF_8), Arrays.copyOfRange(bytes, i + 1, bytes.length));
		}
		return null;
	}
}
