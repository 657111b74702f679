/*
 * Describes one gift a member received: who sent it, who got it, the product, a count and a read
 * flag, plus an optional nested GiftItem. It carries the same fields as UserGiftItem but reports
 * the item_usergift layout instead of item_user_gift. All fields start null, and every getter
 * returns the stored value unchanged.
 */
package com.meldevo.item;

import com.meldevo.R;

public class RecievedGiftItem extends Item {

	/**
	 * Same value as several other classes here, such as UserlotLuckItem; Java checks this constant
	 * per class, so the repeat does not tie them together.
	 */
	private static final long serialVersionUID = 4510136615669300770L;

	private String createTime;
	private String giftUrl;
	// 赠送人ID
	private String gift_member_id;
	// 赠送人号码
	private String gift_member_orderNumber;
	// 赠送人昵称
	private String gift_member_petName;
	/**
	 * Kept as a String, so the read state is compared as text rather than as a boolean.
	 */
	private String hasRead;
	private String id;
	// 领取人ID
	private String my_member_id;
	// 领取人昵称
	private String my_member_petName;
	/**
	 * The count is a String too and must be parsed before any arithmetic.
	 */
	private String number;
	private String productName;
	private String product_id;
	// 礼物
	private GiftItem giftVo;
	private String headFilePath;

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getGiftUrl() {
		return giftUrl;
	}

	public void setGiftUrl(String giftUrl) {
		this.giftUrl = giftUrl;
	}

	public String getGift_member_id() {
		return gift_member_id;
	}

	public void setGift_member_id(String gift_member_id) {
		this.gift_member_id = gift_member_id;
	}

	public String getGift_member_orderNumber() {
		return gift_member_orderNumber;
	}

	public void setGift_member_orderNumber(String gift_member_orderNumber) {
		this.gift_member_orderNumber = gift_member_orderNumber;
	}

	public String getGift_member_petName() {
		return gift_member_petName;
	}

	public void setGift_member_petName(String gift_member_petName) {
		this.gift_member_petName = gift_member_petName;
	}

	public String getHasRead() {
		return hasRead;
	}

	public void setHasRead(String hasRead) {
		this.hasRead = hasRead;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMy_member_id() {
		return my_member_id;
	}

	public void setMy_member_id(String my_member_id) {
		this.my_member_id = my_member_id;
	}

	public String getMy_member_petName() {
		return my_member_petName;
	}

	public void setMy_member_petName(String my_member_petName) {
		this.my_member_petName = my_member_petName;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProduct_id() {
		return product_id;
	}

	public void setProduct_id(String product_id) {
		this.product_id = product_id;
	}

	/**
	 * The layout id is the only place where this class behaves differently from UserGiftItem.
	 */
	@Override
	public int getItemLayoutId() {
		return R.layout.item_usergift;
	}

	public GiftItem getGiftVo() {
		return giftVo;
	}

	public void setGiftVo(GiftItem giftVo) {
		this.giftVo = giftVo;
	}

	public String getHeadFilePath() {
		return headFilePath;
	}

	public void setHeadFilePath(String headFilePath) {
		this.headFilePath = headFilePath;
	}

}
