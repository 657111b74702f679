/*
 * Binds a UserGiftItem into a list row that shows a round gift image, a round sender head image,
 * the gift's name and its description. Taps on either image go to the adapter's click listener
 * together with the row position. findViewsByIds must run before setObject, because setObject uses
 * the views it looks up. setObject stores the position and listener only when a listener is
 * passed, and onClick relays the tapped view with that stored position.
 */
package com.meldevo.itemview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldevo.R;
import com.meldevo.adapter.ItemAdapter;
import com.meldevo.info.BaseInfo;
import com.meldevo.item.Item;
import com.meldevo.item.UserGiftItem;
import com.meldevo.utils.Util;
import com.meldevo.view.CircleImageView;

import greendroid.util.XYLog;

public class LotluckGiftItemView extends LinearLayout implements ItemView,
		View.OnClickListener {
	private String TAG = "LotluckGiftItemView";
	private CircleImageView giftCIV, senderCIV;
	private TextView giftname, giftdes;

	/**
	 * 在代码里new一个该view时会被调用的构造方法
	 * 
	 * @param context
	 */
	public LotluckGiftItemView(Context context) {
		super(context);
		mContext = context;
	}

	/**
	 * 在xml布局里使用该view时会被调用的构造方法
	 * 
	 * @param context
	 * @param attrs
	 */
	public LotluckGiftItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	private int position;
	private ItemAdapter.OnViewClickListener onViewClickListener;
	private Context mContext;

	@Override
	public void findViewsByIds() {
		giftCIV = (CircleImageView) findViewById(R.id.item_gift_icon);
		senderCIV = (CircleImageView) findViewById(R.id.item_sender_icon);
		giftname = (TextView) findViewById(R.id.item_gift_name);
		giftdes = (TextView) findViewById(R.id.item_gift_describe);
	}

	@Override
	public void setObject(Item item, int position,
			ItemAdapter.OnViewClickListener onViewClickListener) {
		XYLog.i(TAG, "CommentItemView中：setObject方法-------------->" + position);
		// The position, the listener and the two image click handlers are only set when a listener
		// is passed; otherwise the values from an earlier bind stay in place.
		if (null != onViewClickListener) {
			this.position = position;
			this.onViewClickListener = onViewClickListener;
			giftCIV.setOnClickListener(this);
			senderCIV.setOnClickListener(this);
		}
		// The cast needs the adapter to pass a UserGiftItem; any other Item subclass throws
		// ClassCastException here.
		UserGiftItem giftItem = (UserGiftItem) item;

		BaseInfo.syncImageLoader.loadImageRound(
				Util.getUrl(giftItem.getGiftUrl()), giftCIV,
				R.drawable.gift_icon);

		BaseInfo.syncImageLoader.loadImageRound(
				Util.getUrl(giftItem.getHeadFilePath()), senderCIV,
				R.drawable.head);

		// The name and the description are only written when the gift info and that text are both
		// present; otherwise the TextView keeps its current text.
		if (giftItem.getGiftVo() != null
				&& !TextUtils.isEmpty(giftItem.getGiftVo().getGiftName())) {
			giftname.setText(giftItem.getGiftVo().getGiftName());
		}

		if (giftItem.getGiftVo() != null
				&& !TextUtils.isEmpty(giftItem.getGiftVo().getDescription())) {
			giftdes.setText(giftItem.getGiftVo().getDescription());
		}

	}

	@Override
	public void onClick(View v) {
		// This handler is attached only in setObject and only when a listener was given, so
		// onViewClickListener has been set whenever this runs.
		onViewClickListener.onViewClick(v, position);
	}
}
