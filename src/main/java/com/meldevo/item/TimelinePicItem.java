package com.meldevo.item;

/**
 * 圈子动态的图片（MemberTimeItem 的 picFileList）。
 * picFilePath is the list-sized picture and sourceFilePath the original.
 */
public class TimelinePicItem extends Item {

	private String picFilePath; // 图片路径
	private String sourceFilePath; // 原图路径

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
