/*
 * Requests the current member's focus list for a given mark and, when mark is "0", rebuilds the
 * static mylike map from the reply. Callers set mark before requestParams runs; the request also
 * sends the latitude and longitude held in MeldeVoApp.loginBackInfo. Because mylike is static,
 * every instance shares it and each "0" reply replaces its whole content.
 */
package com.meldevo.tab.message.groupchat;

import com.meldevo.ConstString;
import com.meldevo.MeldeVoApp;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 关注拉黑
 */
public class AttentionList implements Info {

	/**0 关注 1拉黑**/
	public String mark;
	/** 我关注的用户*/
	public static Map<String, UserInfo> mylike = new HashMap<String, UserInfo>();
	private String responseMessage;
	/**
	 * Starts at "1", so requestResult returns "1" until a reply sets it.
	 */
	public String mResult = "1";
	
	@Override
	public String requestUrl() {
		return ConstString.mWebAddress
		+ "/service/1_00_1/getMemberFocusList.do";
	}
	@Override
	public JSONObject requestParams() {
		JSONObject object = new JSONObject();
		try {
			// Any exception while filling is swallowed, and the object is returned with whatever
			// keys were already added.
			object.put("memberId", BaseInfo.mPersonalInfo.getId());
			object.put("userToken", BaseInfo.mUserToken);
			object.put("mark", mark);
			object.put("latitude", MeldeVoApp.loginBackInfo.latitude);
			object.put("longitude", MeldeVoApp.loginBackInfo.longitud);
		} catch (Exception e) {
			
		}
		return object;
	}
	@Override
	public void responseData(JSONObject object) {
		try {
			mResult = object.getString("result");
			object.getJSONArray("memberFocus");
			// Only mark "0" updates mylike; for other marks the reply is read but nothing from the
			// list is stored.
			if (mark.equals("0")) {
				mylike.clear();
				UserInfo userinfo;
				JSONArray array = object.getJSONArray("memberFocus");
				if (object.getJSONArray("memberFocus") != null ) {
					for (int i = 0; i < array.length(); i++) {
						JSONObject jObject = array.getJSONObject(i);
						String fromJson = jObject.toString();
						userinfo = BaseInfo.gson.fromJson(fromJson,
								UserInfo.class);
						// Keyed by getMemberId, so two entries with the same member id leave only
						// the later one.
						mylike.put(userinfo.getMemberId(), userinfo);
					}
				}
			}	
		} catch (Exception e) {
		}
	}
	@Override
	public String requestResult() {
		return mResult;
	}

	@Override
	public void setRequestResult(String mResult) {
		
	}

	@Override
	public String getMessage() {
		return responseMessage;
	}
	@Override
	public void getFromDb(JSONArray array) {
	}
	
}
