/*
 * Plain holder for one activity, with each field kept as a String and exposed by a getter and
 * setter pair. getItemLayoutId returns R.layout.item_active, which ItemAdapter uses to inflate the
 * row and to tag it. Any recycled row tagged with that layout can be rebound to another
 * ActiveItem.
 */
package com.meldevo.item;

import com.meldevo.R;

/**
 * 外联活动列表条目（noReportActiveList、alreadyReportActiveList、myOutLineActiveList 等）。
 * Shown by ActiveListItemView (layout item_active) and passed whole to ActivieDetailActy as a
 * Serializable extra. Counts are kept as text and shown with "" + count.
 */
public class ActiveItem extends Item {

	private String id; // 活动ID
	private String activeName; // 活动名称
	private String activeType; // 活动类型
	/**
	 * Start and end times are kept as the text given and are never parsed here, so their format is
	 * whatever the setter received.
	 */
	private String activeTime; // 开始时间
	private String activeEndTime; // 结束时间
	private String place; // 地点
	private String picUrl; // 活动图片
	private String organizer; // 主办方
	/**
	 * Counts are strings, so a missing count stays null rather than 0.
	 */
	private String manCount; // 男生人数
	private String womanCount; // 女生人数
	private String isRecommend; // 是否推荐 1推荐

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getActiveName() {
		return activeName;
	}

	public void setActiveName(String activeName) {
		this.activeName = activeName;
	}

	public String getActiveType() {
		return activeType;
	}

	public void setActiveType(String activeType) {
		this.activeType = activeType;
	}

	public String getActiveTime() {
		return activeTime;
	}

	public void setActiveTime(String activeTime) {
		this.activeTime = activeTime;
	}

	public String getActiveEndTime() {
		return activeEndTime;
	}

	public void setActiveEndTime(String activeEndTime) {
		this.activeEndTime = activeEndTime;
	}

	public String getPlace() {
		return place;
	}

	public void setPlace(String place) {
		this.place = place;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public String getOrganizer() {
		return organizer;
	}

	public void setOrganizer(String organizer) {
		this.organizer = organizer;
	}

	public String getManCount() {
		return manCount;
	}

	public void setManCount(String manCount) {
		this.manCount = manCount;
	}

	public String getWomanCount() {
		return womanCount;
	}

	public void setWomanCount(String womanCount) {
		this.womanCount = womanCount;
	}

	public String getIsRecommend() {
		return isRecommend;
	}

	public void setIsRecommend(String isRecommend) {
		this.isRecommend = isRecommend;
	}

	/**
	 * ItemAdapter compares this id with a recycled row's tag, so every ActiveItem shares the same
	 * pool of reusable rows.
	 */
	@Override
	public int getItemLayoutId() {
		return R.layout.item_active;
	}

}
