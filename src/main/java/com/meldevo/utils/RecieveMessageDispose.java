package com.meldevo.utils;

public class RecieveMessageDispose {
	
	private byte[] message;
	private byte[] secertKey;
	private String mdvStr;
	
	public RecieveMessageDispose(byte[] message) {
		this.message = message;
	}
	
	/**
	 * 解压缩并解密消息
	 * 
	 */
	public byte[] disposeReciveMessge() {
		// 解压发送出来的消息
		message = ZLibUtils.decompress(message);
		secertKey = ByteFormatUtils.interceptByte(message, 0, 8);
		mdvStr = new String(ByteFormatUtils.interceptByte(message, 8, 32));
		message = ByteFormatUtils.interceptByte(message, 40, message.length - 40);
		try {
			message = DESPlus.decrypt(message, secertKey);
		} catch (Exception e) {
			e.printStackTrace();
			message = null;
		}
		return message;
	}

	/**
	 * 获取消息
	 * 
	 * @return the message
	 */
	public byte[] getMessage() {
		return message;
	}

	/**
	 * 获取密钥
	 * 
	 * @return the secertKey
	 */
	public byte[] getSecertKey() {
		return secertKey;
	}

	/**
	 * 获取md5值
	 * 
	 * @return the mdvStr
	 */
	public String getMdvStr() {
		return mdvStr;
	}

	/**
	 * 设置消息
	 * 
	 * @param message
	 *            the message to set
	 */
	public void setMessage(byte[] message) {
		this.message = message;
	}

	/**
	 * 设置密钥
	 * 
	 * @param secertKey
	 *            the secertKey to set
	 */
	public void setSecertKey(byte[] secertKey) {
		this.secertKey = secertKey;
	}

	/**
	 * 设置md5值
	 * 
	 * @param mdvStr
	 *            the mdvStr to set
	 */
	public void setMdvStr(String mdvStr) {
		this.mdvStr = mdvStr;
	}
	
}
