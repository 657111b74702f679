/*
 * Sends a client exception text to the server, along with device identifiers and the current user
 * id if there is one. Call setException before requestParams. responseData ignores the reply, so
 * requestResult returns only what setRequestResult set, and null before that.
 */
package com.meldevo.info;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.meldevo.ConstString;

import greendroid.util.XYLog;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExceptionClientInfo implements Info {
	/**
	 * Log lines from this class appear under the tag "LoginInfo".
	 */
	private static final String TAG = "LoginInfo";

	private Context ctx;

	private String mResult;

	private String message;

	private String exception;

	public ExceptionClientInfo(Context ctx) {
		this.mResult = null;
		this.message = "";
		this.ctx = ctx;
	}

	@Override
	public String requestUrl() {
		String url = ConstString.mWebAddress + "/4_0_5/clientException.do";
		return url;
	}


	@Override
	public JSONObject requestParams() {
		JSONObject json = new JSONObject();
		try {
			// 获取手机唯一标识
			TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
			String tmDevice, tmSerial, androidId;
			// Concatenating with "" turns a null result into the text "null" instead of a null
			// reference, so hashCode and put calls below never see null.
			tmDevice = "" + tm.getDeviceId();
			tmSerial = "" + tm.getSimSerialNumber();
			androidId = "" + android.provider.Settings.Secure.getString(ctx.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
			UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
			String uniqueId = deviceUuid.toString();

			// The clientUUID key carries the ANDROID_ID string, not BaseInfo.clientUUID.
			json.put("clientUUID", androidId);
			//判断personlInfo用户信息是否为空
			if(BaseInfo.mPersonalInfo!=null&&BaseInfo.mPersonalInfo.getId()!=null){
				json.put("userId", BaseInfo.mPersonalInfo.getId());	
			}else{
				json.put("userId", "");
			}
			json.put("phoneType", tmDevice);
			// If setException was never called, exception is null and org.json leaves the key out.
			json.put("exception", exception);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		XYLog.i(TAG, "json = " + json.toString());
		return json;
	}

	@Override
	public void responseData(JSONObject jsonObject) {
	}

	@Override
	public String requestResult() {
		return mResult;
	}

	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public void getFromDb(JSONArray jsonArray) {
	}
	public void setException(String exception) {
		this.exception = exception;
	}

	@Override
	public void setRequestResult(String result) {
		this.mResult = result;
	}
}
