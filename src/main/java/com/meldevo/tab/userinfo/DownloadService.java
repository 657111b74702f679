/*
 * Downloads an APK over HTTP on a worker pool and reports progress through one ongoing
 * notification. Once the file is saved, it starts the system installer, but only if the file's
 * signatures match this app's. A caller binds, obtains the service through DownloadBinder and
 * calls downNewFile. That method registers the download in the download map and posts the
 * notification before handing work to downFile. The worker thread sends UPDATE_PROGRESS, DOWN_OK
 * or DOWN_FAIL messages to mHandler. mHandler updates or cancels the notification, clears the map
 * entry and triggers installApk.
 */
package com.meldevo.tab.userinfo;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.meldevo.R;
import com.meldevo.info.IData;

import greendroid.util.XYLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.client.ClientProtocolException;

public class DownloadService extends Service {

	private final String TAG = DownloadService.class.getSimpleName();
	/**
	 * Serves as both the notification id and the key in the download map, so only one download can
	 * be tracked at a time.
	 */
	private final int NOTIFICATIONID = 1024;
	/**
	 * Set in onCreate, so downNewFile and the worker need the service to have been created first.
	 */
	public Context mContext;
	private NotificationManager notificationManager;
	/**
	 * The read loop continues only while this is true, and the success message is sent only if it
	 * is still true afterwards.
	 */
	private boolean update = true;
	private String mSavePath;
	private Notification notification;
	/**
	 * 下载进度
	 */
	private int progress;
	private ExecutorService executorService = Executors.newFixedThreadPool(5); // 固定五个线程来执行任务
	/**
	 * Maps the notification id to the last percentage reported. While an entry exists, downNewFile
	 * refuses to start another download.
	 */
	public Map<Integer, Integer> download = new HashMap<Integer, Integer>();
	private final int UPDATE_PROGRESS = 18;
	private final int DOWN_OK = 19;
	private final int DOWN_FAIL = 20;

	@Override
	public IBinder onBind(Intent intent) {
		// Each bind returns a fresh binder whose getService gives the caller this service
		// instance.
		return new DownloadBinder();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		XYLog.e(TAG, "DownloadService--------->创建了");
		notificationManager = (NotificationManager) getSystemService(android.content.Context.NOTIFICATION_SERVICE);// 得到系统的通告管理者；

		mContext = this;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		XYLog.e(TAG, "onStartCommand--------->");
		return START_REDELIVER_INTENT; // 被系统kill掉以后重启时，会重新传入之前接收到的intent
	}

	@Override
	public void onDestroy() {
		XYLog.e(TAG, "onDestroy--------->");
		super.onDestroy();
	}

	public class DownloadBinder extends Binder {

		public Service getService() {
			return DownloadService.this;
		}
	}

	/**
	 * 下载新版本
	 * 
	 * @param downloadUrl新版本的下载地址
	 */
	public void downNewFile(String downloadUrl, String name) {
		// If a download is already registered under the id, the request is ignored.
		if (download.containsKey(NOTIFICATIONID))
			; // 取出apkName是否在下载的队列中
		else {
			notification = new Notification();
			notification.icon = R.drawable.ic_launcher;
			notification.tickerText = name + "开始下载"; // 任务栏文字
			notification.when = System.currentTimeMillis();
			// The notification stays ongoing and can't be swiped away until DOWN_OK replaces these
			// flags.
			notification.flags = Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT;
			PendingIntent contentIntent = PendingIntent.getService(mContext, NOTIFICATIONID, new Intent(mContext, DownloadService.class), 0); // PendingIntent.getService
																																			// 表示要打开service
			notification.contentView = new RemoteViews(mContext.getPackageName(), R.layout.notification_download); // 更新通知栏的view
			// A starting value of 0 lets the worker's progress check compare against the entry
			// from the first chunk.
			download.put(NOTIFICATIONID, 0);
			notification.contentIntent = contentIntent;
			notificationManager.notify(NOTIFICATIONID, notification); // 传进的第一个参数ID用来表示此通知，如果相同，可以更新同样的通知
			downFile(downloadUrl, NOTIFICATIONID, name);
		}
	}

