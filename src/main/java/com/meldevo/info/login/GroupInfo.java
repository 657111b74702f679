package com.meldevo.info.login;

/**
 * 注册时可加入的团队（queryRecommendActiveGroup.do 的 activeGroupList / joinGroupList），由
 * JoinGroupAdapter 显示。join is set by JoinActiveGroupList after parsing: false for a recommended
 * group, true for one already joined.
 */
public class GroupInfo {

	private String id; // 团队ID
	private String activeName; // 团队名称
	private String picUrl; // 团队图片
	private boolean join; // 是否已加入

	/**
	 * Lists every field, for the log line JoinActiveGroupList writes per parsed group.
	 */
	@Override
	public String toString() {
		return "GroupInfo [id=" + id + ", activeName=" + activeName + ", picUrl="
				+ picUrl + ", join=" + join + "]";
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getActiveName() {
		return activeName;
	}

	public void setActiveName(String activeName) {
		this.activeName = activeName;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public boolean isJoin() {
		return join;
	}

	public void setJoin(boolean join) {
		this.join = join;
	}

}
