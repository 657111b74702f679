package com.meldevo.item;

/**
 * 礼物信息（登录返回的 giftList 及赠送礼物返回的 gift）。
 * giftPoint is text here because GiftAdapter shows it directly with setText.
 */
public class GiftInfo extends Item {

	private String giftCode; // 礼物编码
	private String giftName; // 礼物名称
	private String giftPoint; // 礼物价格
	private String giftUrl; // 礼物图片
	private String description; // 描述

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

	public String getGiftPoint() {
		return giftPoint;
	}

	public void setGiftPoint(String giftPoint) {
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

	@Override
	public int getItemLayoutId() {
		return 0;
	}

}
