/*
 * Shows the pictures passed in the launching intent as swipeable pages and lets the user enlarge,
 * delete or crop one of them as a head picture. onCreate must read the intent before building
 * views, because the title and the delete button depend on the list and flags it carries. The
 * field index follows the visible page through the page listener, and deletion, cropping and the
 * result handler all read it. Deletion and head upload go out through HttpApi, and their replies
 * come back to mHandler, which updates the shared list and adapter or finishes with RESULT_OK.
 */
package com.meldevo.tab.userinfo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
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
import com.meldevo.api.HttpApi;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.UploadHeadPicInfo;
import com.meldevo.info.userinfo.UploadUserPicInfo;
import com.meldevo.item.Item;
import com.meldevo.item.MyPictureItem;
import com.meldevo.item.UserPicItem;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.FileCache;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.utils.SyncImageLoader;
import com.meldevo.utils.Util;
import com.meldevo.utils.ZYLog;
import com.meldevo.view.DragImageView;
import com.meldevo.view.MyDialog;
import com.meldevo.view.TitleBar;

import greendroid.widget.PagedAdapter;
import greendroid.widget.PagedView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 预览图片界面
 * 
 */
public class PreviewUserPicActy extends BaseActy implements View.OnClickListener {

	private static final String TAG = "PreviewPicActivity";

	private PagedView pagedView;// 分页控件
	private RelativeLayout bottom;// 底部按钮的父布局

	private DragImageView dragImageView;// 可拖动的imgview（平时隐藏）
	private RelativeLayout mLayout, mLayoutDragImgView;// mLayout:放置gallery的父布局

	private int window_width, window_height, state_height;// 屏幕尺寸

	private Animation inAni, outAni;// 动画

	private Button delete, upBtn, downBtn;// 底部按钮

	/**
	 * Kept in step with the pager by onPageChanged and used as the list position for delete, crop
	 * and removal after a successful delete.
	 */
	private int index = 0;// 当前所在图片

	private boolean canDelete = false;// 是否可删除

	/**
	 * Static, so it holds the last crop output file across instances; setupHeadIcon uploads
	 * whatever file it names.
	 */
	private static File image;
	private Uri imageUri;
	private FileCache fileCache;
	private File file;// 本地存储文件
	public static final int PHOTO_REQUEST_CUT = 5;// 结果

	private UserPicItem myPictureItem;// 每个对象

	private UploadHeadPicInfo uploadHeadPicinfo;

	private UploadUserPicInfo uploadPicinfo;

	private ImageAdapter mImageAdapter = null;// 适配器

	private List<Item> picItemList = null;// 从上一个activity传递过来

	private HttpApi httpApi;

	private TitleBar titleBar;

	private String petName;// 当前宠物名

	private Bitmap curBitmap;// 当前bitmap;

