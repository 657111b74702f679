/*
 * Collects a new member's nickname, sex, location and birthday on the first of three registration
 * screens, checks them, and sends them to the server as a basic-info request; it also lets the
 * user take or pick a head picture, crop it and upload it. onCreate stores the registration
 * credentials in the "userpass" preferences and bindViews fills the location line from stored area
 * codes. onClick routes taps to the sex, city and birthday pickers, the image sheet and
 * register(). Server replies come back through mHandler into handleMessaged, keyed by
 * REGISTER_USER_BASICINFO or UPLOAD_USER_HEADPIC. Image results run camera or album, then
 * CropImageUIActy, then upload, all through onActivityResult.
 */
package com.meldevo.tab.user.register;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meldevo.ConstString;
import com.meldevo.R;
import com.meldevo.MeldeVoApp;
import com.meldevo.api.HttpApi;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.UploadHeadPicInfo;
import com.meldevo.info.login.PersonalInfo;
import com.meldevo.info.login.SharedPreferenceData;
import com.meldevo.item.CityItem;
import com.meldevo.item.ProvinceItem;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.tab.user.register.widget.JudgeDate;
import com.meldevo.tab.user.register.widget.ScreenInfo;
import com.meldevo.tab.user.register.widget.WheelMain;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.DialogUtil;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.utils.Util;
import com.meldevo.utils.crop.CropImageUIActy;
import com.meldevo.view.BottomDialog;
import com.meldevo.view.CircleImageView;
import com.meldevo.view.MyDialog;
import com.meldevo.view.MyListViewDialog;
import com.meldevo.view.TitleBar;

import greendroid.util.XYLog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 填写个人基本信息
 */
public class SignSelfInfoActy extends BaseActy {

    private static final String TAG = "SignSelfInfoActy";
    /**
     * Layout of the wheel birthday picker; inflated once in selectBirthDay and kept inside
     * birthpopupWindow.
     */
    private View timepickerview;
    /**
     * File URI of upload.jpeg under the external "/upload" directory that the camera is told to
     * write into; it stays null until the camera row is tapped, and onActivityResult reads it
     * instead of the returned intent.
     */
    private Uri imageUriFromCamera;

    private Button nextBTN;
    private EditText nameET;
    private TextView birthDayTV;
    private TextView lacalPlacTV;
    private TextView sexTV;

    /**
     * Request object for the basic-info call: register fills petName, sex, provinceCode, cityCode
     * and birthday, and handleMessaged reads requestResult and getMessage from it after the reply.
     */
    private PersonalInfo personalInfo;
    /**
     * Request object for the head-picture upload; onActivityResult sets its file path and
     * handleMessaged reads its result.
     */
    private UploadHeadPicInfo uploadHeadPicInfo;
    private CircleImageView headIV;//头像
    /**
     * Bottom sheet with the album, camera and cancel rows; showGetImageDlg builds it on first use
     * and reuses it, and onClick dismisses it after each row is handled.
     */
    private BottomDialog popupWindow;
    private DialogUtil dialogUtil;
    private WheelMain wheelMain;
    private BottomDialog birthpopupWindow;
    /**
     * Request codes for startActivityForResult; onActivityResult switches on them, so the three
     * must stay distinct.
     */
    private static final int CODE_ALBUM = 0x78;// 从相册获得照片
    private static final int CODE_CAMERA_NOCROP = 0x07;// 调用系统照相机
    private static final int CODE_CROP_ALBUM_OR_CAMERA = 0x789;// 裁剪从相册或拍摄獲得的照片
    /**
     * Year of the calendar read in selectBirthDay: the current year, or the year of the birthday
     * text if that already parses as yyyy-MM-dd. It is 0 until selectBirthDay first runs, and
     * register subtracts the birth year from it for the age check.
     */
    private int year;

    /**
     * Values of msg.what passed to HttpApi with mHandler; handleMessaged switches on them, so they
     * must differ from each other.
     */
    private static final int REGISTER_USER_BASICINFO = 0x8080;//会员基本资料设置
    private static final int UPLOAD_USER_HEADPIC = 0x7897;// 上传用户头像
    private View view;// popupwindow里面的布局

