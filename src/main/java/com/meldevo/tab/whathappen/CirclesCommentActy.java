/*
 * Shows one timeline post in detail: the author's head image, name, date and company, the text, up
 * to twelve picture slots, like and comment counts, and a comment list with an input box for
 * posting a new comment. On start, initGoin requests the post by the "timeLineId" extra. The
 * GET_TIMELINE_OK reply stores the post and the relation fields, then calls getComments and
 * setViews. Requests go out through HttpApi with mHandler and a message code, and handleMessaged
 * branches on that code to update the views. The local commentCount is handed back to the caller
 * as the result when the screen closes.
 */
package com.meldevo.tab.whathappen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chat.EMConversation;
import com.meldevo.R;
import com.meldevo.adapter.ItemAdapter;
import com.meldevo.api.HttpApi;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.CareSomeBodyInfo;
import com.meldevo.info.message.ClickOther;
import com.meldevo.info.message.QueryRelationForMessageSingle;
import com.meldevo.info.whathappen.ActiveCommentInfo;
import com.meldevo.info.whathappen.GetCommentInfo;
import com.meldevo.info.whathappen.GetTimeLineInfo;
import com.meldevo.item.MemberTimeItem;
import com.meldevo.item.TimelinePicItem;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.tab.lotluck.UserTansprt;
import com.meldevo.tab.message.ChatUtils;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.utils.SyncImageLoader;
import com.meldevo.utils.Util;
import com.meldevo.view.CircleImageView;
import com.meldevo.view.ListViewInScrollView;
import com.meldevo.view.TitleBar;

import greendroid.util.XYLog;

import java.io.Serializable;
import java.util.List;

/**
 * Detail screen for a single post; BaseActy supplies mContext and mHandler, and this class is the
 * click listener for the title bar back button, the send button, the header views and every
 * picture slot.
 */
public class CirclesCommentActy extends BaseActy {
	private static final String TAG = "CirclesCommentActy";
	private TitleBar titleBar;
	private ListViewInScrollView pListView;
	private ItemAdapter itemAdapter;

	private CircleImageView headIV;
	private TextView nameTV;
	private TextView dateTV;
	private TextView companyTV;
	private TextView likeTV;
	private TextView sendMsgTV;
	private TextView chuoTV;
	private EditText messageET;
	private Button sendBtn;
	private LinearLayout imgsLL;
	private LinearLayout imgsLL2;
	private LinearLayout imgsLL3;
	private LinearLayout imgsLL4;
	private LinearLayout imgsLL5;
	/**
	 * Twelve picture slots in three groups: slot 0 is for a single picture, slots 1 and 2 for
	 * exactly two, and slots 3 to 11 form a grid for three or more.
	 */
	private ImageView imageViews[] = new ImageView[12];

	private Button commentBtn;
	private TextView commentTV;
	private LinearLayout zanLL;
	private TextView zanTV;
	private Button zanBtn;
	private TextView contentTV;

	private static final int CARE_SOMEBODY = 0x7897;
	private Button fullTextBtn;

	private HttpApi mJson = HttpApi.getInstance();
	/**
	 * Read by onCreate to decide whether the views are filled at once from the intent's item
	 * rather than after the server reply.
	 */
	private boolean goInwithItem = false;

	private ActiveCommentInfo activeCommentInfo = new ActiveCommentInfo();
	private GetCommentInfo getCommentInfo = new GetCommentInfo();
	private GetTimeLineInfo getTimeLineInfo = new GetTimeLineInfo();
	private CareSomeBodyInfo careSomeBodyInfo = new CareSomeBodyInfo();
	private QueryRelationForMessageSingle queryRelationForMessageSingle = new QueryRelationForMessageSingle();

