package com.meldevo.item;

/**
 * 外联活动邀请的单位（findOutlineActiveInfo.do 返回的 outActiveInviteCompanyList）。
 * The app only keeps the list; it reads none of its values.
 */
public class OutActiveInviteCompanyItem extends Item {

	@Override
	public int getItemLayoutId() {
		return 0;
	}

}
