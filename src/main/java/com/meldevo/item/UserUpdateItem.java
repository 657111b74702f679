/*
 * Wraps a public, initially empty list of MemberTimeItem, exposed through getItem and setItem even
 * though the field is named listArr.
 */
package com.meldevo.item;

import java.util.ArrayList;
import java.util.List;

public class UserUpdateItem extends Item {

	private static final long serialVersionUID = 4510136615669300770L;

	public List<MemberTimeItem> listArr = new ArrayList<MemberTimeItem>();

	@Override
	public int getItemLayoutId() {
		return 0;
	}

	public List<MemberTimeItem> getItem() {
		return listArr;
	}

	public void setItem(List<MemberTimeItem> item) {
		this.listArr = item;
	}

}
