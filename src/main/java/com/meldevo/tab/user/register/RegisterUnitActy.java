/*
 * Collects a company's registration details, validates them and uploads them with certificate
 * photos. findView wires each picker row to a dialog that writes its choice into a TextView.
 * register reads those fields in a fixed order, stops at the first missing one with a warning
 * dialog, and copies values into both authenticationInfo and the static BaseInfo.mCompanyInfo and
 * BaseInfo.mPersonalInfo. It then posts through HttpApi, and handleMessaged reports the outcome
 * before opening JoinGroupsActy. Photos come from the camera or the gallery through
 * onActivityResult, and their file paths collect in imgPathList, which is capped at five.
 */
package com.meldevo.tab.user.register;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meldevo.R;
import com.meldevo.api.HttpApi;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.login.UnitAuthenticationInfo;
import com.meldevo.item.CityItem;
import com.meldevo.item.CompanyItem;
import com.meldevo.item.ProvinceItem;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.utils.DialogUtil;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.utils.Util;
import com.meldevo.view.MyDialog;
import com.meldevo.view.MyListViewDialog;
import com.meldevo.view.MyListViewDialog.OnDlgItemOnClickListener;
import com.meldevo.view.TitleBar;
import com.meldevo.view.UploadPicturePopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 注册-->认证页面 的单位情况
 */
public class RegisterUnitActy extends BaseActy implements OnClickListener {
    /**
     * Message code passed to HttpApi with the request and matched in handleMessaged, so the reply
     * to the upload is recognised there.
     */
    private static final int SEND_COMPLETE_REGISTER = 0x52778;

    private static final int CHOOSE_PIC_REQUEST_CODE = 0x999999;
    private static final int TAKE_PIC_REQUEST_CODE = 0x888888;

    private static final String TYPE_PHOTO = "image/*";
    private static final int CAMERA = 1000;
    private static final int SELECT_PHOTO = 3000;
    /**
     * Static and saved in onSaveInstanceState so the camera's output path outlives recreation of
     * the activity while the camera app is in front; onActivityResult reads it back for CAMERA
     * results.
     */
    private static File picFile;

    /**
     * Holds either String file paths (camera) or Uris (gallery); addPhoto branches on which type
     * it gets.
     */
    private static List<Object> photos = new ArrayList<Object>();


    private UnitAuthenticationInfo authenticationInfo = new UnitAuthenticationInfo();
    private Uri picFileUri;
    private LinearLayout mGallary;
    /**
     * File paths that will be uploaded; its size enforces the five-photo limit in onActivityResult
     * and the at-least-one-photo rule in register.
     */
    private List<String> imgPathList = new ArrayList<String>();
    private Uri imageUriFromCamera;
    private TitleBar titleBar;

    private EditText addcompanynameET, auusername, auuserjobadepartment, auuserjobmail;

    private TextView addcompanyaddressTV, addcompanymembersizeTV, addcompanyindustryTV, addcompanypropertyTV;

    private RelativeLayout addcompanyaddress, addcompanymembersize, addcompanyindustry, addcompanyproperty;

