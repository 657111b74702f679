/*
 * Wraps a public, initially empty list of GatherItem and reports layout id 0; the accessors read
 * and replace that list directly.
 */
package com.meldevo.item;

import java.util.ArrayList;
import java.util.List;

public class UserGroupItem extends Item {

	private static final long serialVersionUID = 4510136615669300770L;
	public List<GatherItem> activeGroupList = new ArrayList<GatherItem>();

	@Override
	public int getItemLayoutId() {
		return 0;
	}

	public List<GatherItem> getActiveGroupList() {
		return activeGroupList;
	}

	public void setActiveGroupList(List<GatherItem> activeGroupList) {
		this.activeGroupList = activeGroupList;
	}

}
