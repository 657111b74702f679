/*
 * Requests one page of recommended active groups and of the groups the member has joined, and
 * parses the reply into two Vectors of ActiveGroupsInfo. Region codes come from BaseInfo's
 * provinceCode/cityCode when set, otherwise from the member profile in BaseInfo.mPersonalInfo.
 * Paging uses pageNum and rowsPerPage, which default to page 1 with 3 rows. responseData() empties
 * both lists before filling them, so after each reply they hold only that reply's groups. The
 * getters return the live Vectors themselves.
 */
package com.meldevo.info.login;

import android.util.Log;

import com.google.gson.Gson;
import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QueryActiveGroupListInfo implements Info{
	
	private String mResult;							//请求返回的结果
	public String province_code;					//请求的省代码
	public String city_code;						//请求的市代码
	public String type;								//请求的类型
	public int rowsPerPage = 3;						//每页条目数
	public int pageNum = 1;							//当前信息的页数
	private String responseMessage;					//返回时候的消息体
	private Vector<ActiveGroupsInfo> recommendLists = new Vector<ActiveGroupsInfo>();		//推荐的团队
	private Vector<ActiveGroupsInfo> joinLists = new Vector<ActiveGroupsInfo>();		//已经加入的团队
	public String lovecompany_id;
	private Gson gson = new Gson();
	
	@Override
	public String requestUrl() 
	{
		String queryActiveGroupListURLPath = ConstString.mWebAddress + "/service/1_00_1/queryRecommendActiveGroup.do";
		return queryActiveGroupListURLPath;
	}

	@Override
	public JSONObject requestParams() 
	{
		JSONObject jsonObject = new JSONObject();
		
        try
        {
        	// Both BaseInfo.mUserToken and BaseInfo.mPersonalInfo are read with no refill, so they
        	// must be set before this call.
        	jsonObject.put("userToken", BaseInfo.mUserToken);
        	jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
        	
        	// Prefers the region code held in BaseInfo; a null or empty value falls back to the
        	// profile, e.g. provinceCode "" sends mPersonalInfo.getProvince_code().
        	if(BaseInfo.provinceCode != null && !BaseInfo.provinceCode.equals(""))
        	{
        		jsonObject.put("province_code", BaseInfo.provinceCode);
        	}
        	else
        	{
            	jsonObject.put("province_code", BaseInfo.mPersonalInfo.getProvince_code());
        	}
         	// Same fallback for the city code.
         	if(BaseInfo.cityCode != null && !BaseInfo.cityCode.equals(""))
        	{
        		jsonObject.put("city_code", BaseInfo.cityCode);
        	}
        	else
        	{
            	jsonObject.put("city_code", BaseInfo.mPersonalInfo.getCity_code());
        	}
        	// A null type leaves the key out of the request.
        	jsonObject.put("type", type);
        	jsonObject.put("pageNum", pageNum);
        	jsonObject.put("rowsPerPage", rowsPerPage);
        	
		}
        catch(Exception e)
        {
        	e.printStackTrace();
        }
		
		return jsonObject;
	}

	
	@Override
	public void responseData(JSONObject jsonObject) 
	{
		// Clearing first means an error reply or a parse failure leaves the lists empty, not
		// holding the previous page.
		recommendLists.clear();
		joinLists.clear();
		
		try 
		{
			mResult = jsonObject.getString("result");

			if(mResult.equals("0"))
			{
				// Both arrays are required: if joinGroupList is missing, the exception comes after
				// recommendLists is filled, so the recommendations survive while joinLists stays
				// empty.
				JSONArray recommendList = jsonObject.getJSONArray("activeGroupList");
				for(int i = 0; i < recommendList.length(); i++)
				{
					String pro = recommendList.getJSONObject(i).toString();
					// Each element is turned back into a string and mapped by Gson onto
					// ActiveGroupsInfo by field name, keeping server order.
					ActiveGroupsInfo activeGroupsInfo = gson.fromJson(pro, ActiveGroupsInfo.class);
		            Log.e("err", activeGroupsInfo.toString());		
					recommendLists.add(activeGroupsInfo);
				}
				JSONArray joinList = jsonObject.getJSONArray("joinGroupList");
				for(int i = 0; i < joinList.length(); i++)
				{
					String p = joinList.getJSONObject(i).toString();
					ActiveGroupsInfo activeGroupsInfo = gson.fromJson(p, ActiveGroupsInfo.class);
					Log.e("err", activeGroupsInfo.toString());		
					joinLists.add(activeGroupsInfo);
				}
			}
			else
			{
				// The message is read only on a non-zero result; on success responseMessage keeps
				// whatever it held before.
				responseMessage = jsonObject.getString("message");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
	
	 //获得当前页
	public int getPageNum() 
	{
		return pageNum;
	}
	//当前页数
	public void  setPageNum(int pageNum)
	{
		this.pageNum= pageNum;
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
	
	public Vector<ActiveGroupsInfo> getRecommendLists() {
		return recommendLists;
	}

	/**
	 * Replaces the Vector; responseData clears and fills whichever instance is current, so a list
	 * passed in here is emptied on the next reply.
	 */
	public void setRecommendLists(Vector<ActiveGroupsInfo> recommendLists) {
		this.recommendLists = recommendLists;
	}

	public Vector<ActiveGroupsInfo> getJoinLists() {
		return joinLists;
	}

	public void setJoinLists(Vector<ActiveGroupsInfo> joinLists) {
		this.joinLists = joinLists;
	}

}
