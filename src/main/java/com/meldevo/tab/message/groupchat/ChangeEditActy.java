/*
 * Screen for editing one text value, either a group name or the member's nickname in the group,
 * chosen by which intent extra is present. The starting text comes from the "group" or "nick"
 * extra, falling back to "title". The save button stays disabled while the field is blank or equal
 * to that starting text. A TextWatcher keeps the button in step and cuts input longer than
 * TEXT_MAX. save returns the text as the "data" extra with RESULT_OK, while back and the back key
 * hide the keyboard and finish without setting a result.
 */
package com.meldevo.tab.message.groupchat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.meldevo.R;
import com.meldevo.tab.baseacty.BaseActy;

/**
 * 编辑群名
 */
@SuppressLint("ResourceAsColor")
public class ChangeEditActy extends BaseActy{

	private EditText changeName;
	private Button btnSave;
	private String title;
	private TextView name;
	/**
	 * Length limit checked in afterTextChanged; 15 characters.
	 */
	private int TEXT_MAX = 15;
	private InputMethodManager manager;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_change_edit);
		// Kept for hideKeyboard, which needs it to close the soft keyboard.
		manager = ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE));
		// Must follow setContentView so findViewById can locate the layout's views.
		initView();
	}

	private void initView() {
		btnSave = (Button) findViewById(R.id.btn_save);
		name = (TextView) findViewById(R.id.group_name);
		changeName = (EditText) findViewById(R.id.edittext);
		title = getIntent().getStringExtra("title");
		getIntentData();
	}

	// 根据数据的不同显示不同的开头
	private void getIntentData() {
		// 编辑群名
		if (getIntent().getStringExtra("group") != null) {
			name.setText("群组名称");
			// The "group" extra takes precedence over "nick"; if neither is present, title keeps
			// the "title" extra read in initView.
			title = getIntent().getStringExtra("group");
			// 编辑在本群中的昵称
		} else if (getIntent().getStringExtra("nick") != null) {
			name.setText("在本群的昵称");
			title = getIntent().getStringExtra("nick");
		}

		changeName.setText(title);
		// The test compares against title itself, so save is enabled only when the text is
		// non-blank and differs from the starting value; onTextChanged repeats the same test on
		// every change.
		if (changeName.getText().toString().trim().equals("")
				|| changeName.getText().toString().trim().equals(title.toString().trim())) {
			btnSave.setBackgroundResource(R.drawable.agree_get_press);
			btnSave.setTextColor(getResources().getColor(R.color.group_btn_unsave));
			btnSave.setClickable(false);
		} else {
			btnSave.setBackgroundResource(R.drawable.agree_get_out);
			btnSave.setTextColor(getResources().getColor(R.color.group_btn_save));
			btnSave.setClickable(true);
		}
		changeName.addTextChangedListener(new TextWatcher() {
			private CharSequence temp;
			private boolean isEdit = true;
			private int selectionStart;  
	        private int selectionEnd; 

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				Log.i("BaseActy", "输入文字中的状态，count是一次性输入字符数");

				// Compared with the starting title rather than the previous text, so typing back
				// to the original value disables save again.
				if (s.toString().trim().equals("") || s.toString().trim().equals(title.toString().trim())) {
					btnSave.setBackgroundResource(R.drawable.agree_get_press);
					btnSave.setTextColor(getResources().getColor(R.color.group_btn_unsave));
					btnSave.setClickable(false);
					
				} else {
					btnSave.setBackgroundResource(R.drawable.agree_get_out);
					btnSave.setTextColor(getResources().getColor(R.color.group_btn_save));
					btnSave.setClickable(true);
					
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				Log.i("BaseActy", "输入文字中的状态，count是一次性输入字符数");
				// afterTextChanged uses the length of temp to decide whether to cut.
				temp = s;
			}

			@Override
			public void afterTextChanged(Editable s) {
				Log.i("BaseActy", "输入文字后的状态");
				selectionStart = changeName.getSelectionStart();
                selectionEnd = changeName.getSelectionEnd();

                Log.i("gongbiao1", selectionStart+"");
                // When the length passes TEXT_MAX, one character before the cursor is removed; for
                // example, typing a 16th character at the end puts the cursor at 16 and deletes
                // the range 15 to 16, leaving 15 characters.
                if (temp.length() > TEXT_MAX) {
                	s.delete(selectionStart-1, selectionEnd);
                    int tempSelection = selectionStart;
                    changeName.setText(s);
                    changeName.setSelection(tempSelection);
                }
			}
		});

	}

	public void save(View v) {
		// Sends the untrimmed text back to the activity that started this one for a result.
		setResult(RESULT_OK, new Intent().putExtra("data", changeName.getText().toString()));
		finish();
	}

	/**
	 * 返回
	 */
	public void back(View view) {
		hideKeyboard();
		finish();
	}

	/**
	 * 隐藏键盘
	 */
	private void hideKeyboard() {
		// Hides only when the window's soft input mode is not the hidden state and a view has
		// focus, because the window token is taken from that focused view.
		if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
			if (getCurrentFocus() != null)
				manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			hideKeyboard();
			finish();
			// The back key is handled here by hiding the keyboard and finishing, and super is not
			// called for it; other keys go to the default handling.
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
