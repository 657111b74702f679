/*
 * Asks the server to send a verification code to a phone number and reads back the code, an
 * optional count and a message. mResult starts as "1" and flag as "1", so requestResult() reports
 * "1" before any reply. For result "0" it stores the code and the optional count. For "2" it sets
 * a fixed local message. Any other result stores the server message and the optional count.
 */
package com.meldevo.info.login;

import com.meldevo.ConstString;
import com.meldevo.info.Info;

import greendroid.util.XYLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SendVerifyCodeInfo implements Info{
	private static final String TAG = "SendVerifyCodeInfo";
	private String message = "";
	private String mResult = "1";
	private String phoneNum = "";
	/**
	 * Keeps its previous value when a reply has no count key.
	 */
	private int count = 0;
	private String code = null;
	private String flag = "1";
	
	@Override
	public String requestUrl() {
		String sendVerifyCodeInfoURLPath = ConstString.mWebAddress + "/service/1_00_1/sendCode.do";
		return sendVerifyCodeInfoURLPath;
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		try 
		{
			mResult = jsonObject.getString("result");
			if("0".equals(mResult))
			{
                // Read as an int and stored as text, e.g. 1234 becomes "1234".
                code = String.valueOf(jsonObject.getInt("code"));
                if(jsonObject.has("count"))
                {
                	count = jsonObject.getInt("count");
                }
			}
			else if("2".equals(mResult))
			{
                // The server's own message is not read for result "2"; the fixed text is used
                // instead.
                message = "您输入的帐户已被他人注册";
			}
			else
			{
				if(jsonObject.has("count"))
                {
                	count = jsonObject.getInt("count");
                }
                message = jsonObject.getString("message");
			}
			
		} 
		catch (Exception e) 
		{
			// Any exception, such as a missing key, is only logged; mResult is already set if
			// "result" was read.
			XYLog.e(TAG, " "+e.getMessage());
		}

	}
	
	@Override
	public String requestResult() {
		return mResult;
	}

	@Override
	public JSONObject requestParams() {
		
		JSONObject json = new JSONObject();
		try {
			json.put("phone", phoneNum);
			// code is null until a successful reply or setCode(), and a null value leaves the key
			// out.
			json.put("code", code);
			json.put("flag", flag);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		XYLog.i(TAG, "json = " + json.toString());
		return json;
	}

	public void setPhoneNum(String phoneNumber) {
		phoneNum = phoneNumber;
	}
	public String getPhoneNum() {
		return phoneNum;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getCode() {
		return code;
	}
	@Override
	public void getFromDb(JSONArray jsonArray) {
		
		
	}
	
	@Override
	public String getMessage() {
		return message;
	}
	@Override
	public void setRequestResult(String result) {
		// This class, unlike the others here, lets the caller overwrite the result code.
		mResult = result;
	}

	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	
	/**
	 * Keeps count and flag; a null phoneNum leaves "phone" out of later requests.
	 */
	public void clearData()
	{
		mResult = null;
		message = null;
		phoneNum = null;
		code = null;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}
}
