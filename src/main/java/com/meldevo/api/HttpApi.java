/*
 * Sends POST requests described by an Info object, which supplies the URL and a JSON parameter
 * set, and turns the response body into a string. The blocking methods return that string or null.
 * The doAction family runs them on a shared five-thread pool and reports back through an Android
 * Handler. It posts a Message whose what is the caller's code and whose obj is the same Info,
 * marked "2" when the timeout elapses or "1" on failure. Plain requests go through Commons
 * HttpClient, while file uploads build HttpComponents multipart entities.
 */
package com.meldevo.api;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.meldevo.info.Info;
import com.meldevo.utils.ByteFormatUtils;
import com.meldevo.utils.MessageDispose;
import com.meldevo.utils.RecieveMessageDispose;

import greendroid.util.XYLog;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class HttpApi {

	/**
	 * Filled in by the first getInstance call and reused after that.
	 */
	public static HttpApi instance;

	private static final int THREAD_WORKER_COUNT = 5;

	// don't make any outside changes !!! ,use `shutdown` method instead
	private static final ExecutorService THREAD_WORKER = Executors
			.newFixedThreadPool(THREAD_WORKER_COUNT);

	private static final String TAG = "HttpApi";

	private HttpApi() {
	}

	public static HttpApi getInstance() {
		if (instance == null) {
			instance = new HttpApi();
		}
		return instance;
	}

	/**
	 * Lets already queued requests finish but accepts no new ones, for every user of this class at
	 * once.
	 */
	public void shutdown() {
		THREAD_WORKER.shutdown();
	}

	/**
	 * Defaults to a 20000 ms timeout with the request encoded and the response decoded.
	 */
	public String postStringRequest(Info myInfo) {
		return postStringRequest(myInfo, 20000, true);
	}

	/**
	 * 用于向服务器post字符串请求，成功时返回结果字符串，失败或出现异常时返回null。
	 * timeout--超时时间(毫秒)
	 * withKey--是否经MessageDispose处理请求数据并经RecieveMessageDispose处理返回数据
	 */
	public String postStringRequest(Info myInfo, int timeout, boolean withKey) {
		long preTime = System.currentTimeMillis();
		HttpClient myHttpClient = null;

		PostMethod myPost = null;
		String result = null;
		BufferedInputStream reader = null;

		try {
			String url = myInfo.requestUrl();// 得到请求的url
			String jsonText = myInfo.requestParams().toString();// 得到请求参数的json字符串

			myPost = new PostMethod(url);// 定义一个PostMethod的实例
			// The whole JSON text is processed by MessageDispose, then hex-encoded into one
			// parameter, so the server sees a single form field.
			if (withKey) {
				MessageDispose msgSend = new MessageDispose(jsonText);
				byte[] msgToServer = msgSend.getDisposedMessage();
				String requestDataStr = ByteFormatUtils.byte2hex(msgToServer);
				XYLog.i(TAG, "-------->sendJson中：http请求地址为：" + url
						+ "\n　　请求参数：---> " + jsonText);
				myPost.addParameter("data", requestDataStr);
				// 请求参数 key=data，value为处理后数据的十六进制字符串
			} else {
				JSONObject jobj = myInfo.requestParams();
				XYLog.i(TAG, "-------->sendJson中：http请求地址为：" + url
						+ "\n　　请求参数：---> " + jobj.toString());
				// Only top-level String values become form fields; for {"a":"1","b":2} just a=1 is
				// sent and b is dropped.
				for (@SuppressWarnings("unchecked")
				Iterator<String> it = jobj.keys(); it.hasNext();) {
					String key = it.next();
					Object obj = jobj.get(key);

					if (obj instanceof String) {
						myPost.addParameter(key, (String) obj);// 将字符串类型的参数放入请求参数列表中
					}
				}
			}
			myPost.getParams().setParameter("http.protocol.content-charset",
					"UTF-8");// 设置请求编码格式为UTF-8

			myHttpClient = new HttpClient();// 声明一个HttpClient实例
			// One timeout value serves both the socket read and the wait for a pooled connection.
			myHttpClient.getParams().setSoTimeout(timeout);// 设置超时时间
			myHttpClient.getParams().setConnectionManagerTimeout(timeout);
			int statusCode = myHttpClient.executeMethod(myPost);// 执行请求并返回状态码
			// Any other status is not an exception: result stays null and the method returns null
			// without the catch branch.
			if (statusCode == 200) {// 当返回状态码是200，说明成功了

				reader = new BufferedInputStream(myPost.getResponseBodyAsStream());// 得到返回的数据流

				// readInputStream closes the stream itself; the later close in finally is then a
				// second close.
				byte[] bReceive = readInputStream(reader);
				// Response decoding mirrors the request encoding and is done only when withKey is
				// set.
				if (withKey) {
					RecieveMessageDispose msg = new RecieveMessageDispose(
							bReceive);
					bReceive = msg.disposeReciveMessge();// 处理返回的数据
				}
				result = new String(bReceive, "UTF-8");
			}

			XYLog.i(TAG, "-------->receiveJson中：str为：" + result);
			XYLog.i(TAG, "-------->耗时：" + (System.currentTimeMillis() - preTime)
					+ "毫秒");
		} catch (Exception e) {
			XYLog.e(
					TAG,
					myInfo.requestUrl() + "\n e为：" + e + "\n 耗时："
							+ (System.currentTimeMillis() - preTime) / 1000
							+ "秒");
			// The finally block still releases the connection before this null is returned.
			return null;// 出现异常时返回null，调用方需判null

		} finally {
			// The connection is released whenever a request was created.
			if (myPost != null) {
				myPost.releaseConnection();
			}
			if (reader != null) {
				try {
					reader.close();//关闭流
				} catch (IOException e) {
					e.printStackTrace();
				}

			}
		}
		return result;
	}

	/**
	 * Copies the stream into memory in chunks of up to 1024 bytes until read returns -1. A
	 * 2500-byte body may arrive as 1024, 1024 and 452. The stream is closed before returning.
	 */
	public byte[] readInputStream(BufferedInputStream inStream) throws Exception {
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len=1024;
		while ((len=inStream.read(buffer)) != -1) {
			outStream.write(buffer, 0, len);
		}
		inStream.close();
		return outStream.toByteArray();
	}

	/**
	 * Uses the 30-second default and an encoded request.
	 */
	public void doActionOnlySuccess(final Info info,
			final Handler baseHandler, final int success) {
		doActionWithMsg(info, baseHandler, success);
	}

	public void doActionWithMsg(Info info, Handler baseHandler,
			final int success, final int failed) {
		doActionWithMsg(info, baseHandler, success);
	}

	public void doActionWithMsg(final Info info,
			final Handler mHandler, final int msgWhat) {
		// The 30 * 1000 ms value serves as both the HTTP timeout and the delay before the timeout
		// message.
		doActionWithMsgAndTimeOut(info, mHandler, msgWhat, 30 * 1000);
	}

	public void doActionWithMsgAndTimeOut(final Info info,
			final Handler mHandler, final int msgWhat, final int timeOut) {
		doAction(info, mHandler, msgWhat, timeOut, false, true);
	}

	/**
	 * Sends the parameters as plain form fields and reads the reply without decoding.
	 */
	public void doActionNoKey(final Info info, final Handler mHandler,
			final int msgWhat) {
		doAction(info, mHandler, msgWhat, 30 * 1000, false, false);
	}

	public void doAction(final Info info, final Handler mHandler,
			final int msgWhat, final int timeOut, final boolean isPostFile,
			final boolean withKey) {
		// A null Info returns at once; no task is queued and the handler gets no message.
		if (info == null) {
			return;
		}
		THREAD_WORKER.execute(new Runnable() {

			@Override
			public void run() {
				try {
					// 给请求设置一个延时
					if (mHandler != null) {
						// This delayed message marked "2" reaches the handler after timeOut ms
						// unless it is removed first. All messages share one Info object, so the
						// later result setters change what this pending message carries.
						Message msg = Message.obtain();
						msg.what = msgWhat;
						info.setRequestResult("2");
						msg.obj = info;
						mHandler.sendMessageDelayed(msg, timeOut);
					}

					String str;
					if (isPostFile) {
						str = postFileRequest(info, timeOut);
					} else {
						str = postStringRequest(info, timeOut, withKey);
					}
					// An unparseable or null response throws here and drops to the failure branch
					// below.
					JSONObject jsonObject = new JSONObject(str);
					info.responseData(jsonObject);
					if (!TextUtils.isEmpty(str)) {
						if (mHandler != null) {
							// Cancelling the pending delayed message means the handler normally
							// gets a single message for this request.
							mHandler.removeMessages(msgWhat);
							Message msg = Message.obtain();
							msg.what = msgWhat;
							info.setRequestResult(info.requestResult());
							msg.obj = info;
							mHandler.sendMessage(msg);

						}
						// Returning here keeps the failure message below from being sent after a
						// success.
						return;
					}
				} catch (Exception e) {
					XYLog.e(TAG, "doActionWithMsg方法中-------->：e为：" + e);
				}

				// 请求失败
				try {
					// Reached after any exception or an empty response; the delayed "2" message is
					// cancelled and "1" is sent at once.
					if (mHandler != null) {// 当因为请求错误时去掉延时，立刻发送一个请求错误的msg
						mHandler.removeMessages(msgWhat);
						Message msg = Message.obtain();
						msg.what = msgWhat;
						info.setRequestResult("1");
						msg.obj = info;
						mHandler.sendMessage(msg);
					}
				} catch (Exception e) {
					XYLog.e(TAG, "doActionWithMsg方法中-------->：e为：" + e);
				}
			}
		});
	}

	public void doPostWithFile(final Info info, final Handler mHandler,
			final int msgWhat) {
		// File uploads default to 600000 ms, ten minutes, against 30 seconds for plain requests.
		doPostWithFile(info, mHandler, msgWhat, 600000);

	}

	public void doPostWithFile(final Info info, final Handler mHandler,
			final int msgWhat, final int timeOut) {
		doAction(info, mHandler, msgWhat, timeOut, true, true);
	}

	public String postFileRequest(Info info) {
		return postFileRequest(info, 30000);
	}

	public String postFileRequest(Info info, int timeOut) {
		Log.d(TAG, "--- postFileRequest");
		String result = null;
		DefaultHttpClient httpclient = null;
		try {
			// Turns off the HTTP keep-alive system property on API levels below 8.
			if (Build.VERSION.SDK_INT < 8) {
				System.setProperty("http.keepAlive", "false");
			}
			final HttpPost httppost = new HttpPost(info.requestUrl());
			final MultipartEntity mpEntity = new MultipartEntity();
			JSONObject jobj = info.requestParams();
			XYLog.i(
					TAG,
					"-------->sendJson含文件的http请求地址：" + info.requestUrl()
							+ "\n　　请求参数：---> "
							+ info.requestParams().toString());
			for (@SuppressWarnings("unchecked")
			Iterator<String> it = jobj.keys(); it.hasNext();) {
				String key = it.next();
				Object obj = jobj.get(key);
				// String values become UTF-8 text parts and File values become file parts; any
				// other value type is skipped.
				if (obj instanceof String) {
					mpEntity.addPart(key, new StringBody((String) obj,
							Charset.forName("UTF-8")));
				} else if (obj instanceof File) {
					mpEntity.addPart(key, new FileBody((File) obj));
				}
			}
			httppost.setEntity(mpEntity);
			HttpParams httpParameters = new BasicHttpParams();
			// Set the timeout in milliseconds until a connection is
			// established.
			HttpConnectionParams.setConnectionTimeout(httpParameters, timeOut);
			// Set the default socket timeout (SO_TIMEOUT)
			// in milliseconds which is the timeout for waiting for data.
			HttpConnectionParams.setSoTimeout(httpParameters, timeOut);
			httpclient = new DefaultHttpClient(httpParameters);
			HttpResponse httpResponse = httpclient.execute(httppost);
			int status = httpResponse.getStatusLine().getStatusCode();
			// A non-200 status or a missing entity leaves result null.
			if (status == 200) {
				HttpEntity httpEntity = httpResponse.getEntity();
				if (httpEntity != null) {
					byte[] bResult = EntityUtils.toByteArray(httpEntity);
					// The response body always goes through RecieveMessageDispose here, the same
					// step the string path takes when withKey is set.
					RecieveMessageDispose msg = new RecieveMessageDispose(
							bResult);
					bResult = msg.disposeReciveMessge();
					result = new String(bResult, "UTF-8");
					XYLog.i(TAG, "HttpApi类含图片的post方法请求结果result-------->："
							+ result);
				}
			}
		} catch (Exception e) {
			XYLog.e(TAG, "post方法中-------->：e为：" + e);
		} finally {
			if (httpclient != null) {
				// Each call builds its own client, so shutting down its connection manager closes
				// that call's connections.
				httpclient.getConnectionManager().shutdown();
			}
		}
		return result;
	}
}
