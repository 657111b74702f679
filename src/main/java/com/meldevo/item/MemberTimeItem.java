/*
 * Describes one member's timeline entry: author, text, counts, attached pictures and the id of a
 * linked detail record. Unlike the list wrappers in this package it reports a real layout
 * resource. That resource is read from the mutable layout field, so one instance can be drawn with
 * different layouts.
 */
package com.meldevo.item;

import com.meldevo.R;

import java.util.ArrayList;

/**
 * 成员的时间线
 */
public class MemberTimeItem extends Item {
	private String id;// 时间线id
	private String member_id = "";// 所属成员id
	private String petName = "";// 成员昵称
	private String headFilePath;// 头像地址
	private String content = "";// 内容
	private String createTime;// 创建时间
	/**
	 * Both counts start at 0, so a freshly built entry shows zero comments and likes until the
	 * setters run.
	 */
	private int commentCount = 0;// 总评论数
	private int praiseNumber = 0;// 点赞数
	private String idea = "";// 评论内容
	private String data = "";// 该时间线详细消息id，可能是用户活动，或者是其他
	private String sex;// 性别
	/**
	 * Left null until setPicFileList is called, so callers must check it before iterating.
	 */
	private ArrayList<TimelinePicItem> picFileList;
	private String shortCreateTime = "";// 时间线创建时间（短格式）
	/**
	 * Defaults to item_what_happen; getItemLayoutId returns whatever is stored here, so setLayout
	 * changes how this entry is rendered.
	 */
	private int layout=R.layout.item_what_happen;
	/**
	 * Defaults to the string "1"; the field is a String, not a boolean.
	 */
	private String isFullTextShow = "1";
	public int getLayout() {
		return layout;
	}

	public void setLayout(int layout) {
		this.layout = layout;
	}

	public String getShortCreateTime() {
		return shortCreateTime;
	}

	public void setShortCreateTime(String shortCreateTime) {
		this.shortCreateTime = shortCreateTime;
	}

	@Override
	public int getItemLayoutId() {
		return layout;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public ArrayList<TimelinePicItem> getPicFileList() {
		return picFileList;
	}

	public void setPicFileList(ArrayList<TimelinePicItem> picFileList) {
		this.picFileList = picFileList;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMember_id() {
		return member_id;
	}

	public void setMember_id(String member_id) {
		this.member_id = member_id;
	}

	public String getPetName() {
		return petName;
	}

	public void setPetName(String petName) {
		this.petName = petName;
	}

	public String getContent() {
		// Only content is guarded this way: after setContent(null) the getter writes "" back into
		// the field and returns it, while the other string fields can still return null.
		if (content == null) {
			content = "";
		}
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getHeadFilePath() {
		return headFilePath;
	}

	public void setHeadFilePath(String headFilePath) {
		this.headFilePath = headFilePath;
	}

	public String getIsFullTextShow() {
		return isFullTextShow;
	}

	public void setIsFullTextShow(String isFullTextShow) {
		this.isFullTextShow = isFullTextShow;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public int getPraiseNumber() {
		return praiseNumber;
	}

	public void setPraiseNumber(int praiseNumber) {
		this.praiseNumber = praiseNumber;
	}

	public String getIdea() {
		return idea;
	}

	public void setIdea(String idea) {
		this.idea = idea;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
	
}
