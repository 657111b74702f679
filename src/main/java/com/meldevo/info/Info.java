/*
 * Contract for each server request object: its URL, its JSON parameters, how it parses the
 * response and how it reports a string status. That status is CODE_SUCCESS "0", CODE_FAIL "1" or
 * CODE_TIMEOUT "2", and it is read through requestResult and set through setRequestResult.
 */
package com.meldevo.info;

import org.json.JSONArray;
import org.json.JSONObject;

public interface Info {
	public static String CODE_SUCCESS = "0";
	public static String CODE_FAIL = "1";
	public static String CODE_TIMEOUT = "2";

	public String requestUrl();

	public JSONObject requestParams();

	public void responseData(JSONObject jsonObject);
	
	/**
	 * 请求结果状态码
	 * 
	 * @return 1：失败；0：成功 2、网络超时
	 */
	public String requestResult();
	public String getMessage();
	
	public void getFromDb( JSONArray jsonArray);
	
	/**
	 * 请求结果状态码
	 * 
	 * @param result 1：失败 0：成功 2、网络超时
	 */
	public void setRequestResult(String result);
}
