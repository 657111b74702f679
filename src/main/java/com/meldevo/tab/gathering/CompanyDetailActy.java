/*
 * Shows one company's details: member counts, logo, name, contact, type, industry, tags and a
 * photo gallery. onCreate reads the "lovecompanyId" and "isMyCompany" extras; findViews binds
 * views and listeners and calls queryCompany, which sends clientFindCompanyInfo through HttpApi.
 * handleMessaged, on GET_COMPANY_INFO_OK with result "0", keeps the inside info and the picture
 * list and calls bindViews. bindViews maps type and industry codes through ConstString arrays,
 * splits the tag text into tagsList, lays the tags out in wrapped rows with addTagsView, and hands
 * the pictures to ImageAdapter. Tapping a row opens a member, manager, group or activity list for
 * the company id, and tapping a picture opens PreviewPicActy.
 */
package com.meldevo.tab.gathering;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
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
import com.meldevo.info.gather.ClientFindCompanyInfo;
import com.meldevo.item.CompanyInfoItem;
import com.meldevo.item.CompanyPicListItem;
import com.meldevo.item.CompayInsideInfo;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.tab.whathappen.PreviewPicActy;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.utils.Util;
import com.meldevo.view.TitleBar;

import greendroid.util.XYLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 单位详情
 */
public class CompanyDetailActy extends BaseActy implements android.widget.AdapterView.OnItemClickListener {
	private TextView userTV;// 联系人
	
	private TextView companyVocationTV;// 行业
	private TextView companyNameTV;// 单位名称
	private TextView companyTypeTV;// 单位类别
	
	private List<CompanyPicListItem> companyPicListInfo = new ArrayList<CompanyPicListItem>();
	
	private RelativeLayout companyMemberRL;// 单位成员点击RL
	private RelativeLayout companyManageRL;// 单位管理点击RL
	private RelativeLayout companyJoinedGroupRL;// 参与乐活团点击RL
	private RelativeLayout companyJoinedActivesNumRL;// 参与活动页面跳转点击RL
	
	private TextView femaleNumTV;// 女生人数
	private TextView maleNumTV;// 男生人数
	private TextView companyJoinedGroupNumTV;// 参与乐活团体总数
	private TextView companyJoinedActivesNumTV;// 参与活动总数
	private TextView manageNumTV;
	private String lovecompanyId;
	private boolean isMyCompany;
	private CompayInsideInfo companyInsideInfo;
	private TextView companyManageNumTV;// 管理人员总数
	private ImageView companyTubiaoIV;// 单位印记
	
	private Gallery mGallery;// 单位图片Palbum
	
	
	private LinearLayout companyLabelLL;// 单位标签
	/**
	 * Each instance of this screen has its own list. findViews clears it and
	 * bindViews appends to it.
	 */
	private List<String> tagsList = new ArrayList<String>();// 单位标签集合
	/**
	 * Screen width minus 41dp, set in findViews; every new tag row in addTagsView starts with this
	 * full width.
	 */
	private int availableWidtht;// 自动换行的宽度
	private String tuanCadreName;// 团干部姓名

	private ClientFindCompanyInfo clientFindCompanyInfo = new ClientFindCompanyInfo();
	

	/**
	 * Passed to doActionWithMsg in queryCompany and matched in handleMessaged.
	 */
	private final int GET_COMPANY_INFO_OK = 291;

	private ImageAdapter adapter;

	private ArrayList<CompanyPicListItem> imgPathList = new ArrayList<CompanyPicListItem>();

