/*
 * Shows the common names from BaseInfo.messagesList in a list. When the user taps one, it hands
 * that name back to the activity that started this screen as the "nomessage" extra with RESULT_OK,
 * then closes.
 */
package com.meldevo.tab.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.meldevo.R;
import com.meldevo.info.BaseInfo;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.tab.message.adapter.MessageInfoAdapter;

import java.util.ArrayList;
import java.util.List;

public class CheckMessageAty extends BaseActy {
	private ListView lv;

	private MessageInfoAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_checkmessage);
		initView();
	}

	private void initView() {
		lv = (ListView) findViewById(R.id.lv);
		// array keeps the same order as messagesList, so a tapped list position indexes the
		// matching name. It is final so the click listener can read it.
		final List<String> array = new ArrayList<String>();
		for (int i = 0; i < BaseInfo.messagesList.size(); i++) {
			array.add(BaseInfo.messagesList.get(i).getCommonName());
		}
		adapter = new MessageInfoAdapter(array, this);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Intent intent = new Intent(CheckMessageAty.this,
						MuchPeopleSendInfoActivity.class);
				intent.putExtra("nomessage", array.get(arg2));
				// The intent names MuchPeopleSendInfoActivity, but setResult only returns it to
				// the starting activity's onActivityResult and launches nothing.
				CheckMessageAty.this.setResult(RESULT_OK, intent);
				CheckMessageAty.this.finish();
			}
		});
	}

	/**
	 * Layout click handler. It finishes without setting a result, so the caller receives
	 * RESULT_CANCELED.
	 */
	public void back(View view) {
		finish();
	}
}
