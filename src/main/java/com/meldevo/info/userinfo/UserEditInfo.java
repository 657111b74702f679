/*
 * Sends the edited profile to the clientPerfectInfo endpoint and maps the reply into an
 * EditUserinfoItem. The caller fills member, materequest and commonUseList, which the constructor
 * creates empty, plus userToken. requestParams serializes each object with Gson. responseData
 * stores the result code and replaces item, which getItem returns.
 */
package com.meldevo.info.userinfo;

import android.content.Context;

import com.google.gson.Gson;
import com.meldevo.ConstString;
import com.meldevo.info.Info;
import com.meldevo.item.CommonUseInfoItem;
import com.meldevo.item.EditUserinfoItem;
import com.meldevo.item.MaterequestInfoItem;
import com.meldevo.item.PersonalItem;

import greendroid.util.XYLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserEditInfo implements Info {

	private static final String TAG = "UserEditInfo";
	private String mResult = "1";
	private EditUserinfoItem item;
	private Gson gson = new Gson();
	private Context ctx;
	public String message = "编辑我的资料失败";
	
	
	// 用户标示
	public String userToken = null;
	// 基本资料
	public PersonalItem member;
	public MaterequestInfoItem materequest;
	// 常用信息
	public List<CommonUseInfoItem> commonUseList;
	
	/**
	 * Creating every object here gives the first request a value for each nested part even if the
	 * caller sets nothing.
	 */
	public UserEditInfo(Context mContext) {
		this.ctx = mContext;
		item = new EditUserinfoItem();
		materequest = new MaterequestInfoItem();
		member = new PersonalItem();
		commonUseList = new ArrayList<CommonUseInfoItem>();
	}

	@Override
	public String requestUrl() {
		String requestAction = ConstString.mWebAddress + "/service/1_00_1/clientPerfectInfo.do";
		return requestAction;
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		try {
			mResult = jsonObject.getString("result");
			
			// Gson maps the whole reply, including "result", onto EditUserinfoItem. If "result" is
			// missing, this line is skipped and item keeps its previous value.
			item = gson.fromJson(jsonObject.toString(), EditUserinfoItem.class);
		} catch (JSONException e) {
			XYLog.e(TAG, "getData方法中-------->：e为：" + e);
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
			// Each nested part is sent as a JSON text string, not a nested object; for example, an
			// empty commonUseList goes out as the string "[]" rather than an array.
			json.put("member", gson.toJson(member));
			// userToken starts as null, and org.json drops a key whose value is null, so the key
			// is absent from the body until a token is set.
			json.put("userToken", userToken);
			json.put("materequest", gson.toJson(materequest));
			json.put("commonUseList", gson.toJson(commonUseList));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		XYLog.i(TAG, "json = " + json.toString());
		return json;
	}

	@Override
	public void getFromDb(JSONArray jsonArray) {
		
	}

	public EditUserinfoItem getItem() {
		return item;
	}

	public void setItem(EditUserinfoItem item) {
		this.item = item;
	}

	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public void setRequestResult(String result) {
		mResult = result;

	}
	
	public void clearData() {
		mResult = null;
		message = null;
	}

	public PersonalItem getMember() {
		return member;
	}

	public void setMember(PersonalItem member) {
		this.member = member;
	}

	public MaterequestInfoItem getMaterequest() {
		return materequest;
	}

	public void setMaterequest(MaterequestInfoItem materequest) {
		this.materequest = materequest;
	}

	public List<CommonUseInfoItem> getCommonUseList() {
		return commonUseList;
	}

	public void setCommonUseList(List<CommonUseInfoItem> commonUseList) {
		this.commonUseList = commonUseList;
	}
	
}
