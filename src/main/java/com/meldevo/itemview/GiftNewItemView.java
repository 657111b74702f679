/*
 * Grid cell for one gift. setObject loads the gift picture through a callback and shows the name
 * with an optional count suffix. It shows the price as the gift point value times 200, struck
 * through for free gifts. Each bind stores a fresh token in loadToken, and the callbacks compare
 * against it so that a late result does not land on a row now showing another gift. Items that are
 * not GiftItem leave the views untouched. onClick forwards only once a listener has been stored.
 */
package com.meldevo.itemview;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldevo.R;
import com.meldevo.adapter.ItemAdapter;
import com.meldevo.info.BaseInfo;
import com.meldevo.item.GiftItem;
import com.meldevo.item.Item;
import com.meldevo.utils.LJSLog;
import com.meldevo.utils.SyncImageLoader;
import com.meldevo.utils.Util;

/**
 * <p>Title: GiftNewItemView</p>
 * <p>Description: 礼物Item</p> 
 */
public class GiftNewItemView extends RelativeLayout implements ItemView, View.OnClickListener {
	private static final String TAG = "GiftItemView";

	private Context ctx;
	
	private int position;
	private ItemAdapter.OnViewClickListener onViewClickListener;
	
	private ImageView giftIV;// 礼物图片
	private TextView giftNameTV;// 礼物名称
	private TextView goldTv;//礼物价格
	// the load started by the latest bind; a picture from an earlier gift is not shown
	private Object loadToken;

	public GiftNewItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		ctx = context;
	}

	public GiftNewItemView(Context context) {
		super(context);
		ctx = context;
	}

	@Override
	public void findViewsByIds() {
		giftIV = (ImageView) findViewById(R.id.ign_iv_gift);
		goldTv = (TextView)findViewById(R.id.ign_tv_gold);
		giftNameTV = (TextView) findViewById(R.id.ign_tv_giftName);
	}

	@Override
	public void setObject(Item item, int position,
			ItemAdapter.OnViewClickListener onViewClickListener) {
		LJSLog.i(TAG, "GiftItemView中：setObject方法-------------->" + position);

		// Position and listener are kept only when a listener is passed; a null argument leaves
		// the earlier values in place.
		if (onViewClickListener != null) {
			this.position = position;
			this.onViewClickListener = onViewClickListener;
		}
		if(item instanceof GiftItem){
			GiftItem giftItem = (GiftItem)item;
			// The loaded bitmap is placed into giftIV while the row still shows this gift. On
			// failure the fixed fail image is shown instead.
			final Object token = new Object();
			loadToken = token;
			SyncImageLoader.OnloadImage onloadImage = new SyncImageLoader.OnloadImage() {

				@Override
				public void loadFinish(Bitmap bitmap) {
					if (loadToken == token) {
						giftIV.setImageBitmap(bitmap);
					}
				}

				@Override
				public void loadFail(boolean hasNet) {
					LJSLog.i(TAG, "失败loadFail方法-------------->");
					if (loadToken == token) {
						giftIV.setImageResource(R.drawable.public_img_fail);
					}
				}
			};
			BaseInfo.syncImageLoader.loadOriginalImage(Util.getUrl(giftItem.getGiftUrl()), onloadImage);// 礼物图片

			if(!TextUtils.isEmpty(giftItem.getGiftName())){
				// A positive count adds a suffix, so a count of 3 shows "name ×3"; a count of 0 or
				// below shows the name alone.
				if(giftItem.getNumber()>0){
					giftNameTV.setText(giftItem.getGiftName()+" ×"+giftItem.getNumber());
				}else{
					giftNameTV.setText(giftItem.getGiftName());
				}
			}else{
				giftNameTV.setText("");
			}
			
			if (giftItem.getFree()) {
				// The price is giftPoint × 200, cut toward zero by the int cast: 1.5 gives 300,
				// and 0.999 gives 199.8, which shows 199. Free gifts show the same number with a
				// strikethrough.
				goldTv.setText(Util.getStrikethroughStr(((int) (giftItem.getGiftPoint() * 200.0)) + ""));
			} else {
				goldTv.setText(((int) (giftItem.getGiftPoint() * 200.0)) + "");
			}
			
			
		}
	}

	@Override
	public void onClick(View v) {
		// The null check covers clicks that arrive before any bind has stored a listener.
		if (null != onViewClickListener)
			onViewClickListener.onViewClick(v, position);
	}

}
