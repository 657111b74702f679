/*
 * Row view for an active-group entry in an ItemAdapter list: findViewsByIds caches the child views
 * once, then setObject fills them for each bound item. findViewsByIds must run before setObject,
 * or the cached fields are still null. setObject sets only the name text and the round picture;
 * the tag image and check box are looked up but left as they are.
 */
package com.meldevo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldevo.R;
import com.meldevo.adapter.ItemAdapter;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.login.ActiveGroupsInfo;
import com.meldevo.item.Item;
import com.meldevo.itemview.ItemView;
import com.meldevo.utils.Util;

public class ActiveGroupsView extends RelativeLayout implements ItemView {
	private TextView tv;
	private ImageView ivtag;
	private CheckBox rb;
	private ImageView iv;
	
	public ActiveGroupsView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ActiveGroupsView(Context context) {
		super(context);
	}

	@Override
	public void findViewsByIds() {
		tv = (TextView) this.findViewById(R.id.ItemtextView);
		ivtag = (ImageView) this.findViewById(R.id.ImageViewTag);
		rb = (CheckBox) this.findViewById(R.id.ItemcheckBox);
		iv = (ImageView) this.findViewById(R.id.ItemimageView);
	}

	@Override
	public void setObject(Item item, int position, ItemAdapter.OnViewClickListener mViewClickListener) {
		// The adapter must hand this view only ActiveGroupsInfo items; any other Item type throws
		// ClassCastException here.
		ActiveGroupsInfo activeGroupsInfoItem = (ActiveGroupsInfo)item;
		tv.setText(activeGroupsInfoItem.getActiveName());
		// With no picture url, the image view shows the placeholder.
		BaseInfo.syncImageLoader.loadImageRound(Util.getUrl(activeGroupsInfoItem.getPicUrl()), iv, R.drawable.head);
	}
}
