package com.meldevo.item;

import com.meldevo.R;

/**
 * 黑名单条目，由 BlackListItemView 显示（layout item_blacklist）。
 * id is the black-list row id and toId the blocked member. checked and edit are kept on the client
 * only: edit shows the check box, checked marks the row for removal.
 */
public class BlackListItem extends Item {

	private String id; // 黑名单记录ID
	private String toId; // 被拉黑会员ID
	private String petName; // 昵称
	private String headFilePath; // 头像路径
	private String createTime; // 拉黑时间
	private boolean checked; // 是否选中
	private boolean edit; // 是否编辑状态

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getToId() {
		return toId;
	}

	public void setToId(String toId) {
		this.toId = toId;
	}

	public String getPetName() {
		return petName;
	}

	public void setPetName(String petName) {
		this.petName = petName;
	}

	public String getHeadFilePath() {
		return headFilePath;
	}

	public void setHeadFilePath(String headFilePath) {
		this.headFilePath = headFilePath;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public boolean isEdit() {
		return edit;
	}

	public void setEdit(boolean edit) {
		this.edit = edit;
	}

	@Override
	public int getItemLayoutId() {
		return R.layout.item_blacklist;
	}

}
