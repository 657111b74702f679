/*
 * Search screen with company and person tabs, each a fragment swapped into R.id.search_framelayout
 * by TabChangeUtil. comOrper remembers which tab was chosen last, and the search button sends the
 * typed text to that tab's fragment through setDataView. A tab click searches at once when text is
 * present; otherwise it only restyles the labels and switches the fragment. The back button and
 * back key both hide the soft keyboard before finishing.
 */
package com.meldevo.tab.lotluck;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldevo.R;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.TabChangeUtil;

import java.util.ArrayList;
import java.util.List;

public class NearbySearchActy extends FragmentActivity implements
		View.OnClickListener {
	private LinearLayout llSearch,llComOrSon, llCompany, llPerson;
	private EditText etSearch;
	private TextView btnCompany, btnPerson;
	private Drawable drawable;
	private CompanyFragment comFragment;
	private PersonFragment perFragment;
	private TabChangeUtil tabChangeUtil;
	private String searchName;
	/**
	 * Written only by the two tab clicks and read by the search button, so a search always goes to
	 * the tab chosen last.
	 */
	private int comOrper = 0; // 0=company,1=person

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_search_company_and_personal);
		initView();

		comFragment = new CompanyFragment();
		perFragment = new PersonFragment();
		// The order of this list fixes the indices passed to onTabChange: 0 shows the company
		// fragment, 1 the person fragment.
		List<Fragment> tabs = new ArrayList<Fragment>();
		tabs.add(comFragment);
		tabs.add(perFragment);
		tabChangeUtil = new TabChangeUtil(getSupportFragmentManager(), tabs,
				R.id.search_framelayout);
		tabChangeUtil.onTabChange(0);
		AssignmentView();
	}

	private void initView() {
		etSearch = (EditText) findViewById(R.id.et_search);
		llSearch = (LinearLayout) findViewById(R.id.ll_search);
		llComOrSon = (LinearLayout) findViewById(R.id.ll_choose_cmORpeo);
		llCompany = (LinearLayout) findViewById(R.id.ll_company);
		btnCompany = (TextView) findViewById(R.id.btn_company);
		llPerson = (LinearLayout) findViewById(R.id.ll_person);
		btnPerson = (TextView) findViewById(R.id.btn_person);
		// Styles the company label as selected to match tab 0, which onCreate shows first.
		setCompanyColor();
		llCompany.setOnClickListener(this);
		llPerson.setOnClickListener(this);
		llSearch.setOnClickListener(this);
	}

	private void AssignmentView() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_search: {
				// Blank or whitespace-only text shows a hint instead of searching.
				if (etSearch.getText().toString().trim() == null
						|| etSearch.getText().toString().trim().equals("")) {
					CustomToast.showToast(this, R.string.search_note_msg);
				} else {
					if (comOrper == 0) {
						setCompanyView();
					} else if (comOrper == 1) {
						setPersonView();
					}
				}
				// The keyboard is hidden after the search button whether or not a search ran.
				InputMethodManager imm = (InputMethodManager)
						getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getCurrentFocus()
						.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				break;
			}
			case R.id.ll_company: {
				if (etSearch.getText().toString().trim() == null
						|| etSearch.getText().toString().trim().equals("")) {
					// With no text the tab only changes look and fragment, so no empty query
					// reaches the fragment.
					setCompanyColor();
					tabChangeUtil.onTabChange(0);
				} else {
					setCompanyView();
				}
				// Set after either branch, so the next search button press targets this tab.
				comOrper = 0;
				break;
			}
			case R.id.ll_person: {
				if (etSearch.getText().toString().trim() == null
						|| etSearch.getText().toString().trim().equals("")) {
					setPersonColor();
					tabChangeUtil.onTabChange(1);
				} else {
					setPersonView();
				}
				comOrper = 1;
				break;
			}
		}
	}

	private void setPersonView() {
		setPersonColor();
		// Passes the field's full untrimmed text, e.g. " abc " arrives with its spaces.
		perFragment.setDataView(this, etSearch.getText().toString());
		tabChangeUtil.onTabChange(1);
	}

	/**
	 * Gives the person label the dark text color and the company label the lighter one, then puts
	 * a fresh left icon on each label.
	 */
	private void setPersonColor() {
		btnCompany.setTextColor(getResources().getColor(
				R.color.search_text_color));
		btnPerson.setTextColor(getResources().getColor(R.color.black));
		drawable = getResources().getDrawable(R.drawable.search_cm);
		// Bounds are set to the drawable's minimum size because setCompoundDrawables draws with
		// the bounds the drawable already has.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		btnCompany.setCompoundDrawables(drawable, null, null, null);
		drawable = getResources().getDrawable(R.drawable.search_user);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		btnPerson.setCompoundDrawables(drawable, null, null, null);
	}

	private void setCompanyView() {
		setCompanyColor();
		comFragment.setDataView(this, etSearch.getText().toString());
		tabChangeUtil.onTabChange(0);
	}

	private void setCompanyColor() {
		btnCompany.setTextColor(getResources().getColor(R.color.black));
		btnPerson.setTextColor(getResources().getColor(
				R.color.search_text_color));
		// The company layout uses the press variants of both icons, the opposite of
		// setPersonColor.
		drawable = getResources().getDrawable(R.drawable.search_cm_press);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		btnCompany.setCompoundDrawables(drawable, null, null, null);
		drawable = getResources().getDrawable(R.drawable.search_user_press);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		btnPerson.setCompoundDrawables(drawable, null, null, null);
	}

	public void back(View v) {
		InputMethodManager imm = (InputMethodManager)
				getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the soft keyboard of the focused view before closing the screen.
		imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
		finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
    	boolean result = false; 
    	// The back key hides the keyboard and finishes but leaves result false; every other key
    	// goes to the superclass.
    	if (keyCode == KeyEvent.KEYCODE_BACK) { 
    		InputMethodManager imm = (InputMethodManager)
    				getSystemService(Context.INPUT_METHOD_SERVICE); 
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 
					InputMethodManager.HIDE_NOT_ALWAYS); 
			finish();
         
        }else{ 
            result = super.onKeyDown(keyCode, event); 
        } 
        return result; 
    }

}
