/*
 * Checks the basic-data server for newer versions. The constructor loads the stored karmapoint
 * version, gift version and basic-data address into shared statics. requestParams sends those
 * versions with the phone system code, and responseData applies a successful reply. The request
 * URL is the basic-data address itself, so a stored address is used only if construction happens
 * before requestUrl. A reply with result "0" may replace the basic-data, web and file server
 * addresses and update the version values.
 */
package com.meldevo.info.login;

import android.content.Context;

import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 更新基础数据
 */
public class UpdateBasicDataInfo implements Info {

	private String mResult;

	private String responseMessage;

	private String phoneSys = "0";
	public String karmapointVersion;
	private Context mContext;

	public UpdateBasicDataInfo(Context context) {
		this.mContext = context;
		// Runs on each construction, so the statics reflect what preferences hold at that moment.
		BaseInfo.karmapointVersion = SharedPreferenceData.getKarmapointVersion(mContext);
		BaseInfo.giftVersion = SharedPreferenceData.getGiftVersion(mContext);
		// A null or empty stored address leaves ConstString.basicNewDataServer at whatever value
		// it already had.
		if(SharedPreferenceData.getBaseData(mContext) != null && !SharedPreferenceData.getBaseData(mContext).equals("")){
			ConstString.basicNewDataServer = SharedPreferenceData.getBaseData(mContext);
		}
	}

	@Override
	public String requestUrl() {
		// A whole address taken from the static, not a path appended to mWebAddress as in the
		// other requests.
		return ConstString.basicNewDataServer;
	}

	@Override
	public JSONObject requestParams() {
		JSONObject json = new JSONObject();
		try {
			json.put("karmapointVersion", BaseInfo.karmapointVersion);
			json.put("phoneSys", phoneSys);
			json.put("giftVersion", BaseInfo.giftVersion);
		} catch (Exception e) {

		}
		return json;
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		try {
			mResult = jsonObject.getString("result");
			// Any other result, or a missing result key, leaves all addresses and versions
			// unchanged.
			if (mResult.equals("0")) {
				if(!jsonObject.optString("basicNewDataServer").equals("")){
					// Set in memory and persisted, so the next construction loads the same
					// address.
					ConstString.basicNewDataServer = jsonObject.getString("basicNewDataServer");
					SharedPreferenceData.setBaseData(jsonObject.getString("basicNewDataServer"), mContext);
				}
				if(!jsonObject.optString("httpNewServer").equals("")){
					ConstString.mWebAddress = jsonObject.getString("httpNewServer");
				}
				if(!jsonObject.optString("fileServer").equals("")){
					ConstString.downalImageUrl = jsonObject.getString("fileServer");
				}
				try{
				// A missing karmapointVersion key throws into the inner catch, so the remaining
				// steps still run.
				BaseInfo.karmapointVersion = jsonObject.getString("karmapointVersion");
				}catch (Exception e) {
					SharedPreferenceData.setKarmapoint("0", mContext);
				}
				try{
					// The gift version is written straight to preferences; a missing key stores
					// "0" instead.
					SharedPreferenceData.setGiftVersion(jsonObject.getString("giftVersion"), mContext);
				}catch (Exception e) {
					SharedPreferenceData.setGiftVersion("0", mContext);
				}
			}
		} catch (Exception e) {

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
	
}