	@Override
	public void handleMessaged(Message msg) {
		super.handleMessaged(msg);
		switch (msg.what) {
		case GET_COMPANY_INFO_OK:
			
			// Only result "0" fills the views; on any other result nothing is shown here, but the
			// progress dialog is still stopped below.
			if ("0".equals(clientFindCompanyInfo.requestResult())) {
				
				CompanyInfoItem companyInfoItem = clientFindCompanyInfo.getCompanyInfoItem();
				companyInsideInfo =	clientFindCompanyInfo.getCompayInsideInfo();
				// Replaces the initial empty list with the reply's list, which bindViews later
				// casts to ArrayList.
				companyPicListInfo = clientFindCompanyInfo.getCompanyPicListItems();
				
				bindViews(companyInfoItem);
			}
			
			break;

		default:
			break;
		}
		
		ProgressDialogUtil.stopProgressBar();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.acty_unit);
		lovecompanyId = getIntent().getStringExtra("lovecompanyId");
		isMyCompany = getIntent().getBooleanExtra("isMyCompany", false);
		findViews();
	}

	private void bindViews(CompanyInfoItem companyInfoItem) {
		// 单位统计信息==================================================================
		
		femaleNumTV.setText(companyInfoItem.getWomanCount());
		maleNumTV.setText(companyInfoItem.getManCount());
		manageNumTV.setText(companyInfoItem.getAdminCount());
		companyJoinedGroupNumTV.setText(companyInfoItem.getJoinActiveCount());
		companyJoinedActivesNumTV.setText(companyInfoItem.getJoinOutlineCount());
		
		// 单位实体基本信息加载==================================================================
		if (companyInsideInfo != null) {
			// 单位印记
			BaseInfo.syncImageLoader.loadImageOnSrc(Util.getUrl(companyInsideInfo.getLogoUrl()), companyTubiaoIV, R.drawable.ic_launcher);
			// 单位名称
			companyNameTV.setText(companyInsideInfo.getCompanyName());
			// 单位联系人
			tuanCadreName = companyInsideInfo.getLinkman();
			if (!TextUtils.isEmpty(tuanCadreName)) {
				userTV.setText("联系人：" + tuanCadreName);
			} else {
				userTV.setText("");
			}
			// 单位类别
			if (!TextUtils.isEmpty(companyInsideInfo.getCompanyType())) {
				// The code is matched against "0" to "9"; for example, type "3" shows
				// ConstString.companyType[3], while "12" or non-digit text matches nothing and
				// leaves the text unchanged.
				for (int i = 0; i < 10; i++) {
					String string = new StringBuilder().append(i).toString();
					if (string.equals(companyInsideInfo.getCompanyType())) {
						companyTypeTV.setText(com.meldevo.ConstString.companyType[i]);
					}
				}
			}

			// 行业
			if (!TextUtils.isEmpty(companyInsideInfo.getIndustry())) {
				// Same code-to-index mapping as the company type, using ConstString.industry.
				for (int i = 0; i < 10; i++) {
					String string = new StringBuilder().append(i).toString();
					if (string.equals(companyInsideInfo.getIndustry())) {
						companyVocationTV.setText(com.meldevo.ConstString.industry[i]);
					}
				}
			}

			// 单位标签
			if (!TextUtils.isEmpty(companyInsideInfo.getCompanyTag())) {
				// Splits on single spaces; two spaces in a row give an empty string, which is also
				// added as a tag.
				String[] strarray = companyInsideInfo.getCompanyTag().split(" ");
				for (int i = 0; i < strarray.length; i++) {
					tagsList.add(strarray[i]);
				}
			}
		}

		// With no tags, the whole tag block is hidden, so addTagsView's placeholder branch is
		// never reached from here.
		if (tagsList.size() > 0) {
			addTagsView(tagsList, companyLabelLL, availableWidtht);
		} else {
			findViewById(R.id.uf_ll_tags).setVisibility(View.GONE);
		}

		// 单位相册=====================================================================

		
		imgPathList = (ArrayList<CompanyPicListItem>) companyPicListInfo;
			// 初始化数据
			adapter = new ImageAdapter(imgPathList);
			// INVISIBLE, unlike GONE, keeps the gallery's space in the layout when there are no
			// pictures.
			if (imgPathList != null && imgPathList.size() > 0) {
				findViewById(R.id.acd_gl_gallary).setVisibility(View.VISIBLE);
			} else {
				findViewById(R.id.acd_gl_gallary).setVisibility(View.INVISIBLE);
			}
			mGallery.setAdapter(adapter);
			// With two or more pictures, the gallery starts on the second one, so the first is
			// visible beside it.
			if (imgPathList.size() > 1) {
				mGallery.setSelection(1);
			}
			mGallery.setOnItemClickListener(this);
	}

	private void findViews() {
		titleBar = (TitleBar) findViewById(R.id.au_titleBar);
		titleBar.setTitleText("单位详情");
		titleBar.back.setVisibility(View.VISIBLE);
		titleBar.back.setOnClickListener(this);
		
		companyTubiaoIV = (ImageView) findViewById(R.id.au_iv_tubiao);
		companyNameTV = (TextView) findViewById(R.id.au_tv_name);
		companyVocationTV = (TextView) findViewById(R.id.au_tv_it);
		companyTypeTV = (TextView) findViewById(R.id.au_tv_company);
		// 单位联系人TV,单位标签TV
		userTV = (TextView) findViewById(R.id.au_tv_user);
		companyLabelLL = (LinearLayout) findViewById(R.id.au_ll_producetags);
		// Example: a 1080 px wide screen at density 3 reserves 41 × 3 = 123 px, leaving 957 px per
		// tag row.
		availableWidtht = Util.getScreenWidth(mContext) - (int) Util.dip2px(mContext, 41);
		// The list is cleared here before the request, so it starts empty for this screen.
		tagsList.clear();
		
		mGallery = (android.widget.Gallery) findViewById(R.id.acd_gl_gallary);
		
		companyMemberRL = (RelativeLayout) findViewById(R.id.au_rl_unit);// 单位成员点击RL
		femaleNumTV = (TextView) findViewById(R.id.auc_tv_nv);// 女性总数
		maleNumTV = (TextView) findViewById(R.id.auc_tv_nan);// 男性总数
		manageNumTV = (TextView) findViewById(R.id.au_tv_manager);// 管理人员总数
		companyManageRL = (RelativeLayout) findViewById(R.id.au_rl_manager);// 管理人员点击RL
		companyJoinedGroupRL = (RelativeLayout) findViewById(R.id.au_rl_group);// 乐活团点击RL
		companyJoinedGroupNumTV = (TextView) findViewById(R.id.auc_tv_group);// 参与乐活团总数
		companyJoinedActivesNumRL = (RelativeLayout) findViewById(R.id.au_rl_activity);// 活动点击RL
		companyJoinedActivesNumTV = (TextView) findViewById(R.id.auc_tv_actovoty);// 参加活动总数
		// 设置响应
		companyMemberRL.setOnClickListener(this);
		companyJoinedGroupRL.setOnClickListener(this);
		companyJoinedActivesNumRL.setOnClickListener(this);
		companyManageRL.setOnClickListener(this);
		// The request is sent only after every view above is bound, so bindViews finds them all
		// when the reply arrives.
		queryCompany();
	}
	
	private void queryCompany() {
		ProgressDialogUtil.startProgressBar(mContext, "正在加载请稍后...");
		clientFindCompanyInfo.setLovecompanyId(lovecompanyId);
		HttpApi.getInstance().doActionWithMsg(clientFindCompanyInfo,mHandler, GET_COMPANY_INFO_OK);
	}

	@Override
	public void onClick(View v) {
		// Runs first for every click, which is how the back button, having no case below, is
		// handled.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.au_rl_unit:
		{
			Intent intent = new Intent(mContext, UnitMemberActy.class);
			intent.putExtra("lovecompanyId", lovecompanyId);
			// searchType 1 lists the members; the manager row opens the same screen with 2.
			intent.putExtra("searchType", 1);
			startActivity(intent);
		}
			break;
		case R.id.au_rl_manager:
		{
			Intent intent = new Intent(mContext, UnitMemberActy.class);
			intent.putExtra("lovecompanyId", lovecompanyId);
			intent.putExtra("searchType", 2);
			startActivity(intent);
		}
			break;
		case R.id.au_rl_group:
		{
			Intent intent = new Intent(mContext, MyLoveActy.class);
			intent.putExtra("lovecompanyId", lovecompanyId);
			startActivity(intent);
		}
			break;
		case R.id.au_rl_activity:
		{
			Intent intent = new Intent(mContext,ScanCompanyActiveActy.class);
			intent.putExtra("lovecompanyId", lovecompanyId);
			startActivity(intent);
		}
			break;

		default:
			break;
		}
	}

	/**
	 * 换行的标签布局
	 */
	private void addTagsView(List<String> lables, LinearLayout mLinearLayout, int availablesWidth) {
		// Lays out one row per call. Tags go into the current horizontal row until one does not
		// fit. At that point a new row with an 18 px top margin is added to companyLabelLL, and
		// the method calls itself with the remaining tags and the full width.
		mLinearLayout.removeAllViews();
		// The placeholder text is added only for an empty list in the top-level container; rows
		// reached by recursion never get it.
		if (lables.size() == 0) {
			if (mLinearLayout == companyLabelLL) {
				TextView textView = new TextView(mContext);
				textView.setText("请点击添加个性标签");
				textView.setTextColor(getResources().getColor(R.color.lightgray));
				textView.setTextSize(15);
				LayoutParams textParams = new LayoutParams(-2, -2);
				textParams.gravity = Gravity.CENTER_HORIZONTAL;
				mLinearLayout.addView(textView, textParams);// 居中显示
			}
			return;
		}
		// At the top level, a first horizontal row is created inside the container; in recursive
		// calls, mLinearLayout is already a row.
		if (mLinearLayout == companyLabelLL) {
			LinearLayout mLinearLayout2 = new LinearLayout(mContext);
			LayoutParams layoutParams2 = new LayoutParams(-1, -2);
			mLinearLayout2.setOrientation(LinearLayout.HORIZONTAL);
			mLinearLayout.addView(mLinearLayout2, layoutParams2);
			mLinearLayout = mLinearLayout2;
		}
		for (int i = 0; i < lables.size(); i++) {
			TextView TagsLin = new TextView(mContext);
			TagsLin.setText(lables.get(i));
			TagsLin.setTextColor(getResources().getColor(R.color.tag_dark_gray));
			TagsLin.setTextSize(16);
			TagsLin.setPadding(30, 2, 30, 2);
			TagsLin.setBackgroundResource(R.drawable.rectangle_gray_usertag);
			LayoutParams lp = new LayoutParams(-2, -2);
			if (i != 0) {
				lp.setMargins(12, 0, 0, 0);
			}
			TagsLin.setLayoutParams(lp);
			int newWidth = Util.getWidgetWidthAndHeight(TagsLin)[0];
			// The comparison is strict, so a tag exactly as wide as the remaining space moves to
			// the next row, unless it is the first tag of its row.
			if (availablesWidth > newWidth || i == 0) {
				mLinearLayout.addView(TagsLin, lp);
				// Example: with 957 px left and a 200 px tag, the tag is placed and 957 − 12 − 200
				// = 745 px remain. The 12 matches the left margin given to every tag after the
				// first.
				availablesWidth = availablesWidth - 12 - newWidth;
			} else {
				LinearLayout mLinearLayout2 = new LinearLayout(mContext);
				LayoutParams layoutParams2 = new LayoutParams(-1, -2);
				layoutParams2.setMargins(0, 18, 0, 0);
				mLinearLayout2.setOrientation(LinearLayout.HORIZONTAL);
				companyLabelLL.addView(mLinearLayout2, layoutParams2);
				// The i == 0 case always places at least one tag per row, so each call shortens
				// the list and the recursion ends.
				addTagsView(lables.subList(i, lables.size()), mLinearLayout2, availableWidtht);
				return;
			}
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		Intent intent = new Intent(mContext,PreviewPicActy.class);
		intent.putExtra("canDelete", false);
		intent.putExtra("index", position);
		// Sends the whole list and the tapped position, so the preview opens on that picture with
		// deletion turned off.
		intent.putExtra("items",imgPathList);
		startActivityForResult(intent, 0);
	}

	/**
	 * Builds square ImageView cells whose side comes from gallery_layout_width_3. Each cell loads
	 * ConstString.downalImageUrl joined with the item's file path through the shared loader, with
	 * album_icon as the placeholder.
	 */
	public class ImageAdapter extends BaseAdapter {
		private int width = (int) getResources().getDimension(R.dimen.gallery_layout_width_3);
		private ArrayList<CompanyPicListItem> fileItems;

		public ImageAdapter(ArrayList<CompanyPicListItem> imgPathList) {
			// Keeps the same list object the activity holds in imgPathList, not a copy.
			this.fileItems = imgPathList;
		}

		@Override
		public int getCount() {
			XYLog.e("companyInfo", "companyInfo getCount size ===== >" + fileItems.size());
			return fileItems.size();
		}

		@Override
		public Object getItem(int position) {
			XYLog.e("companyInfo", "companyInfo getItem position ===== >" + position);
			return fileItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			XYLog.e("companyInfo", "companyInfo getItemId position ===== >" + position);
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			XYLog.e("companyInfo", "companyInfo getView position ===== >" + position);
			ImageView mImageView;
			// A new view is built only when no recycled one is offered; a recycled view is always
			// an ImageView, because this adapter creates only those.
			if (convertView == null) {
				mImageView = new ImageView(mContext);
				mImageView.setLayoutParams(new Gallery.LayoutParams(width, width));
				mImageView.setScaleType(ScaleType.FIT_XY);
			} else {
				mImageView = (ImageView) convertView;
			}
			String url = com.meldevo.ConstString.downalImageUrl + fileItems.get(position).getPicFilePath();
			BaseInfo.syncImageLoader.loadImageRound(url, mImageView,R.drawable.album_icon,5);

			return mImageView;
		}

		@Override
		public int getItemViewType(int position) {
			XYLog.e("companyInfo", "companyInfo getItemViewType position ===== >" + position);
			
			// Returns the base class's single view type, so any recycled view can be reused for
			// any position.
			return super.getItemViewType(position);
		}

		@Override
		public int getViewTypeCount() {
			XYLog.e("companyInfo", "companyInfo getViewTypeCount position ===== >" + super.getViewTypeCount());
			return super.getViewTypeCount();
		}
	}
	
}
