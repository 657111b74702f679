/*
 * Records a crash report when an exception escapes any thread, and uploads those reports on a
 * later run. getInstance installs the handler once, and the constructor captures the previous
 * default handler so that every crash is still passed on to it after the report is written. Each
 * report goes to its own file in the app's files directory. sendPreviousReportsToServer lists
 * those files on the caller's thread, then posts each one on a new thread through
 * ExceptionClientInfo and HttpApi. A report file is removed only after a non-null reply, so failed
 * uploads are retried on the next call.
 */
package com.meldevo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Process;

import com.meldevo.api.HttpApi;
import com.meldevo.info.ExceptionClientInfo;

import greendroid.util.XYLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 未捕获异常的处理：程序崩溃时把设备信息和异常堆栈写成报告文件（应用files目录下的 crash-*.cr），
 * 再交给系统原来的处理器；下次启动时由sendPreviousReportsToServer经ExceptionClientInfo
 * （clientException.do）把报告逐个发给服务器，发送成功的报告文件被删除。
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

	private static final String TAG = "CrashHandler";

	/** 报告文件的扩展名 */
	private static final String CRASH_REPORTER_EXTENSION = ".cr";

	/**
	 * Only one handler is ever created; the Context passed on the first getInstance call is the
	 * one used for every later report and upload.
	 */
	private static CrashHandler instance;

	private Context mContext;
	/** 系统原来的未捕获异常处理器 */
	private Thread.UncaughtExceptionHandler mDefaultHandler;

	private CrashHandler(Context context) {
		mContext = context;
		// The previous handler must be read before this one is installed; reversing these two
		// lines would store this handler as its own fallback and recurse on every crash.
		mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	/**
	 * 第一次调用时创建并设为默认的未捕获异常处理器
	 */
	public static synchronized CrashHandler getInstance(Context context) {
		if (instance == null) {
			instance = new CrashHandler(context);
		}
		return instance;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// Throwable is caught so that a failure while writing the report still lets the exception
		// reach the previous handler below.
		try {
			saveCrashInfoToFile(ex);
		} catch (Throwable e) {
			XYLog.e(TAG, "保存崩溃报告失败-------->：e为：" + e);
		}
		if (mDefaultHandler != null) {
			mDefaultHandler.uncaughtException(thread, ex);
		} else {
			// With no previous handler to end the process, it is killed directly and the exit code
			// is 10.
			Process.killProcess(Process.myPid());
			System.exit(10);
		}
	}

	/**
	 * 在后台线程发送以前保存而未发送的报告，发送成功（服务器有回应）的报告文件被删除
	 */
	public void sendPreviousReportsToServer() {
		// The directory is listed on the calling thread, so only files that existed at this moment
		// are sent by the background thread.
		final File[] reports = getCrashReportFiles();
		if (reports == null || reports.length == 0) {
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				for (File report : reports) {
					try {
						// A fresh request object is built for each report, so the text of one
						// report never carries over into the next.
						ExceptionClientInfo info = new ExceptionClientInfo(mContext);
						info.setException(readFile(report));
						String result = HttpApi.getInstance().postStringRequest(info);
						// Any non-null reply counts as delivered; a null reply or an exception
						// leaves the file in place for the next attempt.
						if (result != null) {
							report.delete();
						}
					} catch (Exception e) {
						XYLog.e(TAG, "发送崩溃报告失败-------->：e为：" + e);
					}
				}
			}
		}).start();
	}

	private File[] getCrashReportFiles() {
		File filesDir = mContext.getFilesDir();
		if (filesDir == null) {
			return null;
		}
		// listFiles can return null if the directory can't be read, and the caller treats null
		// like an empty array.
		return filesDir.listFiles(new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				return name.endsWith(CRASH_REPORTER_EXTENSION);
			}
		});
	}

	/**
	 * 报告内容：时间、应用版本、设备信息，之后是异常堆栈（含cause）
	 */
	private void saveCrashInfoToFile(Throwable ex) throws Exception {
		StringBuilder sb = new StringBuilder();
		// One Date is used for both the time line inside the report and the file name, so the two
		// always agree.
		Date now = new Date();
		sb.append("time=")
				.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
						.format(now)).append('\n');
		try {
			PackageInfo pi = mContext.getPackageManager().getPackageInfo(
					mContext.getPackageName(), 0);
			sb.append("versionName=").append(pi.versionName).append('\n');
			sb.append("versionCode=").append(pi.versionCode).append('\n');
		} catch (Exception e) {
			XYLog.e(TAG, "读取版本信息失败-------->：e为：" + e);
		}
		sb.append("brand=").append(Build.BRAND).append('\n');
		sb.append("model=").append(Build.MODEL).append('\n');
		sb.append("sdk=").append(Build.VERSION.SDK_INT).append('\n');
		sb.append("release=").append(Build.VERSION.RELEASE).append('\n');

		StringWriter writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		ex.printStackTrace(printWriter);
		printWriter.close();
		sb.append(writer.toString());

		// The second-level timestamp is followed by the epoch milliseconds, so two crashes within
		// the same second still get different file names.
		String fileName = "crash-"
				+ new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.CHINA).format(now)
				+ "-" + now.getTime() + CRASH_REPORTER_EXTENSION;
		FileOutputStream fos = new FileOutputStream(new File(
				mContext.getFilesDir(), fileName));
		try {
			fos.write(sb.toString().getBytes("UTF-8"));
		} finally {
			fos.close();
		}
	}

	/**
	 * Reads the whole file into memory in 1024-byte chunks and decodes it as UTF-8, the same
	 * encoding saveCrashInfoToFile writes.
	 */
	private static String readFile(File file) throws Exception {
		FileInputStream in = new FileInputStream(file);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			return new String(out.toByteArray(), "UTF-8");
		} finally {
			in.close();
		}
	}
}
