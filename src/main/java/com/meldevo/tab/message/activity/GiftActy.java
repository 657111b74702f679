/*
 * Shows the gift list from BaseInfo.giftList for one recipient. The recipient's member id, pet
 * name and head image path arrive as intent extras and are stored in static fields.
 */
package com.meldevo.tab.message.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.meldevo.R;
import com.meldevo.info.BaseInfo;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.tab.message.adapter.GiftAdapter;

/**
 * 描述：礼物<br>
 */
public class GiftActy extends BaseActy {

	private ListView giftListView;
	private GiftAdapter adapter;
	/**
	 * These three recipient fields are public and static, so other classes can read them without a
	 * reference to this activity. Each launch overwrites them.
	 */
	public static String headFilePath;
	public static String giftToPetName;
	public static String giftTo;
	private static final int GETGIFT = 18179654;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_gift);
		initView();
	}

	private void initView() {
		// An extra missing from the intent leaves its field null.
		giftTo = getIntent().getStringExtra("memberId");
		giftToPetName = getIntent().getStringExtra("petName");
		headFilePath = getIntent().getStringExtra("headFilePath");
		giftListView = (ListView) findViewById(R.id.list_gift);
		adapter = new GiftAdapter(this, BaseInfo.giftList);
		giftListView.setAdapter(adapter);
	}

	public void back(View v) {
		finish();
	}

}
