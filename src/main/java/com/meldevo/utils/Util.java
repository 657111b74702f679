/*
 * Static helpers grouped by concern: unit conversion from display metrics, connection checks and a
 * no-network dialog, local IP lookup, client id and version name, phone and text checks, date
 * parsing and relative time text, file names, image downsampling, and soft keyboard handling. The
 * time helpers share DATE_FORMATS through getDate, and getFormatTime builds on getDate.
 * getResizedBitmap runs decode twice with the same source arguments, once for the bounds and once
 * for the pixels. showNoNetDlg builds its dialog through getDialog, and hasNet reports through
 * CustomToast.
 */
package com.meldevo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.meldevo.ConstString;
import com.meldevo.R;
import com.meldevo.view.MyDialog;

import java.io.File;
import java.io.InputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * 公共工具方法：尺寸换算、网络判断、时间格式、图片缩放、输入法、对话框等
 */
public class Util {

	private static final String TAG = "Util";

	/** 日期格式 yyyy-MM-dd */
	public static final SimpleDateFormat sdf_yyyy_MM_dd = new SimpleDateFormat(
			"yyyy-MM-dd", Locale.CHINA);

	/** 服务器与本地使用的完整时间格式 */
	private static final String FORMAT_FULL = "yyyy-MM-dd HH:mm:ss";

	/**
	 * getDate依次尝试的时间格式
	 */
	private static final String[] DATE_FORMATS = { FORMAT_FULL,
			"yyyy-MM-dd HH:mm", "yyyy-MM-dd" };

	/** 11位、1开头的数字 */
	private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

	/** 按号段校验的手机号 */
	private static final Pattern PHONE_STRICT = Pattern
			.compile("^1(3\\d|4[5-9]|5[0-35-9]|6[2567]|7[0-8]|8\\d|9[0-35-9])\\d{8}$");

	/** getFileNameByTime的扩展名，下标即type */
	private static final String[] FILE_SUFFIX = { ".jpg", ".png" };

	// ---------------------------尺寸---------------------------

	/**
	 * dp转px，返回未取整的值，调用方自行取整
	 */
	public static float dip2px(Context context, float dpValue) {
		// The result is not rounded: 10dp at density 2.75 gives 27.5, and the caller decides how
		// to round it.
		return dpValue * context.getResources().getDisplayMetrics().density;
	}

	/**
	 * sp转px，四舍五入
	 */
	public static int sp2px(Context context, float spValue) {
		float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
		// Adding 0.5 before the int cast rounds positive values to the nearest integer: 13sp at
		// scaledDensity 1.5 is 19.5, plus 0.5 is 20.0, which gives 20.
		return (int) (spValue * fontScale + 0.5f);
	}

	/**
	 * px转sp，四舍五入
	 */
	public static int px2sp(Context context, float pxValue) {
		float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
		// The same rounding applies here: 45px at scaledDensity 2.0 is 22.5, which gives 23.
		return (int) (pxValue / fontScale + 0.5f);
	}

	/**
	 * 屏幕宽度（px）
	 */
	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * 测量控件按内容所需的宽高（px），尚未布局的控件也可测量
	 * 
	 * @return {宽, 高}
	 */
	public static int[] getWidgetWidthAndHeight(View view) {
		// UNSPECIFIED with size 0 lets the view report the full size of its content with no limit
		// from a parent, so the result is the content size rather than a laid-out size.
		int spec = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		view.measure(spec, spec);
		return new int[] { view.getMeasuredWidth(), view.getMeasuredHeight() };
	}

	// ---------------------------网络---------------------------

	/**
	 * 当前是否有可用的网络连接
	 */
	public static boolean hasNet(Context context) {
		return hasNet(context, false);
	}

