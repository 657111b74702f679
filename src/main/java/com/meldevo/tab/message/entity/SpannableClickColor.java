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
	 * start is the index of content within textViewContent and end is start plus its length. For "abc"
	 * with content "bc", that gives start 1 and end 3, and the span covers only that part.
	 */
	public SpannableString getContent() {
		int start;
		int end;
		start = textViewContent.indexOf(content);
		end = start + content.length();
		spanLoveActivite = new SpannableString(textViewContent);
		// 设置颜色部分
		if (color != 0 && start >= 0) {
			spanLoveActivite.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spanLoveActivite;
	}

}
