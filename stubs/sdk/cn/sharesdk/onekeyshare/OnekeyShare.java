// Stand-in for ShareSDK's one-key share panel (not served by any registry): show() only logs the content, no panel appears.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.util.Log;

public class OnekeyShare {

	private static final String TAG = "OnekeyShare";

	private String title;
	private String titleUrl;
	private String text;
	private String url;
	private String comment;
	private String site;
	private String siteUrl;

	/**
	 * Empty here. In ShareSDK it makes authorization use the web page instead of the installed
	 * client.
	 */
	public void disableSSOWhenAuthorize() {
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleUrl(String titleUrl) {
		this.titleUrl = titleUrl;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public void setSiteUrl(String siteUrl) {
		this.siteUrl = siteUrl;
	}

	public void show(Context context) {
		Log.i(TAG, "share: " + title + " " + titleUrl + " " + text + " " + url + " " + comment + " " + site + " "
				+ siteUrl);
	}
}
