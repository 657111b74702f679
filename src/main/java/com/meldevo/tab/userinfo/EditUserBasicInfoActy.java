/*
 * Shows an edit screen for the signed-in user's own profile and partner requirements, read from
 * the static BaseInfo holders. Each stored code is turned into a Chinese label, and the code
 * itself is kept in a String field. Tapping a row opens a list, number, date, city or spinner
 * dialog whose callback updates the label and the matching code together. The 完成 button runs
 * initRequest, which checks required labels in a fixed order, fills a PersonalItem, a
 * MaterequestInfoItem and a favourites list, and sends them through HttpApi. mHandler receives the
 * reply; on a result of "0", saveToBaseInfo writes the same codes back into BaseInfo and the
 * activity finishes with RESULT_OK.
 */
package com.meldevo.tab.userinfo;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.meldevo.ConstString;
import com.meldevo.R;
import com.meldevo.api.HttpApi;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.userinfo.UserEditInfo;
import com.meldevo.item.CityItem;
import com.meldevo.item.CommonUseInfoItem;
import com.meldevo.item.EditUserinfoItem;
import com.meldevo.item.Item;
import com.meldevo.item.JobItem;
import com.meldevo.item.MaterequestInfoItem;
import com.meldevo.item.PersonalItem;
import com.meldevo.item.ProvinceItem;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.DialogUtil;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.utils.Util;
import com.meldevo.view.MyDialog;
import com.meldevo.view.MyListViewDialog;
import com.meldevo.view.NumberPicker;
import com.meldevo.view.TitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 修改用户基本资料界面
 */
public class EditUserBasicInfoActy extends BaseActy {
    /**
     * Rows for each editable item. initView points every one of them except companyNameLL at this
     * activity's onClick, which dispatches on the view id. companyNameLL is only shown or hidden
     * according to certification status. A row with no matching case in onClick, such as
     * petnameLL, does nothing when tapped.
     */
    private LinearLayout companyConfirmLL, idconfirmLL,
            realnameLL, petnameLL, genderLL, heightLL, birthdayLL, positionLL, statusLL, eduLL, jobLL, incomeLL,
            marriageLL, nativePlaceLL, bodyLL, houseLL, carLL, bloodLL, starLL, cookLL, smokeLL, drinkLL, sportLL,
            bookLL, filmLL, jobWantedLL, ageWantedLL, positionWantedLL, heightWantedLL, eduWantedLL, incomeWantedLL,
            marriageWantedLL, houseWantedLL, carWantedLL,
            companyNameLL;// 编辑资料选择项
    /**
     * Labels for each row, which also act as state. initRequest treats a label that still reads
     * 请选择 as an unset required field. The height and range pickers parse their starting values
     * back out of this label text, so the label format written by each callback matters.
     */
    private TextView companyConfirmTV, idConfirmTV, noCompanyTV, genderTV, heightTV, birthdayTV,
            positionTV, statusTV, eduTV, jobTV, incomeTV, marriageTV, nativePlaceTV, bodyTV, houseTV, carTV,
            bloodTV, starTV, cookTV, smokeTV, drinkTV, sportTV, bookTV, filmTV, jobWantedTV, ageWantedTV,
            positionWantedTV, heightWantedTV, eduWantedTV, incomeWantedTV, marriageWantedTV, houseWantedTV, carWantedTV;// 编辑资料选择项

    /**
     * Certification badges, shown or hidden together with the status text by initView and
     * onActivityResult.
     */
    private ImageView companyConfirmIV, idConfirmIV, companyIconIV;

    /**
     * realNameET loses its key listener once a stored real name exists, so the text stays visible
     * but typing no longer changes it.
     */
    private EditText petNameET, realNameET;// 昵称，真实姓名

    /**
     * Main job categories, index-aligned with twoJobData: entry i of jobData owns the sub-category
     * list twoJobData.get(i). getJobData fills both once, before initView runs.
     */
    private List<JobItem> jobData;

    private List<List<JobItem>> twoJobData;// 职业分类列表、小类列表

    /**
     * Scratch values from the job spinners. jobName and jobId follow the last main-category
     * selection, and twoJobName and twoJobId are filled on confirm; only the confirm button copies
     * them into jobType and twoJobType.
     */
    private String jobName, jobId, twoJobName, twoJobId;// 职业分类
    /**
     * Display names looked up from area codes in initView, used to compose location labels such as
     * province plus city, or 全 plus province for partner location.
     */
    private String provinceName, cityName, provinceNameWanted, cityNameWanted;// 省，市描述
    /**
     * Last province reported by the native-place spinner. These values persist between dialog
     * openings and become nativePlace only when that dialog is confirmed.
     */
    private String home, homeId;// 籍贯
    /**
     * Own-profile lifestyle codes. Each one starts from the stored value, or "0" when that is
     * empty, and its list dialog replaces it with the chosen 1-based position as text.
     */
    private String smoke, drink;
    private String bloodType, star, cook;
    private String car, house;
    /**
     * Partner company-type code. Its list dialog stores the 0-based position, so the first entry
     * becomes "0", while initView copies the stored code unchanged.
     */
    private String jobWanted;

    /**
     * Confirmation dialog for company re-certification. Both buttons dismiss it and set the field
     * to null, so each tap on the company row builds a new one.
     */
    private MyDialog dialog;

    /**
     * Fetched from HttpApi.getInstance in sendRequest just before the call.
     */
    private HttpApi httpApi;

    /**
     * Chosen favourite sport, book and film entries. They are seeded from BaseInfo.commonUseList
     * by types "1", "2" and "3" and replaced by the list dialogs. Any that stay null are left out
     * of the upload.
     */
    private CommonUseInfoItem mSport, mBook, mFilm;

    /**
     * Cleared and refilled by initRequest on every save attempt, then handed to the request. After
     * a successful save it is also handed to BaseInfo.commonUseList.
     */
    private List<CommonUseInfoItem> mCommonUseList = new ArrayList<CommonUseInfoItem>();

    /**
     * Takes the BaseInfo list reference when the activity object is constructed. The sport dialog
     * reads its names from this list and picks the item at the clicked position.
     */
    private List<CommonUseInfoItem> mMovementsList = BaseInfo.movementsList;

    /**
     * Book choices taken from BaseInfo at construction, used the same way as the sport list.
     */
    private List<CommonUseInfoItem> mBooksList = BaseInfo.booksList;

    /**
     * Film choices taken from BaseInfo at construction, used the same way as the sport list.
     */
    private List<CommonUseInfoItem> mFilmsList = BaseInfo.filmsList;

    /**
     * Codes sent to the server, kept apart from the labels. Own-profile list fields hold 1-based
     * positions as text, or "0" when unset. ageWanted and heightWanted hold "min,max" text or "".
     * Other partner list fields hold 0-based positions. body and the wanted area codes use ""
     * rather than "0" when unset.
     */
    private String petName, realName, gender, height, birthday, province_code,
            city_code, status, edu, jobType, twoJobType, income, marriage, nativePlace,
            body, ageWanted, province_codeWanted, city_codeWanted, heightWanted, eduWanted,
            incomeWanted, marriageWanted, houseWanted, carWanted;

    /**
     * Profile payload, created afresh at the start of each save attempt. If validation stops
     * early, the partly filled object is never sent.
     */
    private PersonalItem member;
    /**
     * Partner-requirement payload, built only after every own-profile check passes.
     */
    private MaterequestInfoItem materequest;

    /**
     * Request object shared between sendRequest and mHandler; handleMessage reads its result and
     * message after the reply arrives.
     */
    private UserEditInfo info;

