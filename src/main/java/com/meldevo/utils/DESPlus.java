/*
 * Wraps the JCE Cipher for DES in ECB mode with PKCS5 padding. encrypt and decrypt each build the
 * key through toKey and run a single doFinal over the whole input. A new Cipher is obtained on
 * each call, so calls share no cipher state.
 */
package com.meldevo.utils;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES加解密（DES/ECB/PKCS5Padding），密钥为8个字节
 */
public class DESPlus {

	private static final String ALGORITHM = "DES";
	private static final String TRANSFORMATION = "DES/ECB/PKCS5Padding";

	/**
	 * 加密
	 * 
	 * @param data
	 *            明文
	 * @param key
	 *            8字节密钥
	 * @return 密文，长度为8的倍数
	 */
	public static byte[] encrypt(byte[] data, byte[] key) throws Exception {
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.ENCRYPT_MODE, toKey(key));
		// PKCS5 padding adds 1 to 8 bytes, so a 16-byte input produces 24 bytes of ciphertext.
		return cipher.doFinal(data);
	}

	/**
	 * 解密
	 * 
	 * @param data
	 *            密文
	 * @param key
	 *            8字节密钥
	 * @return 明文；密钥不对或数据不完整时抛出异常
	 */
	public static byte[] decrypt(byte[] data, byte[] key) throws Exception {
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.DECRYPT_MODE, toKey(key));
		// Decryption checks and removes the padding that encrypt added, so only complete
		// ciphertext produced with the same key yields the plaintext.
		return cipher.doFinal(data);
	}

	/**
	 * 由前8个字节生成DES密钥，不足8个字节时抛出异常
	 */
	private static Key toKey(byte[] key) throws Exception {
		DESKeySpec dks = new DESKeySpec(key);
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM);
		return keyFactory.generateSecret(dks);
	}
}
