/*
 * Shows the picture items passed in the Intent as swipeable pages, with each page loading a small
 * image first and then a large one. Tapping a page whose large image has loaded scales that bitmap
 * to the screen width and fades in a full-screen DragImageView layer while hiding the paged
 * layout. Tapping that view, or pressing a key while it is shown, brings the pages back and fades
 * it out. index is shared by the page-change listener and the up and down buttons, and the window
 * size set in initVar is used both for page sizing and for the full-screen layer.
 */
package com.meldevo.tab.whathappen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.meldevo.ConstString;
import com.meldevo.R;
import com.meldevo.info.BaseInfo;
import com.meldevo.item.FileItem;
import com.meldevo.item.GroupDynamicFilesItem;
import com.meldevo.item.Item;
import com.meldevo.item.MyPictureItem;
import com.meldevo.item.TimelinePicItem;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.utils.SyncImageLoader;
import com.meldevo.utils.Util;
import com.meldevo.utils.ZYLog;
import com.meldevo.view.DragImageView;
import com.meldevo.view.MyDialog;
import com.meldevo.view.TitleBar;

import greendroid.widget.PagedAdapter;
import greendroid.widget.PagedView;
import greendroid.widget.PagedView.OnPagedViewChangeListener;

import java.util.List;

/**
 * 图片预览界面。
 * 
 */
