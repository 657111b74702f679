/*
 * Displays another member's profile and partner preferences as read-only text. The member comes
 * from the launching Intent as a serialized UserinfoItem under "member", and hobby entries come as
 * a parcelable list under "common". onCreate first builds the two-level job lookup lists and then
 * calls initView, which needs those lists. initView finds each TextView, turns each numeric code
 * into a display label, and resolves place codes to names through BaseInfo.dbAreaManager. Any
 * empty, unknown or unresolvable value falls back to the 未填写 placeholder. The provinceName,
 * cityName, jobName and twoJobName fields hold lookup results while the views are filled.
 */
package com.meldevo.tab.lotluck;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldevo.ConstString;
import com.meldevo.R;
import com.meldevo.info.BaseInfo;
import com.meldevo.item.CityItem;
import com.meldevo.item.CommonUseInfoItem;
import com.meldevo.item.JobItem;
import com.meldevo.item.MaterequestInfoItem;
import com.meldevo.item.PersonalItem;
import com.meldevo.item.ProvinceItem;
import com.meldevo.item.UserinfoItem;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.utils.Util;
import com.meldevo.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * All work happens once in onCreate, and the views are never edited afterward. titleBar and
 * mContext are not declared here, so they must be fields inherited through BaseActy.
 */
public class LotLuckBasicInfoActy extends BaseActy{
	/**
	 * Data shown on this screen, read from the "member" extra; if it is null, initView leaves
	 * every profile view with its layout defaults.
	 */
	private UserinfoItem userinfoItem;
	private PersonalItem member;
	private MaterequestInfoItem materequest;
	private TextView realNameET,petNameET, genderTV, heightTV,birthdayTV,positionTV,
	statusTV, eduTV, jobTV, incomeTV,marriageTV,nativePlaceTV,
	bodyTV,houseTV,carTV, bloodTV, starTV,cookTV,smokeTV,drinkTV,sportTV,bookTV,filmTV;
	private TextView jobWantedTV,ageWantedTV,positionWantedTV,heightWantedTV,eduWantedTV,
		incomeWantedTV,marriageWantedTV,houseWantedTV,carWantedTV;
	/**
	 * Hobby entries from the "common" extra; each entry's type selects the sport, book or film
	 * view.
	 */
	private ArrayList<CommonUseInfoItem> commonUseList;	
	private ImageView idConfirmIV,companyConfirmIV,companyIconIV;
	private TextView idConfirmTV,companyConfirmTV;
	/**
	 * Second-level job lists that run parallel to jobData: index i holds the subtypes of
	 * jobData.get(i), so both lists must be built in the same order.
	 */
	private List<List<JobItem>> twoJobData;
	/**
	 * First-level job types with their ids, built from ConstString.jobtype and jobtypeID.
	 */
	private List<JobItem> jobData;
	/**
	 * Resolved residence names, which are reused by the partner-preference location lookup in
	 * initView.
	 */
	private String provinceName = "", cityName = "";
	/**
	 * Resolved first- and second-level job names; both start empty, so an unmatched code leaves ""
	 * for the emptiness check before display.
	 */
	private String jobName = "",twoJobName = "";
	private CommonUseInfoItem mSport, mBook, mFilm;


