/*
 * Uploads the user's head picture. setFile must give the local path before requestParams builds
 * the request with the member id. On success, responseData parses "myPhoto" with Gson into a
 * FileInfo. It then updates BaseInfo.headFilePath and attaches a FileItem holding the head path to
 * the shared mPersonalInfo. On failure or a parse error, only the result code changes.
 */
package com.meldevo.info;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.meldevo.ConstString;
import com.meldevo.info.login.FileInfo;
import com.meldevo.info.login.SharedPreferenceData;
import com.meldevo.item.FileItem;
import com.meldevo.utils.ZYLog;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadHeadPicInfo implements Info{
	/**
	 * Starts as "1", which equals CODE_FAIL, so a request with no parsed response reads as failed.
	 */
	private String mResult="1";
	private String message;
	private String userId;
	private FileItem headPicFile = new FileItem();
	private String file;
	private Context context;
	
	public UploadHeadPicInfo(Context co) {
		context = co;
	}


	@Override
	public String requestUrl() {
		return ConstString.mWebAddress + "/service/1_00_1/uploadHeadPic.do";
	}


	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject = new JSONObject();
		try {
			// 获取用户idBaseInfo
			if (BaseInfo.mPersonalInfo.getId() == null || BaseInfo.mPersonalInfo.getId().equals("")) {
				BaseInfo.mPersonalInfo.setId(SharedPreferenceData.getMemberId(context));
			}
			jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
			// new File throws NullPointerException if setFile was never called, because the
			// constructor rejects a null path.
			jsonObject.put("file", new File(file));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ZYLog.i("", jsonObject.toString());
		return jsonObject;
	}


	@Override
	public void responseData(JSONObject jsonObject) {
		try {
			mResult = jsonObject.getString("result");
			if(Info.CODE_SUCCESS.equals(mResult)){
				JSONObject jo = jsonObject.getJSONObject("myPhoto");
				String pro = jo.toString();
				FileInfo fileInfo = BaseInfo.gson.fromJson(pro, FileInfo.class);
				// This falls back to the source path when the head path is empty. For example, a
				// head path "" and a source path "a.jpg" give BaseInfo.headFilePath "a.jpg". The
				// FileItem on the next line still gets the raw, possibly empty, head path.
				BaseInfo.headFilePath = TextUtils.isEmpty(fileInfo.getHeadFilePath()) ? fileInfo.getSourceFilePath() : fileInfo.getHeadFilePath();
				headPicFile.setHeadFilePath(fileInfo.getHeadFilePath());
				// The same headPicFile instance is attached each time, so a later successful
				// response on this object changes the item already set on mPersonalInfo.
				BaseInfo.mPersonalInfo.setPicFile(headPicFile);
				Log.e("uploadHeadFilePath", fileInfo.toString());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}


	@Override
	public String requestResult() {
		return mResult;
	}


	@Override
	public String getMessage() {
		return this.message;
	}


	public String getUserId() {
		return userId;
	}


	public void setUserId(String userId) {
		this.userId = userId;
	}


	public String getFile() {
		return file;
	}
	
	public void setFile(String file) {
		this.file = file;
	}


	@Override
	public void getFromDb(JSONArray jsonArray) {
		
	}


	@Override
	public void setRequestResult(String result) {
		this.mResult=result;
	}

}
