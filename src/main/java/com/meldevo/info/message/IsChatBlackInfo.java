/*
 * Sends the current member id, black_memberId and the session token, then keeps the result and
 * isBlack strings from the reply. Read isBlack through getIsBlack only after responseData has run.
 */
package com.meldevo.info.message;

import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;

import org.json.JSONArray;
import org.json.JSONObject;

public class IsChatBlackInfo implements Info{

    private String mResult = "1";
	/**
	 * Starts as an empty string, so getMessage returns "" rather than null when nothing has
	 * assigned it.
	 */
	public String message ="";
	public String black_memberId;
	private String isBlack;
	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public void getFromDb(JSONArray data) {
		
	}

	@Override
	public String requestUrl() {
		return ConstString.mWebAddress + "/service/1_00_1/sendIsChatBlack.do";
	}

	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
            jsonObject.put("black_memberId", black_memberId);
            jsonObject.put("userToken", BaseInfo.mUserToken);
        } catch (Exception e) {
        }
        return jsonObject;
	}

	@Override
	public String requestResult() {
		return mResult;
	}

	@Override
	public void responseData(JSONObject response) {
		try {
            mResult = response.getString("result");
            // isBlack is read whatever the result is. If the key is missing, the exception is
            // swallowed and isBlack keeps its prior value, while mResult has already been updated.
            isBlack = response.getString("isBlack");
        } catch (Exception e) {
        }
	}

	@Override
	public void setRequestResult(String result) {
		
	}

	public String getIsBlack() {
		return isBlack;
	}

	public void setIsBlack(String isBlack) {
		this.isBlack = isBlack;
	}
}
