/*
 * Asks the server for two counts for the current member, sending only the member id and the
 * session token. On a "0" result it stores myFocus and myFuns from the reply; otherwise it stores
 * the reply's message. Read the counts through getMyFocus and getMyFuns only after responseData
 * has run.
 */
package com.meldevo.info.message;

import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取用户关注数和粉丝数
 */
public class GetMemberFocusCount implements Info{

	/**
	 * Public and starting at "1", so callers can test it for "0" directly, and an unparsed reply
	 * never counts as success.
	 */
	public String mResult = "1";
	private String message;
	private int myFuns;
	private int myFocus;
	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public void getFromDb(JSONArray data) {
		
	}

	@Override
	public String requestUrl() {
		return ConstString.mWebAddress+"/service/1_00_1/getMemberFocusCount.do";
	}

	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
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
			if (mResult.equals("0")) {
				// getInt accepts a number or a numeric string. If "myFuns" is missing, the
				// exception is swallowed after myFocus has already been set, and myFuns keeps its
				// previous value.
				myFocus = response.getInt("myFocus");
				myFuns = response.getInt("myFuns");
			}else {
				message = response.getString("message");
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void setRequestResult(String result) {
		
	}

	public int getMyFuns() {
		return myFuns;
	}

	public void setMyFuns(int myFuns) {
		this.myFuns = myFuns;
	}

	public int getMyFocus() {
		return myFocus;
	}

	public void setMyFocus(int myFocus) {
		this.myFocus = myFocus;
	}
	

}