	private static final int UPDATE_COMMENT = 0x111;
	private static final int UPLOAD_OK = 0x112;
	private static final int GET_TIMELINE_OK = 0x113;
	public static final int UPDATE_COMMENT_COUNT = 0x133;
	/**
	 * Follow state after the last successful follow request: "1" means followed, and any other
	 * value, including the starting null, means not followed.
	 */
	private String isMyFocus = null;
	/**
	 * Number of comments returned by the last comment list load, plus one for each comment posted
	 * since; gobackWithData sends it back to the caller.
	 */
	protected int commentCount = 0;
	private MemberTimeItem memberTimeItem;
	private String timeLineId;
	private boolean isFocus;
	private String status;
	private String isBlackListRelation;
	private String companyName;
	private EMConversation conversation;
	private InputMethodManager inputMethodManager;
	/**
	 * Base size of 150dp in pixels; a single picture starts at half of this per side until its
	 * bitmap arrives.
	 */
	private int imgViewHeight;
	private String fromHXId;
	private LinearLayout isShowLL;
	private static final int RFMS = 0x59564;
	private ClickOther clickOther = new ClickOther();
	private static final int ONCLICK = 0x427898;

	/**
	 * Separate handler for RFMS replies; on a "0" result it keeps the other user's chat id in
	 * fromHXId.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case RFMS:
				if ("0".equals(queryRelationForMessageSingle.requestResult())) {
					fromHXId = queryRelationForMessageSingle.getToHuanXinId();
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Requests in this class pass mHandler together with one of the codes below, and this method
	 * switches on that code; every branch ends at the stopProgressBar call after the switch.
	 */
	@Override
	public void handleMessaged(Message msg) {
		switch (msg.what) {
		case UPDATE_COMMENT:
			XYLog.e(TAG, "update_comment_list处理-------->：msg.obg" + msg.obj + "=="
					+ getCommentInfo);
			if ("0".equals(getCommentInfo.requestResult())) {
				// Clears the adapter before adding, so a reload replaces the list rather than
				// appending a second copy of it.
				itemAdapter.clear();
				itemAdapter.addItems((List) getCommentInfo.getCommentItems());
				// The list sits inside a scroll view, so its height is recomputed from its rows
				// after each content change.
				itemAdapter.setListViewHeightBasedOnChildren(pListView);
				itemAdapter.notifyDataSetChanged();
				// Resyncs commentCount to the number of rows actually loaded.
				commentCount = itemAdapter.getCount();
			}
			break;
		case UPLOAD_OK:
			ProgressDialogUtil.stopProgressBar();
			if ("0".equals(activeCommentInfo.requestResult())) {
				// Counts the new comment locally instead of reloading the list; for example, 4
				// loaded comments become 5, and that value is written to the item and the counter
				// view.
				commentCount++;
				XYLog.i(TAG, "~~~~~~~~得到评论条数~~~~~~~"
						+ memberTimeItem.getCommentCount());
				memberTimeItem.setCommentCount(commentCount);
				commentTV.setText(memberTimeItem.getCommentCount() + "");
				// Writes the updated post as JSON to the "cache_timeline" table under the post id,
				// so the cached copy shows the new comment count.
				String key = memberTimeItem.getId();
				String value = BaseInfo.gson.toJson(memberTimeItem);
				BaseInfo.dbManager.insertCacheItem(
						"cache_timeline", key, value);
				messageET.setText("");
				// Inserts the returned comment at position 0, above the comments already shown.
				itemAdapter.addItem(0, activeCommentInfo.getCommentItem());
				itemAdapter.setListViewHeightBasedOnChildren(pListView);
				itemAdapter.notifyDataSetChanged();
				CustomToast.showToast(mContext, activeCommentInfo.getMessage());
			} else {
				CustomToast.showToast(mContext, activeCommentInfo.getMessage());
			}

			break;
		case GET_TIMELINE_OK:
			if ("0".equals(getTimeLineInfo.requestResult())) {
				memberTimeItem = getTimeLineInfo.getMemberTimeItem();
				isFocus = getTimeLineInfo.isFocus();
				status = getTimeLineInfo.getStatus();
				isBlackListRelation = getTimeLineInfo.getIsBlackListRelation();
				companyName = getTimeLineInfo.getCompanyName();
				// A "0" result with no post item is handled as a failure, the same as a non-zero
				// result: a toast is shown and the screen closes.
				if (memberTimeItem != null) {
					getComments();
					setViews();
				} else {
					CustomToast.showToast(mContext, "获取动态失败");
					finish();
				}
			} else {
				CustomToast.showToast(mContext, getTimeLineInfo.getMessage());
				finish();
			}

			break;
		case CARE_SOMEBODY:
			String res = careSomeBodyInfo.requestResult();
			if (res != null && res.equals("0")) {
				// Flips the follow state only when the server accepts the request; from the
				// starting null, the first success gives "1".
				isMyFocus = "1".equals(isMyFocus) ? "0" : "1";
				initCareSomeBody();
			} else {
				CustomToast.showToast(
						getApplicationContext(),
						TextUtils.isEmpty(careSomeBodyInfo.getMessage()) ? "您已关注"
								: careSomeBodyInfo.getMessage());
			}
			break;
		case ONCLICK:
			if ("0".equals(clickOther.requestResult())) {
				CustomToast.showToast(mContext, "戳一下成功");
			} else {
				CustomToast.showToast(mContext, TextUtils.isEmpty(clickOther.getMessage())?
						"网络异常":clickOther.getMessage());
			}
			break;
		default:
			break;
		}
		ProgressDialogUtil.stopProgressBar();
	}

