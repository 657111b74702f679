// Stand-in for the Baidu location SDK (not served by any registry): the request options, kept but not acted on.
package com.baidu.location;

/**
 * 定位参数。替身只保存这些值，定位结果不受其影响。
 */
public class LocationClientOption {

	boolean openGps;
	String addrType;
	String coorType;
	int priority;
	int scanSpan;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setAddrType(String addrType) {
		this.addrType = addrType;
	}

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}
}