    private Button addcompanyok;
    private UploadPicturePopupWindow uploadPicturePopupWindow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the pending camera file when the activity is rebuilt, before findView runs.
        if (savedInstanceState != null && savedInstanceState.getString("picFile") != null) {
            picFile = new File(savedInstanceState.getString("picFile"));
        }
        setContentView(R.layout.acty_register_unit);
        findView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (picFile != null) {
            outState.putString("picFile", picFile.getAbsolutePath());
        }
    }

    private void findView() {
        // photos is static and so shared by every instance; clearing it here starts each new form
        // with no replayed photos.
        photos.clear();
        addcompanyaddress = (RelativeLayout) findViewById(R.id.acc_rl_add_company_address);
        addcompanymembersize = (RelativeLayout) findViewById(R.id.acc_rl_add_company_memberSize);
        addcompanyindustry = (RelativeLayout) findViewById(R.id.acc_rl_add_company_industry);
        addcompanyproperty = (RelativeLayout) findViewById(R.id.acc_rl_add_company_property);


        addcompanynameET = (EditText) findViewById(R.id.acc_tv_add_company_name);
        addcompanyaddressTV = (TextView) findViewById(R.id.acc_et_add_company_address);
        addcompanymembersizeTV = (TextView) findViewById(R.id.acc_et_add_company_memberSize);
        addcompanyindustryTV = (TextView) findViewById(R.id.acc_tv_add_company_industry);
        addcompanypropertyTV = (TextView) findViewById(R.id.acc_tv_add_company_property);


        Log.i("TAG", "getIntent().getStringExtra(companyName)==" + getIntent().getStringExtra("companyName"));
        // A non-empty company name passed by the caller pre-fills the name field.
        if (!getIntent().getStringExtra("companyName").equals("")) {
            addcompanynameET.setText(getIntent().getStringExtra("companyName"));
        }


        addcompanyaddress.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener writes "province city" separated by one space; register relies on
                // that exact format to split the text back into its two names.
                new DialogUtil(RegisterUnitActy.this).showSelectCityDlg(new DialogUtil.OnSelectCityListener() {
                    @Override
                    public void onSelectedCity(String province, String provinceId, String city, String cityId) {
                        addcompanyaddressTV.setText(new StringBuilder(String.valueOf(province))
                                .append(" ").append(city).toString());
                    }
                }, false);
            }
        });


        addcompanymembersize.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The chosen string is stored as shown; register later turns it back into a
                // 1-based position in the same array through getStringArrayKey.
                MyListViewDialog eduDialog = new MyListViewDialog(mContext,
                        "请选择您的单位规模", ConstStringArrays.companymemberSizeitems,
                        new OnDlgItemOnClickListener() {
                            @Override
                            public void onDlgItemOnClick(int pos, String str) {
                                addcompanymembersizeTV.setText(str);
                            }
                        });
                eduDialog.show();

            }
        });


        addcompanyindustry.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                MyListViewDialog eduDialog = new MyListViewDialog(mContext,
                        "请选择您的单位行业", ConstStringArrays.companyIndustryitems,
                        new OnDlgItemOnClickListener() {
                            @Override
                            public void onDlgItemOnClick(int pos, String str) {
                                addcompanyindustryTV.setText(str);
                            }
                        });
                eduDialog.show();

            }
        });

        addcompanyproperty.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                MyListViewDialog eduDialog = new MyListViewDialog(mContext,
                        "请选择您的单位类别", ConstStringArrays.companyTypeitems,
                        new OnDlgItemOnClickListener() {
                            @Override
                            public void onDlgItemOnClick(int pos, String str) {
                                addcompanypropertyTV.setText(str);
                            }
                        });
                eduDialog.show();

            }
        });


        auusername = (EditText) findViewById(R.id.acc_et_au_user_name);
        auuserjobadepartment = (EditText) findViewById(R.id.acc_et_au_job_apartment);
        auuserjobmail = (EditText) findViewById(R.id.acc_et_au_job_mail);


        addcompanyok = (Button) findViewById(R.id.acc_btn_add_company_next);
        addcompanyok.setOnClickListener(this);


        mGallary = (LinearLayout) findViewById(R.id.rl_ll_gallery);
        // The add-picture tile is placed first, so taken or picked photos appear after it in the
        // gallery row.
        addPic(R.drawable.add_pic);
        if (photos.size() > 0) {
            for (int i = 0; i < photos.size(); i++) {
                addPhoto(photos.get(i));
            }
        }
    }

    /**
     * Builds the tappable tile that opens the upload popup; its click handler creates a fresh
     * popup each time and anchors it to the activity's root layout.
     */
    private void addPic(int picId) {

        ImageView image = new ImageView(mContext);

        image.setImageBitmap(Util.getResizedBitmap(getResources(), picId, null, null, mContext, null, 400, false));
        image.setScaleType(ScaleType.FIT_XY);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadPicturePopupWindow = new UploadPicturePopupWindow(mContext, R.layout.upload_picture_popwindow, picturePopWindowOnClick);
                uploadPicturePopupWindow.showWindow(findViewById(R.id.acty_register_unit));
            }
        });
        // Every tile, this one and those from addPhoto, is a fixed 200 by 200 pixels.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(200, 200);

        mGallary.addView(image, lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Only the next button is registered with this listener; the pickers use their own
            // anonymous listeners.
            case R.id.acc_btn_add_company_next:
                register();
                break;

            default:
                break;
        }
    }

    /**
     * 下一步发出的预提醒
     *
     * @param content
     */
    private void nextWarnning(String content) {
        // Shows a one-button dialog whose OK only dismisses it, so the user stays on the form to
        // correct the field.
        final MyDialog myDialog = new MyDialog(mContext, "提示", content, "确定", null);
        myDialog.setOnClickListener(R.id.ok, new OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        myDialog.show();
    }

    private void register() {
        // Without a network the form is not checked at all and nothing is changed.
        if (!Util.hasNet(mContext)) {
            Util.showNoNetDlg(mContext);
            return;

        }
        // A fresh CompanyItem is made on every attempt; fields set before an early return stay on
        // it until the next attempt replaces it.
        BaseInfo.mCompanyInfo = new CompanyItem();

        if (TextUtils.isEmpty(addcompanynameET.getText().toString())) {
            nextWarnning("单位名称未填写");
            return;
        } else {
            authenticationInfo.companyName = addcompanynameET.getText().toString();
            BaseInfo.mCompanyInfo.setCompanyName(authenticationInfo.companyName);
        }
        // The placeholder text "点击选择" means nothing was picked yet; any other text is treated as a
        // real choice.
        if (addcompanyaddressTV.getText().toString().equals("点击选择")) {
            nextWarnning("单位地址未填写");
            return;

        } else {
            String getAddressStr = addcompanyaddressTV.getText().toString();
            // For "A B", indexOf(" ") is 1, so the province is "A" and the city runs from index 2
            // to the end, giving "B".
            String provinceName = getAddressStr.substring(0, getAddressStr.indexOf(" "));
            String cityName = getAddressStr.substring(getAddressStr.indexOf(" ") + 1, getAddressStr.length());
            Log.e("provinceName", provinceName);
            Log.e("cityName", cityName);
            ProvinceItem mProvinceObj = BaseInfo.dbAreaManager.getProvinceByName(provinceName);
            // If the name is not found in the area database the province code is left unset rather
            // than blocking submission; the city lookup below does the same.
            if (mProvinceObj != null) {
                String getProvinceID = String.valueOf(mProvinceObj.getProvinceID());
                BaseInfo.mCompanyInfo.setProvince_code(getProvinceID);
                Log.e("err", "getProvinceID" + getProvinceID);
            }

            CityItem mCityObj = BaseInfo.dbAreaManager.getCityByName(cityName);
            if (mCityObj != null) {
                String getcityID = mCityObj.getCityID();
                Log.e("getcityID", getcityID);
                BaseInfo.mCompanyInfo.setCity_code(getcityID);
                Log.e("err", "getcityName" + getcityID);
            }
        }
        if (addcompanymembersizeTV.getText().toString().equals("点击选择")) {
            nextWarnning("请选择您的单位规模");
            return;

        } else {
            // Sends the 1-based position, so the first item in the array becomes "1"; text not in
            // the array would give "-1".
            int memberSize = getStringArrayKey(ConstStringArrays.companymemberSizeitems, addcompanymembersizeTV.getText().toString());
            authenticationInfo.membersize = String.valueOf(memberSize);
            BaseInfo.mCompanyInfo.setMembersize(authenticationInfo.membersize);
        }
        if (addcompanyindustryTV.getText().toString().equals("点击选择")) {
            nextWarnning("请选择您的单位行业");
            return;

        } else {
            int industry = getStringArrayKey(ConstStringArrays.companyIndustryitems, addcompanyindustryTV.getText().toString());
            authenticationInfo.industry = String.valueOf(industry);
            BaseInfo.mCompanyInfo.setIndustry(authenticationInfo.industry);
        }
        if (addcompanypropertyTV.getText().toString().equals("点击选择")) {
            nextWarnning("请选择您的单位类别");
            return;

        } else {
            int loveCompanyType = getStringArrayKey(ConstStringArrays.companyTypeitems, addcompanypropertyTV.getText().toString());
            authenticationInfo.loveCompanyType = String.valueOf(loveCompanyType);
            BaseInfo.mCompanyInfo.setLoveCompanyType(authenticationInfo.loveCompanyType);
        }
        if (TextUtils.isEmpty(auusername.getText().toString())) {
            nextWarnning("请输入您的真实姓名");
            return;
        } else {
            authenticationInfo.userName = auusername.getText().toString();
            // Only the user name goes to the shared personal info; department and email stay on
            // authenticationInfo alone.
            BaseInfo.mPersonalInfo.setUserName(authenticationInfo.userName);
        }
        // Department is optional. It is set when text was entered, and otherwise goes back to its default.
        if (!TextUtils.isEmpty(auuserjobadepartment.getText().toString())) {
            authenticationInfo.department = auuserjobadepartment.getText().toString();
        } else {
            authenticationInfo.department = new UnitAuthenticationInfo().department;
        }
        // A blank email is sent as an empty string rather than left at any earlier value.
        if (auuserjobmail.getText().toString() != null && !auuserjobmail.getText().toString().equals("")) {
            authenticationInfo.email = auuserjobmail.getText().toString();
        } else {
            authenticationInfo.email = "";
        }
        authenticationInfo.id = "";

        // The list is handed over by reference, so paths added later would also be in
        // authenticationInfo.imgPathList.
        if (imgPathList.size() > 0) {
            authenticationInfo.imgPathList = imgPathList;

        } else {
            nextWarnning("请上传您单位的相关证件照");
            return;
        }
        // The progress bar started here is stopped in handleMessaged when the
        // SEND_COMPLETE_REGISTER reply arrives.
        ProgressDialogUtil.startProgressBar(mContext, "正在发送请求...");
        HttpApi.getInstance().doPostWithFile(authenticationInfo, mHandler, SEND_COMPLETE_REGISTER);
    }

    /**
     * getStringArrayKey获取相对应的数组下标
     *
     * @param array
     * @param key
     * @return -1 无相对应的值， 否则即为相对应的下标+1
     */
    private int getStringArrayKey(String[] array, String key) {
        // Linear search by exact string match; the first match wins, so with duplicate entries the
        // earlier index is returned, e.g. the first array item matching gives 1.
        for (int i = 0; i < array.length; i++) {
            if (array[i].equals(key)) {
                return i + 1;
            }
        }
        return -1;
    }

    @Override
    public void handleMessaged(Message msg) {
        // Only the upload reply is handled here; every message, this one included, is still passed
        // on to the superclass below.
        switch (msg.what) {
            case SEND_COMPLETE_REGISTER:
                ProgressDialogUtil.stopProgressBar();
                // A result of "0" counts as success; any other result shows the message from
                // authenticationInfo instead.
                if ("0".equals(authenticationInfo.requestResult())) {
                    final MyDialog myDialog = new MyDialog(mContext, "恭喜！", "单位登记成功", "确定", null);
                    myDialog.setOnClickListener(R.id.ok, new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            myDialog.dismiss();
                            // Moves on only after the user taps OK, forwarding the credentials
                            // this activity was started with and marking Test as "0".
                            Intent intent = new Intent(RegisterUnitActy.this, JoinGroupsActy.class);
                            intent.putExtra("userName", getIntent().getStringExtra("userName"));
                            intent.putExtra("passWord", getIntent().getStringExtra("passWord"));
                            intent.putExtra("Test", "0");
                            startActivity(intent);
                        }
                    });
                    myDialog.show();
                } else {
                    final MyDialog myDialog = new MyDialog(mContext, "温馨提示！", authenticationInfo.getMessage(), "确定", null);
                    myDialog.setOnClickListener(R.id.ok, new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            myDialog.dismiss();

                        }
                    });
                    myDialog.show();
                }
        }

        super.handleMessaged(msg);
    }

    /*
    UploadPicturePopupWindow内部的点击
     */
    private View.OnClickListener picturePopWindowOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The popup closes before the chosen action starts, so it is gone when the camera or
            // gallery opens.
            uploadPicturePopupWindow.dismissWindow();
            switch (v.getId()) {
                case R.id.select_picture:
                    selectPhoto();
                    break;
                case R.id.camara_picture:
                    cameraImage();
                    break;
                case R.id.cancel:
                    uploadPicturePopupWindow.dismissWindow();
                    break;
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks change nothing, and photos is not cleared for them.
        if (resultCode == RESULT_OK) {
            // photos keeps only the latest result; the full set of uploads is tracked in
            // imgPathList.
            photos.clear();
            // The limit counts entries already in imgPathList, so a sixth photo is refused with a
            // warning while the first five are kept.
            if (imgPathList.size() < 5) {
                if (requestCode == CAMERA) {
                    // The camera wrote to picFile through EXTRA_OUTPUT, so its path is used rather
                    // than anything in the result intent.
                    photos.add(picFile.getAbsolutePath());
                    addPhoto(picFile.getAbsolutePath());
                } else if (requestCode == SELECT_PHOTO) {
                    if (resultCode == RESULT_OK) {
                        // A gallery result carries the chosen image as a content Uri, which
                        // addPhoto resolves to a file path.
                        Uri originalUri = data.getData();
                        photos.add(originalUri);
                        addPhoto(originalUri);
                    }
                }
            } else {
                nextWarnning("您单位的相关证件照不能超过五张");
            }

        }
    }

    /**
     * Adds a 200 by 200 thumbnail for a camera path or a gallery Uri and records a file path for
     * upload; any other object type is ignored.
     */
    private void addPhoto(Object mObject) {

        if (mObject instanceof String) {
            ImageView image = new ImageView(mContext);
            image.setImageBitmap(Util.getResizedBitmap(null, 0, (String) mObject, null, mContext, null, 400, false));
            image.setScaleType(ScaleType.FIT_XY);
            // A camera path is recorded as is, without a lookup.
            imgPathList.add((String) mObject);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(200, 200);
            mGallary.addView(image, lp);
        } else if (mObject instanceof Uri) {
            ImageView image = new ImageView(mContext);
            image.setImageBitmap(Util.getResizedBitmap(null, 0, null, null, mContext, (Uri) mObject, 400, false));
            image.setScaleType(ScaleType.FIT_XY);
            if (mObject instanceof Uri) {

                String[] proj = {MediaStore.Images.Media.DATA};
                // 好像是android多媒体数据库的封装接口，具体的看Android文档
                Cursor cursor = managedQuery(((Uri) mObject), proj, null, null, null);
                String img_url = null;
                if (cursor != null && cursor.moveToFirst()) {
                    int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    // getColumnIndex returns -1 when the column is absent, so the path is read
                    // only for a valid index.
                    if (column_index >= 0) {
                        img_url = cursor.getString(column_index);
                    }
                }
                // When no path resolves, the thumbnail is still shown but nothing is queued for
                // upload and it does not count toward the limit.
                if (img_url != null) {
                    imgPathList.add(img_url);
                }
            }
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(200, 200);
            mGallary.addView(image, lp);
        }
    }

    /**
     * Opens the camera app aimed at a new file, so the full-size image lands on storage instead of
     * coming back as a small bitmap.
     */
    private void cameraImage() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra("orientation", 0);
        // Without external storage the camera is not launched and picFile keeps its old value.
        if (!Util.isHasSDcard()) {
            Toast.makeText(mContext, "无SD卡", Toast.LENGTH_SHORT).show();
            return;
        }
        File pathFile = Util.makeDirs("/mnt/sdcard/com.example.cache/Cache/");
        // The file name comes from Util.getFileNameByTime; the same File is kept in the static
        // picFile for onActivityResult.
        picFile = new File(pathFile, Util.getFileNameByTime(0));
        picFileUri = Uri.fromFile(picFile);
        intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, picFileUri);
        startActivityForResult(intent, CAMERA);
    }

    private void selectPhoto() {
        // Below API 19 a chooser over ACTION_GET_CONTENT for openable images is used; from 19 on
        // the media store's external images are picked directly. Both report under SELECT_PHOTO.
        if (Build.VERSION.SDK_INT < 19) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "相册选择"), SELECT_PHOTO);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, SELECT_PHOTO);
        }
    }

    public void back(View view) {
        finish();
    }

    /**
     * Skipping the unit step: company info is reset with an empty name and JoinGroupsActy opens
     * with Test "0" but without the userName and passWord extras that the success path forwards.
     */
    public void operate(View v) {
        switch (v.getId()) {
            case R.id.container_remove:
                BaseInfo.mCompanyInfo = new CompanyItem();
                BaseInfo.mCompanyInfo.setCompanyName("");
                Intent intent = new Intent(RegisterUnitActy.this, JoinGroupsActy.class);
                intent.putExtra("Test", "0");
                startActivity(intent);
                break;
        }
    }
}
