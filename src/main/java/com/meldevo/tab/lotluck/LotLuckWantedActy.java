/*
 * Lets the user pick partner requirements (employer type, industry, age, location, height,
 * marriage history, education, income, housing, car), keeps them in a per-user SharedPreferences
 * file and returns them to the calling screen. On creation, initView restores every saved value
 * into its TextView, and each row click opens a list, number-picker or city dialog whose callback
 * updates both the label and the matching string field. Nothing is written until the right
 * title-bar button is pressed; that path clears the preferences, rewrites every field, commits,
 * and hands the same values back through the result Intent. Back finishes without saving, so edits
 * made in the dialogs are discarded.
 */
package com.meldevo.tab.lotluck;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldevo.ConstString;
import com.meldevo.R;
import com.meldevo.info.BaseInfo;
import com.meldevo.item.CityItem;
import com.meldevo.item.ProvinceItem;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.utils.DialogUtil;
import com.meldevo.utils.Util;
import com.meldevo.view.MyListViewDialog;
import com.meldevo.view.NumberPicker;
import com.meldevo.view.TitleBar;

public class LotLuckWantedActy extends BaseActy {

	/**
	 * Tappable rows; each one is routed through onClick by its view id to open the dialog for that
	 * criterion.
	 */
	private LinearLayout companyTypeLL, jobTypeLL, ageLL, addressLL, heightLL,
			marriageLL, eduLL, incomeLL, houseLL, carLL;

	private TextView companyTypeTV, jobTypeTV, ageTV, addressTV, heightTV,
			marriageTV, eduTV, incomeTV, houseTV, carTV;

	/**
	 * Current selections as strings, where empty means no requirement. List criteria hold the
	 * chosen index into the matching ConstString array, for example "3". Age and height hold
	 * "min,max".
	 */
	private String companyType = "", jobType = "", age = "", city_code = "",
			province_code = "", height = "", edu = "", income = "",
			marriage = "", house = "", car = "";

