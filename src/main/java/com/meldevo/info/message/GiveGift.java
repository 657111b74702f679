/*
 * Sends a gift request from the current member to giftTo. On a "0" result it reads back
 * userAccount and a GiftInfo that Gson parses from the reply's "gift" value; on any other result
 * it keeps only the message. The sender's display name and head image path are chosen when the
 * request is built. Exceptions in both building and parsing are swallowed, so fields keep their
 * prior values when a step fails.
 */
package com.meldevo.info.message;

import android.text.TextUtils;

import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;
import com.meldevo.item.GiftInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 赠送礼物
 */
public class GiveGift implements Info{

	/**
	 * Public and starting at "1", so it reads as a failure until responseData sets it.
	 */
	public String mResult = "1";
	public String userAccount;
	public GiftInfo gift;
	public String giftTo;
	public String giftToPetName;
	public String headFilePath;//赠送者头像路径
	public String productUrl;
	public String product_id;
	public String productName;
	public String responseMessage;
	public String memberId;
	public String petName;
	
	
	@Override
	public String getMessage() {
		return responseMessage;
	}

	@Override
	public void getFromDb(JSONArray data) {
		
	}

	@Override
	public String requestUrl() {
		return ConstString.mWebAddress+"/service/1_00_1/giveGift.do";
	}

	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("userToken", BaseInfo.mUserToken);
			jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
			// Falls back to the ordernumber when the pet name is null or empty; for example, an
			// empty pet name sends the ordernumber as petName.
			jsonObject.put("petName", TextUtils.isEmpty(BaseInfo.mPersonalInfo.getPetName())?BaseInfo.mPersonalInfo.getOrdernumber()
					:BaseInfo.mPersonalInfo.getPetName());
			jsonObject.put("giftTo", giftTo);
			jsonObject.put("giftToPetName", giftToPetName);
			// A null or empty headFilePath is sent as the string "1" rather than being left out.
			jsonObject.put("headFilePath", TextUtils.isEmpty(headFilePath)?"1":headFilePath);
			jsonObject.put("productUrl", productUrl);
			jsonObject.put("product_id", product_id);
			jsonObject.put("productName", productName);
		} catch (Exception e) {
		}
		return jsonObject;
	}

	@Override
	public String requestResult() {
		return null;
	}

	@Override
	public void responseData(JSONObject response) {
		try {
			mResult = response.getString("result");
			if (mResult.equals("0")) {
				userAccount = response.getString("userAccount");
				// getString returns a nested object as its JSON text, which Gson then maps. A
				// missing "gift" throws after userAccount has already been assigned.
				gift = BaseInfo.gson.fromJson(response.getString("gift").toString(), GiftInfo.class);
			}else {
				responseMessage = response.getString("message");
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void setRequestResult(String result) {
		
	}

}
