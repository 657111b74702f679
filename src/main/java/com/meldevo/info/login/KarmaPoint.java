package com.meldevo.info.login;

/**
 * Holds one String per action named below. Nothing here parses or checks the values, so any may be
 * null or non-numeric text.
 */
public class KarmaPoint {
	// 对话
	private String chitchat;
	// 加好友
	private String addfriend;
	// 发名片
	private String publishcard;
	// 通讯录推荐
	private String recommendtxl;
	// 撰写时间轴
	private String writetimeline;
	// 创建帮派
	private String creategroup;
	// 创建校外活动
	private String createoutactive;
	// 上报校外活动
	private String reportoutactive;
	// 用户注册
	private String userregister;
	// 上传头像
	private String uploadphoto;
	// 完善个人资料
	private String improveperson;
	/**
	 * @return the chitchat
	 */
	public String getChitchat() {
		// Every accessor below only reads or writes its own field, with no conversion and no
		// default.
		return chitchat;
	}
	/**
	 * @param chitchat the chitchat to set
	 */
	public void setChitchat(String chitchat) {
		this.chitchat = chitchat;
	}
	/**
	 * @return the addfriend
	 */
	public String getAddfriend() {
		return addfriend;
	}
	/**
	 * @param addfriend the addfriend to set
	 */
	public void setAddfriend(String addfriend) {
		this.addfriend = addfriend;
	}
	/**
	 * @return the publishcard
	 */
	public String getPublishcard() {
		return publishcard;
	}
	/**
	 * @param publishcard the publishcard to set
	 */
	public void setPublishcard(String publishcard) {
		this.publishcard = publishcard;
	}
	/**
	 * @return the recommendtxl
	 */
	public String getRecommendtxl() {
		return recommendtxl;
	}
	/**
	 * @param recommendtxl the recommendtxl to set
	 */
	public void setRecommendtxl(String recommendtxl) {
		this.recommendtxl = recommendtxl;
	}
	/**
	 * @return the writetimeline
	 */
	public String getWritetimeline() {
		return writetimeline;
	}
	/**
	 * @param writetimeline the writetimeline to set
	 */
	public void setWritetimeline(String writetimeline) {
		this.writetimeline = writetimeline;
	}
	/**
	 * @return the creategroup
	 */
	public String getCreategroup() {
		return creategroup;
	}
	/**
	 * @param creategroup the creategroup to set
	 */
	public void setCreategroup(String creategroup) {
		this.creategroup = creategroup;
	}
	/**
	 * @return the createoutactive
	 */
	public String getCreateoutactive() {
		return createoutactive;
	}
	/**
	 * @param createoutactive the createoutactive to set
	 */
	public void setCreateoutactive(String createoutactive) {
		this.createoutactive = createoutactive;
	}
	/**
	 * @return the reportoutactive
	 */
	public String getReportoutactive() {
		return reportoutactive;
	}
	/**
	 * @param reportoutactive the reportoutactive to set
	 */
	public void setReportoutactive(String reportoutactive) {
		this.reportoutactive = reportoutactive;
	}
	/**
	 * @return the userregister
	 */
	public String getUserregister() {
		return userregister;
	}
	/**
	 * @param userregister the userregister to set
	 */
	public void setUserregister(String userregister) {
		this.userregister = userregister;
	}
	/**
	 * @return the uploadphoto
	 */
	public String getUploadphoto() {
		return uploadphoto;
	}
	/**
	 * @param uploadphoto the uploadphoto to set
	 */
	public void setUploadphoto(String uploadphoto) {
		this.uploadphoto = uploadphoto;
	}
	/**
	 * @return the improveperson
	 */
	public String getImproveperson() {
		return improveperson;
	}
	/**
	 * @param improveperson the improveperson to set
	 */
	public void setImproveperson(String improveperson) {
		this.improveperson = improveperson;
	}
	@Override
	public String toString() {
		// Prints all eleven fields in declaration order. Unset ones appear as "null".
		return "KarmaPoint [chitchat=" + chitchat + ", addfriend=" + addfriend
				+ ", publishcard=" + publishcard + ", recommendtxl="
				+ recommendtxl + ", writetimeline=" + writetimeline
				+ ", creategroup=" + creategroup + ", createoutactive="
				+ createoutactive + ", reportoutactive=" + reportoutactive
				+ ", userregister=" + userregister + ", uploadphoto="
				+ uploadphoto + ", improveperson=" + improveperson + "]";
	}
}
