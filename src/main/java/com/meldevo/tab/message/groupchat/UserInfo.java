/*
 * Holds one group member's profile as ten String fields, each with a plain getter and setter that
 * do no checks or conversion.
 */
package com.meldevo.tab.message.groupchat;

/**
 * No equals or hashCode is defined, so two instances holding the same values still compare unequal
 * under equals.
 */
public class UserInfo{
 
	private String username;
	private String header;
	private String memberId;//群成员ID
	private String headFilePath;//头像路径
	private String huanxinId;
	private String petName;
	private String loveCompanyName;
	/**
	 * sex and ordernumber are kept as text; any coding or numeric meaning is left to the code that
	 * reads them.
	 */
	private String sex;
	private String ordernumber;
	private String mutually;
	
	
	public String getMutually() {
		return mutually;
	}
	public void setMutually(String mutually) {
		this.mutually = mutually;
	}
	/**
	 * Returned as stored text, so comparing these values as strings puts "10" before "9".
	 */
	public String getOrdernumber() {
		
		return ordernumber;
	}
	public void setOrdernumber(String ordernumber) {
		this.ordernumber = ordernumber;
	}
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public String getHuanxinId() {
		return huanxinId;
	}
	public void setHuanxinId(String huanxinId) {
		this.huanxinId = huanxinId;
	}
	public String getPetName() {
		return petName;
	}
	public void setPetName(String petName) {
		this.petName = petName;
	}
	public String getMemberId() {
		return memberId;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	public String getHeadFilePath() {
		return headFilePath;
	}
	public void setHeadFilePath(String headFilePath) {
		this.headFilePath = headFilePath;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getHeader() {
		return header;
	}
	public void setHeader(String header) {
		this.header = header;
	}
	public String getLoveCompanyName() {
		return loveCompanyName;
	}
	public void setLoveCompanyName(String loveCompanyName) {
		this.loveCompanyName = loveCompanyName;
	}
}
