/*
 * Submits a company registration built from the public fields. It adds the member's token and id
 * and the current company's id and region codes, all taken from BaseInfo. It then records the
 * result code and, on failure, the message. mResult starts as "1", so requestResult() reports "1"
 * until a reply is parsed.
 */
package com.meldevo.info.login;

import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UnitAuthenticationInfo implements Info{
	
	public List<String> imgPathList = new ArrayList<String>();	//图片地址集合
	private String responseMessage;
	public String companyName;			//公司名称
	public String id = null;			//编号
	public String userName;				//用户名
	public String address;				//用户地址
	public String email;				//邮箱
	public String membersize;			//人数
	public String loveCompanyType;
	public String city_code;
	public String province_code;
	public String industry;				//行业
	public String addType;				//类型
	public String department;			//部门
	public Map<String, File> picFile;	//图片文件			
	private String mResult = "1";		//请求的结果标志
	
	@Override
	public String requestUrl() 
	{
		String UnitAuthenticationInfoPath = ConstString.mWebAddress + "/service/1_00_1/registerCompany.do";
		return UnitAuthenticationInfoPath;
	}

	@Override
	public JSONObject requestParams()
	{
		JSONObject json = new JSONObject();
		
		try 
		{
			// BaseInfo.mPersonalInfo and BaseInfo.mCompanyInfo must both be set, as both are
			// dereferenced here.
			json.put("userToken", BaseInfo.mUserToken);
			json.put("memberId",  BaseInfo.mPersonalInfo.getId());
			json.put("companyName", companyName);
			json.put("industry", industry);
			json.put("userName", userName);
			json.put("department", department);
			json.put("email", email);
			json.put("loveCompanyType", loveCompanyType);
			json.put("membersize", membersize);
			
			// Each path becomes a numbered key, e.g. two paths give picFile0 and picFile1, each
			// holding a File for that path; a null list adds no picture keys.
			if (imgPathList != null) 
			{
				for (int i = 0; i < imgPathList.size(); i++) 
				{
					json.put("picFile" + i, new File(imgPathList.get(i)));
				}
			}
			// The company id is added only when the current company already has one.
			if(BaseInfo.mCompanyInfo.id != null)
			{
				json.put("id", BaseInfo.mCompanyInfo.id);
			}
			
			// Region codes are read from BaseInfo.mCompanyInfo; a null value leaves the key out.
			json.put("province_code", BaseInfo.mCompanyInfo.province_code);
			json.put("city_code", BaseInfo.mCompanyInfo.city_code);
		} 
		catch (JSONException e) 
		{
			e.printStackTrace();
		}
		
		return json;
		
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		try 
		{
			mResult = jsonObject.getString("result");
			// The message is read only on failure; on success responseMessage stays unchanged.
			if(!mResult.equals("0"))
			{
				responseMessage = jsonObject.getString("message");
			}
			
		} 
		catch (JSONException e) 
		{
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
