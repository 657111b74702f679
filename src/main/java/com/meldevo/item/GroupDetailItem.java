/*
 * Holds the detail of one group as text: its description, its organizer with that company's id,
 * and the counts of men and women. Plain getters and setters store and return each value unparsed.
 */
package com.meldevo.item;

/**
 * 联谊详情（queryActiveGroupInfor.do 返回的 activeGroupInfor）。
 */
public class GroupDetailItem extends Item {

	private String description; // 描述
	private String lovecompany_id; // 主办单位ID
	private String organizer; // 主办单位
	/**
	 * The counts are Strings here, not ints as in GroupItem, so any arithmetic on them needs
	 * parsing first; a null or non-numeric value is kept as it is.
	 */
	private String manCount; // 男生人数
	private String womanCount; // 女生人数

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getLovecompany_id() {
		return lovecompany_id;
	}

	public void setLovecompany_id(String lovecompany_id) {
		this.lovecompany_id = lovecompany_id;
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

	@Override
	public int getItemLayoutId() {
		return 0;
	}

}
