/*
 * Row view for one blacklisted user, filled by setObject after findViewsByIds has looked up its
 * views. It shows the avatar, nickname and block time. In edit mode it also shows a check mark
 * that follows the item's checked flag. When a listener is passed, taps on the avatar or the check
 * mark go to it together with the stored position, and the adapter decides what they do.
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
import com.meldevo.item.BlackListItem;
import com.meldevo.item.Item;
import com.meldevo.view.CircleImageView;

import greendroid.util.XYLog;

/** 黑名单条目 */
public class BlackListItemView extends LinearLayout implements ItemView,
		View.OnClickListener {

	private String TAG = "BlackListItemView";
	private int position;
	private ItemAdapter.OnViewClickListener onViewClickListener;

	private ImageView check;// 勾选
	private ImageView icon;// 图标
	private CircleImageView head;// 头像
	private TextView name;// 昵称
	private TextView time;// 拉黑时间

	public BlackListItemView(Context context) {
		super(context);
	}

	public BlackListItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void findViewsByIds() {
		check = (ImageView) findViewById(R.id.bl_checked);
		icon = (ImageView) findViewById(R.id.bl_icon);
		head = (CircleImageView) findViewById(R.id.bl_head);
		name = (TextView) findViewById(R.id.bl_name);
		time = (TextView) findViewById(R.id.bl_time);
	}

	@Override
	public void setObject(Item item, int position,
			ItemAdapter.OnViewClickListener onViewClickListener) {
		XYLog.i(TAG, "BlackListItemView中：setObject方法-------------->" + position);

		// Position and listener are kept only when a listener is given. The avatar and the check
		// mark get this view as their click listener here, so onClick can report the row index.
		if (onViewClickListener != null) {
			this.position = position;
			this.onViewClickListener = onViewClickListener;
			head.setOnClickListener(this);
			check.setOnClickListener(this);
		}

		BlackListItem invitationItem = (BlackListItem) item;
		// The avatar URL is the fixed download prefix followed by the item's head file path.
		String headFilePath = ConstString.downalImageUrl
				+ invitationItem.getHeadFilePath();

		BaseInfo.syncImageLoader.loadImageRound(headFilePath,
				head, R.drawable.head);// 头像

		if (!TextUtils.isEmpty(invitationItem.getPetName()))
			name.setText(invitationItem.getPetName());
		else
			name.setText("");

		// A missing block time still shows the label, followed by "未知" instead of a time.
		if (!TextUtils.isEmpty(invitationItem.getCreateTime()))
			time.setText("拉黑时间：" + invitationItem.getCreateTime());
		else
			time.setText("拉黑时间：未知");

		// The check mark is hidden outside edit mode; inside it, the checked flag picks one of two
		// drawables.
		if (invitationItem.isEdit()) {
			check.setVisibility(View.VISIBLE);
			if (invitationItem.isChecked())
				check.setImageResource(R.drawable.checked);
			else
				check.setImageResource(R.drawable.check);
		} else {
			check.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		// Reached only from the avatar and the check mark, which receive this listener in
		// setObject at the same time as the listener and position are stored.
		onViewClickListener.onViewClick(v, position);
	}
}
