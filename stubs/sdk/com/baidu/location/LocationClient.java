// Stand-in for the Baidu location SDK (not served by any registry): reports a fix taken from system properties.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * 定位客户端。没有真实定位：位置取自系统属性 "meldevo.latitude"、"meldevo.longitude"、
 * "meldevo.province"、"meldevo.city"（默认上海），在 start() / requestLocation() 之后
 * 由主线程 Handler 异步交给已注册的监听器，每次调用给一次。
 */
public class LocationClient {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option;
	private boolean started;

	private final Runnable deliver = new Runnable() {
		@Override
		public void run() {
			if (!started) {
				return;
			}
			BDLocation location = currentLocation();
			for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners)) {
				l.onReceiveLocation(location);
			}
		}
	};

	/**
	 * The context is ignored here, while Baidu's client uses it to run its location service.
	 */
	public LocationClient(Context context) {
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void start() {
		started = true;
		handler.post(deliver);
	}

	/** 再要一次定位，已 start 时才有结果。 */
	public void requestLocation() {
		if (started) {
			handler.post(deliver);
		}
	}

	public boolean isStarted() {
		return started;
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(deliver);
	}

	private static BDLocation currentLocation() {
		double lat = Double.parseDouble(System.getProperty("meldevo.latitude", "31.2304"));
		double lng = Double.parseDouble(System.getProperty("meldevo.longitude", "121.4737"));
		return new BDLocation(lat, lng, System.getProperty("meldevo.province", "上海"),
				System.getProperty("meldevo.city", "上海"));
	}
}