	private void downFile(final String fileUrl, final int NOTIFICATIONID, final String name) {
		executorService.execute(new Runnable() {

			@Override
			public void run() {
				
				// 判断sd卡是否存在
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					// Files go to a download folder on external storage when it is mounted, and to
					// the app's internal files directory otherwise. installApk later relies on
					// this same mSavePath.
					String sdpath = Environment.getExternalStorageDirectory() + "/";
					mSavePath = sdpath + "download";
				} else {
					mSavePath =mContext.getFilesDir().getAbsolutePath();
				}
				XYLog.e("", "run方法中-------->：下载保存路径：" + mSavePath);
				File file = new File(mSavePath);// 创建文件夹
				// 判断文件夹是否存在
				if (!file.exists()) {
					// 如果文件夹不存在,则创建一个新的文件夹
					file.mkdirs();
				}
				// The file name comes from IData.newVersionID, not from the URL, and any earlier
				// copy is deleted first.
				File apkFile = new File(mSavePath, IData.newVersionID+".apk");
				if (apkFile.exists())
					apkFile.delete();
				HttpURLConnection conn = null;
				InputStream is = null;
				FileOutputStream fos = null;
				try {
					URL url = new URL(fileUrl);
					conn = (HttpURLConnection) url.openConnection();
					conn.connect();// 连接上网络
					// The server's length is the denominator for every percentage below.
					int length = conn.getContentLength();// 获取文件的大小
					is = conn.getInputStream();
					fos = new FileOutputStream(apkFile);
					int count = 0;
					byte[] buf = new byte[1024]; // 缓存区
					do { // 将文件下载到本地
						int numread = is.read(buf); // 将is流文件放入buf
						count += numread; // 下载文件的总大小
						progress = (int) (((float) count / length) * 100); // 计算进度
						// 每下载1%就更新一次进度
						int precent = (int) (((double) count / length) * 100); // 防止progress无法+=1的时候不再发送
						if (precent - download.get(NOTIFICATIONID) >= 1) { // 如果进度条没动,不通知刷新界面

							download.put(NOTIFICATIONID, precent); // 进度值改变
							// The handler reads the percentage back from the map, and the name
							// travels in the bundle for the notification text.
							Message message = mHandler.obtainMessage(UPDATE_PROGRESS, Integer.valueOf(precent)); // handler发送信息

							Bundle bundle = new Bundle();
							bundle.putString("name", name);
							message.setData(bundle);
							message.arg1 = NOTIFICATIONID;
							
							mHandler.sendMessage(message);
						}
						// The loop ends when read returns -1, which marks the end of the stream.
						if (numread <= -1){ // 或者is没有流了
							break;
						}
						fos.write(buf, 0, numread); // 写入本次读取到的字节
					} while (update);
					fos.flush();
					fos.close();

					is.close();
					if (update == true) {
						// The message carries the notification id in arg1 and the name in its
						// bundle. DOWN_OK uses both to build the finished notification.
						Message message = mHandler.obtainMessage(DOWN_OK, "团团聚");
						message.arg1 = NOTIFICATIONID;
						Bundle bundle = new Bundle();
						bundle.putString("name", name);
						message.setData(bundle);
						mHandler.sendMessage(message); // 成功
					}
				} catch (ClientProtocolException e) {
					
					// Either failure sends DOWN_FAIL with a readable text, and the handler uses it
					// to clear the entry and cancel the notification.
					Message message = mHandler.obtainMessage(DOWN_FAIL, name+"下载失败：网络异常！");
					message.arg1 = NOTIFICATIONID;
					mHandler.sendMessage(message);
				} catch (IOException e) {
					
					Message message = mHandler.obtainMessage(DOWN_FAIL, name+"下载失败：文件传输异常");
					message.arg1 = NOTIFICATIONID;
					mHandler.sendMessage(message);
				} finally {
					// The streams are closed again, and the connection is dropped, whether the
					// download succeeded or failed.
					if (fos != null) try { fos.close(); } catch (IOException e) { }
					if (is != null) try { is.close(); } catch (IOException e) { }
					if (conn != null) conn.disconnect();
				}
			}
		});
	}

	/**
	 * The handler is created with the service, so messages from pool threads run on the thread
	 * that created it. Notification, toast and install work happen there.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg == null) {
				return;
			}
			switch (msg.what) {
			// Shows the text and frees the slot, without touching the notification.
			case 0:
				Toast.makeText(mContext, msg.obj.toString(), Toast.LENGTH_SHORT).show();
				download.remove(msg.arg1);
				
				break;
			case UPDATE_PROGRESS:
				// The percentage shown and the bar position come from the map entry for arg1, on a
				// scale of 100.
				notification.contentView.setTextViewText(R.id.nd_tv_name, msg.getData().getString("name")+"正在下载");
				notification.contentView.setTextViewText(R.id.nd_tv_rate, download.get(msg.arg1) + "%");
				notification.contentView.setProgressBar(R.id.nd_progress_rate, 100, download.get(msg.arg1), false);
				notificationManager.notify(msg.arg1, notification);
				break;
			case DOWN_OK:
				
				PendingIntent pd = PendingIntent.getService(DownloadService.this, msg.arg1, new Intent(DownloadService.this, DownloadService.class), 0); // PendingIntent.getService
																																						// 表示要打开service
				notification.icon = R.drawable.ic_launcher;
				// Replacing the flags drops FLAG_NO_CLEAR and FLAG_ONGOING_EVENT, so the finished
				// notification can be dismissed or auto-cancelled on tap.
				notification.flags = Notification.FLAG_AUTO_CANCEL;
				notification.ledARGB = 0x00FF00;
				notification.ledOnMS = 500;
				notification.ledOffMS = 1000;
				notification.flags |= Notification.FLAG_SHOW_LIGHTS;
				notification.setLatestEventInfo(DownloadService.this, msg.getData().getString("name")+"下载完成", "100%", pd);

				notificationManager.notify(msg.arg1, notification);
				// The slot is freed before installApk, so a new download can be requested even if
				// installation is skipped.
				download.remove(msg.arg1);
				installApk();
				
				break;
			case DOWN_FAIL:
				
				Toast.makeText(mContext, msg.obj.toString(), Toast.LENGTH_SHORT).show();
				download.remove(msg.arg1);
				// Cancelling removes the progress notification for this id.
				notificationManager.cancel(msg.arg1);
				
				break;

			default:
				break;
			}
		}
	};

	/**
	 * 安装APK文件
	 */
	@Deprecated
	private void Instanll(File file,Context contex) {
		
		// Opens the given file with the package-archive MIME type through the supplied context.
		// NEW_TASK allows a non-Activity context to be used.
		Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        contex.startActivity(intent);

	}
	private void installApk() {
		// The path is rebuilt the same way downFile built it, so mSavePath must already be set by
		// a download. A missing file ends the call quietly.
		File apkfile = new File(mSavePath, IData.newVersionID+".apk");
		if (!apkfile.exists()) {
			return;
		}
		// 校验安装包签名与当前应用一致
		if (!hasSameSignatures(apkfile)) {
			// A file whose signatures differ, or can't be read, is deleted and not offered for
			// install.
			apkfile.delete();
			return;
		}
		// 通过Intent安装APK文件
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.setAction(Intent.ACTION_VIEW);
		i.setDataAndType(Uri.parse("file://" + apkfile.toString()), "application/vnd.android.package-archive"); 
		mContext.startActivity(i);
		//如果不加上Intent.FLAG_ACTIVITY_NEW_TASK ，会弹出一个错误
		//android.util.AndroidRuntimeException: Calling startActivity() from outside of an Activity  
		//context requires the FLAG_ACTIVITY_NEW_TASK flag. Is this really what you want? 
//		Context。startActivity 一般情形下，我们调用startActivity是Activity的对象。Activity继承自ContextWrapper，ContextWrapper继承自Context。
//		Activity的startActivity方法不需要Intent.FLAG_ACTIVITY_NEW_TASK，而Context则一定要加上。
	}

	/**
	 * Compares the signatures inside the archive with this installed app's signatures. It returns
	 * false if the archive can't be parsed or has no signatures, if this app has none, or if its
	 * package can't be found.
	 */
	private boolean hasSameSignatures(File apkfile) {
		PackageManager pm = mContext.getPackageManager();
		PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkfile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
		if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0) {
			return false;
		}
		try {
			PackageInfo ownInfo = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
			if (ownInfo.signatures == null || ownInfo.signatures.length == 0) {
				return false;
			}
			// Comparing sets ignores signature order and duplicates, so [A,B] matches [B,A], but
			// [A] does not match [A,B].
			return new HashSet<Signature>(Arrays.asList(ownInfo.signatures))
					.equals(new HashSet<Signature>(Arrays.asList(archiveInfo.signatures)));
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

}
