/*
 * Collects a unit registration form, checks it, and posts it with certificate photos to the
 * server. findView wires the title bar and three list pickers plus a city picker, each writing its
 * choice into a TextView. register later reads those views back, turns list choices into 1-based
 * codes, fills authenticationInfo and BaseInfo.mCompanyInfo, and calls doPostWithFile with
 * mHandler. The reply comes back in handleMessaged, which copies the fields into
 * BaseInfo.mPersonalInfo on success. Photos enter through the add tile, a camera-or-gallery popup
 * and onActivityResult, which feeds addPhoto and so imgPathList.
 */
package com.meldevo.tab.userinfo;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.meldevo.tab.user.register.ConstStringArrays;
import com.meldevo.tab.user.register.JoinGroupsActy;
import com.meldevo.utils.CustomToast;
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

public class UserRegisterCompanyActy extends BaseActy {
	/**
	 * Serves as the request body for doPostWithFile, and handleMessaged later reads
	 * requestResult() and getMessage() from this same object.
	 */
	private UnitAuthenticationInfo authenticationInfo = new UnitAuthenticationInfo();
	private TitleBar titleBar;
	private RelativeLayout addcompanyaddress, addcompanymembersize, addcompanyindustry, addcompanyproperty;// 单位地址，规模，行业，类别
	private TextView addcompanyaddressTV, addcompanymembersizeTV, addcompanyindustryTV, addcompanypropertyTV;//
	private EditText addcompanynameET;//认证单位
	
	private EditText auusername, auuserjobadepartment, auuserjobmail;// Au
	// =authentication
	// 认证
	private LinearLayout mGallary;
	/**
	 * Message what value under which HttpApi reports the upload result to mHandler; handleMessaged
	 * switches on it.
	 */
	private final static int SEND_COMPLETE_REGISTER = 337784;
	
	/**
	 * CAMERA and SELECT_PHOTO are the request codes passed to startActivityForResult and matched
	 * in onActivityResult.
	 */
	private static final int CAMERA = 1000;
	private static final int SELECT_PHOTO = 3000;

	private final static int TAKE_PIC_REQUEST_CODE = 0x888888;
	private final static int CHOOSE_PIC_REQUEST_CODE = 0x999999;
	/**
	 * File paths that are uploaded; addPhoto appends one only when a path is known, and
	 * onActivityResult caps additions once it holds five.
	 */
	private List<String> imgPathList = new ArrayList<String>();
	private static final String TYPE_PHOTO = "image/*";

	// 获取图片
	private List<Object> photos = new ArrayList<Object>();

	/**
	 * Static so the camera's target file outlives this instance; cameraImage sets it before
	 * launching the camera, and onActivityResult reads it back.
	 */
	private static File picFile;

	private Uri imageUriFromCamera;

	private Uri picFileUri;

