package com.meldevo.item;

import com.meldevo.R;

/**
 * 联谊动态列表条目（queryGroupDynamicList.do 返回的 groupDynamicList）。
 * Shown by GroupNewsItemView (layout item_group_news) and passed to GroupNewsDetailActy as the
 * Serializable extra "queryGroupDynamicItem".
 */
public class QueryGroupDynamicItem extends Item {

	private String id; // 动态ID
	private String dynamicName; // 标题
	private String createTime; // 创建时间
	private String memberId; // 发布者ID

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

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	@Override
	public int getItemLayoutId() {
		return R.layout.item_group_news;
	}

}
