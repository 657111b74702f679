/*
 * Holds one joined group for a list row: its name, its picture path and the counts of men and
 * women, each set and read through plain getters and setters.
 */
package com.meldevo.item;

import com.meldevo.R;

/**
 * 用户加入的团队条目，由 UserGroupItemView 显示（图片作背景、名称、男女人数）。
 * manCount and womanCount are ints; the view appends "" before setText.
 */
public class GroupItem extends Item {

	private String activeName; // 团队名称
	private String picUrl; // 团队图片
	/**
	 * The counts are ints, so an item whose counts are never set reports 0 for each.
	 */
	private int manCount; // 男生人数
	private int womanCount; // 女生人数

	public String getActiveName() {
		return activeName;
	}

	public void setActiveName(String activeName) {
		this.activeName = activeName;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public int getManCount() {
		return manCount;
	}

	public void setManCount(int manCount) {
		this.manCount = manCount;
	}

	public int getWomanCount() {
		return womanCount;
	}

	public void setWomanCount(int womanCount) {
		this.womanCount = womanCount;
	}

	/**
	 * Returns the adapter_usergroup layout id, the row that shows this item.
	 */
	@Override
	public int getItemLayoutId() {
		return R.layout.adapter_usergroup;
	}

}
