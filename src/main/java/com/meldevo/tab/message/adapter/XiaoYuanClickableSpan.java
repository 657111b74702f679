/*
 * A clickable text span that draws its range in red and, when tapped, opens the download address
 * in ConstString.DownLoadURL through a chooser.
 */
package com.meldevo.tab.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.meldevo.ConstString;

public class XiaoYuanClickableSpan extends ClickableSpan {
	private Context mContext;
	private String clickText = null;

	public XiaoYuanClickableSpan(String clickText, Context mContext) {
		super();
		this.clickText = clickText;
		this.mContext = mContext;
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		// Replaces the base drawing without calling super, so the text is only coloured red and
		// gets no link underline.
		ds.setColor(Color.RED);
	}

	@Override
	public void onClick(View widget) {
		Intent downloadIntent = new Intent(Intent.ACTION_VIEW);
		downloadIntent.setData(Uri.parse(ConstString.DownLoadURL));
		// The chooser asks the user which app should open the address; the adapter passes its
		// Activity context to start it.
		downloadIntent = Intent.createChooser(downloadIntent, null);
		mContext.startActivity(downloadIntent);
	}

}
