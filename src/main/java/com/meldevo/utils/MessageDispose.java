/*
 * Packs an outgoing text message in three steps. It joins, in order, a fresh key of eight digit
 * characters, the MD5 string of the message's UTF-8 bytes, and those bytes DES-encrypted with the
 * key, then zlib-compresses the whole. getDisposedMessage returns null if any step throws.
 */
package com.meldevo.utils;

import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.util.Random;

public class MessageDispose {

    // placeholder, replaced by createKey() before use
    private byte[] secertKey = new byte[8];
    private String message;
    private byte[] messageByte;
    private byte[] disposedMessage = null;
    private String mdvStr;

    public MessageDispose(String message) {
        this.message = message;
    }

    public byte[] getDisposedMessage() throws UnsupportedEncodingException {
        try {
            // 密钥
            secertKey = createKey();
            // 计算消息MD5后DES加密
            messageByte = message.getBytes("UTF-8");
            // The digest is taken over the plaintext bytes before messageByte is replaced by the
            // ciphertext.
            mdvStr = MD5.getMD5(messageByte);
            messageByte = DESPlus.encrypt(messageByte, secertKey);

            // 拼接上密钥
            disposedMessage = ByteFormatUtils.appendByte(secertKey, mdvStr.getBytes("UTF-8"));
            // The layout is 8 key bytes, then the MD5 text, then the ciphertext; with a
            // 32-character MD5 string, the ciphertext starts at offset 40.
            disposedMessage = ByteFormatUtils.appendByte(disposedMessage, messageByte);

            // 压缩消息
            disposedMessage = ZLibUtils.compress(disposedMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return disposedMessage;
    }

    /**
     * 随机生成加密密钥
     * <p>
     * 生成的密钥形式为：8个随机数字字符（0-8），共8个字节
     *
     * @return 返回加密密钥
     * @throws Exception
     */
    public static byte[] createKey() throws Exception {
        String strKey = "";
        Random rd = new SecureRandom();
        for (int i = 0; i < 8; i++) {
            // Each pass appends one digit from nextInt(9); the digits are ASCII, so getBytes
            // yields exactly 8 bytes.
            strKey += rd.nextInt(9);
        }
        return strKey.getBytes();
    }
}
