package com.meldevo.utils;

import java.io.ByteArrayOutputStream;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * zlib格式的压缩与解压
 */
public class ZLibUtils {

	private static final int BUFFER_SIZE = 1024;

	/**
	 * 压缩（zlib格式，带头部和校验）
	 */
	public static byte[] compress(byte[] data) {
		Deflater deflater = new Deflater();
		deflater.setInput(data);
		deflater.finish();
		ByteArrayOutputStream bos = new ByteArrayOutputStream(data.length);
		byte[] buf = new byte[BUFFER_SIZE];
		while (!deflater.finished()) {
			int count = deflater.deflate(buf);
			bos.write(buf, 0, count);
		}
		deflater.end();
		return bos.toByteArray();
	}

	/**
	 * 解压。数据不是zlib格式时原样返回；数据被截断时返回已解出的部分
	 */
	public static byte[] decompress(byte[] data) {
		Inflater inflater = new Inflater();
		inflater.setInput(data);
		ByteArrayOutputStream bos = new ByteArrayOutputStream(data.length);
		byte[] output = data;
		try {
			byte[] buf = new byte[BUFFER_SIZE];
			while (!inflater.finished()) {
				int count = inflater.inflate(buf);
				if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
					// 输入已用完却没有结束，不再等待更多数据
					break;
				}
				bos.write(buf, 0, count);
			}
			output = bos.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			inflater.end();
		}
		return output;
	}
}
