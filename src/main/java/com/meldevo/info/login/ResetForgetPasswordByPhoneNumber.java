/*
 * Asks the server to start password recovery for a phone number and records the result code,
 * reading the message only on failure. Only phoneNumber goes into the request; code is held
 * through its getter and setter.
 */
package com.meldevo.info.login;

import com.meldevo.ConstString;
import com.meldevo.info.Info;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResetForgetPasswordByPhoneNumber implements Info{

	
	private String mResult;
	private String responseMessage;
	public String phoneNumber;
	public String code;
	@Override
	public String requestUrl() {
		String ResestForgetPasswordByPhoneNumber = ConstString.mWebAddress + "/service/1_00_1/getPasswordByPhoneNumber.do";
		return ResestForgetPasswordByPhoneNumber;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject = new JSONObject();
		try 
		{
			// A null phoneNumber leaves the key out of the request.
			jsonObject.put("phoneNumber", phoneNumber);
		} 
		catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		try 
		{
			mResult = jsonObject.getString("result");
			// On success responseMessage is left unchanged, which is null for a new instance.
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
