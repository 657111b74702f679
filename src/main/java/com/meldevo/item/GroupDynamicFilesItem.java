package com.meldevo.item;

/**
 * 动态图片（findGroupDynamic.do 返回的 groupDynamicFiles）。
 * smallFilePath is the thumbnail and filePath the full picture, both relative to the image server.
 */
public class GroupDynamicFilesItem extends Item {

	private String filePath; // 原图路径
	private String smallFilePath; // 缩略图路径

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getSmallFilePath() {
		return smallFilePath;
	}

	public void setSmallFilePath(String smallFilePath) {
		this.smallFilePath = smallFilePath;
	}

	@Override
	public int getItemLayoutId() {
		return 0;
	}

}
