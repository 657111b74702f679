/*
 * Shows another member's profile, with one of two layouts picked from the "isManager" intent
 * extra. The admin layout shows role, names, birthday, sex and department. The member layout shows
 * avatar, activity tags, basic-info chips, album, latest timeline post, counters and action
 * buttons. Follow, block, report and poke requests go through HttpApi, and their replies come back
 * to mHandler, keyed by Message.what. Several fields are shared between the click handlers and
 * mHandler: isfocous, isBlackListRelation and the request objects. On back, the follow state is
 * returned to the caller as the activity result.
 */
package com.meldevo.tab.lotluck;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldevo.ConstString;
import com.meldevo.R;
import com.meldevo.api.HttpApi;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.lotluck.LotLuckOtherUserInfo;
import com.meldevo.info.message.BlackAndReport;
import com.meldevo.info.message.ClickOther;
import com.meldevo.info.message.MemberFocusSomebody;
import com.meldevo.item.CityItem;
import com.meldevo.item.CommonUseInfoItem;
import com.meldevo.item.ProvinceItem;
import com.meldevo.item.TimelinePicItem;
import com.meldevo.item.UserPicItem;
import com.meldevo.item.UserinfoItem;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.tab.message.ChatUtils;
import com.meldevo.tab.message.activity.GiftActy;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.utils.SyncImageLoader.OnloadImage;
import com.meldevo.utils.Util;
import com.meldevo.view.CircleImageView;
import com.meldevo.view.MyListViewDialog;
import com.meldevo.view.MyListViewDialog.OnDlgItemOnClickListener;
import com.meldevo.view.MyPopupWindow;
import com.meldevo.view.TitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 找对象类
 */
