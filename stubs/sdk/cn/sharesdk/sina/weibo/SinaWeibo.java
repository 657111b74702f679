// Stand-in for ShareSDK (not served by any registry): the SinaWeibo platform, known by its name.
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo {

	/** 平台名，ShareSDK.getPlatform 的参数。 */
	public static final String NAME = "SinaWeibo";

	/** 分享内容（微博和微信的分享都用它）。 */
	public static class ShareParams extends Platform.ShareParams {
	}
}
