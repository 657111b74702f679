/*
 * Follows or unfollows a member. setFocusId sets the target id and mark, and requestParams sends
 * them with the session's member id and token. On success, responseData adjusts
 * BaseInfo.careNumbers according to the mark and then resets the mark.
 */
package com.meldevo.info;

import android.util.Log;

import com.meldevo.ConstString;

import greendroid.util.XYLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CareSomeBodyInfo implements Info {
	private static final String TAG = "CareSomeBodyInfo";

	/**
	 * Starts as CODE_FAIL, so requestResult reports failure until a response carrying a "result"
	 * value has been parsed.
	 */
	private String mResult = CODE_FAIL;

	private String message;
	private String focusId=null;
	private String mark=null;

	@Override
	public String requestUrl() {
		return ConstString.mWebAddress + "/service/1_00_1/clientMemberFocus.do";
	}

	@Override
	public JSONObject requestParams() {
		JSONObject json = new JSONObject();
		try {
			json.put("memberId", BaseInfo.mPersonalInfo.getId());
			json.put("userToken", BaseInfo.mUserToken);
			json.put("focusID", focusId);
			json.put("mark", mark);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		XYLog.i("careJon", json.toString());
		return json;
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		try {
			mResult = jsonObject.getString("result");
			if (mResult.equals(CODE_SUCCESS)) {
				// A mark of "0" counts as an unfollow and any other mark as a follow. For example,
				// with careNumbers 5, mark "0" gives 4 and mark "1" gives 6.
				if ("0".equals(mark)) {
					BaseInfo.careNumbers--;
				} else {
					BaseInfo.careNumbers++;
				}
				// After success the mark becomes "-1". Parsing a second success on the same object
				// would then increment the count, so call setFocusId again before reusing the
				// object.
				mark = "-1";
			} else {
				// message is only filled on failure. A JSONException is logged and leaves mResult
				// at whatever was parsed before it.
				message = jsonObject.getString("message");
			}
		} catch (JSONException e) {
			Log.e(TAG, "care somebody error" + e.toString());
		}
	}

	@Override
	public void getFromDb(JSONArray jsonArray) {

	}

	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public String requestResult() {
		return mResult;
	}

	@Override
	public void setRequestResult(String result) {
		this.mResult = result;
	}
	
	/**
	 * Call this before requestParams. org.json drops a key whose value is put as null, so without
	 * it focusID and mark are left out of the request.
	 */
	public void setFocusId(String str, String mark){
		this.focusId=str;
		this.mark = mark;
	}

}
