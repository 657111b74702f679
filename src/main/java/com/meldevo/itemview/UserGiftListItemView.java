/*
 * Binds one received-gift row. setObject casts the item to RecievedGiftItem and starts round-image
 * loads for the sender's head and the gift picture through the shared BaseInfo.syncImageLoader. It
 * then fills the name, gift name and time text. findViewsByIds must run before setObject, because
 * setObject writes to the views it looks up. When a click listener is passed, taps on the head or
 * gift image go to it along with the row position stored at bind time.
 */
package com.meldevo.itemview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldevo.ConstString;
import com.meldevo.R;
import com.meldevo.adapter.ItemAdapter;
import com.meldevo.info.BaseInfo;
import com.meldevo.item.Item;
import com.meldevo.item.RecievedGiftItem;
import com.meldevo.view.CircleImageView;

import greendroid.util.XYLog;

public class UserGiftListItemView extends LinearLayout implements ItemView,
		View.OnClickListener {
	private String TAG = "UserGiftListItemView";

	private CircleImageView head, gift;
	private TextView name, giftName, time;
	private ImageView companyIcon;
	private ItemAdapter.OnViewClickListener onViewClickListener;
	private int position;

	public UserGiftListItemView(Context context) {
		super(context);
	}

	public UserGiftListItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void findViewsByIds() {
		companyIcon = (ImageView) findViewById(R.id.adugi_iv_companyicon);
		head = (CircleImageView) findViewById(R.id.adugi_civ_person);
		gift = (CircleImageView) findViewById(R.id.adugi_civ_gift);
		name = (TextView) findViewById(R.id.adugi_tv_personname);
		time = (TextView) findViewById(R.id.adugi_tv_time);
		giftName = (TextView) findViewById(R.id.adugi_tv_giftname);

	}

	@Override
	public void setObject(Item item, int position,
			ItemAdapter.OnViewClickListener onViewClickListener) {
		XYLog.i(TAG, "UserGiftListItemView中：setObject方法-------------->" + position);
		// Position and listener are updated only when a listener is given. With null, the earlier
		// position, listener and image click handlers stay as they were.
		if (onViewClickListener != null) {
			this.position = position;
			this.onViewClickListener = onViewClickListener;
			head.setOnClickListener(this);
			gift.setOnClickListener(this);
		}

		RecievedGiftItem mItem = (RecievedGiftItem) item;

		if (mItem != null) {
			String url = ConstString.downalImageUrl + mItem.getHeadFilePath();
			String url_gift;
			// The gift picture path comes from the nested gift object when one is present, and
			// otherwise from the item's own gift URL field. Either path is appended to the same
			// download prefix.
			if (mItem.getGiftVo() != null) {
				url_gift = ConstString.downalImageUrl
						+ mItem.getGiftVo().getGiftUrl();
			} else {
				url_gift = ConstString.downalImageUrl + mItem.getGiftUrl();
			}
			BaseInfo.syncImageLoader.loadImageRound(url, head,
					R.drawable.head);
			BaseInfo.syncImageLoader.loadImageRound(url_gift, gift,
					R.drawable.sad_dongtai);

			// Each text field is set to an empty string instead of being skipped, so a row rebound
			// to another item does not keep the previous item's text.
			if (!TextUtils.isEmpty(mItem.getGift_member_petName())) {
				name.setText(mItem.getGift_member_petName());
			} else {
				name.setText("");
			}

			if (mItem.getGiftVo() != null
					&& !TextUtils.isEmpty(mItem.getGiftVo().getGiftName())) {
				giftName.setText(mItem.getGiftVo().getGiftName());
			} else {
				giftName.setText("");
			}

			if (!TextUtils.isEmpty(mItem.getCreateTime())) {
				time.setText(mItem.getCreateTime());
			} else {
				time.setText("");
			}
		}

	}

	@Override
	public void onClick(View v) {
		// Only the head and gift images register this view as their click handler, so v is one of
		// those two.
		onViewClickListener.onViewClick(v, position);
	}

}