public class LotLuckWantedDetailActy extends BaseActy{
	/**
	 * Follow state of the viewed member. It is seeded from userinfoItem.getIsFocus() == 1 and
	 * flipped only after a successful follow reply. It is sent back to the caller on exit.
	 */
	private boolean isfocous;
	/**
	 * These three constants are Message.what codes. mHandler uses them to tell which pending
	 * request a reply belongs to.
	 */
	private static final int KICK_BLACK =	4356231;
	private static final int KICK_REPORT =	4356232;
	private static final int ONCLICK =	4356233;
	private TextView	name, companyName;
	private LinearLayout	tagsLL, informationLL, galleryLL, dongtaiLL, dongtaiGalleryLL, dateLL, groupLL, activityLL, giftLL, likeLL, cyxLL, messageLL, sendGiftLL, informationTagsLL;
	private RelativeLayout	previewHead;
	private ImageView	head;
	private TextView dongtaiContent,	dongtaiTime,	dateCount,	groupCount,	activityCount,	giftCount;
	private TextView groupTV,	activityTV,	giftTV;
	private TextView likeTV;
	private ImageView likeIV;
	private CircleImageView iconCI;
	private ImageView companyIcon;
	private ImageView	informationTagsIV;
	private String myTags;
	private Bitmap	curBitmap;
	/**
	 * Row width budget for the chip layouts. It is reassigned between the two layout passes in
	 * setContentViewValue, and the recursive row breaks read whichever value it holds at that
	 * moment.
	 */
	private int	availableWidtht;
	/**
	 * Screen size in pixels, read once in onCreate. scaleBitmap uses it to size the full-screen
	 * avatar preview.
	 */
	private int	window_width, window_height;
	private Animation inAni;
	private ArrayList<TimelinePicItem> picList;
	private LotLuckOtherUserInfo info;
	private TitleBar titleBar;
	/**
	 * Passed as the "sex" extra to the timeline, group and gift screens. It is "2" when the viewed
	 * member's sex code is "2", and "1" for any other code once data is loaded.
	 */
	private String sexIndex = "0";
	/**
	 * These lists are static, so every instance of this screen shares them. initInformationTags
	 * and setContentViewValue clear them before refilling, which keeps values from an earlier
	 * profile from showing.
	 */
	private static List<String> tagsList = new ArrayList<String>();
	/**
	 * Maps each basic-info key, such as "age" or "edu", to its display text. An unknown or empty
	 * value becomes "未填写", and addInformationTagsView skips such entries.
	 */
	private static Map<String, String> informationList = new HashMap<String, String>();//存储基本信息标签（头部标签）
	/**
	 * Holds the keys addInformationTagsView walks, in display order. Only keys in this list become
	 * chips.
	 */
	private static List<String> informationTagsList = new ArrayList<String>();//存储基本信息标签（动态标签）
	private MyPopupWindow popWindow;
	/**
	 * Request code used when the timeline screen is opened with startActivityForResult.
	 */
	public static final int TO_LOTLUCK_UPDATE = 3;
	public static final int FOCOUS_SOMEBODY = 2;
	/**
	 * When true, poke, message and gift are refused with a toast. It is set from the loaded
	 * profile and again after a successful block or report.
	 */
	private boolean isBlackListRelation = false;
	/**
	 * Maps the same keys as informationList to drawable ids. addInformationTagsView uses them for
	 * the icon inside each chip.
	 */
	private Map<String, Integer> informationIVList = new HashMap<String, Integer>();//存储头部标签ImageView
	private List<UserPicItem> myPicList = new ArrayList<UserPicItem>();
	/**
	 * Created at field initialisation with no Looper argument, so it is bound to the thread that
	 * builds the activity. Its callbacks touch views there.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Every reply stops the progress dialog first. This includes replies to requests that
			// never started one; only sendFocusRequest starts it.
			ProgressDialogUtil.stopProgressBar();
			switch (msg.what) {
			case FOCOUS_SOMEBODY:
				// A result code of "0" means success. The new state is the opposite of isfocous at
				// reply time, and the same value decided the request's mark in sendFocusRequest.
				if(foucusInfo.requestResult().equals("0")){
					if(isfocous){
						CustomToast.showToast(mContext, "取消关注成功");
						isfocous = false;
						// The admin layout has only the focous text button, while the member
						// layout has a text plus a heart icon. Only the views of the layout in use
						// were looked up in onCreate.
						if(isManager){
							focous.setText("关注");
						}else{
							likeTV.setText("关注");
							likeIV.setImageResource(R.drawable.white_collection);
						}
					}else{
						isfocous = true;
						CustomToast.showToast(mContext, "关注成功");
						if(isManager){
							focous.setText("已关注");
						}else{
							likeTV.setText("已关注");
							likeIV.setImageResource(R.drawable.red_collection);
						}
					}
				}else{
					// Shows the server message when there is one, and a timeout text otherwise.
					CustomToast.showToast(mContext, TextUtils.isEmpty(foucusInfo.getMessage()) ? "网络连接超时,请重试~" : foucusInfo.getMessage());
				}
				break;
			
			// A successful block also clears the follow state and resets the follow button. These
			// views exist only in the member layout.
			case KICK_BLACK:
				if (blackAndReport.requestResult().equals("0")) {
					CustomToast.showToast(mContext, "拉黑成功");
					isBlackListRelation = true;
					isfocous = false;
					likeTV.setText("关注");
					likeIV.setImageResource(R.drawable.white_collection);
				} else {
					CustomToast.showToast(mContext, TextUtils.isEmpty(blackAndReport.getMessage()) ? "网络连接超时,请重试~" : blackAndReport.getMessage());
				}
				break;
			// Same handling as KICK_BLACK. The request differs only in flag and type, which the
			// report dialog sets.
			case KICK_REPORT:
				if (blackAndReport.requestResult().equals("0")) {
					CustomToast.showToast(mContext, "拉黑及举报成功");
					isBlackListRelation = true;
					isfocous = false;
					likeTV.setText("关注");
					likeIV.setImageResource(R.drawable.white_collection);
				} else {
					CustomToast.showToast(mContext, TextUtils.isEmpty(blackAndReport.getMessage()) ? "网络连接超时,请重试~" : blackAndReport.getMessage());
				}
				break;
			// Poke reply. It changes no state and only shows a toast.
			case ONCLICK:
				if (clickOther.requestResult().equals("0")) {
					CustomToast.showToast(mContext, "戳一下成功");
				} else {
					CustomToast.showToast(mContext, TextUtils.isEmpty(clickOther.getMessage()) ? "网络异常" : clickOther.getMessage());
				}
				break;
			default:
				break;
			}
		}
	};
	private HttpApi httpApi;
	private MemberFocusSomebody foucusInfo;
	private BlackAndReport blackAndReport = new BlackAndReport();
	private ClickOther clickOther = new ClickOther();
	private TextView department, sex, birthday, userName, petName;
	MyListViewDialog blackAndReportDialog;
	private String memberId;
	private int	position;
	private TextView	degreeTV,	focous,	message;
	private ImageView	degreeIV;
	private LinearLayout	managerRoot, commonRoot;
	private UserinfoItem userinfoItem;
	private boolean	isManager	= false;

	/**
	 * Reads the extras and shows exactly one of the two root layouts. The caller must supply an
	 * "id" extra, because trim() is called on it with no null check. The admin path also needs
	 * "userinfoItem", since initViewManager dereferences it without checking.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_lotluck_wanted_detail);
		managerRoot = (LinearLayout)findViewById(R.id.manager_root);
		commonRoot = (LinearLayout)findViewById(R.id.common_root);
		//获取屏幕宽高
		WindowManager manager = getWindowManager();
		window_width= manager.getDefaultDisplay().getWidth();
		window_height= manager.getDefaultDisplay().getHeight();
		
		// The fade-in is loaded once and replayed each time the avatar preview opens.
		inAni = AnimationUtils.loadAnimation(mContext, R.anim.fade_middle_in);
		
		isManager = getIntent().getBooleanExtra("isManager", false);
		userinfoItem = (UserinfoItem)getIntent().getSerializableExtra("userinfoItem");
		memberId = getIntent().getStringExtra("id").trim();
		if(isManager){
			managerRoot.setVisibility(View.VISIBLE);
			commonRoot.setVisibility(View.GONE);
			initViewManager();
		}else{
			managerRoot.setVisibility(View.GONE);
			commonRoot.setVisibility(View.VISIBLE);
			initView();
		}
	}
	
	/** 初始化管理员界面 */
	protected void initViewManager() {
		// Fills the admin layout from userinfoItem. Nothing is filled when getMember() returns
		// null, and in that case the focus and blacklist flags keep their defaults.
		titleBar = (TitleBar) findViewById(R.id.title_bar_manager);
		titleBar.title.setText("管理员个人资料");
		titleBar.title.setTextColor(getResources().getColor(R.color.tag_black));
		titleBar.relativeLayout.setBackgroundColor(getResources().getColor(R.color.regist_acty_bg));
		titleBar.back.setBackgroundResource(R.drawable.arrow_left);
		titleBar.backRL.setOnClickListener(this);
		degreeIV = (ImageView)findViewById(R.id.unit_mi_iv_degree);
		degreeTV = (TextView)findViewById(R.id.unit_mi_tv_degree);
		petName = (TextView)findViewById(R.id.unit_mi_tv_petname);
		userName = (TextView)findViewById(R.id.unit_mi_tv_username);
		birthday = (TextView)findViewById(R.id.unit_mi_tv_birthday);
		sex = (TextView)findViewById(R.id.unit_mi_tv_sex);
		department = (TextView)findViewById(R.id.unit_mi_tv_department);
		focous = (TextView)findViewById(R.id.unit_mi_tv_cancel);
		message = (TextView)findViewById(R.id.unit_mi_tv_message);
		
		focous.setOnClickListener(this);
		message.setOnClickListener(this);
		if(userinfoItem.getMember() != null){
			//初始化是否关注
			if (userinfoItem.getIsFocus() == 1) {
				// An isFocus value of 1 means followed, and any other value means not followed.
				isfocous = true;
			} else {
				isfocous = false;
			}
			//初始化是否被拉黑
			if (userinfoItem.getIsBlackListRelation().trim().equals("1")) {
				isBlackListRelation = true;
			} else {
				isBlackListRelation = false;
			}
			//加载该对象角色,1为主管理员,2为副管理员
			if(userinfoItem.getMember().getLoveCompanyAdmin() != null && userinfoItem.getMember().getLoveCompanyAdmin().trim().equals("1")){
				// A role code of "1" shows the main-admin icon and label, and "2" shows the
				// vice-admin ones. Any other code, or null, shows the plain "管理员" label and leaves
				// the icon as set in the layout.
				degreeIV.setImageResource(R.drawable.main_admin);
				degreeTV.setText("主管理员");
			}else if(userinfoItem.getMember().getLoveCompanyAdmin() != null && userinfoItem.getMember().getLoveCompanyAdmin().trim().equals("2")){
				degreeIV.setImageResource(R.drawable.vice_admin);
				degreeTV.setText("副管理员");
			}else{
				degreeTV.setText("管理员");
			}
			
			if(TextUtils.isEmpty(userinfoItem.getMember().getPetName())){
				// An empty name is written as an empty string, so text from the layout file never
				// shows.
				petName.setText("");
			}else{
				petName.setText(userinfoItem.getMember().getPetName());
			}
			
			if(TextUtils.isEmpty(userinfoItem.getMember().getUserName())){
				userName.setText("");
			}else{
				userName.setText(userinfoItem.getMember().getUserName());
			}
			
			if(TextUtils.isEmpty(userinfoItem.getMember().getBirthday())){
				birthday.setText("");
			}else{
				birthday.setText(userinfoItem.getMember().getBirthday());
			}
			
			if(TextUtils.isEmpty(userinfoItem.getMember().getSex())){
				sex.setText("");
			}else{
				// Sex code "1" shows 男 and "2" shows 女. Anything else shows blank.
				if(userinfoItem.getMember().getSex().trim().equals("1")){
					sex.setText("男");
				}else if(userinfoItem.getMember().getSex().trim().equals("2")){
					sex.setText("女");
				}else{
					sex.setText("");
				}
			}
			
			
			if(TextUtils.isEmpty(userinfoItem.getMember().getDepartment())){
				// An empty department shows the "未填写" placeholder instead of a blank.
				department.setText("未填写");
			}else{
				department.setText(userinfoItem.getMember().getDepartment());
			}
		}
	}


