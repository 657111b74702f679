/*
 * Holds the parsed group list. listArr starts empty, so getListArr returns an empty list rather
 * than null before any data is set.
 */
package com.meldevo.tab.message.groupchat;

import com.meldevo.item.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的群组列表（findMyGroupList.do 的整个返回）：listArr 是我所在的群，新建的在前。
 */
public class GroupListItem extends Item {

	private List<GroupInfoTwo> listArr = new ArrayList<GroupInfoTwo>(); // 我的群组

	public List<GroupInfoTwo> getListArr() {
		return listArr;
	}

	@Override
	public int getItemLayoutId() {
		return 0;
	}

}
