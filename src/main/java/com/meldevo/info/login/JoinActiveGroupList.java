/*
 * Fetches one page of recommended groups for the member's area and splits the reply into two
 * lists: groups offered to join and groups already joined. requestParams reads the token, member
 * id and area codes from the shared BaseInfo state, plus this object's type and paging fields.
 * responseData clears both lists, then refills them by converting each array entry to a GroupInfo
 * with Gson and marking it joined or not. Callers read the results through getRecommendLists and
 * getJoinLists after each response.
 */
package com.meldevo.info.login;

import android.util.Log;

import com.google.gson.Gson;
import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JoinActiveGroupList implements Info {
	private String mResult;

	public String city_code;
	public String province_code;
	public String type;
	/**
	 * Paging values are sent as they are; the defaults request page 1 with 3 rows per page.
	 */
	public int rowsPerPage = 3;
	public int pageNum=1;
	public String lovecompany_id;
	private List<GroupInfo> recommendLists;
	private List<GroupInfo> joinLists;
	private Gson gson=new Gson();
	private String responseMessage;
	public JoinActiveGroupList(){
		recommendLists = new ArrayList<GroupInfo>();
		joinLists = new ArrayList<GroupInfo>();
	}

	@Override
	public String requestUrl() {
		String queryActiveGroupListURLPath = ConstString.mWebAddress+ "/service/1_00_1/queryRecommendActiveGroup.do";
		return queryActiveGroupListURLPath;
	}

	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("userToken", BaseInfo.mUserToken);
			jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
			// A non-empty area code held in BaseInfo takes precedence; otherwise the member's own
			// profile code is sent. For example, an empty provinceCode falls back to
			// getProvince_code().
			if(BaseInfo.provinceCode!=null && !BaseInfo.provinceCode.equals("")){
				jsonObject.put("province_code", BaseInfo.provinceCode);	
			}else{
				jsonObject.put("province_code", BaseInfo.mPersonalInfo.getProvince_code());	
			}
			if(BaseInfo.cityCode!=null && !BaseInfo.cityCode.equals("")){
				jsonObject.put("city_code", BaseInfo.cityCode);	
			}else{
				jsonObject.put("city_code", BaseInfo.mPersonalInfo.getCity_code());	
			}
			jsonObject.put("type", type);
			jsonObject.put("pageNum", pageNum);
			jsonObject.put("rowsPerPage", rowsPerPage);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	@Override
	public void responseData(JSONObject json) {
		// Clearing first means an error reply leaves both lists empty instead of holding the
		// previous page.
		recommendLists.clear();
		joinLists.clear();
		try {
			mResult = json.getString("result");
			if (mResult.equals("0")) {
				JSONArray recommendList = json.getJSONArray("activeGroupList");
				for (int i = 0; i < recommendList.length(); i++) {
					String pro = recommendList.getJSONObject(i).toString();
					GroupInfo activeGroupsInfo = gson
							.fromJson(pro,GroupInfo.class);		
					Log.e("err", activeGroupsInfo.toString());
					// The flag comes from which array held the entry, and it overrides any join
					// value Gson parsed from the entry itself.
					activeGroupsInfo.setJoin(false);
					recommendLists.add(activeGroupsInfo);
				}
				JSONArray joinList = json.getJSONArray("joinGroupList");
				for (int i = 0; i < joinList.length(); i++) {
					String p = joinList.getJSONObject(i).toString();
					GroupInfo joinGroupsInfo = gson
							.fromJson(p,GroupInfo.class);
					Log.e("err", joinGroupsInfo.toString());
					joinGroupsInfo.setJoin(true);
					joinLists.add(joinGroupsInfo);
				}
			} else {
				responseMessage=json.getString("message");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public int getPageNum() {
		return pageNum;
	}

	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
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
	public void getFromDb(JSONArray jsonOfDBArray) {
		
	}

	@Override
	public void setRequestResult(String result) {
		
	}
	public List<GroupInfo> getRecommendLists() {
		return recommendLists;
	}

	public void setRecommendLists(List<GroupInfo> recommendLists) {
		this.recommendLists = recommendLists;
	}	
	
	public List<GroupInfo> getJoinLists() {
		return joinLists;
	}

	public void setJoinLists(List<GroupInfo> joinLists) {
		this.joinLists = joinLists;
	}

}
