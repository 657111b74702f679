/*
 * Queries relations between the logged-in member and several target members in one request and
 * holds the reply in info. toMemberIds is sent as a single string, exactly as the caller set it.
 * On result "0" the whole response text is passed to GsonTools.getPerson with the Huanxin class;
 * otherwise the server message is kept.
 */
package com.meldevo.info.message;

import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;

import org.json.JSONArray;
import org.json.JSONObject;

public class QueryRelationsForMessage implements Info {

	private String mResult = "1";
	public Huanxin info;
	public String toMemberIds;
	private String responseMessage;

	@Override
	public String requestUrl() {
		return ConstString.mWebAddress + "/service/1_00_1/queryRelationsForMessage.do";
	}

	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("userToken", BaseInfo.mUserToken);
			jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
			jsonObject.put("toMemberIds", toMemberIds);
		} catch (Exception e) {
		}
		return jsonObject;
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		try {
			mResult = jsonObject.getString("result");
			if (mResult.equals("0")) {
				info = GsonTools.getPerson(jsonObject.toString(), Huanxin.class);
			} else {
				responseMessage = jsonObject.getString("message");
			}
		} catch (Exception e) {
			// Parse failures are only printed, so info keeps its earlier value, which is null on a
			// new instance.
			e.printStackTrace();
		}
	}

	@Override
	public String requestResult() {
		return mResult;
	}

	@Override
	public String getMessage() {
		return responseMessage;
	}

	@Override
	public void getFromDb(JSONArray jsonArray) {
	}

	@Override
	public void setRequestResult(String result) {

	}

}
