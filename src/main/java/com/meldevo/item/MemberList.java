/*
 * Holds one searched member as text: id, nickname, sex code, head picture path, company,
 * department and real name. Plain getters and setters store and return each value as given.
 */
package com.meldevo.item;

/**
 * 搜索到的会员（searchCompanyOrMember.do 返回的 memberList），由 PersonAdapter 显示。
 */
public class MemberList extends Item {

	private String id; // 会员ID
	private String petName; // 昵称
	/**
	 * sex is a text code, so compare it as a String such as "1" rather than as an int.
	 */
	private String sex; // 性别 1男 2女
	private String headFilePath; // 头像路径
	private String companyName; // 单位名称
	private String department; // 部门
	private String userName; // 真实姓名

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

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * Returns 0, never a valid Android resource id, so this class supplies no row layout.
	 */
	@Override
	public int getItemLayoutId() {
		return 0;
	}

}
