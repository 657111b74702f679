/*
 * Holds one searched company as plain text: its id, name, contact person and logo path. Each value
 * sits in a private field whose setter stores it and whose getter returns it unchanged, with no
 * check or conversion, so a null stays null.
 */
package com.meldevo.item;

/**
 * 搜索到的单位（searchCompanyOrMember.do 返回的 companyList），由 CompanyAdapter 显示。
 */
public class CompanyList extends Item {

	private String loveCompanyId; // 单位ID
	private String companyName; // 单位名称
	private String linkMan; // 联系人
	private String logoUrl; // 单位logo

	public String getLoveCompanyId() {
		return loveCompanyId;
	}

	public void setLoveCompanyId(String loveCompanyId) {
		this.loveCompanyId = loveCompanyId;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getLinkMan() {
		return linkMan;
	}

	public void setLinkMan(String linkMan) {
		this.linkMan = linkMan;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	/**
	 * Returns 0, which is never a valid Android resource id, so this class names no row layout of
	 * its own.
	 */
	@Override
	public int getItemLayoutId() {
		return 0;
	}

}