	/**普通用户初始化控件*/
	private void initView() {
		// Looks up and wires every member-layout view, then calls setContentViewValue to fill
		// them. A missing userinfoItem or context leaves the layout empty.
		if(userinfoItem == null){
			return;
		}
		if(mContext == null){
			return;
		}
		
		titleBar = (TitleBar)findViewById(R.id.title_bar);
		titleBar.title.setText("个人详情");
		titleBar.title.setTextColor(getResources().getColor(R.color.tag_black));
		titleBar.relativeLayout.setBackgroundColor(getResources().getColor(R.color.white));
		titleBar.back.setBackgroundResource(R.drawable.arrow_left);
		// The back arrow gets a 20dp margin on each side and vertical centring. This replaces
		// whatever layout params TitleBar gave it.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		lp.setMargins(Math.round(Util.dip2px(mContext, 20)), 0, Math.round(Util.dip2px(mContext, 20)), 0);
		titleBar.back.setLayoutParams(lp);
		titleBar.backRL.setOnClickListener(this);
		titleBar.additon.setVisibility(View.VISIBLE);
		titleBar.additon.setImageResource(R.drawable.more1);
		titleBar.additonLL.setOnClickListener(this);
		
		tagsLL = (LinearLayout)findViewById(R.id.luck_detail_ll_tags);
		informationLL = (LinearLayout)findViewById(R.id.luck_detail_ll_information_tags);
		informationTagsLL = (LinearLayout)findViewById(R.id.luck_detail_ll_produce_tags);
		galleryLL = (LinearLayout)findViewById(R.id.luck_detail_ll_gallery);
		
		dongtaiLL = (LinearLayout)findViewById(R.id.luck_detail_ll_dongtai);
		dongtaiGalleryLL = (LinearLayout)findViewById(R.id.luck_detail_ll_dontai_gallery);
		dateLL = (LinearLayout)findViewById(R.id.luck_detail_ll_date);
		groupLL = (LinearLayout)findViewById(R.id.luck_detail_ll_group);
		activityLL = (LinearLayout)findViewById(R.id.luck_detail_ll_activity);
		giftLL = (LinearLayout)findViewById(R.id.luck_detail_ll_gift);
		
		likeLL = (LinearLayout)findViewById(R.id.luck_detail_ll_like);
		cyxLL = (LinearLayout)findViewById(R.id.luck_detail_ll_cyx);
		messageLL = (LinearLayout)findViewById(R.id.luck_detail_ll_message);
		sendGiftLL = (LinearLayout)findViewById(R.id.luck_detail_ll_send_gift);
		likeTV = (TextView)findViewById(R.id.luck_detail_tv_like);
		likeIV = (ImageView)findViewById(R.id.luck_detail_iv_like);
		
		previewHead = (RelativeLayout)findViewById(R.id.luck_detail_ll_preview_head);
		head = (ImageView)findViewById(R.id.luck_detail_iv_head);
		
		head.setOnClickListener(this);
		tagsLL.setOnClickListener(this);
		informationLL.setOnClickListener(this);
		galleryLL.setOnClickListener(this);
		
		dongtaiLL.setOnClickListener(this);
		dongtaiGalleryLL.setOnClickListener(this);
		dateLL.setOnClickListener(this);
		groupLL.setOnClickListener(this);
		activityLL.setOnClickListener(this);
		giftLL.setOnClickListener(this);
		
		likeLL.setOnClickListener(this);
		cyxLL.setOnClickListener(this);
		messageLL.setOnClickListener(this);
		sendGiftLL.setOnClickListener(this);
		
		name = (TextView)findViewById(R.id.luck_detail_tv_name);
		companyName = (TextView)findViewById(R.id.luck_detail_tv_companyName);
		dongtaiContent = (TextView)findViewById(R.id.luck_detail_tv_dongtai_content);
		dongtaiTime = (TextView)findViewById(R.id.luck_detail_tv_dongtai_time);
		dateCount = (TextView)findViewById(R.id.luck_detail_tv_datecount);
		groupCount = (TextView)findViewById(R.id.luck_detail_tv_groupcount);
		activityCount = (TextView)findViewById(R.id.luck_detail_tv_activitycount);
		giftCount = (TextView)findViewById(R.id.luck_detail_tv_giftcount);
		groupTV = (TextView)findViewById(R.id.luck_detail_tv_group);
		activityTV = (TextView)findViewById(R.id.luck_detail_tv_activity);
		giftTV = (TextView)findViewById(R.id.luck_detail_tv_gift);
		
		iconCI = (CircleImageView)findViewById(R.id.luck_detail_ci_icon);
		
		iconCI.setOnClickListener(this);
		companyIcon = (ImageView)findViewById(R.id.luck_detail_iv_companyIcon);
		informationTagsIV = (ImageView)findViewById(R.id.luck_detail_iv_produce_tags);
		// Must run after every findViewById above, because setContentViewValue writes to these
		// views straight away.
		setContentViewValue();
	}
	
