package com.meldevo.item;

/**
 * 用户相册图片（findMyMemberInfo.do 返回的 myPicList）。
 * id is what UploadUserPicInfo sends in delIds to delete the picture.
 */
public class UserPicItem extends Item {

	private String id; // 图片ID
	private String picFilePath; // 图片路径
	private String sourceFilePath; // 原图路径

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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