	/**
	 * Used as Message.what so mHandler can tell a delete reply from a head upload reply.
	 */
	private final int UPLOAD_PICS_INFO = 20;
	private final int UPLOAD_HEAD_PICS_INFO = 21;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_preview_my_picture);

		// Must run first: initView calls picItemList.get(0) and reads canDelete, so the list has
		// to be non-null and non-empty here.
		intoIntent();

		initView();

		initVar();
	}

	/**
	 * @Title: intoIntent
	 * @Description: 得到界面跳转传过来的值
	 */
	private void intoIntent() {
		Intent intent = getIntent();
		canDelete = intent.getBooleanExtra("canDelete", false);
		index = intent.getIntExtra("index", 0); // 当前所在照片
		petName = intent.getStringExtra("petName");

		picItemList = (List<Item>) intent.getSerializableExtra("items");

		file = Util.makeDirs("/mnt/sdcard/com.zhangyuan/Cache/");// 文件路径

	}

	/**
	 * @Title: initVar
	 * @Description: 初始化
	 */
	private void initVar() {

		// The screen width taken here sizes each loaded page square and is the target width when a
		// picture is enlarged.
		WindowManager manager = getWindowManager();
		window_width = manager.getDefaultDisplay().getWidth();
		window_height = manager.getDefaultDisplay().getHeight();

		// 载入动画
		inAni = AnimationUtils.loadAnimation(mContext, R.anim.fade_middle_in);
		outAni = AnimationUtils.loadAnimation(mContext, R.anim.fade_middle_out);
		inAni.setDuration(600);
		outAni.setDuration(600);

	}

	@SuppressLint("NewApi")
	private void initView() {
		// titleBar
		titleBar = (TitleBar) findViewById(R.id.apmp_titleBar);
		titleBar.back.setBackgroundResource(R.drawable.arrow_left);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		lp.setMargins((int) Util.dip2px(mContext, 20), 0, 0, 0);
		titleBar.back.setLayoutParams(lp);
		titleBar.backRL.setOnClickListener(this);
		titleBar.title.setTextColor(getResources().getColor(R.color.tag_black));
		titleBar.relativeLayout.setBackgroundColor(getResources().getColor(
				R.color.white));

		// Title choice: a first item that is a MyPictureItem tagged "headImage" gives the head
		// title, another MyPictureItem gives the pet album or the default album, and any other
		// type gives the album-collection title.
		if (picItemList.get(0) instanceof MyPictureItem) {
			if (picItemList.get(0).getTag() != null
					&& "headImage".equals(picItemList.get(0).getTag()
							.toString())) {
				titleBar.setTitleText("头像");
			} else {
				if (petName != null) {
					titleBar.setTitleText(petName + "的相册");
				} else {
					titleBar.setTitleText("我的相册");
				}
			}
		} else {
			titleBar.setTitleText("我的相簿");
		}

		mLayout = (RelativeLayout) findViewById(R.id.apmp_rl_root);
		mLayoutDragImgView = (RelativeLayout) findViewById(R.id.apmp_rl_dragImageView);

		dragImageView = (DragImageView) findViewById(R.id.apmp_div_dragImgView);

		delete = (Button) findViewById(R.id.apmp_btn_delete);
		upBtn = (Button) findViewById(R.id.apmp_btn_up);
		downBtn = (Button) findViewById(R.id.apmp_btn_down);
		downBtn.setVisibility(View.GONE);

		if (!canDelete) {
			delete.setVisibility(View.GONE);
		}

		bottom = (RelativeLayout) findViewById(R.id.apmp_ll_bottomlay);

		pagedView = (PagedView) findViewById(R.id.apmp_gallery);

		mImageAdapter = new ImageAdapter(mContext);
		pagedView.setAdapter(mImageAdapter);

		// Opens on the page passed as "index", so the pager and the field start in agreement.
		pagedView.smoothScrollToPage(index);

		pagedView.setOnPageChangeListener(new PagedView.OnPagedViewChangeListener() {

			@Override
			public void onStopTracking(PagedView pagedView) {

			}

			@Override
			public void onStartTracking(PagedView pagedView) {

			}

			// 切换到另一张图片时记录当前位置
			@Override
			public void onPageChanged(PagedView pagedView, int previousPage,
					int newPage) {
				index = newPage;
				ZYLog.i(TAG, "PreviewPicActivity中：onPageChanged方法----->"
						+ index);
			}

		});

		titleBar.back.setOnClickListener(this);
		bottom.setOnClickListener(this);
		upBtn.setOnClickListener(this);
		downBtn.setOnClickListener(this);

		// 添加点击事件
		mLayoutDragImgView.setOnClickListener(this);

		// 文件缓存
		fileCache = FileCache.getInstance(mContext);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pagedview_img_id:
			// 点击图片,单击图片显示大图
			// 如果当前bitmap不为null的话显示该大图，否则不显示
			curBitmap = (Bitmap) v.getTag();
			if (curBitmap != null) {

				// The enlarged copy is fitted to the screen width and is shown in place of the
				// pager layout.
				Bitmap bmp = scaleBitmap(curBitmap, window_width, window_height);
				mLayoutDragImgView.setVisibility(View.VISIBLE);
				mLayout.setVisibility(View.GONE);
				dragImageView.setImageBitmap(bmp);
				dragImageView.startAnimation(inAni);
				dragImageView.setmActivity(this);

				// 点击图片的监听，图片单击放大的图片设置单击监听
				dragImageView.setOnClickListener(this);

				// 可以改变宽高
				ViewTreeObserver viewTreeObserver = dragImageView
						.getViewTreeObserver();
				viewTreeObserver
						.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
							@Override
							public void onGlobalLayout() {
								// The listener removes itself, so the screen bounds are measured
								// on the first layout only; state_height of 0 means the status bar
								// has not been measured yet.
								dragImageView.getViewTreeObserver()
										.removeGlobalOnLayoutListener(this);
								if (state_height == 0) {
									// 获取状态栏高度
									Rect frame = new Rect();
									getWindow()
											.getDecorView()
											.getWindowVisibleDisplayFrame(frame);
									state_height = frame.top;
									// The drag view is limited to the visible area below the
									// status bar, for example 1280 minus 50 gives 1230.
									dragImageView.setScreen_H(window_height
											- state_height);
									dragImageView.setScreen_W(window_width);
								}
							}
						});
			}
			break;
		case R.id.apmp_ll_bottomlay:
			// 底部布局的点击事件，弹出删除确认框
			if (canDelete) {
				showDeleteDlg();
			}
			break;
		// 显示下一张图片
		case R.id.apmp_btn_down:
			// With 3 pictures and index 2 the user is on the last page, so only a notice is shown.
			if (index >= mImageAdapter.getCount() - 1) {
				Toast.makeText(mContext, "已经是最后一张图片了", 1000)
						.show();
			} else {
				pagedView.smoothScrollToPage(++index);
			}
			break;
		case R.id.apmp_rl_dragImageView:
			mLayout.setVisibility(View.VISIBLE);
			mLayoutDragImgView.setVisibility(View.GONE);
			dragImageView.startAnimation(outAni);
			break;
		case R.id.apmp_div_dragImgView:
			ZYLog.i(TAG, "PreviewPicActivity中：onClick方法--------------");
			mLayout.setVisibility(View.VISIBLE);
			mLayoutDragImgView.setVisibility(View.GONE);
			dragImageView.startAnimation(outAni);
			break;

		case R.id.tb_rl_back:
			setResult(RESULT_OK);
			finish();
			break;
		case R.id.tb_btn_right:
			// Guards against an index past the list end, which is possible after deletions.
			if (index >= picItemList.size()) {
				CustomToast.showToast(mContext, "已无照片");
			} else {
				// 头像
				image = new File(file, Util.getFileNameByTime(0));
				imageUri = Uri.fromFile(image);
				

				// The cast requires every item here to be a UserPicItem; cropping only starts when
				// a cached local copy of this picture exists.
				String url = ((UserPicItem) picItemList.get(index))
						.getPicFilePath();
				if (fileCache.getCacheFilePath(url) != null) {
					// The new time-named file becomes the crop output, and onActivityResult later
					// uploads it through the static image field.
					image = new File(file, Util.getFileNameByTime(0));
					imageUri = Uri.fromFile(image);
					startPhotoZoom(Uri.fromFile(new File(fileCache
							.getCacheFilePath(url))));
				}
			}
			break;
		}
	}

	/**
	 * Must only run after a crop has written to image; the reply arrives in mHandler as
	 * UPLOAD_HEAD_PICS_INFO.
	 */
	private void setupHeadIcon() {
		ProgressDialogUtil.startProgressBar(mContext, "正在发送请求..");
		uploadHeadPicinfo = new UploadHeadPicInfo(this);
		uploadHeadPicinfo.setFile(image.getAbsolutePath());
		HttpApi.getInstance().doPostWithFile(uploadHeadPicinfo, this.mHandler,
				UPLOAD_HEAD_PICS_INFO);
	}

	private void showDeleteDlg() {
		final MyDialog customDialog = Util.getDialog(mContext, "提示",
				"您确定要删除该照片？", "确定", "取消");
		customDialog.setOnClickListener(R.id.ok, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				customDialog.dismiss();
				delete();
			}
		});
		customDialog.setOnClickListener(R.id.cancel, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				customDialog.dismiss();
			}
		});
		customDialog.show();
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Runs for every reply, so the progress bar that delete or setupHeadIcon started is
			// always closed, even when the result is not "0".
			ProgressDialogUtil.stopProgressBar();
			switch (msg.what) {
			case UPLOAD_PICS_INFO:
				// Only "0" counts as success; any other result leaves the list and pages
				// unchanged.
				if (uploadPicinfo.requestResult().equals("0")) {
					CustomToast.showToast(mContext, "删除图片成功");
					picItemList.remove(index);
					mImageAdapter.notifyDataSetChanged();
					// After removal the pager moves back one page; for example deleting page 2 of
					// 3 shows page 1, while deleting page 0 stays on the new page 0, or finishes
					// the screen when the list is now empty.
					if (index > 0) {
						pagedView.smoothScrollToPage(index - 1);
					} else {
						if (picItemList.size() > 0) {
							pagedView.smoothScrollToPage(0);
						} else {
							setResult(RESULT_OK);
							finish();
						}
					}

				}
				break;
			case UPLOAD_HEAD_PICS_INFO:
				if (uploadHeadPicinfo.requestResult().equals("0")) {
					CustomToast.showToast(mContext, "上传头像成功");
					setResult(RESULT_OK);
					finish();
				}
				break;
			default:
				break;
			}
		}
	};

	protected void delete() {
		if (index >= picItemList.size()) {
			CustomToast.showToast(mContext, "已无照片");
		} else {
			ProgressDialogUtil.startProgressBar(mContext, "正在发送请求...");

			uploadPicinfo = new UploadUserPicInfo();
			// The request carries an empty picture list together with the member id and the id of
			// the picture to delete.
			List<String> pic = new ArrayList<String>();
			uploadPicinfo.picFile = pic;
			uploadPicinfo.memberId = BaseInfo.mPersonalInfo.getId();
			// The cast requires the item at index to be a UserPicItem.
			uploadPicinfo.delIds = ((UserPicItem) picItemList.get(index))
					.getId();
			HttpApi.getInstance().doPostWithFile(uploadPicinfo, this.mHandler,
					UPLOAD_PICS_INFO);

		}

	}

	/**
	 * 图片的等比缩放
	 * 
	 * @param bitmap
	 *            原图
	 * @param screenWidth
	 *            屏幕宽
	 * @param screenHight
	 *            屏幕高
	 * @return 缩放后的图
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int screenWidth,
			int screenHight) {
		if (bitmap == null) {
			return null;
		}
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		Log.e("jj", "图片宽度" + w + ",screenWidth=" + screenWidth);
		Matrix matrix = new Matrix();
		// 计算缩放比例
		float sWidth = ((float) screenWidth) / w;
		float sHeight = ((float) screenHight) / h;
		matrix.postScale(sWidth, sWidth);// 长和宽放大缩小的比例
		// The filter flag smooths the scaled pixels; a null input returns null before any scaling.
		bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
		return bitmap;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is handled here; other keys get the default handling. When the
		// enlarged view is showing it is closed and the key is consumed. Otherwise the screen
		// finishes with RESULT_OK and false is returned.
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		boolean bRet = false;
		if (mLayoutDragImgView.isShown()) {
			ZYLog.i(TAG, "PreviewPicActivity中：onKeyDown方法--------------");
			mLayout.setVisibility(View.VISIBLE);
			mLayoutDragImgView.setVisibility(View.GONE);
			dragImageView.startAnimation(outAni);
			bRet = true;
		} else {
			setResult(RESULT_OK);
			finish();
		}
		return bRet;
	}

	/**
	 * Builds a new page view for each position from picItemList, first loading the small image and
	 * then the large one into it.
	 */
	private class ImageAdapter extends PagedAdapter {
		private Context ctx;
		private String imgBigUrl;
		private String imgSmallUrl;
		private UserPicItem fileItem;

		public ImageAdapter(Context c) {
			ctx = c;
		}

		@Override
		public int getCount() {
			// A null list counts as zero pages.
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

		// 产生的view是多个
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ZYLog.i(TAG, "PreviewPicActy.ImageAdapter中：getView方法-------------->"
					+ position);

			final ViewHolder vh = new ViewHolder();
			// A fresh view is inflated on every call and convertView is not reused.
			convertView = ((Activity) ctx).getLayoutInflater().inflate(
					R.layout.item_preview_picture, null);

			// Each page keeps its own ViewHolder, so the load callbacks below act on the views of
			// this page.
			vh.imageView = (ImageView) convertView
					.findViewById(R.id.ipp_iv_image);
			vh.progressBar = (ProgressBar) convertView
					.findViewById(R.id.ipp_pb_circle);

			if (picItemList != null && picItemList.size() > position) {
				// 取得每个对象子类
				Item item = picItemList.get(position);
				if (item instanceof UserPicItem) {

					myPictureItem = (UserPicItem) item;
					// The URL fields belong to the adapter, so for an item that is not a
					// UserPicItem they keep the values set by the previous call.
					imgSmallUrl = ConstString.downalImageUrl
							+ myPictureItem.getPicFilePath();
					imgBigUrl = ConstString.downalImageUrl
							+ myPictureItem.getSourceFilePath();
				}

				vh.progressBar.setVisibility(View.VISIBLE);

				// The small image is shown while the large one is still loading and the progress
				// bar is visible.
				BaseInfo.syncImageLoader.loadOriginalImage(imgSmallUrl,
						new SyncImageLoader.OnloadImage() {

							@Override
							public void loadFinish(Bitmap bit) {
								vh.imageView
										.setScaleType(ImageView.ScaleType.CENTER_CROP);
								vh.imageView.setImageBitmap(bit);
							}

							@Override
							public void loadFail(boolean hasNet) {

							}
						});
				BaseInfo.syncImageLoader.loadOriginalImage(imgBigUrl,
						new SyncImageLoader.OnloadImage() {

							@Override
							public void loadFinish(Bitmap b) {
								vh.progressBar.setVisibility(View.GONE);
								vh.imageView
										.setScaleType(ImageView.ScaleType.CENTER_CROP);
								// 设置image的宽高
								ViewGroup.LayoutParams lp = vh.imageView
										.getLayoutParams();
								// The page image is made square, window_width on each side.
								lp.height = window_width;
								lp.width = window_width;
								vh.imageView.setLayoutParams(lp);
								// Storing the bitmap in the tag and giving the view this id is
								// what lets onClick open the enlarged copy for it.
								vh.imageView.setTag(b);
								ZYLog.i(TAG, "Width():" + b.getWidth()
										+ "----- Height():"
										+ b.getHeight());
								vh.imageView.setImageBitmap(b);
								vh.imageView
										.setId(R.id.pagedview_img_id);
								vh.imageView
										.setOnClickListener(PreviewUserPicActy.this);

							}

							@Override
							public void loadFail(boolean hasNet) {
								vh.progressBar.setVisibility(View.GONE);

							}
						});

			}
			return convertView;
		}

	}

	/**
	 * Holds the views of one page.
	 */
	public static class ViewHolder {
		/**
		 * Filled once per page in getView and captured by both load callbacks of that page.
		 */
		ImageView imageView;
		ProgressBar progressBar;

	}

	// 头像部分跳转
	private void startPhotoZoom(Uri uri) {

		// Asks a crop activity to write a 300x300 JPEG to imageUri; return-data false means the
		// result is the file, not bitmap data in the reply. imageUri must be set before this call.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// 设置裁剪
		intent.putExtra("crop", "true");

		intent.putExtra("output", imageUri);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("outputX", 300);
		intent.putExtra("outputY", 300);

		intent.putExtra("return-data", false);
		intent.putExtra("noFaceDetection", true); // no face detection
		startActivityForResult(intent, PHOTO_REQUEST_CUT);

	}

	// 头像部分返回
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful crop starts the head upload; a cancelled crop leaves everything as it
		// was.
		if (resultCode == RESULT_OK && requestCode == PHOTO_REQUEST_CUT) {
			setupHeadIcon();
		}
	}
}
