package com.meldevo.info.sign;

import android.text.TextUtils;

import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 有意义签到
 * 
 */
public class SignificancePointInfo implements Info {
	/**
	 * 请求结果
	 */
	private String mResult;
	/**
	 * 礼物id
	 */
	private String giftId;
	/**
	 * 签到类型
	 */
	private String signType;
	/**
	 * 总团团币
	 */
	private String balance;
	/**
	 * 礼物名字
	 */
	private String giftName;
	/**
	 * 是否是连续签到
	 */
	private String isSeries;

	/**
	 * 提示信息
	 */
	private String message;

	@Override
	public String requestUrl() {
		String urlStr = ConstString.mWebAddress
				+ "/service/1_00_1/significancePoint.do";

		return urlStr;
	}

	@Override
	public JSONObject requestParams() {
		JSONObject json = new JSONObject();
		try {
			json.put("memberId", BaseInfo.mPersonalInfo.getId());
			json.put("userToken", BaseInfo.mUserToken);
			// Each optional field is sent only when it is neither null nor empty.
			if (!TextUtils.isEmpty(giftId)) {
				json.put("giftId", giftId);
			}
			if (!TextUtils.isEmpty(signType)) {
				json.put("signType", signType);
			}
			if (!TextUtils.isEmpty(balance)) {
				json.put("balance", balance);
			}
			if (!TextUtils.isEmpty(giftName)) {
				json.put("giftName", giftName);
			}
			if (!TextUtils.isEmpty(isSeries)) {
				json.put("isSeries", isSeries);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * Only mResult and message change here. The gift, type, balance and series fields keep
	 * whatever the caller set.
	 */
	@Override
	public void responseData(JSONObject jsonObject) {
		try {
			// If "result" is missing, neither value changes. If only "message" is missing, mResult
			// is updated and message keeps its previous value.
			mResult = jsonObject.getString("result");
			message = jsonObject.getString("message");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String requestResult() {
		return mResult;
	}

	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public void getFromDb(JSONArray jsonArray) {

	}

	@Override
	public void setRequestResult(String result) {

	}

	/**
	 * @return the mResult
	 */
	public String getmResult() {
		// Returns the same value as requestResult.
		return mResult;
	}

	/**
	 * @param mResult
	 *            the mResult to set
	 */
	public void setmResult(String mResult) {
		this.mResult = mResult;
	}

	/**
	 * @return the giftId
	 */
	public String getGiftId() {
		return giftId;
	}

	/**
	 * @param giftId
	 *            the giftId to set
	 */
	public void setGiftId(String giftId) {
		this.giftId = giftId;
	}

	/**
	 * @return the signType
	 */
	public String getSignType() {
		return signType;
	}

	/**
	 * @param signType
	 *            the signType to set
	 */
	public void setSignType(String signType) {
		this.signType = signType;
	}

	/**
	 * @return the balance
	 */
	public String getBalance() {
		return balance;
	}

	/**
	 * @param balance
	 *            the balance to set
	 */
	public void setBalance(String balance) {
		this.balance = balance;
	}

	/**
	 * @return the giftName
	 */
	public String getGiftName() {
		return giftName;
	}

	/**
	 * @param giftName
	 *            the giftName to set
	 */
	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}

	/**
	 * @return the isSeries
	 */
	public String getIsSeries() {
		return isSeries;
	}

	/**
	 * @param isSeries
	 *            the isSeries to set
	 */
	public void setIsSeries(String isSeries) {
		this.isSeries = isSeries;
	}

	/**
	 * @param message
	 *            the message to set
	 */
	public void setMessage(String message) {
		// A later responseData call overwrites this value when the response has a message.
		this.message = message;
	}
}
