package com.meldevo.tab.message.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.meldevo.MeldeVoApp;
import com.meldevo.R;
import com.meldevo.info.BaseInfo;
import com.meldevo.tab.message.domain.User;
import com.meldevo.utils.Util;

/**
 * Looks up chat users in the contact list of the chat helper (MeldeVoApp.hxSDKHelper).
 */
public class UserUtils {

	/**
	 * The contact with that chat user name; a new User with that name (nick = name) when it is not a
	 * contact. Never null.
	 */
	public static User getUserInfo(String username) {
		User user = MeldeVoApp.hxSDKHelper.getContactList().get(username);
		if (user == null) {
			user = new User(username);
			user.setNick(username);
		}
		return user;
	}

	/**
	 * Shows the user's avatar (the member's head picture when known, else the default avatar).
	 */
	public static void setUserAvatar(Context context, String username, ImageView imageView) {
		User user = getUserInfo(username);
		if (!TextUtils.isEmpty(user.getFromHeadFilePath()) && BaseInfo.syncImageLoader != null) {
			BaseInfo.syncImageLoader.loadImageRound(Util.getUrl(user.getFromHeadFilePath()), imageView,
					R.drawable.default_avatar);
		} else {
			imageView.setImageResource(R.drawable.default_avatar);
		}
	}
}
