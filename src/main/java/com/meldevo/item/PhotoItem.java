package com.meldevo.item;

/**
 * 相册中的一张图片。filePath is the local file path; select marks it as chosen on PhotoActivity.
 */
public class PhotoItem extends Item {

	private String filePath; // 图片本地路径
	private boolean select; // 是否选中

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}

	@Override
	public int getItemLayoutId() {
		return 0;
	}

}
