/*
 * Posts a new timeline entry with text and pictures. The caller sets the content and image paths.
 * requestParams puts the member id, pet name, content and one File per path under pic0, pic1 and
 * so on. responseData copies result and message from the reply.
 */
package com.meldevo.info.whathappen;

import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;
import com.meldevo.item.TimelinePicItem;

import greendroid.util.XYLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 写动态
 */
public class WriteActiveInfo implements Info {

	private String TAG = "WriteActiveInfo";
	/**
	 * Stays "1" until responseData reads a result; setRequestResult can also overwrite it.
	 */
	private String mResult = "1";
	private List<String> imgList;
	private String message = "请求失败！"; 
	private String content = "";
	
	public void setContent(String content) {
		this.content = content;
	}
	
	public void setImgList(List<String> imgList) {
		this.imgList = imgList;
	}
	
	@Override
	public String requestUrl() {
		StringBuilder builder = new StringBuilder();
		builder.append(ConstString.mWebAddress).append("/service/1_00_1/saveTimeLinePic.do");
		return builder.toString();
	}

	@Override
	public JSONObject requestParams() {
		JSONObject jb = new JSONObject();
		try {
			jb.put("memberId", BaseInfo.mPersonalInfo.getId());
			jb.put("petName", BaseInfo.mPersonalInfo.getPetName());
			jb.put("content", content);
			List<TimelinePicItem> picFileList = new ArrayList<TimelinePicItem>();
			// A null list adds no picture keys, and an empty list does the same.
			if (null != imgList) {
				for (int i = 0; i < imgList.size(); i++)
				{
					// Keys follow list order from zero; for example, paths [a.jpg, b.jpg] give
					// pic0 for a.jpg and pic1 for b.jpg.
					jb.put("pic" + i, new File(imgList.get(i)));
					TimelinePicItem pictureItem = new TimelinePicItem();
					pictureItem.setPicFilePath(imgList.get(i));
					picFileList.add(pictureItem);
				}
			}
		} catch (JSONException e) {
		}
		return jb;
	}

	@Override
	public void responseData(JSONObject json) {
		try {
			mResult = json.getString("result");
			// If message is missing, mResult already holds the new result while message keeps its
			// earlier text.
			message = json.getString("message");
			if ("0".endsWith(mResult)) {
			}
		} catch (Exception e) { 
			XYLog.e(TAG, "getData方法中-------->："+"e为："+e);
		}
	}

	@Override
	public void getFromDb(JSONArray jo) {
		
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
		this.mResult = result;
	}

}
