/*
 * Binds one group row. The group's picture, loaded asynchronously at 300 by 300, becomes the
 * background of the root layout, and the group name and the male and female counts go into text
 * views. Each setObject call creates a fresh token object and stores it in loadToken. The load
 * callbacks compare against that token, so a picture that arrives after the row has been rebound
 * to another group is dropped. findViewsByIds must run first to fill the view fields.
 */
package com.meldevo.itemview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldevo.R;
import com.meldevo.adapter.ItemAdapter;
import com.meldevo.info.BaseInfo;
import com.meldevo.item.GroupItem;
import com.meldevo.item.Item;
import com.meldevo.utils.SyncImageLoader;
import com.meldevo.utils.Util;

import greendroid.util.XYLog;

public class UserGroupItemView extends LinearLayout implements ItemView,
		View.OnClickListener {
	private String TAG = "UserGroupItemView";

	private Context mContext;
	private TextView manCount, womanCount, name, deadline;
	private ImageView companyIcon;
	private ItemAdapter.OnViewClickListener onViewClickListener;
	private int position;
	private RelativeLayout root;
	private Object loadToken;

	public UserGroupItemView(Context context) {
		super(context);
		mContext = context;
	}

	public UserGroupItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	@Override
	public void findViewsByIds() {
		companyIcon = (ImageView) findViewById(R.id.group_isCompany);
		name = (TextView) findViewById(R.id.group_name);
		manCount = (TextView) findViewById(R.id.group_mancount);
		womanCount = (TextView) findViewById(R.id.group_womancount);
		root = (RelativeLayout) findViewById(R.id.group_root);
	}

	@Override
	public void setObject(Item item, int position,
			ItemAdapter.OnViewClickListener onViewClickListener) {
		XYLog.i(TAG, "CommentItemView中：setObject方法-------------->" + position);
		// The position and listener are stored only when a listener is passed; otherwise the
		// earlier values stay.
		if (onViewClickListener != null) {
			this.position = position;
			this.onViewClickListener = onViewClickListener;
		}

		GroupItem groupItem = (GroupItem) item;

		// the group picture becomes the background of the whole item
		final Object token = new Object();
		// The comparison is by identity. Every bind makes a new Object, so only callbacks from the
		// latest bind match loadToken.
		loadToken = token;
		BaseInfo.syncImageLoader.loadImage(Util.getUrl(groupItem.getPicUrl()),
				new SyncImageLoader.OnloadImage() {

					@SuppressLint("NewApi")
					@Override
					public void loadFinish(Bitmap bitmap) {

						// A rebind has replaced loadToken, so this stale bitmap is ignored instead
						// of overwriting the newer group's background.
						if (loadToken != token) {
							return;
						}
						root.setBackground(new BitmapDrawable(bitmap));
					}

					// On failure the background is cleared if the row still shows this item.
					@Override
					public void loadFail(boolean isFirstNoNet) {
						if (loadToken == token) {
							root.setBackgroundResource(0);
						}
					}
				}, true, 300, 300);

		if (!TextUtils.isEmpty(groupItem.getActiveName())) {
			name.setText(groupItem.getActiveName());
		} else {
			name.setText("");
		}

		// Concatenating with an empty string turns the count into text. A count of 0 therefore
		// shows "0" instead of being taken as a resource id by setText(int).
		manCount.setText(groupItem.getManCount() + "");
		womanCount.setText(groupItem.getWomanCount() + "");

	}

	@Override
	public void onClick(View v) {
		onViewClickListener.onViewClick(v, position);
	}

}
