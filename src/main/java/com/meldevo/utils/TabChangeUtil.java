/*
 * Switches between tab fragments inside contentViewId and keeps each visited tab added but hidden,
 * so its state survives. Each fragment is tagged with its position and found again by that tag.
 * The chosen fragment is shown and the previous one, tracked in currentFragment, is hidden.
 */
package com.meldevo.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.meldevo.tab.lotluck.LotLuckFragment;

import java.util.List;

public class TabChangeUtil {
	private List<Fragment> tabs;
	private FragmentManager fragmentManager;
	private Fragment currentFragment;
	private int contentViewId;
	public TabChangeUtil(FragmentManager fragmentManager, List<Fragment> tabs,
			int contentViewId) {
		this.fragmentManager = fragmentManager;
		this.tabs = tabs;
		this.contentViewId = contentViewId;
	}

	public void onTabChange(int position) {
		String tag = position + "";
		Fragment fragment = fragmentManager.findFragmentByTag(tag);
		if (fragment == null) {
			fragment = tabs.get(position);
			fragmentManager.beginTransaction()
					.add(contentViewId, fragment, tag).commit();
		} else {
			// Reselecting the visible tab does nothing.
			if (currentFragment != null && tag.equals(currentFragment.getTag())) {
				return;
			}
		}
		// The fragment at position 2 must be a LotLuckFragment, or this cast throws.
		if(position==2){
			((LotLuckFragment)fragment).shutUpWindow();
		}
		FragmentTransaction ft = fragmentManager.beginTransaction();
		ft.show(fragment);
		if (currentFragment != null) {
			ft.hide(currentFragment);
		}
		ft.commit();
		currentFragment = fragment;
	}
}
