/*
 * Searches companies by name, one page at a time, and collects the matches as CompanyInfo objects
 * in a Vector. The caller sets companyName and pageNum, sends requestParams() to requestUrl(),
 * then passes the reply to responseData(). After that, getCompanyInfos() returns the live Vector
 * holding only that reply's matches, and getMessage() returns the server text on failure.
 */
package com.meldevo.info.login;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;

import java.util.List;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchCompanyInfo implements Info
{
	public String companyName;				//查询的公司名称
	public int pageNum;						//查询页数
	private String mResult;					//请求数据获取的响应码
	private String responseMessage;			//请求的返回消息
	/**
	 * Kept as a String, so it is sent as text; clearData sets it to null, which requestParams
	 * turns back into "10".
	 */
	public String rowsPerPage = "10";		//每页返回的条目数
	private List<CompanyInfo> ci = null;	
	private Gson gson = new Gson();			//实例化Google_Json
	
	private Vector<CompanyInfo> loveCompanyInfos = new Vector<CompanyInfo>();		//关键字查询的公司信息

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	@Override
	public String requestUrl() {
		String searchCompanyURLPath = ConstString.mWebAddress + "/service/1_00_1/searchCompany.do";
		return searchCompanyURLPath;
	}

	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject = new JSONObject();
        
        try 
        {
        	jsonObject.put("userToken", BaseInfo.mUserToken);
        	jsonObject.put("companyName", companyName);
        	// pageNum is 0 for a new instance and after clearData(), and is sent unchecked.
        	jsonObject.put("pageNum", pageNum);
        	// e.g. after clearData() rowsPerPage is null, so "10" is sent.
        	jsonObject.put("rowsPerPage", rowsPerPage != null ? rowsPerPage : "10");
        }
        catch(Exception e) 
        {
        	e.printStackTrace();
        }
		
		return jsonObject;
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		// Cleared first so that an error reply leaves no earlier results behind.
		loveCompanyInfos.clear();
		try 
		{
			mResult = jsonObject.getString("result");

			if(mResult.equals("0"))
			{
				List<CompanyInfo> ci = gson.fromJson(jsonObject.getString("listArr"), new TypeToken<List<CompanyInfo>>(){}.getType());
				for(int i = 0; i < ci.size(); i++)
				{
		            Log.e("err", ci.get(i).toString());
				}
				
				// Each element of listArr is mapped by Gson on its own and appended in server
				// order.
				JSONArray unitJsonArray = jsonObject.getJSONArray("listArr");
				for(int i = 0; i < unitJsonArray.length(); i++)
				{
					String pro = unitJsonArray.getJSONObject(i).toString();
					CompanyInfo companyInfo = gson.fromJson(pro, CompanyInfo.class);
		            Log.e("err", companyInfo.toString());		
					loveCompanyInfos.add(companyInfo);
				}
			}
			else
			{
				// The message is read only on failure.
				responseMessage = jsonObject.getString("message");
			}
			
		} 
		catch (JSONException e) 
		{
			e.printStackTrace();
		}

	}

	public Vector<CompanyInfo> getCompanyInfos() {
		return loveCompanyInfos;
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
	public int getPageNum() {
		return pageNum;
	}
	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}
	
	/**
	 * Keeps companyName and the result list; only paging, result and message are reset.
	 */
	public void clearData()
	{
		mResult = null;
		pageNum = 0;
		rowsPerPage = null;
		responseMessage = null;
	}

}
