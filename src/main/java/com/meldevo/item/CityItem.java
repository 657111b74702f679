package com.meldevo.item;

/**
 * 城市，一行 area.db 的 city 表（cityID, city, fatherID = 省份编码, sortCity），由 CursorUtil 按列名填入。
 * toString returns the city name, which is what the spinners' ArrayAdapter shows.
 */
public class CityItem extends Item {

	/**
	 * 上一条的排序字母，由 AreaDBManage 在读列表时填入（第一条为 ""）；与本条的排序字母比较即可知道
	 * 是否开始了新的字母。Not a column of the area database.
	 */
	private String preSortName;

	private String cityID; // 城市编码
	private String city; // 城市名称
	private String fatherID; // 所属省份编码
	private String sortCity; // 排序字母

	public CityItem() {
	}

	/**
	 * 用于手工加入的条目，例如 DialogUtil 的 "不限"（ID "0"）。
	 */
	public CityItem(String cityID, String city) {
		this.cityID = cityID;
		this.city = city;
	}

	public String getPreSortName() {
		return preSortName;
	}

	public void setPreSortName(String preSortName) {
		this.preSortName = preSortName;
	}

	@Override
	public String toString() {
		return city;
	}

	public String getCityID() {
		return cityID;
	}

	public void setCityID(String cityID) {
		this.cityID = cityID;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getFatherID() {
		return fatherID;
	}

	public void setFatherID(String fatherID) {
		this.fatherID = fatherID;
	}

	public String getSortCity() {
		return sortCity;
	}

	public void setSortCity(String sortCity) {
		this.sortCity = sortCity;
	}

	@Override
	public int getItemLayoutId() {
		return 0;
	}

}
