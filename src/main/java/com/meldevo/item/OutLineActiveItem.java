/*
 * Holds the detail of one outside event as text behind plain getters and setters. It covers the
 * start and end time, fee, sign-up method, description, location as coordinates and place name,
 * and the ids of the company and the member who started it.
 */
package com.meldevo.item;

/**
 * 外联活动详情（findOutlineActiveInfo.do 返回的 outLineActiveVo）。
 */
public class OutLineActiveItem extends Item {

	/**
	 * activeTime and activeEndTime are unparsed strings, and no order between them is enforced
	 * here, so a caller that needs the duration must parse both.
	 */
	private String activeTime; // 开始时间
	private String activeEndTime; // 结束时间
	private String activeFee; // 活动费用
	private String addType; // 报名方式
	private String description; // 活动描述
	/**
	 * latitude and longitude are separate Strings. A caller building a map point has to parse each
	 * one to a number and handle a null or empty value itself.
	 */
	private String latitude; // 纬度
	private String longitude; // 经度
	private String lovecompany_id; // 发起单位ID
	private String member_id; // 发起人ID
	private String organizer; // 主办方
	private String place; // 地点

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

	public String getActiveFee() {
		return activeFee;
	}

	public void setActiveFee(String activeFee) {
		this.activeFee = activeFee;
	}

	public String getAddType() {
		return addType;
	}

	public void setAddType(String addType) {
		this.addType = addType;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLovecompany_id() {
		return lovecompany_id;
	}

	public void setLovecompany_id(String lovecompany_id) {
		this.lovecompany_id = lovecompany_id;
	}

	public String getMember_id() {
		return member_id;
	}

	public void setMember_id(String member_id) {
		this.member_id = member_id;
	}

	public String getOrganizer() {
		return organizer;
	}

	public void setOrganizer(String organizer) {
		this.organizer = organizer;
	}

	public String getPlace() {
		return place;
	}

	public void setPlace(String place) {
		this.place = place;
	}

	/**
	 * Returns 0, never a valid Android resource id, so this class supplies no row layout.
	 */
	@Override
	public int getItemLayoutId() {
		return 0;
	}

}
