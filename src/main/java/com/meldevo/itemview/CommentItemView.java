/*
 * Row view for one comment. It accepts either CommentItem or DynamicCommentItem and fills the
 * avatar, a name ending in a colon and the comment text. Any other item type leaves the views as
 * they were. When a listener is given, taps on the avatar or anywhere on the row are forwarded
 * with the row position.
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
import com.meldevo.item.CommentItem;
import com.meldevo.item.DynamicCommentItem;
import com.meldevo.item.Item;

import greendroid.util.XYLog;

/** 评论条目 */
public class CommentItemView extends LinearLayout implements ItemView,
		View.OnClickListener {
	private String TAG = "CommentItemView";
	private int position;
	private ItemAdapter.OnViewClickListener onViewClickListener;

	private ImageView headIV;// 头像小图
	private TextView petNameTV;//呢称
	private TextView commentMsgTV;// 评论信息

	public CommentItemView(Context context) {
		super(context);
	}

	public CommentItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void findViewsByIds() {
		headIV = (ImageView) findViewById(R.id.icc_iv_head);
		petNameTV = (TextView) findViewById(R.id.icc_tv_name);
		commentMsgTV = (TextView) findViewById(R.id.icc_tv_commentMsg);
	}

	@Override
	public void setObject(Item item, int position,
			ItemAdapter.OnViewClickListener onViewClickListener) {
		XYLog.i(TAG, "CommentItemView中：setObject方法-------------->" + position);

		// Both the avatar and the whole row report clicks through the same listener; the clicked
		// view tells them apart.
		if (onViewClickListener != null) {
			this.position = position;
			this.onViewClickListener = onViewClickListener;
			headIV.setOnClickListener(this);
			this.setOnClickListener(this);
		}
		
		// The two comment types fill the same views but read them through different getters:
		// getSubject for one and getCommentContent for the other.
		if(item instanceof CommentItem){
			CommentItem c = (CommentItem)item;
			String headFilePath = ConstString.downalImageUrl
					+ c.getHeadFilePath();
			BaseInfo.syncImageLoader.loadImageRound(headFilePath, headIV, R.drawable.head);
			
			// A colon is appended to the name, so "abc" is shown as "abc:".
			if(!TextUtils.isEmpty(c.getPetName()))
				petNameTV.setText(c.getPetName()+":");
			else
				petNameTV.setText("");
			if(!TextUtils.isEmpty(c.getSubject()))
				commentMsgTV.setText(c.getSubject());
			else
				commentMsgTV.setText("");
		}else if(item instanceof DynamicCommentItem){
			DynamicCommentItem c = (DynamicCommentItem)item;
			String headFilePath = ConstString.downalImageUrl
					+ c.getHeadFilePath();
			BaseInfo.syncImageLoader.loadImageRound(headFilePath, headIV, R.drawable.head);
			
			// Dynamic comments fall back to the order number when the pet name is empty, so order
			// number "1024" is shown as "1024:".
			if(!TextUtils.isEmpty(c.getPetName()))
				petNameTV.setText(c.getPetName()+":");
			else if (!TextUtils.isEmpty(c.getOrderNumber())) {
				petNameTV.setText(c.getOrderNumber()+":");
			} else
				petNameTV.setText("");
			if(!TextUtils.isEmpty(c.getCommentContent()))
				commentMsgTV.setText(c.getCommentContent());
			else
				commentMsgTV.setText("");
		}
	}

	@Override
	public void onClick(View v) {
		// Fires only for the avatar or the row, which get this listener only after a listener and
		// position have been stored.
		onViewClickListener.onViewClick(v, position);
	}

}
