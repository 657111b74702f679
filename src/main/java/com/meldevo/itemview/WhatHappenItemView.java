/*
 * Binds one timeline entry. setObject fills the author's avatar, with the placeholder chosen by
 * the sex code, plus the name, HTML content, praise and comment counts and formatted date. It
 * shows the delete control only for the logged-in user's own entries and loads up to nine pictures
 * into a gallery. The content's line limit and the full-text button follow the item's
 * isFullTextShow flag. updateLinesByTag applies that flag and posts visibleRun, which later
 * decides whether the button is needed. A fresh Object is set as the gallery's tag on each bind,
 * so picture callbacks from an earlier bind can tell they are stale. A tap on the full-text button
 * toggles the flag locally, and other registered taps go to the adapter listener with the stored
 * position.
 */
package com.meldevo.itemview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldevo.R;
import com.meldevo.adapter.ItemAdapter;
import com.meldevo.info.BaseInfo;
import com.meldevo.item.Item;
import com.meldevo.item.MemberTimeItem;
import com.meldevo.item.TimelineLogoVoItem;
import com.meldevo.item.TimelinePicItem;
import com.meldevo.tab.whathappen.PreviewPicActy;
import com.meldevo.utils.SyncImageLoader;
import com.meldevo.utils.Util;
import com.meldevo.utils.ZYLog;

import java.util.ArrayList;

