/*
 * Catches the paste menu action and inserts the first clipboard item with its emoticon codes
 * turned into images through SmileUtils. Every other menu action goes to EditText.
 */
package com.meldevo.tab.message.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.meldevo.tab.message.utils.SmileUtils;

/**
 * 聊天输入框：粘贴的文字里的表情代码（如"[ee_1]"）显示成表情图片。
 */
public class PasteEditText extends EditText {

	public PasteEditText(Context context) {
		super(context);
	}

	public PasteEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTextContextMenuItem(int id) {
		if (id == android.R.id.paste) {
			ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clip = clipboard.getPrimaryClip();
			if (clip != null && clip.getItemCount() > 0) {
				CharSequence text = clip.getItemAt(0).coerceToText(getContext());
				// Replaces the selection (or inserts at the cursor) with the pasted text, emoticons shown.
				int start = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
				int end = Math.max(0, Math.max(getSelectionStart(), getSelectionEnd()));
				getEditableText().replace(start, end, SmileUtils.getSmiledText(getContext(), text));
			}
			// Returned even when the clipboard is empty, so the default paste never runs.
			return true;
		}
		return super.onTextContextMenuItem(id);
	}
}
