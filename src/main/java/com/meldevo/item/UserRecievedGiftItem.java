/*
 * Wraps an initially empty list of RecievedGiftItem; unlike in LotluckUserGiftItem, the list is
 * private and is reached only through the accessors.
 */
package com.meldevo.item;

import java.util.ArrayList;
import java.util.List;

public class UserRecievedGiftItem extends Item {

	private static final long serialVersionUID = -582751415252051410L;
	private List<RecievedGiftItem> listArr = new ArrayList<RecievedGiftItem>();

	@Override
	public int getItemLayoutId() {
		return 0;
	}

	public List<RecievedGiftItem> getListArr() {
		return listArr;
	}

	public void setListArr(List<RecievedGiftItem> listArr) {
		this.listArr = listArr;
	}

}
