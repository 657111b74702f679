/*
 * Plain record of one picture belonging to a member: its id, owner, name, two file paths and
 * creation time, all as strings.
 */
package com.meldevo.item;

public class MyPictureItem extends Item {

	private String id;
	private String member_id;
	private String pic_name;
	private String picFilePath;
	private String sourceFilePath;
	private String createTime;
	
	@Override
	public int getItemLayoutId() {
		// Returns -1, whereas the list wrappers in this package return 0.
		return -1;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMember_id() {
		return member_id;
	}

	public void setMember_id(String member_id) {
		this.member_id = member_id;
	}

	/**
	 * The property is exposed as picName while the field is pic_name, so field-based and
	 * bean-based mapping see different names.
	 */
	public String getPicName() {
		return pic_name;
	}

	public void setPicName(String picName) {
		this.pic_name = picName;
	}

	public String getPicFilePath() {
		return picFilePath;
	}

	public void setPicFilePath(String picFilePath) {
		this.picFilePath = picFilePath;
	}

	public String getSourceFilePath() {
		return sourceFilePath;
	}

	public void setSourceFilePath(String sourceFilePath) {
		this.sourceFilePath = sourceFilePath;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	
}
