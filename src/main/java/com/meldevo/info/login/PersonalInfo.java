/*
 * Builds the request that saves a member's basic profile (petName, sex, region codes, birthday)
 * and reads back the server's result code and message. The caller fills the public fields, sends
 * requestParams() to requestUrl(), then passes the reply to responseData(). requestResult() and
 * getMessage() stay null until that call. The token and member id come from the static BaseInfo
 * state, which is refilled from SharedPreferenceData when blank.
 */
package com.meldevo.info.login;

import android.content.Context;

import com.google.gson.Gson;
import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonalInfo implements Info {
	
	private String mResult;
	
	public String petName;
	public String sex;
	public String provinceCode;	// 省代码  标识所属区域
	public String cityCode;	// 市代码  标识所属区域
	public String birthday;
	private String responseMessage;
	private Gson gson = new Gson();
	private Context mContext;
	
	public PersonalInfo(Context context) {
		this.mContext = context;
	}
	

	@Override
	public String requestUrl() {
		String SaveBasicInfoURLPath = ConstString.mWebAddress + "/service/1_00_1/saveBasicInfo.do";
		return SaveBasicInfoURLPath;
	}

	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject = new JSONObject();
        
        try 
        {
    		// A null or empty token is reloaded from the REGISTERINFO preferences, and the loaded
    		// value is written back into the shared static field.
    		if(BaseInfo.mUserToken == null || BaseInfo.mUserToken.equals(""))
    		{
                BaseInfo.mUserToken = SharedPreferenceData.getUserToken(mContext);
    		}
        	jsonObject.put("userToken", BaseInfo.mUserToken);
        	// Same refill for the member id; this dereferences BaseInfo.mPersonalInfo, so it must
        	// already be set.
        	if(BaseInfo.mPersonalInfo.getId() == null || BaseInfo.mPersonalInfo.getId().equals(""))
        	{
        		BaseInfo.mPersonalInfo.setId(SharedPreferenceData.getMemberId(mContext));
        	}
        	jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
        	jsonObject.put("petName", petName);
        	// Sex is sent as a code: the literal 男 becomes "1", any other non-null text "2", and
        	// null is put as null, which leaves the key out of the JSON (as for any null field
        	// here).
        	jsonObject.put("sex", sex == null ? null : (sex.equals("男") ? "1" : "2"));
        	jsonObject.put("provinceCode", provinceCode);
        	jsonObject.put("cityCode", cityCode);
        	jsonObject.put("birthday", birthday);
        }
        catch(Exception e) 
        {
        	// Any failure is only printed, and the partly filled object is still returned.
        	e.printStackTrace();
        }
		return jsonObject;
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		try 
		{
			// getString throws when "result" is missing, and mResult then keeps its previous
			// value.
			mResult = jsonObject.getString("result");
			if(mResult.equals("0"))
			{
				responseMessage = jsonObject.getString("message");
			}
			else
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
	public void getFromDb(JSONArray jsonArray) {
		
		
	}


	@Override
	public String getMessage() {
		return responseMessage;
	}


	@Override
	public void setRequestResult(String result) {

	}
	
	/**
	 * Resets the profile fields and the message but not mResult, so requestResult() still returns
	 * the last code.
	 */
	public void cleanDate()
	{
		petName = null;
		sex = null;
		provinceCode = null;
		cityCode = null;
		birthday = null;
		responseMessage = null;
	}

}
