/*
 * Binds one entry of a user's own updates. setObject resets the picture gallery, fills the
 * content, time, comment count and praise count, and then starts one asynchronous 300 by 300 load
 * per picture in the entry. Each finished load appends a new ImageView to the gallery, so pictures
 * appear in the order their loads complete. bindCount and isFirst are shared between setObject and
 * those callbacks. The counter discards loads from earlier binds, and the flag decides the left
 * margin. Clicks on delete, praise, comment and the gallery go to the adapter listener with the
 * stored position.
 */
package com.meldevo.itemview;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldevo.R;
import com.meldevo.adapter.ItemAdapter;
import com.meldevo.info.BaseInfo;
import com.meldevo.item.Item;
import com.meldevo.item.MemberTimeItem;
import com.meldevo.item.TimelinePicItem;
import com.meldevo.utils.SyncImageLoader;
import com.meldevo.utils.Util;

import greendroid.util.XYLog;

public class UserUpdateItemView extends LinearLayout implements ItemView,
		View.OnClickListener {

	private String TAG = "UserUpdateItemView";

	private Context mContext;
	private TextView time, zan_num, comment_num, content;
	private ImageView delete;
	private LinearLayout gallery, zanLL, commentLL;

	private ItemAdapter.OnViewClickListener onViewClickListener;
	private int position;

	// the first picture added to the gallery gets no left margin
	private boolean isFirst = true;

	// incremented on every bind so that loads started for an earlier item can be ignored
	private int bindCount;

	public UserUpdateItemView(Context context) {
		super(context);
		mContext = context;
	}

	public UserUpdateItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	@Override
	public void findViewsByIds() {
		delete = (ImageView) findViewById(R.id.update_del);
		content = (TextView) findViewById(R.id.update_content);
		time = (TextView) findViewById(R.id.update_time);
		zan_num = (TextView) findViewById(R.id.update_zan_num);
		comment_num = (TextView) findViewById(R.id.update_comment_num);
		gallery = (LinearLayout) findViewById(R.id.update_gallery);
		zanLL = (LinearLayout) findViewById(R.id.update_ll_zan);
		commentLL = (LinearLayout) findViewById(R.id.update_ll_comment);

	}

	@Override
	public void setObject(Item item, int position,
			ItemAdapter.OnViewClickListener onViewClickListener) {
		XYLog.i(TAG, "CommentItemView中：setObject方法-------------->" + position);
		// The margin flag and the gallery are reset on every bind, before any new load starts. The
		// new item's pictures therefore begin in an empty gallery, and its first picture again
		// gets no margin.
		isFirst = true;
		gallery.removeAllViews();
		// This value is captured as a final local for the callbacks. For example, binding item A
		// gives 1 and rebinding to B gives 2, so A's late callbacks see 1 != 2 and return.
		final int currentBind = ++bindCount;
		if (onViewClickListener != null) {
			this.position = position;
			this.onViewClickListener = onViewClickListener;
			delete.setOnClickListener(this);
			zanLL.setOnClickListener(this);
			commentLL.setOnClickListener(this);
			gallery.setOnClickListener(this);
		}

		MemberTimeItem memberTimeItem = (MemberTimeItem) item;

		if (!TextUtils.isEmpty(memberTimeItem.getContent())) {
			content.setText(memberTimeItem.getContent());
		} else {
			content.setText("");
		}

		// The short creation time is used first, then the full creation time, and the field is
		// cleared when both are empty.
		if (!TextUtils.isEmpty(memberTimeItem.getShortCreateTime())) {
			time.setText(memberTimeItem.getShortCreateTime());
		} else if (!TextUtils.isEmpty(memberTimeItem.getCreateTime())) {
			time.setText(memberTimeItem.getCreateTime());
		} else {
			time.setText("");
		}

		comment_num.setText(memberTimeItem.getCommentCount() + "");

		zan_num.setText(memberTimeItem.getPraiseNumber() + "");

		// With a null or empty picture list no loads start, and the gallery stays empty from the
		// removeAllViews above.
		if (memberTimeItem.getPicFileList() != null
				&& memberTimeItem.getPicFileList().size() > 0) {

			for (TimelinePicItem mItem : memberTimeItem.getPicFileList()) {

				BaseInfo.syncImageLoader.loadImage(
						Util.getUrl(mItem.getSourceFilePath()),
						new SyncImageLoader.OnloadImage() {

							@Override
							public void loadFinish(Bitmap bitmap) {
								if (currentBind != bindCount) {
									return;
								}
								ImageView image = new ImageView(mContext);
								image.setImageBitmap(bitmap);
								image.setScaleType(ImageView.ScaleType.FIT_XY);
								LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
										300, 300);

								// The first picture to arrive for this bind has no margin, and
								// each later one gets a 20-pixel left margin. For example, three
								// pictures take 300 + 320 + 320 = 940 pixels of width.
								if (isFirst) {
									isFirst = false;
								} else {
									lp.setMargins(20, 0, 0, 0);
								}
								gallery.addView(image, lp);

							}

							// A failed load adds no view, so the gallery just holds fewer images.
							@Override
							public void loadFail(boolean isFirstNoNet) {

							}
						}, true, 300, 300);
			}
		}

	}

	@Override
	public void onClick(View v) {
		onViewClickListener.onViewClick(v, position);
	}

}
