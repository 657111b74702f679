/*
 * Holds one entry of a dynamic list: its title, content, time, author name and avatar, member id,
 * linked activity id and comment count. Each is a string set through plain accessors, and
 * getItemLayoutId returns 0.
 */
package com.meldevo.item;

/**
 * 动态列表
 */
public class GroupDynamicItem extends Item{

	private String id;//id
	private String dynamicName;//标题 
	private String dynamicContent;//内容
	private String createTime;//创建时间
	private String petName;//发布者
	private String orderNumber;
	/**
	 * Links the entry to an activity by id only; no activity object is held.
	 */
	private String loveActiveId;//活动ID
	private String headFilePath;//头像路径
	private String memberId;//用户id
	/**
	 * A comment count held as text, for example "3". Parse it before comparing counts, because as
	 * strings "10" sorts before "9".
	 */
	private String plcount;//评论个数
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getDynamicName() {
		return dynamicName;
	}
	public void setDynamicName(String dynamicName) {
		this.dynamicName = dynamicName;
	}
	public String getDynamicContent() {
		return dynamicContent;
	}
	public void setDynamicContent(String dynamicContent) {
		this.dynamicContent = dynamicContent;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getPetName() {
		return petName;
	}
	public void setPetName(String petName) {
		this.petName = petName;
	}
	public String getOrderNumber() {
		return orderNumber;
	}
	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}
	public String getLoveActiveId() {
		return loveActiveId;
	}
	public void setLoveActiveId(String loveActiveId) {
		this.loveActiveId = loveActiveId;
	}
	public String getHeadFilePath() {
		return headFilePath;
	}
	public void setHeadFilePath(String headFilePath) {
		this.headFilePath = headFilePath;
	}
	public String getMemberId() {
		return memberId;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	public String getPlcount() {
		return plcount;
	}
	public void setPlcount(String plcount) {
		this.plcount = plcount;
	}
	@Override
	public int getItemLayoutId() {
		return 0;
	}
	
}
