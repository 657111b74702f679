package com.meldevo.info.login;

/**
 * 第三方登录取得的用户资料（LoginByThirdInfo.otherGetMessage）。
 * The app sends the provider's profile as JSON text in LoginByThirdInfo.memberInfo and reads no
 * value from this holder.
 */
public class MemberInfo {

}
