/*
 * Points at the group-detail endpoint. The constructor keeps the context and creates an empty
 * GroupVo. requestParams, requestResult and getMessage return null, and responseData does not read
 * the reply.
 */
package com.meldevo.tab.message.groupchat;

import android.content.Context;

import com.meldevo.ConstString;
import com.meldevo.info.Info;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 群组详情
 */
public class FindGroupDetailInfo implements Info {
	
	private Context mContext;
	private GroupVo groupVo;
	private String result;
	private String message;
	
	public FindGroupDetailInfo(Context context) {
		mContext = context;
		groupVo = new GroupVo();
	}
	
	@Override
	public String requestUrl() {
		return ConstString.mWebAddress + "/service/1_00_1/findGroupDetail.do";
	}

	@Override
	public JSONObject requestParams() {
		return null;
	}

	@Override
	public void responseData(JSONObject object) {
		
	}

	@Override
	public String requestResult() {
		return null;
	}

	@Override
	public void setRequestResult(String result) {
	}
	@Override
	public String getMessage() {
		return null;
	}

	@Override
	public void getFromDb(JSONArray array) {
		
	}


}
