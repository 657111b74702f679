/*
 * Loads the member's monthly sign-in record, turns it into a per-day status map and refreshes a
 * cached gift list in shared preferences. requestParams must run before responseData, because it
 * loads the stored gift version that responseData compares with the server's giftVersion.
 * responseData sets curTime from curDate and marks each day as "0" unsigned, "1" signed, or "2"
 * when it is also listed in serSignDays. It also counts the signDays entries in hasSignTimes. On
 * failure the map may be partly filled and the message is "数据有误".
 */
package com.meldevo.info.sign;

import android.content.SharedPreferences;

import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;
import com.meldevo.utils.JsonUtil;
import com.meldevo.utils.Util;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取月份签到记录
 * 
 */
public class GetSignRecordsForMonthInfo implements Info {

	// 返回
	private String mResult;

	private String message;

	// 签到的天数
	private String signDays;

	// 连续签到的天数
	private String serSignDays;

	// 已签到时间
	private Map<Integer, String> hasSignDates = new HashMap<Integer, String>();

	/**
	 * Holds the creation time unless the response carries a usable curDate.
	 */
	private Date curTime = new Date();

	private String oldVersion_giftVos;

	private int hasSignTimes = 0;

	/**
	 * Taken once at construction from the preferences in BaseInfo and reused for every gift cache
	 * write.
	 */
	private SharedPreferences.Editor edit = BaseInfo.baseDataSpf.edit();

	@Override
	public String requestUrl() {
		String urlStr = ConstString.mWebAddress
				+ "/service/1_00_1/getSignRecordsForMonth.do";

		return urlStr;
	}

	@Override
	public JSONObject requestParams() {
		// Defaults to "0" when no version is stored yet; if this never runs, responseData fails at
		// the version comparison.
		oldVersion_giftVos = BaseInfo.baseDataSpf.getString("gift_vos2_key", "0");

		JSONObject json = new JSONObject();

		try {
			json.put("memberId", BaseInfo.mPersonalInfo.getId());

			json.put("userToken", BaseInfo.mUserToken);

			// Always sent as "0", whatever version was read from storage above.
			json.put("giftVersion","0");

		} catch (JSONException e) {

			e.printStackTrace();
		}

		return json;
	}

	@Override
	public void responseData(JSONObject jsonObject) {

		if (jsonObject == null) {

			// A null response sets the local code "12" and leaves message untouched.
			mResult = "12";

		} else {
			try {

				mResult = jsonObject.getString("result");

				if (mResult.equals("0")) {

					String giftVersion = jsonObject.getString("giftVersion");

					// The list and version are rewritten only when the server version differs from
					// the stored one, so an unchanged version keeps the cached list.
					if (!oldVersion_giftVos.equals(giftVersion)) {

						String value = jsonObject.getJSONArray("giftList")
								.toString();
						edit.putString("gift_vos2_key", giftVersion);
						edit.putString("gift_vos2", value);
						edit.commit();
					}

					//当前时间
					if (JsonUtil.canGet(jsonObject, "curDate")) {
						String timeString = jsonObject.getString("curDate");
						curTime = Util.sdf_yyyy_MM_dd.parse(timeString);
					}

					// 初始化已签到时间
					for (int j = 1; j < 32; j++) {

						hasSignDates.put(j, "0");
					}

					String[] doubleOnedate = null;

					// 签到时间
					if (jsonObject.has("signDays")
							&& !"".equals(jsonObject.optString("signDays"))
							&& !"null".equals(jsonObject.optString("signDays"))) {
						signDays = jsonObject.getString("signDays");

						if (JsonUtil.canGet(jsonObject, "serSignDays")) {
							serSignDays = jsonObject.getString("serSignDays");
							if(serSignDays != null){
								doubleOnedate = serSignDays.split(",");
							}
						}

						if (signDays != null) {
							String[] monthDate = signDays.split(",");
							
							// Counts list entries rather than distinct days, so "3,5,5" gives 3
							// while only two days are marked.
							hasSignTimes = monthDate.length;
							
							// Example: signDays "3,5,6" with serSignDays "5,6" sets day 3 to "1"
							// and days 5 and 6 to "2". A non-numeric entry throws, which leaves
							// earlier days marked and the rest at "0".
							for (String date : monthDate) {
								hasSignDates.put(Integer.parseInt(date), "1");
								if (doubleOnedate != null
										&& doubleOnedate.length > 0) {
									for (int i = 0; i < doubleOnedate.length; i++) {
										if(date.equals(doubleOnedate[i])){
											hasSignDates.put(Integer.parseInt(date), "2");
										}
									}
								}
							}

						}
					}

				} else {

					message = jsonObject.getString("message");
				}

			} catch (Exception e) {
				e.printStackTrace();
				message = "数据有误";
			}
		}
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

	@Override
	public void setRequestResult(String result) {

	}

	public void setSignDays(String signDays) {
		this.signDays = signDays;
	}

	public Map<Integer, String> getHasSignDates() {
		return hasSignDates;
	}

	public void setHasSignDates(Map<Integer, String> hasSignDates) {
		this.hasSignDates = hasSignDates;
	}

	/**
	 * @return the hasSignTimes
	 */
	public int getHasSignTimes() {
		return hasSignTimes;
	}

	/**
	 * @param hasSignTimes the hasSignTimes to set
	 */
	public void setHasSignTimes(int hasSignTimes) {
		this.hasSignTimes = hasSignTimes;
	}

	/**
	 * @return the curTime
	 */
	public Date getCurTime() {
		return curTime;
	}

	/**
	 * @param curTime the curTime to set
	 */
	public void setCurTime(Date curTime) {
		this.curTime = curTime;
	}

}
