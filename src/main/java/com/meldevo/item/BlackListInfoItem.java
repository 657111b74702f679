/*
 * Holds the blacklist entries; getListArr returns the list itself, so a caller's changes to it
 * change this holder's list.
 */
package com.meldevo.item;

import java.util.ArrayList;
import java.util.List;

/**
 * 黑名单列表（queryBlackLists.do 的整个返回）。listArr starts empty.
 */
public class BlackListInfoItem extends Item {

	private List<BlackListItem> listArr = new ArrayList<BlackListItem>(); // 黑名单

	public List<BlackListItem> getListArr() {
		return listArr;
	}

	public void setListArr(List<BlackListItem> listArr) {
		this.listArr = listArr;
	}

	/**
	 * Returns 0 instead of a layout resource id.
	 */
	@Override
	public int getItemLayoutId() {
		return 0;
	}

}
