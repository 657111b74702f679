/*
 * Shows the signed-in user's profile tab and keeps it in step with the server. onCreateView either
 * redraws from the cached BaseInfo.userinfoItem or sends a profile request; the reply arrives in
 * mHandler under USER_INFO, which caches the item and calls setContentView to fill the header,
 * badges, photo gallery, completion bar, tag rows and counters. Photo and avatar uploads, tag
 * saves and most returns from child screens end with another profile request, so the screen
 * redraws from fresh server data. isUploadHead, set before the chooser popup opens, decides
 * whether camera and album results go to the gallery upload path or the avatar crop-and-upload
 * path. A connectivity receiver, registered in onResume and removed in onPause, refetches the
 * profile once after onCreateView found no network.
 */
package com.meldevo.tab.userinfo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meldevo.R;
import com.meldevo.SignCalendarTab;
import com.meldevo.api.HttpApi;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.UploadHeadPicInfo;
import com.meldevo.info.userinfo.UploadUserPicInfo;
import com.meldevo.info.userinfo.UserInfo;
import com.meldevo.info.userinfo.UserSaveTagInfo;
import com.meldevo.item.PersonalItem;
import com.meldevo.item.UserPicItem;
import com.meldevo.item.UserinfoItem;
import com.meldevo.tab.baseacty.MainActy;
import com.meldevo.utils.CameraAlbumCropUtil;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.utils.SyncImageLoader;
import com.meldevo.utils.Util;
import com.meldevo.utils.crop.CropImageUIActy;
import com.meldevo.view.CircleImageView;
import com.meldevo.view.TitleBar;
import com.meldevo.view.UploadPicturePopupWindow;

