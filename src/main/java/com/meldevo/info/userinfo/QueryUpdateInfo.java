/*
 * Builds the new-version check and reads its reply. requestParams sends the version id given to
 * setVersionID (default "0"), the shared BaseInfo.mUserToken and the fixed flag "1". responseData
 * turns the reply into the haveNewVersion and strongUpdate flags and a description. It also writes
 * the download url and new version id into static IData fields, so other code can read them
 * without this object. requestResult stays "1" until a reply or setRequestResult replaces it.
 */
package com.meldevo.info.userinfo;

import android.util.Log;

import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.IData;
import com.meldevo.info.Info;

import greendroid.util.XYLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QueryUpdateInfo implements Info{
	
	private final static String Tag="QueryUpdateInfo";
	private String mResult="1";
	private String message = "请求失败";
	private String versionID="0";
	private boolean haveNewVersion;
	/**
	 * Set only on the new-version branch of responseData: forcenew 1 gives true, and any other
	 * number gives false.
	 */
	private boolean strongUpdate=false;
	private String description = "检测到新版本，立即更新吗";
	
	@Override
	public String requestUrl() {
		String requestAction=ConstString.mWebAddress+"/service/1_00_1/queryNewVersion.do";
		return requestAction;
	}

	/**
	 *   versionID  当前终端版本号
	 *     userToken
	 *     flag  终端类型 1 安卓
	 */
	@Override
	public JSONObject requestParams() {
		JSONObject json = new JSONObject();
		try {
			json.put("versionID", versionID);
			json.put("userToken", BaseInfo.mUserToken);
			json.put("flag", "1");
		} catch (JSONException e) {
		}
		XYLog.i("DESPlus", "json = "+json.toString());
		return json;
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		try {
			mResult = jsonObject.getString("result");
			// Only a result of "0" goes on to look at "has". On any other result the flags and
			// description keep their current values, and haveNewVersion is never set back to false
			// here.
			if(mResult.equals("0")){
				if("0".equals(jsonObject.getString("has"))){
					haveNewVersion=true;
					int forcenew=jsonObject.getInt("forcenew");
					if(1==forcenew){
						strongUpdate=true;
					}else{
						strongUpdate=false;
					}
                   // These are static, so each new reply overwrites them for every reader. If
                   // "url" or a later key is missing, getString throws: the flags above stay set
                   // while the remaining fields keep their old values.
                   IData.newVersionPath=jsonObject.getString("url");
                   IData.newVersionID=jsonObject.getString("newVersionID");
                   description = jsonObject.getString("description");
				}	
			}
		} catch (JSONException e) {
			Log.e(Tag,"QueryUpdateInfo fromJson error " + e.getMessage());
		}
	}

	@Override
	public void getFromDb(JSONArray jsonArray) {
		
	}

	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public String requestResult() {
		return mResult;
	}

	@Override
	public void setRequestResult(String result) {
		mResult = result;
	}
	
	public void setVersionID(String versionID){
		this.versionID=versionID;
	}

	
	public boolean haveNewVersion(){
		return haveNewVersion;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean isHaveNewVersion() {
		return haveNewVersion;
	}

	public void setHaveNewVersion(boolean haveNewVersion) {
		this.haveNewVersion = haveNewVersion;
	}

	public boolean isStrongUpdate() {
		return strongUpdate;
	}

	public void setStrongUpdate(boolean strongUpdate) {
		this.strongUpdate = strongUpdate;
	}
	
}
