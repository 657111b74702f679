/*
 * Holds report-related user details as strings: names, sex, focus state, positions, an address,
 * activity and company counts, and a logo file. It does not extend Item, so it has no layout id
 * and cannot be passed where an Item is expected.
 */
package com.meldevo.item;

public class ReportUserinfo {

	private String youthName;
	private String sex;
	/**
	 * The counts here are strings, like companyCount and loveActiveCount below, so they need
	 * parsing before they are used as numbers.
	 */
	private String activityCount;
	
	private String fullName;
	/**
	 * A String here, while UserinfoItem keeps isFocus as an int; values moved between the two must
	 * be converted.
	 */
	private String isFocus;
	private String originalPosition;
	
	/**
	 * Every field starts null, and no getter substitutes a default.
	 */
	private String reportAddress;
	private String reportPosition;
	
	private String companyCount;
	private String logoFile;
	
	private String loveActiveCount;
	
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public String getIsFocus() {
		return isFocus;
	}
	public void setIsFocus(String isFocus) {
		this.isFocus = isFocus;
	}
	public String getYouthName() {
		return youthName;
	}
	public void setYouthName(String youthName) {
		this.youthName = youthName;
	}
	public String getOriginalPosition() {
		return originalPosition;
	}
	public void setOriginalPosition(String originalPosition) {
		this.originalPosition = originalPosition;
	}
	public String getReportAddress() {
		return reportAddress;
	}
	public void setReportAddress(String reportAddress) {
		this.reportAddress = reportAddress;
	}
	public String getReportPosition() {
		return reportPosition;
	}
	public void setReportPosition(String reportPosition) {
		this.reportPosition = reportPosition;
	}
	public String getCompanyCount() {
		return companyCount;
	}
	public void setCompanyCount(String companyCount) {
		this.companyCount = companyCount;
	}
	public String getLoveActiveCount() {
		return loveActiveCount;
	}
	public void setLoveActiveCount(String loveActiveCount) {
		this.loveActiveCount = loveActiveCount;
	}
	public String getActivityCount() {
		return activityCount;
	}
	public void setActivityCount(String activityCount) {
		this.activityCount = activityCount;
	}
	public String getFullName() {
		return fullName;
	}
	public void setFullName(String fullName) {
		this.fullName = fullName;
	}
	public String getLogoFile() {
		return logoFile;
	}
	public void setLogoFile(String logoFile) {
		this.logoFile = logoFile;
	}

}
