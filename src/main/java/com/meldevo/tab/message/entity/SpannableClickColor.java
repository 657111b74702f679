package com.meldevo.tab.message.entity;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

/**
 * 用于查找字符串中的值
 */
public class SpannableClickColor {
	private String textViewContent;
	private int color = 0;
	private String content;
	private SpannableString spanLoveActivite;

	/**
	 * A color of 0 is treated as "no color" by getContent.
	 */
	public SpannableClickColor(String textViewContent, String content, int color) {
		this.color = color;
		this.textViewContent = textViewContent;
		this.content = content;
	}

	/**
	 * content is replaced by textViewContent, so start is 0 and end is its length. For "abc", that
	 * gives start 0 and end 3, and the span covers the whole text.
	 */
	public SpannableString getContent() {
		int start;
		int end;
		content = textViewContent.toString();
		start = content.indexOf(content);
		end = content.indexOf(content) + content.length();
		spanLoveActivite = new SpannableString(content);
		// 设置颜色部分
		if (color != 0) {
			spanLoveActivite.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spanLoveActivite;
	}

}
