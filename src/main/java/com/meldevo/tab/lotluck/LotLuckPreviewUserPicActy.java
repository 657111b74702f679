/*
 * Shows a swipeable full-size preview of the image names passed in the "items" extra, starting at
 * the "index" extra, with an "n/total" title. onCreate reads the intent first, because initView
 * depends on the list, the index and the delete flag. initVar then records the window size, which
 * the page-load callbacks read later. The field index is shared by the page-change listener and
 * the previous and next buttons, so swipes and button presses step from the same position. Each
 * page is built fresh by ImageAdapter and loads its image twice: once as a cropped preview and
 * once fitted to the window. The back key first closes the drag image layer if it is showing.
 */
package com.meldevo.tab.lotluck;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.meldevo.ConstString;
import com.meldevo.R;
import com.meldevo.info.BaseInfo;
import com.meldevo.item.UserPicItem;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.utils.SyncImageLoader;
import com.meldevo.utils.Util;
import com.meldevo.utils.ZYLog;
import com.meldevo.view.DragImageView;
import com.meldevo.view.TitleBar;

import greendroid.widget.PagedAdapter;
import greendroid.widget.PagedView;

import java.util.List;

public class LotLuckPreviewUserPicActy extends BaseActy implements View.OnClickListener{

	/**
	 * Each holder keeps the ImageView and ProgressBar of its own page, so late loads update the
	 * page that started them.
	 */
	public static class ViewHolder {
		ImageView imageView;
		ProgressBar progressBar;
	}

	private static final String TAG = "PreviewPicActivity";

	private PagedView pagedView;
	private ImageAdapter mImageAdapter = null;
	/**
	 * Zero-based position of the visible page, from the "index" extra, with 0 when the extra is
	 * missing.
	 */
	private int index = 0;
	private TitleBar titleBar;
	private Button upBtn;
	private Button downBtn;
	private Button delete;
	
	/**
	 * From the "canDelete" extra. When false, the delete button is hidden.
	 */
	private boolean canDelete = false;

	private RelativeLayout bottom;

	private Animation inAni;
	private Animation outAni;

	private DragImageView dragImageView;
	/**
	 * Holds the bitmap from whichever page's full load finished last, which is not necessarily the
	 * visible page.
	 */
	private Bitmap curBitmap;

	private RelativeLayout mLayoutDragImgView, mLayout;

	/**
	 * Width and height are in pixels, filled by initVar and applied to each page's image once its
	 * full load finishes.
	 */
	private int window_height, window_width, state_height;

