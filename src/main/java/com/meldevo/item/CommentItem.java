/*
 * One comment shown in a list row and cached in the table named by @Table. Both insert and update
 * hand the item to BaseInfo.dbManager.insertCommentItem. The string fields start empty, so none
 * reads as null before being set.
 */
package com.meldevo.item;

import com.meldevo.R;
import com.meldevo.annomation.sqlite.Table;
import com.meldevo.annomation.sqlite.Transient;
import com.meldevo.info.BaseInfo;

/**
 * 评论
 */
@Table(name = "cache_noread_comment")
public class CommentItem extends Item {

	private String id = "";
	private String headFilePath = "";
	private String petName = "";
	private String timeLineId = "";
	private String subject = "";
	private String createTime = "";
	/**
	 * Read flag kept as a string, "0" by default; this class never changes it itself.
	 */
	private String isread = "0";
	@Transient
	private int layoutId = R.layout.item_circles_comment;

	@Override
	public int insert() {
		BaseInfo.dbManager.insertCommentItem(this);
		// Returns 1 whatever insertCommentItem does, where the base class returns -1.
		return 1;
	}
	
	@Override
	public void update() {
		BaseInfo.dbManager.insertCommentItem(this);
	}

	@Override
	public int getItemLayoutId() {
		return layoutId;
	}

	public String getHeadFilePath() {
		return headFilePath;
	}

	public void setHeadFilePath(String headFilePath) {
		this.headFilePath = headFilePath;
	}

	public String getPetName() {
		return petName;
	}

	public void setPetName(String petName) {
		this.petName = petName;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTimeLineId() {
		return timeLineId;
	}

	public void setTimeLineId(String timeLineId) {
		this.timeLineId = timeLineId;
	}

	public int getLayoutId() {
		return layoutId;
	}

	public void setLayoutId(int layoutId) {
		this.layoutId = layoutId;
	}

	public String getIsread() {
		return isread;
	}

	public void setIsread(String isread) {
		this.isread = isread;
	}
	
}
