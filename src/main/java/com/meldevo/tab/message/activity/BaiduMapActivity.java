/*
 * Shows a place from Intent extras as text. There is a title bar that the "isShowTitle" extra can
 * hide, an address line that appears only when an address is given, and the coordinates written
 * into the map area.
 */
package com.meldevo.tab.message.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.meldevo.R;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.view.TitleBar;

/**
 * 地图：显示传入的地点。
 * <p>
 * Extras："latitude"、"longitude"（double）为地点坐标，"address" 为地点名称（可无），
 * "isShowTitle" 为 false 时不显示标题栏（默认显示）。地图只负责显示，这里写出地点名称和坐标。
 */
public class BaiduMapActivity extends BaseActy {

	private TextView addressTV;// 地点名称
	private TextView mapTV;// 地图区域：坐标

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_baidu_map);
		// Missing coordinates default to 0, which the map text shows as "纬度：0.0".
		double latitude = getIntent().getDoubleExtra("latitude", 0);
		double longitude = getIntent().getDoubleExtra("longitude", 0);
		String address = getIntent().getStringExtra("address");

		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.setTitleText("位置信息");
		titleBar.back.setOnClickListener(this);
		// The default of true keeps the title bar when the extra is absent.
		if (!getIntent().getBooleanExtra("isShowTitle", true)) {
			titleBar.setVisibility(View.GONE);
		}
		addressTV = (TextView) findViewById(R.id.tv_location);
		if (TextUtils.isEmpty(address)) {
			addressTV.setVisibility(View.GONE);
		} else {
			addressTV.setText(address);
		}
		mapTV = (TextView) findViewById(R.id.bmapView);
		mapTV.setText("纬度：" + latitude + "\n经度：" + longitude);
	}
}