	/**普通用户加载基本数据*/
	private void setContentViewValue(){
		// Copies userinfoItem into the member layout. It parses the activity tags into chips,
		// builds the basic-info chips, starts async loads for the avatar, album and timeline
		// pictures, and sets labels and counters.
		if(mContext == null){
			return;
		}
		
		//关注状态
		if(userinfoItem.getIsFocus() == 1){
			isfocous = true;
		}else{
			isfocous = false;
		}
		
		//是否拉黑
		if(userinfoItem.getIsBlackListRelation().trim().equals("1")){
			isBlackListRelation = true;
		}else{
			isBlackListRelation = false;
		}
		
		// The small round avatar is shown at once. The full-size source image is kept in curBitmap
		// only when its load finishes, and until then a tap on the avatar shows a "downloading"
		// toast.
		BaseInfo.syncImageLoader.loadImageRound(Util.getUrl(userinfoItem.getMember().getPicFile().getHeadFilePath()),iconCI,R.drawable.head);
		BaseInfo.syncImageLoader.loadOriginalImage(Util.getUrl(userinfoItem.getMember().getPicFile().getSourceFilePath()), new OnloadImage(){

			@Override
			public void loadFinish(Bitmap b) {
				curBitmap = b;
			}

			@Override
			public void loadFail(boolean hasNet) {
				
			}});
		name.setText(userinfoItem.getMember().getPetName());
		companyName.setText(userinfoItem.getMember().getLoveCompanyName());
		
		//显示活动标签
		myTags = userinfoItem.getMember().getMyTag();
		if(!TextUtils.isEmpty(myTags.trim())){
			// Splits the tags on ";" and cuts each piece at its first ":". Example: "a:1;b" gives
			// ["a", "b"]. String.split drops trailing empty pieces, but an empty piece in the
			// middle, as in "a;;b", still becomes an empty chip.
			String[] tag = myTags.trim().split(";");
			//去掉多出来的冒号及其后面的内容，避免出现错误显示
			for(int i = 0; i < tag.length; ++i){
				int index = tag[i].indexOf(":");
				if(index >= 0){
					tag[i] = tag[i].substring(0, index);
				}
			}
			
			if(tag != null && tag.length > 0){
				tagsList.clear();
				tagsList.addAll(Arrays.asList(tag));
				// The tag rows get the screen width minus 80dp. This must be set before
				// addTagsView, because its recursive row breaks read this field.
				availableWidtht = Util.getScreenWidth(mContext)-(int)Util.dip2px(mContext, 80);
				addTagsView(tagsList,tagsLL,availableWidtht);
			}
		}
		
		/**头部标签设置区域*/
		//初始化头部标签键值对
		initInformationTags();
		informationTagsIV = (ImageView)findViewById(R.id.luck_detail_iv_produce_tags);
		// The info chips get a different budget: screen width minus 45dp minus the measured width
		// of the icon to their left. This overwrites the value the tag rows used.
		availableWidtht = Util.getScreenWidth(mContext)- (int)Util.dip2px(mContext, 45) - Util.getWidgetWidthAndHeight(informationTagsIV)[0];
		addInformationTagsView(informationTagsList, informationTagsLL, availableWidtht);
		
		/**相册UI设置区域*/
		if (myPicList != null && myPicList.size() > 0) {
			myPicList.clear();
		}
		myPicList = userinfoItem.getMyPicList();
		
		// Album thumbnails are appended as their loads finish. Clearing here keeps a second fill
		// from duplicating them.
		galleryLL.removeAllViews();
			downloadImg(myPicList);
			
		//判断查看的是男生还是女生，用于设置文字
		if(userinfoItem.getMember().getSex().trim().equals("2")){
			groupTV.setText("她的联谊");
			activityTV.setText("她的活动");
			giftTV.setText("她收到的礼物");
			sexIndex = "2";
		}else{
			groupTV.setText("他的联谊");
			activityTV.setText("他的活动");
			giftTV.setText("他收到的礼物");
			sexIndex = "1";
		}
		
		if (userinfoItem.getTimeline() != null) {
			// Empty text with no pictures shows "暂无动态". Empty text with pictures leaves the text
			// view as it is, so only the pictures show.
			if(TextUtils.isEmpty(userinfoItem.getTimeline().getContent().trim())){
				if(userinfoItem.getTimeline().getPicFileList() == null || userinfoItem.getTimeline().getPicFileList().size() == 0){
					dongtaiContent.setText("暂无动态");
				}
			}else{
				dongtaiContent.setText(userinfoItem.getTimeline().getContent().trim());
			}
			if(!TextUtils.isEmpty(userinfoItem.getTimeline().getShortCreateTime().trim())){
				dongtaiTime.setText(userinfoItem.getTimeline().getShortCreateTime().trim());
			}
			if(userinfoItem.getTimeline().getPicFileList() != null && userinfoItem.getTimeline().getPicFileList().size() > 0){
				dongtaiGalleryLL.removeAllViews();
				picList = userinfoItem.getTimeline().getPicFileList();
				for(TimelinePicItem item : picList){
					// Each timeline picture is requested at 300×300. It is added as a fixed
					// 300×300 px view when its callback arrives, so the row follows callback
					// order.
					BaseInfo.syncImageLoader.loadImage(Util.getUrl(item.getSourceFilePath()),
							new OnloadImage() {
		
								@Override
								public void loadFinish(Bitmap bitmap) {
									// The callback may come after the context is gone. No view is
									// created in that case.
									if (mContext == null)
										return;
									ImageView image = new ImageView(mContext);
									image.setImageBitmap(bitmap);
									image.setScaleType(ScaleType.FIT_XY);
									LayoutParams lp =new LayoutParams(300,300);
									dongtaiGalleryLL.addView(image, lp);
								}
		
								@Override
								public void loadFail(boolean hasNet) {
		
								}
							}, true, 300, 300);
				}
			}
		}else{
			dongtaiContent.setText("暂无动态");
		}
		
		// Each count is joined with "" so setText gets a String. TextView.setText(int) would read
		// the number as a string resource id.
		dateCount.setText(userinfoItem.getTimelineCount() + "");
		groupCount.setText(userinfoItem.getActiveGroupCount() +"");
		activityCount.setText(userinfoItem.getOutlineCount() +"");
		giftCount.setText(userinfoItem.getGiftCount() +"");
		
		//根据关注状态设置顶部关注按钮状态显示，true已关注，false未关注
		if(isfocous){
			likeTV.setText("已关注");
			likeIV.setImageResource(R.drawable.red_collection);
			isfocous = true;
		}else{
			likeTV.setText("关注");
			likeIV.setImageResource(R.drawable.white_collection);
			isfocous = false;
		}
	}
	