	/**
	 * Reads both extras before the lookups because initView reads userinfoItem and commonUseList
	 * directly.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lotluck_userinfo);
		userinfoItem = (UserinfoItem) getIntent().getSerializableExtra("member");
		member = new PersonalItem();
		materequest = new MaterequestInfoItem();
		// May be null when the extra is absent; the hobby loop checks for null and size before
		// iterating.
		commonUseList = getIntent().getParcelableArrayListExtra("common");
		// Must run before initView, whose job-code lookup indexes jobData and twoJobData.
		getJobData();
		initView();
	}
	/**
	 * Builds jobData and twoJobData from the parallel ConstString arrays, pairing each name with
	 * the id at the same index.
	 */
	private void getJobData(){
		jobData = new ArrayList<JobItem>();
		twoJobData = new ArrayList<List<JobItem>>();
		// jobtypeID needs at least as many entries as jobtype, or indexing it throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < ConstString.jobtype.length; i++) {
			JobItem job = new JobItem();
			job.setName(ConstString.jobtype[i]);
			job.setId(ConstString.jobtypeID[i]);
			jobData.add(job);
		}
		// Row i of twoJobtype lists the subtypes of first-level type i, so the outer index here
		// must line up with the index used in jobData.
		for (int i = 0; i < ConstString.twoJobtype.length; i++) {
			String[] templist = ConstString.twoJobtype[i];
			List<JobItem> twoJobs =  new ArrayList<JobItem>();
			for (int j = 0; j < templist.length; j++) {
				JobItem twoJob = new JobItem();
				twoJob.setName(templist[j]);
				// twoJobtypeID[i] must have the same length as twoJobtype[i]; each subtype's id is
				// read at the same [i][j] position.
				twoJob.setId(ConstString.twoJobtypeID[i][j]);
				twoJobs.add(twoJob);
			}
			twoJobData.add(twoJobs);
		}
	}
	/**
	 * Sets up the title bar, finds every TextView, and then, only when userinfoItem is present,
	 * fills each one from the member record and, if present, the partner-preference record.
	 */
	private void initView(){
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.title.setText("个人资料");
		titleBar.title.setTextColor(getResources().getColor(R.color.tag_black));
		titleBar.relativeLayout.setBackgroundColor(getResources().getColor(R.color.white));
		titleBar.back.setBackgroundResource(R.drawable.arrow_left);

		// Replaces the back button's layout params so it is centred vertically with a fixed left
		// inset.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		// Converts 20dp to pixels and rounds to a whole pixel; on a density-2.0 screen this gives
		// a 40px left margin.
		lp.setMargins(Math.round(Util.dip2px(mContext, 20f)), 0, 0, 0);
		titleBar.back.setLayoutParams(lp);
		// Passing this requires the activity to implement View.OnClickListener, through BaseActy
		// or a superclass.
		titleBar.back.setOnClickListener(this);
		
		
		idConfirmTV = (TextView) findViewById(R.id.etuf_tv_idconfirm);
		companyConfirmTV = (TextView) findViewById(R.id.etuf_tv_companyname);
		idConfirmIV = (ImageView) findViewById(R.id.etuf_iv_idconfirm);	// 身份证认证
		companyConfirmIV = (ImageView) findViewById(R.id.etuf_iv_companyconfirm);	// 公司认证
		companyIconIV = (ImageView) findViewById(R.id.etuf_iv_companyicon);
		petNameET = (TextView) findViewById(R.id.etuf_tv_nickname);
		realNameET = (TextView) findViewById(R.id.etuf_tv_realname);
		genderTV = (TextView) findViewById(R.id.etuf_tv_gender);
		heightTV = (TextView) findViewById(R.id.etuf_tv_height);
		birthdayTV = (TextView) findViewById(R.id.etuf_tv_birthday);
		positionTV = (TextView) findViewById(R.id.etuf_tv_position);
		statusTV = (TextView) findViewById(R.id.etuf_tv_status);
		eduTV = (TextView) findViewById(R.id.etuf_tv_edu);
		jobTV = (TextView) findViewById(R.id.etuf_tv_job);
		incomeTV = (TextView) findViewById(R.id.etuf_tv_income);
		marriageTV = (TextView) findViewById(R.id.etuf_tv_marriage);
		nativePlaceTV = (TextView) findViewById(R.id.etuf_tv_nativeplace);
		bodyTV = (TextView) findViewById(R.id.etuf_tv_body);
		houseTV = (TextView) findViewById(R.id.etuf_tv_house);
		carTV = (TextView) findViewById(R.id.etuf_tv_car);
		bloodTV = (TextView) findViewById(R.id.etuf_tv_blood);
		starTV = (TextView) findViewById(R.id.etuf_tv_star);
		cookTV = (TextView) findViewById(R.id.etuf_tv_cook);
		smokeTV = (TextView) findViewById(R.id.etuf_tv_smoke);
		drinkTV = (TextView) findViewById(R.id.etuf_tv_drink);
		sportTV = (TextView) findViewById(R.id.etuf_tv_sport);
		bookTV = (TextView) findViewById(R.id.etuf_tv_book);
		filmTV = (TextView) findViewById(R.id.etuf_tv_film);
		
		jobWantedTV = (TextView) findViewById(R.id.etuf_tv_wanted_job);
		ageWantedTV = (TextView) findViewById(R.id.etuf_tv_wanted_age);
		positionWantedTV = (TextView) findViewById(R.id.etuf_tv_wanted_position);
		heightWantedTV = (TextView) findViewById(R.id.etuf_tv_wanted_height);
		eduWantedTV = (TextView) findViewById(R.id.etuf_tv_wanted_edu);
		incomeWantedTV = (TextView) findViewById(R.id.etuf_tv_wanted_income);
		marriageWantedTV = (TextView) findViewById(R.id.etuf_tv_wanted_marriage);
		houseWantedTV = (TextView) findViewById(R.id.etuf_tv_wanted_house);
		carWantedTV = (TextView) findViewById(R.id.etuf_tv_wanted_car);
		

		
		// getMember() is dereferenced on every line below without a null check, so a present
		// userinfoItem must carry a non-null member.
		if(userinfoItem != null){
			// A non-empty company name shows both the name and the confirmation icon; otherwise
			// the icon is removed from layout with GONE instead of only hidden.
			if(!TextUtils.isEmpty(userinfoItem.getMember().getLoveCompanyName())){	// 公司认证
				companyConfirmIV.setVisibility(View.VISIBLE);
				companyConfirmTV.setText(userinfoItem.getMember().getLoveCompanyName());
			}else{
				companyConfirmIV.setVisibility(View.GONE);
				companyConfirmTV.setText("未填写");
			}
			if(!TextUtils.isEmpty(userinfoItem.getMember().getPetName())){	// 昵称
				petNameET.setText(userinfoItem.getMember().getPetName());
			}else{
				petNameET.setText("未填写");
			}
			if(!TextUtils.isEmpty(userinfoItem.getMember().getUserName())){	// 姓名
				realNameET.setText(userinfoItem.getMember().getUserName());
			}else{
				realNameET.setText("未填写");
			}
			// Each coded field below follows the same pattern: an empty value or an unmapped code
			// both show the placeholder.
			if(!TextUtils.isEmpty(userinfoItem.getMember().getSex())){	// 性别
				// Codes are trimmed before comparing, so "1" and " 1" both match. Only "1" and "2"
				// set a gender; any other code shows 未填写.
				if (userinfoItem.getMember().getSex().trim().equals("1")) {
					genderTV.setText("男");
				}else if (userinfoItem.getMember().getSex().trim().equals("2")) {
					genderTV.setText("女");
				}else{
					genderTV.setText("未填写");
				}
			}else{
				genderTV.setText("未填写");
			}
			// A height of "0", even with surrounding spaces, counts as unset, like an empty
			// string.
			if(!TextUtils.isEmpty(userinfoItem.getMember().getHeight()) && !userinfoItem.getMember().getHeight().trim().equals("0")){		// 身高
				// The suffix check uses the untrimmed value. For example, "175" becomes "175 cm"
				// and "175cm" is shown unchanged.
				if(userinfoItem.getMember().getHeight().endsWith("cm")){
					heightTV.setText(userinfoItem.getMember().getHeight());
				}else{
					heightTV.setText(userinfoItem.getMember().getHeight()+" cm");
				}
				
			}else{
				heightTV.setText("未填写");
			}
			if(!TextUtils.isEmpty(userinfoItem.getMember().getBirthday())){// 生日
				birthdayTV.setText(userinfoItem.getMember().getBirthday());
			}else{
				birthdayTV.setText("未填写");
			}
			
			// Both codes resolve to names independently, and a code of null, "0" or an unknown id
			// yields an empty name.
			String ProvinceID = userinfoItem.getMember().getProvince_code(); // 居住地
			String CityID = userinfoItem.getMember().getCity_code();
			// Only the exact string "0" is treated as unset; " 0" would go on to the database
			// lookup.
			if(ProvinceID == null || ProvinceID.equals("0")){					
				provinceName = "";
			}else{
				ProvinceItem mProvinceItem = BaseInfo.dbAreaManager.getProvince(ProvinceID);
				if(mProvinceItem != null){
					provinceName = mProvinceItem.getProvince();
				}else{
					provinceName = "";
				}
			}
			if(CityID == null || CityID.equals("0")){						
				cityName = "";
			}else{
				CityItem mCityItem = BaseInfo.dbAreaManager.getCity(CityID);
				if(mCityItem != null){
					cityName = mCityItem.getCity();
				}else{
					cityName = "";
				}
			}
			// The names are trimmed only for this emptiness check and are concatenated untrimmed
			// below.
			if(TextUtils.isEmpty(provinceName.trim()) && TextUtils.isEmpty(cityName.trim())){
				positionTV.setText("未填写");
			}else{
				// No separator is inserted, so the text is the province name followed directly by
				// the city name; if only one name resolved, it appears alone.
				positionTV.setText(provinceName+ cityName);
			}
			// Dating status codes "1" to "3" each map to one label; codes are trimmed before
			// comparing.
			if(!TextUtils.isEmpty(userinfoItem.getMember().getLoveType())){// 爱情状态
				if (userinfoItem.getMember().getLoveType().trim().equals("1")) {
					statusTV.setText("征友进行中");
					
				}else if (userinfoItem.getMember().getLoveType().trim().equals("2")) {
					statusTV.setText("正在约会中");
				}else if (userinfoItem.getMember().getLoveType().trim().equals("3")) {
					statusTV.setText("找到意中人");
				}else{
					statusTV.setText("未填写");
				}
			}else{
				statusTV.setText("未填写");
			}
			// Education codes "1" to "5" run from lowest to highest level.
			if(!TextUtils.isEmpty(userinfoItem.getMember().getEdu())){ // 教育水平
				if (userinfoItem.getMember().getEdu().trim().equals("1")) {
					eduTV.setText("大专以下");
				} else if (userinfoItem.getMember().getEdu().trim().equals("2")) {
					eduTV.setText("大专");
				} else if (userinfoItem.getMember().getEdu().trim().equals("3")) {
					eduTV.setText("本科");
				}else if (userinfoItem.getMember().getEdu().trim().equals("4")) {
					eduTV.setText("硕士");
				}else if (userinfoItem.getMember().getEdu().trim().equals("5")) {
					eduTV.setText("博士及以上");
				}else{
					eduTV.setText("未填写");
				}
			}else{
				eduTV.setText("未填写");
			}
			// Resolves the job in two steps: a linear search finds the first-level index, and only
			// that index's sublist is searched for the second-level id.
			if(!TextUtils.isEmpty(userinfoItem.getMember().getJobType())){ // 职业
				// Stays -1 when no first-level id matches. The second-level search is then
				// skipped, and jobName keeps whatever value it already had.
				int firstJod = -1;
				// Ids are trimmed on both sides. For example, jobType "3" matching jobData.get(2)
				// gives firstJod = 2, so only twoJobData.get(2) is searched next.
				for (int i = 0; i <  jobData.size(); i++) {
					if(jobData.get(i).getId().trim().equals(userinfoItem.getMember().getJobType().trim())){
						firstJod = i;
						jobName = jobData.get(i).getName();
						break;
					}
				}
				// A second-level code is ignored unless its first-level type was found, because
				// the sublist is chosen by firstJod.
				if(firstJod >= 0 && !TextUtils.isEmpty(userinfoItem.getMember().getTwoJobType())){ // 职业
					for (int j = 0; j < twoJobData.get(firstJod).size(); j++) {
						if(twoJobData.get(firstJod).get(j).getId().trim().equals(userinfoItem.getMember().getTwoJobType().trim())){
							twoJobName = twoJobData.get(firstJod).get(j).getName();
							break;
						}
					}
				}
				// Placeholder only when neither name resolved.
				if(TextUtils.isEmpty(jobName.trim()) && TextUtils.isEmpty(twoJobName.trim())){
					jobTV.setText("未填写");
				}else{
					// Always joins with " - ". If only the first level resolved, the text is that
					// name followed by " - ".
					jobTV.setText(jobName+" - "+ twoJobName);
				}
			}else{
				jobTV.setText("未填写");
			}
			
			// Income codes "1" to "5" map to ascending monthly bands.
			if(!TextUtils.isEmpty(userinfoItem.getMember().getIncome())){ // 收入
				if (userinfoItem.getMember().getIncome().trim().equals("1")) {
					incomeTV.setText("2000以下");
				} else if (userinfoItem.getMember().getIncome().trim().equals("2")) {
					incomeTV.setText("2000-5000元");
				} else if (userinfoItem.getMember().getIncome().trim().equals("3")) {
					incomeTV.setText("5000-10000元");
				}else if (userinfoItem.getMember().getIncome().trim().equals("4")) {
					incomeTV.setText("10000-20000元");
				}else if (userinfoItem.getMember().getIncome().trim().equals("5")) {
					incomeTV.setText("20000元以上");
				}else{
					incomeTV.setText("未填写");
				}
			}else{
				incomeTV.setText("未填写");
			}	
			// Marriage-history codes "1" to "4"; this same mapping is applied to the preference
			// record further down.
			if(!TextUtils.isEmpty(userinfoItem.getMember().getMarriageHistory())){ // 婚姻状态
				if (userinfoItem.getMember().getMarriageHistory().trim().equals("1")) {
					marriageTV.setText("未婚");
				} else if (userinfoItem.getMember().getMarriageHistory().trim().equals("2")) {
					marriageTV.setText("离异");
				} else if (userinfoItem.getMember().getMarriageHistory().trim().equals("3")) {
					marriageTV.setText("丧偶");
				}else if (userinfoItem.getMember().getMarriageHistory().trim().equals("4")) {
					marriageTV.setText("已婚");
				}else{
					marriageTV.setText("未填写");
				}
			}else{
				marriageTV.setText("未填写");
			}	
			// The native place is a single province code, resolved with the same province lookup
			// as residence, without a city part.
			String nativeplace = userinfoItem.getMember().getNativeplace();
			if (nativeplace != null && !nativeplace.equals("0")) {
				ProvinceItem mProvinceItem = BaseInfo.dbAreaManager.getProvince(nativeplace);
				if(mProvinceItem != null){
					String home = mProvinceItem.getProvince();  // 老家
					nativePlaceTV.setText(home);
				}else{
					nativePlaceTV.setText("未填写");
				}
			}else{
				nativePlaceTV.setText("未填写");
			}
			
			// The body-type code is a 1-based index into a label array that depends on gender.
			if(!TextUtils.isEmpty(userinfoItem.getMember().getBodyType())){ // 体型
				String[] temp;
				// Compares the raw, untrimmed sex code, so only exactly "2" picks the female
				// labels and every other value, including " 2", picks the male ones.
				if("2".equals(userinfoItem.getMember().getSex())){
					temp = ConstString.chooseBodyFemale;
				}else{
					temp = ConstString.chooseBodyMale;
				}
				try {
					// Code "1" reads temp[0]. A non-numeric code throws NumberFormatException, and
					// "0" or a code past the array end throws ArrayIndexOutOfBoundsException; both
					// are caught below.
					bodyTV.setText(temp[Integer.parseInt(userinfoItem.getMember().getBodyType())-1]);
				} catch (Exception e) {
					bodyTV.setText("未填写");
					e.printStackTrace();
				}
			}else{
				bodyTV.setText("未填写");
			}
			// Housing codes "1" to "8"; the preference record below uses the same table.
			if(!TextUtils.isEmpty(userinfoItem.getMember().getHouse_id())){// 房子是否购买
				if (userinfoItem.getMember().getHouse_id().trim().equals("1")) {
					houseTV.setText("暂未购房");
				}else if (userinfoItem.getMember().getHouse_id().trim().equals("2")) {
					houseTV.setText("有购房");
				}else if (userinfoItem.getMember().getHouse_id().trim().equals("3")) {
					houseTV.setText("与人合租");
				}else if (userinfoItem.getMember().getHouse_id().trim().equals("4")) {
					houseTV.setText("独自租房");
				}else if (userinfoItem.getMember().getHouse_id().trim().equals("5")) {
					houseTV.setText("与父母同住");
				}else if (userinfoItem.getMember().getHouse_id().trim().equals("6")) {
					houseTV.setText("住朋友家");
				}else if (userinfoItem.getMember().getHouse_id().trim().equals("7")) {
					houseTV.setText("住单位");
				}else if (userinfoItem.getMember().getHouse_id().trim().equals("8")) {
					houseTV.setText("需要时购置");
				}else{
					houseTV.setText("未填写");
				}
			}else{
				houseTV.setText("未填写");
			}
			// Car codes: only "1" and "2" are mapped.
			if(!TextUtils.isEmpty(userinfoItem.getMember().getCar_id())){// 汽车是否购买
				if (userinfoItem.getMember().getCar_id().trim().equals("1")) {
					carTV.setText("暂未购车");
				}else if (userinfoItem.getMember().getCar_id().trim().equals("2")) {
					carTV.setText("有车");
				}else{
					carTV.setText("未填写");
				}
			}else{
				carTV.setText("未填写");
			}
			// Blood-type codes "1" to "5", with "5" as the catch-all label.
			if(!TextUtils.isEmpty(userinfoItem.getMember().getBloodType())){	// 血型
				if (userinfoItem.getMember().getBloodType().trim().equals("1")) {
					bloodTV.setText("A型");
				}else if (userinfoItem.getMember().getBloodType().trim().equals("2")) {
					bloodTV.setText("B型");
				}else if (userinfoItem.getMember().getBloodType().trim().equals("3")) {
					bloodTV.setText("AB型");
				}else if (userinfoItem.getMember().getBloodType().trim().equals("4")) {
					bloodTV.setText("O型");
				}else if (userinfoItem.getMember().getBloodType().trim().equals("5")) {
					bloodTV.setText("其他");
				}else{
					bloodTV.setText("未填写");
				}
			}else{
				bloodTV.setText("未填写");
			}
			
			// Zodiac codes "1" to "12" in calendar order starting from Aries; two-digit codes
			// compare as whole strings, so "1" never matches "10".
			if(!TextUtils.isEmpty(userinfoItem.getMember().getConstellation())){	// 星座
				if (userinfoItem.getMember().getConstellation().trim().equals("1")) {
					starTV.setText("白羊座");
				}else if (userinfoItem.getMember().getConstellation().trim().equals("2")) {
					starTV.setText("金牛座");
				}else if (userinfoItem.getMember().getConstellation().trim().equals("3")) {
					starTV.setText("双子座");
				}else if (userinfoItem.getMember().getConstellation().trim().equals("4")) {
					starTV.setText("巨蟹座");
				}else if (userinfoItem.getMember().getConstellation().trim().equals("5")) {
					starTV.setText("狮子座");
				}else if (userinfoItem.getMember().getConstellation().trim().equals("6")) {
					starTV.setText("处女座");
				}else if (userinfoItem.getMember().getConstellation().trim().equals("7")) {
					starTV.setText("天秤座");
				}else if (userinfoItem.getMember().getConstellation().trim().equals("8")) {
					starTV.setText("天蝎座");
				}else if (userinfoItem.getMember().getConstellation().trim().equals("9")) {
					starTV.setText("射手座");
				}else if (userinfoItem.getMember().getConstellation().trim().equals("10")) {
					starTV.setText("摩羯座");
				}else if (userinfoItem.getMember().getConstellation().trim().equals("11")) {
					starTV.setText("水瓶座");
				}else if (userinfoItem.getMember().getConstellation().trim().equals("12")) {
					starTV.setText("双鱼座");
				}else{
					starTV.setText("未填写");
				}
			}else{
				starTV.setText("未填写");
			}
			
			// Cooking-skill codes "1" to "3", from most to least skilled.
			if(!TextUtils.isEmpty(userinfoItem.getMember().getCooking())){// 烹饪否
				if (userinfoItem.getMember().getCooking().trim().equals("1")) {
					cookTV.setText("色香味俱全");
				}else if (userinfoItem.getMember().getCooking().trim().equals("2")) {
					cookTV.setText("能做几样可口小菜");
				}else if (userinfoItem.getMember().getCooking().trim().equals("3")) {
					cookTV.setText("不太会，但愿为心爱的人学习");
				}else{
					cookTV.setText("未填写");
				}
			}else{
				cookTV.setText("未填写");
			}
			// Smoking codes "1" to "4", from strongest aversion to heaviest habit.
			if(!TextUtils.isEmpty(userinfoItem.getMember().getSmoking())){// 抽烟
				if (userinfoItem.getMember().getSmoking().trim().equals("1")) {
					smokeTV.setText("不吸，很反感");
				}else if (userinfoItem.getMember().getSmoking().trim().equals("2")) {
					smokeTV.setText("不吸，但不反感");
				}else if (userinfoItem.getMember().getSmoking().trim().equals("3")) {
					smokeTV.setText("社交时偶尔吸烟");
				}else if (userinfoItem.getMember().getSmoking().trim().equals("4")) {
					smokeTV.setText("烟不离手");
				}else{
					smokeTV.setText("未填写");
				}
			}else{
				smokeTV.setText("未填写");
			}
			
			// Drinking codes "1" to "4", from none to heaviest.
			if(!TextUtils.isEmpty(userinfoItem.getMember().getDrinking())){// 喝酒
				if (userinfoItem.getMember().getDrinking().trim().equals("1")) {
					drinkTV.setText("不喝酒");
				}else if (userinfoItem.getMember().getDrinking().trim().equals("2")) {
					drinkTV.setText("社交需要喝");
				}else if (userinfoItem.getMember().getDrinking().trim().equals("3")) {
					drinkTV.setText("兴趣时小酌");
				}else if (userinfoItem.getMember().getDrinking().trim().equals("4")) {
					drinkTV.setText("酒不离口");
				}else{
					drinkTV.setText("未填写");
				}
			}else{
				drinkTV.setText("未填写");
			}
			
			// Placeholders are set first so that any hobby type missing from the list, or a null
			// or empty list, still shows 未填写.
			sportTV.setText("未填写");
			bookTV.setText("未填写");
			filmTV.setText("未填写");
			if(commonUseList != null && commonUseList.size()>0){
				// Types "1", "2" and "3" fill sport, book and film. When several entries share a
				// type, the last one in the list wins, and other types are ignored. getType() must
				// not be null, since equals is called on it.
				for (CommonUseInfoItem mCommonUseInfoItem : commonUseList) {
					if(mCommonUseInfoItem.getType().equals("1")){
						sportTV.setText(mCommonUseInfoItem.getCommonName());
					}
					if(mCommonUseInfoItem.getType().equals("2")){
						bookTV.setText(mCommonUseInfoItem.getCommonName());
					}
					if(mCommonUseInfoItem.getType().equals("3")){
						filmTV.setText(mCommonUseInfoItem.getCommonName());
					}
				}
			}
			
			// The whole preference section is skipped when there is no preference record, leaving
			// those views with their layout defaults.
			if(userinfoItem.getMaterequest() != null){
				
				if(!TextUtils.isEmpty(userinfoItem.getMaterequest().getLoveCompanyType())){// 期望单位类型
					if (userinfoItem.getMaterequest().getLoveCompanyType().trim().equals("1")) {
						jobWantedTV.setText("政府机关");
						
					}else if (userinfoItem.getMaterequest().getLoveCompanyType().trim().equals("2")) {
						jobWantedTV.setText("事业单位");
					}else if (userinfoItem.getMaterequest().getLoveCompanyType().trim().equals("3")) {
						jobWantedTV.setText("外资企业");
					}else if (userinfoItem.getMaterequest().getLoveCompanyType().trim().equals("4")) {
						jobWantedTV.setText("世界500强");
					}else if (userinfoItem.getMaterequest().getLoveCompanyType().trim().equals("5")) {
						jobWantedTV.setText("上市公司");
					}else if (userinfoItem.getMaterequest().getLoveCompanyType().trim().equals("6")) {
						jobWantedTV.setText("国有企业");
					}else if (userinfoItem.getMaterequest().getLoveCompanyType().trim().equals("7")) {
						jobWantedTV.setText("民营企业");
					}else if (userinfoItem.getMaterequest().getLoveCompanyType().trim().equals("8")) {
						jobWantedTV.setText("自有公司");
					}else if (userinfoItem.getMaterequest().getLoveCompanyType().trim().equals("9")) {
						jobWantedTV.setText("其他");
					}else{
						jobWantedTV.setText("未填写");
					}
				}else{
					jobWantedTV.setText("未填写");
				}
				
				// Age is stored as a comma-separated range of one or two numbers.
				if(!TextUtils.isEmpty(userinfoItem.getMaterequest().getAge())){
					// String.split drops trailing empty parts. "20,30" gives ["20","30"] and shows
					// "20 - 30岁"; "25" or "25," gives ["25"] and shows "25岁". Parts after the
					// second are ignored.
					String[] temp = userinfoItem.getMaterequest().getAge().split(",");
					if(temp.length > 1){
						ageWantedTV.setText(temp[0]+" - "+ temp[1] + "岁");
					}else{
						ageWantedTV.setText(temp[0] + "岁");
					}
				}else{
					ageWantedTV.setText("未填写");
				}
				
				// Both codes must be non-empty to try a lookup. The placeholder is set first and
				// is replaced only when a name resolves.
				if(!TextUtils.isEmpty(userinfoItem.getMaterequest().getProvince_code())
												&& !TextUtils.isEmpty(userinfoItem.getMaterequest().getCity_code())){
					positionWantedTV.setText("未填写");
					String ProvinceID_want = userinfoItem.getMaterequest().getProvince_code();
					String CityID_want = userinfoItem.getMaterequest().getCity_code();
					// provinceName still holds the member's own residence name from above, so it
					// is cleared here; without this, the wanted location could show the member's
					// province.
					provinceName = "";
					if(ProvinceID_want != null && !ProvinceID_want.equals("0")){
						ProvinceItem mProvinceItem = BaseInfo.dbAreaManager.getProvince(ProvinceID_want);
						if(mProvinceItem != null){
							provinceName = mProvinceItem.getProvince();
							positionWantedTV.setText(provinceName);
						}
					}
					// cityName is not cleared, but it is only read after a successful city lookup
					// overwrites it.
					if(CityID_want != null && !CityID_want.equals("0")){
						CityItem mCityItem = BaseInfo.dbAreaManager.getCity(CityID_want);
						if(mCityItem != null){
							cityName = mCityItem.getCity();
							// Overwrites the province-only text with "province city" separated by
							// a space. If the province did not resolve, the text starts with a
							// space before the city name.
							positionWantedTV.setText(provinceName+" " + cityName);
						}
					}
					
				}else{
					positionWantedTV.setText("未填写");
				}
				
				// Same comma-range format as age, with a "cm" suffix and no space, such as
				// "160,175" showing "160 - 175cm".
				if(!TextUtils.isEmpty(userinfoItem.getMaterequest().getHeight())){
					String[] temp = userinfoItem.getMaterequest().getHeight().split(",");
					if(temp.length > 1){
						heightWantedTV.setText(temp[0]+" - "+ temp[1] + "cm");
					}else{
						heightWantedTV.setText(temp[0] + "cm");
					}
				}else{
					heightWantedTV.setText("未填写");
				}

				// Uses the same education codes as the member's own record.
				if(!TextUtils.isEmpty(userinfoItem.getMaterequest().getEdu())){ // 教育水平
					if (userinfoItem.getMaterequest().getEdu().trim().equals("1")) {
						eduWantedTV.setText("大专以下");
					} else if (userinfoItem.getMaterequest().getEdu().trim().equals("2")) {
						eduWantedTV.setText("大专");
					} else if (userinfoItem.getMaterequest().getEdu().trim().equals("3")) {
						eduWantedTV.setText("本科");
					}else if (userinfoItem.getMaterequest().getEdu().trim().equals("4")) {
						eduWantedTV.setText("硕士");
					}else if (userinfoItem.getMaterequest().getEdu().trim().equals("5")) {
						eduWantedTV.setText("博士及以上");
					}else{
						eduWantedTV.setText("未填写");
					}
				}else{
					eduWantedTV.setText("未填写");
				}
				
				// Same income bands as the member record, though the wording of the lowest band
				// differs slightly from the one above.
				if(!TextUtils.isEmpty(userinfoItem.getMaterequest().getIncome())){ // 收入
					if (userinfoItem.getMaterequest().getIncome().trim().equals("1")) {
						incomeWantedTV.setText("2000元以下");
					} else if (userinfoItem.getMaterequest().getIncome().trim().equals("2")) {
						incomeWantedTV.setText("2000-5000元");
					} else if (userinfoItem.getMaterequest().getIncome().trim().equals("3")) {
						incomeWantedTV.setText("5000-10000元");
					}else if (userinfoItem.getMaterequest().getIncome().trim().equals("4")) {
						incomeWantedTV.setText("10000-20000元");
					}else if (userinfoItem.getMaterequest().getIncome().trim().equals("5")) {
						incomeWantedTV.setText("20000元以上");
					}else{
						incomeWantedTV.setText("未填写");
					}
				}else{
					incomeWantedTV.setText("未填写");
				}
				
				// Same marriage-history codes as the member record.
				if(!TextUtils.isEmpty(userinfoItem.getMaterequest().getMarriageHistory())){ // 婚姻状态
					if (userinfoItem.getMaterequest().getMarriageHistory().trim().equals("1")) {
						marriageWantedTV.setText("未婚");
					} else if (userinfoItem.getMaterequest().getMarriageHistory().trim().equals("2")) {
						marriageWantedTV.setText("离异");
					}else if (userinfoItem.getMaterequest().getMarriageHistory().trim().equals("3")) {
						marriageWantedTV.setText("丧偶");
					}else if (userinfoItem.getMaterequest().getMarriageHistory().trim().equals("4")) {
						marriageWantedTV.setText("已婚");
					}else{
						marriageWantedTV.setText("未填写");
					}
				}else{
					marriageWantedTV.setText("未填写");
				}	
				
				// Same housing codes as the member record.
				if(!TextUtils.isEmpty(userinfoItem.getMaterequest().getHouse_id())){// 房子是否购买
					if (userinfoItem.getMaterequest().getHouse_id().trim().equals("1")) {
						houseWantedTV.setText("暂未购房");
					}else if (userinfoItem.getMaterequest().getHouse_id().trim().equals("2")) {
						houseWantedTV.setText("有购房");
					}else if (userinfoItem.getMaterequest().getHouse_id().trim().equals("3")) {
						houseWantedTV.setText("与人合租");
					}else if (userinfoItem.getMaterequest().getHouse_id().trim().equals("4")) {
						houseWantedTV.setText("独自租房");
					}else if (userinfoItem.getMaterequest().getHouse_id().trim().equals("5")) {
						houseWantedTV.setText("与父母同住");
					}else if (userinfoItem.getMaterequest().getHouse_id().trim().equals("6")) {
						houseWantedTV.setText("住朋友家");
					}else if (userinfoItem.getMaterequest().getHouse_id().trim().equals("7")) {
						houseWantedTV.setText("住单位");
					}else if (userinfoItem.getMaterequest().getHouse_id().trim().equals("8")) {
						houseWantedTV.setText("需要时购置");
					}else{
						houseWantedTV.setText("未填写");
					}
				}else{
					houseWantedTV.setText("未填写");
				}
				
				// Same car codes as the member record: only "1" and "2" are mapped.
				if(!TextUtils.isEmpty(userinfoItem.getMaterequest().getCar_id())){// 汽车是否购买
					if (userinfoItem.getMaterequest().getCar_id().trim().equals("1")) {
						carWantedTV.setText("暂未购车");
					}else if (userinfoItem.getMaterequest().getCar_id().trim().equals("2")) {
						carWantedTV.setText("有车");
					}else{
						carWantedTV.setText("未填写");
					}
				}else{
					carWantedTV.setText("未填写");
				}
				
			}
		}
	}
}
