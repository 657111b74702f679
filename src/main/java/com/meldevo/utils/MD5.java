/*
 * Hashes a byte array with the platform MessageDigest and hex-encodes the 16-byte digest with
 * ByteFormatUtils.byte2hex, which gives 32 characters.
 */
package com.meldevo.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5摘要
 */
public class MD5 {

	/**
	 * 计算数据的MD5值
	 * 
	 * @return 32位小写十六进制字符串
	 */
	public static String getMD5(byte[] source) throws NoSuchAlgorithmException {
		MessageDigest md = MessageDigest.getInstance("MD5");
		return ByteFormatUtils.byte2hex(md.digest(source));
	}
}
