/*
 * Builds the app's stock dialogs from the stored Context: spinner and horizontal progress dialogs,
 * an exit prompt and a two-button prompt, a list picker that writes its choice into a TextView,
 * and a province/city picker fed from BaseInfo.dbAreaManager. Progress dialogs are returned
 * unshown, except through the deprecated showWaitDialog, and each getter replaces the dialog kept
 * in its field. In the city picker, the province spinner's listener writes the selected province
 * into fields that the OK button later reads.
 */
package com.meldevo.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.meldevo.MeldeVoApp;
import com.meldevo.info.BaseInfo;
import com.meldevo.item.CityItem;
import com.meldevo.item.Item;
import com.meldevo.item.ProvinceItem;

import java.util.List;

public class DialogUtil {

	private Context ctx;
	/**
	 * Holds the most recent spinner dialog so dismissWaitDialog can close it; every getWaitDialog
	 * call overwrites it.
	 */
	private ProgressDialog waitDialog;

	public DialogUtil(Context ctx) {
		this.ctx = ctx;
	}

	public ProgressDialog getWaitDialog() {
		return getWaitDialog("正在刷新......");
	}

	public ProgressDialog getWaitDialog(String title) {
		return getWaitDialog(title, true);
	}

	/**
	 * Returns a new indeterminate spinner dialog without showing it; cancelable decides whether
	 * Back can dismiss it.
	 */
	public ProgressDialog getWaitDialog(String title, boolean cancelable) {
		waitDialog = new ProgressDialog(ctx);
		waitDialog.setTitle(title);
		waitDialog.setCancelable(cancelable);
		waitDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		return waitDialog;
	}

	/**
	 * Each call shows a fresh dialog and overwrites the field, so only the latest one shown can be
	 * dismissed through dismissWaitDialog.
	 */
	@Deprecated
	public void showWaitDialog() {
		waitDialog = getWaitDialog();
		waitDialog.show();
	}
	@Deprecated
	public void dismissWaitDialog() {
		if (waitDialog != null) {
			waitDialog.dismiss();
		}
	}

	/**
	 * Latest horizontal progress dialog, kept apart from waitDialog.
	 */
	private ProgressDialog waitDlg;

	public ProgressDialog getProgressDialog() {
		return getProgressDialog("正在刷新......", null);
	}

	/**
	 * Determinate bar running from 0 to 100; callers advance it with setProgress and show it
	 * themselves. A null message leaves the message line unset.
	 */
	public ProgressDialog getProgressDialog(String title, String message) {
		waitDlg = new ProgressDialog(ctx);
		waitDlg.setTitle(title);
		if(message!=null){
			waitDlg.setMessage(message);
		}
		waitDlg.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		waitDlg.setProgress(0);
		waitDlg.setMax(100);
		waitDlg.setIndeterminate(false);
		return waitDlg;
	}

