/*
 * Holds one member in a member list: person, job and company fields, all strings with plain
 * accessors. Its getItemLayoutId returns a real layout, item_member, so Item.newView can inflate a
 * row for it.
 */
package com.meldevo.item;

import com.meldevo.R;

/**
 * 成员列表
 */
public class GroupMemberItem extends Item{

	private String memberId;
	private String petName;
	private String sex;
	/**
	 * twoJobType sits beside jobType; the two are separate strings that are set independently.
	 */
	private String twoJobType;//职业
	private String headFilePath;//头像路径
	/**
	 * Spelled ordernumber here, unlike orderNumber in GroupDynamicItem, so the accessor names
	 * differ between the two classes.
	 */
	private String ordernumber;
	private String logoUrl;//公司标志
	private String companyName;//公司名称
	/**
	 * lovecompanyId, lovecompanyType, jobType and type are stored and returned as given, with no
	 * checks.
	 */
	private String lovecompanyId;
	private String lovecompanyType;
	private String jobType;
	private String type;
	
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getJobType() {
		return jobType;
	}

	public void setJobType(String jobType) {
		this.jobType = jobType;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getLovecompanyId() {
		return lovecompanyId;
	}

	public void setLovecompanyId(String lovecompanyId) {
		this.lovecompanyId = lovecompanyId;
	}

	public String getOrdernumber() {
		return ordernumber;
	}

	public void setOrdernumber(String ordernumber) {
		this.ordernumber = ordernumber;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getTwoJobType() {
		return twoJobType;
	}

	public void setTwoJobType(String twoJobType) {
		this.twoJobType = twoJobType;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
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

	public String getLovecompanyType() {
		return lovecompanyType;
	}

	public void setLovecompanyType(String lovecompanyType) {
		this.lovecompanyType = lovecompanyType;
	}

	@Override
	public int getItemLayoutId() {
		return R.layout.item_member;
	}
	
}
