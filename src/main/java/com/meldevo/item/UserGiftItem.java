/*
 * Describes one user gift record with the same sender, receiver, product, count and read-flag
 * fields as RecievedGiftItem, plus an optional nested GiftItem. The two classes differ only in
 * their serialVersionUID and in the layout each reports. Every field starts null, and the getters
 * return the stored values unchanged.
 */
package com.meldevo.item;

import com.meldevo.R;

public class UserGiftItem extends Item {

	/**
	 * Unlike most classes in this package, it has its own serialVersionUID value rather than the
	 * repeated one.
	 */
	private static final long serialVersionUID = 2752165038043809463L;
	private String createTime;
	private String giftUrl;
	/**
	 * The nested gift object is null until setGiftVo is called, even if giftUrl is set.
	 */
	private GiftItem giftVo;
	// 赠送人ID
	private String gift_member_id;
	// 赠送人号码
	private String gift_member_orderNumber;
	// 赠送人昵称
	private String gift_member_petName;
	/**
	 * Stored as text, so the read state is tested by string comparison.
	 */
	private String hasRead;
	private String headFilePath;
	private String id;
	// 领取人ID
	private String my_member_id;
	// 领取人昵称
	private String my_member_petName;
	/**
	 * Also a String; parse it before treating it as a quantity.
	 */
	private String number;
	private String productName;
	private String product_id;

	@Override
	public int getItemLayoutId() {
		// Returns item_user_gift, the one behaviour that differs from RecievedGiftItem, which
		// returns item_usergift.
		return R.layout.item_user_gift;
	}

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

	public GiftItem getGiftVo() {
		return giftVo;
	}

	public void setGiftVo(GiftItem giftVo) {
		this.giftVo = giftVo;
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

	public String getHeadFilePath() {
		return headFilePath;
	}

	public void setHeadFilePath(String headFilePath) {
		this.headFilePath = headFilePath;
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

}
