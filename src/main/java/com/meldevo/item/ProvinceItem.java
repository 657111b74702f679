package com.meldevo.item;

/**
 * 省份，一行 area.db 的 province 表（provinceID, province, sortProvince），由 CursorUtil 按列名填入。
 * toString returns the province name, which is what the spinners' ArrayAdapter shows.
 */
public class ProvinceItem extends Item {

	/**
	 * 上一条的排序字母，由 AreaDBManage 在读列表时填入（第一条为 ""）；与本条的排序字母比较即可知道
	 * 是否开始了新的字母。Not a column of the area database.
	 */
	private String preSortName;

	private int provinceID; // 省份编码
	private String province; // 省份名称
	private String sortProvince; // 排序字母

	public ProvinceItem() {
	}

	/**
	 * 用于手工加入的条目，例如 DialogUtil 的 "不限"（ID 0）。
	 */
	public ProvinceItem(int provinceID, String province) {
		this.provinceID = provinceID;
		this.province = province;
	}

	public String getPreSortName() {
		return preSortName;
	}

	public void setPreSortName(String preSortName) {
		this.preSortName = preSortName;
	}

	@Override
	public String toString() {
		return province;
	}

	public int getProvinceID() {
		return provinceID;
	}

	public void setProvinceID(int provinceID) {
		this.provinceID = provinceID;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getSortProvince() {
		return sortProvince;
	}

	public void setSortProvince(String sortProvince) {
		this.sortProvince = sortProvince;
	}

	@Override
	public int getItemLayoutId() {
		return 0;
	}

}
