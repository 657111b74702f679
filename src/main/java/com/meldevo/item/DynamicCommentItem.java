package com.meldevo.item;

import com.meldevo.R;

/**
 * 动态评论（findGroupDynamic.do 返回的 groupDynamicCommenList）。
 * Shown by CommentItemView in the same row as CommentItem (layout item_circles_comment); when
 * petName is empty the row shows orderNumber instead.
 */
public class DynamicCommentItem extends Item {

	private String petName; // 评论人昵称
	private String headFilePath; // 评论人头像
	private String commentContent; // 评论内容
	private String orderNumber; // 评论人会员号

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

	public String getCommentContent() {
		return commentContent;
	}

	public void setCommentContent(String commentContent) {
		this.commentContent = commentContent;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	@Override
	public int getItemLayoutId() {
		return R.layout.item_circles_comment;
	}

}
