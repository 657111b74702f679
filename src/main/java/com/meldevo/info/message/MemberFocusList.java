/*
 * Fetches one page of the logged-in member's focus relations and stores the parsed friends in
 * shared static maps. Callers set mark, pageNum and rowsPerPage. requestParams then builds the
 * body from the member's id, token and login coordinates. responseData fills the maps chosen by
 * mark. The BaseInfo maps gather entries across pages and are cleared only when page "1" arrives,
 * while this class's own static maps are emptied on every response and so hold just the latest
 * page.
 */
package com.meldevo.info.message;

import com.meldevo.ConstString;
import com.meldevo.MeldeVoApp;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 查询关注列表
 * 
 */
public class MemberFocusList implements Info {
	/**
	 * Starts as "1" and is replaced by the server's result string, so it stays "1" when the
	 * response has no result key.
	 */
	public String mResult = "1";
	/*
	 * "0" 填充 mylike, "1" 填充 likeme
	 */
	public String mark;

	private String responseMessage;

	public String pageNum = "1";
	public String rowsPerPage = "10";

	/**
	 * Static, so every instance shares these maps; they are keyed by FriendInfo member id, so a
	 * repeated id keeps only its last entry.
	 */
	public static Map<String, FriendInfo> mylike = new HashMap<String, FriendInfo>();
	public static Map<String, FriendInfo> likeme = new HashMap<String, FriendInfo>();

	@Override
	public String requestUrl() {
		return ConstString.mWebAddress + "/service/1_00_1/getMemberFocusList.do";
	}

	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
			jsonObject.put("userToken", BaseInfo.mUserToken);
			jsonObject.put("mark", mark);
			jsonObject.put("pageNum", pageNum);
			jsonObject.put("rowsPerPage", rowsPerPage);
			jsonObject.put("latitude", MeldeVoApp.loginBackInfo.latitude);
			jsonObject.put("longitude", MeldeVoApp.loginBackInfo.longitud);
		} catch (Exception e) {
		}
		return jsonObject;
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		try {
			mResult = jsonObject.getString("result");
			// Throws when memberFocus is absent or not an array, which aborts parsing before any
			// map is cleared while mResult keeps the value just read.
			jsonObject.getJSONArray("memberFocus");
			if (mark.equals("0")) {
				if (pageNum.equals("1")) BaseInfo.mylike.clear();
				MemberFocusList.mylike.clear();
				JSONArray mylikelists = jsonObject.getJSONArray("memberFocus");
				if (jsonObject.getJSONArray("memberFocus") != null) {
					for (int i = 0; i < mylikelists.length(); i++) {
						String pro = mylikelists.getJSONObject(i).toString();
						// Each element is turned back into text and mapped onto FriendInfo by the
						// shared Gson instance in BaseInfo.
						FriendInfo friendInfo = BaseInfo.gson.fromJson(pro, FriendInfo.class);
						BaseInfo.mylike.put(friendInfo.getMemberId(), friendInfo);
						MemberFocusList.mylike.put(friendInfo.getMemberId(), friendInfo);
					}
				}
			} else if (mark.equals("1")) {
				if (pageNum.equals("1")) BaseInfo.likeme.clear();
				likeme.clear();
				JSONArray likemelists = jsonObject.getJSONArray("memberFocus");
				if (jsonObject.getJSONArray("memberFocus") != null) {
					for (int i = 0; i < likemelists.length(); i++) {
						String pro = likemelists.getJSONObject(i).toString();
						FriendInfo friendInfo = BaseInfo.gson.fromJson(pro, FriendInfo.class);
						BaseInfo.likeme.put(friendInfo.getMemberId(), friendInfo);
						MemberFocusList.likeme.put(friendInfo.getMemberId(), friendInfo);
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
