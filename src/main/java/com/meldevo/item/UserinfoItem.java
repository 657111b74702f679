/*
 * Bundles a user's profile data: the member record, pictures, latest timeline entry, a
 * request-info record, notice settings, common-use entries and several counts. Lists and the
 * settings map start empty and counts start at 0. Timeline, materequest and member stay null until
 * set, so callers must null-check those three. Each getter returns the stored object itself, so
 * changes to a returned list or map change this item.
 */
package com.meldevo.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserinfoItem extends Item {

	private static final long serialVersionUID = 4510136615669300770L;
	
	/**
	 * A String, so any percentage must be parsed before comparison or arithmetic.
	 */
	private String materialPercentum;
	private int taskCount;
	private List<UserPicItem> myPicList = new ArrayList<UserPicItem>();
	/**
	 * Kept as an int here, whereas ReportUserinfo stores a field of the same name as a String.
	 */
	private int isFocus;
	private MemberTimeItem timeline;
	private MaterequestInfoItem materequest;
	/**
	 * Maps setting names to string values; get returns null for a key that is not present.
	 */
	private Map<String,String> noticeSettings=new HashMap<String,String>();
	private int giftCount;
	private int activeGroupCount; // 赞助活动数量
	private int outlineCount; // 组织活动数量
	/**
	 * Defaults to 0 like the other counts, so a count that was never set reads as zero rather than
	 * failing.
	 */
	private int timelineCount; // 成员时间

	private List<CommonUseInfoItem> commonUseList = new ArrayList<CommonUseInfoItem>();

	private PersonalItem member;
	/**
	 * Stored as text, so the relation is tested by string comparison rather than as a boolean.
	 */
	private String isBlackListRelation; // 当前用户，是否在对方黑名单内
	private String loveCompanyAdmin;//爱点管理员

	@Override
	public int getItemLayoutId() {

		return 0;
	}

	public String getMaterialPercentum() {
		return materialPercentum;
	}

	public void setMaterialPercentum(String materialPercentum) {
		this.materialPercentum = materialPercentum;
	}

	public int getTaskCount() {
		return taskCount;
	}

	public void setTaskCount(int taskCount) {
		this.taskCount = taskCount;
	}

	public List<UserPicItem> getMyPicList() {
		return myPicList;
	}

	public void setMyPicList(List<UserPicItem> myPicList) {
		this.myPicList = myPicList;
	}

	public int getIsFocus() {
		return isFocus;
	}

	public void setIsFocus(int isFocus) {
		this.isFocus = isFocus;
	}

	public MemberTimeItem getTimeline() {
		return timeline;
	}

	public void setTimeline(MemberTimeItem timeline) {
		this.timeline = timeline;
	}

	public MaterequestInfoItem getMaterequest() {
		return materequest;
	}

	public void setMaterequest(MaterequestInfoItem materequest) {
		this.materequest = materequest;
	}

	public Map<String, String> getNoticeSettings() {
		return noticeSettings;
	}

	public void setNoticeSettings(Map<String, String> noticeSettings) {
		this.noticeSettings = noticeSettings;
	}

	public int getGiftCount() {
		return giftCount;
	}

	public void setGiftCount(int giftCount) {
		this.giftCount = giftCount;
	}

	public int getActiveGroupCount() {
		return activeGroupCount;
	}

	public void setActiveGroupCount(int activeGroupCount) {
		this.activeGroupCount = activeGroupCount;
	}

	public int getOutlineCount() {
		return outlineCount;
	}

	public void setOutlineCount(int outlineCount) {
		this.outlineCount = outlineCount;
	}

	public int getTimelineCount() {
		return timelineCount;
	}

	public void setTimelineCount(int timelineCount) {
		this.timelineCount = timelineCount;
	}

	/**
	 * @return the serialversionuid
	 */
	public static long getSerialversionuid() {
		// Exposes the class's serialVersionUID constant statically; the result does not depend on
		// any instance.
		return serialVersionUID;
	}

	public List<CommonUseInfoItem> getCommonUseList() {
		return commonUseList;
	}

	public void setCommonUseList(List<CommonUseInfoItem> commonUseList) {
		this.commonUseList = commonUseList;
	}


	public PersonalItem getMember() {
		return member;
	}

	public void setMember(PersonalItem member) {
		this.member = member;
	}

	public String getIsBlackListRelation() {
		return isBlackListRelation;
	}

	public void setIsBlackListRelation(String isBlackListRelation) {
		this.isBlackListRelation = isBlackListRelation;
	}

	public String getLoveCompanyAdmin() {
		return loveCompanyAdmin;
	}

	public void setLoveCompanyAdmin(String loveCompanyAdmin) {
		this.loveCompanyAdmin = loveCompanyAdmin;
	}

}
