/*
 * Lets the user look up companies by name, page through the matches and pick one, sending its
 * details back to the calling screen; when nothing is found it offers registering a new company
 * instead. Every search and page load reuses the single searchCompanyInfo, which keeps the name
 * and page number between requests. Each reply comes back through handleMessaged as SEARCH_UNIT_Ok
 * or SEARCH_UNIT_Fail. A successful reply fills the adapter, picking a list entry returns
 * RESULT_OK with the company fields, and a completed registration returns 520. The search and
 * delete icons swap visibility as the user types, searches and clears.
 */
package com.meldevo.tab.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.meldevo.R;
import com.meldevo.adapter.ItemAdapter;
import com.meldevo.api.HttpApi;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.login.CompanyInfo;
import com.meldevo.info.login.SearchCompanyInfo;
import com.meldevo.item.CompanyItem;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.tab.user.register.ConstStringArrays;
import com.meldevo.tab.user.register.JoinGroupsActy;
import com.meldevo.utils.Util;
import com.meldevo.view.MyDialog;
import com.meldevo.view.TitleBar;

import greendroid.interpolator.EasingType;
import greendroid.interpolator.ElasticInterpolator;
import greendroid.widgetww.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class UserFindCompanyActy extends BaseActy {

	private EditText contentET;
	private static final int JOIN_UNIT = 2;
	private PullToRefreshListView pListView;
	private SearchCompanyInfo searchCompanyInfo = new SearchCompanyInfo();
	private String companyId;
	private RelativeLayout applyManager;
	private ImageView applyManagerBTN, search, delete;

	private static final int CHOOSE_COMPANY_OK = 19;
	private static final int SEARCH_UNIT_Ok = 18;
	private static final int SEARCH_UNIT_Fail = 35;
	private CompanyInfo companyInfo;

	private ItemAdapter adapter;
	private Animation anim;//动画
	private Interpolator interpolator;//插值器

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_user_choose_company);
		mContext = this;
		findViews();
	}

	private void findViews() {
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.back.setVisibility(View.VISIBLE);
		titleBar.backRL.setOnClickListener(this);
		titleBar.title.setText("搜索单位");
		titleBar.title.setTextColor(mContext.getResources().getColor(R.color.tag_black));
		titleBar.relativeLayout.setBackgroundColor(mContext.getResources().getColor(R.color.regist_acty_bg));

		applyManagerBTN = (ImageView) findViewById(R.id.acu_btn_applyManager);
		applyManagerBTN.setOnClickListener(this);
		applyManager = (RelativeLayout) findViewById(R.id.rl_applyManager);
		applyManager.setOnClickListener(this);
		// The apply row stays hidden until a search is started, fails or finds nothing.
		applyManager.setVisibility(View.GONE);

		search = (ImageView) findViewById(R.id.ivs);
		search.setVisibility(View.GONE);
		delete = (ImageView) findViewById(R.id.ivd);

		contentET = (EditText) findViewById(R.id.acu_et_content);
		Util.autoInput(contentET, 500);
		contentET.setOnClickListener(this);
		contentET.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Any edit hides the delete icon and shows the search icon only while there is
				// text, so a changed name needs a new tap on search.
				if (TextUtils.isEmpty(contentET.getText())) {
					search.setVisibility(View.GONE);

				} else {
					search.setVisibility(View.VISIBLE);
				}
				delete.setVisibility(View.GONE);

			}
		});

		search.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Swaps the search icon for the delete icon and reveals the apply row before the
				// reply arrives.
				search.setVisibility(View.GONE);
				delete.setVisibility(View.VISIBLE);
				applyManager.setVisibility(View.VISIBLE);

				String nameStr = contentET.getText().toString();
				nameStr = nameStr.trim();
				while (nameStr.startsWith(" ")) {
					nameStr = nameStr.substring(1, nameStr.length()).trim();
				}
				while (nameStr.endsWith(" ")) {
					nameStr = nameStr.substring(0, nameStr.length() - 1).trim();
				}
				// A blank name is replaced by the fixed string ",.," so the request never carries
				// an empty name.
				if (TextUtils.isEmpty(nameStr)) {
					searchCompanyInfo.setCompanyName(",.,");
				} else {
					searchCompanyInfo.setCompanyName(nameStr);
				}

				// Each new search restarts at page 1; onRefresh later counts up from this value.
				searchCompanyInfo.pageNum = 1;
				HttpApi.getInstance().doActionWithMsg(searchCompanyInfo, mHandler, SEARCH_UNIT_Ok, SEARCH_UNIT_Fail);
			}
		});

		delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				delete.setVisibility(View.GONE);
				// Emptying the text also fires the watcher, which hides the search icon as well,
				// leaving both icons hidden.
				contentET.setText("");
				applyManager.setVisibility(View.GONE);
				List<CompanyInfo> data = new ArrayList<>();
				// An empty list clears the results shown on screen.
				adapter.setItems((List) data);
				adapter.notifyDataSetChanged();
			}
		});

		adapter = new ItemAdapter(this);

		pListView = (PullToRefreshListView) findViewById(R.id.acu_lv_listView);
		pListView.setDivider(null);
		pListView.setDividerHeight(0);
		pListView.setAdapter(adapter);
		pListView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

			@Override
			public void onRefresh() {//刷新
				// Pulling the list asks for the next page with the same name, e.g. page 1 becomes
				// 2; handleMessaged steps back one page if that page comes back empty.
				int i = searchCompanyInfo.getPageNum();
				i = i + 1;
				Log.e("err", "i=" + i);
				searchCompanyInfo.setPageNum(i);
				HttpApi.getInstance().doActionWithMsg(searchCompanyInfo, mHandler, SEARCH_UNIT_Ok, SEARCH_UNIT_Fail);
			}
		});

		pListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Log.e("err", "进入ListView");
				// The list position is one ahead of the index in getCompanyInfos, so position 1
				// selects the first company; positions past the list size do nothing.
				if (position <= searchCompanyInfo.getCompanyInfos().size()) {
					searchCompanyInfo.getCompanyInfos().get(position - 1).getId();

					String unitName = searchCompanyInfo.getCompanyInfos().get(position - 1).getCompanyName();
					String unitIndustryHangYe = searchCompanyInfo.getCompanyInfos().get(position - 1).getIndustry();
					String unitType = searchCompanyInfo.getCompanyInfos().get(position - 1).getLoveCompanyType();
					String memberSize = searchCompanyInfo.getCompanyInfos().get(position - 1).getMembersize();
					String province_code = searchCompanyInfo.getCompanyInfos().get(position - 1).getProvince_code();
					String city_code = searchCompanyInfo.getCompanyInfos().get(position - 1).getCity_code();
					String companyIdValue = searchCompanyInfo.getCompanyInfos().get(position - 1).getId();

					Intent intent = new Intent();
					intent.putExtra("name", unitName);
					intent.putExtra("unitIndustryHangYe", unitIndustryHangYe);
					intent.putExtra("unitType", unitType);
					intent.putExtra("memberSize", memberSize);
					intent.putExtra("province_code", province_code);
					intent.putExtra("city_code", city_code);
					intent.putExtra("id", companyIdValue);

					// unitType is a 1-based number into companyTypeitems, e.g. "3" gives entry 2;
					// text that is not a number or is out of range throws, the exception is
					// printed and no trade extra is added.
					if (unitType != null && !unitType.equals("")) {
						try {
							intent.putExtra("trade", ConstStringArrays.companyTypeitems[Integer.valueOf(unitType) - 1]);
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {// 没有类型时取最后一项
						intent.putExtra("trade", ConstStringArrays.companyTypeitems[ConstStringArrays.companyTypeitems.length - 1]);
					}
					// The industry code maps the same 1-based way into companyIndustryitems, and
					// the last entry is used when the code is empty.
					if (unitIndustryHangYe != null && !unitIndustryHangYe.equals("")) {
						try {
							intent.putExtra("industry", ConstStringArrays.companyIndustryitems[Integer.valueOf(unitIndustryHangYe) - 1]);
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {// 没有行业时取最后一项
						intent.putExtra("industry", ConstStringArrays.companyIndustryitems[ConstStringArrays.companyIndustryitems.length - 1]);
					}
					// RESULT_OK tells the caller that an existing company was picked, with its
					// fields in the extras.
					setResult(RESULT_OK, intent);//上下文回传值
					finish();
				}
				Log.e("err", "退出ListView");
			}
		});

		Util.autoInput(contentET, 500);
		anim = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);//加载从左入动画
		interpolator = new ElasticInterpolator(EasingType.Type.OUT, 0.3f, 0.2f);//用弹性插值器
		anim.setInterpolator(interpolator);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.acu_et_content://点击自动弹出键盘
				// Tapping the name field brings up the soft keyboard.
				Util.showInput(this);
				break;
			case R.id.rl_applyManager://点击申请创始人
				Intent intent = new Intent(mContext, UserRegisterCompanyActy.class);
				String nameStr = contentET.getText().toString();
				nameStr = nameStr.trim();
				while (nameStr.startsWith(" ")) {
					nameStr = nameStr.substring(1, nameStr.length()).trim();
				}
				while (nameStr.endsWith(" ")) {
					nameStr = nameStr.substring(0, nameStr.length() - 1).trim();
				}
				if (TextUtils.isEmpty(nameStr)) {
					nameStr = "";
				}
				// The trimmed search text prefills the company name on the registration screen;
				// request code 101 is the one onActivityResult checks.
				intent.putExtra("companyName", nameStr);
				startActivityForResult(intent, 101);//startActivityForResult可获得返回值
				break;
			case R.id.tb_rl_back:
				finish();
				break;
		}
		// Runs for every click, after the cases above.
		super.onClick(v);
	}

	@Override
	public void handleMessaged(Message msg) {
		switch (msg.what) {
			case CHOOSE_COMPANY_OK:
				break;
			case SEARCH_UNIT_Ok:
				Bundle bundle = msg.getData();
				if (bundle != null) {
					// Only result "0" updates the screen. For other results nothing changes
					// except that the refresh is completed.
					if ("0".equals(searchCompanyInfo.requestResult())) {
						// A non-empty page replaces the adapter's items with the list held by
						// searchCompanyInfo.
						if (searchCompanyInfo.getCompanyInfos() != null && searchCompanyInfo.getCompanyInfos().size() > 0) {
							pListView.setVisibility(View.VISIBLE);
							adapter.setItems((List) searchCompanyInfo.getCompanyInfos());
							adapter.notifyDataSetChanged();
							pListView.onRefreshComplete();
						} else if (searchCompanyInfo.getPageNum() > 1) {
							// An empty later page means the last page was already reached, so that page is
							// asked for again; its reply fills the list and completes the refresh.
							searchCompanyInfo.setPageNum(searchCompanyInfo.getPageNum() - 1);
							HttpApi.getInstance().doActionWithMsg(searchCompanyInfo, mHandler, SEARCH_UNIT_Ok, SEARCH_UNIT_Fail);
						} else {
							// Page 1 with no companies shows the apply row and a dialog saying the
							// company is not registered yet.
							applyManager.setVisibility(View.VISIBLE);//申请创始人
							final MyDialog myDialog = new MyDialog(mContext, "温馨提示：", "你的单位还没有登记", "确定", null);
							myDialog.setOnClickListener(R.id.ok, new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									myDialog.dismiss();
								}
							});
							myDialog.show();

							pListView.onRefreshComplete();//刷新完成
						}
					} else {
						pListView.onRefreshComplete();
					}

				}
				break;
			case SEARCH_UNIT_Fail:
				// On failure the apply row is offered, the pull-to-refresh is ended and msg.obj is
				// shown as the warning text.
				applyManager.setVisibility(View.VISIBLE);
				pListView.onRefreshComplete();
				nextWarnning((String) msg.obj);
				break;
		}
	}

	public void back(View view) {
		finish();
	}

	public void next(View v) {
		switch (v.getId()) {
			case R.id.next://跳转到注册界面
				// Resets the shared company to one with an empty name before opening
				// JoinGroupsActy, passing on the userName and passWord this screen was started
				// with.
				BaseInfo.mCompanyInfo = new CompanyItem();
				BaseInfo.mCompanyInfo.setCompanyName("");
				Intent intent = new Intent(this, JoinGroupsActy.class);
				intent.putExtra("Test", "0");
				intent.putExtra("userName", getIntent().getStringExtra("userName"));
				intent.putExtra("passWord", getIntent().getStringExtra("passWord"));
				startActivity(intent);
				finish();
				break;
		}
	}

	/**
	 * 警告
	 */
	private void nextWarnning(String s) {
		// Shows s in a one-button dialog whose button only closes it.
		final MyDialog myDialog = new MyDialog(mContext, "提示", s, "确定", null);
		myDialog.setOnClickListener(R.id.ok, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				myDialog.dismiss();
			}
		});
		myDialog.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// Back closes the screen, and the key is still passed to the superclass
				// afterwards.
				finish();
				break;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 	登记单位界面成功返回后，回传结果并关闭本界面
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && requestCode == 101) {
			// 520 differs from the RESULT_OK sent when a listed company is picked, so the caller
			// receives the two outcomes under separate codes.
			setResult(520);
			finish();
		}
	}
}
