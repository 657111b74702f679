/*
 * Sends a phone registration (phone, verification code, password) and reads the reply. On success
 * it stores the new member's id, region codes and token in the static BaseInfo state. It also
 * stores them in the REGISTERINFO preferences so later requests can reload them. On failure only
 * the server message is kept.
 */
package com.meldevo.info.login;

import android.content.Context;

import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;
import com.meldevo.item.PersonalItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterInfo implements Info {
			
	public String mPhone;
	public String mEmail;
	public String mPassword;
	public String flag;
	public String phoneCode;
	
	private Context mContext;
	private String mResult;
	private String responseMessage;
	
	public RegisterInfo(Context context)
	{
		this.mContext = context;
	}

	@Override
	public String requestUrl() {
		String clientRegisterURLPath = ConstString.mWebAddress + "/service/1_00_1/clientRegister.do";
		return clientRegisterURLPath;
	}

	@Override
	public JSONObject requestParams() {

		JSONObject json = new JSONObject();
		
		try 
		{
			json.put("phone", mPhone);
			//未填写验证码时发送空验证码
			if(phoneCode == null || phoneCode.equals(""))
			{
				phoneCode = "";
			}
			// Because a null value would drop the key, the normalisation above means phoneCode is
			// always present, e.g. null is sent as "".
			json.put("phoneCode", phoneCode);
			json.put("passWord", mPassword);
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
			if(mResult.equals("0"))
			{
				// A new PersonalItem replaces any previous profile. All four reply keys are
				// required: a missing one throws partway, leaving BaseInfo partly updated and
				// nothing persisted.
				BaseInfo.mPersonalInfo = new PersonalItem();
				BaseInfo.mPersonalInfo.setId(jsonObject.getString("memberId"));
				BaseInfo.mPersonalInfo.setProvince_code(jsonObject.getString("provinceCode"));
				BaseInfo.mPersonalInfo.setCity_code(jsonObject.getString("cityCode"));
				BaseInfo.mUserToken = jsonObject.getString("userToken");
				
				// Persisted only after BaseInfo is updated, and with the same four values.
				SharedPreferenceData.setRegister(jsonObject.getString("memberId"), jsonObject.getString("provinceCode"), 
						jsonObject.getString("cityCode"), jsonObject.getString("userToken"), mContext);
				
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
	
	/**
	 * Keeps mPhone and mPassword, so they can be sent again without being re-entered.
	 */
	public void clearData()
	{
		mResult = null;
		mEmail = null;
		flag = null;
		phoneCode = null;
		responseMessage = null;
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

}
