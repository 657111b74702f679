/*
 * Lets the user pick up to ten profile tags, either from a preset list chosen by the profile's sex
 * or typed into a dialog, and returns them joined by semicolons. Chosen tags live in
 * tagsAddedList, which while shown ends with a "自定义" entry acting as the add-custom button;
 * addTagsAddedView appends it and each editing path removes it before changing the list. clickTags
 * marks selected preset indexes and addedtoTags maps a position in tagsAddedList to its preset
 * index, so removing an added tag can unmark its preset. Both tag areas are rows that wrap by
 * measured width and are rebuilt after edits.
 */
package com.meldevo.tab.userinfo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meldevo.ConstString;
import com.meldevo.R;
import com.meldevo.info.BaseInfo;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.Util;
import com.meldevo.view.TitleBar;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditUserTagsActy extends BaseActy {
	private TextView tagsNumTV;
	private LinearLayout tagsAddedLL;
	private LinearLayout tagsListLL;
	/**
	 * Count of real tags laid out in the added area, excluding the trailing custom entry; each
	 * top-level addTagsAddedView pass resets and recounts it, and both click handlers compare it
	 * against the limit of ten.
	 */
	private int tagsNum = 0;
	private List<String> tagsAddedList;
	private List<String> tagsList;
	/**
	 * 记录tagsList中呗点中的tags
	 */
	private Map<Integer,Boolean> clickTags = new HashMap<Integer,Boolean>();
	/**
	 * Maps a position in tagsAddedList to the index in tagsList of the preset tag shown there;
	 * custom typed tags get no entry.
	 */
	private Map<Integer,Integer> addedtoTags = new HashMap<Integer,Integer>();
	/**
	 * Stays null when the caller passes no "tags" extra, in which case the screen starts with
	 * nothing added.
	 */
	private ArrayList<String> tagsListFromIntent;
	private InputMethodManager imm;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_edit_usertag);
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (getIntent().getStringArrayListExtra("tags")!=null) {
			tagsListFromIntent = getIntent().getStringArrayListExtra("tags");
		}
		// initView must run first because initTagsData writes to tagsNumTV and initTags fills the
		// two layouts it looks up.
		initView();
		initTags();
	}
	private void initTagsData(){
		tagsList = new ArrayList<String>();
		// A sex value of "2" selects the female preset array; any other value, including null,
		// selects the male one.
		if ("2".equals(BaseInfo.mPersonalInfo.getSex()))
			for (int i = 0; i < ConstString.tagsFemale.length; i++) {
				tagsList.add(ConstString.tagsFemale[i]);
			}
		else {
			for (int i = 0; i < ConstString.tagsMale.length; i++) {
				tagsList.add(ConstString.tagsMale[i]);
			}
		} 
		tagsAddedList = new ArrayList<String>();
		// The list was just created, so this shows zero added and ten left until addTagsAddedView
		// recounts.
		tagsNum = tagsAddedList.size();
		tagsNumTV.setText("已添加"+tagsNum+"个，还可以添加"+(10-tagsNum)+"个");
		if(tagsListFromIntent!=null)
		{
			tagsAddedList.addAll(tagsListFromIntent);
			// Only the first equal preset is linked for each incoming tag, e.g. incoming ["x","y"]
			// where "y" is preset 4 gives addedtoTags {1=4} and clickTags {4=true}; tags not in
			// the preset list stay unlinked.
			for (int i = 0; i < tagsListFromIntent.size(); i++) {
				for (int j = 0; j < tagsList.size(); j++) {
					if(tagsListFromIntent.get(i).equals(tagsList.get(j)))
					{
						addedtoTags.put(i, j);
						clickTags.put(j, true);	
						break;
					}
				}
			}
		}
	}
	private void initTags(){
		initTagsData();
		addTagsAddedView(tagsAddedList, tagsAddedLL);
		addTagsListView(tagsList, tagsListLL,clickTags);
	}
	private void initView() {
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.title.setText("编辑标签");
		titleBar.title.setTextColor(getResources().getColor(R.color.tag_black));
		titleBar.relativeLayout.setBackgroundColor(getResources().getColor(R.color.white));
		titleBar.back.setBackgroundResource(R.drawable.arrow_left);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		lp.setMargins(Math.round(Util.dip2px(mContext, 20)), 0, Math.round(Util.dip2px(mContext, 20)), 0);
		titleBar.back.setLayoutParams(lp);
		titleBar.backRL.setOnClickListener(this);
		
		tagsNumTV = (TextView) findViewById(R.id.etut_tv_tagsnum);
		tagsAddedLL = (LinearLayout) findViewById(R.id.etut_ll_tags);
		tagsListLL = (LinearLayout) findViewById(R.id.etut_ll_tagslist);
	}
	/**
	 * 添加已添加的标签view
	 */
	private void addTagsAddedView(List<String> list,LinearLayout view){
		// Called with tagsAddedLL for a full redraw, and recursively with a freshly made row and
		// the remaining sublist when a tag does not fit.
		view.removeAllViews();
		// Usable row width: screen width minus 40 dp, reduced as tags are placed.
		int flowWidth=Util.getScreenWidth(this)-Math.round(Util.dip2px(this, 40));
		// Only the top-level call appends the custom entry and resets tagsNum, so recursive row
		// calls keep counting where the previous row stopped; every caller must have removed the
		// old custom entry first.
		if (view==tagsAddedLL) {
			tagsAddedList.add("自定义");
			tagsNum = 0;
			LinearLayout linearlayout=new LinearLayout(this);
			LinearLayout.LayoutParams linearLayoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			linearlayout.setOrientation(LinearLayout.HORIZONTAL);
			view.addView(linearlayout,linearLayoutParams);
			view=linearlayout;
		}
		for (int i = 0; i < list.size(); i++) {
			final TextView textview=new TextView(this);
			textview.setText(list.get(i));
			// The last item is the custom entry, also in a recursive sublist, since each sublist
			// runs to the end of the list.
			if (i==list.size()-1) {
				textview.setTextColor(getResources().getColor(R.color.tag_gray));
				textview.setTextSize(20);
				textview.setBackgroundResource(R.drawable.rectangle_gray_usertag);
				textview.setPadding(30, 2, 30, 2);
				textview.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// tagsNum above 9 means ten tags are shown, the maximum.
						if (tagsNum>9) {
							Toast.makeText(EditUserTagsActy.this, "最多只能添加十个标签",Toast.LENGTH_SHORT).show();
						}
						else {
							final EditText et = new EditText(EditUserTagsActy.this);
							et.addTextChangedListener(new TextWatcher() {
								private CharSequence temp;
								@Override
								public void onTextChanged(CharSequence s, int start,
														  int before, int count) {
									temp = s;
								}

								@Override
								public void beforeTextChanged(CharSequence s, int start,
															  int count, int after) {
								}

								@Override
								public void afterTextChanged(Editable s) {

									// Caps input at six characters by deleting the character
									// before the cursor once a seventh is typed.
									if (temp.length() > 6) {
										CustomToast.showToast(mContext, "标签最多6个字符");
										s.delete(et.getSelectionStart() - 1,
												et.getSelectionEnd());
									}
								}
							});
							final AlertDialog dialog=new AlertDialog.Builder(EditUserTagsActy.this).setTitle("编辑个性标签")
									.setView(et)
									.setPositiveButton("确定", new DialogInterface.OnClickListener() {

										@Override
										public void onClick(DialogInterface dialog, int which) {
											if (et.getText().toString()!=null&&et.getText().toString().length()>0) {
												try {
													// Looks up a field named mShowing on the dialog's
													// runtime superclass, sets it to true and then
													// dismisses; any exception is swallowed, so the tag
													// is still added.
													Field field = dialog.getClass().getSuperclass().getDeclaredField(
															"mShowing");
													field.setAccessible(true);
													field.set(dialog, true);
													dialog.dismiss();
												} catch (Exception e) {
												}
												// Replaces the custom entry with the typed text; the
												// redraw appends a new custom entry behind it. No
												// addedtoTags link is made, so removing this tag
												// touches no preset.
												tagsAddedList.remove(tagsAddedList.size()-1);
												tagsAddedList.add(et.getText().toString());
												addTagsAddedView(tagsAddedList, tagsAddedLL);
												imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
											}else {
												Toast.makeText(EditUserTagsActy.this, "输入为空", Toast.LENGTH_SHORT).show();
												// For empty input the same field is set to false
												// instead before dismiss.
												try {
													Field field = dialog.getClass().getSuperclass().getDeclaredField(
															"mShowing");
													field.setAccessible(true);
													field.set(dialog, false);
													dialog.dismiss();
												} catch (Exception e) {
												}
											}
										}

									})
									.setNegativeButton("取消",new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											try {
												Field field = dialog.getClass().getSuperclass().getDeclaredField(
														"mShowing");
												field.setAccessible(true);
												field.set(dialog, true);
												dialog.dismiss();                            	
											} catch (Exception e) {
											}
											imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
										}
									}).create();
							dialog.show();
						}
					}
				});
			}
			else {
				textview.setTextColor(getResources().getColor(R.color.tag_red));
				textview.setTextSize(20);
				textview.setBackgroundResource(R.drawable.rectangle_white_usertag);
				textview.setPadding(30, 2, 30, 2);
				// tagsNum here still equals the number of real tags placed before this one, so the
				// tag is this item's index in tagsAddedList, also across rows.
				textview.setTag(tagsNum);
				textview.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// If this position is linked to a selected preset, that preset is unmarked
						// and the link dropped, so the preset list shows it as free again.
						Boolean clicked=clickTags.get(addedtoTags.get(Integer.parseInt(textview.getTag().toString())));
						if (clicked!=null) {
							if(clicked)
							{
								clickTags.remove(addedtoTags.get(Integer.parseInt(textview.getTag().toString()) ));
								addedtoTags.remove(Integer.parseInt(textview.getTag().toString()));
							}
						}
						// Links after the removed position move down by one to follow the list;
						// e.g. with A at 0 linked to preset 3 and B at 1 linked to preset 5,
						// removing A leaves addedtoTags {0=5}.
						for (int j = Integer.parseInt(textview.getTag().toString())+1; j < tagsAddedList.size(); j++) {
							if(clickTags.get(addedtoTags.get(j))!=null&&clickTags.get(addedtoTags.get(j)))
							{
								addedtoTags.put(j-1, addedtoTags.get(j));
								addedtoTags.remove(j);
							}
						}
						// The custom entry is removed first so the index removal hits the intended
						// tag, then both areas are rebuilt.
						tagsAddedList.remove(tagsAddedList.size()-1);
						tagsAddedList.remove(Integer.parseInt(textview.getTag().toString()));
						addTagsAddedView(tagsAddedList, tagsAddedLL);
						addTagsListView(tagsList, tagsListLL,clickTags);
					}
				});
			}

			LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			if (i!=0) {
				layoutParams.setMargins(30, 0, 0, 0);
			}
			textview.setLayoutParams(layoutParams);
			int textWidth=Util.getWidgetWidthAndHeight(textview)[0];
			if (flowWidth>textWidth) {
				if (list.size()-1!=i) {
					tagsNum++;
				}
				// If more than ten real tags arrive, e.g. from the intent, the extra ones are not
				// shown and the count is held at ten.
				if (tagsNum>10) {
					Toast.makeText(this, "最多只能添加十个标签",Toast.LENGTH_SHORT).show();
					tagsNum=10;
					break;
				}

				view.addView(textview, layoutParams);
				tagsNumTV.setText("已添加"+tagsNum+"个，还可以添加"+(10-tagsNum)+"个");
				// The extra 30 px covers the left margin of the next tag; e.g. 960 px left and a
				// 200 px tag leaves 730.
				flowWidth=flowWidth-textWidth-30;
			}
			else {

				// Otherwise a new row with a 30 px top margin is added to tagsAddedLL and the rest
				// of the list, from this tag on, is laid out into it by recursion.
				if (i!=0) {
					LinearLayout linearlayout=new LinearLayout(this);
					LinearLayout.LayoutParams linearLayoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					linearLayoutParams.setMargins(0, 30, 0, 0);
					linearlayout.setOrientation(LinearLayout.HORIZONTAL);
					tagsAddedLL.addView(linearlayout,linearLayoutParams);
					addTagsAddedView(list.subList(i, list.size()), linearlayout);
					break;
				}else {
					view.addView(textview, layoutParams);
					tagsNumTV.setText("已添加"+tagsNum+"个，还可以添加"+(10-tagsNum)+"个");
					flowWidth=flowWidth-textWidth-30;
				}
			}
		} 
	}
	/**
	 * Running index into tagsList across the recursive row calls of addTagsListView; it becomes
	 * each preset view's tag and the key looked up in clickTags.
	 */
	private int tagsNUM = 0;
	/**
	 * 添加个性标签view
	 */
	private void addTagsListView(List<String> list,LinearLayout view,Map map){
		view.removeAllViews();
		int flowWidth=Util.getScreenWidth(this)-Math.round(Util.dip2px(this, 40));
		if (view==tagsListLL) {
			tagsNUM = 0;
			LinearLayout linearlayout=new LinearLayout(this);
			LinearLayout.LayoutParams linearLayoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			linearlayout.setOrientation(LinearLayout.HORIZONTAL);
			view.addView(linearlayout,linearLayoutParams);
			view=linearlayout;
		}
		for (int i = 0; i < list.size(); i++) {
			final TextView textview=new TextView(this);
			textview.setText(list.get(i));
			textview.setTextColor(getResources().getColor(R.color.tag_dark_gray));
			textview.setTextSize(16);
			textview.setPadding(30,2,30,2);
			// Selected presets get the filled background, unselected ones the outlined one.
			if(clickTags.get(tagsNUM)!=null&&(Boolean)clickTags.get(tagsNUM))
			{
				textview.setBackgroundResource(R.drawable.rectangle_gray_usertag);
			}else {
				textview.setBackgroundResource(R.drawable.rectangle_gray_usertag_white);
			}

			LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			textview.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (tagsNum>9) {
						Toast.makeText(EditUserTagsActy.this, "最多只能添加十个标签",Toast.LENGTH_SHORT).show();
					}else {
						// A preset already marked in clickTags is refused; otherwise it is
						// highlighted in place without redrawing this area.
						if (clickTags.get((Integer)textview.getTag())!=null&&clickTags.get((Integer)textview.getTag())) {
							CustomToast.showToast(mContext, "此标签已被选择，请选择其它标签");
						}else {
							textview.setBackgroundResource(R.drawable.rectangle_gray_usertag);
							// The custom entry is swapped for the preset text, the link is
							// recorded at its new last position and the added area is redrawn,
							// which appends a new custom entry.
							tagsAddedList.remove(tagsAddedList.size()-1);
							tagsAddedList.add(textview.getText().toString());
							clickTags.put((Integer)textview.getTag(), true);
							addedtoTags.put(tagsAddedList.size()-1, (Integer)textview.getTag());
							addTagsAddedView(tagsAddedList, tagsAddedLL);
						}
					}
				}
			});
			if (i!=0) {
				layoutParams.setMargins(30, 0, 0, 0);
			}
			textview.setLayoutParams(layoutParams);
			int textWidth=Util.getWidgetWidthAndHeight(textview)[0];
			if (flowWidth>textWidth) {
				view.addView(textview, layoutParams);
				// The tag is set only on views actually placed, so it stays the full-list index.
				textview.setTag(tagsNUM);
				tagsNUM++;				
				flowWidth=flowWidth-textWidth-30;
			}
			else {
				// A tag that does not fit starts a new row under tagsListLL, and the recursion
				// resumes at this same index.
				LinearLayout linearlayout=new LinearLayout(this);
				LinearLayout.LayoutParams linearLayoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				linearLayoutParams.setMargins(0, 30, 0, 0);
				linearlayout.setOrientation(LinearLayout.HORIZONTAL);
				tagsListLL.addView(linearlayout,linearLayoutParams);
				addTagsListView(list.subList(i, list.size()), linearlayout,clickTags);
				break;
			}	
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tb_rl_back:
				// A size above one means at least one real tag besides the custom entry; that
				// entry is removed and the rest joined, e.g. ["a","b","自定义"] becomes "a;b". With
				// none an empty string is returned; either way the code is RESULT_OK.
				if (tagsAddedList.size()>1) {
					tagsAddedList.remove(tagsAddedList.size()-1);
					StringBuilder  sb = new StringBuilder();
					for (int i = 0; i < tagsAddedList.size(); i++) {
						sb.append(tagsAddedList.get(i));
						if (i!=tagsAddedList.size()-1) {
							sb.append(";");
						}
					}
					Intent data = new Intent(); 
					data.putExtra("data", sb.toString().trim()); 
					setResult(RESULT_OK, data);
				}else {
					Intent data = new Intent(); 
					data.putExtra("data", ""); 
					setResult(RESULT_OK, data);
				}
				finish();
				break;

			default:
				break;
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key returns the same result as the title-bar back button.
		if (keyCode==KeyEvent.KEYCODE_BACK) {
			if (tagsAddedList.size()>1) {
				tagsAddedList.remove(tagsAddedList.size()-1);
				StringBuilder  sb = new StringBuilder();
				for (int i = 0; i < tagsAddedList.size(); i++) {
					sb.append(tagsAddedList.get(i));
					if (i!=tagsAddedList.size()-1) {
						sb.append(";");
					}
				}
				Intent data = new Intent(); 
				data.putExtra("data", sb.toString().trim()); 
				setResult(RESULT_OK, data);
			}else {
				Intent data = new Intent(); 
				data.putExtra("data", ""); 
				setResult(RESULT_OK, data);
			}
			finish();
		}
		// false is returned for every key, including back after finish, and super.onKeyDown is not
		// called.
		return false;
	}
}