public class PreviewPicActy extends BaseActy implements OnClickListener {
	private static final String TAG = "PreviewPicActivity";
	private final int DELETE_MSG = 1000;
	private RelativeLayout mLayout;
	private TitleBar titleBar;
	private PagedView pagedView;
	private ImageAdapter mImageAdapter = null;
	/**
	 * The current page position; it starts at the Intent's "index" extra and is updated by swipes
	 * and by the up and down buttons.
	 */
	private int index = 0;
	private boolean canDelete = false;
	private Button delete;//删除按钮
	private Button upBtn;//上一张
	private Button downBtn;//下一张
	private List<Item> picItemList = null;
	private RelativeLayout mLayoutDragImgView;
	private Animation inAni, outAni;
	private DragImageView dragImageView;
	/**
	 * Holds the last large bitmap delivered to any page, which need not be the visible one.
	 */
	private Bitmap curBitmap;
	private String petName;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_preview_my_picture);
		// The extras must be read before initView, which uses picItemList and canDelete; initVar
		// then sets the window size and the animations.
		intoIntent();
		initView();
		initVar();
	}

	private void intoIntent() {
		Intent intent = getIntent();
		canDelete = intent.getBooleanExtra("canDelete", false);
		index = intent.getIntExtra("index", 0);
		petName = intent.getStringExtra("petName");
		// initView reads the first element of this list, so the "items" extra must hold at least
		// one item.
		picItemList = (List<Item>) intent.getSerializableExtra("items");
	}

	private int window_width, window_height;// 屏幕宽高
	/**
	 * Stays 0 until the full-screen layer is first laid out, then holds the top of the visible
	 * display frame.
	 */
	private int state_height;// 状态栏的高度
	private void initVar() {
		WindowManager manager = getWindowManager();
		window_width = manager.getDefaultDisplay().getWidth();
		window_height = manager.getDefaultDisplay().getHeight();
		inAni = AnimationUtils.loadAnimation(mContext, R.anim.fade_middle_in);
		outAni = AnimationUtils.loadAnimation(mContext, R.anim.fade_middle_out);// 透明度动画效果
		// Both fades last 600 ms; the lowercase l makes each literal a long.
		inAni.setDuration(600l);
		outAni.setDuration(600l);
		outAni.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				// The layer is hidden only after the fade-out ends, so the image stays visible
				// while it fades.
				mLayoutDragImgView.setVisibility(View.GONE);
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
	}

	private void initView() {
		titleBar = (TitleBar) findViewById(R.id.apmp_titleBar);
		titleBar.rightBtn.setVisibility(View.GONE);
		// The title depends on the first item only: a MyPictureItem tagged "headImage" gives the
		// avatar title, any other MyPictureItem gives an album title that uses petName when
		// present, and every other item type gives the preview title.
		if (picItemList.get(0) instanceof MyPictureItem) {
			if (picItemList.get(0).getTag() != null && "headImage".equals(picItemList.get(0).getTag().toString())) {
				titleBar.setTitleText("头像");
			} else {
				if (petName != null) {
					titleBar.setTitleText(petName + "的相册");
				} else {
					titleBar.setTitleText("我的相册");
				}
			}
		} else {
			titleBar.setTitleText("预览");
		}
		// 初始化全屏显示层
		mLayout = (RelativeLayout) findViewById(R.id.apmp_rl_root);
		mLayoutDragImgView = (RelativeLayout) findViewById(R.id.apmp_rl_dragImageView);
		dragImageView = (DragImageView) findViewById(R.id.apmp_div_dragImgView);
		delete = (Button) findViewById(R.id.apmp_btn_delete);
		upBtn = (Button) findViewById(R.id.apmp_btn_up);
		downBtn = (Button) findViewById(R.id.apmp_btn_down);
		// The up and down buttons are hidden but still get listeners below.
		upBtn.setVisibility(View.GONE);
		downBtn.setVisibility(View.GONE);
		if (!canDelete) {
			delete.setVisibility(View.GONE);
		}
		pagedView = (PagedView) findViewById(R.id.apmp_gallery);
		mImageAdapter = new ImageAdapter(mContext);
		pagedView.setAdapter(mImageAdapter);
		// Scrolls to the page given in the Intent once the adapter is set.
		pagedView.smoothScrollToPage(index);
		pagedView.setOnPageChangeListener(new OnPagedViewChangeListener() {
			
			@Override
			public void onStopTracking(PagedView pagedView) {
			}
			
			@Override
			public void onStartTracking(PagedView pagedView) {
			}
			
			@Override
			public void onPageChanged(PagedView pagedView, int previousIndex, int newIndex) {
				// Keeps index in step with swipes, so the up and down buttons move from the
				// visible page.
				index = newIndex;
				ZYLog.i(TAG, "PreviewPicActivity中：onPageChanged方法----->" + index);
			}
		});
		
		titleBar.back.setOnClickListener(this);
		delete.setOnClickListener(this);
		upBtn.setOnClickListener(this);
		downBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tb_ibtn_back:
			finish();
			break;
		// The adapter assigns this id at runtime once a page's large image has loaded, so only
		// loaded pages reach this case.
		case R.id.pagedview_img_id:
			Bitmap pageBitmap = (Bitmap) v.getTag();
			if (pageBitmap != null) {
				// pageBitmap is the large image loaded for the tapped page, kept in its view's tag.
				Bitmap bm = scaleBitmap(pageBitmap, window_width, window_height);
				// The full-screen layer is shown and the paged layout hidden before the image is
				// set and faded in.
				mLayoutDragImgView.setVisibility(View.VISIBLE);
				mLayout.setVisibility(View.GONE);
				dragImageView.setImageBitmap(bm);
				dragImageView.startAnimation(inAni);
				dragImageView.setmActivity(this);
				dragImageView.setOnClickListener(this);
				ViewTreeObserver vto = dragImageView.getViewTreeObserver();
				vto.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						// The listener removes itself first, so it runs once per tap.
						dragImageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
						// The status bar height and the screen size are measured on the first
						// layout only and kept for later taps. The usable height is the window
						// height minus the top of the visible frame; for example, 1920 − 72 =
						// 1848.
						if (state_height == 0) {
							Rect frame = new Rect();
							getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
							state_height = frame.top;
							dragImageView.setScreen_H(window_height - state_height);
							dragImageView.setScreen_W(window_width);
						}
					}
				});
			}
			break;
		case R.id.apmp_btn_delete:
			showDeleteDlg();
			break;
		case R.id.apmp_btn_up:
			// The pre-decrement moves index before scrolling, so index already names the target
			// page; at page 0 a toast is shown instead.
			if (index > 0) {
				pagedView.smoothScrollToPage(--index);
			} else {
				Toast.makeText(mContext, "已经是第一张图片了", 1000).show();
			}
			break;
		case R.id.apmp_btn_down:
			// The upper bound is the adapter count minus one; for example, with 5 pictures the
			// down button stops at index 4.
			if (index < mImageAdapter.getCount() - 1) {
				pagedView.smoothScrollToPage(++index);
			} else {
				Toast.makeText(mContext, "已经是最后一张图片了", 1000).show();
			}
			break;
		// A tap on the full-screen image restores the pages and starts the fade-out, whose end
		// listener hides the layer.
		case R.id.apmp_div_dragImgView:
			ZYLog.i(TAG, "PreviewPicActivity中：onClick方法--------------");
			mLayout.setVisibility(View.VISIBLE);
			dragImageView.startAnimation(outAni);
			break;
		}
	}
	
	private void showDeleteDlg(){
		final MyDialog customDialog = Util.getDialog(mContext, "提示", "您确定要删除该照片？",
				"确定", "取消");
		customDialog.setOnClickListener(R.id.ok, new OnClickListener() {
					@Override
					public void onClick(View v) {
						customDialog.dismiss();
					}
				});
		customDialog.setOnClickListener(R.id.cancel, new OnClickListener() {

			@Override
			public void onClick(View v) {
				customDialog.dismiss();
			}
		});
		customDialog.show();
	}

	/**
	 * Inflates a fresh page view on every getView call without reusing convertView, and fills it
	 * from picItemList according to each item's type.
	 */
	private class ImageAdapter extends PagedAdapter {
		private MyPictureItem myPictureItem;
		private TimelinePicItem timelinePicItem;
		private FileItem fileItem;
		private GroupDynamicFilesItem groupDynamicFilesItem;
		private static final int item_layout = R.layout.item_preview_picture;
		
		/**
		 * These URLs are overwritten on each getView call; each loader call receives the value
		 * current at that moment.
		 */
		private String imgSmallUrl;// 小图Url
		private String imgBigUrl;// 大图Url

		private Context ctx;
		
		public ImageAdapter(Context context){
			this.ctx = context;
		}

		@Override
		public int getCount() {
			// A null list counts as no pages.
			return picItemList != null ? picItemList.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return picItemList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ZYLog.i(TAG, "PreviewPicActy.ImageAdapter中：getView方法-------------->" + position);
			final ViewHolder holder = new ViewHolder();
			View view = ((Activity)ctx).getLayoutInflater().inflate(item_layout, null);
			holder.imageView = (ImageView) view.findViewById(R.id.ipp_iv_image);
			holder.progressBar = (ProgressBar) view.findViewById(R.id.ipp_pb_circle);
			// A position beyond the list gets the inflated page with nothing loaded into it.
			if (picItemList != null && picItemList.size() > position) {
				Item item = picItemList.get(position);
				// Each item type maps to a small and a large path prefixed with
				// ConstString.downalImageUrl; GroupDynamicFilesItem uses getSmallFilePath and
				// getFilePath instead of the pic and source paths.
				if (item instanceof MyPictureItem) {
					myPictureItem = (MyPictureItem) item;
					imgSmallUrl = ConstString.downalImageUrl + myPictureItem.getPicFilePath();
					imgBigUrl = ConstString.downalImageUrl + myPictureItem.getSourceFilePath();
				} else if (item instanceof TimelinePicItem) {
					timelinePicItem = (TimelinePicItem) item;
					imgSmallUrl = ConstString.downalImageUrl + timelinePicItem.getPicFilePath();
					imgBigUrl = ConstString.downalImageUrl + timelinePicItem.getSourceFilePath();
				} else if (item instanceof FileItem) {
					fileItem = (FileItem) item;
					imgSmallUrl = ConstString.downalImageUrl + fileItem.getPicFilePath();
					imgBigUrl = ConstString.downalImageUrl + fileItem.getSourceFilePath();
				} else if (item instanceof GroupDynamicFilesItem) {
					groupDynamicFilesItem = (GroupDynamicFilesItem) item;
					imgSmallUrl = ConstString.downalImageUrl + groupDynamicFilesItem.getSmallFilePath();
					imgBigUrl = ConstString.downalImageUrl + groupDynamicFilesItem.getFilePath();
				}
				
				holder.progressBar.setVisibility(View.VISIBLE);
				// The small image serves as a placeholder and its failure is ignored; the progress
				// bar stays visible until the large image finishes or fails.
				BaseInfo.syncImageLoader.loadOriginalImage(imgSmallUrl, new SyncImageLoader.OnloadImage() {
					@Override
					public void loadFinish(Bitmap bitmap) {
						holder.imageView.setScaleType(ScaleType.CENTER_CROP);
						holder.imageView.setImageBitmap(bitmap);
					}
					@Override
					public void loadFail(boolean is404error) {
						
					}
				});
				BaseInfo.syncImageLoader.loadOriginalImage(imgBigUrl, new SyncImageLoader.OnloadImage() {
					@Override
					public void loadFinish(Bitmap bitmap) {
						holder.progressBar.setVisibility(View.GONE);
						holder.imageView.setScaleType(ScaleType.CENTER_CROP); 
						// The page image becomes a square whose side is the screen width, for
						// example 1080×1080 on a 1080-pixel-wide screen.
						ViewGroup.LayoutParams lp = holder.imageView.getLayoutParams();
				        lp.height = window_width;
				        lp.width = window_width;
				        holder.imageView.setLayoutParams(lp);
						curBitmap = bitmap;
						ZYLog.i(TAG, "Width():" + curBitmap.getWidth() + "----- Height():" + curBitmap.getHeight());
						holder.imageView.setImageBitmap(curBitmap);
						// Storing the bitmap in the tag and setting pagedview_img_id is what lets
						// onClick open this image full screen.
						holder.imageView.setTag(bitmap);
						holder.imageView.setId(R.id.pagedview_img_id);
						holder.imageView.setOnClickListener(PreviewPicActy.this);
					}
					@Override
					public void loadFail(boolean is404error) {
						holder.progressBar.setVisibility(View.GONE);
					}
				});
			}
			return view;
		}
	}

	/**
	 * Holds one page's image and progress views so the loader callbacks can reach them.
	 */
	public static class ViewHolder {
		ImageView imageView;
		ProgressBar progressBar;
	}

	/**
	 * Returns a scaled copy that uses the width ratio on both axes, which keeps the aspect ratio.
	 * For example, an 800×600 bitmap on a 1080-wide screen gets a factor of 1.35 and comes out at
	 * 1080×810. A null bitmap returns null.
	 */
	public static Bitmap scaleBitmap(Bitmap getBitmp, int screenWidth, int screenHight) {

		if (getBitmp == null)
			return null;
		int w = getBitmp.getWidth();
		int h = getBitmp.getHeight();

		Log.e("jj", "图片宽度" + w + ",screenWidth=" + screenWidth);

		Matrix matrix = new Matrix();
		float wScale = screenWidth / (float) w;
		float hScale = screenHight / (float) h;
		matrix.postScale(wScale, wScale); // 长和宽放大缩小的比例
		Bitmap bitmap = Bitmap.createBitmap(getBitmp, 0, 0, w, h, matrix, true);
		return bitmap;
	}

	/**
	 * 按键事件：大图显示时先退出大图
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the full-screen layer is visible, any key closes it and is consumed; otherwise the
		// key gets the default handling, so back then leaves the screen.
		if (mLayoutDragImgView.isShown()) {
			ZYLog.i(TAG, "PreviewPicActivity中：onKeyDown方法--------------");
			mLayout.setVisibility(View.VISIBLE);
			mLayoutDragImgView.setVisibility(View.GONE);
			dragImageView.startAnimation(outAni);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
