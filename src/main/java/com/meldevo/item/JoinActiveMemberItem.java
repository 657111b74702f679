/*
 * Holds one page of members who joined an activity together with its paging values. The paging
 * values are all strings, so callers must parse them before comparing, for example currPage
 * against maxPage.
 */
package com.meldevo.item;

import java.util.ArrayList;
import java.util.List;

/**
 *  参加本次活动目前用户列表
 */
public class JoinActiveMemberItem extends Item {

	// 页数
	private String currPage;
	/**
	 * Starts empty, so calling getData before setData yields size 0, not null; the getter hands
	 * out this same list.
	 */
	private List<GroupMemberItem> data = new ArrayList<GroupMemberItem>();
	private String maxPage;
	private String maxRowCount;
	private String rowsPerPage;

	@Override
	public int getItemLayoutId() {
		return 0;
	}

	public String getCurrPage() {
		return currPage;
	}

	public void setCurrPage(String currPage) {
		this.currPage = currPage;
	}

	public List<GroupMemberItem> getData() {
		return data;
	}

	public void setData(List<GroupMemberItem> data) {
		this.data = data;
	}

	public String getMaxPage() {
		return maxPage;
	}

	public void setMaxPage(String maxPage) {
		this.maxPage = maxPage;
	}

	public String getMaxRowCount() {
		return maxRowCount;
	}

	public void setMaxRowCount(String maxRowCount) {
		this.maxRowCount = maxRowCount;
	}

	public String getRowsPerPage() {
		return rowsPerPage;
	}

	public void setRowsPerPage(String rowsPerPage) {
		this.rowsPerPage = rowsPerPage;
	}

}
