/*
 * Shows a list of gifts and sends the chosen one to a recipient. getView fills each row with the
 * gift's name, points, description and icon. Tapping the row image opens a confirmation dialog.
 * Confirming copies the recipient from GiftActy's static fields and the gift's code, name and URL
 * into one shared GiveGift request, then sends it through HttpApi. mHandler receives the SENDGIFT
 * reply and shows a toast.
 */
package com.meldevo.tab.message.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldevo.R;
import com.meldevo.api.HttpApi;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.message.GiveGift;
import com.meldevo.item.GiftInfo;
import com.meldevo.tab.message.activity.GiftActy;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.Util;
import com.meldevo.view.CircleImageView;

import java.util.List;
import java.util.WeakHashMap;

public class GiftAdapter extends BaseAdapter {

	/**
	 * Rows are cached by position instead of reusing the convertView that ListView passes in. Keys
	 * are held weakly, so an entry may disappear, and then the row is inflated again.
	 */
	private WeakHashMap<Integer, View> map = new WeakHashMap<Integer, View>();
	private List<GiftInfo> giftLsit;
	private Context mContext;

	private LayoutInflater inflater;
	private HttpApi httpApi = HttpApi.getInstance();
	/**
	 * One request object is shared by every row. Each send overwrites its fields, and mHandler
	 * reads the result back from this same object.
	 */
	private GiveGift giveGift = new GiveGift();
	public static final int SENDGIFT = 1;

	public GiftAdapter(Context context, List<GiftInfo> list) {

		this.giftLsit = list;
		this.mContext = context;
		inflater = LayoutInflater.from(mContext);

	}

	public int getCount() {
		// A null list yields zero rows, so getItem and getView are never called on it.
		return null == giftLsit ? 0 : giftLsit.size();
	}

	@Override
	public Object getItem(int position) {
		return giftLsit.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {

		// The recycled view from the list is discarded here, so a cached row only ever shows its
		// own position.
		convertView = map.get(position);

		ViewHolder holder;

		if (null == convertView) {

			convertView = inflater.inflate(R.layout.item_gift_list, null);
			holder = new ViewHolder();
			holder.giftImage = (CircleImageView) convertView.findViewById(R.id.gift_image);
			holder.giftIcon = (CircleImageView) convertView.findViewById(R.id.gift_icon);
			holder.giftTitle = (TextView) convertView.findViewById(R.id.gift_name);
			holder.giftPrice = (TextView) convertView.findViewById(R.id.gift_price);
			holder.giftContent = (TextView) convertView.findViewById(R.id.gift_content);
			convertView.setTag(holder);

		} else {

			holder = (ViewHolder) convertView.getTag();

		}

		// 获取数据
		final GiftInfo bean = giftLsit.get(position);
		holder.giftTitle.setText(bean.getGiftName());
		holder.giftPrice.setText(bean.getGiftPoint());
		holder.giftContent.setText(bean.getDescription());
		// If the icon cannot be loaded, the giftsend drawable is shown in its place.
		BaseInfo.syncImageLoader.loadImageRound(Util.getUrl(bean.getGiftUrl()), holder.giftIcon, R.drawable.giftsend);
		// The listener is set again on every bind, so a cached row always captures the current
		// bean for its position.
		holder.giftImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The custom layout is set after show(), once the dialog's window has been set up.
				final AlertDialog dlg = new AlertDialog.Builder(mContext).create();
				dlg.show();
				Window window = dlg.getWindow();
				window.setContentView(R.layout.dialog_sendgift);
				TextView tvTitle = (TextView) window.findViewById(R.id.sendgift_tv_title);
				tvTitle.setText("赠送给 " + GiftActy.giftToPetName);
				CircleImageView imgIcon = (CircleImageView) window.findViewById(R.id.sendgift_icon);
				final String url = Util.getUrl(bean.getGiftUrl());
				BaseInfo.syncImageLoader.loadImageRound(url, imgIcon, R.drawable.circlecheckbox);
				window.findViewById(R.id.sendgift_btn_ok).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						dlg.cancel();
						// Recipient details are read at click time, so they reflect whatever
						// GiftActy holds at that moment.
						giveGift.giftTo = GiftActy.giftTo;
						giveGift.giftToPetName = GiftActy.giftToPetName;
						giveGift.headFilePath = GiftActy.headFilePath;

						giveGift.product_id = bean.getGiftCode();
						giveGift.productName = bean.getGiftName();
						giveGift.productUrl = bean.getGiftUrl();
						// The reply is posted to mHandler as a message with what equal to
						// SENDGIFT.
						httpApi.doActionWithMsg(giveGift, mHandler, SENDGIFT, 30000);

					}
				});
				window.findViewById(R.id.sendgift_btn_cancel).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dlg.cancel();
					}
				});
			}

		});

		map.put(position, convertView);
		return convertView;
	}

	public class ViewHolder {

		CircleImageView giftImage;
		CircleImageView giftIcon;
		TextView giftTitle;
		TextView giftPrice;
		TextView giftContent;

	}

	/**
	 * A result of "0" means success. Otherwise the server's message is shown, or a network-error
	 * text if that message is empty.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {

			switch (msg.what) {

			case SENDGIFT:
				if (giveGift.mResult.equals("0")) {
					CustomToast.showToast(mContext, "赠送成功!");
				} else {
					CustomToast.showToast(mContext, TextUtils.isEmpty(giveGift.getMessage()) ? "网络异常"
							: giveGift.getMessage());
				}
				break;

			default:
				break;
			}

		}
	};
}
