/*
 * Builds the upload request for a member's pictures and keeps the server's result and message.
 * requestParams puts memberId, the delIds text and one File entry per existing local path into a
 * JSONObject for the uploadMyPicFile endpoint, and responseData reads the reply. picFile must be
 * set before requestParams runs, since its size is read there.
 */
package com.meldevo.info.userinfo;

import com.meldevo.ConstString;
import com.meldevo.info.Info;
import com.meldevo.utils.ZYLog;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传我的图片
 *
 */
public class UploadUserPicInfo implements Info{


	private String mResult = "1";
	public String message = "上传图片失败";
	// 会员Id
	public String memberId;
	// 要上传的图片本地文件路径及名称
	public List<String> picFile;
	// 要删除的图片地址id
	public String delIds= "";
	
	@Override
	public String requestUrl() {
		return ConstString.mWebAddress + "/service/1_00_1/uploadMyPicFile.do";
	}
	
	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject = new JSONObject();
		try {
			// memberId has no default; while it is still null, put drops the key from the body.
			jsonObject.put("memberId", memberId);
			jsonObject.put("delIds", delIds);

			ZYLog.e("memberId", "memberId====>" + memberId);

			// Keys keep the list index, so paths that do not exist leave gaps. For example, with
			// three paths where only the second is missing, the keys are picFile0 and picFile2.
			if (picFile.size() > 0)
				for (int i = 0; i < picFile.size(); i++) {
					File f = new File(picFile.get(i));
					if (f.exists()) {
						jsonObject.put("picFile"+i, f);
					}
			}
				
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return jsonObject;
	}

	@Override
	public void responseData(JSONObject json) {
		try {
			mResult = json.getString("result");
			message = json.getString("message");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String requestResult() {
		return mResult;
	}
	public String getmResult() {
		return mResult;
	}

	public void setmResult(String mResult) {
		this.mResult = mResult;
	}


	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public List<String> getPicFile() {
		return picFile;
	}

	public void setPicFile(List<String> picFile) {
		this.picFile = picFile;
	}

	public String getDelIds() {
		return delIds;
	}

	public void setDelIds(String delIds) {
		this.delIds = delIds;
	}

	@Override
	public void getFromDb(JSONArray jsonArray) {
	}

	@Override
	public void setRequestResult(String result) {
		mResult = result;
	}

	@Override
	public String getMessage() {
		return message;
	}

}
