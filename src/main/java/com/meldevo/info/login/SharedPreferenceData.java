/*
 * Static helpers that read and write small values in separate private SharedPreferences files.
 * They hold a registration flag, the saved phone number and password, and the member id, region
 * codes and token returned by registration. They also hold a first-launch flag, three version
 * strings and an address string. Each setter opens its file, writes and calls commit(); each
 * getter reads one key with a fixed default. Request classes in this package call getMemberId()
 * and getUserToken() to refill the static BaseInfo state when it is empty.
 */
package com.meldevo.info.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldevo.ConstString;

/**
 * 保存用户注册信息
 */
public class SharedPreferenceData {
	
	//注册信息
	public static void setRegister(int isRegister, Context ctx)
	{
		// Stored as an int in the REGISTER file; getRegister returns 0 when nothing was stored.
		SharedPreferences sp = ctx.getSharedPreferences("REGISTER", Context.MODE_PRIVATE); 
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("isRegister", isRegister);
		// commit() writes on the calling thread before returning; every setter below does the
		// same.
		editor.commit();
	}
	
	public static int getRegister(Context ctx)
	{
		int isRegister;
		SharedPreferences sp = ctx.getSharedPreferences("REGISTER", Context.MODE_PRIVATE);
		isRegister = sp.getInt("isRegister", 0);
		 
		return isRegister;
		
	}
	
	//注册手机号与密码
	public static void setNumWord(String phoneNum, String passWord, Context ctx)
	{
		SharedPreferences sp = ctx.getSharedPreferences("NUMWORD", Context.MODE_PRIVATE); 
		SharedPreferences.Editor editor = sp.edit();
		// Both values go into NUMWORD in one commit, so they are updated together.
		editor.putString("phoneNum", phoneNum);
		editor.putString("passWord", passWord);
		editor.commit();
	}
	
	public static String getPhoneNum(Context ctx)
	{
		String phoneNum;
		SharedPreferences sp = ctx.getSharedPreferences("NUMWORD", Context.MODE_PRIVATE);
		// null when nothing has been saved.
		phoneNum = sp.getString("phoneNum", null);
		 
		return phoneNum;
		
	}
	
	public static String getPassWord(Context ctx)
	{
		String passWord;
		SharedPreferences sp = ctx.getSharedPreferences("NUMWORD", Context.MODE_PRIVATE);
		passWord = sp.getString("passWord", null);
		 
		return passWord;
		
	}
	
	//注册成功时的返回数据
	public static void setRegister(String memberId, String provinceCode, String cityCode,
			String userToken, Context ctx)
	{
		// A different file from the int overload, so the two setRegister overloads never overwrite
		// each other.
		SharedPreferences sp = ctx.getSharedPreferences("REGISTERINFO", Context.MODE_PRIVATE); 
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("memberId", memberId);
		editor.putString("provinceCode", provinceCode);
		editor.putString("cityCode", cityCode);
		editor.putString("userToken", userToken);
		// RegisterInfo calls this with the values from a successful registration reply.
		editor.commit();
	}
	
	public static String getProvinceCode(Context ctx)
	{
		String provinceCode;
		SharedPreferences sp = ctx.getSharedPreferences("REGISTERINFO", Context.MODE_PRIVATE);
		// The null default lets callers tell a missing region from a stored one.
		provinceCode = sp.getString("provinceCode", null);
		 
		return provinceCode;
		
	}
	
	public static String getCityCode(Context ctx)
	{
		String cityCode;
		SharedPreferences sp = ctx.getSharedPreferences("REGISTERINFO", Context.MODE_PRIVATE);
		cityCode = sp.getString("cityCode", null);
		 
		return cityCode;
		
	}
	
	public static String getMemberId(Context ctx)
	{
		String memberId;
		SharedPreferences sp = ctx.getSharedPreferences("REGISTERINFO", Context.MODE_PRIVATE);
		memberId = sp.getString("memberId", null);
		 
		return memberId;
		
	}
	
	public static String getUserToken(Context ctx)
	{
		String userToken;
		SharedPreferences sp = ctx.getSharedPreferences("REGISTERINFO", Context.MODE_PRIVATE);
		// null when no token has been stored; callers then send a null token.
		userToken = sp.getString("userToken", null);
		 
		return userToken;
		
	}

	//是否第一次进入软件
	public static void setIsFirstIn(boolean isFirstIn, Context ctx)
	{
		SharedPreferences sp = ctx.getSharedPreferences("ISFIRSTIN", Context.MODE_PRIVATE); 
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("isFirstIn", isFirstIn);
		editor.commit();
	}
	
	public static boolean getIsFirstIn(Context ctx)
	{
		boolean isFirstIn;
		SharedPreferences sp = ctx.getSharedPreferences("ISFIRSTIN", Context.MODE_PRIVATE);
		// Defaults to true, so it reads as a first launch until a value is stored.
		isFirstIn = sp.getBoolean("isFirstIn", true);
		 
		return isFirstIn;
		
	}
	
	//基础数据版本号
	public static void setBaseData(String basicNewData, Context ctx)
	{
		SharedPreferences sp = ctx.getSharedPreferences("BASEDATA", Context.MODE_PRIVATE); 
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("basicNewData", basicNewData);
		editor.commit();
	}
	
	public static void setGiftVersion(String giftVersion, Context ctx)
	{
		SharedPreferences sp = ctx.getSharedPreferences("GIFTVERSION", Context.MODE_PRIVATE); 
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("giftVersion", giftVersion);
		editor.commit();
	}
	
	public static void setKarmapoint(String karmapointVersion, Context ctx)
	{
		SharedPreferences sp = ctx.getSharedPreferences("KARMAPOINT", Context.MODE_PRIVATE); 
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("karmapointVersion", karmapointVersion);
		editor.commit();
	}
	
	//获取基础数据 版本号
	public static String getBaseData(Context ctx)
	{
		SharedPreferences sp = ctx.getSharedPreferences("BASEDATA", Context.MODE_PRIVATE);
		 
		// When unset, this returns ConstString.basicNewDataServer.
		return sp.getString("basicNewData", ConstString.basicNewDataServer);
	}
	
	public static String getKarmapointVersion(Context ctx)
	{
		SharedPreferences sp = ctx.getSharedPreferences("KARMAPOINT", Context.MODE_PRIVATE);
		// "0" when no version has been stored; the gift version below uses the same default.
		return sp.getString("karmapointVersion", "0");
	}
	
	public static String getGiftVersion(Context ctx)
	{
		SharedPreferences sp = ctx.getSharedPreferences("GIFTVERSION", Context.MODE_PRIVATE);
		return sp.getString("giftVersion", "0");
	}
	
	public static void setLogoPicAdress(String address, Context ctx)
	{
		SharedPreferences sp = ctx.getSharedPreferences("LogoPic", Context.MODE_PRIVATE); 
		SharedPreferences.Editor editor = sp.edit();
		// The key adress must match the one read in getLogoPicAdress.
		editor.putString("adress", address);
		editor.commit();
		
		
	}
	
	public static String getLogoPicAdress(Context ctx)
	{
		SharedPreferences sp = ctx.getSharedPreferences("LogoPic", Context.MODE_PRIVATE);
		 
		// Returns an empty string rather than null when unset.
		return sp.getString("adress", "");
	}
}