	/**
	 * 当前是否有可用的网络连接
	 * 
	 * @param showTip
	 *            无网络时是否弹出“请检查网络”提示
	 */
	public static boolean hasNet(Context context, boolean showTip) {
		boolean connected = false;
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			NetworkInfo info = cm.getActiveNetworkInfo();
			// Only the active network is checked, so a network that is still connecting counts as
			// offline.
			connected = info != null && info.isConnected();
		}
		if (!connected && showTip) {
			CustomToast.showToast(context, "请检查网络");
		}
		return connected;
	}

	/**
	 * 逐个查询所有网络，只要有一个已连接即返回true
	 */
	@SuppressWarnings("deprecation")
	public static boolean hasNetByQuery(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) {
			return false;
		}
		NetworkInfo[] infos = cm.getAllNetworkInfo();
		if (infos != null) {
			for (NetworkInfo info : infos) {
				// Unlike hasNet, this checks every network the manager reports, not only the
				// active one.
				if (info != null && info.getState() == NetworkInfo.State.CONNECTED) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 无网络提示框，“设置”打开系统的网络设置
	 */
	public static void showNoNetDlg(final Context context) {
		final MyDialog dialog = getDialog(context, "提示", "当前网络不可用，是否设置网络？",
				"设置", "取消");
		dialog.setOnClickListener(R.id.ok, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is dismissed before the settings screen is opened.
				dialog.dismiss();
				Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
				// Starting an activity from a context that is not an Activity requires
				// FLAG_ACTIVITY_NEW_TASK; without it, startActivity throws.
				if (!(context instanceof Activity)) {
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}
				context.startActivity(intent);
			}
		});
		dialog.setOnClickListener(R.id.cancel, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * 本机IP地址：连着WiFi时取WiFi地址，否则取第一个非回环的IPv4地址；都没有时返回""
	 */
	@SuppressWarnings("deprecation")
	public static String getLocalIpAddress(Context context) {
		try {
			WifiManager wifiManager = (WifiManager) context
					.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			if (wifiManager != null && wifiManager.isWifiEnabled()) {
				WifiInfo wifiInfo = wifiManager.getConnectionInfo();
				int ip = wifiInfo == null ? 0 : wifiInfo.getIpAddress();
				// Zero means no address is assigned, and the code falls through to the interface
				// scan. Otherwise each byte, starting from the lowest, is one octet; for example,
				// 0x6401A8C0 gives 192.168.1.100.
				if (ip != 0) {
					// WifiInfo给出的是小端序的int
					return (ip & 0xff) + "." + ((ip >> 8) & 0xff) + "."
							+ ((ip >> 16) & 0xff) + "." + ((ip >> 24) & 0xff);
				}
			}
			Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces();
			// Interfaces are scanned in the order the system returns them and the first
			// non-loopback IPv4 address is used, so with several interfaces the result depends on
			// that order.
			while (en != null && en.hasMoreElements()) {
				NetworkInterface intf = en.nextElement();
				Enumeration<InetAddress> addrs = intf.getInetAddresses();
				while (addrs.hasMoreElements()) {
					InetAddress addr = addrs.nextElement();
					if (!addr.isLoopbackAddress() && addr instanceof Inet4Address) {
						return addr.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			ZYLog.e(TAG, "getLocalIpAddress中-------->：e为：" + e);
		}
		// This is reached both after any exception and when no address was found.
		return "";
	}

	// ---------------------------地址、设备、版本---------------------------

	/**
	 * 图片等文件的完整地址：文件服务器地址 + 服务器返回的相对路径
	 */
	public static String getUrl(String path) {
		// The two strings are joined as they are and no separator is added, so the slash between
		// them has to come from one side.
		return ConstString.downalImageUrl + path;
	}

	/**
	 * 客户端唯一标识：由ANDROID_ID生成的UUID，同一设备不变；取不到ANDROID_ID时为随机UUID
	 */
	public static String getClientUUID(Context context) {
		String androidId = Settings.Secure.getString(
				context.getContentResolver(), Settings.Secure.ANDROID_ID);
		if (TextUtils.isEmpty(androidId)) {
			// A random UUID differs on every call, so the id stays the same only when ANDROID_ID
			// is available.
			return UUID.randomUUID().toString();
		}
		try {
			// nameUUIDFromBytes produces a name-based UUID, so the same ANDROID_ID always maps to
			// the same UUID.
			return UUID.nameUUIDFromBytes(androidId.getBytes("UTF-8")).toString();
		} catch (Exception e) {
			return UUID.randomUUID().toString();
		}
	}

	/**
	 * 当前应用的版本名，取不到时返回""
	 */
	public static String getVersionName(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			return info.versionName;
		} catch (Exception e) {
			ZYLog.e(TAG, "getVersionName中-------->：e为：" + e);
			return "";
		}
	}

	// ---------------------------校验---------------------------

	/**
	 * 粗略校验手机号：1开头的11位数字
	 */
	public static boolean checkPhoneNum(String phoneNum) {
		// The input is trimmed first, so surrounding spaces do not cause a failure; null returns
		// false.
		return phoneNum != null && PHONE.matcher(phoneNum.trim()).matches();
	}

	/**
	 * 按号段严格校验手机号
	 */
	public static boolean checkPhoneNumStrict(String phoneNum) {
		// For example, 12345678901 passes checkPhoneNum but fails here, because no allowed prefix
		// starts with 12.
		return phoneNum != null
				&& PHONE_STRICT.matcher(phoneNum.trim()).matches();
	}

	/**
	 * 昵称（或其他必填文本）是否有内容，全是空白也算空
	 */
	public static boolean checkPetName(String petName) {
		// trim makes a string of only whitespace count as empty.
		return petName != null && petName.trim().length() > 0;
	}

	// ---------------------------时间---------------------------

	/**
	 * 当前时间，格式 yyyy-MM-dd HH:mm:ss
	 */
	public static String getTime() {
		return getTime(FORMAT_FULL);
	}

	/**
	 * 按给定格式返回当前时间
	 */
	public static String getTime(String format) {
		// format must be a valid SimpleDateFormat pattern; an invalid pattern makes the
		// constructor throw IllegalArgumentException.
		return new SimpleDateFormat(format, Locale.CHINA).format(new Date());
	}

	/**
	 * 解析时间字符串，依次尝试 yyyy-MM-dd HH:mm:ss、yyyy-MM-dd HH:mm、yyyy-MM-dd；
	 * 为空或都解析不了时返回null
	 */
	public static Date getDate(String time) {
		if (TextUtils.isEmpty(time)) {
			return null;
		}
		String value = time.trim();
		// The order matters because parse(String) reads only a leading match and ignores any
		// trailing text. If the date-only pattern came first, a value with a time would match it
		// and lose the time.
		for (String format : DATE_FORMATS) {
			try {
				// The first successful parse is returned, and a ParseException moves on to the
				// next pattern.
				return new SimpleDateFormat(format, Locale.CHINA).parse(value);
			} catch (ParseException e) {
				// 换下一种格式
			}
		}
		return null;
	}

	/**
	 * 活动时间的显示格式，如 05月18日 14:30；date为null时返回""
	 */
	public static String getCloseTime(Date date) {
		if (date == null) {
			return "";
		}
		return new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA).format(date);
	}

	/**
	 * 动态、评论的发布时间：刚刚、N分钟前、N小时前（当天）、昨天 HH:mm、MM-dd HH:mm（当年）、
	 * yyyy-MM-dd HH:mm；解析不了时原样返回
	 */
	public static String getFormatTime(String time) {
		Date date = getDate(time);
		if (date == null) {
			// Input that cannot be parsed is returned as given, including null and empty strings.
			return time;
		}
		Calendar now = Calendar.getInstance();
		Calendar then = Calendar.getInstance();
		then.setTime(date);
		// A positive diff means the time is in the past; future times skip the relative wording
		// and fall through to the date formats.
		long diff = now.getTimeInMillis() - then.getTimeInMillis();
		boolean sameYear = now.get(Calendar.YEAR) == then.get(Calendar.YEAR);
		boolean sameDay = sameYear
				&& now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
		// Minutes come from integer division, so 90 seconds ago gives 1分钟前 and 59 minutes 59
		// seconds ago gives 59分钟前.
		if (diff >= 0 && diff < 60 * 1000L) {
			return "刚刚";
		}
		if (diff >= 0 && diff < 60 * 60 * 1000L) {
			return diff / (60 * 1000L) + "分钟前";
		}
		// Hours are also cut down by integer division, so 3 hours 59 minutes ago on the same day
		// gives 3小时前.
		if (diff >= 0 && sameDay) {
			return diff / (60 * 60 * 1000L) + "小时前";
		}
		// add carries into the year, so on the first day of a year this points to the last day of
		// the previous year.
		Calendar yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DAY_OF_YEAR, -1);
		if (yesterday.get(Calendar.YEAR) == then.get(Calendar.YEAR)
				&& yesterday.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
			return new SimpleDateFormat("昨天 HH:mm", Locale.CHINA).format(date);
		}
		if (sameYear) {
			return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date);
		}
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
	}

	/**
	 * 以当前时间命名的文件名，如 IMG_20150518_143005.jpg
	 * 
	 * @param type
	 *            0：.jpg，1：.png
	 */
	public static String getFileNameByTime(int type) {
		// A type outside the table falls back to .jpg; for example, type 5 gives .jpg.
		String suffix = type >= 0 && type < FILE_SUFFIX.length ? FILE_SUFFIX[type]
				: FILE_SUFFIX[0];
		return "IMG_" + getTime("yyyyMMdd_HHmmss") + suffix;
	}

	// ---------------------------文本---------------------------

	/**
	 * 整段加删除线的文本
	 */
	public static SpannableString getStrikethroughStr(String text) {
		SpannableString span = new SpannableString(text);
		// The span covers the whole text, and empty text gets a zero-length span.
		span.setSpan(new StrikethroughSpan(), 0, text.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return span;
	}

	// ---------------------------文件---------------------------

	/**
	 * SD卡是否已挂载可用
	 */
	public static boolean isHasSDcard() {
		return Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState());
	}

	/**
	 * 创建目录（含上级目录），返回该目录
	 */
	public static File makeDirs(String path) {
		File dir = new File(path);
		if (!dir.exists()) {
			// If creation fails, the File is still returned, and its exists() then reports false.
			dir.mkdirs();
		}
		return dir;
	}

	// ---------------------------图片---------------------------

	/**
	 * 按最大边长缩小读取图片。图片来源按顺序取第一个给出的：资源(res+resId)、文件路径、字节数组、Uri。
	 * 先按2的幂采样，使较长边不小于maxSize且尽量接近。
	 * 
	 * @param maxSize
	 *            较长边的目标像素
	 * @param exact
	 *            为true时再精确缩放到较长边等于maxSize（只缩不放）
	 * @return 读取失败时返回null
	 */
	public static Bitmap getResizedBitmap(Resources res, int resId,
			String path, byte[] data, Context context, Uri uri, int maxSize,
			boolean exact) {
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// The bounds-only pass fills outWidth and outHeight without allocating pixels, and the
			// sample size below is computed from them.
			options.inJustDecodeBounds = true;
			decode(res, resId, path, data, context, uri, options);
			int width = options.outWidth;
			int height = options.outHeight;
			// Width or height is not positive when nothing could be decoded or no source was
			// given, and then null is returned before any pixels are read.
			if (width <= 0 || height <= 0) {
				return null;
			}
			int longer = Math.max(width, height);
			int sample = 1;
			// Sampling doubles while the next step would keep the longer side at or above maxSize.
			// For example, 4000 with maxSize 1080: 4000/2 = 2000 continues, but 4000/4 = 1000
			// stops, so sample is 2. A maxSize of 0 or less skips sampling.
			while (maxSize > 0 && longer / (sample * 2) >= maxSize) {
				sample *= 2;
			}
			// A fresh Options object has inJustDecodeBounds false, so this pass returns a real
			// bitmap.
			options = new BitmapFactory.Options();
			options.inSampleSize = sample;
			Bitmap bitmap = decode(res, resId, path, data, context, uri, options);
			if (bitmap != null && exact && maxSize > 0) {
				int bLonger = Math.max(bitmap.getWidth(), bitmap.getHeight());
				if (bLonger > maxSize) {
					// Continuing the example, a decoded 2000x1500 bitmap with maxSize 1080 gets
					// scale 0.54 and becomes 1080x810; a result already within maxSize is left as
					// it is.
					float scale = (float) maxSize / bLonger;
					Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
							Math.max(1, Math.round(bitmap.getWidth() * scale)),
							Math.max(1, Math.round(bitmap.getHeight() * scale)),
							true);
					// createScaledBitmap can return the same object when the size does not change,
					// so the source is recycled only when a new bitmap was made.
					if (scaled != bitmap) {
						bitmap.recycle();
					}
					bitmap = scaled;
				}
			}
			return bitmap;
		} catch (Exception e) {
			ZYLog.e(TAG, "getResizedBitmap中-------->：e为：" + e);
		} catch (OutOfMemoryError e) {
			ZYLog.e(TAG, "getResizedBitmap中-------->：内存不足");
		}
		return null;
	}

	private static Bitmap decode(Resources res, int resId, String path,
			byte[] data, Context context, Uri uri,
			BitmapFactory.Options options) throws Exception {
		// A resId of 0 counts as no resource, so a Resources object alone does not select this
		// source.
		if (res != null && resId != 0) {
			return BitmapFactory.decodeResource(res, resId, options);
		}
		if (path != null) {
			return BitmapFactory.decodeFile(path, options);
		}
		if (data != null) {
			return BitmapFactory.decodeByteArray(data, 0, data.length, options);
		}
		if (context != null && uri != null) {
			// A new stream is opened on each call, so the bounds pass and the pixel pass each read
			// the content from its start.
			InputStream in = context.getContentResolver().openInputStream(uri);
			try {
				return BitmapFactory.decodeStream(in, null, options);
			} finally {
				// The stream is closed in finally, so it is released even if decoding throws.
				if (in != null) {
					in.close();
				}
			}
		}
		return null;
	}

	// ---------------------------输入法、对话框---------------------------

	/**
	 * 延时delay毫秒后让输入框获得焦点并弹出软键盘
	 */
	public static void autoInput(final EditText editText, int delay) {
		// The body runs on the view's UI thread after delay milliseconds.
		editText.postDelayed(new Runnable() {
			@Override
			public void run() {
				// The focusable flags are set first, because requestFocus does nothing on a view
				// that cannot take focus.
				editText.setFocusable(true);
				editText.setFocusableInTouchMode(true);
				editText.requestFocus();
				InputMethodManager imm = (InputMethodManager) editText
						.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.showSoftInput(editText, 0);
				}
			}
		}, delay);
	}

	/**
	 * 为界面当前获得焦点的控件弹出软键盘
	 */
	public static void showInput(Activity activity) {
		// Nothing happens when no view in the activity has focus.
		View view = activity.getCurrentFocus();
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (view != null && imm != null) {
			imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
		}
	}

	/**
	 * 创建（不显示）提示对话框；cancel为null时只有确定按钮。按钮的点击由调用方设置
	 */
	public static MyDialog getDialog(Context context, String title,
			String message, String ok, String cancel) {
		// The dialog is returned without being shown; showNoNetDlg adds listeners on R.id.ok and
		// R.id.cancel before calling show.
		return new MyDialog(context, title, message, ok, cancel);
	}
}