	/**
	 * OK dismisses the dialog, then calls MeldeVoApp.exitApp with the stored Context; Cancel has
	 * no listener and only closes the dialog.
	 */
	public void showExitDlg() {
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setIcon(android.R.drawable.ic_dialog_alert);
		builder.setTitle("退出");
		builder.setMessage("您确定要退出系统？");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				MeldeVoApp.exitApp(ctx);
			}
		});
		builder.setNegativeButton("取消", null);
		// The dialog returned by create() is discarded; show() builds and shows its own.
		builder.create();
		builder.show();
	}

	/*
	 * 显示确认和取消按钮
	 * 
	 */
	public void showExitDlg(String title, String msg, String leftBtn,
			String rightBtn) {
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setIcon(android.R.drawable.ic_dialog_alert);
		if(title!=null) builder.setTitle(title);
		if(msg!=null) builder.setMessage(msg);
		// leftBtn becomes the positive button and rightBtn the negative one; both only dismiss, so
		// the caller learns nothing about which was pressed.
		builder.setPositiveButton(leftBtn, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.setNegativeButton(rightBtn, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create();
		builder.show();
	}
	

	public void showSelectArrsDlg(final String[] arrs, String title,final TextView tv){			
		new AlertDialog.Builder(ctx).setTitle(title)
		.setItems(arrs, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				tv.setText(arrs[which]);
				// The tag stores a 1-based position: choosing arrs[2] sets the text to that entry
				// and the tag to 3.
				tv.setTag(which + 1);
			}
		}).setNegativeButton("关闭", null).show();
	}
	
	public void showSelectCityDlg(OnSelectCityListener onSelectCityListener) {
		showSelectCityDlg("请选择地区", onSelectCityListener, true);
	}
	
	public void showSelectCityDlg(OnSelectCityListener onSelectCityListener, boolean hasBuxian) {
		showSelectCityDlg("请选择地区", onSelectCityListener, hasBuxian);
	}

	public interface OnSelectCityListener{
		void onSelectedCity(String provinceName,String provinceId ,String cityName,String cityId);
	}
	private String provinceName;
	private int provinceId;
	/**
	 * Builds two side-by-side spinners in a LinearLayout, each weighted 1. The province spinner's
	 * selection reloads the city spinner, and OK reports the chosen province and city through the
	 * listener.
	 */
	public void showSelectCityDlg(String title,final OnSelectCityListener onSelectCityListener,final boolean hasBuxian) {
		List<Item> provinceList = BaseInfo.dbAreaManager.getAllProvince("provinceID");			
		if(hasBuxian) provinceList.add(0,new ProvinceItem(0,"不限"));
		
		LinearLayout linearLayout = new LinearLayout(ctx);
		final Spinner provinceSpinner = new Spinner(ctx);
		final Spinner citySpinner = new Spinner(ctx);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout.setGravity(Gravity.CENTER);
		provinceSpinner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		citySpinner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		linearLayout.addView(provinceSpinner);
		linearLayout.addView(citySpinner);
						
		ArrayAdapter<Item> adapter = new ArrayAdapter<Item>(ctx, android.R.layout.simple_spinner_item, provinceList);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		provinceSpinner.setAdapter(adapter);
		// A Spinner reports its initial selection once laid out, so the city list is filled for
		// the first province without any user action.
		provinceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,long id) {
				// The cast requires every entry in provinceList to be a ProvinceItem, although the
				// list is typed as Item.
				ProvinceItem provinceItem = (ProvinceItem) provinceSpinner.getAdapter().getItem(position);										
				provinceName = provinceItem.getProvince();
				// Kept in fields so the OK handler sees the last selection; the values persist
				// across dialogs opened from the same DialogUtil.
				provinceId = provinceItem.getProvinceID();
				List<Item> cityList = BaseInfo.dbAreaManager.getAllCity(provinceId,"cityID");
				if(hasBuxian) cityList.add(0,new CityItem("0","不限"));
				// A new adapter replaces the city list on each province change, which resets the
				// city selection to its first entry.
				ArrayAdapter<Item> cityAdapter = new ArrayAdapter<Item>(view.getContext(), android.R.layout.simple_spinner_item, cityList);
				cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				citySpinner.setAdapter(cityAdapter);
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
		});
		
		provinceSpinner.setVisibility(View.VISIBLE);

		new AlertDialog.Builder(ctx).setTitle(title).setView(linearLayout)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {			
					@Override
					public void onClick(DialogInterface dialog, int which) {
						CityItem cityItem = (CityItem)citySpinner.getSelectedItem();
						// If no city is selected, the adapter's first item is used instead; this
						// needs the province listener to have already set a city adapter.
						if(cityItem==null){
							cityItem = (CityItem)citySpinner.getAdapter().getItem(0);
						}
						// The province ID is sent as a String. With the extra leading entries
						// chosen, the province ID is "0" and the city ID is "0".
						onSelectCityListener.onSelectedCity(provinceName,String.valueOf(provinceId),
								cityItem.getCity(),cityItem.getCityID());
						dialog.dismiss();
					}
				}).setNegativeButton("关闭", null).show();
	}
	

}
