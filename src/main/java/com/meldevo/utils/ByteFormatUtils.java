/*
 * Static helpers for byte arrays: lowercase hex encoding, concatenation, and copying a sub-range.
 * Each returns a new value and leaves its input unchanged.
 */
package com.meldevo.utils;

/**
 * 字节数组的格式转换与拼接、截取
 */
public class ByteFormatUtils {

	private static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5',
			'6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	/**
	 * 字节数组转为十六进制字符串（小写），每个字节两个字符，如 {0x0a, (byte) 0xff} 得到 "0aff"
	 */
	public static String byte2hex(byte[] b) {
		StringBuilder sb = new StringBuilder(b.length * 2);
		for (int i = 0; i < b.length; i++) {
			// Shifting and then masking with 0x0f gives the high nibble even for negative bytes:
			// (byte) 0xff >> 4 is -1, and -1 & 0x0f is 15, which gives 'f'.
			sb.append(HEX_DIGITS[(b[i] >> 4) & 0x0f]);
			sb.append(HEX_DIGITS[b[i] & 0x0f]);
		}
		return sb.toString();
	}

	/**
	 * 拼接两个字节数组，返回新数组：first 在前，second 在后
	 */
	public static byte[] appendByte(byte[] first, byte[] second) {
		byte[] result = new byte[first.length + second.length];
		System.arraycopy(first, 0, result, 0, first.length);
		// second is copied at offset first.length, directly after first; for example, lengths 3
		// and 2 give a 5-byte result.
		System.arraycopy(second, 0, result, first.length, second.length);
		return result;
	}

	/**
	 * 截取字节数组：从 start 开始取 length 个字节，返回新数组。
	 * 超出源数组范围时抛出 ArrayIndexOutOfBoundsException（length 为负时抛出 NegativeArraySizeException）
	 */
	public static byte[] interceptByte(byte[] src, int start, int length) {
		byte[] result = new byte[length];
		System.arraycopy(src, start, result, 0, length);
		return result;
	}
}