import greendroid.util.XYLog;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragmentUserInfo extends Fragment implements OnClickListener {

    /**
     * Root of the inflated layout; setContentView uses it as a guard, and the chooser popups use
     * it to find their anchor.
     */
    private View               view;
    private TitleBar           titleBar;
    private LinearLayout       mGallary;
    private View               userBasicInfoLL;                                                                  // 编辑资料
    private CircleImageView    userIcon;                                                                         // 用户头像
    private TextView           userNameTV;                                                                       // 用户昵称
    private ImageView          id_confirm;                                                                        // 身份验证
    private ImageView          dw_confirm;                                                                        // 单位验证
    private TextView           userCompanyTV;                                                                    // 用户所属情缘公司
    private LinearLayout       userCompanyLL;                                                                    // 用户情缘公司布局,有情缘公司时才显示
    private  ImageView userCompanyIconIV; //  公司图标
    /**
     * Container that addInformationPercentView empties and refills with three children: red bar,
     * percent label and gray bar.
     */
    private LinearLayout       mPercent;
    private View               tagsLL;                                                                           // 添加标签
    /**
     * Holds the tag rows that addTagsView builds; it is also the target that ends addTagsView's
     * wrapping recursion.
     */
    private LinearLayout       producetagsLL;                                                                   // 显示用户标签
    private ImageView          tagsArrowIV;                                                                      // 用户标签箭头图标
    private ImageView          signIV;                                                                           // 每日签到
    private LinearLayout       myDynamicLL;                                                                      // 我的动态
    private LinearLayout       myGroupLL;                                                                        // 我的小组
    private LinearLayout       myDateLL;                                                                         // 我的约会
    private LinearLayout       myGiftLL;                                                                         // 我的礼物
    private LinearLayout       myActivitiesLL;                                                                   // 我的活动
    private View               accountBindLL;                                                                    // 账号绑定
    private View               setupLL;                                                                          // 设置
    private TextView           dynamicNumTV;                                                                     // 动态数量
    private TextView           groupNumTV;                                                                       // 小组数量
    private TextView           dataNumTV;                                                                        // 约会数量
    private TextView           activitiesNumTV;                                                                  // 活动数量
    private TextView           giftNumTV;                                                                        // 礼物数量
    private ImageView          sinaBindIV;                                                                       // 新浪账号绑定
    private ImageView          weixinBindIV;                                                                     // 微信账号绑定
    private ImageView          qqBindTV;                                                                         // QQ账号绑定
    private ImageView          phoneBindIV;                                                                      // 手机账号绑定
    private View               membershipFeeLL;                                                                  // 会员费
    private RelativeLayout     tasksRL;
    private Context            ctx;
    /**
     * Kept as fields because mHandler reads requestResult from the same objects once the upload
     * reply arrives.
     */
    private UploadUserPicInfo  uploadPicinfo;
    private UploadHeadPicInfo  uploadHeadPicinfo;
    private HttpApi            httpApi;
    /**
     * Cache directory created in initView; cameraImage creates each capture file inside it.
     */
    private File               file;
    /**
     * Set by cameraImage just before the camera launches and read back in onActivityResult to find
     * the captured photo.
     */
    private static File        picFile;                                                                          // 图片
    /**
     * CAMERA and CAMERA_HEAD split camera results into the gallery upload path and the avatar crop
     * path.
     */
    private static final int   CAMERA         = 1000;                                                           // 相机
    private static final int   CAMERA_HEAD         = 1010;                                                           // 相机
    private static final int   ENTER_AIBUM    = 21;                                                             // 相册
    private static final String TYPE_PHOTO ="image/*";
    private Uri picFileUri;
    private static final int   SELECT_PHOTO   = 3000;                                                           // 相册
    /**
     * Matches the literal 2 that selectPhoto passes as its request code, so returning from the
     * album screen triggers a refetch.
     */
    public static final int   USERINFO_SELECT_PHOTO   = 2;                                                      // 相册
    /**
     * mHandler's tag-save message also uses 3, but that value is a Message.what, not a request
     * code, so the two do not collide.
     */
    public static final int   USERINFO_ADD_TAGS   = 3;                                                          // 添加标签
    public static final int   EDIT_USERINFO   = 4;                                                          //修改资料
    public static final int PHOTO_REQUEST_CUT   = 5;                                                          //截图
    /**
     * Static, so every instance of this fragment shares one list; setContentView and the tag-save
     * reply clear and refill it, and onClick casts it to ArrayList, which holds only while it
     * stays an ArrayList.
     */
    private static List<String>       tagsList       =new ArrayList<String>();
    private List<UserPicItem> myPicList       = null;
    /**
     * What codes passed to HttpApi; mHandler switches on them to know which request replied.
     */
    private final int UPLOAD_PICS_INFO = 20;
    private final int UPLOAD_HEAD_INFO = 22;
    /**
     * Set by the icon and add-tile clicks before a popup opens; cameraImage and selectPhoto read
     * it to pick the avatar or gallery flow.
     */
    private boolean isUploadHead = false; //判断点击的是上传图片还是上传头像
    private  TextView companyHint; //提示去情缘公司认证
    private final int USER_INFO = 19;
    private UserinfoItem  userinfoItem;
    /**
     * Set only in onCreateView when there is no active network; the receiver clears it on the
     * first connected broadcast and refetches once.
     */
    private boolean isOffLine = false; //判断手机当前是否有网络
    private ConnectivityManager manager;
    private NetworkInfo activeInfo;
    private UserInfo info;
    private int percent;
    /**
     * Pixels left for one tag row; computed in setContentView and reused by the tag-save reply and
     * by each new row in addTagsView.
     */
    private int availableWidtht;
    /**
     * Number of gallery photos that finished loading; reset by setContentView, checked against 9
     * in cameraImage and sent to the album screen.
     */
    private  int myPicCount = 0;
    private UserSaveTagInfo saveTagInfo;
    private UploadPicturePopupWindow uploadPicturePopupWindow;
    private Uri imageUri;
    private static File image;
    /**
     * Raised on each gallery rebuild; load callbacks capture it and drop bitmaps that arrive after
     * a newer rebuild, so photos from an older list never land in the cleared gallery.
     */
    private int galleryGeneration = 0;
    
   
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
      
    }

    @SuppressLint({ "InflateParams", "NewApi" })
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, since the fragment framework attaches the returned
        // view itself.
        view = inflater.inflate(R.layout.userinfo_frag, container, false);
        titleBar = (TitleBar) view.findViewById(R.id.title_bar);
        titleBar.back.setVisibility(View.GONE);
        titleBar.title.setText("我的资料");
        // ctx comes from onAttach, so this relies on attach happening before view creation, as the
        // fragment lifecycle does.
        titleBar.title.setTextColor(ctx.getResources().getColor(R.color.tag_black));
        titleBar.relativeLayout.setBackgroundColor(ctx.getResources().getColor(R.color.white));
        companyHint = (TextView) view.findViewById(R.id.uf_tv_company_hint);
        companyHint.setOnClickListener(this);
        //获取连接管理器
        manager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        //获取网络信息
        activeInfo = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network; isOffLine then arms
        // the receiver to refetch later.
        if(activeInfo == null){
            isOffLine = true;
        }
       
        // initView must come first, because setContentView and the later reply both write into the
        // views it looks up.
        initView();
        // isUserLoad true forces a network fetch even if a cached item exists; the USER_INFO reply
        // sets it false, so later recreations redraw from BaseInfo.userinfoItem.
        if(MainActy.isUserLoad == true){
            sendRequet();
        }else{
        	if(BaseInfo.userinfoItem !=null){
        		userinfoItem = 	BaseInfo.userinfoItem;
        		setContentView();
        		
        	}else{
        		sendRequet();
        	}
        	
        }

        return view;
    }

	/**
	 * Created on the thread that builds the fragment, the main thread, so handleMessage may touch
	 * views; HttpApi posts each reply with the what code given in its call.
	 */
	private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Runs for every message, unknown codes included, so each started progress bar is
            // closed by whichever reply comes back.
            ProgressDialogUtil.stopProgressBar();
            switch (msg.what) {
                case UPLOAD_PICS_INFO: // 上传图片
                   // A result of "0" means success; a successful photo upload refetches the whole
                   // profile so the gallery redraws from the server list, while a failure shows
                   // nothing.
                   if(uploadPicinfo.requestResult().equals("0")){
                       sendRequet();
                   }
                    
                    break;
                case UPLOAD_HEAD_INFO: // 上传头像
                    if(uploadHeadPicinfo.requestResult().equals("0")){
                        sendRequet();
                    }else{
                        CustomToast.showToast(ctx, "上传头像失败");
                    }
                    
                  break;
                case USER_INFO:
                    // On success with a non-null item, clears isUserLoad, caches the item for
                    // later recreations and redraws; a null item leaves the screen as it was, with
                    // no toast.
                    if(info.requestResult().equals("0")){
                        userinfoItem = info.getUserinfoItem();
                        if(userinfoItem != null){
                            MainActy.isUserLoad = false;
                            BaseInfo.userinfoItem = userinfoItem;
                            setContentView();
                        }
                        
                    }else{
                        // Falls back to the generic timeout text when the server sent an empty
                        // message.
                        CustomToast.showToast(ctx, TextUtils.isEmpty(info.message)?"网络连接超时,请重试~":info.message);
                    }
                break;
                // Reply to sendMyTagRequet. The saved string is split on semicolons only, with no
                // colon stripping, so "a;b" becomes [a, b].
                case 3: // 保存标签
                    if(saveTagInfo.requestResult().equals("0")){
                        tagsList.clear();
                        if (!TextUtils.isEmpty(saveTagInfo.myTag)) {
                            String[] myTag = saveTagInfo.myTag.split(";");
                            if (myTag != null && myTag.length > 0) {
                                tagsList.addAll(Arrays.asList(myTag));
                            }
                        }
                        // Redraws with availableWidtht from the last setContentView run.
                        addTagsView(tagsList, producetagsLL, availableWidtht);
                        // Writes the saved string into the cached member, so a later redraw from
                        // BaseInfo.userinfoItem shows the same tags.
                        if(BaseInfo.userinfoItem != null && BaseInfo.userinfoItem.getMember() != null){
                            BaseInfo.userinfoItem.getMember().setMyTag(saveTagInfo.myTag);
                        }
                    }else{
                        CustomToast.showToast(ctx, TextUtils.isEmpty(saveTagInfo.message)?"网络连接超时,请重试~":saveTagInfo.message);
                    }
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * 上传图片弹窗的点击事件
     */
    private OnClickListener picturePopWindowOnClick = new OnClickListener() {
        // Dismisses the popup first, then sends the select and camera ids to the album and camera
        // flows; any other id only closes it.
        @Override
        public void onClick(View v) {
            uploadPicturePopupWindow.dismissWindow();
            switch (v.getId()) {
                case R.id.select_picture:
                    selectPhoto();
                    break;
                case R.id.camara_picture:
                    cameraImage();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 发送网路请求
     */
    private void sendRequet(){
        // Starts the progress bar that mHandler stops on reply, with a 30000 ms timeout. A fresh
        // UserInfo goes into the info field, which is what mHandler reads under USER_INFO.
        // Requires BaseInfo.mPersonalInfo to be non-null.
        ProgressDialogUtil.startProgressBar(ctx, "正在发送请求...");
        httpApi = HttpApi.getInstance();
        info = new UserInfo(ctx);
        info.userToken = BaseInfo.mUserToken;
        info.memberId = BaseInfo.mPersonalInfo.getId();
        httpApi.doActionWithMsgAndTimeOut(info, mHandler, USER_INFO, 30000);
    }
    //发送我的标签请求
    private void sendMyTagRequet(String tags){
        // Sends the tag string returned by EditUserTagsActy; the reply comes back to mHandler as
        // what 3.
        ProgressDialogUtil.startProgressBar(ctx, "正在发送请求...");
        httpApi = HttpApi.getInstance();
        saveTagInfo = new UserSaveTagInfo(ctx);
        saveTagInfo.userToken = BaseInfo.mUserToken;
        saveTagInfo.memberId = BaseInfo.mPersonalInfo.getId();
        saveTagInfo.myTag = tags;
        httpApi.doActionWithMsgAndTimeOut(saveTagInfo, mHandler, 3, 30000);
    }
    /**
     * 初始化视图
     */
    private void initView() {
        // Only looks up views and wires click listeners; no data is shown until setContentView
        // runs.
        mGallary = (LinearLayout) view.findViewById(R.id.uf_ll_gallery);
        userBasicInfoLL = view.findViewById(R.id.uf_ll_userinfo);
        userBasicInfoLL.setOnClickListener(this);

        userCompanyLL = (LinearLayout) view.findViewById(R.id.user_company_ll);
        userIcon = (CircleImageView) view.findViewById(R.id.uf_ci_usericon);
        userIcon.setOnClickListener(this);
        userNameTV = (TextView) view.findViewById(R.id.user_name);
        id_confirm = (ImageView) view.findViewById(R.id.id_confirm);
        dw_confirm = (ImageView) view.findViewById(R.id.dw_confirm);
        userCompanyTV = (TextView) view.findViewById(R.id.user_company_name);
        userCompanyIconIV = (ImageView) view.findViewById(R.id.user_company_icon);
        mPercent = (LinearLayout) view.findViewById(R.id.uf_ll_percent);

        tagsLL = view.findViewById(R.id.uf_ll_tags);
        tagsLL.setOnClickListener(this);
        producetagsLL = (LinearLayout) view.findViewById(R.id.uf_ll_producetags);
        tagsArrowIV = (ImageView) view.findViewById(R.id.uf_ll_tags_arrow);

        signIV = (ImageView) view.findViewById(R.id.uf_iv_wolaiqiandao);
        signIV.setOnClickListener(this);

        myDynamicLL = (LinearLayout) view.findViewById(R.id.uf_ll_mydynamic);
        myDynamicLL.setOnClickListener(this);
        dynamicNumTV = (TextView) view.findViewById(R.id.uf_tv_dynamicNum);

        myGroupLL = (LinearLayout) view.findViewById(R.id.uf_ll_mygroup);
        myGroupLL.setOnClickListener(this);
        groupNumTV = (TextView) view.findViewById(R.id.uf_tv_groupNum);
        
        myGiftLL = (LinearLayout) view.findViewById(R.id.uf_ll_mygift);
        myGiftLL.setOnClickListener(this);
        giftNumTV = (TextView) view.findViewById(R.id.uf_tv_giftNum);

        myActivitiesLL = (LinearLayout) view.findViewById(R.id.uf_ll_myactivities);
        activitiesNumTV = (TextView) view.findViewById(R.id.uf_tv_activitiesNum);
        myActivitiesLL.setOnClickListener(this);

        accountBindLL = (LinearLayout) view.findViewById(R.id.uf_ll_accountbind);
        accountBindLL.setOnClickListener(this);

        membershipFeeLL = (LinearLayout) view.findViewById(R.id.uf_ll_membership_fee);
        membershipFeeLL.setOnClickListener(this);

        setupLL = (LinearLayout) view.findViewById(R.id.uf_ll_setup);
        setupLL.setOnClickListener(this);
        // Ensures the cache directory exists through Util.makeDirs; the returned File is the
        // parent for camera captures.
        file = Util.makeDirs("/mnt/sdcard/com.zhangyuan/Cache/");
        
       

    }
    
    /**
     * Returns quietly unless both the profile item and the root view exist, so a reply arriving
     * without either does nothing.
     */
    private void setContentView(){
        if(userinfoItem != null && view != null){
            // Creates the PersonalItem when absent so the status, company and card fields below
            // can be written into it.
            if(BaseInfo.mPersonalInfo == null){// 将member里面与用户相关的信息存入BaseInfo里
                BaseInfo.mPersonalInfo = new PersonalItem(); // 个人信息对象
            }
            // Status "2" with a company id shows the company badge and hides the hint; status "0"
            // with an id hides both; any other case, such as status "2" with an empty id, shows
            // the hint and clears the stored id to "".
            if(userinfoItem.getMember().getStatus().trim().equals("2") && !TextUtils.isEmpty(userinfoItem.getMember().getLovecompany_id())){
                companyHint.setVisibility(View.GONE);
                dw_confirm.setVisibility(View.VISIBLE);
                BaseInfo.mPersonalInfo.setStatus("2");
                BaseInfo.mPersonalInfo.setLovecompany_id(userinfoItem.getMember().getLovecompany_id());
            }
            else if(userinfoItem.getMember().getStatus().trim().equals("0") && !TextUtils.isEmpty(userinfoItem.getMember().getLovecompany_id())){
                companyHint.setVisibility(View.GONE);
                dw_confirm.setVisibility(View.GONE);
                BaseInfo.mPersonalInfo.setStatus("0");
                BaseInfo.mPersonalInfo.setLovecompany_id(userinfoItem.getMember().getLovecompany_id());
            }else{
                companyHint.setVisibility(View.VISIBLE);
                dw_confirm.setVisibility(View.GONE);
                BaseInfo.mPersonalInfo.setStatus(userinfoItem.getMember().getStatus().trim());
                BaseInfo.mPersonalInfo.setLovecompany_id("");
            }
            
            // Replaces the shared list only when the new one is non-empty, so an empty reply keeps
            // the earlier list.
            if(userinfoItem.getCommonUseList() != null && userinfoItem.getCommonUseList().size() > 0){
                BaseInfo.commonUseList = userinfoItem.getCommonUseList();
            }
            
            if(!TextUtils.isEmpty(userinfoItem.getMember().getLovecompany_id())){
                BaseInfo.mPersonalInfo.setLovecompany_id(userinfoItem.getMember().getLovecompany_id());
            }
            
            
            // A server card number wins and is stored; when the server sends none, the badge
            // follows the stored number, so one saved earlier keeps the badge visible.
            if(!TextUtils.isEmpty(userinfoItem.getMember().getCardNumber())){
                BaseInfo.mPersonalInfo.setCardNumber(userinfoItem.getMember().getCardNumber());
                id_confirm.setVisibility(View.VISIBLE);
            }else{
                if(TextUtils.isEmpty(BaseInfo.mPersonalInfo.getCardNumber())){
                    id_confirm.setVisibility(View.GONE);
                }else{
                    id_confirm.setVisibility(View.VISIBLE);
                }
            }
            // Clears the gallery and raises the generation before new loads start, so callbacks
            // still pending from earlier loads see a changed value and drop their bitmaps.
            mGallary.removeAllViews();
            galleryGeneration++;
            myPicCount = 0;// 记录已经显示的图片数
            if(myPicList != null && myPicList.size() > 0 && MainActy.isUserLoad == true){
                    myPicList.clear();
            }
            myPicList = userinfoItem.getMyPicList();// 获得myPicList
            // The add tile goes in first, so it sits leftmost; it appears when the list is null or
            // has at most 8 entries, e.g. shown for 8 photos, hidden for 9.
            if (myPicList == null || myPicList.size() <= 8) {// 照片不超过8张或者没有照片时才能添加照片
                addPic(R.drawable.add_pic, view);
            }
            // Bitmaps load asynchronously and each is appended when it finishes, so gallery order
            // follows completion order; each tile's tag still holds its list position.
            downloadImg(myPicList); // 显示多张照片
            // 用户头像
            if (userinfoItem.getMember() != null && userinfoItem.getMember().getPicFile() != null
                    && !TextUtils.isEmpty(userinfoItem.getMember().getPicFile().getHeadFilePath())) {// 头像
                // The head-size path is preferred over the source path; when neither is set, the
                // icon keeps whatever it showed before.
                downloadUserIcon(userinfoItem.getMember().getPicFile().getHeadFilePath());
            } else if (userinfoItem.getMember().getPicFile() != null
                    && !TextUtils.isEmpty(userinfoItem.getMember().getPicFile().getSourceFilePath())) {// 图片
                downloadUserIcon(userinfoItem.getMember().getPicFile().getSourceFilePath());
            }
            // 用户昵称
            userNameTV.setText(userinfoItem.getMember().getPetName());
            
            // The company row is hidden unless the server sent a company name.
            if(TextUtils.isEmpty(userinfoItem.getMember().getLoveCompanyName())){
                userCompanyLL.setVisibility(View.GONE);
            }else{
                userCompanyLL.setVisibility(View.VISIBLE); 
                userCompanyTV.setText(userinfoItem.getMember().getLoveCompanyName());
            }
            
            // Parses the server fraction and truncates it to a whole percent: "0.75" gives 75 and
            // "0.999" gives 99; a non-numeric string throws NumberFormatException.
            percent = (int) (Float.parseFloat(userinfoItem.getMaterialPercentum()) * 100);
            addInformationPercentView(percent);
            
            tagsList.clear();
            // The trimmed string is split on semicolons and each entry is cut at its first colon,
            // so "music:1;travel" gives [music, travel]; entries without a colon stay whole.
            if(!TextUtils.isEmpty(userinfoItem.getMember().getMyTag().trim())){
                String[] myTag =userinfoItem.getMember().getMyTag().trim().split(";");
                for(int i = 0;i< myTag.length;i++){
                    int index =   myTag[i].indexOf(":");
                    if(index >= 0){
                        myTag[i] = myTag[i].substring(0, index);
                    }
                }
                if (myTag != null && myTag.length > 0) {
                    tagsList.addAll(Arrays.asList(myTag));
                }
            }
            
            // Screen width minus 41dp minus the first value getWidgetWidthAndHeight returns for
            // the arrow icon; kept in a field because the row-wrap recursion and the tag-save
            // reply reuse it.
            availableWidtht = Util.getScreenWidth(ctx) - (int) Util.dip2px(ctx, 41) - Util.getWidgetWidthAndHeight(tagsArrowIV)[0]; 
            // Lays out the tags parsed just above into rows of producetagsLL.
            addTagsView(tagsList, producetagsLL, availableWidtht);
            // 动态数量
            dynamicNumTV.setText(userinfoItem.getTimelineCount() + "");
            // 小组数量
            groupNumTV.setText(userinfoItem.getActiveGroupCount() + "");
            // 礼物数量
            giftNumTV.setText(userinfoItem.getGiftCount() + "");
            // 活动数量
            activitiesNumTV.setText(userinfoItem.getOutlineCount() + "");
        }
    }
    /**
     * 显示用户头像
     * 
     * @param imgUrl
     */
    @SuppressLint("NewApi")
    private void downloadUserIcon(String imgUrl) {
        // Loads the URL from Util.getUrl into userIcon through the shared loader's round variant,
        // passing R.drawable.head along.
        BaseInfo.syncImageLoader.loadImageRound(Util.getUrl(imgUrl), userIcon,R.drawable.head);
        
    }

    @SuppressLint("NewApi")
    private void downloadImg(final List<UserPicItem> picList) {
        // Each loaded tile opens PreviewUserPicActy on click; that screen returns under
        // ENTER_AIBUM, which onActivityResult answers with a refetch.
        if (picList != null && picList.size() != 0) {
            // Loads at most 9 photos, list positions 0 to 8; the loop breaks at the tenth entry or
            // at the first null entry, whichever comes first.
            int count = 0;// 最多显示九张图片，count用来控制循环次数
            // Captures the generation current when loads are queued, for the stale check in
            // loadFinish.
            final int generation = galleryGeneration;
            for (final UserPicItem item : myPicList) {
                if (count <= 8 && item != null) {
                        // po is this photo's position among the loaded ones; it goes into the tile
                        // tag and later becomes the preview's starting index.
                        final int po = count++;
                        BaseInfo.syncImageLoader.loadImage(Util.getUrl(item.getPicFilePath()),
                                new SyncImageLoader.OnloadImage() {
                                    @Override
                                    public void loadFinish(Bitmap bitmap) {
                                        // A rebuild happened after this load began, so its bitmap
                                        // belongs to an older list and is dropped.
                                        if (generation != galleryGeneration) {
                                            return;
                                        }
                                        final ImageView image = new ImageView(ctx);
                                        image.setImageBitmap(bitmap);

                                        image.setScaleType(ImageView.ScaleType.FIT_XY);

                                        image.setTag(po);
                                        image.setOnClickListener(new OnClickListener() {
                                            @SuppressLint("ShowToast")
                                            @Override
                                            public void onClick(View arg0) {
                                                Intent intent = new Intent(ctx, PreviewUserPicActy.class);
                                                // Passes the whole list, which must be Serializable
                                                // at runtime; canDelete lets the preview screen
                                                // remove photos.
                                                intent.putExtra("items", (Serializable)picList);
                                                intent.putExtra("canDelete", true);
                                                intent.putExtra("index",Integer.valueOf(image.getTag().toString()));
                                                startActivityForResult(intent,ENTER_AIBUM);
                                            }

                                        });
                                        // Photo tiles are 100dp squares, the same size as the add
                                        // tile.
                                        LayoutParams lp = new LayoutParams(Math.round(Util.dip2px(ctx, 100)),Math.round(Util.dip2px(ctx, 100)));
                                        mGallary.addView(image, lp);
                                        // Counts only completed loads; failed loads reach the
                                        // empty loadFail and are never counted.
                                        myPicCount++;
                                    }

                                    @Override
                                    public void loadFail(boolean b) {
                                    }
                                }, true, 300, 300);
                } else {
                    break;
                }
            }
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Every other method reaches resources, services and receivers through ctx, so nothing
        // here may run before attach.
        ctx = activity;
        XYLog.e("xmf", "onAttach ctx=null:" + (ctx == null));
    }

    /**
     * 拍照
     */
    private void cameraImage() {
        // The 9-photo cap applies only to gallery photos; an avatar capture skips it.
        if(myPicCount >= 9 && isUploadHead != true){
            CustomToast.showToast(ctx, "最多只能上传9张");
        }else{
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra("orientation", 0);
            if (Util.isHasSDcard() == false) {
                Toast.makeText(ctx, "无SD卡", Toast.LENGTH_SHORT).show();
            } else {
                // The capture file is named by Util.getFileNameByTime(0) inside the cache
                // directory; passing its URI as EXTRA_OUTPUT has the camera write the full image
                // there, which is where onActivityResult looks.
                picFile = new File(file, Util.getFileNameByTime(0));
                picFileUri = Uri.fromFile(picFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, picFileUri);
                // The request code alone tells onActivityResult which of the two flows the
                // captured photo belongs to.
                if(isUploadHead == true){
                    startActivityForResult(intent, CAMERA_HEAD);
                }else{
                    startActivityForResult(intent, CAMERA);
                }
            }
        }
    }
    /**
             * 选择相册
     */
    private void selectPhoto() {
        // The avatar flow hands a pick intent to CameraAlbumCropUtil; the gallery flow opens
        // SelectAlbumActivity with myPicCount as the count extra, under request code 2.
        if(isUploadHead == true){
            Intent intent = new Intent(Intent.ACTION_PICK, null);  
            CameraAlbumCropUtil.toAlubm(intent,this);
        }else{
            Intent intent = new Intent(ctx, SelectAlbumActivity.class);
            intent.putExtra("count", myPicCount);
            startActivityForResult(intent, 2);
        }

    }

    /**
     * 添加初始的头像界面按钮
     * 
     * @param resId 图片ResId
     * @param view 整个视图
            */
    @SuppressLint("NewApi")
    private void addPic(int resId, final View view) {
        // Builds the add tile from the drawable resized through Util; clicking it opens the
        // chooser popup with isUploadHead false, so the chosen photo takes the gallery upload
        // path.
        final ImageView image = new ImageView(ctx);
        image.setImageBitmap(Util.getResizedBitmap(ctx.getResources(), resId, null, null, ctx, null, 300, false));
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // 点击弹出popUpWindow事件
                isUploadHead = false;
                new PopupWindows(ctx, view.findViewById(R.id.userinfo_root));
                isUploadHead = false;
            }

        });
        LayoutParams lp = new LayoutParams(Math.round(Util.dip2px(ctx, 100)), Math.round(Util.dip2px(ctx, 100)));
        mGallary.addView(image, lp);
    }

    /**
     * 添加照片 (图片有路径和uri两种)
     */
    @SuppressLint("NewApi")
    private void addPhoto(Object photoType) {
        // Builds a tile from a file path or a Uri; any other type adds nothing. The path tile uses
        // 300 px params, the Uri tile 100dp, and both have empty click handlers.
        if (photoType instanceof String) {
            ImageView image = new ImageView(ctx);
            image.setImageBitmap(Util.getResizedBitmap(null, 0, (String) photoType, null, ctx, null, 300, false));
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            image.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {

                }
            });
            LayoutParams lp = new LayoutParams(300, 300);
            mGallary.addView(image, lp);
        } else if (photoType instanceof Uri) {
            ImageView image = new ImageView(ctx);
            image.setImageBitmap(Util.getResizedBitmap(null, 0, null, null, ctx, (Uri) photoType, 300, false));
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                }
            });
            LayoutParams lp = new LayoutParams(Math.round(Util.dip2px(ctx, 100)), Math.round(Util.dip2px(ctx, 100)));
            mGallary.addView(image, lp);
        }

    }

    /**
     * Redraws the bar as three children in a row: a red bar for the done part, the percent label,
     * then a gray bar for the rest.
     */
    private void addInformationPercentView(int percent) {
        mPercent.removeAllViews();
        LinearLayout ll1 = new LinearLayout(ctx);
        ll1.setBackgroundColor(ctx.getResources().getColor(R.color.tag_red));
        LayoutParams lp1 = new LayoutParams(
        // 宽度由屏幕宽度和资料完成度决定
                (Math.round((Util.getScreenWidth(ctx) - 74) * percent / 100) - Math.round(Util.dip2px(ctx, 90))), 2);
        mPercent.addView(ll1, lp1);

        TextView percentText = new TextView(ctx);
        percentText.setText("资料" + percent + "%");

        Spannable span = new SpannableString(percentText.getText());

        // Characters 0 and 1 hold the two-character prefix, styled 14sp dark gray; the spans below
        // style the digits and the percent sign after it.
        span.setSpan(new AbsoluteSizeSpan(Util.sp2px(ctx, 14)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(ctx.getResources().getColor(R.color.tag_dark_gray)), 0, 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The clamped value drives the span choice and the gray bar width below; the label text
        // and red bar above used the value as passed.
        if (percent < 0) {
            percent = 0;
        }
        if (percent > 100) {
            percent = 100;
        }
        // Two digits sit at 2 to 4 with the percent sign at 4, e.g. 75 gives a five-character
        // label; 100 puts digits at 2 to 5, and one digit puts them at 2 to 3.
        if (percent > 9 && percent < 100) {
            span.setSpan(new AbsoluteSizeSpan(Util.sp2px(ctx, 18)), 2, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(ctx.getResources().getColor(R.color.red)), 2, 4,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(Util.sp2px(ctx, 14)), 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(ctx.getResources().getColor(R.color.tag_dark_gray)), 4, 5,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (percent == 100) {
            span.setSpan(new AbsoluteSizeSpan(Util.sp2px(ctx, 18)), 2, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(ctx.getResources().getColor(R.color.red)), 2, 5,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(Util.sp2px(ctx, 14)), 5, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(ctx.getResources().getColor(R.color.tag_dark_gray)), 5, 6,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            span.setSpan(new AbsoluteSizeSpan(Util.sp2px(ctx, 18)), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(ctx.getResources().getColor(R.color.red)), 2, 3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(Util.sp2px(ctx, 14)), 3, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(ctx.getResources().getColor(R.color.tag_dark_gray)), 3, 4,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        percentText.setText(span);
        percentText.setGravity(Gravity.CENTER);
        percentText.setPadding(10, 0, 10, 0);
        percentText.setBackgroundResource(R.drawable.rectangle_white_percent);
        LayoutParams lp3 = new LayoutParams(Math.round(Util.dip2px(ctx, 90)), Math.round(Util.dip2px(ctx, 30)));
        mPercent.addView(percentText, lp3);

        LinearLayout ll2 = new LinearLayout(ctx);
        ll2.setBackgroundColor(ctx.getResources().getColor(R.color.nicheng_downline_color));
        // Gray width is screenWidth * (100 - percent) / 100 in integer math, e.g. 540 px for 50%
        // on a 1080 px screen.
        LayoutParams lp2 = new LayoutParams((Math.round(Util.getScreenWidth(ctx) * (100 - percent) / 100)), 2);
        mPercent.addView(ll2, lp2);
    }

    /**
     * Packs tags into horizontal rows, wrapping to a new row when the remaining width runs out;
     * width is the space left in the current row, in pixels.
     */
    private void addTagsView(List<String> list,LinearLayout  layout,int width) {
        
        layout.removeAllViews();
        // An empty list on the top container shows a hint in place of tags; wrap calls pass a row
        // layout, so they never reach this.
        if(list.size() == 0 && layout == producetagsLL){
            TextView tv = new TextView(ctx);
            tv.setText("请点击添加个性标签");
            tv.setTextColor(ctx.getResources().getColor(R.color.lightgray));
            tv.setTextSize(15);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER_HORIZONTAL;
            layout.addView(tv, lp);
            return;
        }
        // At the top level the first row is created inside producetagsLL and layout is switched to
        // it, so tags go into rows, not the vertical container.
        if(layout == producetagsLL){
            LinearLayout ll=new LinearLayout(ctx);
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
            ll.setOrientation(LinearLayout.HORIZONTAL);
            layout.addView(ll, lp);
            layout = ll;
        }
        for(int i = 0;i<list.size();i++){
            TextView tv = new TextView(ctx);
            tv.setText(list.get(i));
            tv.setTextColor(ctx.getResources().getColor(R.color.tag_dark_gray));
            tv.setTextSize(16);
            tv.setPadding(30, 2, 30, 2);
            tv.setBackgroundResource(R.drawable.rectangle_gray_usertag);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
            if(i !=0){
                params.setMargins(12, 0, 0, 0);
            }
            tv.setLayoutParams(params);
            // Each tag is measured before adding; a fit reduces width by the tag plus the 12 px
            // margin.
            int tvWidth = Util.getWidgetWidthAndHeight(tv)[0];
            // With width 600 and three 250 px tags, the first leaves 338, the second leaves 76,
            // and the third fails 76 > 250, so it starts a new row.
            if(width > tvWidth){
                layout.addView(tv,params);
                width -=tvWidth+12;
                continue;
            }else{
                // The first tag of a row is always placed, even when too wide, so no row stays
                // empty and the recursion always moves forward.
                if(i == 0){
                    layout.addView(tv,params);
                    width -=tvWidth+12;
                    continue;
                }else{
                    // 当前行放不下,换到新的一行继续添加剩余标签
                    LinearLayout ll2 =new LinearLayout(ctx);
                    LayoutParams lp2 = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
                    lp2.setMargins(0, 18, 0, 0);
                    ll2.setOrientation(LinearLayout.HORIZONTAL);
                    producetagsLL.addView(ll2,lp2);
                    // The remaining tags go into the new row with the full availableWidtht; i
                    // restarts at 0 there, so that row's first tag gets no left margin.
                    addTagsView(list.subList(i, list.size()), ll2,availableWidtht);
                    return;
                }
            }
            
            
        }
        

    }

	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; a cancelled or failed child screen changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CAMERA) {
                // 向服务器发送图片post上传请求
                ProgressDialogUtil.startProgressBar(ctx, "正在上传图片...");
                httpApi = HttpApi.getInstance();
                // The captured file goes up as a one-element list with the member id; the reply
                // comes back as UPLOAD_PICS_INFO.
                uploadPicinfo = new UploadUserPicInfo();
                List<String> pic = new ArrayList<String>();
                pic.add(picFile.getAbsolutePath()); 
                uploadPicinfo.picFile = pic;
                uploadPicinfo.memberId =BaseInfo.mPersonalInfo.getId(); 
                httpApi.doPostWithFile(uploadPicinfo, mHandler, UPLOAD_PICS_INFO);
                
            } else if(requestCode == CAMERA_HEAD){
                // Sends the captured avatar to CropImageUIActy under 2441; the crop result is
                // handled by the 2441 branch below.
                Intent intent = new Intent(ctx, CropImageUIActy.class);
                intent.putExtra("uri",picFileUri);
                startActivityForResult(intent, 2441);
            }  else if (requestCode == USERINFO_SELECT_PHOTO) {
                // 如果有图片被删除,在此重新获取用户资料信息,动态添加或减少照片个数
                sendRequet();
            } else if(requestCode == USERINFO_ADD_TAGS){
                // Reads the new tag string from the "data" extra; data must be present here.
                String tags = data.getStringExtra("data");
                sendMyTagRequet(tags);
            }  else if(requestCode == EDIT_USERINFO){
                sendRequet();
            } else if(requestCode == ENTER_AIBUM){
                sendRequet();
            }  else if(requestCode == 267) {
                // Shows the company name returned by UserCompanyConfirmActy right away, without a
                // refetch.
                userCompanyTV.setText(data.getStringExtra("name"));
            } else if(requestCode ==PHOTO_REQUEST_CUT){
                ProgressDialogUtil.startProgressBar(ctx, "正在发送请求..");
                uploadHeadPicinfo = new UploadHeadPicInfo(ctx);
                uploadHeadPicinfo.setFile(image.getAbsolutePath());
                HttpApi.getInstance().doPostWithFile(uploadHeadPicinfo, mHandler, UPLOAD_HEAD_INFO);
            }else if(requestCode == 2439){//选择图片的返回
                // A picked image URI goes on to the same crop screen; a result without data is
                // ignored.
                if(data !=null &&  data.getData() !=null){
      //选择图片后,开始启动图片剪切页面
              Intent mIntent = new Intent(ctx, CropImageUIActy.class);
              mIntent.putExtra("uri",data.getData());
              startActivityForResult(mIntent, 2441);
            }
          }else if(requestCode == 2441 && data != null){//获取图片剪切后的文件地址
              // The crop screen returns a file path; an empty path shows a failure toast and
              // uploads nothing.
              String filePath1= data.getStringExtra("cropImagePath");
              if(!TextUtils.isEmpty(filePath1)){//如果文件地址存在,上传图片
                ProgressDialogUtil.startProgressBar(ctx, "正在发送请求..");
                uploadHeadPicinfo = new UploadHeadPicInfo(ctx);
                uploadHeadPicinfo.setFile(filePath1);
                HttpApi.getInstance().doPostWithFile(uploadHeadPicinfo, mHandler, UPLOAD_HEAD_INFO);
              }else{
                  CustomToast.showToast(ctx, "文件图片获取失败");
              }
          }   
        }
    }

    @Override
    public void onClick(View v) {
        // Tells views apart by identity against the fields set in initView.
        if (v == userBasicInfoLL) {// 编辑资料
            Intent intent = new Intent(ctx, EditUserBasicInfoActy.class);
            startActivityForResult(intent,EDIT_USERINFO);
        } else if (v == tagsLL) {// 添加标签
            Intent intent = new Intent(ctx, EditUserTagsActy.class);
            // Sends the current tags to the editor; its result returns under USERINFO_ADD_TAGS and
            // is saved through sendMyTagRequet.
            intent.putStringArrayListExtra("tags", (ArrayList<String>) tagsList);
            startActivityForResult(intent,USERINFO_ADD_TAGS);
        } else if (v == signIV) {
            Intent intent = new Intent(ctx, SignCalendarTab.class);
            startActivity(intent);
        } else if (v == myDynamicLL) {// 我的动态
            Intent intent = new Intent(ctx, UserUpdateActy.class);
            startActivity(intent);
        } else if (v == myGroupLL) { // 我的小组
            Intent intent = new Intent(ctx, UserGroupActy.class);
            startActivity(intent);
        } else if (v == myDateLL) {// 我的约会
            Intent intent = new Intent(ctx, UserDateActy.class);
            startActivity(intent);
        } else if (v == myGiftLL) { // 我的礼物
            Intent intent = new Intent(ctx, UserGiftActy.class);
            startActivity(intent);
        } else if (v == myActivitiesLL) {// 我的活动
            Intent intent = new Intent(ctx, UserEventActy.class);
            startActivity(intent);
        } else if (v == accountBindLL) { // 账号绑定
            Intent intent = new Intent(ctx, UserAcountBindActy.class);
            startActivity(intent);
        } else if (v == setupLL) { // 设置
            Intent intent = new Intent(ctx, UserSetupActy.class);
            startActivity(intent);
        } else if(v== userIcon){
            // isUploadHead is set before the popup is built, so camera and album choices made in
            // it take the avatar route.
            isUploadHead = true;
            new PopupWindows(ctx, view.findViewById(R.id.userinfo_root)); 
            isUploadHead = true;
        }  else if(v == membershipFeeLL){
            // The membership fee entry only shows a toast.
            CustomToast.showToast(ctx, "此功能暂未开放");
        }else if(v == companyHint){
            Intent intent = new Intent(ctx,UserCompanyConfirmActy.class);
            // Returns under 267, whose branch writes the confirmed company name straight into the
            // header.
            startActivityForResult(intent, 267);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // 注册网络连接的广播接收者
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);// 添加获取网络连接的意图action
        // 注册广播
        ctx.registerReceiver(myReceiver, intentFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 清除广播接收者
        ctx.unregisterReceiver(myReceiver);
    }

    /**
     * 手机网络连接状态的广播接收者
     * 
     */
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Rechecks the active network on each connectivity broadcast and refetches only on the
            // first offline-to-online change; isOffLine is never set true again here, so later
            // drops do not re-arm it.
            String action = intent.getAction();
            // 接收到了广播
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {

                activeInfo = manager.getActiveNetworkInfo();
                if (activeInfo != null) { // 网络是连接的
                    // 网络从无到有时,重新获取用户资料
                    if(isOffLine){
                        isOffLine =false;
                        sendRequet();
                    }
                }
            }
        }
    };
    
    
    @SuppressLint("NewApi")
    public class PopupWindows extends PopupWindow {
        
        
        /**
         * Building one shows it at once as a full-screen, focusable popup with fade and slide-up
         * animations; the camera and album buttons call back into the fragment using whatever
         * isUploadHead the caller set.
         */
        public PopupWindows(Context mContext, View parent) {

            View view = View.inflate(mContext, R.layout.item_popupwindows, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
            LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2));

            setWidth(LayoutParams.MATCH_PARENT);
            setHeight(LayoutParams.MATCH_PARENT);
            // PopupWindow needs a background drawable for outside touches to dismiss it, so an
            // empty BitmapDrawable is set.
            setBackgroundDrawable(new BitmapDrawable());
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            update();

            Button bt1 = (Button) view.findViewById(R.id.item_popupwindows_camera);
            Button bt2 = (Button) view.findViewById(R.id.item_popupwindows_Photo);
            Button bt3 = (Button) view.findViewById(R.id.item_popupwindows_cancel);
            bt1.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    cameraImage();
                    dismiss();
                }
            });
            
            bt2.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    selectPhoto();
                    dismiss();
                }
            });

            bt3.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                }
            });

        }

        /**
         * Launches the system crop action for a 300 by 300 JPEG written to imageUri;
         * startActivityForResult here resolves to the enclosing fragment, so the result comes back
         * as PHOTO_REQUEST_CUT.
         */
        private void startPhotoZoom(Uri uri) {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            // crop为true是设置在开启的intent中设置显示的view可以剪裁
            intent.putExtra("crop", "true");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);// 剪裁后图片的保存位置
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            // outputX,outputY 是剪裁图片的宽高
            intent.putExtra("outputX", 300);
            intent.putExtra("outputY", 300);
            intent.putExtra("return-data", false);// 是否返回裁切后的图片信息
            intent.putExtra("noFaceDetection", true); // face detection

            startActivityForResult(intent, PHOTO_REQUEST_CUT);
        }

    }
    /**
     * Same crop request as the popup's version, plus a 1:1 aspect ratio; the result arrives in
     * onActivityResult as PHOTO_REQUEST_CUT.
     */
    private void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        //crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);// 剪裁后图片的保存位置
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("return-data", false);// 是否返回裁切后的图片信息
        intent.putExtra("noFaceDetection", true); // face detection
        
        startActivityForResult(intent, PHOTO_REQUEST_CUT);
    }

}
