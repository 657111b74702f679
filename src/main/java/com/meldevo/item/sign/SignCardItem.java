/*
 * Grid-cell item that adds a price string and a string gift flag, starting as "0", to GiftItem;
 * getItemLayoutId always returns 0.
 */
package com.meldevo.item.sign;

import com.meldevo.item.GiftItem;

/**
 * <p>Title: SignCardItem</p>
 * <p>Description: 签到格子</p> 
 */
public class SignCardItem extends GiftItem {
	
	private String moneyStr; //价格

	private String isGift = "0"; //是否为礼物(默认为0)

	@Override
	public int getItemLayoutId() {
		return 0;
	}

	public String getIsGift() {
		return isGift;
	}

	public void setIsGift(String isGift) {
		this.isGift = isGift;
	}

	public String getMoneyStr() {
		return moneyStr;
	}

	public void setMoneyStr(String moneyStr) {
		this.moneyStr = moneyStr;
	}

}
