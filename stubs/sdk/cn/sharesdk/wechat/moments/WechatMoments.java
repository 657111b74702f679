// Stand-in for ShareSDK (not served by any registry): the WechatMoments platform, known by its name.
package cn.sharesdk.wechat.moments;

public class WechatMoments {

	/** 平台名，ShareSDK.getPlatform 的参数。 */
	public static final String NAME = "WechatMoments";
}