    private String DefaultProvinceID;
    private String DefaultCityID;

    /**
     * Written by the DatePicker listener in showSelectBirthDatePopWindiws; chosenMonth takes the
     * picker's zero-based month.
     */
    private int chosenYear = 1990;
    private int chosenMonth = 1;
    private int chosenDay = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acty_sign_selfinfo);
        uploadHeadPicInfo = new UploadHeadPicInfo(this);
        // Marks registration in progress, both in SharedPreferenceData and in
        // MeldeVoApp.isRegister.
        SharedPreferenceData.setRegister(1, this);
        personalInfo = new PersonalInfo(this);
        SharedPreferences preferences = getSharedPreferences("userpass", 0);
        SharedPreferences.Editor editor = preferences.edit();
        MeldeVoApp.isRegister = 1;
        // When the starting intent has neither userName nor passWord, the phone number and
        // password already stored in SharedPreferenceData are copied into "userpass". Otherwise
        // the intent's pair is stored as it is, so an intent with only userName stores a null
        // password. handleMessaged uses the same test to decide where to read them back from.
        if (getIntent().getStringExtra("userName") == null
                && getIntent().getStringExtra("passWord") == null) {
            editor.putString("registerUserName",
                    SharedPreferenceData.getPhoneNum(this));
            editor.putString("registerPassWord",
                    SharedPreferenceData.getPassWord(this));
            editor.commit();
        } else {
            editor.putString("registerUserName", getIntent().getStringExtra("userName"));
            editor.putString("registerPassWord", getIntent().getStringExtra("passWord"));
            editor.commit();
        }
        // findViews must run first, because bindViews writes into lacalPlacTV.
        findViews();
        bindViews();
    }

    @SuppressLint("NewApi")
    private void bindViews() {
        dialogUtil = new DialogUtil(this);

        String provinceName = null;
        String ProvinceID = null;
        String CityID = null;
        // 默认定位
        if (null == BaseInfo.mPersonalInfo.getProvince_code()
                || BaseInfo.mPersonalInfo.getProvince_code().equals("")) {
            BaseInfo.mPersonalInfo.setProvince_code(SharedPreferenceData
                    .getProvinceCode(this));
        }

        if (null == BaseInfo.mPersonalInfo.getCity_code()
                || BaseInfo.mPersonalInfo.getCity_code().equals("")) {
            BaseInfo.mPersonalInfo.setCity_code(SharedPreferenceData
                    .getCityCode(this));
        }
        if (BaseInfo.mPersonalInfo != null) {
            ProvinceID = BaseInfo.mPersonalInfo.getProvince_code();

            CityID = BaseInfo.mPersonalInfo.getCity_code();

        }
        // A province found by code is shown alone at first; the city step below replaces this text
        // when a city is also found.
        if (!ProvinceID.isEmpty() && !ProvinceID.equals("0")) {
            ProvinceItem provinceItem = BaseInfo.dbAreaManager
                    .getProvince(ProvinceID);
            if (provinceItem != null) {
                provinceName = provinceItem.getProvince();
                lacalPlacTV.setText(provinceName);
            }
        }


        if (!CityID.isEmpty() && !CityID.equals("0")) {
            CityItem cityItem = BaseInfo.dbAreaManager.getCity(CityID);
            if (cityItem != null) {
                String cityName = cityItem.getCity();
                // Writes "province city" with one space between the names, the same form the city
                // dialog uses, because register splits the text at its first space. If no province
                // name was found, String.valueOf turns the null into the text "null".
                lacalPlacTV.setText(new StringBuilder(String.valueOf(provinceName)).append(" ").append(cityName));
            }
        }
    }

    private void findViews() {
        titleBar = (TitleBar) findViewById(R.id.ass_tb_title);
        titleBar.setTitleText("基本资料（1/3）");
        // Clears the title bar's back-button background.
        titleBar.back.setBackgroundDrawable(null);

        headIV = (CircleImageView) findViewById(R.id.ass_civ_headimage);
        nameET = (EditText) findViewById(R.id.ass_et_name);
        // Draws the nickname field's text underlined, with anti-aliasing.
        nameET.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        nameET.getPaint().setAntiAlias(true);
        headIV.setOnClickListener(this);
        nextBTN = (Button) findViewById(R.id.ass_btn_next);
        lacalPlacTV = (TextView) findViewById(R.id.ass_tv_localplace);
        birthDayTV = (TextView) findViewById(R.id.ass_tv_birthday);
        sexTV = (TextView) findViewById(R.id.ass_tv_sex);
        nextBTN.setOnClickListener(this);
        findViewById(R.id.ass_rl_localplace).setOnClickListener(this);
        findViewById(R.id.ass_rl_birthday).setOnClickListener(this);
        findViewById(R.id.ass_rl_sex).setOnClickListener(this);
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        // Handles both this page's rows and the rows inside popupWindow's layout, because
        // showGetImageDlg registers this activity as their listener. The base class's onClick
        // still runs after the switch.
        switch (v.getId()) {
            case R.id.ass_civ_headimage:
                showGetImageDlg();
                break;
            case R.id.ass_rl_sex:
                // Lists the options in ConstString.chooseSex and writes the picked string into
                // sexTV; register later maps "男" to "1" and any other pick to "2".
                MyListViewDialog eduDialog = new MyListViewDialog(mContext,"请选择性别",ConstString.chooseSex,new MyListViewDialog.OnDlgItemOnClickListener() {
                    public void onDlgItemOnClick(int Index, String str) {
                        sexTV.setText(str);
                    }
                });
                eduDialog.show();
                break;
            case R.id.ass_rl_localplace:
                // The ids handed to the listener are not kept; only the "province city" text is
                // written, and register looks both codes up again by name.
                new DialogUtil(this).showSelectCityDlg(new DialogUtil.OnSelectCityListener() {
                    @Override
                    public void onSelectedCity(String provinceName,
                                               String provinceId, String cityName, String cityId) {
                        lacalPlacTV.setText(new StringBuilder(String.valueOf(provinceName)).append(" ").append(cityName));
                    }
                }, false);
                break;
            case R.id.ass_rl_birthday:
                selectBirthDay();
                break;

            case R.id.ass_btn_next:
                register();
                break;

            case R.id.rl_select_picture:
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(intent, CODE_ALBUM);
                popupWindow.dismiss();
                break;
            case R.id.rl_camrea_picture:
                try {

                    // Creates the directory and an empty target file first, so a file URI exists
                    // to pass as EXTRA_OUTPUT. The camera then writes the full image there, and
                    // onActivityResult reads it back through imageUriFromCamera. Any exception on
                    // the way shows a toast and closes the sheet.
                    File pictureFileDir = new File(Environment
                            .getExternalStorageDirectory(), "/upload");
                    if (!pictureFileDir.exists()) {
                        pictureFileDir.mkdirs();
                    }
                    File picFile = new File(pictureFileDir, "upload.jpeg");
                    if (!picFile.exists()) {
                        picFile.createNewFile();
                    }
                    imageUriFromCamera = Uri.fromFile(picFile);
                    Intent openCameraIntent = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);
                    openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            imageUriFromCamera);
                    startActivityForResult(openCameraIntent,
                            CODE_CAMERA_NOCROP);
                    popupWindow.dismiss();
                } catch (Exception e) {
                    Log.i("HandlerPicError", "处理图片出现错误");
                    CustomToast.showToast(mContext, "无法打开相机");
                    popupWindow.dismiss();
                }
                break;
            case R.id.select_picture_cancel:
                popupWindow.dismiss();
                break;

        }
        super.onClick(v);
    }

    private void selectBirthDay() {
        // Builds the wheel sheet only on the first call; later calls reuse it, so the starting
        // date is worked out just once.
        if (birthpopupWindow == null) {
            timepickerview = getLayoutInflater().inflate(R.layout.timepicker,
                    null);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            ScreenInfo screenInfo = new ScreenInfo(this);
            wheelMain = new WheelMain(timepickerview);
            wheelMain.screenheight = screenInfo.getHeight();
            String time = birthDayTV.getText().toString();
            Calendar calendar = Calendar.getInstance();
            // The text is parsed only when JudgeDate accepts it as yyyy-MM-dd; a parse failure
            // leaves the calendar at the current time.
            if (JudgeDate.isDate(time, "yyyy-MM-dd")) {
                try {
                    calendar.setTime(dateFormat.parse(time));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // The wheel starts in 1990, whatever the calendar year is, with the calendar's
            // zero-based month and its day. For example, on first open with the placeholder text
            // it shows 1990 with today's month and day.
            wheelMain.initDateTimePicker(1990, month, day);
            Button okBtn = (Button) timepickerview.findViewById(R.id.okBtn);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the wheel's text into birthDayTV; register reads the characters
                    // before the first '-' as the birth year.
                    birthDayTV.setText(wheelMain.getTime());
                    birthpopupWindow.dismiss();

                }
            });
            Button cancelBtn = (Button) timepickerview
                    .findViewById(R.id.cancelBtn);
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    birthpopupWindow.dismiss();
                }
            });
            birthpopupWindow = new BottomDialog(timepickerview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            birthpopupWindow.setOutsideTouchable(true);
            birthpopupWindow.setBackgroundDrawable(new BitmapDrawable());

            birthpopupWindow.setAnimationStyle(R.style.popup_in_out);
        }

        birthpopupWindow.showAtLocation(headIV, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @SuppressLint("NewApi")
    private void register() {
        // 昵称
        if (TextUtils.isEmpty(nameET.getText().toString())) {
            final MyDialog myDialog = new MyDialog(mContext, null,"不起昵称人家不知道你是谁呀T.T","好的",null);
            myDialog.setOnClickListener(R.id.ok, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    myDialog.dismiss();
                }
            });
            myDialog.show();
        } else if (nameET.getText().toString().startsWith("#")) {
            CustomToast.showToast(mContext, "昵称不能以 # 开头");
        } else if (nameET.getText().toString().length() > 7) {
            final MyDialog myDialog = new MyDialog(mContext, "提示",
                    "最多输入7个字符，请重新输入", "确认", null);
            myDialog.setOnClickListener(R.id.ok, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myDialog.dismiss();
                    nameET.setText("");
                }
            });
            myDialog.show();

            return;

        } else {
            personalInfo.petName = nameET.getText().toString();
            BaseInfo.mPersonalInfo.setPetName(nameET.getText().toString());
            Log.i("LJ", "------------->" + BaseInfo.mPersonalInfo.getPetName());

            // 性别
            if (sexTV.getText().toString().equals("点击选择")) {

                final MyDialog myDialog = new MyDialog(mContext, "提示", "请选择您的性别",
                        "确认", null);
                myDialog.setOnClickListener(R.id.ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myDialog.dismiss();
                    }
                });
                myDialog.show();

            } else if (lacalPlacTV.getText().toString().equals("点击选择")) {

                final MyDialog myDialog = new MyDialog(mContext, "提示", "请选择您的所在地",
                        "确认", null);
                myDialog.setOnClickListener(R.id.ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myDialog.dismiss();
                    }
                });
                myDialog.show();

            } else if (birthDayTV.getText().toString().equals("点击选择")) {

                final MyDialog myDialog = new MyDialog(mContext, "提示", "请选择您的出生年月",
                        "确认", null);
                myDialog.setOnClickListener(R.id.ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myDialog.dismiss();
                    }
                });
                myDialog.show();

            } else {
                // The placeholder was already ruled out above, so only the else branch runs.
                if (sexTV.getText().toString().equals("点击选择")) {
                } else {
                    personalInfo.sex = sexTV.getText().toString();
                    BaseInfo.mPersonalInfo.setSex(sexTV.getText().toString().equals("男") ? "1" : "2");
                    Log.i("LJ", "------------->" + BaseInfo.mPersonalInfo.getSex());
                }
                // 所在地
                String getProvinceID = "";
                String getcityID = "";
                String localPlace = lacalPlacTV.getText().toString();
                if (localPlace.equals("点击选择")) {

                } else {
                    // Splits at the first space: "P C" gives province "P" and city "C", and text
                    // with no space gives the whole text as province and "" as city.
                    String provinceName = localPlace.indexOf(" ") < 0 ? localPlace : localPlace.substring(0,
                            localPlace.indexOf(" "));
                    String cityName = localPlace.indexOf(" ") < 0 ? "" : localPlace.substring(
                            localPlace.indexOf(" ") + 1, localPlace.length());
                    Log.e("provinceName", provinceName);
                    Log.e("cityName", cityName);

                    ProvinceItem provinceItem = BaseInfo.dbAreaManager
                            .getProvinceByName(provinceName);
                    // When a name is not found by dbAreaManager, the matching code on personalInfo
                    // and BaseInfo keeps its earlier value.
                    if (provinceItem != null) {
                        getProvinceID = String.valueOf(provinceItem.getProvinceID());
                        personalInfo.provinceCode = getProvinceID;
                        BaseInfo.mPersonalInfo.setProvince_code(getProvinceID);
                        Log.i("LJ", "------------->" + BaseInfo.mPersonalInfo.getProvince_code());
                    }

                    CityItem cityItem = BaseInfo.dbAreaManager
                            .getCityByName(cityName);
                    if (cityItem != null) {
                        getcityID = cityItem.getCityID();
                        Log.e("getcityID", getcityID);
                        personalInfo.cityCode = getcityID;
                        BaseInfo.mPersonalInfo.setCity_code(getcityID);
                        Log.e("err", "getcityName" + getcityID);

                    }
                }

                if (birthDayTV.getText().toString().equals("点击选择")) {

                } else {
                    String birthDay = birthDayTV.getText().toString();
                    // Takes the digits before the first '-' as the year, so "1995-3-8" gives 1995.
                    // Text with no '-', or a non-numeric prefix, makes substring or
                    // Integer.valueOf throw.
                    int birthYear = Integer.valueOf(birthDay.substring(0, birthDay.indexOf("-")));
                    Log.e("err", birthDay.substring(0, birthDay.indexOf("-")));
                    // Compares whole years only: with year Y, a birth year of Y-17 is refused and
                    // Y-18 passes, whatever the month and day.
                    if (year - birthYear < 18) {
                        final MyDialog myDialog = new MyDialog(mContext, "提示", "用户年龄不能小于18岁", "确认", null);
                        myDialog.setOnClickListener(R.id.ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                myDialog.dismiss();
                            }
                        });
                        myDialog.show();

                        return;
                    }

                    personalInfo.birthday = birthDayTV.getText().toString();
                }

                // Sends the request without blocking; the reply comes back as
                // REGISTER_USER_BASICINFO in handleMessaged.
                HttpApi.getInstance().doActionWithMsg(personalInfo, mHandler, REGISTER_USER_BASICINFO);
            }
        }

    }

    /**
     * Shows a DatePicker birthday sheet that starts 19 years before today, building a new sheet on
     * each call. Each date change is stored in the chosen fields and then checked against today. A
     * valid date is written to birthDayTV as "year-month-day" with a 1-based month and no zero
     * padding, but only after Util.checkPetName accepts it.
     */
    public void showSelectBirthDatePopWindiws() {

        View v = (View) getLayoutInflater().inflate(
                R.layout.birthdatedatepicker, null);
        DatePicker birthDate = (DatePicker) v
                .findViewById(R.id.select_birthdate);
        Calendar calendar = Calendar.getInstance();
        int YEAR = calendar.get(Calendar.YEAR);
        int MONTH = calendar.get(Calendar.MONTH);
        int DAY_OF_MONTH = calendar.get(Calendar.DAY_OF_MONTH);
        final BottomDialog selectBirthDatePopWindiws = new BottomDialog(v,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        selectBirthDatePopWindiws.setOutsideTouchable(true);
        selectBirthDatePopWindiws.setBackgroundDrawable(null);
        selectBirthDatePopWindiws.setAnimationStyle(R.style.popup_in_out);
        birthDate.init(YEAR - 19, MONTH, DAY_OF_MONTH,
                new DatePicker.OnDateChangedListener() {
                    public void onDateChanged(DatePicker datePicker, int year,
                                              int monthOfYear, int dayOfYear) {
                        // These are set before the check below, so they also keep a date that is
                        // then refused.
                        chosenYear = year;
                        chosenMonth = monthOfYear;
                        chosenDay = dayOfYear;
                        SimpleDateFormat CYear = new SimpleDateFormat("yyyy");
                        SimpleDateFormat CMonth = new SimpleDateFormat("MM");
                        SimpleDateFormat CDay = new SimpleDateFormat("dd");
                        Date date = new Date();
                        int Year = Integer.parseInt(CYear.format(date));
                        int Month = Integer.parseInt(CMonth.format(date));
                        int Day = Integer.parseInt(CDay.format(date));
                        // 不能选择今天之后的日期
                        if (year - Year > 0
                                || (monthOfYear + 1 - Month > 0 && year - Year == 0)
                                || (dayOfYear - Day > 0
                                && monthOfYear + 1 - Month == 0 && year - Year == 0)) {
                            Toast.makeText(mContext, "您输入的生日不合法", 1000).show();
                        } else {
                            // For example, a month index of 2 and day 5 give "-3-5".
                            String setDate = new StringBuilder().append(year)
                                    .append("-").append(monthOfYear + 1)
                                    .append("-").append(dayOfYear).toString();

                            boolean isBirtyday = Util.checkPetName(setDate
                                    .toString());
                            if (isBirtyday) {
                                birthDayTV.setText(setDate);
                            } else {
                                Toast.makeText(mContext, "生日不能为空", 1000).show();
                            }
                        }

                    }

                });

        Button selectBirthDateCancel = (Button) v
                .findViewById(R.id.select_birthdate_cancel);
        selectBirthDateCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectBirthDatePopWindiws.dismiss();
            }
        });
        selectBirthDatePopWindiws.showAtLocation(headIV, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * Builds the picture sheet on first use and sends its three rows' clicks to onClick, where
     * they open the album, open the camera or close the sheet.
     */
    public void showGetImageDlg() {
        if (popupWindow==null) {
            view = getLayoutInflater().inflate(
                    R.layout.upload_picture_popwindow_addicon, null);
            RelativeLayout selectFromPhone = (RelativeLayout) view
                    .findViewById(R.id.rl_select_picture);
            RelativeLayout selectFromCamrea = (RelativeLayout) view
                    .findViewById(R.id.rl_camrea_picture);
            Button selectPictureCancel = (Button) view
                    .findViewById(R.id.select_picture_cancel);
            selectFromPhone.setOnClickListener(this);
            selectFromCamrea.setOnClickListener(this);
            selectPictureCancel.setOnClickListener(this);
            popupWindow = new BottomDialog(view,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(null);
            popupWindow.setAnimationStyle(R.style.popup_in_out);
        }


        popupWindow.showAtLocation(headIV, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void handleMessaged(Message msg) {
        // Stops any progress bar for every message, including the one started before an upload.
        ProgressDialogUtil.stopProgressBar();
        switch (msg.what) {
            case REGISTER_USER_BASICINFO:
                ProgressDialogUtil.stopProgressBar();
                // A result of "0" counts as success. The dialog's OK opens ChooseCompanyActy with
                // credentials taken from the starting intent if it had either value, or else from
                // the "userpass" pair written in onCreate.
                if ("0".equals(personalInfo.requestResult())) {
                    final MyDialog myDialog = new MyDialog(mContext, "温馨提示！",
                            "会员基本资料更新成功", "确认", null);
                    myDialog.setOnClickListener(R.id.ok, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            myDialog.dismiss();
                            Intent intent = new Intent(mContext, ChooseCompanyActy.class);
                            //判断userName和passWord是否为null
                            if (getIntent().getStringExtra("userName") == null && getIntent().getStringExtra("passWord") == null) {
                                SharedPreferences preferences = getSharedPreferences("userpass", 0);
                                intent.putExtra("userName", preferences.getString("registerUserName", null));
                                intent.putExtra("passWord", preferences.getString("registerPassWord", null));
                            } else {
                                intent.putExtra("userName", getIntent().getStringExtra("userName"));
                                intent.putExtra("passWord", getIntent().getStringExtra("passWord"));
                            }

                            MeldeVoApp.isRegister = 1;
                            startActivity(intent);
                        }
                    });
                    myDialog.show();
                } else {
                    // Shows the server's message, or a network-error text when that message is
                    // empty.
                    CustomToast
                            .showToast(
                                    mContext,
                                    TextUtils.isEmpty(personalInfo.getMessage()) ? "网络异常，请检查您的网络"
                                            : personalInfo.getMessage());
                }
                break;

            case UPLOAD_USER_HEADPIC: // 上传头像的回调
                if ("0".equals(uploadHeadPicInfo.requestResult())) {
                    // 判断当前用户性别
                    String imgUrl = new StringBuilder().append(
                            ConstString.downalImageUrl).append(
                            BaseInfo.headFilePath).toString();
                    if (BaseInfo.mPersonalInfo.getSex() != null && "2".equals(BaseInfo.mPersonalInfo.getSex())) {
                        BaseInfo.syncImageLoader.loadImageRound(imgUrl, headIV, R.drawable.acty_head_female);
                    } else {
                        BaseInfo.syncImageLoader.loadImageRound(imgUrl, headIV, R.drawable.acty_head_male);
                    }
                    CustomToast.showToast(mContext, "头像上传成功");
                } else {
                    CustomToast.showToast(
                            mContext,
                            TextUtils.isEmpty(uploadHeadPicInfo.getMessage()) ? "网络异常，请检查您的网络"
                                    : uploadHeadPicInfo.getMessage());
                }


                break;


            default:
                break;


        }

        super.handleMessaged(msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case CODE_CAMERA_NOCROP:// 上传头像，拍照
                if (resultCode != RESULT_OK || imageUriFromCamera == null) {
                    break;
                }

                Log.e("err", "拍照启动");
                Log.e("err", imageUriFromCamera.toString());
                Intent mIntent = new Intent(mContext, CropImageUIActy.class);
                mIntent.putExtra("uri", imageUriFromCamera);
                startActivityForResult(mIntent, CODE_CROP_ALBUM_OR_CAMERA);
                Log.e("err", "拍照裁剪ok!");

                break;

            case CODE_ALBUM: // 上传头像，相册
                if (null != data && null != data.getData()) {
                    mIntent = new Intent(mContext, CropImageUIActy.class);
                    mIntent.putExtra("uri", data.getData());
                    startActivityForResult(mIntent, CODE_CROP_ALBUM_OR_CAMERA);
                }
                break;
            case CODE_CROP_ALBUM_OR_CAMERA:
                Log.e("Crop", "1929");
                if (data != null) {
                    String filePath = data.getStringExtra("cropImagePath");
                    XYLog.e("filePath1", filePath);

                    // Both branches of the "type" test run the same upload steps.
                    if (getIntent().getStringExtra("type") != null) {
                        uploadHeadPicInfo.setFile(filePath);
                        ProgressDialogUtil.startProgressBar(mContext, "正在上传图片...");
                        HttpApi.getInstance().doPostWithFile(uploadHeadPicInfo, mHandler, UPLOAD_USER_HEADPIC);
                    } else {
                        uploadHeadPicInfo.setFile(filePath);
                        ProgressDialogUtil.startProgressBar(mContext, "正在上传图片...");
                        HttpApi.getInstance().doPostWithFile(uploadHeadPicInfo, mHandler, UPLOAD_USER_HEADPIC);

                    }
                }

                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private SharedPreferences getSharedPreferences(String string, String string2) {
        return null;
    }
}
