package com.meldevo.item;

/**
 * 区县，一行 area.db 的 area 表（fatherID = 城市编码, sortArea），由 CursorUtil 按列名填入。
 */
public class AreaItem extends Item {

	/**
	 * 上一条的排序字母，由 AreaDBManage 在读列表时填入（第一条为 ""）；与本条的排序字母比较即可知道
	 * 是否开始了新的字母。Not a column of the area database.
	 */
	private String preSortName;

	private String fatherID; // 所属城市编码
	private String sortArea; // 排序字母

	public String getPreSortName() {
		return preSortName;
	}

	public void setPreSortName(String preSortName) {
		this.preSortName = preSortName;
	}

	public String getFatherID() {
		return fatherID;
	}

	public void setFatherID(String fatherID) {
		this.fatherID = fatherID;
	}

	public String getSortArea() {
		return sortArea;
	}

	public void setSortArea(String sortArea) {
		this.sortArea = sortArea;
	}

	@Override
	public int getItemLayoutId() {
		return 0;
	}

}
