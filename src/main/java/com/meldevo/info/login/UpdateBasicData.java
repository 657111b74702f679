/*
 * Sends the phone system code to a fixed service path under the current web address. A successful
 * reply moves the app's global server addresses and stores the basic-data address in shared
 * preferences. Callers read requestResult after responseData has run, and getWelcomeBg returns the
 * welcome background value taken from the reply.
 */
package com.meldevo.info.login;

import android.content.Context;

import com.meldevo.ConstString;
import com.meldevo.info.Info;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 返回接口地址
 */
public class UpdateBasicData implements Info{

	private String mResult;
	
	private String responseMessage;
	
	/**
	 * Sent as phoneSys in every request and never changed inside this class.
	 */
	private String phoneSys = "0";
	private String welcomeBg;
	
	private Context mContext;
	
	public UpdateBasicData(Context context){
		this.mContext = context;
	}
	
	@Override
	public String requestUrl() {
		// Built from ConstString.mWebAddress each time it is called, so once a reply replaces that
		// address, later requests go to the new host.
		return ConstString.mWebAddress + "/service/4_0_5/updateBasicData.do";
	}

	@Override
	public JSONObject requestParams() {
		JSONObject json = new JSONObject();
		try {
			json.put("phoneSys", phoneSys);
		} catch (Exception e) {
			
		}
		return json;
	}

	/**
	 * Server addresses change only when result is "0", and each one changes only when its value is
	 * non-empty. A missing key leaves its value unchanged.
	 */
	@Override
	public void responseData(JSONObject jsonObject) {
		try {
			// getString throws if result is absent, which skips every update below and leaves
			// mResult at its previous value.
			mResult = jsonObject.getString("result");
			if(mResult.equals("0")){
				if(!jsonObject.optString("basicNewDataServer").equals("")){
					// Stored in preferences only; UpdateBasicDataInfo reads it back into
					// ConstString.basicNewDataServer when it is constructed.
					SharedPreferenceData.setBaseData(jsonObject.getString("basicNewDataServer"), mContext);
				}
				if(!jsonObject.optString("httpNewServer").equals("")){
					ConstString.mWebAddress = jsonObject.getString("httpNewServer");
				}
				if(!jsonObject.optString("fileServer").equals("")){
					ConstString.downalImageUrl = jsonObject.getString("fileServer");
				}
				if(!jsonObject.optString("welcomeBg").equals("")){
					welcomeBg = jsonObject.getString("welcomeBg");
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}		
	}

	@Override
	public void getFromDb(JSONArray jsonArray) {
		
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
	public void setRequestResult(String res) {
	}

	/**
	 * Null unless a successful reply carried a non-empty welcomeBg or setWelcomeBg was called.
	 */
	public String getWelcomeBg() {
		return welcomeBg;
	}

	public void setWelcomeBg(String welcomeBg) {
		this.welcomeBg = welcomeBg;
	}
	
}
