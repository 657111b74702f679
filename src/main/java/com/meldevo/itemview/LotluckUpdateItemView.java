/*
 * Shows a MemberTimeItem post as a row with its text, creation time, comment and praise counts,
 * and a horizontal strip of its pictures loaded asynchronously; the delete icon is always hidden.
 * Taps on the praise, comment and root areas go to the adapter listener with the position. A tap
 * on the picture strip opens LotLuckPreviewUserPicActy with all the picture paths. A row can be
 * rebound before earlier loads finish, so each bind takes a new number from bindCount, and a load
 * callback adds its image only while that number is still current.
 */
package com.meldevo.itemview;

import android.content.Context;
import android.content.Intent;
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
import com.meldevo.tab.lotluck.LotLuckPreviewUserPicActy;
import com.meldevo.utils.SyncImageLoader;
import com.meldevo.utils.Util;

import greendroid.util.XYLog;

import java.util.ArrayList;

public class LotluckUpdateItemView extends LinearLayout implements ItemView,
		View.OnClickListener {
	private String TAG = "LotluckUpdateItemView";
	private ImageView delete;
	private TextView content, time, zan_num, comment_num;
	private LinearLayout gallery;
	private LinearLayout zanLL, commentLL, root;

	/**
	 * 在代码里new一个该view时会被调用的构造方法
	 * 
	 * @param context
	 */
	public LotluckUpdateItemView(Context context) {
		super(context);
		mContext = context;
	}

	/**
	 * 在xml布局里使用该view时会被调用的构造方法
	 * 
	 * @param context
	 * @param attrs
	 */
	public LotluckUpdateItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	private int position;
	private ItemAdapter.OnViewClickListener onViewClickListener;
	private Context mContext;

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
		root = (LinearLayout) findViewById(R.id.update_root);
	}

	/**
	 * isFirst marks that the next image added to the strip is the first one, which gets no left
	 * margin. bindCount counts binds of this view, so that callbacks from earlier binds can be
	 * recognised.
	 */
	private boolean isFirst = true;
	private int bindCount;

	@Override
	public void setObject(Item item, int position,
			ItemAdapter.OnViewClickListener onViewClickListener) {
		XYLog.i(TAG, "CommentItemView中：setObject方法-------------->" + position);
		// The strip's old pictures and old click handler are cleared, so a reused row shows
		// nothing from its previous item until new images arrive.
		isFirst = true;
		// If the row is bound for item A (bind 1) and then rebound for item B (bind 2) before A's
		// picture arrives, A's callback sees 1 != 2 and drops its bitmap.
		final int bind = ++bindCount;
		gallery.removeAllViews();
		gallery.setOnClickListener(null);
		if (null != onViewClickListener) {
			this.position = position;
			this.onViewClickListener = onViewClickListener;
			zanLL.setOnClickListener(this);
			commentLL.setOnClickListener(this);
			root.setOnClickListener(this);
		}
		delete.setVisibility(View.GONE);
		MemberTimeItem memberTimeItem = (MemberTimeItem) item;
		if (!TextUtils.isEmpty(memberTimeItem.getContent())) {
			content.setText(memberTimeItem.getContent());
		} else {
			content.setText("");
		}

		// The time uses the short creation time first, then the full creation time, and is empty
		// when both are empty.
		if (!TextUtils.isEmpty(memberTimeItem.getShortCreateTime())) {
			time.setText(memberTimeItem.getShortCreateTime());
		} else {
			if (!TextUtils.isEmpty(memberTimeItem.getCreateTime())) {
				time.setText(memberTimeItem.getCreateTime());
			} else {
				time.setText("");
			}

		}
		// Adding "" turns the counts into text before setText receives them.
		comment_num.setText(memberTimeItem.getCommentCount() + "");
		zan_num.setText(memberTimeItem.getPraiseNumber() + "");

		if (memberTimeItem.getPicFileList() != null
				&& memberTimeItem.getPicFileList().size() > 0) // 有图片
		{
			final ArrayList<String> photoList = new ArrayList<String>();
			for (TimelinePicItem mItem : memberTimeItem.getPicFileList()) {
				// Each picture is requested at 300x300 pixels. Images join the strip in the order
				// their callbacks run.
				BaseInfo.syncImageLoader.loadImage(
						Util.getUrl(mItem.getSourceFilePath()),
						new SyncImageLoader.OnloadImage() {
							@Override
							public void loadFinish(Bitmap bitmap) {
								if (bind != bindCount) {
									return;
								}
								ImageView image = new ImageView(mContext);
								image.setImageBitmap(bitmap);
								image.setScaleType(ImageView.ScaleType.FIT_XY);
								LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(300,
										300);
								// The first image added after a bind has no margin. Each later
								// image gets a 20-pixel left margin, which spaces them apart.
								if (isFirst) {
									isFirst = false;
								} else {
									lp.setMargins(20, 0, 0, 0);
								}
								gallery.addView(image, lp);
							}

							// A failed load adds nothing, so that picture simply has no slot in
							// the strip.
							@Override
							public void loadFail(boolean hasNet) {

							}
						}, true, 300, 300);

				// photoList keeps the raw source paths in list order, whether or not each load
				// succeeds.
				photoList.add(mItem.getSourceFilePath());
			}
			// The whole strip is a single click target, so the preview always opens at index 0
			// with deletion allowed.
			gallery.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext,LotLuckPreviewUserPicActy.class);
					intent.putStringArrayListExtra("items", photoList);
					intent.putExtra("canDelete", true);
					intent.putExtra("index", 0);
					mContext.startActivity(intent);
				}
			});
		}

	}

	@Override
	public void onClick(View v) {
		onViewClickListener.onViewClick(v, position);
	}
}
