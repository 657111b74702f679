/*
 * Screen where the user rates an offline activity with stars and a text note, then submits the
 * rating. onCreate reads the activity id from the launching Intent and wires up the views. The
 * rating bar keeps starNum current, and the submit click fills the shared request object and sends
 * it with SEND_EVALUATE_OK. handleMessaged then reads the result from that same object and either
 * opens the thanks screen or shows the server message. The title-bar back arrow and the hardware
 * back key both ask for confirmation before leaving.
 */
package com.meldevo.tab.gathering;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.meldevo.R;
import com.meldevo.api.HttpApi;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.gather.SaveOutLineActiveCommentInfo;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.utils.Util;
import com.meldevo.view.MyDialog;
import com.meldevo.view.TitleBar;

import greendroid.util.XYLog;

public class EvaluateActiveActy extends BaseActy
{
	private ImageView headIV; /* 头像 */
	private EditText evaluateET; /* 想说的话 */

	private TextView signTV; /* 提交评价 */

	private RatingBar evaluateRB; /* 评价 */
	/**
	 * Holds whole stars only and stays 0 until the user rates, which blocks submission.
	 */
	private int starNum; /* 星星个数 */
	private String activeId;
	/**
	 * The same object carries the request fields out and the server result back, so handleMessaged
	 * reads its outcome from here.
	 */
	private SaveOutLineActiveCommentInfo saveOutLineActiveCommentInfo = new SaveOutLineActiveCommentInfo();
	private final int SEND_EVALUATE_OK = 0x123;

	@Override
	public void handleMessaged(Message msg)
	{
		super.handleMessaged(msg);
		switch (msg.what)
		{
		case SEND_EVALUATE_OK:
			// Only a result of "0" counts as success; any other result shows the message the
			// server returned.
			if ("0".equals(saveOutLineActiveCommentInfo.requestResult()))
			{
				CustomToast.showToast(mContext, "评价成功~");
				Intent intent = new Intent(mContext, ThanksForEvaluateActy.class);
				startActivity(intent);

			} else
			{
				CustomToast.showToast(mContext,saveOutLineActiveCommentInfo.getMessage());
			}

			break;

		default:
			break;
		}

		// Sits outside the switch, so the progress dialog closes for every message, not just
		// SEND_EVALUATE_OK.
		ProgressDialogUtil.stopProgressBar();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_evalute_acty);
		// Null when the extra is absent; it is passed to the request unchanged.
		activeId = getIntent().getStringExtra("activeId");
		findViews();
		bindViews();
	}

	private void bindViews()
	{
		BaseInfo.syncImageLoader.loadImageRound(Util.getUrl(BaseInfo.mPersonalInfo.getPicFile().getHeadFilePath()), headIV, R.drawable.head);
	}

	private void findViews()
	{
		titleBar = (TitleBar)findViewById(R.id.aea_tb_titbar);
		titleBar.setTitleText("评价活动");
		titleBar.back.setOnClickListener(this);

		headIV = (ImageView)findViewById(R.id.aea_iv_image1);

		signTV = (TextView)findViewById(R.id.aea_tv_evalute);
		signTV.setOnClickListener(this);

		evaluateET = (EditText)findViewById(R.id.aea_et_saysome);

		evaluateRB = (RatingBar)findViewById(R.id.aea_rb_evaluate);

		evaluateRB.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener()
		{
			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser)
			{
				// The cast drops the fraction, so a rating of 2.5 gives 2 and a rating below 1
				// gives 0.
				starNum = (int)ratingBar.getRating();
				XYLog.e("", "=====================starNum========>" + starNum);
			}
		});

	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.aea_tv_evalute: /* 提交评价 */ 
			if (starNum == 0)
			{
				CustomToast.showToast(mContext, "请至少给一星哦~");
				
				// Returning here skips the super.onClick call at the end of the method.
				return;
			}
			ProgressDialogUtil.startProgressBar(mContext, "正在提交请稍等...");

			saveOutLineActiveCommentInfo.setCommentContent(evaluateET.getText().toString());
			saveOutLineActiveCommentInfo.setOutlineActiveId(activeId);
			// The level is sent as text, so 3 stars becomes "3".
			saveOutLineActiveCommentInfo.setCommentLevel(starNum + "");
			// The reply arrives later on mHandler with what set to SEND_EVALUATE_OK.
			HttpApi.getInstance().doActionWithMsg(saveOutLineActiveCommentInfo, mHandler, SEND_EVALUATE_OK);

			break;
			
		case R.id.tb_ibtn_back:
			// The back arrow does not close the screen directly: "ok" finishes it and "cancel"
			// only dismisses the dialog.
			final MyDialog customDialog = Util.getDialog(mContext, "", "还未进行评价哦~确定要现在离开吗？", "确定离开", "继续评价");
			customDialog.setOnClickListener(R.id.ok, new OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					finish();
				}
			});
			customDialog.setOnClickListener(R.id.cancel, new OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					customDialog.dismiss();

				}
			});
			customDialog.show();
			break;

		default:
			break;
		}

		// Runs for every click that reaches the end of the switch.
		super.onClick(v);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			final MyDialog customDialog = Util.getDialog(mContext, "", "还未进行评价哦~确定要现在离开吗？", "确定离开", "继续评价");
			customDialog.setOnClickListener(R.id.ok, new OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					finish();
				}
			});
			customDialog.setOnClickListener(R.id.cancel, new OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					customDialog.dismiss();

				}
			});
			customDialog.show();
		}
		
		// Returns false for every key without calling super; other keys get no handling here.
		return false;
	}

}
