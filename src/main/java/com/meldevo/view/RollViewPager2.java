/*
 * Auto-rolling image carousel built on ViewPager. The adapter holds one page per image plus an
 * extra page at each end: page 0 repeats the last image and the final page repeats the first, so
 * rolling wraps around. ViewPagerTask and the handler form a loop that moves forward one page
 * every 3500 ms, while touches pause the loop and short taps go to the click callback. setUriList,
 * and setLinkList for clicks, must be called before startRoll, because the adapter reads both
 * lists.
 */
package com.meldevo.view;

import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.meldevo.R;
import com.meldevo.info.BaseInfo;
import com.meldevo.utils.SyncImageLoader;
import com.meldevo.utils.Util;
import com.meldevo.utils.ZYLog;

import greendroid.util.XYLog;

import java.util.ArrayList;

public class RollViewPager2 extends ViewPager {
	private String TAG = "RollViewPager";
	private ArrayList<View> dots;
	private int dot_focus_resId;
	private int dot_normal_resId;
	private ArrayList<String> uriList, linkList;
	private int[] resImageIds;
	private OnPagerClickCallback onPagerClickCallback;
	/**
	 * Pager position of the image shown, kept at 1..n by onPageSelected; ViewPagerTask then moves
	 * it one step ahead as the next target.
	 */
	private int currentItem;
	private Context context;
	LocalActivityManager manager = null;

	public RollViewPager2(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		viewPagerTask = new ViewPagerTask();
		myOnTouchListener = new MyOnTouchListener();
		viewPagerAdapter = new ViewPagerAdapter();
	}

	public RollViewPager2(Context context) {
		super(context);
		this.context = context;
		viewPagerTask = new ViewPagerTask();
		myOnTouchListener = new MyOnTouchListener();
		viewPagerAdapter = new ViewPagerAdapter();
	}

	// 设置滚动视图的点
	public void setDot(ArrayList<View> dots, int dot_focus_resId, int dot_normal_resId) {
		this.dots = dots;
		this.dot_focus_resId = dot_focus_resId;
		this.dot_normal_resId = dot_normal_resId;
	}

	// 设置Pager的点击事件回调
	public void setPagerCallback(OnPagerClickCallback onPagerClickCallback) {
		this.onPagerClickCallback = onPagerClickCallback;
	}

	// 根据图片地址设置数据源
	public void setUriList(ArrayList<String> uriList) {
		this.uriList = uriList;
	}



	public ArrayList<String> getLinkList() {
		return linkList;
	}

	public void setLinkList(ArrayList<String> linkList) {
		this.linkList = linkList;
	}

	// 根据图片资源设置数据源
	public void setResImageIds(int[] resImageIds) {
		this.resImageIds = resImageIds;
	}

	// 开啓rollviewPager
	public void startRoll() {
		 // The listener and adapter are attached only on the first call; every call schedules one
		 // more roll step.
		 if (!hasSetAdapter){
			 hasSetAdapter=true;
			 // 页面选择变化事件
			 setOnPageChangeListener(new MyOnPageChangeListener());
			 setAdapter(viewPagerAdapter);
		 	viewPagerAdapter.notifyDataSetChanged();
		 }
		// 延时后切换到下一页
		handler.postDelayed(viewPagerTask, SWITCH_DURATION);
	}

	/**
	 * Time of the last ACTION_DOWN, used to tell a tap from a drag.
	 */
	private long start = 0;

