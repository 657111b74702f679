package com.meldevo.item;

/**
 * 单位图片（clientFindCompanyInfo.do 返回的 companyPicList）。
 * A picture of the preview's kind (TimelinePicItem); the server keeps it in one size only, so
 * picFilePath is its original too.
 */
public class CompanyPicListItem extends TimelinePicItem {

	@Override
	public String getSourceFilePath() {
		return getPicFilePath();
	}

}