public class WhatHappenItemView extends LinearLayout implements ItemView,
		View.OnClickListener {
	private String TAG = "WhatHappenItemView";

	private Context ctx;

	private int imgViewHeight;

	private ImageView headIV, leftLineIV;
	private TextView nameTV, contentTV, dateTV, zanTV, commentTV;
	private LinearLayout deleteLL, zanLL, commentLL;
	private LinearLayout mGallery;

	private Button cancelBtn, commentBtn, fullTextBtn, zanBtn;

	private MemberTimeItem memberTimeItem;

	private ItemAdapter.OnViewClickListener onViewClickListener;
	private int position;
	private int dip_15, dip_26;

	private TimelineLogoVoItem timelineLogoVoItem;

	private LinearLayout shareContentLL;

	private ArrayList<TimelinePicItem> imgPathList;

	public WhatHappenItemView(Context context) {
		super(context);
		init(context);
	}

	public WhatHappenItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		this.ctx = context;
		dip_26 = (int) Util.dip2px(ctx, 26);
		dip_15 = (int) Util.dip2px(ctx, 15);
		imgViewHeight = (int) greendroid.util.Util.dip2px(context, 150);
	}

	@Override
	public void findViewsByIds() {
		headIV = (ImageView) findViewById(R.id.ic_iv_care);
		nameTV = (TextView) findViewById(R.id.ic_tv_name);
		contentTV = (TextView) findViewById(R.id.ic_tv_desc);
		dateTV = (TextView) findViewById(R.id.ic_tv_date);
		zanTV = (TextView) findViewById(R.id.ic_tv_zan);
		commentTV = (TextView) findViewById(R.id.ic_tv_comment);

		commentLL = (LinearLayout) findViewById(R.id.ic_ll_comment);
		deleteLL = (LinearLayout) findViewById(R.id.ic_ll_cancel);
		zanLL = (LinearLayout) findViewById(R.id.ic_ll_zan);

		mGallery = (LinearLayout) findViewById(R.id.iwh_gl_gallary);

		cancelBtn = (Button) findViewById(R.id.ic_btn_cancel);
		commentBtn = (Button) findViewById(R.id.ic_btn_comment);
		fullTextBtn = (Button) findViewById(R.id.ic_btn_fullText);
		zanBtn = (Button) findViewById(R.id.ic_btn_zan);
		leftLineIV = (ImageView) findViewById(R.id.ic_iv_leftLine);

		shareContentLL = (LinearLayout) findViewById(R.id.ic_ll_content);
	}

	@Override
	public void setObject(Item item, int position,
			ItemAdapter.OnViewClickListener onViewClickListener) {
		ZYLog.i(TAG, "MemberTimeItemView中：setObject方法-------------->" + position);
		// All click handlers are attached together, and only when a listener is passed. Otherwise
		// the position and listener keep their earlier values.
		if (onViewClickListener != null) {
			this.position = position;
			this.onViewClickListener = onViewClickListener;

			headIV.setOnClickListener(this);
			deleteLL.setOnClickListener(this);
			cancelBtn.setOnClickListener(this);
			commentLL.setOnClickListener(this);
			commentBtn.setOnClickListener(this);
			fullTextBtn.setOnClickListener(this);
			commentTV.setOnClickListener(this);
			contentTV.setOnClickListener(this);
			zanBtn.setOnClickListener(this);
			zanLL.setOnClickListener(this);
			shareContentLL.setOnClickListener(this);
		}

		// Only MemberTimeItem is rendered. For any other item type nothing below runs, and the
		// views keep what the last bind put there.
		if (item instanceof MemberTimeItem) {
			findViewById(R.id.ic_rl_top).setVisibility(View.VISIBLE);
			memberTimeItem = (MemberTimeItem) item;
			if (memberTimeItem != null) {
				// Sex code "2" selects the female placeholder and "1" the male one; null or any
				// other value gets the generic head. The avatar URL is the same in all three
				// branches.
				if (memberTimeItem.getSex() != null
						&& "2".equals(memberTimeItem.getSex())) {
					BaseInfo.syncImageLoader.loadImageRound(Util
							.getUrl(memberTimeItem.getHeadFilePath()), headIV,
							R.drawable.acty_head_female);
				} else if (memberTimeItem.getSex() != null
						&& "1".equals(memberTimeItem.getSex())) {
					BaseInfo.syncImageLoader.loadImageRound(Util
							.getUrl(memberTimeItem.getHeadFilePath()), headIV,
							R.drawable.acty_head_male);
				} else {
					BaseInfo.syncImageLoader.loadImageRound(Util
							.getUrl(memberTimeItem.getHeadFilePath()), headIV,
							R.drawable.head);
				}

				nameTV.setMaxEms(7);
				// A null pet name falls back to the member id. An empty but non-null pet name is
				// shown as is, which leaves the name blank.
				if (memberTimeItem.getPetName() != null) {
					nameTV.setText(memberTimeItem.getPetName());
				} else if (!TextUtils.isEmpty(memberTimeItem.getMember_id())) {
					nameTV.setText(memberTimeItem.getMember_id());
				} else {
					nameTV.setText("");
				}

				// The content and the full-text button start hidden, so an entry without content
				// shows neither.
				contentTV.setVisibility(View.GONE);
				fullTextBtn.setVisibility(View.GONE);
				if (!TextUtils.isEmpty(memberTimeItem.getContent())) {
					contentTV.setVisibility(View.VISIBLE);
					contentTV.setText(memberTimeItem.getContent());
					// This call replaces the plain text set just above with the result of
					// Html.fromHtml, so markup in the content becomes styled text.
					contentTV.setText(Html.fromHtml(memberTimeItem.getContent()));

					contentTV.setMovementMethod(LinkMovementMethod.getInstance());
					CharSequence text = contentTV.getText();
					// When the view's text is Spannable, it is copied into a
					// SpannableStringBuilder and every span is cleared before it is set back. The
					// characters that finally show therefore carry no spans, including the
					// URLSpans collected in urls.
					if (text instanceof Spannable) {
						int end = text.length();
						Spannable sp = (Spannable) contentTV.getText();
						URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
						SpannableStringBuilder style = new SpannableStringBuilder(
								text);
						style.clearSpans();// should clear old spans

						for (URLSpan url : urls) {
						}
						contentTV.setText(style);
					}
					// This runs only when there is content, and it refreshes the line limit and
					// button label for this item.
					updateLinesByTag();

				}

				// The empty-string prefix makes the count text, so 0 shows "0" and is not read as
				// a resource id.
				zanTV.setText("" + memberTimeItem.getPraiseNumber());

				if (memberTimeItem.getCreateTime() != null) {
					dateTV.setText(Util.getFormatTime(memberTimeItem
							.getCreateTime()));
				} else {
					dateTV.setText("");
				}

				// The gallery is emptied for every item. Its container is shown when the item has
				// pictures and hidden otherwise.
				mGallery.removeAllViews();
				// This must happen before downloadImg, which captures the tag. Callbacks compare
				// by identity, so the tag from any earlier bind no longer matches.
				mGallery.setTag(new Object());
				if (memberTimeItem.getPicFileList() != null
						&& memberTimeItem.getPicFileList().size() > 0) {
					imgPathList = memberTimeItem.getPicFileList();
					if (imgPathList != null && imgPathList.size() > 0) {
						findViewById(R.id.iwh_rl_gallary).setVisibility(
								View.VISIBLE);
						downloadImg(imgPathList);
					} else {
						findViewById(R.id.iwh_rl_gallary).setVisibility(
								View.INVISIBLE);
					}
				} else {
					findViewById(R.id.iwh_rl_gallary).setVisibility(View.GONE);
				}

				// Delete is shown only when the entry's member id equals the logged-in user's id.
				// A null member id is treated as another user's entry.
				if (memberTimeItem.getMember_id() != null
						&& memberTimeItem.getMember_id().equals(
						BaseInfo.mPersonalInfo.getId())) {
					// Both branches show the comment area with the count, using "0" when the count
					// is zero or negative. They differ only in whether the delete control is
					// visible.
					commentLL.setVisibility(View.VISIBLE);
					if (memberTimeItem.getCommentCount() > 0)
						commentTV.setText("" + memberTimeItem.getCommentCount());
					else
						commentTV.setText("0");

					deleteLL.setVisibility(View.VISIBLE);
					leftLineIV.setVisibility(View.GONE);
				} else {
					commentLL.setVisibility(View.VISIBLE);
					if (memberTimeItem.getCommentCount() > 0)
						commentTV.setText("" + memberTimeItem.getCommentCount());
					else
						commentTV.setText("0");

					deleteLL.setVisibility(View.GONE);
					leftLineIV.setVisibility(View.GONE);
				}

			}
		}
	}

	// shows at most nine pictures; stops at the first missing one
	private void downloadImg(final ArrayList<TimelinePicItem> imgPathList2) {
		// The gallery is cleared again here, and this reads the tag that setObject just set. Every
		// callback below compares against it.
		mGallery.removeAllViews();
		final Object loadTag = mGallery.getTag();
		if (imgPathList2 == null || imgPathList2.size() == 0) {
			return;
		}

		int index = 0;
		for (final TimelinePicItem mTimelinePicItem : imgPathList2) {
			// The check runs before a load starts. For example, with a list of 12 pictures, loads
			// start for indexes 0 through 8, and the method returns when index reaches 9.
			if (index > 8 || mTimelinePicItem == null) {
				return;
			}

			// pos is the picture's index in the list and is kept on the ImageView tag. The preview
			// then opens at that picture even though images are appended in the order their loads
			// complete.
			final int pos = index;
			index++;

			BaseInfo.syncImageLoader.loadImage(
					Util.getUrl(mTimelinePicItem.getPicFilePath()),
					new SyncImageLoader.OnloadImage() {

						@Override
						public void loadFinish(Bitmap bitmap) {
							// A rebind sets a new tag, so a bitmap from an earlier bind is not
							// added to the new item's gallery.
							if (mGallery.getTag() != loadTag) {
								return;
							}
							ImageView image = new ImageView(ctx);
							image.setImageBitmap(bitmap);
							image.setScaleType(ImageView.ScaleType.FIT_XY);
							image.setTag(pos);
							image.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View view) {
									// This opens PreviewPicActy with the tapped index and the
									// current item's whole picture list. A rebind removes the old
									// images, so the item read at tap time is the one the image
									// came from.
									Intent intent = new Intent(getContext(),
											PreviewPicActy.class);
									intent.putExtra("index",
											Integer.valueOf(view.getTag()
													.toString()));
									intent.putExtra("items",
											memberTimeItem.getPicFileList());
									getContext().startActivity(intent);
								}
							});

							// Each thumbnail is sized through Util.dip2px with 100 for both width
							// and height. No margins are set, so thumbnails sit side by side.
							LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
									Math.round(Util.dip2px(ctx, 100)),
									Math.round(Util.dip2px(ctx, 100)));
							mGallery.addView(image, lp);
						}

						@Override
						public void loadFail(boolean isFirstNoNet) {

						}
					}, true, 300, 300);
		}
	}

	// "0" means the full text is shown
	private void updateLinesByTag() {
		// Any value other than "0", including null, gives the collapsed state with three lines;
		// "0" allows up to 100 lines.
		if ("0".equals(memberTimeItem.getIsFullTextShow())) {
			contentTV.setMaxLines(100);
			fullTextBtn.setText("收起");
		} else {
			contentTV.setMaxLines(3);
			fullTextBtn.setText("全文");
		}

		// The check is posted, so it runs after the current code returns, once the view can report
		// a line count for the new text and limit.
		contentTV.post(visibleRun);
	}

	private Runnable visibleRun = new Runnable() {

		@Override
		public void run() {
			// The button shows only when the text spans more than three lines and the raw content
			// is longer than 45 characters. For example, 4 lines with 60 characters shows it, and
			// 4 lines with 40 characters hides it. An expanded long text still has more than three
			// lines, so the button stays visible for collapsing.
			if (contentTV.getLineCount() > 3) {
				if (memberTimeItem.getContent().length() > 45) {
					fullTextBtn.setVisibility(View.VISIBLE);
				} else {
					fullTextBtn.setVisibility(View.GONE);
				}
			} else {
				fullTextBtn.setVisibility(View.GONE);
			}
		}
	};

	@Override
	public void onClick(View v) {
		// When no listener was ever passed, every tap does nothing, including the full-text
		// toggle.
		if (onViewClickListener != null) {
			// The full-text tap is handled here and not forwarded. The flag flips between "0" and
			// "1", and null becomes "0", which means expanded. The flag is stored on the item, so
			// the state survives a rebind.
			if (v.getId() == R.id.ic_btn_fullText) {
				memberTimeItem
						.setIsFullTextShow("0".equals(memberTimeItem
								.getIsFullTextShow()) ? "1" : "0");
				updateLinesByTag();
				ZYLog.i(TAG, "全文/收起----------> ok");
				return;
			}

			onViewClickListener.onViewClick(v, position);
		}
	}

}
