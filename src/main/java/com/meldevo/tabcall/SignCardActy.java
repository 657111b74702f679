/*
 * A daily sign-in screen where the user flips one of eight face-down cards to claim a reward.
 * onCreate deals eight SignCardItems in advance, each either a random gift from the app's gift
 * list or a random coin amount. Each flip has two halves: applyRotation turns a card edge-on,
 * DisplayNextView paints its revealed face, and SwapViews turns it back to face the user. When the
 * tapped card finishes, the shared significancePointInfo is sent and the other seven cards flip.
 * handleMessaged shows the result and records success, which either back path returns to the
 * caller under result code 1857.
 */
package com.meldevo.tabcall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldevo.R;
import com.meldevo.MeldeVoApp;
import com.meldevo.api.HttpApi;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.sign.SignificancePointInfo;
import com.meldevo.item.GiftItem;
import com.meldevo.item.sign.SignCardItem;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.LJSLog;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.utils.Rotate3dAnimation;
import com.meldevo.utils.SyncImageLoader;
import com.meldevo.utils.Util;
import com.meldevo.view.TitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SignCardActy extends BaseActy{
	/**
	 * 福利抽奖
	 */
	private static final int SIGNIFICANCE_POINT = 0x789781;
	private Context mContext;
	private TitleBar titleBar;
	private List<View> views = new ArrayList<View>();//缓存数组
	/**
	 * Starts true; cleared after the tapped card's reveal so that the other cards are flipped only
	 * once.
	 */
	private boolean first = true;
	/**
	 * The tapped card, compared by identity in both animation listeners to pick the pressed
	 * background and to send the sign request only for this card.
	 */
	private View tvTemp;
	
	private int giftRandom;
	
	Random random;
	private List<GiftItem> giftItems = new ArrayList<GiftItem>();
	private List<SignCardItem> signCardItems = new ArrayList<SignCardItem>();
	private SignificancePointInfo significancePointInfo = new SignificancePointInfo();
	
	private boolean hasSignSuccess = false;
	private HttpApi httpApi = HttpApi.getInstance();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.acty_sign_card);
		mContext = this;
		random = new Random();
		giftItems = MeldeVoApp.getInstance().getGiftList();
		
		titleBar = (TitleBar) findViewById(R.id.ascd_tb_titleBar);
		titleBar.back.setVisibility(View.VISIBLE);
		titleBar.back.setOnClickListener(this);
		titleBar.title.setText("签到");
		
		// Tags "1" to "8" follow the order of views, and tag minus one indexes signCardItems, so a
		// card's face always shows the item dealt at that position.
		views.add(findViewById(R.id.ascd_ic_sign1)); findViewById(R.id.ascd_ic_sign1).setTag("1");
		views.add(findViewById(R.id.ascd_ic_sign2)); findViewById(R.id.ascd_ic_sign2).setTag("2");
		views.add(findViewById(R.id.ascd_ic_sign3)); findViewById(R.id.ascd_ic_sign3).setTag("3");
		views.add(findViewById(R.id.ascd_ic_sign4)); findViewById(R.id.ascd_ic_sign4).setTag("4");
		views.add(findViewById(R.id.ascd_ic_sign5)); findViewById(R.id.ascd_ic_sign5).setTag("5");
		views.add(findViewById(R.id.ascd_ic_sign6)); findViewById(R.id.ascd_ic_sign6).setTag("6");
		views.add(findViewById(R.id.ascd_ic_sign7)); findViewById(R.id.ascd_ic_sign7).setTag("7");
		views.add(findViewById(R.id.ascd_ic_sign8)); findViewById(R.id.ascd_ic_sign8).setTag("8");
		
		for(int i= 0 ; i < views.size(); i++){
			views.get(i).setOnClickListener(this);
			// Even indices (tags 1, 3, 5, 7) get one card back and odd indices get the other.
			if(i % 2 == 0){
				views.get(i).setBackgroundResource(R.drawable.fanpaiwoman);
			}else{
				views.get(i).setBackgroundResource(R.drawable.fanpaiman);
			}
		}
		
		// Each card has an even chance of being a gift; an empty gift list forces coins, because
		// randomGift would call nextInt(0), which throws.
		for (int i = 0; i < 8; i++) {
			boolean isGift = random.nextBoolean();
			if(giftItems.size() <= 0){
				isGift = false;
			}
			if(isGift){
				GiftItem giftItem = randomGift();
				SignCardItem cardItem = new SignCardItem();
				cardItem.setId(giftItem.getId());
				// Gift cards are marked "0" and coin cards "1"; DisplayNextView checks for "0" to
				// decide between loading a gift image and showing a coin.
				cardItem.setIsGift("0");
				cardItem.setGiftCode(giftItem.getGiftCode());
				cardItem.setFree(false);
				cardItem.setGiftName(giftItem.getGiftName());
				cardItem.setGiftPoint(giftItem.getGiftPoint());
				cardItem.setGiftUrl(giftItem.getGiftUrl());
				signCardItems.add(cardItem);
			}else{
				signCardItems.add(randomCardItem());
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ascd_ic_sign1:
		case R.id.ascd_ic_sign2:
		case R.id.ascd_ic_sign3:
		case R.id.ascd_ic_sign4:
		case R.id.ascd_ic_sign5:
		case R.id.ascd_ic_sign6:
		case R.id.ascd_ic_sign7:
		case R.id.ascd_ic_sign8:
			if (v.getTag() != null) {
				int index = Integer.parseInt(v.getTag().toString());
				SignCardItem signCardItem = signCardItems.get(index - 1);
				
				significancePointInfo.setBalance(signCardItem.getMoneyStr());
				significancePointInfo.setGiftId(signCardItem.getId());
				significancePointInfo.setGiftName(signCardItem.getGiftName());
				
				// signType defaults to 1 when the extra is absent; isSeries is sent as "1" only
				// when the extra equals 1, otherwise as an empty string.
				significancePointInfo.setSignType(getIntent().getIntExtra("signType", 1)+"");
				significancePointInfo.setIsSeries(getIntent().getIntExtra("isSeries", 0) == 1 ? "1":"");
			}
			applyRotation(0, -90, v);
			// Disabling every card allows only one pick per visit; the flips that follow are
			// started in code, not by clicks.
			for(int i = 0 ; i < views.size() ; i++){
				views.get(i).setClickable(false);
				views.get(i).setFocusable(false);
			}
			tvTemp = v;
			break;
		case R.id.tb_ibtn_back:
			//带参数返回key: HASSIGN  value: 是否签到成功
			Intent data = new Intent();
			data.putExtra("HASSIGN", hasSignSuccess);
			// The title-bar back button and the hardware back key return the same HASSIGN result.
			setResult(1857, data);
			finish();
			break;
		default:
			break;
		}
	}
	
	