	/**
	 * Null when the intent has no "items" extra. initView then shows "暂无相片" and binds none of the
	 * paging views.
	 */
	private List<String> picItemList = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_preview_my_picture);
		// 取得意图
		intoIntent();
		// 初始化布局文件控件
		initView();
		// 初始化变量
		initVar();
	}
	
	private void intoIntent () {
		Intent intent = getIntent();
		canDelete = intent.getBooleanExtra("canDelete",false);
		index = intent.getIntExtra("index",0);
		// Left null when the extra is absent. Every later use checks for null or runs only inside
		// initView's non-null branch.
		picItemList = intent.getStringArrayListExtra("items");
	}

	/**
	 * 初始化变量
	 */
	private void initVar() {
		// 获取屏幕尺寸
		WindowManager manager = this.getWindowManager();
		// Window size in pixels, later used as each loaded image's layout size.
		window_width = manager.getDefaultDisplay().getWidth();
		window_height = manager.getDefaultDisplay().getHeight();

		// 图片进入退出动画
		inAni = AnimationUtils.loadAnimation(mContext, R.anim.fade_middle_in);
		outAni = AnimationUtils.loadAnimation(mContext, R.anim.fade_middle_out);
		// Both fades are forced to 600 ms, whatever duration the animation resources declare.
		inAni.setDuration(600);
		outAni.setDuration(600);
	}

	@SuppressLint("NewApi")
	private void initView() {

		titleBar = (TitleBar) findViewById(R.id.apmp_titleBar);

		// 设置返回键
		titleBar.back.setBackgroundResource(R.drawable.arrow_left);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		lp.setMargins((int)Util.dip2px(mContext, 20), 0, 0, 0);
		titleBar.back.setLayoutParams(lp);
		titleBar.title.setTextColor(getResources().getColor(R.color.tag_black));
		titleBar.relativeLayout.setBackgroundColor(getResources().getColor(R.color.white));
		
		if (picItemList != null) { // 当显示的图片集不为空的时候
			// The title is one-based: index 2 of a 5-item list shows "3/5".
			titleBar.setTitleText((index + 1) + "/" + picItemList.size()); // 设置标题栏

			// 绑定相应的控件对象
			mLayout = (RelativeLayout) findViewById(R.id.apmp_rl_root); // 画廊的父布局
			mLayoutDragImgView = (RelativeLayout) findViewById(R.id.apmp_rl_dragImageView); // 图片背景
			dragImageView = (DragImageView) findViewById(R.id.apmp_div_dragImgView); // 大图图片控件

			delete = (Button) findViewById(R.id.apmp_btn_delete);
			upBtn = (Button) findViewById(R.id.apmp_btn_up); // 前一张图片
			downBtn = (Button) findViewById(R.id.apmp_btn_down); // 后一张图片
			
			// Only the next button is hidden. The previous button stays visible and works.
			downBtn.setVisibility(View.GONE);

			if (!canDelete) { 
				delete.setVisibility(View.GONE); 
			}
			bottom = (RelativeLayout) findViewById(R.id.apmp_ll_bottomlay); // 右下角底部删除区域
			// The bottom area starts hidden, although its click listener is still registered
			// below.
			bottom.setVisibility(View.GONE);

			pagedView = (PagedView) findViewById(R.id.apmp_gallery); // 画廊
			mImageAdapter = new ImageAdapter(mContext);
			pagedView.setAdapter(mImageAdapter);
			// 设置初始位置
			pagedView.smoothScrollToPage(index);
			// 滑动选择器监听器
			pagedView
					.setOnPageChangeListener(new PagedView.OnPagedViewChangeListener() {
						@Override
						public void onStopTracking(PagedView pagedView) {

						}

						@Override
						public void onStartTracking(PagedView pagedView) {

						}

						@Override
						public void onPageChanged(PagedView pagedView,
								int previousPage, int newPage) {
							// Keeps index equal to the visible page after a swipe, so the buttons
							// and the title count from it.
							index = newPage;
							ZYLog.i(TAG,
									"PreviewPicActivity中：onPageChanged方法----->"
											+ index);
							titleBar.setTitleText((index + 1) + "/"
									+ picItemList.size());
						}
					});

			titleBar.back.setOnClickListener(this);

			bottom.setOnClickListener(this);
			upBtn.setOnClickListener(this);
			downBtn.setOnClickListener(this);
			
		} else { //当显示的图片集为空时
			titleBar.setTitleText("暂无相片");
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tb_ibtn_back: // 后退键
			finish();
			break;

		case R.id.apmp_btn_up: // 前一张图片
			// At the first page a toast is shown instead. Otherwise index is decremented before
			// scrolling, so it already matches the target page when onPageChanged fires.
			if (index <= 0) {
				Toast.makeText(mContext, "已经是第一张图片了", 1000)
						.show();
			} else {
				pagedView.smoothScrollToPage(--index);
			}
			break;

		case R.id.apmp_btn_down: // 后一张图片
			// With 5 items the last valid index is 4, so a press at 4 only shows the toast.
			if (index >= mImageAdapter.getCount() - 1) {
				Toast.makeText(mContext, "已经是最后一张图片了", 1000)
						.show();
			} else {
				pagedView.smoothScrollToPage(++index);
			}
			break;

		default:
			break;
		}
	}

	//=========================================自定义PagedAdapter
	private class ImageAdapter extends PagedAdapter {
		private Context ctx;
		private UserPicItem fileItem;
		private String imgSmallUrl, imgBigUrl;

		public ImageAdapter(Context c) {
			ctx = c;
		}

		public int getCount() {
			return ((picItemList != null) ? picItemList.size() : 0);
		}

		public Object getItem(int position) {
			return picItemList.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * convertView is ignored, and a new layout and ViewHolder are made on every call. Each
		 * page therefore has its own views, and its callbacks update only that page.
		 */
		public View getView(int position, View convertView, ViewGroup arg2) {
			ZYLog.i(TAG, "PreviewPicActy.ImageAdapter中：getView方法-------------->"
					+ position);
			final ViewHolder mViewHolder = new ViewHolder();
			View view = ((Activity) ctx).getLayoutInflater().inflate(
					R.layout.item_preview_picture, null);
			mViewHolder.imageView = (ImageView) view
					.findViewById(R.id.ipp_iv_image);
			mViewHolder.progressBar = (ProgressBar) view
					.findViewById(R.id.ipp_pb_circle);

			// Guards against a position beyond the list, in which case the page stays empty.
			if (picItemList != null && picItemList.size() > position) {
				// 获得大图和小图的URL地址
				imgSmallUrl = ConstString.downalImageUrl 
						+ picItemList.get(position);
				imgBigUrl = ConstString.downalImageUrl
						+ picItemList.get(position);

				mViewHolder.progressBar.setVisibility(View.VISIBLE);
				// The first load fills the page as a center-cropped preview and leaves the
				// progress bar showing.
				BaseInfo.syncImageLoader.loadOriginalImage(imgSmallUrl, new SyncImageLoader.OnloadImage(){

					@Override
					public void loadFinish(Bitmap bit) {
						mViewHolder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
						mViewHolder.imageView.setImageBitmap(bit);
					}

					@Override
					public void loadFail(boolean isNetConnect) {
						
					}
					
				});
				BaseInfo.syncImageLoader.loadOriginalImage(imgBigUrl, new SyncImageLoader.OnloadImage() {
					
					@Override
					public void loadFinish(Bitmap b) {
						// The full load hides the progress bar, fits the image inside a view sized
						// to the whole window, and makes it clickable under the id
						// pagedview_img_id.
						mViewHolder.progressBar.setVisibility(View.GONE);
						mViewHolder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
						ViewGroup.LayoutParams lp = mViewHolder.imageView.getLayoutParams();
						lp.height = window_height;
						lp.width = window_width;
						mViewHolder.imageView.setLayoutParams(lp);
						curBitmap = b;
						ZYLog.i(TAG, "Width():" + curBitmap.getWidth() + "----- Height():" + curBitmap.getHeight());	
						mViewHolder.imageView.setImageBitmap(curBitmap);
						mViewHolder.imageView.setId(R.id.pagedview_img_id);
						mViewHolder.imageView.setOnClickListener(LotLuckPreviewUserPicActy.this);
					}
					
					@Override
					public void loadFail(boolean isNetConnect) {
						// On failure only the progress bar is hidden, and any preview from the
						// first load stays.
						mViewHolder.progressBar.setVisibility(View.GONE);
						
					}
				});
			}
			return view;
		}

	}

	/**
	 * 得到缩放后的Bitmap对象
	 * 
	 * @param bitmap 缩放原来的Bitmap对象
	 * @param screenWidth 屏幕宽(px)
	 * @param screenHight 屏幕高(px)
	 * @return 得到的Bitmap对象
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int screenWidth,
			int screenHight) {
		// A null input returns null before any size is read.
		if (bitmap == null)
			return null;
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		Log.e("jj", "图片宽度" + w + ",screenWidth=" + screenWidth);
		Matrix matrix = new Matrix();
		float scaleWidht = ((float) screenWidth / w);
		float scaleHeight = ((float) screenHight / h);
		// Both axes are scaled by the width factor, which keeps the aspect ratio. For a 540x800
		// bitmap and screenWidth 1080, the factor is 2.0 and the result is 1080x1600.
		matrix.postScale(scaleWidht, scaleWidht);
		Bitmap newbmp = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
		return newbmp;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean b = false;
		// While the drag image layer is showing, back hides it, shows the root layout, plays the
		// fade-out and returns true, so the activity stays open. The layer is null when no list
		// was passed, so back then closes normally.
		if (mLayoutDragImgView != null && mLayoutDragImgView.isShown()) {
			ZYLog.i(TAG, "PreviewPicActivity中：onKeyDown方法--------------");
			// 点击返回键时切换到选项页面
			mLayout.setVisibility(View.VISIBLE);
			mLayoutDragImgView.setVisibility(View.GONE);
			dragImageView.startAnimation(outAni);
			b = true;
		} else {
			b = super.onKeyDown(keyCode, event);
		}
		return b;
	}

}