	/** 初始化基本信息标签（头部标签） */
	private void initInformationTags() {
		//清空数据，防止信息冲刷
		informationTagsList.clear();
		//初始化数据
		informationTagsList.add("nativePlace");
		// Rebuilds the display key list, the key-to-text map and the key-to-icon map for the
		// current member. Each coded field is turned into its label, and anything missing or
		// unknown becomes "未填写".
		informationTagsList.add("age");
		informationTagsList.add("edu");
		informationTagsList.add("height");
		informationTagsList.add("income");
		informationTagsList.add("car");
		informationTagsList.add("house");
		
		
		// The map is cleared rather than replaced when it exists, because it is a static shared by
		// every instance.
		if (informationList != null) {
			informationList.clear();
		}else{
			informationList = new HashMap<String, String>();
		}
		//清空数据，防止信息冲刷
		
		if (informationIVList != null) {
			informationIVList.clear();
		}else{
			informationIVList = new HashMap<String, Integer>();
		}
		/**头部标签图片加载*/
		//头部标签图片加载
		informationIVList.put("companyType", R.drawable.dw);
		informationIVList.put("nativePlace", R.drawable.where);
		informationIVList.put("age", R.drawable.age_person);
		informationIVList.put("edu", R.drawable.school);
		informationIVList.put("height", R.drawable.hight);
		informationIVList.put("income", R.drawable.age);
		informationIVList.put("car", R.drawable.car);
		informationIVList.put("house", R.drawable.marrie);
		/**为头部标签添加值*/
		//以下为基本信息标签设置,未知值为未填写
		//公司性质
		if (!TextUtils.isEmpty(userinfoItem.getMember().getLoveCompanyType().trim())) {
			if (userinfoItem.getMember().getLoveCompanyType().trim().equals("1")) {
				informationList.put("companyType", "政府机关");
			} else if (userinfoItem.getMember().getLoveCompanyType().trim().equals("2")) {
				informationList.put("companyType", "事业单位");
			} else if (userinfoItem.getMember().getLoveCompanyType().trim().equals("3")) {
				informationList.put("companyType", "外资企业");
			} else if (userinfoItem.getMember().getLoveCompanyType().trim().equals("4")) {
				informationList.put("companyType", "世界500强");
			} else if (userinfoItem.getMember().getLoveCompanyType().trim().equals("5")) {
				informationList.put("companyType", "上市公司");
			} else if (userinfoItem.getMember().getLoveCompanyType().trim().equals("6")) {
				informationList.put("companyType", "国有企业");
			} else if (userinfoItem.getMember().getLoveCompanyType().trim().equals("7")) {
				informationList.put("companyType", "民营企业");
			} else if (userinfoItem.getMember().getLoveCompanyType().trim().equals("8")) {
				informationList.put("companyType", "自有公司");
			} else if (userinfoItem.getMember().getLoveCompanyType().trim().equals("9")) {
				informationList.put("companyType", "其他");
			} else {
				informationList.put("companyType", "未填写");
			}
		} else {
			informationList.put("companyType", "未填写");
		}
		//籍贯
		String ProvinceID = userinfoItem.getMember().getProvince_code().trim();
		String CityID = userinfoItem.getMember().getCity_code().trim();
		
		if (!TextUtils.isEmpty(ProvinceID) && !TextUtils.isEmpty(CityID)) {
			ProvinceItem provinceItem = BaseInfo.dbAreaManager.getProvince(ProvinceID);
			CityItem cityItem = BaseInfo.dbAreaManager.getCity(CityID);
			if (provinceItem != null && cityItem != null) {
				informationList.put("nativePlace", provinceItem.getProvince() + cityItem.getCity());
			} else {
				informationList.put("nativePlace", "未填写");
			}
		} else {
			informationList.put("nativePlace", "未填写");
		}
		//年龄
		if (!TextUtils.isEmpty(userinfoItem.getMember().getAge().trim())) {
			// The age is shown as given, with "岁" appended. Example: "25" becomes "25岁".
			informationList.put("age", userinfoItem.getMember().getAge().trim() + "岁");
		} else {
			informationList.put("age", "未填写");
		}
		//学历
		if (!TextUtils.isEmpty(userinfoItem.getMember().getEdu().trim())) {
			if (userinfoItem.getMember().getEdu().trim().equals("1")) {
				informationList.put("edu", "大专以下");
			} else if (userinfoItem.getMember().getEdu().trim().equals("2")) {
				informationList.put("edu", "大专");
			} else if (userinfoItem.getMember().getEdu().trim().equals("3")) {
				informationList.put("edu", "本科");
			} else if (userinfoItem.getMember().getEdu().trim().equals("4")) {
				informationList.put("edu", "硕士");
			} else if (userinfoItem.getMember().getEdu().trim().equals("5")) {
				informationList.put("edu", "博士及以上");
			} else {
				informationList.put("edu", "未填写");
			}
		} else {
			informationList.put("edu", "未填写");
		}
		//身高
		if ((!TextUtils.isEmpty(userinfoItem.getMember().getHeight().trim())) && (!"0".equals(userinfoItem.getMember().getHeight().trim()))) {
			informationList.put("height", userinfoItem.getMember().getHeight().trim() + "cm");
		} else {
			informationList.put("height", "未填写");
		}
		//收入
		if (!TextUtils.isEmpty(userinfoItem.getMember().getIncome().trim())) {
			if (userinfoItem.getMember().getIncome().trim().equals("1")) {
				informationList.put("income", "2000以下");
			} else if (userinfoItem.getMember().getIncome().trim().equals("2")) {
				informationList.put("income", "2000-5000元");
			} else if (userinfoItem.getMember().getIncome().trim().equals("3")) {
				informationList.put("income", "5000-10000元");
			} else if (userinfoItem.getMember().getIncome().trim().equals("4")) {
				informationList.put("income", "10000-20000元");
			} else if (userinfoItem.getMember().getIncome().trim().equals("5")) {
				informationList.put("income", "20000元以上");
			} else {
				informationList.put("income", "未填写");
			}
		} else {
			informationList.put("income", "未填写");
		}
		//购车
		if (!TextUtils.isEmpty(userinfoItem.getMember().getCar_id().trim())) {
			if (userinfoItem.getMember().getCar_id().trim().equals("1")) {
				informationList.put("car", "暂未购车");
			} else if (userinfoItem.getMember().getCar_id().trim().equals("2")) {
				informationList.put("car", "有车");
			} else {
				informationList.put("car", "未填写");
			}
		} else {
			informationList.put("car", "未填写");
		}
		//购房
		if (!TextUtils.isEmpty(userinfoItem.getMember().getHouse_id().trim())) {
			if (userinfoItem.getMember().getHouse_id().trim().equals("1")) {
				informationList.put("house", "暂未购房");
			} else if (userinfoItem.getMember().getHouse_id().trim().equals("2")) {
				informationList.put("house", "有购房");
			} else if (userinfoItem.getMember().getHouse_id().trim().equals("3")) {
				informationList.put("house", "与人合租");
			} else if (userinfoItem.getMember().getHouse_id().trim().equals("4")) {
				informationList.put("house", "独自租房");
			} else if (userinfoItem.getMember().getHouse_id().trim().equals("5")) {
				informationList.put("house", "与父母同住");
			} else if (userinfoItem.getMember().getHouse_id().trim().equals("6")) {
				informationList.put("house", "住朋友家");
			} else if (userinfoItem.getMember().getHouse_id().trim().equals("7")) {
				informationList.put("house", "住单位");
			} else if (userinfoItem.getMember().getHouse_id().trim().equals("8")) {
				informationList.put("house", "需要时购置");
			} else {
				informationList.put("house", "未填写");
			}
		} else {
			informationList.put("house", "未填写");
		}
	}
	/**
	 * One listener serves both layouts. Each case assumes the views and userinfoItem data of its
	 * own layout.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.luck_detail_iv_head:
			// A tap on the enlarged avatar hides the full-screen preview again.
			previewHead.setVisibility(View.GONE);
			break;
		case R.id.luck_detail_ci_icon:
			if(TextUtils.isEmpty(userinfoItem.getMember().getPicFile().getHeadFilePath())){
				CustomToast.showToast(mContext, "没有可用头像");
				return;
			}
			if (curBitmap == null) {
				CustomToast.showToast(mContext, "下载原图中，请稍候...");
				return;
			}
			// The cached original is scaled to the screen width before it is shown in the preview
			// overlay.
			Bitmap bmp = scaleBitmap(curBitmap, window_width, window_height);
			previewHead.setVisibility(View.VISIBLE);
			head.setImageBitmap(bmp);
			head.startAnimation(inAni);
			break;
		case R.id.luck_detail_ll_gallery:
			Intent intent = new Intent(this, LotLuckPhotoActivity.class);
			ArrayList<String> mList = new ArrayList<String>();
			// The photo viewer gets only the source paths of the album items. An empty album shows
			// a toast instead.
			if(myPicList == null || myPicList.size() <= 0){
				CustomToast.showToast(mContext, "暂无相册照片！");
				return;
			}else{
				
				for (UserPicItem item : myPicList) {
					mList.add(item.getSourceFilePath());
				}
				intent.putStringArrayListExtra("photo", mList);
				startActivity(intent);
			}
			break;
			//基本标签
		case R.id.luck_detail_ll_information_tags:

			Intent intent_basic = new Intent(this, LotLuckBasicInfoActy.class);
			// The basic-info screen gets a fresh UserinfoItem holding only member and materequest.
			UserinfoItem mitem= new UserinfoItem();
			mitem.setMember(userinfoItem.getMember());
			mitem.setMaterequest(userinfoItem.getMaterequest());
			intent_basic.putExtra("member", mitem);
			// The common-use list is attached only when it is non-empty. The cast requires
			// getCommonUseList() to return an ArrayList.
			if (userinfoItem.getCommonUseList() != null && userinfoItem.getCommonUseList().size() > 0) {
				ArrayList<CommonUseInfoItem> commonUserList = (ArrayList<CommonUseInfoItem>)userinfoItem.getCommonUseList();
				intent_basic.putParcelableArrayListExtra("common", commonUserList);
			}
			startActivity(intent_basic);
			break;
		case R.id.luck_detail_ll_dongtai:
			Intent in2 = new Intent(this, LotLuckUserUpdateActy.class);
			in2.putExtra("id", memberId);
			in2.putExtra("sex", sexIndex);
			// This is the only sub-screen opened for a result, under TO_LOTLUCK_UPDATE. The other
			// screens are plain launches.
			startActivityForResult(in2, TO_LOTLUCK_UPDATE);
			break;
		case R.id.luck_detail_ll_group:
			Intent in = new Intent(this, LotluckUserGroupActy.class);
			in.putExtra("id", memberId);
			in.putExtra("sex", sexIndex);
			startActivity(in);
			break;
		case R.id.luck_detail_ll_activity:
			Intent in3 = new Intent(this, LotluckUserEventActy.class);
			in3.putExtra("id", memberId);
			startActivity(in3);
			break;
		case R.id.luck_detail_ll_gift:
			Intent in4 = new Intent(this, LotLuckUserGiftActy.class);
			in4.putExtra("id", memberId);
			in4.putExtra("sex", sexIndex);
			startActivity(in4);
			break;
		case R.id.luck_detail_ll_like:
			
			sendFocusRequest();
			
			break;
		case R.id.luck_detail_ll_cyx:
			if(isBlackListRelation){
				CustomToast.showToast(mContext, "对方已被拉黑，如需戳一下，请至设置-黑名单中解除！");
				return;
			}
			// A poke sends the member's id from the profile data, not the "id" extra. The reply
			// comes back as ONCLICK.
			clickOther.setToId(userinfoItem.getMember().getId());
			HttpApi.getInstance().doActionWithMsg(clickOther, mHandler, ONCLICK);
			break;
		case R.id.luck_detail_ll_message:
			//初始化是否被拉黑
			
			if(isBlackListRelation){
				CustomToast.showToast(mContext, "对方已被拉黑，不可发送信息，如需发送，请至设置-黑名单中解除！");
				return;
			}
// This local hides the sex TextView field inside this case. It holds the viewer's own sex code
// flipped: "1" becomes "2", "2" becomes "1", and anything else stays "0". The flipped value is
// passed to ChatUtils.
String	sex = "0";
			//性别
			if (BaseInfo.mPersonalInfo.getSex().trim().equals("1")) {
				sex = "2";
			}
			if (BaseInfo.mPersonalInfo.getSex().trim().equals("2")) {
				sex = "1";
			}
			ChatUtils chat = new ChatUtils(mContext, userinfoItem.getMember().getId(), sex, userinfoItem.getMember().getPicFile().getHeadFilePath(), userinfoItem.getMember().getPetName(), userinfoItem.getMember().getStatus());
			chat.startSingleChat();
			
			break;
		case R.id.luck_detail_ll_send_gift:
			if(isBlackListRelation){
				CustomToast.showToast(mContext, "对方已被拉黑，如需送礼，请至设置-黑名单中解除！");
				return;
			}
			// Gifting to oneself returns with no message. The gift screen gets the viewer's own
			// head path, not the member's.
			if (memberId.equals(BaseInfo.mPersonalInfo.getId())) {
				return;
			} else {
				Intent intentGift = new Intent(this, GiftActy.class);
				intentGift.putExtra("memberId", memberId);
				intentGift.putExtra("petName", userinfoItem.getMember().getPetName());
				intentGift.putExtra("headFilePath", BaseInfo.mPersonalInfo.getPicFile().getHeadFilePath());
				startActivity(intentGift);
			}
			break;
		case R.id.unit_mi_tv_cancel:
			//取消关注
			sendFocusRequest();
			break;
		case R.id.unit_mi_tv_message:
			//初始化是否被拉黑
			if(isBlackListRelation){
				CustomToast.showToast(mContext, "对方已被拉黑，不可发送信息，如需发送，请至设置-黑名单中解除！");
				return;
			}
			
			//性别
			String sex1 = "0";
			if (BaseInfo.mPersonalInfo.getSex().trim().equals("1")) {
				sex1 = "2";
			}
			if (BaseInfo.mPersonalInfo.getSex().trim().equals("2")) {
				sex1 = "1";
			}
			// Same chat start as the member layout, except the status argument is fixed at "0"
			// instead of the member's status.
			ChatUtils chat1 = new ChatUtils(mContext, userinfoItem.getMember().getId(), sex1, userinfoItem.getMember().getPicFile().getHeadFilePath(), userinfoItem.getMember().getPetName(), "0");
			chat1.startSingleChat();
			
			break;
		case R.id.tb_rl_back:
			// Returns the follow state and the position field to the caller, then closes.
			// onKeyDown builds the same result for the hardware back key.
			Intent intent1 = new Intent();
			intent1.putExtra("isfocous", isfocous);
			intent1.putExtra("position", position);
			setResult(RESULT_OK, intent1);
			finish();
			break;
		case R.id.tb_ll_addition:
			// Builds a 120×80dp popup under the title bar's extra button. It holds two actions:
			// block only, and block-and-report.
			popWindow = new MyPopupWindow(mContext, R.layout.pop_lahei) {
				@Override
				public void initViews() {

				}

				@Override
				public void bindLisener() {
					popWindow.view.findViewById(R.id.lahei).setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							popWindow.dismissWindow();
							// Block only: flag "0", with no type set on this path. The reply comes
							// back under KICK_BLACK.
							blackAndReport.flag = "0";
							blackAndReport.toId = memberId;
							HttpApi.getInstance().doActionWithMsg(blackAndReport, mHandler, KICK_BLACK);

						}
					});
					popWindow.view.findViewById(R.id.jubao).setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							popWindow.dismissWindow();

							// The dialog lists ConstString.kickandreport. The chosen row index
							// sets the report type.
							blackAndReportDialog = new MyListViewDialog(LotLuckWantedDetailActy.this, "请选择拉黑并举报类型", ConstString.kickandreport, new OnDlgItemOnClickListener() {

								@Override
								public void onDlgItemOnClick(int position, String itemStr) {
									blackAndReport.flag = "1";
									// Index 4 sends type "0", and every other index sends index +
									// 1. Example: row 0 sends "1" and row 3 sends "4".
									// blackAndReport is reused, so a type set here stays on the
									// object for later requests.
									if (position == 4) {
										blackAndReport.type = "0";
									} else {
										blackAndReport.type = String.valueOf(position + 1);
									}
									blackAndReport.toId = memberId;
									HttpApi.getInstance().doActionWithMsg(blackAndReport, mHandler, KICK_REPORT);
								}
							});
							blackAndReportDialog.show();
						}
					});
				}

			};
			popWindow.initPopupWindow((int) Util.dip2px(mContext, 120), (int) Util.dip2px(mContext, 80));

			popWindow.showAsDropDown(titleBar.additonLL);

			break;
		default:
			break;
		}
	}

	/**
	 * Lays tag chips out in rows of fixed width. Each chip is measured and added while it fits,
	 * and the budget drops by its width plus the 20px gap. When a chip does not fit, a new row is
	 * added under tagsLL and the call recurses with the rest of the list. Example: width 300 with
	 * chips 120, 150 and 50 puts the first two in row one (300 → 160 → −10), and the 50 starts row
	 * two.
	 */
	private void addTagsView(List<String> list, LinearLayout layout, int width) {
		layout.removeAllViews();
		// Only the outermost call wraps its content in a horizontal row. Recursive calls get that
		// row directly and add chips to it.
		if (layout == tagsLL) {
			LinearLayout ll = new LinearLayout(mContext);
			LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT);
			ll.setOrientation(LinearLayout.HORIZONTAL);
			layout.addView(ll, lp);
			layout = ll;
		}
		for (int i = 0; i < list.size(); i++) {
			TextView tv = new TextView(mContext);
			tv.setText(list.get(i));
			tv.setTextColor(getResources().getColor(R.color.tag_dark_gray));
			tv.setTextSize(16);
			tv.setPadding(30, 2, 30, 2);
			tv.setBackgroundResource(R.drawable.rectangle_gray_usertag);
			LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			// The first chip in a row has no left margin. Later chips get 20px, which matches the
			// 20 taken off the budget.
			if (i != 0) {
				params.setMargins(20, 0, 0, 0);
			}
			tv.setLayoutParams(params);
			int tvWidth = Util.getWidgetWidthAndHeight(tv)[0];
			// The test is strict, so a chip exactly as wide as the remaining space also moves to
			// the next row, unless the row is still empty.
			if (width > tvWidth || layout.getChildCount() == 0) {
				layout.addView(tv, params);
				width = width - (tvWidth + 20);
			} else {
				// 放不下时换行，剩余标签递归添加到新的一行
				LinearLayout ll = new LinearLayout(mContext);
				LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				lp.setMargins(0, 20, 0, 0);
				ll.setOrientation(LinearLayout.HORIZONTAL);
				tagsLL.addView(ll, lp);
				// The new row starts from availableWidtht again, not the leftover width.
				addTagsView(list.subList(i, list.size()), ll, availableWidtht);
				break;
			}

		}
	}

	/**
	 * Starts an async 300×300 load for each album item. Each image is added to galleryLL as a
	 * 100dp square when it arrives. A null entry ends the loop, so items after it are not
	 * requested.
	 */
	private void downloadImg(List<UserPicItem> picList) {
		if (picList == null || picList.size() == 0) {
			return;
		}
		for (UserPicItem item : picList) {
			if(item != null){
				BaseInfo.syncImageLoader.loadImage(Util.getUrl(item.getSourceFilePath()),
						new OnloadImage() {
					
							@Override
							public void loadFinish(Bitmap bitmap) {
								if (mContext == null)
									return;
								ImageView image = new ImageView(mContext);
								image.setImageBitmap(bitmap);
								image.setScaleType(ScaleType.FIT_XY);
								// Each thumbnail opens the full album from the first photo. It has
								// the same effect as tapping the gallery row.
								image.setOnClickListener(new OnClickListener() {

									@Override
									public void onClick(View v) {
										Intent intent = new Intent(LotLuckWantedDetailActy.this, LotLuckPhotoActivity.class);
										ArrayList<String> mList = new ArrayList<String>();
										if(myPicList == null || myPicList.size() <= 0){
											CustomToast.showToast(mContext, "暂无相册照片！");
											return;
										}else{
											
											for (UserPicItem item : myPicList) {
												mList.add(item.getSourceFilePath());
											}
											intent.putStringArrayListExtra("photo", mList);
											startActivity(intent);
										}
									}
								});
								LayoutParams lp = new LayoutParams(Math.round(Util.dip2px(mContext, 100)),
										Math.round(Util.dip2px(mContext, 100)));
								galleryLL.addView(image, lp);
							}
					
							@Override
							public void loadFail(boolean hasNet) {
					
							}
						}, true, 300, 300);
			}else{
				break;
			}
		}
	}
	
	//添加基础信息标签
	private void addInformationTagsView(List<String> list, LinearLayout layout, int width) {
		// Does the same row wrapping as addTagsView, but for icon-plus-text chips built from
		// informationList and informationIVList. Keys whose value is empty or "未填写" are skipped.
		// Unlike addTagsView, a chip must be strictly narrower than the budget to fit, even in an
		// empty row.
		layout.removeAllViews();
		if (layout == informationTagsLL) {
			LinearLayout ll = new LinearLayout(mContext);
			LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT);
			ll.setOrientation(LinearLayout.HORIZONTAL);
			layout.addView(ll, lp);
			layout = ll;
		}
		String data;
		// Marks the first chip actually drawn, so that skipped keys do not leave a leading 20px
		// margin.
		boolean b = true;
		
		for (int i = 0; i < list.size(); i++) {
			
			// Every key in the list must have an entry in informationList, because trim() is
			// called on the lookup. initInformationTags fills every key it lists.
			data = informationList.get(list.get(i)).trim();
			if (TextUtils.isEmpty(data) || data.trim().equals("未填写")) {
				continue;
			}
			//整个标签框按顺序添加进layout内
			LinearLayout ll2 = new LinearLayout(mContext);
			ll2.setOrientation(LinearLayout.HORIZONTAL);
			
			ImageView iv = new ImageView(mContext);
			iv.setImageResource(informationIVList.get(list.get(i)));
			
			LayoutParams params_iv = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			params_iv.gravity = Gravity.CENTER_VERTICAL;
			iv.setLayoutParams(params_iv);
			ll2.addView(iv);
			
			TextView tv = new TextView(mContext);
			tv.setText(informationList.get(list.get(i)).trim());
			tv.setTextColor(getResources().getColor(R.color.tag_dark_gray));
			tv.setTextSize(16);
			
			LayoutParams params_tv = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			params_tv.gravity = Gravity.CENTER_VERTICAL;
			params_tv.setMargins(5, 0, 0, 0);
			tv.setLayoutParams(params_tv);
			ll2.addView(tv);
			
			LayoutParams lp2 = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			if (b) {
				b = false;
			}else{
				lp2.setMargins(20, 0, 0, 0);
			}
			ll2.setLayoutParams(lp2);
			ll2.setPadding(30, 2, 30, 2);
			ll2.setBackgroundResource(R.drawable.rectangle_gray_lucktag);
			
			// The whole chip, with icon, text and 30px side padding, is measured before it is
			// placed.
			int tvWidth = Util.getWidgetWidthAndHeight(ll2)[0];
			if (width>tvWidth) {
				layout.addView(ll2);
				width = width-(tvWidth + 20);
			}else{
				// 放不下时换行，剩余标签递归添加到新的一行
				LinearLayout ll3 = new LinearLayout(mContext);
				LayoutParams lp3 = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				lp3.setMargins(0, 20, 0, 0);
				ll3.setOrientation(LinearLayout.HORIZONTAL);
				informationTagsLL.addView(ll3, lp3);
				// Remaining keys go to a new row 20px below, with the full budget again. The
				// first-chip flag resets in the recursive call.
				addInformationTagsView(list.subList(i, list.size()), ll3, availableWidtht);
				break;
			}
			
		}
	}

	/**发送关注请求*/
	private void sendFocusRequest() {
			// Builds a new request object each time, so mHandler reads the reply of the latest
			// request. The mark is "0" to unfollow when already following, and "1" to follow. The
			// progress dialog starts only when an id exists, and the reply arrives under
			// FOCOUS_SOMEBODY with a 30000 ms timeout.
			httpApi = HttpApi.getInstance();
			foucusInfo = new MemberFocusSomebody();
			if(TextUtils.isEmpty(userinfoItem.getMember().getId())){
				CustomToast.showToast(mContext, "未正确获取被关注人ID");
			}else{
				ProgressDialogUtil.startProgressBar(mContext, "正在发送请求...");
				if(isfocous){
					foucusInfo.mark = "0";
				}else{
					foucusInfo.mark = "1";
				}
				foucusInfo.focusID = userinfoItem.getMember().getId().trim();
				httpApi.doActionWithMsgAndTimeOut(foucusInfo, mHandler, FOCOUS_SOMEBODY, 30000);
			}
		
	}
	

	/**
	 * The back key finishes with the same result extras as the title-bar back button. The method
	 * returns false for every key, including back.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent1 = new Intent();
			intent1.putExtra("isfocous", isfocous);
			intent1.putExtra("position", position);
			setResult(RESULT_OK, intent1);
			finish();
		}
		return false;
	}

	/**
	 * Scales the bitmap so its width matches screenWidth. The same factor is used for height to
	 * keep the aspect ratio, so screenHight does not affect the result. Example: a 540×960 image
	 * on a 1080-wide screen uses factor 2.0 and gives 1080×1920. A null input returns null.
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int screenWidth,
			int screenHight) {
		if (bitmap == null) {
			return null;
		}
		// 图片本身的宽度
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		Log.e("jj", "图片宽度" + w + ",screenWidth=" + screenWidth);

		// 缩放比例
		Matrix matrix = new Matrix();
		float scalew = ((float) screenWidth / w);
		float scaleh = ((float) screenHight / h);
		// 让图片的宽度填满手机屏幕的宽度
		matrix.postScale(scalew, scalew);// 是原图拉伸或者收缩matrix.postScale(float sx, float sy);第一个参数为宽度拉伸（收缩）的倍数，第二个为高度
		// 根据给出的宽、高、缩放比生成一个新的图片
		Bitmap resultBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix,
				true);
		return resultBitmap;
	}
}
