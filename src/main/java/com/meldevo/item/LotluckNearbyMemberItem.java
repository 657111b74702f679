/*
 * Carries two lists of NearbyMemberItem, both public and both starting empty, so they can be read
 * directly or through the accessors.
 */
package com.meldevo.item;

import java.util.ArrayList;
import java.util.List;

public class LotluckNearbyMemberItem extends Item {

	private static final long serialVersionUID = 4510136615669300770L;
	
	public List<NearbyMemberItem> nearbyMemberList = new ArrayList<NearbyMemberItem>();
	public List<NearbyMemberItem> desiredMemberList = new ArrayList<NearbyMemberItem>();

	@Override
	public int getItemLayoutId() {
		return 0;
	}

	/**
	 * Despite its name this reads nearbyMemberList, and setListArr likewise replaces that list,
	 * not desiredMemberList.
	 */
	public List<NearbyMemberItem> getListArr() {
		return nearbyMemberList;
	}

	public void setListArr(List<NearbyMemberItem> listArr) {
		this.nearbyMemberList = listArr;
	}
	
	public List<NearbyMemberItem> getDesiredMemberList() {
		return desiredMemberList;
	}

	public void setDesiredMemberList(List<NearbyMemberItem> desiredMemberList) {
		this.desiredMemberList = desiredMemberList;
	}

}
