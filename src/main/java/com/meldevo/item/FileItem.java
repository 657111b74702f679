package com.meldevo.item;

/**
 * 会员头像文件（member 中的 picFile）。
 * headFilePath is the small head picture, picFilePath the list-sized picture and sourceFilePath the
 * original; all are paths relative to the image server.
 */
public class FileItem extends Item {

	private String headFilePath; // 头像路径
	private String picFilePath; // 图片路径
	private String sourceFilePath; // 原图路径

	public String getHeadFilePath() {
		return headFilePath;
	}

	public void setHeadFilePath(String headFilePath) {
		this.headFilePath = headFilePath;
	}

	public String getPicFilePath() {
		return picFilePath;
	}

	public void setPicFilePath(String picFilePath) {
		this.picFilePath = picFilePath;
	}

	public String getSourceFilePath() {
		return sourceFilePath;
	}

	public void setSourceFilePath(String sourceFilePath) {
		this.sourceFilePath = sourceFilePath;
	}

	@Override
	public int getItemLayoutId() {
		return 0;
	}

}
