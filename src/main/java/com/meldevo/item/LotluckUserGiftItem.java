/*
 * Wraps a public, initially empty list of RecievedGiftItem; the accessors read and replace that
 * same list without copying.
 */
package com.meldevo.item;

import java.util.ArrayList;
import java.util.List;

public class LotluckUserGiftItem extends Item {

	private static final long serialVersionUID = 4510136615669300770L;

	public List<RecievedGiftItem> listArr = new ArrayList<RecievedGiftItem>();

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
