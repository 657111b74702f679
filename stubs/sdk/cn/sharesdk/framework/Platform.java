// Stand-in for ShareSDK (not served by any registry): sign-in returns a profile taken from system properties; sharing only logs.
package cn.sharesdk.framework;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;

/**
 * 第三方平台。没有真的客户端和网络：authorize() / showUser() 把系统属性里的资料
 * （"meldevo.third.openid" 等，见 {@link #profile()}）存进 {@link PlatformDb}，
 * share() 只写日志；结果都经主线程 Handler 异步交给 onComplete。
 */
public class Platform {

	private static final String TAG = "ShareSDK";

	/** 分享类型：网页。 */
	public static final int SHARE_WEBPAGE = 4;

	static final int ACTION_AUTHORIZING = 1;
	static final int ACTION_USER_INFOR = 8;
	/** 分享动作，onComplete 的 action 参数。 */
	public static final int ACTION_SHARE = 9;

	private final String name;
	private final PlatformDb db = new PlatformDb();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private PlatformActionListener listener;

	Platform(String name) {
		this.name = name;
	}

	/** 分享内容。 */
	public static class ShareParams {
		public String title;
		public String text;
		public String imagePath;
		public String imageUrl;
		public String url;
		public Bitmap imageData;
		public int shareType;

		public void setTitle(String title) {
			this.title = title;
		}

		public void setText(String text) {
			this.text = text;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public void setImageData(Bitmap imageData) {
			this.imageData = imageData;
		}

		public void setShareType(int shareType) {
			this.shareType = shareType;
		}
	}

	public String getName() {
		return name;
	}

	/** initSDK 时给的 Context。 */
	public Context getContext() {
		return ShareSDK.context;
	}

	public PlatformDb getDb() {
		return db;
	}

	/** 已授权（保存着账号）时为 true。 */
	public boolean isValid() {
		return db.getUserId() != null;
	}

	/** 替身里客户端总是当作已安装。 */
	public boolean isClientValid() {
		return true;
	}

	public void removeAccount() {
		db.setUserId(null);
	}

	public void setPlatformActionListener(PlatformActionListener l) {
		listener = l;
	}

	/**
	 * Ignored here. In ShareSDK, passing true turns off sign-in through the installed client, so
	 * authorization goes through the web page.
	 */
	public void SSOSetting(boolean disable) {
	}

	public void authorize() {
		signIn(ACTION_AUTHORIZING);
	}

	/** 取用户资料（未授权时先授权）。account 为 null 表示当前授权的用户。 */
	public void showUser(String account) {
		// The account argument is ignored: whatever account is named, the signed-in profile built
		// from system properties comes back.
		signIn(ACTION_USER_INFOR);
	}

	public void share(ShareParams sp) {
		Log.i(TAG, name + " share: " + sp.text + " " + (sp.url != null ? sp.url : ""));
		report(ACTION_SHARE, new HashMap<String, Object>(), false);
	}

	private void signIn(int action) {
		report(action, profile(), true);
	}

	private void report(final int action, final HashMap<String, Object> res, final boolean signIn) {
		final PlatformActionListener l = listener;
		// Only onComplete is ever called here, so onError and onCancel never fire, while ShareSDK
		// reports failures and cancellations through them.
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (signIn) {
					db.setUserId((String) res.get("openid"));
				}
				if (l != null) {
					l.onComplete(Platform.this, action, res);
				}
			}
		});
	}

	/**
	 * 用户资料，取自系统属性 meldevo.third.openid（默认 "test_openid_" + 平台名）、
	 * meldevo.third.nickname、.sex、.gender、.province、.city、.icon；
	 * 键包含微信、QQ、新浪微博三家登录时读取的全部字段。
	 */
	private HashMap<String, Object> profile() {
		String nickname = prop("nickname", "测试用户");
		String province = prop("province", "上海");
		String city = prop("city", "上海");
		String icon = prop("icon", "");
		HashMap<String, Object> res = new HashMap<String, Object>();
		res.put("openid", prop("openid", "test_openid_" + name));
		res.put("nickname", nickname);
		res.put("screen_name", nickname);
		res.put("sex", prop("sex", "1"));
		res.put("gender", prop("gender", "男"));
		res.put("province", province);
		res.put("city", city);
		res.put("country", "中国");
		res.put("location", province + " " + city);
		res.put("description", "");
		res.put("headimgurl", icon);
		res.put("figureurl_qq_1", icon);
		res.put("figureurl_qq_2", icon);
		res.put("profile_image_url", icon);
		res.put("avatar_large", icon);
		return res;
	}

	private static String prop(String key, String def) {
		return System.getProperty("meldevo.third." + key, def);
	}
}
