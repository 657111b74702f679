/*
 * Carries one company-directory member for a list row: five plain string fields with getters and
 * setters, and getItemLayoutId names item_unit_member as the row layout.
 */
package com.meldevo.item;

import com.meldevo.R;

/**
 * 单位通讯录成员（clientGetCheckedMembers.do 返回的 listArr），由 UnitMemberItemView 显示。
 */
public class UnitMemberItem extends Item {

	private String id; // 会员ID
	private String petName; // 昵称
	/**
	 * Stored exactly as the server sends it; per the field note "1" is male and "2" female, and no
	 * other value is checked or mapped.
	 */
	private String sex; // 性别 1男 2女
	private String headFilePath; // 头像路径
	private String department; // 部门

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

	public String getHeadFilePath() {
		return headFilePath;
	}

	public void setHeadFilePath(String headFilePath) {
		this.headFilePath = headFilePath;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	@Override
	public int getItemLayoutId() {
		return R.layout.item_unit_member;
	}

}
