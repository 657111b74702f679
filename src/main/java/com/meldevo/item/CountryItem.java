package com.meldevo.item;

import com.meldevo.R;

/**
 * 国家，一行 area.db 的 country 表（id, sortName），由 CursorUtil 按列名填入。
 */
public class CountryItem extends Item {

	/**
	 * 上一条的排序字母，由 AreaDBManage 在读列表时填入（第一条为 ""）；与本条的排序字母比较即可知道
	 * 是否开始了新的字母。Not a column of the area database.
	 */
	private String preSortName;

	private String id; // ID
	private String sortName; // 排序字母

	public String getPreSortName() {
		return preSortName;
	}

	public void setPreSortName(String preSortName) {
		this.preSortName = preSortName;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSortName() {
		return sortName;
	}

	public void setSortName(String sortName) {
		this.sortName = sortName;
	}

	@Override
	public int getItemLayoutId() {
		return R.layout.item_country;
	}

}
