/*
 * Carries a company's detail record as six text values: name, tag, type, industry, contact person
 * and logo path. Plain getters and setters store and return each value as given, with no parsing
 * or checks.
 */
package com.meldevo.item;

/**
 * 单位详情（clientFindCompanyInfo.do 返回的 companyInfo）。
 */
public class CompayInsideInfo extends Item {

	private String companyName; // 单位名称
	private String companyTag; // 单位标签
	private String companyType; // 单位性质
	private String industry; // 行业
	/**
	 * The field is spelled linkman in lower case here, unlike linkMan in CompanyList, and its
	 * getter and setter follow this spelling.
	 */
	private String linkman; // 联系人
	private String logoUrl; // 单位logo

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getCompanyTag() {
		return companyTag;
	}

	public void setCompanyTag(String companyTag) {
		this.companyTag = companyTag;
	}

	public String getCompanyType() {
		return companyType;
	}

	public void setCompanyType(String companyType) {
		this.companyType = companyType;
	}

	public String getIndustry() {
		return industry;
	}

	public void setIndustry(String industry) {
		this.industry = industry;
	}

	public String getLinkman() {
		return linkman;
	}

	public void setLinkman(String linkman) {
		this.linkman = linkman;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	/**
	 * Returns 0, never a valid Android resource id, so this class supplies no row layout.
	 */
	@Override
	public int getItemLayoutId() {
		return 0;
	}

}
