package com.meldevo.item;

import com.meldevo.R;

/**
 * 附近的人 / 心仪的人（nearbyMemberList、desiredMemberList）。
 * Shown by NearbyItemView (layout item_fujin). width and height are the picture's size as text,
 * parsed by LotLuckMorePersonActy to lay out scaleFilePath; age is text as well.
 */
public class NearbyMemberItem extends Item {

	private String id; // 会员ID
	private String petName; // 昵称
	private String sex; // 性别 1男 2女
	private String age; // 年龄
	private String height; // 图片高度
	private String width; // 图片宽度
	private String headFilePath; // 头像路径
	private String scaleFilePath; // 缩放图路径
	private String distance; // 距离
	private String companyName; // 单位名称

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPetName() {
		return petName;
	}

	public void setPetName(String petName) {
		this.petName = petName;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public String getHeadFilePath() {
		return headFilePath;
	}

	public void setHeadFilePath(String headFilePath) {
		this.headFilePath = headFilePath;
	}

	public String getScaleFilePath() {
		return scaleFilePath;
	}

	public void setScaleFilePath(String scaleFilePath) {
		this.scaleFilePath = scaleFilePath;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	@Override
	public int getItemLayoutId() {
		return R.layout.item_fujin;
	}

}
