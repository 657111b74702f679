package com.meldevo.item;

import com.meldevo.R;

/**
 * 礼物（签到页的 giftList 等）。Also the base of the sign-in card, SignCardItem.
 * giftPoint is a number: GiftNewItemView shows giftPoint × 200 as gold coins. free marks a gift
 * shown struck through, and number is the count shown as " ×n" when above 0.
 */
public class GiftItem extends Item {

	private String id; // 礼物ID
	private String giftCode; // 礼物编码
	private String giftName; // 礼物名称
	private double giftPoint; // 礼物价格
	private String giftUrl; // 礼物图片
	private String description; // 描述
	private boolean free; // 是否免费
	private int number; // 数量

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getGiftCode() {
		return giftCode;
	}

	public void setGiftCode(String giftCode) {
		this.giftCode = giftCode;
	}

	public String getGiftName() {
		return giftName;
	}

	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}

	public double getGiftPoint() {
		return giftPoint;
	}

	public void setGiftPoint(double giftPoint) {
		this.giftPoint = giftPoint;
	}

	public String getGiftUrl() {
		return giftUrl;
	}

	public void setGiftUrl(String giftUrl) {
		this.giftUrl = giftUrl;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean getFree() {
		return free;
	}

	public void setFree(boolean free) {
		this.free = free;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	@Override
	public int getItemLayoutId() {
		return R.layout.item_gift_new;
	}

}
