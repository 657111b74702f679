/*
 * Holds one group's name and picture URL; as an Item it names R.layout.item_group, so ItemAdapter
 * builds or reuses that row layout for it.
 */
package com.meldevo.info.login;

import com.meldevo.R;
import com.meldevo.item.Item;

/**
 * 推荐 / 已加入的团队（queryRecommendActiveGroup.do），由 ActiveGroupsView 显示。
 */
public class ActiveGroupsInfo extends Item {

	private String activeName; // 团队名称
	private String picUrl; // 团队图片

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

	@Override
	public int getItemLayoutId() {
		return R.layout.item_group;
	}

}
