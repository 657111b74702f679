// Stand-in for ShareSDK (not served by any registry): the Wechat platform, known by its name.
package cn.sharesdk.wechat.friends;

public class Wechat {

	/** 平台名，ShareSDK.getPlatform 的参数。 */
	public static final String NAME = "Wechat";
}