	/**
	 * Set only when a saved province code resolves. The city restore in initView reads it after
	 * the province restore, so the province block must run first.
	 */
	private ProvinceItem provinceItem;
	/**
	 * The file name is built from the current user's id, so each account on the device keeps its
	 * own saved criteria.
	 */
	private SharedPreferences lotluckSPF;
	private SharedPreferences.Editor lotluckEditor;
	/**
	 * Display text for the age range, such as "18 - 30". It is saved next to the "min,max" value
	 * so that initView can show it without reformatting.
	 */
	private String ageWanted;
	private String heightWanted;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_lotluck_wanted);
		lotluckSPF = getSharedPreferences(BaseInfo.mPersonalInfo.getId()
				+ "LotLuckWantedActy", MODE_PRIVATE);
		lotluckEditor = lotluckSPF.edit();
		initView();
	}

	/**
	 * Sets up the title bar with a back area and a right-hand confirm button, binds the rows and
	 * labels, and then restores saved values. An empty preference leaves the layout's default
	 * label in place.
	 */
	private void initView() {
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.title.setText("交友条件");
		titleBar.title.setTextColor(getResources().getColor(R.color.tag_black));
		titleBar.relativeLayout.setBackgroundColor(getResources().getColor(
				R.color.white));
		titleBar.back.setBackgroundResource(R.drawable.arrow_left);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		lp.setMargins(Math.round(Util.dip2px(mContext, 20)), 0,
				Math.round(Util.dip2px(mContext, 20)), 0);
		titleBar.back.setLayoutParams(lp);
		titleBar.backRL.setOnClickListener(this);
		titleBar.rightBtn.setVisibility(View.VISIBLE);
		titleBar.rightBtn.setTextSize(15);
		titleBar.rightBtn.setTextColor(getResources().getColor(R.color.red));
		titleBar.rightBtn.setText("完成");
		RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp2.addRule(RelativeLayout.CENTER_VERTICAL);
		lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		lp2.setMargins(0, 0, Math.round(Util.dip2px(mContext, 15)), 0);
		titleBar.rightBtn.setLayoutParams(lp2);
		titleBar.rightBtn.setOnClickListener(this);

		companyTypeLL = (LinearLayout) findViewById(R.id.luck_want_ll_company_type);
		jobTypeLL = (LinearLayout) findViewById(R.id.luck_want_ll_job_type);
		ageLL = (LinearLayout) findViewById(R.id.luck_want_ll_age);
		addressLL = (LinearLayout) findViewById(R.id.luck_want_ll_address);
		heightLL = (LinearLayout) findViewById(R.id.luck_want_ll_height);
		marriageLL = (LinearLayout) findViewById(R.id.luck_want_ll_marriage);
		eduLL = (LinearLayout) findViewById(R.id.luck_want_ll_edu);
		incomeLL = (LinearLayout) findViewById(R.id.luck_want_ll_income);
		houseLL = (LinearLayout) findViewById(R.id.luck_want_ll_house);
		carLL = (LinearLayout) findViewById(R.id.luck_want_ll_car);
		companyTypeLL.setOnClickListener(this);
		jobTypeLL.setOnClickListener(this);
		ageLL.setOnClickListener(this);
		addressLL.setOnClickListener(this);
		heightLL.setOnClickListener(this);
		marriageLL.setOnClickListener(this);
		eduLL.setOnClickListener(this);
		incomeLL.setOnClickListener(this);
		houseLL.setOnClickListener(this);
		carLL.setOnClickListener(this);

		companyTypeTV = (TextView) findViewById(R.id.luck_want_tv_company_type);
		jobTypeTV = (TextView) findViewById(R.id.luck_want_tv_job_type);
		ageTV = (TextView) findViewById(R.id.luck_want_tv_age);
		addressTV = (TextView) findViewById(R.id.luck_want_tv_adress);
		heightTV = (TextView) findViewById(R.id.luck_want_tv_height);
		eduTV = (TextView) findViewById(R.id.luck_want_tv_edu);
		incomeTV = (TextView) findViewById(R.id.luck_want_tv_income);
		marriageTV = (TextView) findViewById(R.id.luck_want_tv_marriage);
		houseTV = (TextView) findViewById(R.id.luck_want_tv_house);
		carTV = (TextView) findViewById(R.id.luck_want_tv_car);

		// A stored list value is an index written by one of the dialogs below, so parsing it and
		// looking it up in the same ConstString array gives back the label the user saw. For
		// example, a stored "2" shows companyType[2].
		if (TextUtils.isEmpty(lotluckSPF.getString("companyType", ""))) {
			companyType = "";
		} else {
			companyType = lotluckSPF.getString("companyType", "");
			companyTypeTV.setText(ConstString.companyType[Integer
					.parseInt(companyType)]);
		}

		if (TextUtils.isEmpty(lotluckSPF.getString("jobType", ""))) {
			jobType = "";
		} else {
			jobType = lotluckSPF.getString("jobType", "");
			jobTypeTV.setText(ConstString.industry[Integer.parseInt(jobType)]);
		}

		// The label comes from the saved "ageWanted" text, not from the "min,max" value, and it is
		// only read when "age" is non-empty.
		if (TextUtils.isEmpty(lotluckSPF.getString("age", ""))) {
			age = "";
		} else {
			age = lotluckSPF.getString("age", "");
			ageWanted = lotluckSPF.getString("ageWanted", "");
			ageTV.setText(ageWanted);
		}

		if (TextUtils.isEmpty(lotluckSPF.getString("height", ""))) {
			height = "";
		} else {
			height = lotluckSPF.getString("height", "");
			heightWanted = lotluckSPF.getString("heightWanted", "");
			heightTV.setText(heightWanted);
		}

		if (TextUtils.isEmpty(lotluckSPF.getString("marriage", ""))) {
			marriage = "";
		} else {
			marriage = lotluckSPF.getString("marriage", "");
			marriageTV.setText(ConstString.marriageHistory[Integer
					.parseInt(marriage)]);
		}

		if (TextUtils.isEmpty(lotluckSPF.getString("edu", ""))) {
			edu = "";
		} else {
			edu = lotluckSPF.getString("edu", "");
			eduTV.setText(ConstString.edu[Integer.parseInt(edu)]);
		}

		if (TextUtils.isEmpty(lotluckSPF.getString("income", ""))) {
			income = "";
		} else {
			income = lotluckSPF.getString("income", "");
			incomeTV.setText(ConstString.income[Integer.parseInt(income)]);
		}

		if (TextUtils.isEmpty(lotluckSPF.getString("house", ""))) {
			house = "";
		} else {
			house = lotluckSPF.getString("house", "");
			houseTV.setText(ConstString.house[Integer.parseInt(house)]);
		}

		if (TextUtils.isEmpty(lotluckSPF.getString("car", ""))) {
			car = "";
		} else {
			car = lotluckSPF.getString("car", "");
			carTV.setText(ConstString.car[Integer.parseInt(car)]);
		}

		// The province label is set only when the area database finds the code. Otherwise the
		// label stays at its default while province_code still keeps the saved value.
		if (TextUtils.isEmpty(lotluckSPF.getString("province_code", ""))) {
			province_code = "";
		} else {
			province_code = lotluckSPF.getString("province_code", "");
			provinceItem = BaseInfo.dbAreaManager.getProvince(province_code);
			if (provinceItem != null) {
				addressTV.setText(provinceItem.getProvince());
			}
		}

		// An empty city together with a saved province means the whole province was chosen, which
		// is shown as "全" followed by the province name. This matches the cityId "0" case in the
		// address dialog.
		if (TextUtils.isEmpty(lotluckSPF.getString("city_code", ""))) {
			city_code = "";

			if (!TextUtils.isEmpty(province_code) && provinceItem != null) {
				addressTV.setText("全" + provinceItem.getProvince());
			}
		} else {
			city_code = lotluckSPF.getString("city_code", "");
			CityItem cityItem = BaseInfo.dbAreaManager.getCity(city_code);
			if (cityItem != null && provinceItem != null) {
				addressTV.setText(provinceItem.getProvince() + " "
						+ cityItem.getCity());
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// In each list dialog, position 0 resets the value to empty, meaning no requirement, while
		// its text still appears on the label. Any other position is stored as its index string,
		// which initView later uses to look the label back up.
		case R.id.luck_want_ll_company_type:// 单位类别
			MyListViewDialog myDialog = new MyListViewDialog(mContext,
					"请选择单位类别", ConstString.companyType,
					new MyListViewDialog.OnDlgItemOnClickListener() {
						@Override
						public void onDlgItemOnClick(int position, String itemStr) {
							companyTypeTV.setText(itemStr);

							if (position == 0) {
								companyType = "";
							} else {
								companyType = position + "";
							}
						}
					});
			myDialog.show();
			break;
		case R.id.luck_want_ll_job_type:// 行业类别
			MyListViewDialog jobDialog = new MyListViewDialog(mContext,
					"请选择行业类别", ConstString.industry,
					new MyListViewDialog.OnDlgItemOnClickListener() {
						@Override
						public void onDlgItemOnClick(int position, String itemStr) {
							jobTypeTV.setText(itemStr);

							if (position == 0) {
								jobType = "";
							} else {
								jobType = position + "";
							}
						}
					});
			jobDialog.show();
			break;
		// Both pickers allow 18 to 100 and always open at 18 and 30, whatever range was saved
		// before. "关闭" dismisses the dialog without changing anything.
		case R.id.luck_want_ll_age:
			final NumberPicker minAgePicker = new NumberPicker(v.getContext());
			final NumberPicker maxAgePicker = new NumberPicker(v.getContext());
			minAgePicker.setMaxMin(100, 18);
			maxAgePicker.setMaxMin(100, 18);
			minAgePicker.mText.setText("18");
			maxAgePicker.mText.setText("30");
			LinearLayout ageLayout = new LinearLayout(v.getContext());
			ageLayout.addView(minAgePicker);
			ageLayout.addView(maxAgePicker);
			ageLayout.setGravity(Gravity.CENTER_HORIZONTAL);
			new AlertDialog.Builder(v.getContext())
					.setTitle("请输入年龄要求").setView(ageLayout)
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// The names say height but these are ages. The user may set the left
							// picker higher than the right one.
							int minH = minAgePicker.getCurrent();
							int maxH = maxAgePicker.getCurrent();
							// the range is always stored smaller value first
							if (minH < maxH) {
								ageTV.setText(minAgePicker.getCurrent() + " - "
										+ maxAgePicker.getCurrent());
								age = minH + "," + maxH;
								ageWanted = minH + " - " + maxH;
								
							} else {
								// Also reached when both pickers are equal, for example 25 and 25,
								// giving "25,25". If the pickers were reversed, say 35 and 25,
								// this branch gives "25,35" and "25 - 35".
								ageTV.setText(maxH + " - " + minH);
								age = maxH + "," + minH;
								ageWanted = maxH + " - " + minH;
								
							}
						}
					}).setNegativeButton("关闭", null).show();

			break;
		case R.id.luck_want_ll_address:// 工作地点
			DialogUtil dialogUtil = new DialogUtil(mContext);
			dialogUtil
					.showSelectCityDlg(
							new DialogUtil.OnSelectCityListener() {

								@Override
								public void onSelectedCity(String provinceName,
										String provinceId, String cityName,
										String cityId) {

									// Label and codes are first set as an ordinary province plus
									// city choice. The checks below then override them for the two
									// special choices.
									addressTV.setText(provinceName + " "
											+ cityName);
									province_code = provinceId;
									city_code = cityId;

									// Choosing "不限" as the province clears both codes, so location
									// places no limit.
									if (provinceName.trim().equals("不限")) {
										addressTV.setText("不限");
										province_code = "";
										city_code = "";
									} else if (cityId.trim().equals("0")) {
										addressTV.setText("全" + provinceName);
										city_code = "";
									}
								}
							}, true);

			break;
		case R.id.luck_want_ll_height:
			final NumberPicker minHeightPicker = new NumberPicker(v.getContext());
			final NumberPicker maxHeightPicker = new NumberPicker(v.getContext());
			// Same flow as the age dialog, over a range of 100 to 210 with starting values of 160
			// and 170.
			minHeightPicker.setMaxMin(210, 100);
			maxHeightPicker.setMaxMin(210, 100);
			minHeightPicker.mText.setText("160");
			maxHeightPicker.mText.setText("170");
			LinearLayout heightLayout = new LinearLayout(v.getContext());
			heightLayout.addView(minHeightPicker);
			heightLayout.addView(maxHeightPicker);
			heightLayout.setGravity(Gravity.CENTER_HORIZONTAL);
			new AlertDialog.Builder(v.getContext())
					.setTitle("请输入身高要求").setView(heightLayout)
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							int minH = minHeightPicker.getCurrent();
							int maxH = maxHeightPicker.getCurrent();
							// Ties and reversed picks fall to the else branch, so height is always
							// stored with the smaller value first, for example 175 and 165 become
							// "165,175".
							if (minH < maxH) {
								heightTV.setText(minHeightPicker.getCurrent() + " - "
										+ maxHeightPicker.getCurrent());
								height = minH + "," + maxH;
								heightWanted = minH + " - " + maxH;
								
							} else {
								heightTV.setText(maxH + " - " + minH);
								height = maxH + "," + minH;
								heightWanted = maxH + " - " + minH;
								
							}
						}
					}).setNegativeButton("关闭", null).show();
			break;
		case R.id.luck_want_ll_edu:
			MyListViewDialog eduDialog = new MyListViewDialog(mContext, "请选择学历",
					ConstString.edu, new MyListViewDialog.OnDlgItemOnClickListener() {
						@Override
						public void onDlgItemOnClick(int position, String itemStr) {
							eduTV.setText(itemStr);

							if (position == 0) {
								edu = "";
							} else {
								edu = position + "";
							}
						}
					});
			eduDialog.show();
			break;
		case R.id.luck_want_ll_income:
			MyListViewDialog incomeDialog = new MyListViewDialog(mContext, "请选择收入",
					ConstString.income, new MyListViewDialog.OnDlgItemOnClickListener() {
						@Override
						public void onDlgItemOnClick(int position, String itemStr) {
							incomeTV.setText(itemStr);

							if (position == 0) {
								income = "";
							} else {
								income = position + "";
							}
						}
					});
			incomeDialog.show();
			break;
		case R.id.luck_want_ll_marriage:
			MyListViewDialog marriageDialog = new MyListViewDialog(mContext,
					"请选择婚姻状况", ConstString.marriageHistory,
					new MyListViewDialog.OnDlgItemOnClickListener() {
						@Override
						public void onDlgItemOnClick(int position, String itemStr) {
							marriageTV.setText(itemStr);

							if (position == 0) {
								marriage = "";
							} else {
								marriage = position + "";
							}
						}
					});
			marriageDialog.show();
			break;
		case R.id.luck_want_ll_house:
			MyListViewDialog houseDialog = new MyListViewDialog(mContext, "请选择购房情况",
					ConstString.house, new MyListViewDialog.OnDlgItemOnClickListener() {
						@Override
						public void onDlgItemOnClick(int position, String itemStr) {
							houseTV.setText(itemStr);

							if (position == 0) {
								house = "";
							} else {
								house = position + "";
							}
						}
					});
			houseDialog.show();
			break;
		case R.id.luck_want_ll_car:
			MyListViewDialog carDialog = new MyListViewDialog(mContext, "请选择购车情况",
					ConstString.car, new MyListViewDialog.OnDlgItemOnClickListener() {
						@Override
						public void onDlgItemOnClick(int position, String itemStr) {
							carTV.setText(itemStr);

							if (position == 0) {
								car = "";
							} else {
								car = position + "";
							}
						}
					});
			carDialog.show();
			break;
		// Leaves without calling setResult or committing, so the caller gets no data and the
		// preferences keep their previous contents.
		case R.id.tb_rl_back:// 返回
			finish();
			break;
		case R.id.tb_btn_right:// 保存
			Intent data = new Intent();
			// Clearing first drops keys that the steps below may not write again. For example,
			// "ageWanted" is written only when an age range exists, so clearing removes any stale
			// display text left after the age was reset.
			lotluckEditor.clear();
			data.putExtra("age", age);
			data.putExtra("height", height);
			// Only the "min,max" strings go into the Intent. The "…Wanted" display texts are
			// stored in preferences alone.
			if (TextUtils.isEmpty(age)) {
				lotluckEditor.putString("age", age);
			} else {
				lotluckEditor.putString("age", age);
				lotluckEditor.putString("ageWanted", ageWanted);
			}
			if (TextUtils.isEmpty(height)) {
				lotluckEditor.putString("height", height);
			} else {
				lotluckEditor.putString("height", height);
				lotluckEditor.putString("heightWanted", heightWanted);
			}

			// Each criterion is written twice, once to the Intent and once to preferences. Several
			// Intent keys differ from the preference keys: jobType is sent as "industry", marriage
			// as "marriageHistory", house as "house_id" and car as "car_id".
			data.putExtra("city_code", city_code);
			lotluckEditor.putString("city_code", city_code);
			data.putExtra("province_code", province_code);
			lotluckEditor.putString("province_code", province_code);

			data.putExtra("companyType", companyType);
			lotluckEditor.putString("companyType", companyType);
			data.putExtra("industry", jobType);
			lotluckEditor.putString("jobType", jobType);

			data.putExtra("edu", edu);
			lotluckEditor.putString("edu", edu);

			data.putExtra("income", income);
			lotluckEditor.putString("income", income);

			data.putExtra("marriageHistory", marriage);
			lotluckEditor.putString("marriage", marriage);

			data.putExtra("house_id", house);
			lotluckEditor.putString("house", house);

			data.putExtra("car_id", car);
			lotluckEditor.putString("car", car);

			// commit writes synchronously, so the saved values are on disk before the result is
			// delivered and the activity finishes.
			lotluckEditor.commit();

			// The caller gets RESULT_OK with every criterion, with empty strings for those without
			// a requirement, so it can tell "no limit" apart from a chosen value.
			setResult(RESULT_OK, data);
			finish();
			break;
		}

	}
}
