/*
 * Wraps a public list of ActiveItem that starts empty; the getter returns that list itself, so
 * additions made through it change this item.
 */
package com.meldevo.item;

import java.util.ArrayList;
import java.util.List;

public class UserEventItem extends Item {

	private static final long serialVersionUID = 4510136615669300770L;

	public List<ActiveItem> myOutLineActiveList = new ArrayList<ActiveItem>();

	@Override
	public int getItemLayoutId() {
		return 0;
	}

	public List<ActiveItem> getMyOutLineActiveList() {
		return myOutLineActiveList;
	}

	public void setMyOutLineActiveList(List<ActiveItem> myOutLineActiveList) {
		this.myOutLineActiveList = myOutLineActiveList;
	}

}