	public class MyOnTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				start = System.currentTimeMillis();
				// Pressing removes every pending step and message, so the pages stay still while
				// touched.
				handler.removeCallbacksAndMessages(null);
				break;
			case MotionEvent.ACTION_MOVE:
				handler.removeCallbacks(viewPagerTask);
				break;
			case MotionEvent.ACTION_CANCEL:
				startRoll();
				break;
			case MotionEvent.ACTION_UP:
				long diff = System.currentTimeMillis() - start;
				// Example: down at 1000 ms and up at 1300 ms gives 300 ms, which counts as a tap
				// on the current image; a 500 ms press does not.
				if (diff <= 400 && onPagerClickCallback != null) {
					onPagerClickCallback.onPagerClick(currentItem);
				}
				startRoll();
				break;
			default:
				break;
			}
			// Returning true keeps the following MOVE, UP and CANCEL events coming to this
			// listener.
			return true;
		}
	}

	public interface OnPagerClickCallback {
		public void onPagerClick(int position);
	}


	@Override
	protected void onDetachedFromWindow() {
		// Pending steps are dropped so the loop stops once the view leaves the window.
		handler.removeCallbacksAndMessages(null);
		super.onDetachedFromWindow();

	}

	/***************** inner class **********************************/

	// ViewPager页面改变事件
	class MyOnPageChangeListener implements OnPageChangeListener {
		/**
		 * Index into dots of the dot currently highlighted; the modulo keeps it inside the list.
		 */
		int oldPosition = 1;

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int position) {
			// Extra end pages map back to the image they repeat. With 3 images, page 4 gives
			// currentItem 1, page 0 gives 3, and page 2 stays 2; the dot index is currentItem
			// minus 1.
			if (position == uriList.size() + 1) {
				currentItem = 1;
			} else if (position == 0) {
				currentItem = uriList.size();
			} else {
				currentItem = position;
			}
			ZYLog.e("", "======RollViewPager2======position=====>" + currentItem);

			if (dots != null && dots.size() > 0) {
				oldPosition = oldPosition % dots.size();
				 dots.get(oldPosition).setBackgroundResource(dot_normal_resId);
				dots.get(currentItem - 1).setBackgroundResource(dot_focus_resId);
			}
			oldPosition = currentItem - 1;
		}
	}

	// ViewPager适配器
	class ViewPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			// Two more than the image count for the extra end pages; none without an image.
			return uriList.isEmpty() ? 0 : uriList.size() + 2;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(View container, final int position) {
			View view = (View) View.inflate(context, R.layout.viewpager_item, null);
			((ViewPager) container).addView(view);
			// Every page gets the shared touch listener, so a touch on any page pauses the roll.
			view.setOnTouchListener(myOnTouchListener);
			final ImageView imageView = (ImageView) view.findViewById(R.id.image);

			imageView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					// The link is the one of the image this page shows; nothing opens when it is
					// empty. The member id is appended as one more query parameter.
					String link = linkList.get((position + uriList.size() - 1) % uriList.size());
					// With 3 images, page 1 gives link index (1+2)%3 = 0, page 0 gives 2 and page
					// 4 gives 0, matching the images loaded below; linkList therefore needs at
					// least as many entries as uriList.
					if (!TextUtils.isEmpty(link)) {
						Uri content_url = Uri.parse(link + (link.contains("?") ? "&" : "?") + "memberId=" + BaseInfo.mPersonalInfo.getId());
						intent.setData(content_url);
						context.startActivity(intent);
					}
					XYLog.e("", "===============>");
				}
			});
			
			// Page 0 shows the last image, page n+1 the first, and page p otherwise shows image
			// p-1; a failed load shows the gather_bg picture.
			if (position == 0) {
				BaseInfo.syncImageLoader.loadOriginalImage(Util.getUrl(uriList.get(uriList.size() - 1)),new SyncImageLoader.OnloadImage() {
					@Override
					public void loadFinish(Bitmap bitmap) {
						imageView.setImageBitmap(bitmap);
					}
					@Override
					public void loadFail(boolean flag) {
						imageView.setImageResource(R.drawable.gather_bg);
					}
				});
			} else if (position == uriList.size() + 1) {
				BaseInfo.syncImageLoader.loadOriginalImage(Util.getUrl(uriList.get(0)),new SyncImageLoader.OnloadImage() {
					@Override
					public void loadFinish(Bitmap bitmap) {
						imageView.setImageBitmap(bitmap);
					}
					@Override
					public void loadFail(boolean flag) {
						imageView.setImageResource(R.drawable.gather_bg);
					}
				});
			} else {
				BaseInfo.syncImageLoader.loadOriginalImage(Util.getUrl(uriList.get(position - 1)),new SyncImageLoader.OnloadImage() {
					@Override
					public void loadFinish(Bitmap bitmap) {
						imageView.setImageBitmap(bitmap);
					}
					@Override
					public void loadFail(boolean flag) {
						imageView.setImageResource(R.drawable.gather_bg);
					}
				});
			}
			ZYLog.e("", "======view======position=====>" + position);
			return view;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}
	}

	private final int SWITCH_DURATION = 3500;
	/**
	 * Each message scrolls, with animation, to the page ViewPagerTask chose and then schedules the
	 * next step.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			setCurrentItem(currentItem);
			startRoll();
		}
	};

	public class ViewPagerTask implements Runnable {
		@Override
		public void run() {
			// Pages advance forward by one. From an extra end page the pager first jumps, without
			// animation, to the real page it repeats.
			if (getCurrentItem() != currentItem) {
				setCurrentItem(currentItem, false);
			}
			// Example with 3 images: on page 3, currentItem becomes 4 and the handler scrolls to
			// page 4, the copy of the first image; onPageSelected sets currentItem to 1, so the
			// next run finds page 4 showing, jumps straight to page 1 and targets page 2.
			currentItem = currentItem + 1;
			// 更新界面
			handler.obtainMessage().sendToTarget();
		}
	}

	ViewPagerTask viewPagerTask;
	MyOnTouchListener myOnTouchListener;
	private ViewPagerAdapter viewPagerAdapter;
	/**
	 * Ensures the adapter is attached only once, however often startRoll runs.
	 */
	private boolean hasSetAdapter=false;
}