	private UploadPicturePopupWindow uploadPicturePopupWindow;		// 拍照 or 图库

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores the path saved by onSaveInstanceState, but only when the static field was lost,
		// so a live value is never overwritten.
		if (picFile == null && savedInstanceState != null && savedInstanceState.getString("picFile") != null) {
			picFile = new File(savedInstanceState.getString("picFile"));
		}
		setContentView(R.layout.user_register_company);
		findView();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the pending camera file path so a recreated activity can still find the photo the
		// camera wrote.
		if (picFile != null) {
			outState.putString("picFile", picFile.getAbsolutePath());
		}
	}

	private void findView() {
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.back.setVisibility(View.VISIBLE);
		titleBar.backRL.setOnClickListener(this);
		titleBar.title.setText("注册单位");
		titleBar.title.setTextColor(mContext.getResources().getColor(R.color.tag_black));
		titleBar.relativeLayout.setBackgroundColor(mContext.getResources().getColor(R.color.regist_acty_bg));
		titleBar.rightBtn.setVisibility(View.VISIBLE);
		titleBar.rightBtn.setText("完成");
		titleBar.rightBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		titleBar.rightBtn.setTextColor(getResources().getColor(R.color.tag_red));
		titleBar.rightBtn.setOnClickListener(this);

		addcompanyaddress = (RelativeLayout) findViewById(R.id.acc_rl_add_company_address);
		addcompanymembersize = (RelativeLayout) findViewById(R.id.acc_rl_add_company_memberSize);
		addcompanyindustry = (RelativeLayout) findViewById(R.id.acc_rl_add_company_industry);
		addcompanyproperty = (RelativeLayout) findViewById(R.id.acc_rl_add_company_property);
		addcompanynameET = (EditText)findViewById(R.id.acc_tv_add_company_name);

		addcompanyaddressTV = (TextView) findViewById(R.id.acc_et_add_company_address);
		addcompanymembersizeTV = (TextView) findViewById(R.id.acc_et_add_company_memberSize);
		addcompanyindustryTV = (TextView) findViewById(R.id.acc_tv_add_company_industry);
		addcompanypropertyTV = (TextView) findViewById(R.id.acc_tv_add_company_property);
		Log.i("TAG", "getIntent().getStringExtra(companyName)=="+getIntent().getStringExtra("companyName"));
		// Pre-fills the unit name from the launching intent when the extra is not an empty string.
		if(!getIntent().getStringExtra("companyName").equals("")){
			addcompanynameET.setText(getIntent().getStringExtra("companyName"));
		}
		addcompanyaddress.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				DialogUtil du = new DialogUtil(UserRegisterCompanyActy.this);
				du.showSelectCityDlg(new DialogUtil.OnSelectCityListener() {

							@Override
							public void onSelectedCity(String provinceName, String provinceID, String cityName, String cityID) {
								// Stores province and city joined by one space; register splits on
								// the first space to look up their ids.
								addcompanyaddressTV.setText(provinceName + " " + cityName);
							}
						}, false);
			}
		});
		addcompanymembersize.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				MyListViewDialog eduDialog = new MyListViewDialog(mContext, "请选择您的单位规模",
						ConstStringArrays.companymemberSizeitems, new OnDlgItemOnClickListener() {
							public void onDlgItemOnClick(int position, String itemStr) {
								addcompanymembersizeTV.setText(itemStr);
							}
						});
				eduDialog.show();
			}
		});
		
		addcompanyindustry.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				MyListViewDialog eduDialog = new MyListViewDialog(mContext, "请选择您的单位行业",
						ConstStringArrays.companyIndustryitems, new OnDlgItemOnClickListener() {
							public void onDlgItemOnClick(int position, String itemStr) {
								addcompanyindustryTV.setText(itemStr);
							}
						});
				eduDialog.show();
			}
		});
		
		addcompanyproperty.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				MyListViewDialog eduDialog = new MyListViewDialog(mContext, "请选择您的单位类别",
						ConstStringArrays.companyTypeitems, new OnDlgItemOnClickListener() {
							public void onDlgItemOnClick(int position, String itemStr) {
								addcompanypropertyTV.setText(itemStr);
							}
						});
				eduDialog.show();
			}
		});

		auusername = (EditText) findViewById(R.id.acc_et_au_user_name);
		
		// A known real name is shown and made non-focusable, so the user cannot edit it here.
		if (!TextUtils.isEmpty(BaseInfo.mPersonalInfo.getUserName())) {
			auusername.setText(BaseInfo.mPersonalInfo.getUserName());
			auusername.setFocusable(false);
		}
		auuserjobadepartment = (EditText) findViewById(R.id.acc_et_au_job_apartment);
		auuserjobmail = (EditText) findViewById(R.id.acc_et_au_job_mail);
		mGallary = (LinearLayout) findViewById(R.id.rl_ll_gallery);

		// 添加相片
		addPic(R.drawable.add_pic);

		// Replays any photos already held through addPhoto, which also rebuilds imgPathList.
		if (photos.size() > 0) {
			for (int i = 0; i < photos.size(); i++) {
				addPhoto(photos.get(i));
			}
			return;
		}

	}

	private void addPic(final int res) {

		ImageView image = new ImageView(mContext);
		// Decodes the add-tile drawable scaled by the 400 argument; the layout params below then
		// force it to 200 by 200 pixels.
		Bitmap bitmap = Util.getResizedBitmap(getResources(), res, null, null, mContext, null, 400, false);
		image.setImageBitmap(bitmap);

		image.setScaleType(ScaleType.FIT_XY);
		image.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				//转入拍照选择对话框
				uploadPicturePopupWindow = new UploadPicturePopupWindow(mContext, R.layout.upload_picture_popwindow, picturePopWindowOnClick);

				uploadPicturePopupWindow.showWindow(findViewById(R.id.acty_register_unit));
			}
		});

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(200, 200);

		mGallary.addView(image, lp);
	}

	// 从底部到顶部弹出框选择图片框
	private OnClickListener picturePopWindowOnClick = new OnClickListener() {

		@Override
		public void onClick(View v) {

			// Dismissing before the switch means any button in the popup closes it, whichever
			// action follows.
			uploadPicturePopupWindow.dismissWindow();

			switch (v.getId()) {
			case R.id.cancel:
				uploadPicturePopupWindow.dismissWindow();
				break;
			case R.id.select_picture:
				selectPhoto();
				break;
			case R.id.camara_picture:
				cameraImage();
				break;
			default:
				break;

			}

		}
	};

	@Override
	public void onClick(View v) {
		// findView registers this activity as listener for the title bar's back area and its right
		// button, so both clicks arrive here.
		switch (v.getId()) {
		case R.id.tb_rl_back:
			finish();
			break;
		case R.id.tb_btn_right:
			register();
			break;
		default:
			break;
		}
	}

	/**
	 * Shows a one-button dialog; callers return right after it, so the first failed check ends
	 * submission.
	 */
	private void nextWarnning(String warnning) {
		final MyDialog myDialog = new MyDialog(mContext, "提示", warnning, "确定", null);
		myDialog.setOnClickListener(R.id.ok, new OnClickListener() {

			@Override
			public void onClick(View v) {
				myDialog.dismiss();
			}
		});
		myDialog.show();
	}

	/** 发生提交给服务器 */
	private void register() {
		// Without a network the request is dropped before any field or shared state is touched.
		if (!Util.hasNet(mContext)) {
			Util.showNoNetDlg(mContext);
			return;
		}
		
		// Status is reset and a fresh CompanyItem installed before validation, so even an early
		// return leaves the new, partly filled object in BaseInfo.
		BaseInfo.mPersonalInfo.setStatus("0");
		BaseInfo.mCompanyInfo = new CompanyItem(); // 新建空单位
		
		
		if(TextUtils.isEmpty(addcompanynameET.getText().toString())){
			nextWarnning("单位名称未填写");
			return;
		}else{
			authenticationInfo.companyName = addcompanynameET.getText().toString();
			BaseInfo.mCompanyInfo.setCompanyName(authenticationInfo.companyName);	// 单位名称
		}
		// The text 点击选择 is treated as meaning nothing was picked; the same test guards size,
		// industry and type below.
		if(addcompanyaddressTV.getText().toString().equals("点击选择")){
			nextWarnning("单位地址未填写");
			return;
		}else{
			String address = addcompanyaddressTV.getText().toString();
			// For "A B" the province part is "A" and the city part is "B", from the text set by
			// the city dialog.
			String getprovinceName = address.substring(0, address.indexOf(" "));
			String getcityName = address.substring(address.indexOf(" ")+1, address.length());
			Log.e("provinceName", getprovinceName);
			Log.e("cityName", getcityName);
			//省份
			ProvinceItem provinceitem = BaseInfo.dbAreaManager.getProvinceByName(getprovinceName);
			// Province and city codes are set only when the local area lookup finds a match;
			// otherwise they stay unset on the new CompanyItem.
			if (provinceitem != null) {
				String getProvinceID = String.valueOf(provinceitem.getProvinceID());
				BaseInfo.mCompanyInfo.setProvince_code(getProvinceID);
				Log.e("err", "getProvinceID" + getProvinceID);
			}
			//城市
			CityItem cityitem = BaseInfo.dbAreaManager.getCityByName(getcityName);
			if (cityitem != null) {
				String getcityID = cityitem.getCityID();
				Log.e("getcityID", getcityID);
				BaseInfo.mCompanyInfo.setCity_code(getcityID);// 城市id
				Log.e("err", "getcityName" + getcityID);
			}
		}
		//公司规模
		if(addcompanymembersizeTV.getText().toString().equals("点击选择")){
			nextWarnning("请选择您的单位规模");
			return;
		}else{
			// Sends the 1-based position of the chosen label, for example "3" for the third item,
			// not the label text.
			authenticationInfo.membersize = String.valueOf(getStringArrayKey(ConstStringArrays.companymemberSizeitems, addcompanymembersizeTV.getText().toString()));
			BaseInfo.mCompanyInfo.setMembersize(authenticationInfo.membersize);	// 单位规模
		}
		//行业
		if(addcompanyindustryTV.getText().toString().equals("点击选择")){
			nextWarnning("请选择您的单位行业");
			return;
		}else{
			authenticationInfo.industry = String.valueOf((getStringArrayKey(ConstStringArrays.companyIndustryitems, addcompanyindustryTV.getText().toString())));
			BaseInfo.mCompanyInfo.setIndustry(authenticationInfo.industry);// 行业
		}
		//企业类别
		if(addcompanypropertyTV.getText().toString().equals("点击选择")){
			nextWarnning("请选择您的单位类别");
			return;
		}else{
			authenticationInfo.loveCompanyType = String.valueOf(getStringArrayKey(ConstStringArrays.companyTypeitems, addcompanypropertyTV.getText().toString()));
			BaseInfo.mCompanyInfo.setLoveCompanyType(authenticationInfo.loveCompanyType);// 类别
		}
		
		if (TextUtils.isEmpty(auusername.getText().toString())) {
			nextWarnning("请输入您的真实姓名");
			return;
		} else {
			authenticationInfo.userName = auusername.getText().toString();
			BaseInfo.mPersonalInfo.setUserName(authenticationInfo.userName);
		}
		
		// An empty department leaves authenticationInfo.department as it was instead of clearing
		// it.
		if (TextUtils.isEmpty(auuserjobadepartment.getText().toString())) {
		} else {
			authenticationInfo.department = auuserjobadepartment.getText().toString();
		}
		// A blank email is sent as an empty string.
		if (auuserjobmail.getText().toString() == null || auuserjobmail.getText().toString().equals("")) {
			authenticationInfo.email = "";
		} else {
			authenticationInfo.email = auuserjobmail.getText().toString();
		}
		
		// The id is blanked here and copied into mPersonalInfo as the company id by
		// saveToBaseInfo.
		authenticationInfo.id = "";
		// At least one certificate photo is required; the progress bar stays up until
		// handleMessaged gets SEND_COMPLETE_REGISTER.
		if (imgPathList.size() > 0) {
			authenticationInfo.imgPathList = imgPathList;
			
			ProgressDialogUtil.startProgressBar(mContext, "正在发送请求...");
			HttpApi.getInstance().doPostWithFile(authenticationInfo, mHandler, SEND_COMPLETE_REGISTER);
			
		} else {
			nextWarnning("请上传您单位的相关证件照");
			return;
		}
	}
	/**
	 * Linear scan returning position plus one, or -1 when no item equals value; with items
	 * {"x","y"} and value "y" it returns 2.
	 */
	private int getStringArrayKey(String[] items, String value){
		int i = 0, j = -1;
		while(i < items.length){
			if(items[i].equals(value)){
				j = i + 1;
				break;
			}
			i++;
		}
		return j;
	}
	
	@Override
	public void handleMessaged(Message msg) {
		switch (msg.what) {
		case SEND_COMPLETE_REGISTER:
			ProgressDialogUtil.stopProgressBar();
			if ("0".equals(authenticationInfo.requestResult())) {
				final MyDialog myDialog = new MyDialog(mContext, "恭喜！", "单位登记成功", "确定", null);
				myDialog.setOnClickListener(R.id.ok, new OnClickListener() {
					@Override
					public void onClick(View v) {
						myDialog.dismiss();
						setResult(RESULT_OK);
						finish();
					}
				});
				myDialog.show();
				saveToBaseInfo();
			} else {
				CustomToast.showToast(
						mContext,
						TextUtils.isEmpty(authenticationInfo.getMessage()) ? "网络连接超时,请重试~"
								: authenticationInfo.getMessage());
			}
			break;
		default:
			break;
		}
		super.handleMessaged(msg);
	}
	/**
	 * Copies the submitted fields into the shared personal info once the server has accepted them.
	 */
	private void saveToBaseInfo() {
		// 认证成功
		BaseInfo.mPersonalInfo.setIndustry(authenticationInfo.industry);//行业
		BaseInfo.mPersonalInfo.setLoveCompanyType(authenticationInfo.loveCompanyType);//公司类型
		BaseInfo.mPersonalInfo.setUserName(authenticationInfo.userName);//真实姓名
		BaseInfo.mPersonalInfo.setLovecompany_id(authenticationInfo.id);//单位id
		BaseInfo.mPersonalInfo.setLoveCompanyName(authenticationInfo.companyName);//公司名称
		BaseInfo.mPersonalInfo.setEmail(authenticationInfo.email);//邮箱
		BaseInfo.mPersonalInfo.setDepartment(authenticationInfo.department);//部门
		
	}

	/** 获取上传图片的路径 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled pickers are ignored, and the five-photo limit is checked on imgPathList before
		// the new photo is added.
		if (resultCode == RESULT_OK) {
			if (imgPathList.size() < 5) {
				switch (requestCode) {
				case CAMERA:
					// The camera was given picFile as EXTRA_OUTPUT, so the photo is read from that
					// path rather than from data.
					photos.add(picFile.getAbsolutePath());
					addPhoto(picFile.getAbsolutePath());
					break;
				case SELECT_PHOTO:

					// The gallery returns a content Uri, which addPhoto resolves to a file path.
					Uri originalUri = data.getData(); // 获得图片的uri

					photos.add(originalUri);
					addPhoto(originalUri);
					break;
				}
			} else {
				nextWarnning("您单位的相关证件照不能超过五张");
			}
		}
	}

	/**
	 * A String is used as a file path directly; a Uri is looked up through MediaStore's DATA
	 * column. If that lookup yields nothing, the thumbnail still shows but no path is added, so
	 * the photo is not uploaded.
	 */
	private void addPhoto(Object photo) {
		if (photo instanceof String) {
			ImageView image = new ImageView(mContext);
			Bitmap bitmap = Util.getResizedBitmap(null, 0, (String) photo, null, mContext, null, 400, false);
			image.setImageBitmap(bitmap);
			image.setScaleType(ScaleType.FIT_XY);
			imgPathList.add((String) photo);
			image.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});

			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(200, 200);

			mGallary.addView(image, lp);
		} else if (photo instanceof Uri) {
			ImageView image = new ImageView(mContext);

			Bitmap bitmap = Util.getResizedBitmap(null, 0, null, null, mContext, (Uri) photo, 400, false);
			image.setImageBitmap(bitmap);

			image.setScaleType(ScaleType.FIT_XY);
			if (photo instanceof Uri) {
				String[] imgs = { MediaStore.Images.Media.DATA };// 将图片URI转换成存储路径
				Cursor cursor = this.managedQuery((Uri) photo, imgs, null, null, null);
				String img_url = null;
				if (cursor != null && cursor.moveToFirst()) {
					int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
					if (index >= 0) {
						img_url = cursor.getString(index);
					}
				}
				if (img_url != null) {
					imgPathList.add(img_url);
				}
			}
			image.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});

			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(200, 200);

			mGallary.addView(image, lp);
		}
	}

	/**
	 * 使用照相机拍照
	 */
	private void cameraImage() {
		// Needs an SD card. It creates the cache directory, names the file by time, and passes its
		// file Uri so the camera writes the image there.
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra("orientation", 0);
		if (!Util.isHasSDcard()) {
			Toast.makeText(mContext, "无SD卡", Toast.LENGTH_SHORT).show();
		} else {
			File dir = Util.makeDirs("/mnt/sdcard/com.zhangyuan/Cache/");
			picFile = new File(dir, Util.getFileNameByTime(0));

			// 获得文件的uri
			picFileUri = Uri.fromFile(picFile);

			intent.putExtra(MediaStore.EXTRA_OUTPUT, picFileUri);
			startActivityForResult(intent, CAMERA);
		}
	}

	/**
	 * 相册选择
	 */
	private void selectPhoto() {

		// Below API 19 it uses a GET_CONTENT chooser for openable images, otherwise ACTION_PICK on
		// external images; both report under SELECT_PHOTO.
		if (Build.VERSION.SDK_INT < 19) {
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType(TYPE_PHOTO);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			startActivityForResult(Intent.createChooser(intent, "相册选择"), SELECT_PHOTO);
		} else {
			Intent intent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			startActivityForResult(intent, SELECT_PHOTO);
		}

	}

	/**
	 * Closes the screen without submitting or saving anything.
	 */
	public void back(View v) {

		finish();
	}

	/** 开始认证 */
	public void operate(View v) {
		switch (v.getId()) {
		// Replaces the company with an empty-named one, opens JoinGroupsActy with extra "Test" set
		// to "0", and closes this screen.
		case R.id.container_remove:
			BaseInfo.mCompanyInfo = new CompanyItem(); // 新建空单位
			BaseInfo.mCompanyInfo.setCompanyName("");
			
			Intent intent = new Intent(UserRegisterCompanyActy.this,JoinGroupsActy.class);
			intent.putExtra("Test", "0");
			startActivity(intent);
			
			this.finish();
			break;
		default:
			break;
		}
	}


}
