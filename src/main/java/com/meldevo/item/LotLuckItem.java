/*
 * Holds one member entry for a list row: member id, nickname, head picture path, company name,
 * distance and last login time. All of these are unparsed text behind plain getters and setters.
 */
package com.meldevo.item;

import com.meldevo.R;

/**
 * 缘分推荐 / 搜索结果条目（recommendList、searchList），由 LotluckItemView 显示。
 */
public class LotLuckItem extends Item {

	private String focusId; // 会员ID
	private String petName; // 昵称
	private String headFilePath; // 头像路径
	private String companyName; // 单位名称
	/**
	 * distance and lastLoginTime are kept as received, with no unit or date format applied here,
	 * so a caller that compares or sorts them has to parse them first.
	 */
	private String distance; // 距离
	private String lastLoginTime; // 最后登录时间

	public String getFocusId() {
		return focusId;
	}

	public void setFocusId(String focusId) {
		this.focusId = focusId;
	}

	public String getPetName() {
		return petName;
	}

	public void setPetName(String petName) {
		this.petName = petName;
	}

	public String getHeadFilePath() {
		return headFilePath;
	}

	public void setHeadFilePath(String headFilePath) {
		this.headFilePath = headFilePath;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getLastLoginTime() {
		return lastLoginTime;
	}

	public void setLastLoginTime(String lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}

	/**
	 * Returns the item_person_lotluck layout id, the row layout for this entry.
	 */
	@Override
	public int getItemLayoutId() {
		return R.layout.item_person_lotluck;
	}

}
