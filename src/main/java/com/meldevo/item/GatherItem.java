package com.meldevo.item;

import com.meldevo.R;

/**
 * 联谊（团队）列表条目。
 * Shown by FragmentGatherItemView (layout item_gather) unless setLayoutId picks another row, as the
 * search results do with item_choose_group (SearchGroupItemView). Passed to PreviewGroupActy and
 * GroupDetailActy as the Serializable extra "gatherItem". Counts are kept as text.
 */
public class GatherItem extends Item {

	private int layoutId = R.layout.item_gather;
	private String id; // ID
	private String activeId; // 联谊ID
	private String activeName; // 联谊名称
	private String description; // 描述
	private String picUrl; // 图片
	private String organizer; // 主办单位
	private String manCount; // 男生人数
	private String womanCount; // 女生人数
	private String isRecommend; // 是否推荐 1推荐

	@Override
	public int getItemLayoutId() {
		return layoutId;
	}

	public void setLayoutId(int layoutId) {
		this.layoutId = layoutId;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getActiveId() {
		return activeId;
	}

	public void setActiveId(String activeId) {
		this.activeId = activeId;
	}

	public String getActiveName() {
		return activeName;
	}

	public void setActiveName(String activeName) {
		this.activeName = activeName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public String getOrganizer() {
		return organizer;
	}

	public void setOrganizer(String organizer) {
		this.organizer = organizer;
	}

	public String getManCount() {
		return manCount;
	}

	public void setManCount(String manCount) {
		this.manCount = manCount;
	}

	public String getWomanCount() {
		return womanCount;
	}

	public void setWomanCount(String womanCount) {
		this.womanCount = womanCount;
	}

	public String getIsRecommend() {
		return isRecommend;
	}

	public void setIsRecommend(String isRecommend) {
		this.isRecommend = isRecommend;
	}

}