//-----------------------------------动画----------------------------------------------------	
	private final class DisplayNextView implements Animation.AnimationListener {
		private View view;
		public DisplayNextView(View view) {
			this.view = view;
		}

		public void onAnimationStart(Animation animation) {
		}
		/**
		 * Runs when the card is edge-on at -90 degrees, so its face can change without the swap
		 * being seen.
		 */
		public void onAnimationEnd(Animation animation) {
			Drawable img_blank;
			if(tvTemp == view){
				img_blank = mContext.getResources().getDrawable(R.drawable.sign_roation_press_ground);
				view.findViewById(R.id.isc_ll_sign1).setBackgroundDrawable(img_blank);
			}else{
				img_blank = mContext.getResources().getDrawable(R.drawable.sign_roation_default_ground);
				view.findViewById(R.id.isc_ll_sign1).setBackgroundDrawable(img_blank);
			}
			int index = Integer.parseInt(view.getTag().toString());
			if("0".equals(signCardItems.get(index - 1).getIsGift())){
				final ImageView iv = (ImageView) view.findViewById(R.id.isc_iv_sign1);
		        SyncImageLoader.OnloadImage onloadImage = new SyncImageLoader.OnloadImage() {
					@Override
					public void loadFinish(Bitmap bitmap) {
						iv.setImageBitmap(bitmap);
					}
					@Override
					public void loadFail(boolean hasNet) {
						LJSLog.i("BaseActy", "失败loadFail方法-------------->");
						iv.setImageResource(R.drawable.public_img_fail);
					}
				};
				// The image loads asynchronously; the callback later sets the bitmap, or a failure
				// image, on the captured ImageView.
				BaseInfo.syncImageLoader.loadOriginalImage(Util.getUrl(signCardItems.get(index - 1).getGiftUrl()), onloadImage);
				((TextView)view.findViewById(R.id.isc_tv_sign1)).setText(signCardItems.get(index - 1).getGiftName());
			}else{
				Drawable img_on = mContext.getResources().getDrawable(R.drawable.golden_coin);
				((ImageView)view.findViewById(R.id.isc_iv_sign1)).setImageDrawable(img_on);
				((TextView)view.findViewById(R.id.isc_tv_sign1)).setText(signCardItems.get(index - 1).getMoneyStr() + "\n缘分金币");
			}
			// Posting defers the second half of the flip until this listener has returned.
			view.post(new SwapViews(view));
		}
		// 重复
		public void onAnimationRepeat(Animation animation) {
		}

	}

	private final class SwapViews implements Runnable {
		private View v;
		public SwapViews(View view) {
			this.v = view;
		}
		@Override
		public void run() {
			final float centerX = v.getWidth() / 2.0f;
			final float centerY = v.getHeight() / 2.0f;
			// Second half: turns from 90 back to 0 and decelerates, mirroring the accelerating
			// first half so the flip looks continuous.
			Rotate3dAnimation rotation = new Rotate3dAnimation(90, 0, centerX,
					centerY, 310.0f, false);
			rotation.setDuration(500);
			rotation.setFillAfter(true);
			rotation.setInterpolator(new DecelerateInterpolator());
			rotation.setAnimationListener(new Animation.AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation arg0) {
					
				}
				
				@Override
				public void onAnimationRepeat(Animation arg0) {
					
				}
				
				@Override
				public void onAnimationEnd(Animation arg0) {
					// Only the tapped card sends the request, so one sign-in is submitted per
					// visit.
					if(tvTemp == v){
						ProgressDialogUtil.startProgressBar(mContext, "正在提交...");
						//签到
						httpApi.doActionWithMsg(significancePointInfo, mHandler, SIGNIFICANCE_POINT);
					}
					
					// The tapped card's reveal is the first to finish, because it is the only card
					// animating then; it starts the other seven first halves.
					if(first == true){
						for(int i = 0 ; i < views.size(); i++){
							if(tvTemp != views.get(i)){
								applyRotation(0, -90, views.get(i));
							}
						}
					}
					first = false;
				}
			});			
			v.startAnimation(rotation);
		}
	}
	
	/**
	 * First half of a flip, 0 to -90 by default; fillAfter keeps the card edge-on until SwapViews
	 * starts the second half.
	 */
	private void applyRotation(float start, float end, View view) {
		final float centerX = view.getWidth() / 2.0f;
		final float centerY = view.getHeight() / 2.0f;
		Rotate3dAnimation rotation = new Rotate3dAnimation(start, end, centerX, centerY, 360.0f, false);
		rotation.setDuration(500);
		rotation.setFillAfter(true);
		rotation.setInterpolator(new AccelerateInterpolator());
		rotation.setAnimationListener(new DisplayNextView(view));
		view.startAnimation(rotation);
	}
	
	//---------------随机数码--------------------
	
	
	/**
	 * 随机礼物
	 * @return
	 */
	public GiftItem randomGift(){
		GiftItem giftItem = new GiftItem();
		// Picks a uniform index into giftItems and returns that list element itself; the GiftItem
		// created above is discarded.
		random = new Random();
		giftRandom = random.nextInt(giftItems.size());
		giftItem = giftItems.get(giftRandom);
		return giftItem;
	}
	/**
	 * 随机卡面缘分金币
	 * @return
	 */
	public SignCardItem randomCardItem(){
		SignCardItem cardItem = new SignCardItem();
		random = new Random();
		// Draws 21 to 800, then redraws recursively on any odd value or any value ending in 4. For
		// example, 34 is rejected and 36 kept, so results are even and end in 0, 2, 6 or 8. About
		// six in ten draws are rejected.
		int moneyRandom = random.nextInt(780) + 21;
		cardItem.setIsGift("1");
		cardItem.setMoneyStr(moneyRandom + "");
		if(moneyRandom % 10 == 4 || moneyRandom % 2 != 0){
			cardItem = randomCardItem();
		}
		return cardItem;
	}
	/**
	 * 所有接口请求回来后，数据更新
	 */
	@Override
	public void handleMessaged(Message msg) {
		super.handleMessaged(msg);
		// Stops the progress bar for any message, including codes other than SIGNIFICANCE_POINT.
		ProgressDialogUtil.stopProgressBar();
		switch (msg.what) {
		case SIGNIFICANCE_POINT:
			// A requestResult of "0" counts as success. A non-empty server message replaces the
			// default text in both cases, and only success sets hasSignSuccess.
			if("0".equals(significancePointInfo.requestResult())){
				CustomToast.showToast(mContext, TextUtils.isEmpty(significancePointInfo.getMessage())? "签到成功" : significancePointInfo.getMessage());
				hasSignSuccess = true;
			}else{
				CustomToast.showToast(mContext, TextUtils.isEmpty(significancePointInfo.getMessage())? "网络堵车，本次签到失败···" : significancePointInfo.getMessage());
		    	break;
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * 监听手机的返回键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back key: returns the same HASSIGN result as the title-bar back button, then consumes
		// the event; other keys go to the default handling.
		switch(keyCode){
		case KeyEvent.KEYCODE_BACK:
			//带参数返回key: HASSIGN  value: 是否签到成功
			Intent data = new Intent();
			data.putExtra("HASSIGN", hasSignSuccess);
			setResult(1857, data);
			finish();
			return true;
		default:
			return super.onKeyDown(keyCode, event);
		}
	}
}
