/*
 * Loads another member's profile by id and shows it: name, gender icon, loved-company name,
 * signature, tag chips, photo gallery and the pictures of the member's latest timeline post.
 * onCreate sends the profile request, mHandler receives the reply on the main thread, and on
 * success initView binds the views and hands off to setContentViewValue, which fills them and
 * starts the image loads. Image callbacks append views to the gallery and timeline rows as each
 * load finishes. onClick handles back (returning the follow flag and list position to the caller),
 * the download link, and a full-screen preview of the original head image once it has arrived.
 */
package com.meldevo.tab.lotluck;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldevo.ConstString;
import com.meldevo.R;
import com.meldevo.api.HttpApi;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.lotluck.LotLuckOtherUserInfo;
import com.meldevo.info.message.BlackAndReport;
import com.meldevo.info.message.MemberFocusSomebody;
import com.meldevo.item.TimelinePicItem;
import com.meldevo.item.UserPicItem;
import com.meldevo.item.UserinfoItem;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.utils.SyncImageLoader;
import com.meldevo.utils.Util;
import com.meldevo.view.CircleImageView;
import com.meldevo.view.MyListViewDialog;
import com.meldevo.view.MyPopupWindow;
import com.meldevo.view.TitleBar;

import greendroid.interpolator.EasingType;
import greendroid.interpolator.ElasticInterpolator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LookFriendActy extends BaseActy{

	/**
	 * Message `what` codes for HttpApi replies. TO_LOTLUCK_UPDATE is the request code that
	 * onActivityResult checks before reloading the profile.
	 */
	public static final int LOTLUCK_OTHER_USERINFO=1;
	public static final int FOCOUS_SOMEBODY = 2;
	public static final int TO_LOTLUCK_UPDATE = 3;
	private UserinfoItem userinfoItem;
	private int position;
	private TitleBar titleBar;
	private LinearLayout headLL;
	private LinearLayout likeLL;
	private LinearLayout groupLL;
	private LinearLayout dateLL;
	private LinearLayout sendGiftLL;
	private CircleImageView headIcon;
	private TextView name;
	private TextView companyName;
	private TextView autographTV;
	private LinearLayout dongtaiLL;
	private LinearLayout messageLL;
	private LinearLayout activityLL;
	private LinearLayout cyxLL;
	private LinearLayout  giftLL;
	private RelativeLayout previewHead;
	private LinearLayout galleryLL;
	private LinearLayout autographLL;
	private LinearLayout producetagsLL;
	private HttpApi httpApi;
	 /**
	  * Static, so it is shared by every instance of this activity; setContentViewValue clears it
	  * before refilling it from the current member's tags.
	  */
	 private static List<String> tagsList=new ArrayList<String>();
	private LotLuckOtherUserInfo info;
	private MemberFocusSomebody foucusInfo;
	private ImageView head;
	/**
	 * Full-size head image from loadOriginalImage. It stays null until that load finishes, and the
	 * head-icon click checks it before showing the preview.
	 */
	private Bitmap curBitmap;
	private Animation inAni;
	private TextView companyIcon;
	private String sexIndex = "0";
	private int window_width,window_height;
	private LinearLayout informationTagsLL;
	private static Map<String, String> informationList=new HashMap<String,String>();
	private static List<String> informationTagsList=new ArrayList<String>();
	private Map<String, Integer> informationIVList=new HashMap<String,Integer>();
	private Animation anim;
	private List<UserPicItem> myPicList= new ArrayList<UserPicItem>();
	private ImageView sexLogoIV;
	private MyPopupWindow popWindow; 
	private TextView downloadTV;
	/**
	 * Taken from the profile's isFocus value (1 means followed). It is sent back to the caller on
	 * back and picks the mark that sendFocusRequest sends.
	 */
	private boolean isfocous;
	private String memberId,myTags;
	private ArrayList<TimelinePicItem> picList;
	
	private ElasticInterpolator interpolator;

	private BlackAndReport blackAndReport=new BlackAndReport();
	MyListViewDialog blackAndReportDialog;
	/**
	 * Full usable row width (screen width minus 30dp), kept as a field so addTagsView can start
	 * each new tag row with the whole width again.
	 */
	private int availableWidtht;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_look);
		WindowManager manager=this.getWindowManager();
		window_width=manager.getDefaultDisplay().getWidth();
		window_height=manager.getDefaultDisplay().getHeight();
		inAni=AnimationUtils.loadAnimation(mContext, R.anim.fade_middle_in);
		ProgressDialogUtil.startProgressBar(mContext, "用户资料加载中...");
		// The member id is required. When it is empty, no request is sent and only the progress
		// dialog is closed.
		memberId=getIntent().getStringExtra("id").trim();
		position = getIntent().getIntExtra("position", 0);
		if(!TextUtils.isEmpty(memberId)){
			sendRequest();
		}else{
			ProgressDialogUtil.stopProgressBar();
		}
	}
	private void sendRequest() {
		ProgressDialogUtil.startProgressBar(mContext,"正在发送请求...");
		httpApi=HttpApi.getInstance();
		info=new LotLuckOtherUserInfo(mContext);
		info.userToken=BaseInfo.mUserToken;
		info.memberId=memberId;
		// The reply arrives on mHandler with what = LOTLUCK_OTHER_USERINFO after at most 30000 ms;
		// `info` is kept in a field so the handler can read the result from it.
		httpApi.doActionWithMsgAndTimeOut(info,mHandler,LOTLUCK_OTHER_USERINFO,30000);
	}

	private Handler mHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// Every reply closes the progress dialog first, whatever its code. A code other than
			// LOTLUCK_OTHER_USERINFO reaches the default branch and does nothing more.
			ProgressDialogUtil.stopProgressBar();
			switch (msg.what) {
			case LOTLUCK_OTHER_USERINFO:
				// A result of "0" means success. Any other result shows the server message, or a
				// timeout text when that message is empty.
				if (info.requestResult().equals("0")) {
					if(info.getUserinfoItem()==null){
						CustomToast.showToast(mContext, "获取用户资料失败！");
					}else{
						userinfoItem=info.getUserinfoItem();
						if(userinfoItem!=null){
							initView();
						}
					}
				} 
				else {
					CustomToast.showToast(mContext, TextUtils
							.isEmpty(info.message) ? "网络连接超时," + "请重试~"
									: info.message);
				}
				break;
			default:
				break;
				
			}
		}


	};

	/**
	 * Runs only after a successful profile reply, so the views are looked up and wired once there
	 * is data to show. It ends by calling setContentViewValue, which needs all of these fields to
	 * be set.
	 */
	private void initView() {
		//判断activity界面是否存在
			if (userinfoItem!=null&&mContext!=null) {
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.title.setText("找对象");
		titleBar.title.setTextColor(getResources().getColor(R.color.tag_black));
		titleBar.relativeLayout.setBackgroundColor(this.getResources().getColor(R.color.white));
		titleBar.back.setBackgroundResource(R.drawable.arrow_left);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Centers the back arrow vertically with 20dp on each side; the click listener is put on
		// backRL, whose id the back case in onClick matches.
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		lp.setMargins(Math.round(Util.dip2px(mContext, 20)), 0, Math
				.round(Util.dip2px(mContext, 20)), 0);
		titleBar.back.setLayoutParams(lp);
		titleBar.backRL.setOnClickListener(this);
		
		headLL = (LinearLayout) findViewById(R.id.alwd_ll_head);
		galleryLL = (LinearLayout) findViewById(R.id.luck_detail_ll_gallery);
		producetagsLL = (LinearLayout) findViewById(R.id.luck_detail_ll_produce_tags);
		previewHead = (RelativeLayout) findViewById(R.id.luck_detail_ll_preview_head);
		dongtaiLL = (LinearLayout) findViewById(R.id.luck_detail_ll_dongtai);
		
		galleryLL.setOnClickListener(this);
		
		downloadTV=(TextView) findViewById(R.id.alwd_tv_lead);
		downloadTV.setOnClickListener(this);
		
		head = (ImageView) findViewById(R.id.luck_detail_iv_head);
		head.setOnClickListener(this);
		
		autographTV=(TextView) findViewById(R.id.alwd_tv_autograph);
		
		name=(TextView) findViewById(R.id.luck_detail_tv_name);
		sexLogoIV=(ImageView) findViewById(R.id.luck_detail_iv_name);
		companyName = (TextView) findViewById(R.id.luck_detail_tv_companyName);
		
		autographLL = (LinearLayout) findViewById(R.id.alwd_ll_autograph);

		headIcon=(CircleImageView) findViewById(R.id.luck_detail_ci_icon);
		headIcon.setOnClickListener(this);

		companyIcon=(TextView) findViewById(R.id.luck_detail_iv_companyname);
		

		findViewById(R.id.alwd_tv_lead).setOnClickListener(this);
		
		// Slide-in with an elastic ease-out (0.3f and 0.2f passed to ElasticInterpolator), played
		// on the download text when the gallery or a gallery photo is clicked.
		anim=AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
		interpolator = new ElasticInterpolator(EasingType.Type.OUT, 0.3f, 0.2f);
        anim.setInterpolator(interpolator);
		setContentViewValue();
		
			}
		
	}

	private void setContentViewValue() {
		if (mContext==null) {
		}else{
			if(userinfoItem.getIsFocus()==1){
				isfocous=true;
			}else{
				isfocous=false;
			}
			//获取RoundheadIcon
			BaseInfo.syncImageLoader.loadImageRound(Util.getUrl(userinfoItem.getMember().getPicFile().getHeadFilePath()), headIcon, R.drawable.head);
			// The original-size image goes only into curBitmap and is not drawn here; a failed
			// load leaves curBitmap null, so the preview keeps showing the "downloading" toast.
			BaseInfo.syncImageLoader.loadOriginalImage(Util.getUrl(userinfoItem.getMember().getPicFile().getSourceFilePath()), new SyncImageLoader.OnloadImage() {
				@Override
				public void loadFinish(Bitmap bitmap) {
					curBitmap = bitmap;
				}
				@Override
				public void loadFail(boolean faillReason) {
				}
			});
			//获取昵称
			name.setText(userinfoItem.getMember().getPetName());
			//显示性别及心仪公司
			if("1".equals(userinfoItem.getMember().getSex())){
				sexLogoIV.setImageResource(R.drawable.acty_blue_male);
			}else{
				sexLogoIV.setImageResource(R.drawable.acty_red_female);
			}
			companyName.setText(userinfoItem.getMember().getLoveCompanyName());
			if(!TextUtils.isEmpty(userinfoItem.getMember().getAutograph())){
				autographTV.setText(userinfoItem.getMember().getAutograph());
			}else{
				autographLL.setVisibility(View.GONE);
			}
			tagsList.clear();
			// Tags arrive as ";"-separated entries, and each is cut at its first ":" so only the
			// text before it is kept. For example "music:3;film" becomes ["music", "film"], while
			// an entry without ":" stays as it is.
			if(!TextUtils.isEmpty(userinfoItem.getMember().getMyTag().trim())){
				String[] myTag=userinfoItem.getMember().getMyTag().trim().split(";");
				for (int i = 0; i < myTag.length; i++) {
					int index = myTag[i].indexOf(":");
					if(index >= 0) {
						myTag[i] = myTag[i].substring(0, index);
					}
				}
				if(myTag!=null&&myTag.length>0){
					tagsList.addAll(Arrays.asList(myTag));
				}
			}
			// Leaves 30dp of screen width for padding; addTagsView subtracts each chip width from
			// this figure to decide where a row wraps.
			availableWidtht=Util.getScreenWidth(mContext)-(int)Util.dip2px(mContext, 30);
			addTagsView(tagsList,producetagsLL,availableWidtht);
			if(myPicList!=null && myPicList.size()>0){
				myPicList.clear();
			}
			// The list from the profile replaces the current one. The gallery is emptied before
			// loading, so a reload after an update does not stack old photos.
			myPicList=userinfoItem.getMyPicList();
			galleryLL.removeAllViews();
			downloadImg(myPicList);
		    
			// Timeline pictures are loaded at 300x300 and each added as a 300x300 px view to
			// dongtaiLL in callback order. dongtaiLL is not cleared here, so these views are only
			// appended.
			if (userinfoItem.getTimeline() != null) {
		            	if(userinfoItem.getTimeline().getPicFileList() != null && userinfoItem.getTimeline().getPicFileList().size() > 0) {
		            		picList = userinfoItem.getTimeline().getPicFileList();
		            		for(TimelinePicItem item : picList){
		            			BaseInfo.syncImageLoader.loadImage(Util.getUrl(item.getSourceFilePath()), new SyncImageLoader.OnloadImage() {

		            				@Override
									public void loadFinish(Bitmap bitmap) {
		            					// The callback may come after the activity context is
		            					// gone, and a view is only built while mContext is set.
		            					if(mContext==null){
		            					}else{
		            						ImageView image = new ImageView(mContext);
			            					image.setImageBitmap(bitmap);
			            					image.setScaleType(ImageView.ScaleType.FIT_XY);
			            					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(300, 300);
			            					dongtaiLL.addView(image, lp);
											}
											}

				                    		
		            		        @Override
									public void loadFail(boolean hasNet) {
										
									}
								},true,300, 300);
		            		}
		            	}
		            }
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Returns the follow state and the list position passed in at start, so the calling list
		// can update that row.
		case R.id.tb_rl_back:
			Intent intent=new Intent();
			intent.putExtra("isfocous", isfocous);
			intent.putExtra("position", position);
			this.setResult(RESULT_OK, intent);
			finish();
			break;
		case R.id.alwd_tv_lead:
			//转向外部浏览器
			 Intent it = new Intent(Intent.ACTION_VIEW); 
	         it.setData(Uri.parse(ConstString.DownLoadURL));
	         // Wraps the view intent in a chooser so the user picks which app opens the download
	         // address.
	         it=Intent.createChooser(it, null);
	         mContext.startActivity(it);
			break;
		case R.id.luck_detail_ll_gallery:
			findViewById(R.id.alwd_tv_lead).startAnimation(anim);
			findViewById(R.id.alwd_tv_lead).requestFocus();
			findViewById(R.id.alwd_tv_lead).setFocusable(true);
			break;
		case R.id.luck_detail_iv_head:
			previewHead.setVisibility(View.GONE);
			break;
		case R.id.luck_detail_ci_icon:
			// Three cases: no head path shows "no avatar", a path whose original is still loading
			// shows "downloading", and otherwise the scaled original is shown full screen with a
			// fade-in. Clicking the preview image hides it again.
			if(TextUtils.isEmpty(userinfoItem.getMember().getPicFile().getHeadFilePath())){
				CustomToast.showToast(mContext, "没有可用头像");
			}else{
				if(curBitmap == null){
					CustomToast.showToast(mContext,"下载原图中，请稍候...");
				}else{
					Bitmap bmp = scaleBitmap(curBitmap, window_width, window_height);
					previewHead.setVisibility(View.VISIBLE);
					head.setImageBitmap(bmp);
					head.startAnimation(inAni);
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Lays the tags out as chips in wrapped rows. When called for producetagsLL it first adds an
	 * inner horizontal centered row and works in that row. When a chip at index i > 0 does not fit
	 * the width left, it adds a new row to producetagsLL with an 18px top margin and calls itself
	 * for the rest of the list with the full width. The first chip of a row is always placed, even
	 * if it is wider than the row.
	 */
	private void addTagsView(List<String> tagsList, LinearLayout layout,int availableWidtht) {
		layout.removeAllViews();
		// An empty list shows a grey "no personal tags" text, but only for producetagsLL; any
		// other layout is simply left empty.
		if(tagsList.size()==0){
			if(layout==producetagsLL){
			   TextView tv=new TextView(mContext);
				tv.setText("暂无个人标签");
				tv.setTextColor(mContext.getResources().getColor(R.color.lightgray));
				tv.setTextSize(15);
				LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				lp.gravity=Gravity.CENTER_HORIZONTAL;
				layout.addView(tv,lp);
			}
		}else{
			if(layout==producetagsLL){
				LinearLayout ll = new LinearLayout(mContext);
				android.widget.LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);

				ll.setOrientation(LinearLayout.HORIZONTAL);
				ll.setGravity(Gravity.CENTER_HORIZONTAL);
				
				layout.addView(ll, lp);
				layout=ll;
				
			}
			for (int i = 0; i < tagsList.size(); i++) {
				TextView tv=new TextView(mContext);
				tv.setText(tagsList.get(i));
				tv.setTextColor(mContext.getResources().getColor(R.color.white));
				tv.setTextSize(16);
				tv.setPadding(30, 2, 30, 2);
				tv.setBackgroundResource(R.drawable.rectangle_usertag_white);
				LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				if(i != 0) {
					param.setMargins(12, 0, 0, 0);
				}
				tv.setLayoutParams(param);
				
				// Example with a width of 300 and chips 120 wide: chip 0 fits and leaves
				// 300-132=168, chip 1 fits and leaves 36, chip 2 (120) does not fit, so chips 2
				// onward go into a new row that starts again at 300.
				int tvWidth=Util.getWidgetWidthAndHeight(tv)[0];
				if(availableWidtht>tvWidth){
				layout.addView(tv, param);
				availableWidtht = availableWidtht - tvWidth - 12;
				}else{
					if (i != 0) {
						// start a new row with the full width for the remaining tags
						LinearLayout ll = new LinearLayout(mContext);
						android.widget.LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);

						lp.setMargins(0, 18, 0, 0);
						ll.setOrientation(LinearLayout.HORIZONTAL);
						
						producetagsLL.addView(ll, lp);
						// Passes the field rather than the local parameter, because the parameter
						// has been reduced by the chips already placed. The break stops this loop,
						// since the recursive call places every remaining chip.
						addTagsView(tagsList.subList(i, tagsList.size()), ll, this.availableWidtht);
						break;

					} else {
						layout.addView(tv, param);
						availableWidtht = availableWidtht - tvWidth - 12;
					}

				}
				
			}
		}

	}

	/**
	 * Starts one 300x300 load per picture. Each finished bitmap becomes a 100dp square in
	 * galleryLL, with a 5px left margin for every image after the first. A null entry ends the
	 * loop, so any pictures after it are not loaded.
	 */
	private void downloadImg(List<UserPicItem> myPicList) {
		if (myPicList==null||myPicList.size()==0) {
			return;
		}
		for (UserPicItem item:myPicList) {
			if(item == null)
				return;
			
			SyncImageLoader.OnloadImage iioad =new SyncImageLoader.OnloadImage() {

				@Override
				public void loadFinish(Bitmap bitmap) {
					
					if(mContext==null){
						
					}else{
						ImageView image=new ImageView(mContext);
						image.setImageBitmap(bitmap);
						
						image.setScaleType(ImageView.ScaleType.FIT_XY);
						image.setOnClickListener(new android.view.View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								findViewById(R.id.alwd_tv_lead).startAnimation(anim);
								findViewById(R.id.alwd_tv_lead).requestFocus();
								findViewById(R.id.alwd_tv_lead).setFocusable(true);
							}
						});
						
						android.widget.LinearLayout.LayoutParams  lp = new LinearLayout.LayoutParams(
							Math.round(Util.dip2px(mContext, 100)),  
							Math.round(Util.dip2px(mContext, 100))); 
						if (galleryLL.getChildCount()>0) {
							lp.setMargins(5, 0, 0, 0);
						}
						galleryLL.addView(image, lp);
					
					}
					
				}

           		@Override
				public void loadFail(boolean hasNet) {
					
				}
				
			};
			BaseInfo.syncImageLoader.loadImage(Util.getUrl(item.getSourceFilePath()), 
					             iioad,true,300, 300);
		}
	
	}
	
	/**
	 * Toggles follow state: mark "0" is sent when the member is already followed and "1" when not.
	 * The reply comes to mHandler as FOCOUS_SOMEBODY. An empty member id only shows a toast.
	 */
	private void sendFocusRequest() {
		httpApi=HttpApi.getInstance();
		foucusInfo=new MemberFocusSomebody();
		if (TextUtils.isEmpty(userinfoItem.getMember().getId())) {
			CustomToast.showToast(mContext, "未正确获取被关注人ID");
		}else{
		ProgressDialogUtil.startProgressBar(mContext, "正在发送请求...");
		if (isfocous ) {
			foucusInfo.mark="0";
		}else{
			foucusInfo.mark="1";
		}
		foucusInfo.focusID=userinfoItem.getMember().getId().trim();
		httpApi.doActionWithMsgAndTimeOut(foucusInfo, mHandler, FOCOUS_SOMEBODY, 30000);
		}
	}

	
	/**
	 * 按比例缩小图片
	 * @param bitmap
	 * 			需要压缩的图片
	 * @param screenWidth
	 * 			目标宽度
	 * @param screenHight
	 * 			目标高度
	 * @return
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap,int screenWidth,int screenHight) {
		// Both axes are scaled by the width ratio, so the aspect ratio is kept and only the width
		// matches the target. For example, 540x960 scaled to a target width of 1080 gives a factor
		// of 2.0 and a 1080x1920 result.
		if (null == bitmap) {
			return null;
		}
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		Log.e("jj", "图片宽度" + width + ",screenWidth=" + screenWidth );
		Matrix matrix = new Matrix();
		float scaleWidth = (float) screenWidth / width;
		float scaleHeight = (float) screenHight / height;
		 matrix.postScale(scaleWidth, scaleWidth);
		  bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
		return bitmap;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		//修改个人资料
		if(resultCode==RESULT_OK&&requestCode==TO_LOTLUCK_UPDATE){
			sendRequest();
		}		
	}
}
