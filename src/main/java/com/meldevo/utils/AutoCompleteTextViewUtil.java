/*
 * Keeps an input history for each field in a shared preferences store and supplies it to an
 * AutoCompleteTextView as suggestions. showAutoComplete loads the saved list into an adapter and
 * opens the dropdown when the field gains focus. saveHistory moves the current text to the front,
 * trims the list to MAX_HISTORY, writes it back under the key built from the view id, and sets a
 * new adapter. Views with the same id share one key, and therefore share one history.
 */
package com.meldevo.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.meldevo.info.BaseInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 输入框的输入历史：保存在BaseInfo.autoCompleteTextSpf中（每个输入框按其id单独保存，
 * 以逗号分隔，最新的在前），并作为输入框的自动完成候选
 */
public class AutoCompleteTextViewUtil {

	/** 每个输入框最多保存的历史条数 */
	private static final int MAX_HISTORY = 10;
	private static final String SEPARATOR = ",";

	/**
	 * 把已保存的历史设为输入框的候选项，获得焦点时即列出全部历史
	 */
	public static void showAutoComplete(final AutoCompleteTextView view) {
		view.setAdapter(newAdapter(view, readHistory(view)));
		// A threshold of 1 makes suggestions appear after a single typed character.
		view.setThreshold(1);
		view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// The dropdown is skipped while the view has no window token, that is, while it is
				// not attached to a window, and also when there is nothing to list.
				if (hasFocus && view.getAdapter() != null
						&& view.getAdapter().getCount() > 0
						&& view.getWindowToken() != null) {
					view.showDropDown();
				}
			}
		});
	}

	/**
	 * 把输入框当前的文字（去掉首尾空白）存入历史最前面，相同的旧记录被移除；空文字或含分隔符的文字不保存。
	 * 保存后刷新输入框的候选项
	 */
	public static void saveHistory(AutoCompleteTextView view) {
		String text = view.getText().toString().trim();
		// Text containing the separator is rejected because the history is stored as one
		// comma-joined string, so "a,b" would be read back as two entries.
		if (TextUtils.isEmpty(text) || text.contains(SEPARATOR)) {
			return;
		}
		List<String> history = readHistory(view);
		// Removing an earlier copy moves the text to the front instead of storing it twice; for
		// example, saving "a" into [b, a, c] gives [a, b, c].
		history.remove(text);
		history.add(0, text);
		// The oldest entries are dropped from the end until at most MAX_HISTORY remain.
		while (history.size() > MAX_HISTORY) {
			history.remove(history.size() - 1);
		}
		BaseInfo.autoCompleteTextSpf.edit()
				.putString(key(view), TextUtils.join(SEPARATOR, history))
				.commit();
		view.setAdapter(newAdapter(view, history));
	}

	private static List<String> readHistory(AutoCompleteTextView view) {
		String saved = BaseInfo.autoCompleteTextSpf.getString(key(view), "");
		List<String> history = new ArrayList<String>();
		if (!TextUtils.isEmpty(saved)) {
			history.addAll(Arrays.asList(saved.split(SEPARATOR)));
		}
		return history;
	}

	private static ArrayAdapter<String> newAdapter(AutoCompleteTextView view,
			List<String> history) {
		// The adapter gets its own copy of the list, so later changes to history do not alter the
		// suggestions already shown.
		return new ArrayAdapter<String>(view.getContext(),
				android.R.layout.simple_dropdown_item_1line,
				new ArrayList<String>(history));
	}

	private static String key(View view) {
		return "history_" + view.getId();
	}
}
