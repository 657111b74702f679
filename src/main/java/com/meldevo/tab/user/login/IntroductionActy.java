/*
 * Shows the intro images in a pager and reveals the start button only on the last page. Clicking
 * the button clears the first-launch flag, then opens login and finishes this screen.
 */
package com.meldevo.tab.user.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meldevo.R;
import com.meldevo.info.login.SharedPreferenceData;
import com.meldevo.tab.baseacty.BaseActy;

/**
 * 首次启动的引导页：左右滑动三张介绍图，点击"开始"后不再显示，进入登录界面。
 */
public class IntroductionActy extends BaseActy {

	/**
	 * Page count and order come from this array; the page of its last entry is the one that shows
	 * the start button.
	 */
	private static final int[] PAGES = { R.drawable.introduction_1, R.drawable.introduction_2,
			R.drawable.introduction_3 };

	private ViewPager vPager;
	private View startLogin;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_introduction);
		startLogin = findViewById(R.id.start_login);
		startLogin.setOnClickListener(this);
		vPager = (ViewPager) findViewById(R.id.vPager);
		vPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return PAGES.length;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// A new ImageView for each page is added to the container and returned as that
				// page's key. isViewFromObject compares against it and destroyItem removes it.
				ImageView page = new ImageView(IntroductionActy.this);
				page.setScaleType(ImageView.ScaleType.FIT_XY);
				page.setImageResource(PAGES[position]);
				container.addView(page);
				return page;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		vPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Only the last page shows the button; with three pages that is position 2. The
				// listener does not fire for the first page shown, so the button's starting state
				// comes from the layout.
				startLogin.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
			}
		});
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.start_login) {
			// Saved before the screen finishes, so the flag reads false from then on.
			SharedPreferenceData.setIsFirstIn(false, this);
			startActivity(new Intent(this, LoginActy.class));
			finish();
		}
	}
}
