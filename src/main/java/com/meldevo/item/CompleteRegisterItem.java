/*
 * Carries a company id and selected group ids, both as one string and as an array; getItemLayoutId
 * returns 0.
 */
package com.meldevo.item;

public class CompleteRegisterItem extends Item {
	
	/**
	 * Fixed so that serialized instances stay readable after the class changes compatibly.
	 */
	private static final long serialVersionUID = 2886854188580124091L;
	public String companyId;
	public String selectGroupIds;
	public String[] activeGroupIdsArrays;
	
	@Override
	public int getItemLayoutId() {
		return 0;
	}

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public String[] getActiveGroupIdsArrays() {
		return activeGroupIdsArrays;
	}

	public void setActiveGroupIdsArrays(String[] activeGroupIdsArrays) {
		// Stores the caller's array itself, so later edits to that array show here.
		this.activeGroupIdsArrays = activeGroupIdsArrays;
	}

	public String getSelectGroupIds() {
		return selectGroupIds;
	}

	public void setSelectGroupIds(String selectGroupIds) {
		this.selectGroupIds = selectGroupIds;
	}
	
}
