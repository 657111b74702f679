/*
 * Shows one group post (author, title, time, text, attached pictures and paged comments) and lets
 * the user post a comment or, for the post's owner, delete the post. onCreate reads the post
 * reference from the intent, wires the views in findViews, then requests page 1. Each network call
 * posts its outcome to mHandler with one of the what codes below, and handleMessaged dispatches on
 * that code. Each request object holds both the parameters sent and the parsed response, so the
 * handler reads results from the same instance the request used. commentCount is reset by every
 * load and raised locally after a successful post.
 */
package com.meldevo.tab.gathering;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldevo.R;
import com.meldevo.adapter.ItemAdapter;
import com.meldevo.api.HttpApi;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.gather.DeleteGroupDynamicByIdInfo;
import com.meldevo.info.gather.FindGroupDynamicInfo;
import com.meldevo.info.gather.InsertGroupDynamicCommentInfo;
import com.meldevo.item.DynamicCommentItem;
import com.meldevo.item.GroupDynamicFilesItem;
import com.meldevo.item.GroupDynamicItem;
import com.meldevo.item.QueryGroupDynamicItem;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.tab.whathappen.PreviewPicActy;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.utils.SyncImageLoader.OnloadImage;
import com.meldevo.utils.Util;
import com.meldevo.view.MyDialog;
import com.meldevo.view.PullToRefreshListViewInScrollView;
import com.meldevo.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class GroupNewsDetailActy extends BaseActy{
	/** 头像 */
	private ImageView headIV;
	/** 昵称 */
	private TextView nameTV;
	/** 标题 */
	private TextView titleTV;
	/** 时间 */
	private TextView timeTV;
	/** 内容 */
	private TextView contentTV;
	/** 评论数 */
	private TextView commentTV;
	/** 评论 */
	private PullToRefreshListViewInScrollView prListView;
	/** 评论内容 */
	private EditText commentET;
	/** 发送按钮*/
	private Button sendBN;
	
	/**9张配图 */
	private LinearLayout imgsLL;
	/**
	 * Picture rows: bindImages shows imgsLL for one picture, imgsLL2 for two, imgsLL3 for three,
	 * adds imgsLL4 for four to six pictures and imgsLL5 beyond that.
	 */
	private LinearLayout imgsLL2;
	private LinearLayout imgsLL3;
	private LinearLayout imgsLL4;
	private LinearLayout imgsLL5;
	/**
	 * Slot 0 holds a single picture, slots 1–2 the two-picture row and slots 3–11 the grid of up
	 * to nine; each view's tag is its slot index, which onClick maps back to a list position.
	 */
	private ImageView[] imageViews = new ImageView[12];
	
	/**
	 * Set in bindImages to 150dp in pixels; the single-picture placeholder uses half of it on each
	 * side.
	 */
	private int imgViewHeight;
	
	/**适配器 评论 */
	private ItemAdapter itemAdapter;
	
	/** 总共评论数 **/
	protected int commentCount = 0;
	/** 页码 **/
	protected int pageNum = 1;
	/** 每页条目数 **/
	protected int rowsPerPage = 50;
	/**
	 * Supplied through the intent extra "queryGroupDynamicItem"; its id is sent as the post id in
	 * every request, and its member id decides whether delete is offered.
	 */
	private QueryGroupDynamicItem queryGroupDynamicItem;
	
	/**
	 * Sent unchanged with every comment query.
	 */
	private String type="1";
	/**
	 * Null until the first successful load; the delete confirmation checks it before sending.
	 */
	private GroupDynamicItem groupDynamicItem;
	private ArrayList<GroupDynamicFilesItem> groupDynamicFilesItems;
	
	/**
	 * Reused for both the first load and later pages; the what code passed with each request
	 * decides how the handler merges the result.
	 */
	private FindGroupDynamicInfo findGroupDynamicInfo = new FindGroupDynamicInfo();
	private InsertGroupDynamicCommentInfo insertGroupDynamicCommentInfo = new InsertGroupDynamicCommentInfo();
	private DeleteGroupDynamicByIdInfo deleteGroupDynamicByIdInfo = new DeleteGroupDynamicByIdInfo();
	
	/**
	 * Message codes passed to doActionWithMsg and matched in handleMessaged.
	 */
	private final int GET_MORE_OK = 290;
	private final int GET_COMMENT_OK = 291;
	private final int UPLOAD_OK = 292;
	private final int DELETE_DYNAMIC_OK = 293;
	
	/** 软键盘管理器 */
	private InputMethodManager inputMethodManager;
	// 消息处理
	public void handleMessaged(Message msg) {
		super.handleMessaged(msg);
		switch (msg.what) {
			/** 获取更多评论*/
			case GET_MORE_OK:
				// A result of "0" counts as success; anything else shows a toast and stops further
				// paging.
				if("0".equals(findGroupDynamicInfo.requestResult())){
					List<DynamicCommentItem> items= findGroupDynamicInfo.getDynamicCommentItemLists();	
					// The count starts from this response's list size. bindViews below then
					// replaces it, and its text, with the server total getPlcount() when that is
					// non-empty.
					commentCount = items.size();
					commentTV.setText(commentCount+"");
					groupDynamicFilesItems = findGroupDynamicInfo.getGroupDynamicFiles();
					groupDynamicItem = findGroupDynamicInfo.getGroupDynamicItem();
					if(items.size()>0){
						// Appends to the existing comments, unlike GET_COMMENT_OK, which clears
						// first.
						itemAdapter.addItems(items);
						itemAdapter.setListViewHeightBasedOnChildren(prListView);
						// A page shorter than rowsPerPage is taken as the last one: 30 items with
						// 50 per page turns paging off. A full page of 50 leaves it on, so the
						// next request may return empty and land in the else branch.
						if(items.size()<rowsPerPage){
							prListView.onMoreComplete(false);
						}else{
							prListView.onMoreComplete(true);
						}
						prListView.onRefreshComplete();
						itemAdapter.notifyDataSetChanged();
						prListView.setVisibility(View.VISIBLE);
					}else{							
						prListView.onMoreComplete(false);
					}
					// The header and pictures are rebound from every page's response, not just the
					// first.
					bindImages(groupDynamicFilesItems);
					bindViews(groupDynamicItem);
					}else{
						CustomToast.showToast(mContext,"加载失败");
						prListView.onMoreComplete(false);
					}
				// Runs on success and failure alike so the pull state never stays active.
				prListView.onRefreshComplete();
				break;
			/** 获取评论*/
			case GET_COMMENT_OK:
				if("0".equals(findGroupDynamicInfo.requestResult())){
					List<DynamicCommentItem> items= findGroupDynamicInfo.getDynamicCommentItemLists();	
					commentCount = items.size();
					commentTV.setText(commentCount+"");
					groupDynamicFilesItems = findGroupDynamicInfo.getGroupDynamicFiles();
					groupDynamicItem = findGroupDynamicInfo.getGroupDynamicItem();
					if(items.size()>0){
						// Clearing first makes a reload replace the list instead of duplicating
						// it.
						itemAdapter.clear();
						itemAdapter.addItems(items);
						itemAdapter.setListViewHeightBasedOnChildren(prListView);
						if(items.size()<rowsPerPage){
							prListView.onMoreComplete(false);
						}else{
							prListView.onMoreComplete(true);
						}
						prListView.onRefreshComplete();
						itemAdapter.notifyDataSetChanged();
						prListView.setVisibility(View.VISIBLE);
					}else{							
						prListView.onMoreComplete(false);
					}
					bindImages(groupDynamicFilesItems);
					bindViews(groupDynamicItem);

					}else{
						CustomToast.showToast(mContext,"加载失败");
						prListView.onMoreComplete(false);
					}
				prListView.onRefreshComplete();
				break;
			/** 发表评论*/
			case UPLOAD_OK:
				if("0".equals(insertGroupDynamicCommentInfo.requestResult())){
					// The count is raised locally rather than reloaded, and the new comment
					// returned by the server is inserted at the top of the list.
					commentCount++;
					commentET.setText("");
					commentTV.setText(""+commentCount+"");
					itemAdapter.addItem(0, insertGroupDynamicCommentInfo.getCommentItem());
					itemAdapter.setListViewHeightBasedOnChildren(prListView);
					itemAdapter.notifyDataSetChanged();						
				}else{
					CustomToast.showToast(mContext,insertGroupDynamicCommentInfo.getMessage());
				}
				break;
			/** 删除动态 */
			case DELETE_DYNAMIC_OK:
				if ("0".equals(deleteGroupDynamicByIdInfo.requestResult())) {
					CustomToast.showToast(mContext,"删除成功~");
					// Closes this screen once the post is gone.
					finish();
				}else{
					CustomToast.showToast(mContext,"操作失败，请稍后再试~");
				}
				break;
		}
		// The progress dialog is stopped for every message, including codes this switch does not
		// handle.
		ProgressDialogUtil.stopProgressBar();
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_group_news_detail);
		// Must be present: findViews and every request dereference it.
		queryGroupDynamicItem = (QueryGroupDynamicItem) getIntent().getSerializableExtra("queryGroupDynamicItem");
		findViews();
		pageNum = 1;
		getCommentMember(pageNum,type);
	}
	
	/**绑定数据*/
	private void bindViews(GroupDynamicItem groupDynamicItem2) {
		// Loads the author's head image rounded, with R.drawable.head as the default.
		BaseInfo.syncImageLoader.loadImageRound(Util.getUrl(groupDynamicItem2.getHeadFilePath()), headIV,R.drawable.head);
		if(!TextUtils.isEmpty(groupDynamicItem2.getPetName())){
			nameTV.setText(groupDynamicItem2.getPetName());
		}else{
			nameTV.setText("");
		}
		if(!TextUtils.isEmpty(groupDynamicItem2.getDynamicName())){
			titleTV.setText(groupDynamicItem2.getDynamicName());
		}else{
			titleTV.setText("");
		}
		if(!TextUtils.isEmpty(groupDynamicItem2.getDynamicContent())){
			contentTV.setText(groupDynamicItem2.getDynamicContent());
		}else{
			contentTV.setText("");
		}
		// The server total replaces the count taken from the list size; it is trimmed and parsed,
		// so a non-numeric value throws NumberFormatException.
		if(!TextUtils.isEmpty(groupDynamicItem2.getPlcount())){
			commentTV.setText(groupDynamicItem2.getPlcount());
			commentCount = Integer.parseInt(groupDynamicItem2.getPlcount().trim());
		}else{
			commentTV.setText("0");
		}
		// An empty time leaves the previous text in place.
		if(!TextUtils.isEmpty(groupDynamicItem2.getCreateTime())){
			timeTV.setText(groupDynamicItem2.getCreateTime());
		}
	}

	/** 查找控件 */
	private void findViews() {
		titleBar = (TitleBar) findViewById(R.id.agsd_tb_title);
		titleBar.setTitleText("联谊会活动详情");
		titleBar.back.setOnClickListener(this);
		// Only when the logged-in user's id equals the post's member id does the title bar show a
		// delete button.
		if(BaseInfo.mPersonalInfo.getId().equals(queryGroupDynamicItem.getMemberId())){
		titleBar.rightBtn.setText("删除");			
		titleBar.rightBtn.setVisibility(View.VISIBLE);
		titleBar.rightBtn.setTextColor(getResources().getColor(R.color.activity_title_in));
		titleBar.rightBtn.setOnClickListener(this);
		}
		
		headIV = (ImageView) findViewById(R.id.agsd_iv_head);
		nameTV = (TextView) findViewById(R.id.agsd_tv_name);
		titleTV = (TextView) findViewById(R.id.agsd_tv_title);
		timeTV = (TextView) findViewById(R.id.agsd_tv_time);
		contentTV = (TextView) findViewById(R.id.agsd_tv_content);
		commentTV = (TextView) findViewById(R.id.agsd_tv_commentnum);
		prListView = (PullToRefreshListViewInScrollView) findViewById(R.id.agsd_lv_listView);
		commentET = (EditText) findViewById(R.id.agsd_et_content);
		sendBN = (Button) findViewById(R.id.agsd_btn_send);
		
		imgsLL = (LinearLayout) findViewById(R.id.agnd_ll_imgs);
		imgsLL2 = (LinearLayout) findViewById(R.id.agnd_ll_imgs2);
		imgsLL3 = (LinearLayout) findViewById(R.id.agnd_ll_imgs3);
		imgsLL4 = (LinearLayout) findViewById(R.id.agnd_ll_imgs4);
		imgsLL5 = (LinearLayout) findViewById(R.id.agnd_ll_imgs5);
		imageViews[0]  = (ImageView) findViewById(R.id.agnd_iv_img1);
		imageViews[1]  = (ImageView) findViewById(R.id.agnd_iv_img2);
		imageViews[2]  = (ImageView) findViewById(R.id.agnd_iv_img3);
		imageViews[3]  = (ImageView) findViewById(R.id.agnd_iv_img4);
		imageViews[4]  = (ImageView) findViewById(R.id.agnd_iv_img5);
		imageViews[5]  = (ImageView) findViewById(R.id.agnd_iv_img6);
		imageViews[6]  = (ImageView) findViewById(R.id.agnd_iv_img7);
		imageViews[7]  = (ImageView) findViewById(R.id.agnd_iv_img8);
		imageViews[8]  = (ImageView) findViewById(R.id.agnd_iv_img9);
		imageViews[9]  = (ImageView) findViewById(R.id.agnd_iv_img10);
		imageViews[10] = (ImageView) findViewById(R.id.agnd_iv_img11);
		imageViews[11] = (ImageView) findViewById(R.id.agnd_iv_img12);
		
		sendBN.setOnClickListener(this);
		itemAdapter = new ItemAdapter(mContext);
		prListView.setAdapter(itemAdapter);
		
		prListView.setShowFootView(true);
		// Each "more" request raises pageNum first; the number is not rolled back if the request
		// fails.
		prListView.setOnMoreListener(new PullToRefreshListViewInScrollView.OnMoreListener() {
			@Override
			public void onMore() {
				pageNum++;
				getMoreComment(pageNum, type);
			}
		});
		
		commentET.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// The send button appears only while the trimmed text is non-empty.
				if(!TextUtils.isEmpty(commentET.getText().toString().trim())){
					sendBN.setVisibility(View.VISIBLE);
				}else{
					sendBN.setVisibility(View.GONE);
				}
			}
		});
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);		
	}
	/**
	 * 初次获取评论
	 */
	private void getCommentMember(int pageNum,String type){
		// Differs from getMoreComment only in the what code, which makes the handler clear the
		// list instead of appending.
		ProgressDialogUtil.startProgressBar(mContext,"正在加载，请稍后...");
		findGroupDynamicInfo.setDynamicId(queryGroupDynamicItem.getId());
		findGroupDynamicInfo.setPrams(pageNum, rowsPerPage, type);
		HttpApi.getInstance().doActionWithMsg(findGroupDynamicInfo, mHandler, GET_COMMENT_OK);
	}
	//获取更多评论
	private void getMoreComment(int pageNum,String type){
		ProgressDialogUtil.startProgressBar(mContext,"正在加载，请稍后...");
		findGroupDynamicInfo.setDynamicId(queryGroupDynamicItem.getId());
		findGroupDynamicInfo.setPrams(pageNum, rowsPerPage, type);
		HttpApi.getInstance().doActionWithMsg(findGroupDynamicInfo, mHandler, GET_MORE_OK);
	}
	/**
	 * 发表评论
	 */
	private void uploadComment() {
		// Sends the text untrimmed; onClick has already rejected empty or over-long input.
		insertGroupDynamicCommentInfo.setCommentContent(commentET.getText().toString());
		insertGroupDynamicCommentInfo.setDynamicId(queryGroupDynamicItem.getId());
		HttpApi.getInstance().doActionWithMsg(insertGroupDynamicCommentInfo, mHandler, UPLOAD_OK);
	}
	
	/**绑定图片*/
	private void bindImages(final List<GroupDynamicFilesItem> groupDynamicFilesItems) {
		// A null list would throw here; an empty one falls to the final else in the binding below.
		int count = groupDynamicFilesItems.size();
		imgViewHeight = (int) greendroid.util.Util.dip2px(mContext, 150f);
		
		// Chooses which picture rows are visible from the picture count; a count of zero reaches
		// the last branch and is then hidden again below.
		if(count == 1){
			imgsLL.setVisibility(View.VISIBLE);
			imgsLL2.setVisibility(View.GONE);
			imgsLL3.setVisibility(View.GONE);
			imgsLL4.setVisibility(View.GONE);
			imgsLL5.setVisibility(View.GONE);
		}else if (count == 2) {
			imgsLL.setVisibility(View.GONE);
			imgsLL2.setVisibility(View.VISIBLE);
			imgsLL3.setVisibility(View.GONE);
			imgsLL4.setVisibility(View.GONE);
			imgsLL5.setVisibility(View.GONE);
		}else if(count == 3){
			imgsLL.setVisibility(View.GONE);
			imgsLL2.setVisibility(View.GONE);
			imgsLL3.setVisibility(View.VISIBLE);
			imgsLL4.setVisibility(View.GONE);
			imgsLL5.setVisibility(View.GONE);
		}else if(count > 3 && count <= 6){
			imgsLL.setVisibility(View.GONE);
			imgsLL2.setVisibility(View.GONE);
			imgsLL3.setVisibility(View.VISIBLE);
			imgsLL4.setVisibility(View.VISIBLE);
			imgsLL5.setVisibility(View.GONE);
		} else{
			imgsLL.setVisibility(View.GONE);
			imgsLL2.setVisibility(View.GONE);
			imgsLL3.setVisibility(View.VISIBLE);
			imgsLL4.setVisibility(View.VISIBLE);
			imgsLL5.setVisibility(View.VISIBLE);
		}
		
		// 绑定图片
		if(count == 1 ){
			imageViews[0].setVisibility(View.VISIBLE);
			imageViews[0].setOnClickListener(this);
			imageViews[0].setTag(0);
			ViewGroup.LayoutParams lp = imageViews[0].getLayoutParams();
			lp.height = imgViewHeight / 2;
			lp.width = imgViewHeight / 2;
			imageViews[0].setLayoutParams(lp);
			imageViews[0].setScaleType(ScaleType.FIT_XY);
			imageViews[0].setImageResource(R.drawable.public_img_default);
			final String url = groupDynamicFilesItems.get(0).getSmallFilePath();
			BaseInfo.syncImageLoader.loadOriginalImage(Util.getUrl(url),new OnloadImage() {

				@Override
				public void loadFinish(Bitmap bitmap) {

					ViewGroup.LayoutParams lp = imageViews[0].getLayoutParams();
					lp.height = bitmap.getHeight()*2;
					lp.width = bitmap.getWidth()*2;
					imageViews[0].setLayoutParams(lp);
					imageViews[0].setScaleType(ScaleType.FIT_XY);
					imageViews[0].setImageBitmap(bitmap);
				}

				@Override
				public void loadFail(boolean hasNet) {
					imageViews[0].setScaleType(ScaleType.FIT_XY);
					imageViews[0].setImageResource(R.drawable.public_img_fail);
				}
			});
		} else if (count == 2) {
			// Two pictures use slots 1 and 2, which show list items 0 and 1 (i - 1).
			for (int i = 1; i < 3; i++) {
				imageViews[i].setVisibility(View.VISIBLE);
				imageViews[i].setOnClickListener(this);
				imageViews[i].setTag(i);
				String url = groupDynamicFilesItems.get(i - 1).getSmallFilePath();
				bindImageView(url, imageViews[i]);
			}
		} else if (count >= 3) {
			// Slot i shows item i - 3 while i < count + 3: with five pictures, slots 3–7 show
			// items 0–4 and slots 8–11 are hidden. More than nine pictures show only the first
			// nine, since the loop ends at slot 11.
			for (int i = 3; i < 12; i++) {
				if(i<count+3){
					imageViews[i].setVisibility(View.VISIBLE);
					imageViews[i].setOnClickListener(this);
					imageViews[i].setTag(i);
					String url = groupDynamicFilesItems.get(i - 3).getSmallFilePath();
					bindImageView(url, imageViews[i]);
				}else{
					imageViews[i].setVisibility(View.GONE);
				}
			}
		}else{
			// No pictures: every row is hidden.
			imgsLL.setVisibility(View.GONE);
			imgsLL2.setVisibility(View.GONE);
			imgsLL3.setVisibility(View.GONE);
			imgsLL4.setVisibility(View.GONE);
			imgsLL5.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.agnd_iv_img1:
			case R.id.agnd_iv_img2:
			case R.id.agnd_iv_img3:
			case R.id.agnd_iv_img4:
			case R.id.agnd_iv_img5:
			case R.id.agnd_iv_img6:
			case R.id.agnd_iv_img7:
			case R.id.agnd_iv_img8:
			case R.id.agnd_iv_img9:
			case R.id.agnd_iv_img10:
			case R.id.agnd_iv_img11:
			case R.id.agnd_iv_img12:
				Intent intent = new Intent(mContext,PreviewPicActy.class);
				// Turns the slot tag back into a list position: tags above 2 subtract 3, tags 1–2
				// subtract 1, and tag 0 stays 0. Slot 5, for example, opens item 2 of the list
				// passed as "items".
				int tag = Integer.valueOf(v.getTag().toString());
				if(tag>2){
					intent.putExtra("index", (Integer.valueOf(v.getTag().toString()))-3);					
				}else if(tag>0){
					intent.putExtra("index", (Integer.valueOf(v.getTag().toString()))-1);	
				}else{					
					intent.putExtra("index", Integer.valueOf(v.getTag().toString()));				
				}
				intent.putExtra("items", groupDynamicFilesItems);
				startActivity(intent);
				break;
	
			case R.id.agsd_btn_send:
				String message = new String(commentET.getText().toString());
				// Without a network connection the click returns silently, with no toast.
				if(Util.hasNet(mContext)){					
					if(TextUtils.isEmpty(message)){
						CustomToast.showToast(mContext,"评论内容不能为空哦");
						return;
					}else if(message.length() > 150){
						CustomToast.showToast(mContext,"评论内容不能超过150字哦");
						return;
					}
					ProgressDialogUtil.startProgressBar(mContext,"正在发表...");
					uploadComment();
				}else{
					return;
				}
				break;
			case R.id.agsd_et_content:
				inputMethodManager.showSoftInput(commentET, 0);
				break;
			case R.id.tb_btn_right:
				// Asks for confirmation first; the delete request is sent only from the OK
				// handler.
				final MyDialog customDialog= Util.getDialog(mContext, "提示", "确定要删除嘛~", "确定", "取消");
				customDialog.setOnClickListener(R.id.ok, new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						customDialog.dismiss();
						// Guards a tap made before the first successful load, when the post
						// details are still unknown.
						if(groupDynamicItem == null){
							CustomToast.showToast(mContext,"操作失败，请稍后再试~");
							return;
						}
						ProgressDialogUtil.startProgressBar(mContext,"正在删除，请稍后~");
						// The delete request carries both the loaded post's id and the id passed
						// in through the intent.
						deleteGroupDynamicByIdInfo.setParm(groupDynamicItem.getId(), queryGroupDynamicItem.getId());
						HttpApi.getInstance().doActionWithMsg(deleteGroupDynamicByIdInfo, mHandler, DELETE_DYNAMIC_OK);
					}
				});
				customDialog.setOnClickListener(R.id.cancel, new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						customDialog.dismiss();
					}
				});
				customDialog.show();
				break;
		}
		// Clicks that did not return early reach super.onClick; the title-bar back button,
		// registered in findViews, has no case here and is handled only there.
		super.onClick(v);
	}
	
	/**
	 * @param url
	 * @param imageView 加载单张图片
	 */
	private void bindImageView(String url,ImageView imageView){
		// Defaults to CENTER_CROP for grid pictures.
		bindImageView(url, imageView, ScaleType.CENTER_CROP);
	}
	
	/**
	 * @param url
	 * @param imageView 加载单张图片
	 */
	private void bindImageView(String url,final ImageView imageView,final ScaleType scaleType){
		// The target view is passed to loadZoomImage as well. A failed load always uses FIT_XY
		// with the failure drawable, whatever scale type was requested.
		BaseInfo.syncImageLoader.loadZoomImage(Util.getUrl(url),new OnloadImage() {

			@Override
			public void loadFinish(Bitmap bitmap) {
				imageView.setScaleType(scaleType);
				imageView.setImageBitmap(bitmap);
			}

			@Override
			public void loadFail(boolean hasNet) {
				imageView.setScaleType(ScaleType.FIT_XY);
				imageView.setImageResource(R.drawable.public_img_fail);
			}
		},imageView);
	}
}
