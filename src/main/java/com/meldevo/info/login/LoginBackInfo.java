/*
 * Reports a logged-in member back to the server with location, device and cached version data,
 * then loads the reply into the shared BaseInfo state. requestParams takes the token, member id
 * and coordinates from BaseInfo, the version strings from this object, and the device model and
 * local IP through the context given to the constructor. On a result of "0", responseData replaces
 * the member profile, rebuilds the message, book, film, activity and gift lists, sets the material
 * request item and stores the new version strings. Any other result only keeps the server message.
 */
package com.meldevo.info.login;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;
import com.meldevo.item.CommonUseInfoItem;
import com.meldevo.item.GiftInfo;
import com.meldevo.item.MaterequestInfoItem;
import com.meldevo.item.PersonalItem;
import com.meldevo.utils.Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginBackInfo implements Info{
	private Context context;
	//用户定位纬度
	public String latitude="";
	//用户定位经度
	public String longitud="";
	//礼品的版本号
	public String giftVersion="0";
	//通用信息版本号
	public String commonuseVersion="0";
	/**
	 * Starts at "1", so a reply without a result key still reads as a non-zero result.
	 */
	private String mResult = "1";
	private String responseMessage;
	public LoginBackInfo(Context mContext) {
		this.context = mContext;
	}
	@Override
	public String requestUrl() {
		String Path = ConstString.mWebAddress
				+ "/service/1_00_1/clientLoginBackInfo.do";
		return Path;
	}

	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("userToken", BaseInfo.mUserToken);
			jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
			// Coordinates are read from BaseInfo, not from this object's latitude and longitud
			// fields.
			jsonObject.put("latitude", BaseInfo.latitude);
			jsonObject.put("longitude", BaseInfo.longitud);
			// The "0" defaults are sent unless the caller sets other values; versions returned in
			// the reply go to BaseInfo.commonuseVersion and BaseInfo.giftVersion, not back into
			// these fields.
			jsonObject.put("giftVersion", giftVersion);
			jsonObject.put("commonuseVersion", commonuseVersion);
			jsonObject.put("phoneSys", "1");
			jsonObject.put("version", "1_00_1");
			jsonObject.put("mobileMould", Build.MODEL);
			jsonObject.put("mobileIp", Util.getLocalIpAddress(context));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	@Override
	public void responseData(JSONObject json) {

		try {
			mResult = json.getString("result");
			if (mResult.equals("0")) {
				//获取用户的个人资料
				BaseInfo.mPersonalInfo = BaseInfo.gson.fromJson(json.getString("member")
						.toString(), PersonalItem.class);
				Log.e("memberinfo", BaseInfo.mPersonalInfo.toString());
				//获取公告、会议通知、赛事通知信息
				BaseInfo.messagesList = new ArrayList<CommonUseInfoItem>();
				if(json.getJSONArray("messagesList")!=null){
					JSONArray messagesLists = json.getJSONArray("messagesList");
					for (int i = 0; i < messagesLists.length(); i++) {
						String pro = messagesLists.getJSONObject(i).toString();
						CommonUseInfoItem commUseInfoItem = BaseInfo.gson
								.fromJson(pro,CommonUseInfoItem.class);
						Log.e("err", commUseInfoItem.toString());
						BaseInfo.messagesList.add(commUseInfoItem);
					}
				}
				//获取物资需求信息
				if(json.get("materequest")!=null){
					BaseInfo.mMaterequestInfoItem = BaseInfo.gson
							.fromJson(json.get("materequest").toString(),MaterequestInfoItem.class);
				}
				//获取新添加的书籍信息
				BaseInfo.booksList = new ArrayList<CommonUseInfoItem>();
				if(json.getJSONArray("booksList")!=null){
					JSONArray booksLists = json.getJSONArray("booksList");
					for (int i = 0; i < booksLists.length(); i++) {
						String pro = booksLists.getJSONObject(i).toString();
						CommonUseInfoItem commUseInfoItem = BaseInfo.gson
								.fromJson(pro,CommonUseInfoItem.class);
						Log.e("err", commUseInfoItem.toString());
						BaseInfo.booksList.add(commUseInfoItem);
					}
				}
				//获取新上映的电影信息
				BaseInfo.filmsList = new ArrayList<CommonUseInfoItem>();
				if(json.getJSONArray("filmsList")!=null){
					JSONArray filmsLists = json.getJSONArray("filmsList");
					for (int i = 0; i < filmsLists.length(); i++) {
						String pro = filmsLists.getJSONObject(i).toString();
						CommonUseInfoItem commUseInfoItem = BaseInfo.gson
								.fromJson(pro,CommonUseInfoItem.class);
						Log.e("err", commUseInfoItem.toString());
						BaseInfo.filmsList.add(commUseInfoItem);
					}
				}
				//获取新添加的活动信息
				BaseInfo.movementsList = new ArrayList<CommonUseInfoItem>();
				if(json.getJSONArray("movementsList")!=null){
					JSONArray movementsLists = json.getJSONArray("movementsList");
					for (int i = 0; i < movementsLists.length(); i++) {
						String pro = movementsLists.getJSONObject(i).toString();
						CommonUseInfoItem commUseInfoItem = BaseInfo.gson
								.fromJson(pro,CommonUseInfoItem.class);
						Log.e("err", commUseInfoItem.toString());
						BaseInfo.movementsList.add(commUseInfoItem);
					}
				}
				//礼品信息
				BaseInfo.giftList = new ArrayList<GiftInfo>();
				if(json.getJSONArray("giftList")!=null){
					JSONArray movementsLists = json.getJSONArray("giftList");
					for (int i = 0; i < movementsLists.length(); i++) {
						String pro = movementsLists.getJSONObject(i).toString();
						GiftInfo giftInfo = BaseInfo.gson
								.fromJson(pro,GiftInfo.class);
						BaseInfo.giftList.add(giftInfo);
					}
				}
				// Versions are stored only after every list has parsed, so they change only when
				// the whole reply was read.
				BaseInfo.commonuseVersion = json.getString("commonuseVersion");
				BaseInfo.giftVersion = json.getString("giftVersion");
			} else {
				responseMessage=json.getString("message");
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
		return responseMessage;
	}

	@Override
	public void getFromDb(JSONArray jsonOfDBArray) {
		
	}

	@Override
	public void setRequestResult(String result) {
		
	}	

}
