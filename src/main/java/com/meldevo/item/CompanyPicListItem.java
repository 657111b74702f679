package com.meldevo.item;

/**
 * 单位图片（clientFindCompanyInfo.do 返回的 companyPicList）。
 */
public class CompanyPicListItem extends Item {

	private String picFilePath; // 图片路径

	public String getPicFilePath() {
		return picFilePath;
	}

	public void setPicFilePath(String picFilePath) {
		this.picFilePath = picFilePath;
	}

	@Override
	public int getItemLayoutId() {
		return 0;
	}

}
