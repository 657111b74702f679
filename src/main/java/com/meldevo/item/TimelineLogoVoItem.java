package com.meldevo.item;

/**
 * 圈子顶部轮播图（queryTimlineList.do 返回的 timelineLogeList）。
 * picUrl is the banner picture and linkUrl the page it opens.
 */
public class TimelineLogoVoItem extends Item {

	private String id; // ID
	private String picUrl; // 图片地址
	private String linkUrl; // 链接地址

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	@Override
	public int getItemLayoutId() {
		return 0;
	}

}
