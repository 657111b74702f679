// Stand-in for ShareSDK (not served by any registry): the signed-in account a platform keeps.
package cn.sharesdk.framework;

/**
 * 平台保存的授权账号。removeAccount 后为空。
 */
public class PlatformDb {

	private String userId;

	/** 第三方 open id；未授权时为 null。 */
	public String getUserId() {
		return userId;
	}

	void setUserId(String userId) {
		this.userId = userId;
	}
}
