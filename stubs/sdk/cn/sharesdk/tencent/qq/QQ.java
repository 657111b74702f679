// Stand-in for ShareSDK (not served by any registry): the QQ platform, known by its name.
package cn.sharesdk.tencent.qq;

public class QQ {

	/** 平台名，ShareSDK.getPlatform 的参数。 */
	public static final String NAME = "QQ";
}