	private void setViews() {
		// When the logged-in user wrote the post, the acc_ll_othershow panel is hidden.
		if(BaseInfo.mPersonalInfo.getId().equals(memberTimeItem.getMember_id())) {
			isShowLL.setVisibility(View.GONE);
		}
		BaseInfo.syncImageLoader.loadImageRound(
				Util.getUrl(memberTimeItem.getHeadFilePath()), headIV,
				R.drawable.head);
		if (memberTimeItem.getPetName() != null) {
			nameTV.setText(memberTimeItem.getPetName());
		} else {
			nameTV.setText("");
		}
		if (memberTimeItem.getCreateTime() != null) {
			dateTV.setText(Util.getFormatTime(memberTimeItem.getCreateTime()));
		} else {
			dateTV.setText("");
		}
		// Only the followed state changes the like view; otherwise it keeps its layout defaults.
		if (isFocus) {
			Drawable drawable = getResources().getDrawable(R.drawable.sc_red);
			likeTV.setCompoundDrawablesWithIntrinsicBounds(null, drawable,
					null, null);
			likeTV.setText("已关注");
		}
		if (!TextUtils.isEmpty(companyName)) {
			companyTV.setText(companyName);
		} else {
			companyTV.setText("");
		}
		commentTV.setText(memberTimeItem.getCommentCount() + "");
		zanTV.setText(memberTimeItem.getPraiseNumber() + "");
		if (!TextUtils.isEmpty(memberTimeItem.getContent())) {
			contentTV.setText(memberTimeItem.getContent());
		} else {
			contentTV.setVisibility(View.GONE);
		}

		// Chooses which picture rows are visible from the picture count: row 1 for one picture,
		// row 2 for two, row 3 for three, rows 3 and 4 for four to six, and rows 3 to 5 for
		// anything else. The else branch also catches zero, but the second chain below hides all
		// five rows in that case.
		int count = memberTimeItem.getPicFileList().size();
		imgViewHeight = (int) greendroid.util.Util.dip2px(mContext, 150);
		if (count == 1) {
			imgsLL.setVisibility(View.VISIBLE);
			imgsLL2.setVisibility(View.GONE);
			imgsLL3.setVisibility(View.GONE);
			imgsLL4.setVisibility(View.GONE);
			imgsLL5.setVisibility(View.GONE);
		} else if (count == 2) {
			imgsLL.setVisibility(View.GONE);
			imgsLL2.setVisibility(View.VISIBLE);
			imgsLL3.setVisibility(View.GONE);
			imgsLL4.setVisibility(View.GONE);
			imgsLL5.setVisibility(View.GONE);
		} else if (count == 3) {
			imgsLL.setVisibility(View.GONE);
			imgsLL2.setVisibility(View.GONE);
			imgsLL3.setVisibility(View.VISIBLE);
			imgsLL4.setVisibility(View.GONE);
			imgsLL5.setVisibility(View.GONE);
		} else if (count > 3 && count <= 6) {
			imgsLL.setVisibility(View.GONE);
			imgsLL2.setVisibility(View.GONE);
			imgsLL3.setVisibility(View.VISIBLE);
			imgsLL4.setVisibility(View.VISIBLE);
			imgsLL5.setVisibility(View.GONE);
		} else {
			imgsLL.setVisibility(View.GONE);
			imgsLL2.setVisibility(View.GONE);
			imgsLL3.setVisibility(View.VISIBLE);
			imgsLL4.setVisibility(View.VISIBLE);
			imgsLL5.setVisibility(View.VISIBLE);
		}

		// Fills the slots that match the count. The tag stores the slot index, and onClick turns
		// it back into a picture index.
		if (count == 1) {
			imageViews[0].setVisibility(View.VISIBLE);
			imageViews[0].setOnClickListener(this);
			imageViews[0].setTag(0);
			// Shows a square placeholder of half the base size (75dp) until the full image
			// arrives.
			ViewGroup.LayoutParams lp = imageViews[0].getLayoutParams();
			lp.height = imgViewHeight / 2;
			lp.width = imgViewHeight / 2;
			imageViews[0].setLayoutParams(lp);
			imageViews[0].setScaleType(ImageView.ScaleType.FIT_XY);
			imageViews[0].setImageResource(R.drawable.public_img_default);
			String url = ((TimelinePicItem) memberTimeItem.getPicFileList().get(0))
					.getPicFilePath();
			BaseInfo.syncImageLoader.loadOriginalImage(Util.getUrl(url),
					new SyncImageLoader.OnloadImage() {

						@Override
						public void loadFinish(Bitmap bitmap) {
							ViewGroup.LayoutParams mlp = imageViews[0]
									.getLayoutParams();
							// The loaded bitmap is shown at twice its pixel size; a 200x100
							// bitmap, for example, gets a 400x200 layout.
							mlp.height = bitmap.getHeight() * 2;
							mlp.width = bitmap.getWidth() * 2;
							imageViews[0].setLayoutParams(mlp);
							imageViews[0].setScaleType(ImageView.ScaleType.FIT_XY);
							imageViews[0].setImageBitmap(bitmap);
						}

						@Override
						public void loadFail(boolean hasNet) {
							imageViews[0].setScaleType(ImageView.ScaleType.FIT_XY);
							imageViews[0]
									.setImageResource(R.drawable.public_img_fail);
						}
					});

		} else if (count == 2) {
			// Slots 1 and 2 show pictures 0 and 1, so picture index = slot - 1.
			for (int i = 1; i < 3; i++) {
				imageViews[i].setVisibility(View.VISIBLE);
				imageViews[i].setOnClickListener(this);
				imageViews[i].setTag(i);
				String url = ((TimelinePicItem) memberTimeItem.getPicFileList().get(i - 1))
						.getPicFilePath();
				bindImageView(url, imageViews[i]);
			}
		} else {
			// Slots 3 to 11 show pictures 0 to 8 (picture index = slot - 3). Slots beyond the
			// count are hidden: with 5 pictures, slots 3 to 7 are shown and 8 to 11 are gone. With
			// more than nine pictures, only the first nine are shown.
			if (count >= 3) {
				for (int i = 3; i < 12; i++) {
					if (i < count + 3) {
						imageViews[i].setVisibility(View.VISIBLE);
						imageViews[i].setOnClickListener(this);
						imageViews[i].setTag(i);
						String url = ((TimelinePicItem) memberTimeItem.getPicFileList().get(i - 3))
								.getPicFilePath();
						bindImageView(url, imageViews[i]);
					} else {
						imageViews[i].setVisibility(View.GONE);
					}
				}
			} else {
				// Reached only when the count is 0; all picture rows are hidden.
				imgsLL.setVisibility(View.GONE);
				imgsLL2.setVisibility(View.GONE);
				imgsLL3.setVisibility(View.GONE);
				imgsLL4.setVisibility(View.GONE);
				imgsLL5.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_circles_comment);
		initGoin();
		findView();
		if (goInwithItem) {
			getComments();
			setViews();
		}
	}

	/**
	 * Reads the optional serialized item and the post id from the intent, then starts the post
	 * request. Its reply arrives as GET_TIMELINE_OK and fills the screen.
	 */
	private void initGoin() {
		Serializable serializable = getIntent().getSerializableExtra(
				"memberTimeItem");
		if (serializable != null) {
			goInwithItem = true;
			memberTimeItem = (MemberTimeItem) serializable;
		}
		goInwithItem = false;
		timeLineId = getIntent().getStringExtra("timeLineId");
		getTimeLineInfo.setTimeLineId(timeLineId);
		mJson.doActionWithMsg(getTimeLineInfo, mHandler, GET_TIMELINE_OK);
	}

	/**
	 * Looks up all views and registers this activity as their click handler. The comment adapter
	 * must be created here, before any comment reply reaches handleMessaged.
	 */
	private void findView() {
		titleBar = (TitleBar) findViewById(R.id.acc_tb_titleBar);
		titleBar.setVisibility(View.VISIBLE);
		titleBar.setTitleText("发生详情");
		titleBar.rightBtn.setVisibility(View.GONE);
		pListView = (ListViewInScrollView) findViewById(R.id.acc_comment_list);

		headIV = (CircleImageView) findViewById(R.id.acc_iv_head);
		nameTV = (TextView) findViewById(R.id.acc_tv_name);
		dateTV = (TextView) findViewById(R.id.acc_tv_date);
		companyTV = (TextView) findViewById(R.id.acc_tv_company);
		likeTV = (TextView) findViewById(R.id.acc_tv_like);
		sendMsgTV = (TextView) findViewById(R.id.acc_tv_send_msg);
		chuoTV = (TextView) findViewById(R.id.acc_tv_chuo);
		isShowLL = (LinearLayout) findViewById(R.id.acc_ll_othershow);
		messageET = (EditText) findViewById(R.id.acc_et_content);
		sendBtn = (Button) findViewById(R.id.acc_btn_send);

		imgsLL = (LinearLayout) findViewById(R.id.acc_ll_imgs);
		imgsLL2 = (LinearLayout) findViewById(R.id.acc_ll_imgs2);
		imgsLL3 = (LinearLayout) findViewById(R.id.acc_ll_imgs3);
		imgsLL4 = (LinearLayout) findViewById(R.id.acc_ll_imgs4);
		imgsLL5 = (LinearLayout) findViewById(R.id.acc_ll_imgs5);

		imageViews[0] = (ImageView) findViewById(R.id.acc_iv_img1);
		imageViews[1] = (ImageView) findViewById(R.id.acc_iv_img2);
		imageViews[2] = (ImageView) findViewById(R.id.acc_iv_img3);
		imageViews[3] = (ImageView) findViewById(R.id.acc_iv_img4);
		imageViews[4] = (ImageView) findViewById(R.id.acc_iv_img5);
		imageViews[5] = (ImageView) findViewById(R.id.acc_iv_img6);
		imageViews[6] = (ImageView) findViewById(R.id.acc_iv_img7);
		imageViews[7] = (ImageView) findViewById(R.id.acc_iv_img8);
		imageViews[8] = (ImageView) findViewById(R.id.acc_iv_img9);
		imageViews[9] = (ImageView) findViewById(R.id.acc_iv_img10);
		imageViews[10] = (ImageView) findViewById(R.id.acc_iv_img11);
		imageViews[11] = (ImageView) findViewById(R.id.acc_iv_img12);

		commentBtn = (Button) findViewById(R.id.acc_btn_comment);
		commentTV = (TextView) findViewById(R.id.acc_tv_comment);
		zanTV = (TextView) findViewById(R.id.acc_tv_zan);
		zanBtn = (Button) findViewById(R.id.acc_btn_zan);

		contentTV = (TextView) findViewById(R.id.acc_tv_desc);

		titleBar.back.setOnClickListener(this);
		sendBtn.setOnClickListener(this);
		headIV.setOnClickListener(this);
		nameTV.setOnClickListener(this);
		dateTV.setOnClickListener(this);
		likeTV.setOnClickListener(this);
		sendMsgTV.setOnClickListener(this);
		chuoTV.setOnClickListener(this);
		itemAdapter = new ItemAdapter(mContext);
		pListView.setAdapter(itemAdapter);
		// 编辑框监听
		messageET.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			// The send button is visible only while the trimmed text is non-empty, so text made
			// only of spaces cannot be sent from the button.
			@Override
			public void afterTextChanged(Editable s) {
				if (!TextUtils.isEmpty(messageET.getText().toString().trim())) {
					sendBtn.setVisibility(View.VISIBLE);
				} else {
					sendBtn.setVisibility(View.GONE);
				}
			}
		});
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

	}

	/**
	 * Does nothing until memberTimeItem is set; the reply arrives as UPDATE_COMMENT and replaces
	 * the adapter's contents.
	 */
	private void getComments() {
		if (memberTimeItem != null) {
			getCommentInfo.setTimeLineId(memberTimeItem.getId());
			getCommentInfo.setTimelineUserId(memberTimeItem.getMember_id());
			mJson.doActionWithMsg(getCommentInfo, mHandler, UPDATE_COMMENT);
		}

	}

	/**
	 * Needs memberTimeItem to be set; the typed text is sent untrimmed, and the reply arrives as
	 * UPLOAD_OK.
	 */
	private void uploadComment() {
		activeCommentInfo.setContent(messageET.getText().toString());
		activeCommentInfo.setTimeLineId(memberTimeItem.getId());
		activeCommentInfo.setTimelineUserId(memberTimeItem.getMember_id());
		mJson.doActionWithMsg(activeCommentInfo, mHandler, UPLOAD_OK);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tb_ibtn_back:
			gobackWithData();
			break;
		case R.id.acc_btn_send:
			String message = new String(messageET.getText().toString());
			// Without a network connection the tap does nothing and no message is shown; the 150
			// check counts characters in the editor text.
			if (Util.hasNet(mContext)) {
				if (TextUtils.isEmpty(message)) {
					CustomToast.showToast(mContext, "评论不能为空");
				} else if (messageET.getText().length() > 150) {
					CustomToast.showToast(mContext, "评论不能超多150字");
				} else {
					ProgressDialogUtil.startProgressBar(mContext, "正在发表...");
					uploadComment();
				}
			}
			break;
		case R.id.acc_et_content:
			inputMethodManager.showSoftInput(messageET, 0);
			break;
		case R.id.acc_iv_head:
			// The last clause requires a non-empty company name, which makes the first test always
			// false, so the user page opens only when the name is non-empty and the role is
			// neither 1 nor 11.
			if (((BaseInfo.mPersonalInfo.getLoveCompanyName() == null || BaseInfo.mPersonalInfo
					.getLoveCompanyName().equals(""))
					|| (BaseInfo.role != 1 && BaseInfo.role != 11))
					&& !TextUtils.isEmpty(BaseInfo.mPersonalInfo
							.getLoveCompanyName())) {
				UserTansprt userTansprt = new UserTansprt(mContext, memberTimeItem
						.getMember_id());
				userTansprt.start();
			}
			break;
		case R.id.acc_tv_like:
			if (memberTimeItem == null) break;
			// Always sends "1" with the poster's id; the follow toggle itself happens in the
			// CARE_SOMEBODY reply.
			careSomeBodyInfo.setFocusId(memberTimeItem.getMember_id(), "1");
			ProgressDialogUtil.startProgressBar(mContext, "请稍等...");
			HttpApi.getInstance().doActionWithMsg(careSomeBodyInfo, mHandler,
					CARE_SOMEBODY);
			break;
		case R.id.acc_tv_send_msg:
			if (memberTimeItem == null) break;
			// Direct chat opens unless the post reply marked a blacklist relation with "1".
			if (!"1".equals(isBlackListRelation)) {
				ChatUtils chatUtils = new ChatUtils(mContext,
						memberTimeItem.getMember_id(),
						memberTimeItem.getSex(),
						memberTimeItem.getHeadFilePath(),
						memberTimeItem.getPetName(), status);
				chatUtils.startSingleChat();
			}
			break;
		case R.id.acc_tv_chuo:
			if (memberTimeItem == null) break;
			clickOther.setToId(memberTimeItem.getMember_id());
			HttpApi.getInstance().doActionWithMsg(clickOther, mHandler,
					ONCLICK);
			break;
		case R.id.acc_iv_img1:
		case R.id.acc_iv_img2:
		case R.id.acc_iv_img3:
		case R.id.acc_iv_img4:
		case R.id.acc_iv_img5:
		case R.id.acc_iv_img6:
		case R.id.acc_iv_img7:
		case R.id.acc_iv_img8:
		case R.id.acc_iv_img9:
		case R.id.acc_iv_img10:
		case R.id.acc_iv_img11:
		case R.id.acc_iv_img12:
			// Turns the slot tag back into a picture index using the grouping from setViews: tags
			// above 2 subtract 3, tags 1 and 2 subtract 1, and tag 0 stays 0; tag 5, for example,
			// opens picture 2.
			Intent intent = new Intent(mContext, PreviewPicActy.class);
			int index = Integer.valueOf(v.getTag().toString());
			if (index > 2) {
				intent.putExtra("index",
						Integer.valueOf(v.getTag().toString()) - 3);
			} else if (index > 0) {
				intent.putExtra("index",
						Integer.valueOf(v.getTag().toString()) - 1);
			} else {
				intent.putExtra("index", Integer.valueOf(v.getTag().toString()));
			}
			intent.putExtra("items", memberTimeItem.getPicFileList());
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	/**
	 * Updates the like view and shows a toast to match the state already flipped in
	 * handleMessaged; the red drawable is set only on the followed path.
	 */
	private void initCareSomeBody() {
		if ("1".equals(isMyFocus)) {
			Drawable drawable = getResources().getDrawable(R.drawable.sc_red);
			likeTV.setCompoundDrawablesWithIntrinsicBounds(null, drawable,
					null, null);
			likeTV.setText("已关注");
			CustomToast.showToast(mContext, "关注成功！");
		} else {
			likeTV.setText("关注");
			CustomToast.showToast(mContext, "您已取消关注！");
		}
	}

	/**
	 * The hardware back key goes through gobackWithData and is reported as handled, so the comment
	 * count goes back to the caller; other keys use the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			gobackWithData();
			flag = true;
			break;
		default:
			flag = super.onKeyDown(keyCode, event);
			break;
		}
		return flag;
	}

	/**
	 * Passes commentCount back under the "commentCount" extra with UPDATE_COMMENT_COUNT as the
	 * result code, then closes the screen.
	 */
	public void gobackWithData() {
		Intent backIntent = new Intent();
		backIntent.putExtra("commentCount", commentCount);
		setResult(UPDATE_COMMENT_COUNT, backIntent);
		finish();
	}

	/**
	 * Grid and pair slots use CENTER_CROP by default.
	 */
	private void bindImageView(String url, ImageView imageView) {
		bindImageView(url, imageView, ImageView.ScaleType.CENTER_CROP);
	}

	/**
	 * Loads a scaled image into the given view; a failed load shows the failure picture stretched
	 * with FIT_XY in place of the requested scale type.
	 */
	private void bindImageView(String url, final ImageView imageView,
			final ImageView.ScaleType scaleType) {
		BaseInfo.syncImageLoader.loadZoomImage(Util.getUrl(url),
				new SyncImageLoader.OnloadImage() {

					@Override
					public void loadFinish(Bitmap bitmap) {
						imageView.setScaleType(scaleType);
						imageView.setImageBitmap(bitmap);
					}

					@Override
					public void loadFail(boolean hasNet) {
						imageView.setScaleType(ImageView.ScaleType.FIT_XY);
						imageView.setImageResource(R.drawable.public_img_fail);
					}
				}, imageView);
	}

	@Override
	protected void onDestroy() {
		XYLog.e(TAG, "onDestroy方法中-------->：");
		// Pending messages are removed first, so no queued reply reaches handleMessaged after the
		// fields below are set to null.
		mHandler.removeCallbacksAndMessages(null);
		mHandler = null;
		itemAdapter.shutDown();
		itemAdapter = null;
		activeCommentInfo.clearData();
		activeCommentInfo = null;
		getCommentInfo.clearData();
		getCommentInfo = null;
		getTimeLineInfo.clearData();
		getTimeLineInfo = null;
		inputMethodManager = null;
		memberTimeItem = null;
		pListView = null;
		messageET = null;
		super.onDestroy();
	}
}