    private EditUserinfoItem item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up its views.
        setContentView(R.layout.acty_edit_userinfo);
        item = new EditUserinfoItem();
        // Must come before initView, which searches jobData and twoJobData to label the stored
        // job.
        getJobData();
        initView();
    }

    /**
     * 获取职业数据
     */
    private void getJobData() {
        // Builds both lists from parallel constant arrays: jobtype[i] pairs with jobtypeID[i], and
        // twoJobtype[i][x] pairs with twoJobtypeID[i][x]. Each ID array must be at least as long
        // as its name array, or the loops throw ArrayIndexOutOfBoundsException.
        jobData = new ArrayList<JobItem>();
        twoJobData = new ArrayList<List<JobItem>>();
        int i, x;
        for (i = 0; i < ConstString.jobtype.length; i++) {
            JobItem item = new JobItem();
            item.setName(ConstString.jobtype[i]);
            item.setId(ConstString.jobtypeID[i]);
            jobData.add(item);
        }
        // The outer index i is the main-category index. twoJobData.get(i) therefore holds the
        // sub-categories that selectJobType shows when entry i of jobData is selected.
        for (i = 0; i < ConstString.twoJobtype.length; i++) {
            String[] array = ConstString.twoJobtype[i];
            List<JobItem> list = new ArrayList<JobItem>();
            for (x = 0; x < array.length; x++) {
                JobItem item = new JobItem();
                item.setName(array[x]);
                item.setId(ConstString.twoJobtypeID[i][x]);
                list.add(item);
            }
            twoJobData.add(list);
        }
    }

    /**
     * Sets up the title bar, binds every view and listener, then fills labels and code fields from
     * BaseInfo.mPersonalInfo and BaseInfo.mMaterequestInfoItem. When mPersonalInfo is null, every
     * code field stays null and the labels keep their layout text.
     */
    private void initView() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.title.setText("编辑资料");
        titleBar.title.setTextColor(getResources().getColor(
                R.color.tag_black));
        titleBar.relativeLayout.setBackgroundColor(getResources().getColor(
                R.color.white));
        titleBar.rightBtn.setVisibility(View.VISIBLE);
        titleBar.rightBtn.setTextSize(15);
        titleBar.rightBtn.setTextColor(getResources().getColor(
                R.color.red));
        titleBar.rightBtn.setText("完成");
        // The right button, id tb_btn_right, is the save action; onClick routes it to initRequest.
        titleBar.rightBtn.setOnClickListener(this);
        titleBar.back.setBackgroundResource(R.drawable.arrow_left);
        // Gives the back arrow a 20dp margin on each side, converted to pixels and rounded, and
        // centres it vertically in the bar.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        lp.setMargins(Math.round(Util.dip2px(mContext, 20)), 0,
                Math.round(Util.dip2px(mContext, 20)), 0);
        titleBar.back.setLayoutParams(lp);
        // Clicks are caught on the back row container, tb_rl_back in onClick, so the whole area
        // around the arrow responds.
        titleBar.backRL.setOnClickListener(this);

        idConfirmTV = (TextView) findViewById(R.id.etuf_tv_idconfirm);
        companyConfirmTV = (TextView) findViewById(R.id.etuf_tv_companyname);
        noCompanyTV = (TextView) findViewById(R.id.etuf_tv_nocompany);
        companyConfirmTV.setOnClickListener(this);
        idConfirmIV = (ImageView) findViewById(R.id.etuf_iv_idconfirm);
        companyConfirmIV = (ImageView) findViewById(R.id.etuf_iv_companyconfirm);
        companyNameLL = (LinearLayout) findViewById(R.id.etuf_ll_companyname);
        companyIconIV = (ImageView) findViewById(R.id.etuf_iv_companyicon);
        petNameET = (EditText) findViewById(R.id.etuf_et_nickname);
        // Caps the nickname at 7 characters while typing. onTextChanged stores the new text, and
        // afterTextChanged shows a toast and removes the character just before the cursor when the
        // text is longer than 7.
        petNameET.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                temp = s;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            String tmp;

            @Override
            public void afterTextChanged(Editable editable) {
                // Example: typing an 8th character at the end puts the selection at 8, so
                // delete(7, 8) removes it. That edit calls the watcher again with 7 characters,
                // and the check then passes without looping.
                if (temp.length() > 7) {
                    CustomToast.showToast(mContext, "昵称最多7个字符");
                    editable.delete(petNameET.getSelectionStart() - 1,
                            petNameET.getSelectionEnd());
                }
            }
        });
        realNameET = (EditText) findViewById(R.id.etuf_et_realname);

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

        companyConfirmLL = (LinearLayout) findViewById(R.id.etuf_ll_companyconfirm);
        idconfirmLL = (LinearLayout) findViewById(R.id.etuf_ll_idconfirm);
        realnameLL = (LinearLayout) findViewById(R.id.etuf_ll_realname);
        petnameLL = (LinearLayout) findViewById(R.id.etuf_ll_petname);
        genderLL = (LinearLayout) findViewById(R.id.etuf_ll_gender);
        heightLL = (LinearLayout) findViewById(R.id.etuf_ll_height);
        birthdayLL = (LinearLayout) findViewById(R.id.etuf_ll_birthday);
        positionLL = (LinearLayout) findViewById(R.id.etuf_ll_position);
        statusLL = (LinearLayout) findViewById(R.id.etuf_ll_status);
        eduLL = (LinearLayout) findViewById(R.id.etuf_ll_edu);
        jobLL = (LinearLayout) findViewById(R.id.etuf_ll_job);
        incomeLL = (LinearLayout) findViewById(R.id.etuf_ll_income);
        marriageLL = (LinearLayout) findViewById(R.id.etuf_ll_marriage);
        nativePlaceLL = (LinearLayout) findViewById(R.id.etuf_ll_nativeplace);
        bodyLL = (LinearLayout) findViewById(R.id.etuf_ll_body);
        houseLL = (LinearLayout) findViewById(R.id.etuf_ll_house);
        carLL = (LinearLayout) findViewById(R.id.etuf_ll_car);
        bloodLL = (LinearLayout) findViewById(R.id.etuf_ll_blood);
        starLL = (LinearLayout) findViewById(R.id.etuf_ll_star);
        cookLL = (LinearLayout) findViewById(R.id.etuf_ll_cook);
        smokeLL = (LinearLayout) findViewById(R.id.etuf_ll_smoke);
        drinkLL = (LinearLayout) findViewById(R.id.etuf_ll_drink);
        sportLL = (LinearLayout) findViewById(R.id.etuf_ll_sport);
        bookLL = (LinearLayout) findViewById(R.id.etuf_ll_book);
        filmLL = (LinearLayout) findViewById(R.id.etuf_ll_film);
        jobWantedLL = (LinearLayout) findViewById(R.id.etuf_ll_wanted_job);
        ageWantedLL = (LinearLayout) findViewById(R.id.etuf_ll_wanted_age);
        positionWantedLL = (LinearLayout) findViewById(R.id.etuf_ll_wanted_position);
        heightWantedLL = (LinearLayout) findViewById(R.id.etuf_ll_wanted_height);
        eduWantedLL = (LinearLayout) findViewById(R.id.etuf_ll_wanted_edu);
        incomeWantedLL = (LinearLayout) findViewById(R.id.etuf_ll_wanted_income);
        marriageWantedLL = (LinearLayout) findViewById(R.id.etuf_ll_wanted_marriage);
        houseWantedLL = (LinearLayout) findViewById(R.id.etuf_ll_wanted_house);
        carWantedLL = (LinearLayout) findViewById(R.id.etuf_ll_wanted_car);
        companyConfirmLL.setOnClickListener(this);
        idconfirmLL.setOnClickListener(this);
        realnameLL.setOnClickListener(this);
        petnameLL.setOnClickListener(this);
        genderLL.setOnClickListener(this);
        heightLL.setOnClickListener(this);
        birthdayLL.setOnClickListener(this);
        positionLL.setOnClickListener(this);
        statusLL.setOnClickListener(this);
        eduLL.setOnClickListener(this);
        jobLL.setOnClickListener(this);
        incomeLL.setOnClickListener(this);
        marriageLL.setOnClickListener(this);
        nativePlaceLL.setOnClickListener(this);
        bodyLL.setOnClickListener(this);
        houseLL.setOnClickListener(this);
        carLL.setOnClickListener(this);
        bloodLL.setOnClickListener(this);
        starLL.setOnClickListener(this);
        cookLL.setOnClickListener(this);
        smokeLL.setOnClickListener(this);
        drinkLL.setOnClickListener(this);
        sportLL.setOnClickListener(this);
        bookLL.setOnClickListener(this);
        filmLL.setOnClickListener(this);
        jobWantedLL.setOnClickListener(this);
        ageWantedLL.setOnClickListener(this);
        positionWantedLL.setOnClickListener(this);
        heightWantedLL.setOnClickListener(this);
        eduWantedLL.setOnClickListener(this);
        incomeWantedLL.setOnClickListener(this);
        marriageWantedLL.setOnClickListener(this);
        houseWantedLL.setOnClickListener(this);
        carWantedLL.setOnClickListener(this);
        // Everything below reads the cached profile. Without it no code field is initialised, and
        // the later reads in onClick and initRequest that call BaseInfo.mPersonalInfo have no
        // object to use.
        if (BaseInfo.mPersonalInfo != null) {

            // Company badge: shown only when a company id exists and the status is "2". Any other
            // status with an id reads 审核中. With no id, noCompanyTV is shown with whatever text it
            // already has.
            if (!TextUtils.isEmpty(BaseInfo.mPersonalInfo.getLovecompany_id())) {
                if (BaseInfo.mPersonalInfo.getStatus() != null
                        && BaseInfo.mPersonalInfo.getStatus().trim()
                        .equals("2".trim())) {
                    companyConfirmIV.setVisibility(View.VISIBLE);
                    companyNameLL.setVisibility(View.VISIBLE);
                    noCompanyTV.setVisibility(View.GONE);
                } else {
                    companyConfirmIV.setVisibility(View.GONE);
                    companyNameLL.setVisibility(View.GONE);
                    noCompanyTV.setVisibility(View.VISIBLE);
                    noCompanyTV.setText("审核中");
                }
            } else {
                companyConfirmIV.setVisibility(View.GONE);
                companyNameLL.setVisibility(View.GONE);
                noCompanyTV.setVisibility(View.VISIBLE);
            }
            // A non-empty card number counts as ID-certified; otherwise the row invites the user
            // to certify.
            if (!TextUtils.isEmpty(BaseInfo.mPersonalInfo.getCardNumber())) {
                idConfirmIV.setVisibility(View.VISIBLE);
                idConfirmTV.setText("已认证");
                idConfirmTV.setTextColor(getResources().getColor(R.color.tag_black));
            } else {
                idConfirmIV.setVisibility(View.GONE);
                idConfirmTV.setText("点击认证");
                idConfirmTV.setTextColor(getResources().getColor(R.color.tag_dark_gray));
            }
            // The company name label is filled whenever a name is cached, even while the row
            // itself is hidden.
            if (!TextUtils.isEmpty(BaseInfo.mPersonalInfo.getLoveCompanyName())) {
                companyConfirmTV.setText(BaseInfo.mPersonalInfo.getLoveCompanyName());
            }
            /** 昵称超过7个字符时截断，并提示重新填写 **/
            if (!TextUtils.isEmpty(BaseInfo.mPersonalInfo.getPetName())) {
                // Both the field and petName get the first 7 characters, the same limit the
                // TextWatcher enforces. The toast asks the user to review the shortened name.
                if (BaseInfo.mPersonalInfo.getPetName().length() > 7) {
                    CustomToast.showToast(mContext, "新版本昵称限定7个字符以内，请修改");
                    petNameET.setText(BaseInfo.mPersonalInfo.getPetName().substring(
                            0, 7));
                    petName = BaseInfo.mPersonalInfo.getPetName()
                            .substring(0, 7);
                } else {
                    petNameET.setText(BaseInfo.mPersonalInfo.getPetName());
                    petName = BaseInfo.mPersonalInfo.getPetName();
                }
            }
            // Only a non-empty stored name locks the field. With none, realNameET stays editable
            // and initRequest still requires it.
            if (!TextUtils.isEmpty(BaseInfo.mPersonalInfo.getUserName())) {
                realNameET.setText(BaseInfo.mPersonalInfo.getUserName());
                realName = BaseInfo.mPersonalInfo.getUserName();
                // 不可修改
                realNameET.setKeyListener(null);
            }
            // Sex code "1" shows 男 and "2" shows 女. Any other value is kept as a code but leaves
            // the label unchanged. An empty sex becomes "0", which the gender row in onClick
            // treats as not yet chosen.
            if (!TextUtils.isEmpty(BaseInfo.mPersonalInfo.getSex())) {
                if (BaseInfo.mPersonalInfo.getSex().trim().equals("1")) {
                    genderTV.setText("男");
                }
                if (BaseInfo.mPersonalInfo.getSex().trim().equals("2")) {
                    genderTV.setText("女");
                }
                gender = BaseInfo.mPersonalInfo.getSex().trim();
            } else {
                gender = "0";
            }
            // A stored height that already ends in cm is shown as is. A bare number gets " cm"
            // appended unless it is "0". height keeps the raw stored text either way, so it can
            // include the suffix.
            if (!TextUtils.isEmpty(BaseInfo.mPersonalInfo.getHeight())) {
                if (BaseInfo.mPersonalInfo.getHeight().endsWith("cm")) {
                    heightTV.setText(BaseInfo.mPersonalInfo.getHeight());
                } else {
                    if (!BaseInfo.mPersonalInfo.getHeight().trim().equals("0"))
                        heightTV.setText(BaseInfo.mPersonalInfo.getHeight()
                                + " cm");
                }
                height = BaseInfo.mPersonalInfo.getHeight();
            } else {
                if ("2".equals(BaseInfo.mPersonalInfo.getSex())) {// 默认显示身高（女的默认显示160）
                    heightTV.setText("160" + " cm");
                    height = "160";
                } else {
                    heightTV.setText("170" + " cm");// 默认显示身高（先男的默认显示170）
                    height = "170";
                }
            }
            // Birthday is copied as stored text; with none, birthday stays null and the row stays
            // open for one choice in onClick.
            if (!TextUtils.isEmpty(BaseInfo.mPersonalInfo.getBirthday())) {
                birthdayTV.setText(BaseInfo.mPersonalInfo.getBirthday());
                birthday = BaseInfo.mPersonalInfo.getBirthday();
            }

            // Area codes are first taken straight from the profile. The branches below replace
            // them with "0" only when the code is null or already "0". A code whose lookup returns
            // null is kept, and the label is left unchanged.
            String ProvinceID = BaseInfo.mPersonalInfo.getProvince_code();
            String CityID = BaseInfo.mPersonalInfo.getCity_code();
            this.province_code = ProvinceID;
            this.city_code = CityID;

            if (ProvinceID != null && !ProvinceID.equals("0")) {
                ProvinceItem provinceItem = BaseInfo.dbAreaManager
                        .getProvince(ProvinceID);

                if (provinceItem != null) {
                    provinceName = provinceItem.getProvince();
                    positionTV.setText(provinceName);
                    province_code = ProvinceID;
                }
            } else {
                province_code = "0";
            }

            // A resolved city replaces the province-only label with province and city, using
            // provinceName from the step above.
            if (CityID != null && !CityID.equals("0")) {
                CityItem cityItem = BaseInfo.dbAreaManager.getCity(CityID);

                if (cityItem != null) {
                    cityName = cityItem.getCity();
                    positionTV.setText(provinceName + " " + cityName);
                    city_code = CityID;

                }
            } else {
                city_code = "0";
            }

            /**
             * 情感状况，loveType : 1 征友进行中 2 正在约会中 3 找到意中人
             */
            if (!TextUtils.isEmpty(BaseInfo.mPersonalInfo.getLoveType())) {
                // Codes are compared after trim, but status keeps the untrimmed stored text. An
                // unmapped code is kept without a label.
                if (BaseInfo.mPersonalInfo.getLoveType().trim().equals("1")) {
                    statusTV.setText("征友进行中");
                } else if (BaseInfo.mPersonalInfo.getLoveType().trim()
                        .equals("2")) {
                    statusTV.setText("正在约会中");
                } else if (BaseInfo.mPersonalInfo.getLoveType().trim()
                        .equals("3")) {
                    statusTV.setText("找到意中人");
                }
                status = BaseInfo.mPersonalInfo.getLoveType();
            } else {
                status = "0";
            }

            /**
             * 学历，edu 1 大专以下 2 大专 3 本科 4 硕士 5 博士及以上
             */
            if (!TextUtils.isEmpty(BaseInfo.mPersonalInfo.getEdu())) {
                // Unlike most rows, edu stores the trimmed value.
                if (BaseInfo.mPersonalInfo.getEdu().trim().equals("1")) {
                    eduTV.setText("大专以下");
                } else if (BaseInfo.mPersonalInfo.getEdu().trim().equals("2")) {
                    eduTV.setText("大专");
                } else if (BaseInfo.mPersonalInfo.getEdu().trim().equals("3")) {
                    eduTV.setText("本科");
                } else if (BaseInfo.mPersonalInfo.getEdu().trim().equals("4")) {
                    eduTV.setText("硕士");
                } else if (BaseInfo.mPersonalInfo.getEdu().trim().equals("5")) {
                    eduTV.setText("博士及以上");
                }
                edu = BaseInfo.mPersonalInfo.getEdu().trim();
            } else {
                edu = "0";
            }

            // jobType and twoJobType start at "0" and take the stored codes only when a match is
            // found. The sub-job search uses the index of the matched main category; with no
            // match, index stays -1 and no sub-job is searched. The label is set
            // only when both levels match. Otherwise it keeps its placeholder, and saving asks the
            // user to pick a job.
            if (!TextUtils.isEmpty(BaseInfo.mPersonalInfo.getJobType())) {

                // index tracks the matched main category so that the sub-category search below
                // looks only in twoJobData.get(index).
                jobType = "0";
                twoJobType = "0";
                int index = -1;
                String job1 = "";
                for (int i = 0; i < jobData.size(); i++) {
                    if (jobData.get(i).getId().trim()
                            .equals(BaseInfo.mPersonalInfo.getJobType().trim())) {
                        index = i;
                        job1 = jobData.get(i).getName();
                        jobType = BaseInfo.mPersonalInfo.getJobType();
                        break;
                    }
                }

                if (index >= 0 && !TextUtils.isEmpty(BaseInfo.mPersonalInfo.getTwoJobType())) {
                    for (int x = 0; x < twoJobData.get(index).size(); x++) {
                        if (twoJobData
                                .get(index)
                                .get(x)
                                .getId()
                                .trim()
                                .equals(BaseInfo.mPersonalInfo.getTwoJobType()
                                        .trim())) {
                            String job2 = twoJobData.get(index).get(x).getName();
                            twoJobType = BaseInfo.mPersonalInfo.getTwoJobType();
                            jobTV.setText(job1 + " - " + job2);
                            break;
                        }
                    }
                }
            } else {
                jobType = "0";
                twoJobType = "0";
            }

            /**
             * 月收入，incomeId 1 2000以下 2 2000-5000元 3 5000-10000元 4 10000-20000元 5
             * 20000元以上
             */
            if (!TextUtils.isEmpty(BaseInfo.mPersonalInfo.getIncome())) {
                // An unmapped income code is kept in income, but the label stays unchanged.
                if (BaseInfo.mPersonalInfo.getIncome().trim().equals("1")) {
                    incomeTV.setText("2000以下");
                } else if (BaseInfo.mPersonalInfo.getIncome().trim()
                        .equals("2")) {
                    incomeTV.setText("2000-5000元");
                } else if (BaseInfo.mPersonalInfo.getIncome().trim()
                        .equals("3")) {
                    incomeTV.setText("5000-10000元");
                } else if (BaseInfo.mPersonalInfo.getIncome().trim()
                        .equals("4")) {
                    incomeTV.setText("10000-20000元");
                } else if (BaseInfo.mPersonalInfo.getIncome().trim()
                        .equals("5")) {
                    incomeTV.setText("20000元以上");
                }
                income = BaseInfo.mPersonalInfo.getIncome();
            } else {
                income = "0";
            }

            /**
             * 婚姻状况，marriageHistory 1 未婚 2 离异 3 丧偶 4 已婚
             */
            if (!TextUtils.isEmpty(BaseInfo.mPersonalInfo.getMarriageHistory())) {
                // Marriage codes "1" to "4" map to labels; any other code is kept without a label.
                if (BaseInfo.mPersonalInfo.getMarriageHistory().trim()
                        .equals("1")) {
                    marriageTV.setText("未婚");
                } else if (BaseInfo.mPersonalInfo.getMarriageHistory().trim()
                        .equals("2")) {
                    marriageTV.setText("离异");
                } else if (BaseInfo.mPersonalInfo.getMarriageHistory().trim()
                        .equals("3")) {
                    marriageTV.setText("丧偶");
                } else if (BaseInfo.mPersonalInfo.getMarriageHistory().trim()
                        .equals("4")) {
                    marriageTV.setText("已婚");
                }
                marriage = BaseInfo.mPersonalInfo.getMarriageHistory();
            } else {
                marriage = "0";
            }

            // Native place is a single province code looked up in the same area database. Only a
            // code that resolves sets nativePlace, so an unknown code leaves it null rather than
            // "0".
            String nativeplace = BaseInfo.mPersonalInfo.getNativeplace();
            if (nativeplace != null && !nativeplace.equals("0")) {
                ProvinceItem provinceItem = BaseInfo.dbAreaManager
                        .getProvince(nativeplace);

                if (provinceItem != null) {
                    // This local home shadows the field of the same name, so the native-place
                    // spinner state is not touched here.
                    String home = provinceItem.getProvince();
                    nativePlaceTV.setText(home);
                    nativePlace = nativeplace;
                }
            } else {
                nativePlace = "0";
            }

            // Body type is a 1-based index into the label array for the user's sex, so code "3"
            // shows entry 2. A non-numeric or out-of-range code throws; the exception is caught
            // and printed, and body still keeps the stored code.
            if (!TextUtils.isEmpty(BaseInfo.mPersonalInfo.getBodyType())) {
                try {
                    if ("2".equals(BaseInfo.mPersonalInfo.getSex())) {// 女
                        bodyTV.setText(ConstString.chooseBodyFemale[Integer
                                .valueOf(BaseInfo.mPersonalInfo.getBodyType()) - 1]);
                    } else {// 男
                        bodyTV.setText(ConstString.chooseBodyMale[Integer
                                .valueOf(BaseInfo.mPersonalInfo.getBodyType()) - 1]);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                body = BaseInfo.mPersonalInfo.getBodyType();
            } else {
                body = "";
            }

            /**
             * 购房，HouseId 1 暂未购房 2 有购房 3 与人合租 4 独自租房 5 与父母同住 6 住朋友家
             * 7 住单位 8 需要时购置
             */
            if (!TextUtils.isEmpty(BaseInfo.mPersonalInfo.getHouse_id())) {
                // House codes "1" to "8" map to labels in order; the untrimmed stored value goes
                // into house.
                if (BaseInfo.mPersonalInfo.getHouse_id().trim().equals("1")) {
                    houseTV.setText("暂未购房");
                } else if (BaseInfo.mPersonalInfo.getHouse_id().trim()
                        .equals("2")) {
                    houseTV.setText("有购房");
                } else if (BaseInfo.mPersonalInfo.getHouse_id().trim()
                        .equals("3")) {
                    houseTV.setText("与人合租");
                } else if (BaseInfo.mPersonalInfo.getHouse_id().trim()
                        .equals("4")) {
                    houseTV.setText("独自租房");
                } else if (BaseInfo.mPersonalInfo.getHouse_id().trim()
                        .equals("5")) {
                    houseTV.setText("与父母同住");
                } else if (BaseInfo.mPersonalInfo.getHouse_id().trim()
                        .equals("6")) {
                    houseTV.setText("住朋友家");
                } else if (BaseInfo.mPersonalInfo.getHouse_id().trim()
                        .equals("7")) {
                    houseTV.setText("住单位");
                } else if (BaseInfo.mPersonalInfo.getHouse_id().trim()
                        .equals("8")) {
                    houseTV.setText("需要时购置");
                }
                house = BaseInfo.mPersonalInfo.getHouse_id();
            } else {
                house = "0";
            }

            // Only car codes "1" and "2" have labels; other codes are kept but not shown.
            if (!TextUtils.isEmpty(BaseInfo.mPersonalInfo.getCar_id())) {
                if (BaseInfo.mPersonalInfo.getCar_id().trim().equals("1")) {
                    carTV.setText("暂未购车");
                } else if (BaseInfo.mPersonalInfo.getCar_id().trim()
                        .equals("2")) {
                    carTV.setText("有车");
                }
                car = BaseInfo.mPersonalInfo.getCar_id();
            } else {
                car = "0";
            }
            // 血型
            if (!TextUtils.isEmpty(BaseInfo.mPersonalInfo.getBloodType())) {
                // Blood-type codes "1" to "5" each map to one label; the raw value is kept in
                // bloodType.
                if (BaseInfo.mPersonalInfo.getBloodType().trim().equals("1")) {
                    bloodTV.setText("A型");
                } else if (BaseInfo.mPersonalInfo.getBloodType().trim()
                        .equals("2")) {
                    bloodTV.setText("B型");
                } else if (BaseInfo.mPersonalInfo.getBloodType().trim()
                        .equals("3")) {
                    bloodTV.setText("AB型");
                } else if (BaseInfo.mPersonalInfo.getBloodType().trim()
                        .equals("4")) {
                    bloodTV.setText("O型");
                } else if (BaseInfo.mPersonalInfo.getBloodType().trim()
                        .equals("5")) {
                    bloodTV.setText("其他");
                }
                bloodType = BaseInfo.mPersonalInfo.getBloodType();
            } else {
                bloodType = "0";
            }
            // 星座
            if (!TextUtils.isEmpty(BaseInfo.mPersonalInfo.getConstellation())) {
                // Twelve constellation codes, "1" to "12", map to labels; codes are compared after
                // trim, so " 12" still matches.
                if (BaseInfo.mPersonalInfo.getConstellation().trim()
                        .equals("1")) {
                    starTV.setText("白羊座");
                } else if (BaseInfo.mPersonalInfo.getConstellation().trim()
                        .equals("2")) {
                    starTV.setText("金牛座");
                } else if (BaseInfo.mPersonalInfo.getConstellation().trim()
                        .equals("3")) {
                    starTV.setText("双子座");
                } else if (BaseInfo.mPersonalInfo.getConstellation().trim()
                        .equals("4")) {
                    starTV.setText("巨蟹座");
                } else if (BaseInfo.mPersonalInfo.getConstellation().trim()
                        .equals("5")) {
                    starTV.setText("狮子座");
                } else if (BaseInfo.mPersonalInfo.getConstellation().trim()
                        .equals("6")) {
                    starTV.setText("处女座");
                } else if (BaseInfo.mPersonalInfo.getConstellation().trim()
                        .equals("7")) {
                    starTV.setText("天秤座");
                } else if (BaseInfo.mPersonalInfo.getConstellation().trim()
                        .equals("8")) {
                    starTV.setText("天蝎座");
                } else if (BaseInfo.mPersonalInfo.getConstellation().trim()
                        .equals("9")) {
                    starTV.setText("射手座");
                } else if (BaseInfo.mPersonalInfo.getConstellation().trim()
                        .equals("10")) {
                    starTV.setText("摩羯座");
                } else if (BaseInfo.mPersonalInfo.getConstellation().trim()
                        .equals("11")) {
                    starTV.setText("水瓶座");
                } else if (BaseInfo.mPersonalInfo.getConstellation().trim()
                        .equals("12")) {
                    starTV.setText("双鱼座");
                }
                star = BaseInfo.mPersonalInfo.getConstellation();
            } else {
                star = "0";
            }
            // 厨艺
            if (!TextUtils.isEmpty(BaseInfo.mPersonalInfo.getCooking())) {
                // Cooking codes "1" to "3" map to labels; anything else is kept without a label.
                if (BaseInfo.mPersonalInfo.getCooking().trim().equals("1")) {
                    cookTV.setText("色香味俱全");
                } else if (BaseInfo.mPersonalInfo.getCooking().trim()
                        .equals("2")) {
                    cookTV.setText("能做几样可口小菜");
                } else if (BaseInfo.mPersonalInfo.getCooking().trim()
                        .equals("3")) {
                    cookTV.setText("不太会，但愿为心爱的人学习");
                }
                cook = BaseInfo.mPersonalInfo.getCooking();
            } else {
                cook = "0";
            }

            /**
             * 抽烟 1不吸，很反感2：不吸，但不反感3：社交时偶尔吸烟4：烟不离手
             */
            if (!TextUtils.isEmpty(BaseInfo.mPersonalInfo.getSmoking())) {
                // Smoking and drinking codes follow the same pattern: trimmed comparison for the
                // label, raw value kept as the code.
                if (BaseInfo.mPersonalInfo.getSmoking().trim().equals("1")) {
                    smokeTV.setText("不吸，很反感");
                } else if (BaseInfo.mPersonalInfo.getSmoking().trim()
                        .equals("2")) {
                    smokeTV.setText("不吸，但不反感");
                } else if (BaseInfo.mPersonalInfo.getSmoking().trim()
                        .equals("3")) {
                    smokeTV.setText("社交时偶尔吸烟");
                } else if (BaseInfo.mPersonalInfo.getSmoking().trim()
                        .equals("4")) {
                    smokeTV.setText("烟不离手");
                }
                smoke = BaseInfo.mPersonalInfo.getSmoking();
            } else {
                smoke = "0";
            }

            /**
             * 喝酒 1：不喝酒2：社交需要喝3：兴趣时小酌4：酒不离口
             */
            if (!TextUtils.isEmpty(BaseInfo.mPersonalInfo.getDrinking())) {
                if (BaseInfo.mPersonalInfo.getDrinking().trim().equals("1")) {
                    drinkTV.setText("不喝酒");
                } else if (BaseInfo.mPersonalInfo.getDrinking().trim()
                        .equals("2")) {
                    drinkTV.setText("社交需要喝");
                } else if (BaseInfo.mPersonalInfo.getDrinking().trim()
                        .equals("3")) {
                    drinkTV.setText("兴趣时小酌");
                } else if (BaseInfo.mPersonalInfo.getDrinking().trim()
                        .equals("4")) {
                    drinkTV.setText("酒不离口");
                }
                drink = BaseInfo.mPersonalInfo.getDrinking();
            } else {
                drink = "0";
            }

            // Favourite items are matched by type: "1" is sport, "2" book and "3" film. If the
            // list holds several items of one type, the last one sets both the label and the kept
            // item.
            if (BaseInfo.commonUseList != null
                    && BaseInfo.commonUseList.size() > 0) {
                for (CommonUseInfoItem item : BaseInfo.commonUseList) {
                    if (item.getType().equals("1")) {
                        sportTV.setText(item.getCommonName());
                        mSport = item;
                    }
                    if (item.getType().equals("2")) {
                        bookTV.setText(item.getCommonName());
                        mBook = item;
                    }
                    if (item.getType().equals("3")) {
                        filmTV.setText(item.getCommonName());
                        mFilm = item;
                    }
                }
            }

            // 对TA的要求：
            if (BaseInfo.mMaterequestInfoItem != null) {
                // Partner company-type codes "1" to "9" map to labels, and jobWanted keeps the raw
                // stored code.
                if (!TextUtils.isEmpty(BaseInfo.mMaterequestInfoItem
                        .getLoveCompanyType())) {
                    if (BaseInfo.mMaterequestInfoItem.getLoveCompanyType()
                            .trim().equals("1")) {
                        jobWantedTV.setText("政府机关");
                    } else if (BaseInfo.mMaterequestInfoItem
                            .getLoveCompanyType().trim().equals("2")) {
                        jobWantedTV.setText("事业单位");
                    } else if (BaseInfo.mMaterequestInfoItem
                            .getLoveCompanyType().trim().equals("3")) {
                        jobWantedTV.setText("外资企业");
                    } else if (BaseInfo.mMaterequestInfoItem
                            .getLoveCompanyType().trim().equals("4")) {
                        jobWantedTV.setText("世界500强");
                    } else if (BaseInfo.mMaterequestInfoItem
                            .getLoveCompanyType().trim().equals("5")) {
                        jobWantedTV.setText("上市公司");
                    } else if (BaseInfo.mMaterequestInfoItem
                            .getLoveCompanyType().trim().equals("6")) {
                        jobWantedTV.setText("国有企业");
                    } else if (BaseInfo.mMaterequestInfoItem
                            .getLoveCompanyType().trim().equals("7")) {
                        jobWantedTV.setText("民营企业");
                    } else if (BaseInfo.mMaterequestInfoItem
                            .getLoveCompanyType().trim().equals("8")) {
                        jobWantedTV.setText("自有公司");
                    } else if (BaseInfo.mMaterequestInfoItem
                            .getLoveCompanyType().trim().equals("9")) {
                        jobWantedTV.setText("其他");
                    }
                    jobWanted = BaseInfo.mMaterequestInfoItem.getLoveCompanyType();
                } else {
                    jobWanted = "0";
                }

                if (!TextUtils.isEmpty(BaseInfo.mMaterequestInfoItem
                        .getAge())) {
                    // Age is stored as "min,max" or as a single number. Example: "25,30" shows 25
                    // - 30岁, and "25" shows 25岁. The raw text goes into ageWanted unchanged.
                    String[] age = BaseInfo.mMaterequestInfoItem.getAge().split(",");
                    if(age.length>1){
                        ageWantedTV.setText(age[0]+" - "+age[1]+"岁");
                    }else{
                        ageWantedTV.setText(age[0]+"岁");
                    }
                    ageWanted = BaseInfo.mMaterequestInfoItem.getAge();
                } else {
                    ageWanted = "";
                }

                // Partner location is read only when both codes are non-empty. Otherwise
                // province_codeWanted and city_codeWanted stay null and the label keeps its layout
                // text.
                if (!TextUtils.isEmpty(BaseInfo.mMaterequestInfoItem
                        .getProvince_code())
                        && !TextUtils.isEmpty(BaseInfo.mMaterequestInfoItem.getCity_code())) {
                    String ProvinceID_want = BaseInfo.mMaterequestInfoItem.getProvince_code();
                    String CityID_want = BaseInfo.mMaterequestInfoItem.getCity_code();
                    // "0" or an empty code means no province; its code becomes "" instead of "0".
                    if (!TextUtils.isEmpty(ProvinceID_want) && !ProvinceID_want.equals("0")) {
                        ProvinceItem provinceItem = BaseInfo.dbAreaManager
                                .getProvince(ProvinceID_want);

                        if (provinceItem != null) {
                            provinceNameWanted = provinceItem.getProvince();
                            positionWantedTV.setText(provinceNameWanted);
                            province_codeWanted = ProvinceID_want;
                        }
                    } else {
                        province_codeWanted = "";
                    }

                    // A resolved city shows province and city together.
                    if (!TextUtils.isEmpty(CityID_want) && !CityID_want.equals("0")) {
                        CityItem cityItem = BaseInfo.dbAreaManager
                                .getCity(CityID_want);

                        if (cityItem != null) {
                            cityNameWanted = cityItem.getCity();
                            positionWantedTV.setText(provinceNameWanted + " " + cityNameWanted);
                            city_codeWanted = CityID_want;
                        }
                    } else {
                        // A city code of "0" means the whole province, labelled 全 plus the
                        // province name, and the city code becomes "".
                        if (!TextUtils.isEmpty(provinceNameWanted)) {
                            positionWantedTV.setText("全" + provinceNameWanted);
                        }
                        city_codeWanted = "";
                    }
                }

                if (!TextUtils.isEmpty(BaseInfo.mMaterequestInfoItem.getHeight())) {
                    // Uses the same "min,max" format as age: "160,175" shows 160 - 175cm. The
                    // local array shadows the height field, which is left alone.
                    String[] height = BaseInfo.mMaterequestInfoItem.getHeight().split(",");
                    if(height.length>1){
                        heightWantedTV.setText(height[0]+" - "+height[1]+"cm");
                    }else{
                        heightWantedTV.setText(height[0]+"cm");
                    }
                    heightWanted = BaseInfo.mMaterequestInfoItem.getHeight();
                } else {
                    heightWanted = "";
                }

                // Partner education, income, marriage, house and car use the same code-to-label
                // pattern as the user's own rows. Each keeps the raw stored code, or "0" when
                // empty.
                if (!TextUtils.isEmpty(BaseInfo.mMaterequestInfoItem.getEdu())) {
                    if (BaseInfo.mMaterequestInfoItem.getEdu().trim()
                            .equals("1")) {
                        eduWantedTV.setText("大专以下");
                    } else if (BaseInfo.mMaterequestInfoItem.getEdu().trim()
                            .equals("2")) {
                        eduWantedTV.setText("大专");
                    } else if (BaseInfo.mMaterequestInfoItem.getEdu().trim()
                            .equals("3")) {
                        eduWantedTV.setText("本科");
                    } else if (BaseInfo.mMaterequestInfoItem.getEdu().trim()
                            .equals("4")) {
                        eduWantedTV.setText("硕士");
                    } else if (BaseInfo.mMaterequestInfoItem.getEdu().trim()
                            .equals("5")) {
                        eduWantedTV.setText("博士及以上");
                    }
                    eduWanted = BaseInfo.mMaterequestInfoItem.getEdu();
                } else {
                    eduWanted = "0";
                }

                // The income labels here match the own-profile ones, except that code "1" reads
                // 2000元以下.
                if (!TextUtils.isEmpty(BaseInfo.mMaterequestInfoItem.getIncome())) {
                    if (BaseInfo.mMaterequestInfoItem.getIncome().trim()
                            .equals("1")) {
                        incomeWantedTV.setText("2000元以下");
                    } else if (BaseInfo.mMaterequestInfoItem.getIncome().trim()
                            .equals("2")) {
                        incomeWantedTV.setText("2000-5000元");
                    } else if (BaseInfo.mMaterequestInfoItem.getIncome().trim()
                            .equals("3")) {
                        incomeWantedTV.setText("5000-10000元");
                    } else if (BaseInfo.mMaterequestInfoItem.getIncome().trim()
                            .equals("4")) {
                        incomeWantedTV.setText("10000-20000元");
                    } else if (BaseInfo.mMaterequestInfoItem.getIncome().trim()
                            .equals("5")) {
                        incomeWantedTV.setText("20000元以上");
                    }
                    incomeWanted = BaseInfo.mMaterequestInfoItem.getIncome();
                } else {
                    incomeWanted = "0";
                }

                if (!TextUtils.isEmpty(BaseInfo.mMaterequestInfoItem
                        .getMarriageHistory())) {
                    if (BaseInfo.mMaterequestInfoItem.getMarriageHistory()
                            .trim().equals("1")) {
                        marriageWantedTV.setText("未婚");
                    } else if (BaseInfo.mMaterequestInfoItem
                            .getMarriageHistory().trim().equals("2")) {
                        marriageWantedTV.setText("离异");
                    } else if (BaseInfo.mMaterequestInfoItem
                            .getMarriageHistory().trim().equals("3")) {
                        marriageWantedTV.setText("丧偶");
                    } else if (BaseInfo.mMaterequestInfoItem
                            .getMarriageHistory().trim().equals("4")) {
                        marriageWantedTV.setText("已婚");
                    }
                    marriageWanted = BaseInfo.mMaterequestInfoItem
                            .getMarriageHistory();
                } else {
                    marriageWanted = "0";
                }

                if (!TextUtils.isEmpty(BaseInfo.mMaterequestInfoItem
                        .getHouse_id())) {
                    if (BaseInfo.mMaterequestInfoItem.getHouse_id().trim()
                            .equals("1")) {
                        houseWantedTV.setText("暂未购房");
                    } else if (BaseInfo.mMaterequestInfoItem.getHouse_id()
                            .trim().equals("2")) {
                        houseWantedTV.setText("有购房");
                    } else if (BaseInfo.mMaterequestInfoItem.getHouse_id()
                            .trim().equals("3")) {
                        houseWantedTV.setText("与人合租");
                    } else if (BaseInfo.mMaterequestInfoItem.getHouse_id()
                            .trim().equals("4")) {
                        houseWantedTV.setText("独自租房");
                    } else if (BaseInfo.mMaterequestInfoItem.getHouse_id()
                            .trim().equals("5")) {
                        houseWantedTV.setText("与父母同住");
                    } else if (BaseInfo.mMaterequestInfoItem.getHouse_id()
                            .trim().equals("6")) {
                        houseWantedTV.setText("住朋友家");
                    } else if (BaseInfo.mMaterequestInfoItem.getHouse_id()
                            .trim().equals("7")) {
                        houseWantedTV.setText("住单位");
                    } else if (BaseInfo.mMaterequestInfoItem.getHouse_id()
                            .trim().equals("8")) {
                        houseWantedTV.setText("需要时购置");
                    }
                    houseWanted = BaseInfo.mMaterequestInfoItem.getHouse_id();
                } else {
                    houseWanted = "0";
                }

                if (!TextUtils.isEmpty(BaseInfo.mMaterequestInfoItem
                        .getCar_id())) {
                    if (BaseInfo.mMaterequestInfoItem.getCar_id().trim()
                            .equals("1")) {
                        carWantedTV.setText("暂未购车");
                    } else if (BaseInfo.mMaterequestInfoItem.getCar_id().trim()
                            .equals("2")) {
                        carWantedTV.setText("有车");
                    }
                    carWanted = BaseInfo.mMaterequestInfoItem.getCar_id();
                } else {
                    carWanted = "0";
                }
            }
        }
    }

    /**
     * Single click handler for every row and both title-bar controls, dispatched by view id. Each
     * branch either refuses the edit with a toast or opens a dialog whose callback writes both the
     * label and the code field. Nothing is sent until the save button runs initRequest.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.etuf_ll_companyconfirm:// 单位认证
                // Starts directly when either the company id or the status is empty. Request code
                // 101 lets onActivityResult switch the badge to 审核中. Company details are passed
                // only when a company name exists, so a first certification opens with just the
                // user name.
                if (TextUtils
                        .isEmpty(BaseInfo.mPersonalInfo.getLovecompany_id())
                        || TextUtils.isEmpty(BaseInfo.mPersonalInfo.getStatus())) {
                    Intent intent = new Intent(this, UserCompanyConfirmActy.class);
                    intent.putExtra("username", BaseInfo.mPersonalInfo.getUserName());
                    if (!TextUtils.isEmpty(BaseInfo.mPersonalInfo.getLoveCompanyName())) {
                        intent.putExtra("name", BaseInfo.mPersonalInfo.getLoveCompanyName());
                        intent.putExtra("id", BaseInfo.mPersonalInfo.getLovecompany_id());
                        intent.putExtra("trade", BaseInfo.mPersonalInfo.getLoveCompanyType());
                        intent.putExtra("industry", BaseInfo.mPersonalInfo.getIndustry());
                        intent.putExtra("department", BaseInfo.mPersonalInfo.getDepartment());
                        intent.putExtra("email", BaseInfo.mPersonalInfo.getEmail());
                    }
                    startActivityForResult(intent, 101);
                } else {
                    // Status "2" gets the already-certified wording; any other non-empty status
                    // gets the pending wording. Confirming launches the same screen with every
                    // company extra and request code 101.
                    if (BaseInfo.mPersonalInfo.getStatus().equals("2")) {
                        dialog = new MyDialog(mContext, "提示", "您已经进行过单位认证了，确认要重新认证？", "确定",
                                "取消");
                    } else {
                        dialog = new MyDialog(mContext, "提示", "您正在单位申请中，是否改变申请的单位", "确定",
                                "取消");
                    }
                    dialog.setOnClickListener(R.id.ok, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(EditUserBasicInfoActy.this, UserCompanyConfirmActy.class);
                            intent.putExtra("name", BaseInfo.mPersonalInfo.getLoveCompanyName());
                            intent.putExtra("id", BaseInfo.mPersonalInfo.getLovecompany_id());
                            intent.putExtra("trade", BaseInfo.mPersonalInfo.getLoveCompanyType());
                            intent.putExtra("industry", BaseInfo.mPersonalInfo.getIndustry());
                            intent.putExtra("username", BaseInfo.mPersonalInfo.getUserName());
                            intent.putExtra("department", BaseInfo.mPersonalInfo.getDepartment());
                            intent.putExtra("email", BaseInfo.mPersonalInfo.getEmail());
                            startActivityForResult(intent, 101);
                            dialog.dismiss();
                            dialog = null;
                        }
                    });
                    dialog.setOnClickListener(R.id.cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            dialog = null;
                        }
                    });
                    dialog.show();
                }
                break;

            case R.id.etuf_ll_idconfirm:// 证件认证
                // Request code 102 lets onActivityResult mark ID certification as done; the badge
                // changes only on RESULT_OK.
                startActivityForResult(new Intent(this, IdConfirmActy.class), 102);
                break;
            case R.id.etuf_ll_realname:
                // Tapping the row only explains that an existing name is locked. With no stored
                // name the row does nothing, and typing goes to the EditText itself.
                if (!TextUtils.isEmpty(BaseInfo.mPersonalInfo.getUserName())) {
                    CustomToast.showToast(mContext, "真实姓名不可修改");
                }
                break;
            case R.id.etuf_ll_gender:// 性别
                // Sex can be chosen only while the cached value is empty or "0". The code is
                // position plus 1, so picking the second entry stores "2". The check reads the
                // cached profile, not gender, so the choice can change again until a save writes
                // it to BaseInfo.
                if (TextUtils.isEmpty(BaseInfo.mPersonalInfo.getSex()) || BaseInfo.mPersonalInfo.getSex().equals("0")) {
                    new MyListViewDialog(mContext, "请选择性别", ConstString.chooseSex,
                            new MyListViewDialog.OnDlgItemOnClickListener() {
                                @Override
                                public void onDlgItemOnClick(int position,
                                                             String itemStr) {
                                    genderTV.setText(itemStr);
                                    gender = position + 1 + "";
                                }
                            }).show();
                } else {
                    CustomToast.showToast(mContext, "性别信息不可修改");
                }
                break;
            case R.id.etuf_ll_height:// 身高
                // Height picker limited to 140–220 through setMaxMin(max, min).
                final NumberPicker numberPicker = new NumberPicker(v.getContext());
                numberPicker.setMaxMin(220, 140);
                // The start value is parsed from the label: "175 cm" split on cm gives "175 ", and
                // trim gives 175. Without a usable label the picker starts at 160 for sex "2" and
                // at 170 otherwise, the same defaults initView uses.
                if (!heightTV.getText().equals("")
                        && !"请选择".equals(heightTV.getText())) {
                    String[] str = heightTV.getText().toString().split("cm");
                    numberPicker.mText.setText(str[0].trim());
                } else {
                    if ("2".equals(BaseInfo.mPersonalInfo.getSex())) {// 默认显示身高（女的默认显示160）
                        numberPicker.mText.setText("160");
                    } else {
                        numberPicker.mText.setText("170");// 默认显示身高（先以男的默认显示170）
                    }
                }
                numberPicker.setGravity(Gravity.CENTER_HORIZONTAL);
                new AlertDialog.Builder(v.getContext())
                        .setTitle("请输入身高").setView(numberPicker)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // The label gets " cm" while height keeps the bare number: 172
                                // gives the label 172 cm and the code "172".
                                heightTV.setText(numberPicker.getCurrent() + " cm");
                                height = numberPicker.getCurrent() + "";
                            }
                        }).setNegativeButton("关闭", null).show();
                break;
            case R.id.etuf_ll_birthday:// 生日
                // A birthday can be set only when none is cached. Once a save writes one to
                // BaseInfo, this row refuses changes.
                if (TextUtils.isEmpty(BaseInfo.mPersonalInfo.getBirthday())) {

                    new DatePickerDialog(mContext,
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                                    // Today's year, month and day are read as numbers through
                                    // three separate formatters.
                                    SimpleDateFormat cYear = new SimpleDateFormat("yyyy");// 获取当前年
                                    SimpleDateFormat cMonth = new SimpleDateFormat("MM");// 获取当前月
                                    SimpleDateFormat cDay = new SimpleDateFormat("dd");// 获取当前日
                                    int mYear = Integer.parseInt(cYear.format(new Date()));
                                    int mMonth = Integer.parseInt(cMonth.format(new Date()));
                                    int mDay = Integer.parseInt(cDay.format(new Date()));
                                    // Rejects dates after today: a later year, a later month in
                                    // this year, or a later day in this month. The picker month is
                                    // 0-based, hence month + 1 against the 1-based MM value. For
                                    // example, picker month 5 is compared as 6.
                                    if (year - mYear > 0
                                            || (month + 1 - mMonth > 0 && year
                                            - mYear == 0)
                                            || (dayOfMonth - mDay > 0
                                            && month + 1 - mMonth == 0 && year
                                            - mYear == 0)) {
                                        Toast.makeText(EditUserBasicInfoActy.this.mContext,
                                                "您输入的生日不合法", 1000).show();
                                    } else {
                                        // The date is built as year-month-day without zero
                                        // padding, so month index 5 and day 9 give a text ending
                                        // in -6-9.
                                        StringBuilder setDate = new StringBuilder()
                                                .append(year).append("-")
                                                .append((month + 1)).append("-").append(dayOfMonth);
                                        // The built text goes through Util.checkPetName. A false
                                        // result shows 生日不能为空 and leaves both the label and
                                        // birthday unchanged.
                                        boolean isBirtyday = Util
                                                .checkPetName(setDate.toString());
                                        if (isBirtyday) {
                                            birthdayTV.setText(setDate);
                                            birthday = setDate.toString();
                                        } else {
                                            Toast.makeText(EditUserBasicInfoActy.this.mContext, "生日不能为空", 1000).show();
                                        }
                                    }
                                }
                            }, 1990, 0, 1).show();

                } else {
                    Toast.makeText(mContext, "生日不可更改", 2000).show();
                }
                break;

            case R.id.etuf_ll_position:// 所在地
                // The city picker callback supplies names and ids. The label shows both names, and
                // the ids become province_code and city_code with no special case for 不限 or "0".
                new DialogUtil(mContext).showSelectCityDlg(
                        new DialogUtil.OnSelectCityListener() {
                            @Override
                            public void onSelectedCity(String provinceName,
                                                       String provinceId, String cityName,
                                                       String cityId) {
                                positionTV.setText(provinceName + " " + cityName);
                                province_code = provinceId;
                                city_code = cityId;
                            }
                        }, false);
                break;
            case R.id.etuf_ll_status:// 状态
                // List dialogs for the user's own rows store position + 1 as text, so the first
                // entry becomes "1", the numbering initView maps to labels.
                new MyListViewDialog(mContext, "请选择情感状况", ConstString.chooseStatus,
                        new MyListViewDialog.OnDlgItemOnClickListener() {
                            @Override
                            public void onDlgItemOnClick(int position,
                                                         String itemStr) {
                                statusTV.setText(itemStr);
                                status = (position + 1) + "";
                            }
                        }).show();
                break;
            case R.id.etuf_ll_edu:// 学历
                // The same 1-based rule applies to education, income, marriage, house, car, blood
                // type, constellation, cooking, smoking and drinking below.
                new MyListViewDialog(mContext, "请选择学历", ConstString.chooseEdu,
                        new MyListViewDialog.OnDlgItemOnClickListener() {
                            @Override
                            public void onDlgItemOnClick(int position,
                                                         String itemStr) {
                                eduTV.setText(itemStr);
                                edu = (position + 1) + "";
                            }
                        }).show();
                break;
            case R.id.etuf_ll_job:// 职业
                selectJobType();
                break;
            case R.id.etuf_ll_income:// 收入
                new MyListViewDialog(mContext, "请选择收入", ConstString.chooseIncome,
                        new MyListViewDialog.OnDlgItemOnClickListener() {
                            @Override
                            public void onDlgItemOnClick(int position,
                                                         String itemStr) {
                                incomeTV.setText(itemStr);
                                income = (position + 1) + "";
                            }
                        }).show();
                break;
            case R.id.etuf_ll_marriage:// 婚姻状况
                new MyListViewDialog(mContext, "请选择婚姻状况",
                        ConstString.chooseMarriageHistory,
                        new MyListViewDialog.OnDlgItemOnClickListener() {
                            @Override
                            public void onDlgItemOnClick(int position,
                                                         String itemStr) {
                                marriageTV.setText(itemStr);
                                marriage = (position + 1) + "";
                            }
                        }).show();
                break;
            case R.id.etuf_ll_nativeplace:// 家庭所在地（籍贯）
                selectNativePlace();
                break;
            case R.id.etuf_ll_body:// 身材
                String[] dataArray;
                // The body list depends on sex: "2" uses chooseBodyFemale and anything else uses
                // chooseBodyMale, the same split initView uses to label the stored code.
                if ("2".equals(BaseInfo.mPersonalInfo.getSex())) {
                    dataArray = ConstString.chooseBodyFemale;
                } else {
                    dataArray = ConstString.chooseBodyMale;
                }
                new MyListViewDialog(mContext, "请选择体型", dataArray,
                        new MyListViewDialog.OnDlgItemOnClickListener() {
                            @Override
                            public void onDlgItemOnClick(int position,
                                                         String itemStr) {
                                bodyTV.setText(itemStr);
                                body = (position + 1) + "";
                            }
                        }).show();
                break;
            case R.id.etuf_ll_house:// 房屋
                new MyListViewDialog(mContext, "请选择购房情况", ConstString.chooseHouse,
                        new MyListViewDialog.OnDlgItemOnClickListener() {
                            @Override
                            public void onDlgItemOnClick(int position,
                                                         String itemStr) {
                                houseTV.setText(itemStr);
                                house = (position + 1) + "";
                            }
                        }).show();
                break;
            case R.id.etuf_ll_car:// 车
                new MyListViewDialog(mContext, "请选择购房情况", ConstString.chooseCar,
                        new MyListViewDialog.OnDlgItemOnClickListener() {
                            @Override
                            public void onDlgItemOnClick(int position,
                                                         String itemStr) {
                                carTV.setText(itemStr);
                                car = (position + 1) + "";
                            }
                        }).show();
                break;
            case R.id.etuf_ll_blood:// 血型
                new MyListViewDialog(mContext, "请选择血型", ConstString.chooseBlood,
                        new MyListViewDialog.OnDlgItemOnClickListener() {
                            @Override
                            public void onDlgItemOnClick(int position,
                                                         String itemStr) {
                                bloodTV.setText(itemStr);
                                bloodType = (position + 1) + "";
                            }
                        }).show();
                break;
            case R.id.etuf_ll_star:// 星座
                new MyListViewDialog(mContext, "请选择星座", ConstString.chooseStar,
                        new MyListViewDialog.OnDlgItemOnClickListener() {
                            @Override
                            public void onDlgItemOnClick(int position,
                                                         String itemStr) {
                                starTV.setText(itemStr);
                                star = (position + 1) + "";
                            }
                        }).show();
                break;
            case R.id.etuf_ll_cook:// 厨艺
                new MyListViewDialog(mContext, "请选择厨艺", ConstString.chooseCook,
                        new MyListViewDialog.OnDlgItemOnClickListener() {
                            @Override
                            public void onDlgItemOnClick(int position,
                                                         String itemStr) {
                                cookTV.setText(itemStr);
                                cook = (position + 1) + "";
                            }
                        }).show();
                break;
            case R.id.etuf_ll_smoke:// 吸烟
                new MyListViewDialog(mContext, "请选择是否吸烟", ConstString.chooseSmoke,
                        new MyListViewDialog.OnDlgItemOnClickListener() {
                            @Override
                            public void onDlgItemOnClick(int position,
                                                         String itemStr) {
                                smokeTV.setText(itemStr);
                                smoke = (position + 1) + "";
                            }
                        }).show();
                break;
            case R.id.etuf_ll_drink:// 饮酒
                new MyListViewDialog(mContext, "请选择是否饮酒", ConstString.chooseDrink,
                        new MyListViewDialog.OnDlgItemOnClickListener() {
                            @Override
                            public void onDlgItemOnClick(int position,
                                                         String itemStr) {
                                drinkTV.setText(itemStr);
                                drink = (position + 1) + "";
                            }
                        }).show();
                break;
            case R.id.etuf_ll_sport:// 喜欢的运动
                // Names are copied into an array for the dialog, and the clicked index picks the
                // item from the same list. A null or empty list shows 暂无可选项 instead of opening a
                // dialog.
                if (mMovementsList != null && mMovementsList.size() > 0) {
                    String[] data = new String[mMovementsList.size()];
                    for (int i = 0; i < mMovementsList.size(); i++) {
                        data[i] = mMovementsList.get(i).getCommonName();
                    }
                    new MyListViewDialog(mContext, "请选择最喜欢的运动", data,
                            new MyListViewDialog.OnDlgItemOnClickListener() {
                                @Override
                                public void onDlgItemOnClick(int position,
                                                             String itemStr) {
                                    sportTV.setText(itemStr);
                                    mSport = mMovementsList.get(position);
                                }
                            }).show();
                } else {
                    CustomToast.showToast(mContext, "暂无可选项");
                }
                break;
            case R.id.etuf_ll_book:// 喜欢的书籍
                // Books follow the sport pattern, with the chosen item kept in mBook.
                if (mBooksList != null && mBooksList.size() > 0) {
                    String[] data = new String[mBooksList.size()];
                    for (int i = 0; i < mBooksList.size(); i++) {
                        data[i] = mBooksList.get(i).getCommonName();
                    }
                    new MyListViewDialog(mContext, "请选择最喜欢的书籍", data,
                            new MyListViewDialog.OnDlgItemOnClickListener() {
                                @Override
                                public void onDlgItemOnClick(int position,
                                                             String itemStr) {
                                    bookTV.setText(itemStr);
                                    mBook = mBooksList.get(position);
                                }
                            }).show();
                } else {
                    CustomToast.showToast(mContext, "暂无可选项");
                }
                break;
            case R.id.etuf_ll_film:// 喜欢的电影
                // Films follow the sport pattern, with the chosen item kept in mFilm.
                if (mFilmsList != null && mFilmsList.size() > 0) {
                    String[] data = new String[mFilmsList.size()];
                    for (int i = 0; i < mFilmsList.size(); i++) {
                        data[i] = mFilmsList.get(i).getCommonName();
                    }
                    new MyListViewDialog(mContext, "请选择最喜欢的电影", data,
                            new MyListViewDialog.OnDlgItemOnClickListener() {
                                @Override
                                public void onDlgItemOnClick(int position,
                                                             String itemStr) {
                                    filmTV.setText(itemStr);
                                    mFilm = mFilmsList.get(position);
                                }
                            }).show();
                } else {
                    CustomToast.showToast(mContext, "暂无可选项");
                }
                break;
            case R.id.etuf_ll_wanted_job:// 求偶-单位类别
                new MyListViewDialog(mContext, "请选择单位类别",
                        ConstString.companyType,
                        new MyListViewDialog.OnDlgItemOnClickListener() {
                            @Override
                            public void onDlgItemOnClick(int position,
                                                         String itemStr) {
                                jobWantedTV.setText(itemStr);
                                // Partner list dialogs store the 0-based position as the code; for
                                // example, the first company type becomes "0".
                                jobWanted = position + "";
                            }
                        }).show();
                break;
            case R.id.etuf_ll_wanted_age:// 求偶-年龄
                // Two pickers, each limited to 10–100, take their start values from the label. 不限
                // gives 18 and 30. "25 - 30岁" splits on " - " into 25 and 30 once 岁 is removed. A
                // single "25岁" gives 25 with a default maximum of 30.
                final NumberPicker minNumberPicker = new NumberPicker(v.getContext());
                final NumberPicker maxNumberPicker = new NumberPicker(v.getContext());
                minNumberPicker.setMaxMin(100, 10);
                maxNumberPicker.setMaxMin(100, 10);
                if (ageWantedTV.getText().equals("不限")) {
                    minNumberPicker.mText.setText("18");
                    maxNumberPicker.mText.setText("30");
                } else {
                    String[] str = ageWantedTV.getText().toString().split(" - ");
                    if (str.length == 1) {
                        minNumberPicker.mText.setText(str[0].replace("岁", "").trim());
                        maxNumberPicker.mText.setText("30");
                    } else if (str.length == 2) {
                        minNumberPicker.mText.setText(str[0]);
                        maxNumberPicker.mText.setText(str[1].replace("岁", "")
                                .trim());
                    } else {
                        minNumberPicker.mText.setText("18");
                        maxNumberPicker.mText.setText("30");
                    }
                }

                LinearLayout linearLayout = new LinearLayout(v.getContext());
                linearLayout.addView(minNumberPicker);
                linearLayout.addView(maxNumberPicker);
                linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);

                new AlertDialog.Builder(v.getContext()).setTitle("请输入年龄要求")
                        .setView(linearLayout)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                int minH = minNumberPicker.getCurrent();
                                int maxH = maxNumberPicker.getCurrent();
                                // The range is put in order: picking 35 and 25 shows 25 - 35 and
                                // stores "25,35". Equal values go through the else branch and
                                // store "x,x".
                                if (minH < maxH) {
                                    ageWantedTV.setText(minNumberPicker.getCurrent()
                                            + " - " + maxNumberPicker.getCurrent());
                                    ageWanted = minH + "," + maxH;
                                } else {
                                    ageWantedTV.setText(maxH + " - "
                                            + minH);
                                    ageWanted = maxH + "," + minH;

                                }
                            }
                        }).setNegativeButton("关闭", null).show();
                break;
            case R.id.etuf_ll_wanted_position:// 求偶-所在地
                // The partner location call passes true as the last argument, while the user's own
                // location passes false.
                new DialogUtil(mContext).showSelectCityDlg(
                        new DialogUtil.OnSelectCityListener() {
                            @Override
                            public void onSelectedCity(String provinceName,
                                                       String provinceId, String cityName,
                                                       String cityId) {
                                positionWantedTV.setText(provinceName + " "
                                        + cityName);
                                province_codeWanted = provinceId;
                                city_codeWanted = cityId;
                                // The label and codes are first set from the raw selection, then
                                // overridden. 不限 clears both partner codes. A city id of "0" keeps
                                // the province, clears the city, and shows 全 plus the province
                                // name.
                                if (provinceName.trim().equals("不限")) {
                                    positionWantedTV.setText("不限");
                                    province_codeWanted = "";
                                    city_codeWanted = "";
                                } else if (cityId.trim().equals("0")) {
                                    positionWantedTV.setText("全" + provinceName);
                                    city_codeWanted = "";
                                }
                            }
                        }, true);
                break;
            case R.id.etuf_ll_wanted_height:// 求偶-身高
                // Pickers limited to 100–210. Unlike age, a single-value label does not seed them.
                // Only a "min - max" label does: "160 - 175cm" gives 160 and 175, and anything
                // else starts at 160 and 170.
                final NumberPicker minNumberPicker1 = new NumberPicker(v.getContext());
                final NumberPicker maxNumberPicker1 = new NumberPicker(v.getContext());
                minNumberPicker1.setMaxMin(210, 100);
                maxNumberPicker1.setMaxMin(210, 100);
                if (heightWantedTV.getText().equals("不限")) {
                    minNumberPicker1.mText.setText("160");
                    maxNumberPicker1.mText.setText("170");
                } else {
                    String[] str = heightWantedTV.getText().toString().split(" - ");
                    if (str.length == 1) {
                        minNumberPicker1.mText.setText("160");
                        maxNumberPicker1.mText.setText("170");
                    } else if (str.length == 2) {
                        minNumberPicker1.mText.setText(str[0]);
                        maxNumberPicker1.mText.setText(str[1].replace("cm", "")
                                .trim());
                    } else {
                        minNumberPicker1.mText.setText("160");
                        maxNumberPicker1.mText.setText("170");
                    }
                }

                LinearLayout linearLayout1 = new LinearLayout(v.getContext());
                linearLayout1.addView(minNumberPicker1);
                linearLayout1.addView(maxNumberPicker1);
                linearLayout1.setGravity(Gravity.CENTER_HORIZONTAL);

                new AlertDialog.Builder(v.getContext()).setTitle("请输入身高要求")
                        .setView(linearLayout1)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                int minH = minNumberPicker1.getCurrent();
                                int maxH = maxNumberPicker1.getCurrent();
                                // Same ordering rule as age: 180 and 165 become "165,180".
                                if (minH < maxH) {
                                    heightWantedTV.setText(minNumberPicker1.getCurrent()
                                            + " - " + maxNumberPicker1.getCurrent());
                                    heightWanted = minH + "," + maxH;
                                } else {
                                    heightWantedTV.setText(maxH + " - "
                                            + minH);
                                    heightWanted = maxH + "," + minH;
                                }
                            }
                        }).setNegativeButton("关闭", null).show();
                break;
            case R.id.etuf_ll_wanted_edu:// 求偶-学历
                // Partner education, income, marriage, house and car each store the 0-based
                // position from their own constant arrays.
                new MyListViewDialog(mContext, "请选择学历要求", ConstString.edu,
                        new MyListViewDialog.OnDlgItemOnClickListener() {
                            @Override
                            public void onDlgItemOnClick(int position,
                                                         String itemStr) {
                                eduWantedTV.setText(itemStr);
                                eduWanted = position + "";
                            }
                        }).show();
                break;
            case R.id.etuf_ll_wanted_income:// 求偶-收入
                new MyListViewDialog(mContext, "请选择收入要求", ConstString.income,
                        new MyListViewDialog.OnDlgItemOnClickListener() {
                            @Override
                            public void onDlgItemOnClick(int position,
                                                         String itemStr) {
                                incomeWantedTV.setText(itemStr);
                                incomeWanted = position + "";
                            }
                        }).show();
                break;
            case R.id.etuf_ll_wanted_marriage:// 求偶-婚姻状况
                new MyListViewDialog(mContext, "请选择婚姻状况要求",
                        ConstString.marriageHistory,
                        new MyListViewDialog.OnDlgItemOnClickListener() {
                            @Override
                            public void onDlgItemOnClick(int position,
                                                         String itemStr) {
                                marriageWantedTV.setText(itemStr);
                                marriageWanted = position + "";
                            }
                        }).show();
                break;
            case R.id.etuf_ll_wanted_house:// 求偶-房屋
                new MyListViewDialog(mContext, "请选择购房要求", ConstString.house,
                        new MyListViewDialog.OnDlgItemOnClickListener() {
                            @Override
                            public void onDlgItemOnClick(int position,
                                                         String itemStr) {
                                houseWantedTV.setText(itemStr);
                                houseWanted = position + "";
                            }
                        }).show();
                break;
            case R.id.etuf_ll_wanted_car:// 求偶-车
                new MyListViewDialog(mContext, "请选择购车要求", ConstString.car,
                        new MyListViewDialog.OnDlgItemOnClickListener() {
                            @Override
                            public void onDlgItemOnClick(int position,
                                                         String itemStr) {
                                carWantedTV.setText(itemStr);
                                carWanted = position + "";
                            }
                        }).show();
                break;
            // Leaves without saving. No result is set, so the caller gets the default
            // RESULT_CANCELED.
            case R.id.tb_rl_back:
                this.finish();
                break;
            case R.id.tb_btn_right:
                initRequest();
                break;

            default:
                break;
        }
    }

    /**
     * Validates and assembles the save payload. Checks run in a fixed nested order: nickname, real
     * name, sex, height, birthday, location, love status, education, job, income, marriage. The
     * first failure shows its toast and stops, and later fields are neither checked nor copied.
     * Except for the two text fields, the checks test the labels against 请选择, and the codes sent
     * are whatever the dialogs or initView left.
     */
    private void initRequest() {
        member = new PersonalItem();
        // 用户id
        member.setId(BaseInfo.mPersonalInfo.getId());

        if (TextUtils.isEmpty(petNameET.getText().toString().trim())) {
            CustomToast.showToast(mContext, "昵称为必填项，请填写");
        } else if (petNameET.getText().toString().startsWith("#")) {
            CustomToast.showToast(mContext, "昵称不能以 # 开头");
        } else {
            member.setPetName(petNameET.getText().toString());
            // petName and realName are refreshed from the text fields here, so saveToBaseInfo
            // caches exactly what was sent.
            petName = petNameET.getText().toString();

            if (TextUtils.isEmpty(realNameET.getText().toString().trim())) {
                CustomToast.showToast(mContext, "真实姓名为必填项，请填写");
            } else {
                member.setUserName(realNameET.getText().toString());
                realName = realNameET.getText().toString();

                if (genderTV.getText().toString().trim().equals("请选择".trim())) {
                    CustomToast.showToast(mContext, "性别为必填项，请选择");
                } else {
                    member.setSex(gender);

                    if (heightTV.getText().toString().trim()
                            .equals("请选择".trim())) {
                        CustomToast.showToast(mContext, "身高为必填项，请选择");
                    } else {
                        member.setHeight(height);

                        if (birthdayTV.getText().toString().trim()
                                .equals("请选择".trim())) {
                            CustomToast.showToast(mContext, "生日为必填项，请选择");
                        } else {
                            member.setBirthday(birthday);

                            if (positionTV.getText().toString().trim()
                                    .equals("请选择".trim())) {
                                CustomToast.showToast(mContext, "所在地为必填项，请选择");
                            } else {
                                member.setProvince_code(province_code);
                                member.setCity_code(city_code);

                                if (statusTV.getText().toString().trim()
                                        .equals("请选择".trim())) {
                                    CustomToast.showToast(mContext, "情感状况为必填项，请选择");
                                } else {
                                    member.setLoveType(status);

                                    if (eduTV.getText().toString().trim()
                                            .equals("请选择".trim())) {
                                        CustomToast.showToast(mContext, "学历为必填项，请选择");
                                    } else {
                                        member.setEdu(edu);

                                        if (jobTV.getText().toString().trim()
                                                .equals("请选择".trim())) {
                                            CustomToast.showToast(mContext, "职业为必填项，请选择");
                                        } else {
                                            member.setJobType(jobType);
                                            member.setTwoJobType(twoJobType);

                                            if (incomeTV.getText().toString()
                                                    .trim()
                                                    .equals("请选择".trim())) {
                                                CustomToast.showToast(mContext, "月收入为必填项，请选择");
                                            } else {
                                                member.setIncome(income);
                                                if (marriageTV.getText()
                                                        .toString().trim()
                                                        .equals("请选择".trim())) {
                                                    CustomToast.showToast(
                                                            mContext,
                                                            "婚姻状况为必填项，请选择");
                                                } else {
                                                    member.setMarriageHistory(marriage);
                                                    // Fields with no required check, such as company id,
                                                    // native place, body and the lifestyle codes, are
                                                    // copied as they are, including "0", "" or null
                                                    // defaults.
                                                    member.setLovecompany_id(BaseInfo.mPersonalInfo.getLovecompany_id());
                                                    member.setNativeplace(nativePlace);
                                                    member.setProvince_code(province_code);
                                                    member.setCity_code(city_code);
                                                    member.setBodyType(body);
                                                    member.setHouse_id(house);
                                                    member.setCar_id(car);
                                                    member.setBloodType(bloodType);
                                                    member.setConstellation(star);
                                                    member.setCooking(cook);
                                                    member.setSmoking(smoke);
                                                    member.setDrinking(drink);
                                                    Log.e("xmf", "member:" + member.toString());

                                                    // Partner requirements are not validated; unset ones
                                                    // go out as "0", "" or null, depending on how
                                                    // initView seeded them.
                                                    materequest = new MaterequestInfoItem();
                                                    materequest.setLoveCompanyType(jobWanted);
                                                    materequest.setAge(ageWanted);
                                                    materequest.setProvince_code(province_codeWanted);
                                                    materequest.setCity_code(city_codeWanted);
                                                    materequest.setHeight(heightWanted);
                                                    materequest.setEdu(eduWanted);
                                                    materequest.setIncome(incomeWanted);
                                                    materequest.setMarriageHistory(marriageWanted);
                                                    materequest.setHouse_id(houseWanted);
                                                    materequest.setCar_id(carWanted);

                                                    // Cleared first so repeated save taps do not pile up
                                                    // items. The order is sport, book, film, skipping
                                                    // any that are null.
                                                    mCommonUseList.clear();
                                                    if (mSport != null) {
                                                        mCommonUseList.add(mSport);
                                                    }
                                                    if (mBook != null) {
                                                        mCommonUseList.add(mBook);
                                                    }
                                                    if (mFilm != null) {
                                                        mCommonUseList.add(mFilm);
                                                    }
                                                    // Reached only when every required check has passed.
                                                    sendRequest();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows a progress bar, wraps member, user token, partner data and favourites in a
     * UserEditInfo, and starts the call. The bar is stopped only in mHandler, when a message
     * arrives.
     */
    private void sendRequest() {
        ProgressDialogUtil.startProgressBar(mContext, "上传中，请稍候...");
        httpApi = HttpApi.getInstance();
        info = new UserEditInfo(mContext);
        info.member = member;
        info.userToken = BaseInfo.mUserToken;
        info.materequest = materequest;
        info.commonUseList = mCommonUseList;

        // EDIT_USER_INFO is the what code that mHandler matches, and 30000 is passed as the
        // timeout argument.
        httpApi.doActionWithMsgAndTimeOut(info, mHandler, EDIT_USER_INFO, 30000);
    }

    /**
     * Builds two side-by-side spinners of equal weight. The left lists jobData; the right is
     * refilled from twoJobData at the same index whenever the left selection changes. Confirm
     * writes both codes and a "main - sub" label.
     */
    private void selectJobType() {
        LinearLayout linearLayout = new LinearLayout(mContext);
        final Spinner jobSpinner = new Spinner(mContext);
        final Spinner twoJobSpinner = new Spinner(mContext);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);
        jobSpinner.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        twoJobSpinner.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        linearLayout.addView(jobSpinner);
        linearLayout.addView(twoJobSpinner);
        ArrayAdapter<JobItem> jobAdapter = new ArrayAdapter<JobItem>(mContext,
                android.R.layout.simple_spinner_item, jobData);
        jobAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        jobSpinner.setAdapter(jobAdapter);
        jobSpinner
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position, long id) {

                        // Spinner reports its initial selection after layout, which fills jobName,
                        // jobId and the sub-category list even if the user never touches the left
                        // spinner.
                        JobItem jobItem = (JobItem) jobSpinner.getAdapter()
                                .getItem(position);
                        jobName = jobItem.getName();
                        jobId = jobItem.getId();

                        // A new adapter per selection resets the right spinner to its first entry.
                        // ArrayAdapter renders each JobItem through its toString.
                        ArrayAdapter<JobItem> twoJobAdapter = new ArrayAdapter<JobItem>(
                                view.getContext(),
                                android.R.layout.simple_spinner_item,
                                twoJobData.get(position));
                        twoJobAdapter
                                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        twoJobSpinner.setAdapter(twoJobAdapter);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
        jobSpinner.setVisibility(View.VISIBLE);

        new AlertDialog.Builder(mContext).setTitle("请选择职业类型")
                .setView(linearLayout)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        JobItem jobItem = (JobItem) twoJobSpinner
                                .getSelectedItem();
                        // Falls back to entry 0 of the current sub-category adapter when nothing
                        // is selected. This relies on onItemSelected having already set that
                        // adapter.
                        if (jobItem == null)
                            jobItem = (JobItem) twoJobSpinner.getAdapter()
                                    .getItem(0);
                        twoJobName = jobItem.getName();
                        twoJobId = jobItem.getId();

                        jobTV.setText(jobName + " - " + twoJobName);
                        // Codes change only on confirm. Closing with 关闭 leaves jobType, twoJobType
                        // and the label as they were, although jobName and jobId keep the last
                        // spinner choice.
                        jobType = jobId;
                        twoJobType = twoJobId;
                        dialog.dismiss();
                    }
                }).setNegativeButton("关闭", null).show();
    }

    private void selectNativePlace() {
        // Items are later cast to ProvinceItem, so the list returned here must hold ProvinceItem
        // instances.
        List<Item> provinceList = BaseInfo.dbAreaManager
                .getAllProvince("provinceID");

        LinearLayout linearLayout = new LinearLayout(mContext);
        final Spinner provinceSpinner = new Spinner(mContext);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);
        provinceSpinner.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.addView(provinceSpinner);

        ArrayAdapter<Item> provinceAdapter = new ArrayAdapter<Item>(mContext,
                android.R.layout.simple_spinner_item, provinceList);
        provinceAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        provinceSpinner.setAdapter(provinceAdapter);
        provinceSpinner
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position, long id) {

                        // Runs for the spinner's initial selection too, so the first province
                        // usually becomes home before the user touches anything.
                        ProvinceItem provinceItem = (ProvinceItem) provinceSpinner
                                .getAdapter().getItem(position);
                        home = provinceItem.getProvince();
                        homeId = provinceItem.getProvinceID() + "";
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
        provinceSpinner.setVisibility(View.VISIBLE);

        new AlertDialog.Builder(mContext).setTitle("请选择籍贯")
                .setView(linearLayout)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Writes only when a province has been reported. The label gets the name,
                        // and nativePlace gets the province id as text.
                        if (!(home == null || homeId == null)) {
                            nativePlaceTV.setText(home);
                            nativePlace = homeId;
                        }
                        dialog.dismiss();
                    }
                }).setNegativeButton("关闭", null).show();
    }

    /**
     * 保存修改后的资料到 BaseInfo
     */
    protected void saveToBaseInfo() {
        // Called only after the server accepts the edit, so the cache mirrors what was sent.
        // Missing holders are created first so that the setters below have a target.
        if (BaseInfo.mPersonalInfo == null) {
            BaseInfo.mPersonalInfo = new PersonalItem();
        }
        // Copies the activity's code fields, not the label text.
        BaseInfo.mPersonalInfo.setPetName(petName);
        BaseInfo.mPersonalInfo.setUserName(realName);
        BaseInfo.mPersonalInfo.setSex(gender);
        BaseInfo.mPersonalInfo.setHeight(height);
        BaseInfo.mPersonalInfo.setBirthday(birthday);
        BaseInfo.mPersonalInfo.setProvince_code(province_code);
        BaseInfo.mPersonalInfo.setCity_code(city_code);

        BaseInfo.mPersonalInfo.setLoveType(status);

        BaseInfo.mPersonalInfo.setEdu(edu);
        BaseInfo.mPersonalInfo.setJobType(jobType);
        BaseInfo.mPersonalInfo.setTwoJobType(twoJobType);
        BaseInfo.mPersonalInfo.setIncome(income);
        BaseInfo.mPersonalInfo.setMarriageHistory(marriage);
        BaseInfo.mPersonalInfo.setBodyType(body);
        BaseInfo.mPersonalInfo.setHouse_id(house);
        BaseInfo.mPersonalInfo.setCar_id(car);
        BaseInfo.mPersonalInfo.setBloodType(bloodType);
        BaseInfo.mPersonalInfo.setConstellation(star);
        BaseInfo.mPersonalInfo.setCooking(cook);
        BaseInfo.mPersonalInfo.setSmoking(smoke);
        BaseInfo.mPersonalInfo.setDrinking(drink);
        BaseInfo.mPersonalInfo.setNativeplace(nativePlace);

        if (BaseInfo.mMaterequestInfoItem == null) {
            BaseInfo.mMaterequestInfoItem = new MaterequestInfoItem();
        }
        BaseInfo.mMaterequestInfoItem.setLoveCompanyType(jobWanted);
        BaseInfo.mMaterequestInfoItem.setAge(ageWanted);
        BaseInfo.mMaterequestInfoItem.setProvince_code(province_codeWanted);
        BaseInfo.mMaterequestInfoItem.setCity_code(city_codeWanted);
        BaseInfo.mMaterequestInfoItem.setHeight(heightWanted);
        BaseInfo.mMaterequestInfoItem.setEdu(eduWanted);
        BaseInfo.mMaterequestInfoItem.setIncome(incomeWanted);
        BaseInfo.mMaterequestInfoItem.setMarriageHistory(marriageWanted);
        BaseInfo.mMaterequestInfoItem.setHouse_id(houseWanted);
        BaseInfo.mMaterequestInfoItem.setCar_id(carWanted);

        // Assigns the list object itself, so BaseInfo.commonUseList and mCommonUseList are the
        // same list afterwards.
        BaseInfo.commonUseList = mCommonUseList;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reacts only to RESULT_OK. Request 101 shows 审核中, since a newly submitted company waits
        // for review, and 102 shows the ID as certified. BaseInfo is not changed here, so the
        // company-row checks in onClick still read the old status.
        if (resultCode == RESULT_OK) {
            if (requestCode == 101) {
                companyConfirmIV.setVisibility(View.GONE);
                companyNameLL.setVisibility(View.GONE);
                noCompanyTV.setVisibility(View.VISIBLE);
                noCompanyTV.setText("审核中");
            }
            if (requestCode == 102) {
                idConfirmIV.setVisibility(View.VISIBLE);
                idConfirmTV.setText("已认证");
                idConfirmTV.setTextColor(getResources().getColor(R.color.tag_black));
            }
        }
    }

    /**
     * The what code shared by sendRequest and mHandler to identify the edit reply.
     */
    private static final int EDIT_USER_INFO = 0x13;

    /**
     * Created while the activity object is constructed, so it is bound to that thread's looper,
     * and handleMessage can update views.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            // The progress bar is stopped for any message, before the what code is checked.
            ProgressDialogUtil.stopProgressBar();
            switch (msg.what) {
                case EDIT_USER_INFO:
                    // Result "0" means success: cache the edit, return RESULT_OK to the caller and
                    // close. Any other result keeps the screen open and shows the server message,
                    // or the timeout text when the message is empty.
                    if (info.requestResult().equals("0")) {
                        CustomToast.showToast(mContext, "修改信息成功");
                        saveToBaseInfo();
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        CustomToast.showToast(mContext,
                                TextUtils.isEmpty(info.message) ? "网络连接超时,请重试~"
                                        : info.message);
                    }
                    break;
            }
        }
    };
}
