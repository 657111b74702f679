/*
 * Looks up another member by id and opens the screen that fits the reply. The constructor prepares
 * a LotLuckOtherUserInfo request; start shows a progress bar and sends it through HttpApi. The
 * Handler field receives the reply and stops the progress bar whatever the result. A reply of type
 * "0" opens LotLuckWantedDetailActy with the user item, member id and an isManager flag, and any
 * other type opens ReportUserInfoActy for the member id.
 */
package com.meldevo.tab.lotluck;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.meldevo.api.HttpApi;
import com.meldevo.info.lotluck.LotLuckOtherUserInfo;
import com.meldevo.item.UserinfoItem;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.ProgressDialogUtil;

public class UserTansprt {
	
	/**
	 * Message code pairing this request's HttpApi reply with the handler case below.
	 */
	private static final int RFMS = 365924;
	private LotLuckOtherUserInfo lotLuckOtherUserInfo;
	private Context mContext;
	private String memberId;

	public UserTansprt(Context mContext, String memberId) {
		// the info object receives the context passed in
		lotLuckOtherUserInfo = new LotLuckOtherUserInfo(mContext);
		this.mContext = mContext;
		this.memberId = memberId;
	}

	public void start(){
		ProgressDialogUtil.startProgressBar(mContext, "");
		lotLuckOtherUserInfo.memberId = memberId;
		// The reply is delivered to the Handler field below, which starts the chosen activity from
		// mContext.
		HttpApi.getInstance().doActionWithMsg(lotLuckOtherUserInfo, Handler, RFMS);
	}

	private Handler Handler = new Handler() {

		private UserinfoItem userinfoItem;

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case RFMS:
				if ("0".equals(lotLuckOtherUserInfo.requestResult())) {	
					userinfoItem = lotLuckOtherUserInfo.getUserinfoItem();
					// A null user item opens nothing; the progress bar is still stopped below.
					if (userinfoItem != null){
						if ("0".equals(lotLuckOtherUserInfo.getType())){
							// isManager is false when loveCompanyAdmin is empty or "0" and true
							// for any other value, e.g. "1".
							if (TextUtils.isEmpty(userinfoItem.getLoveCompanyAdmin()) || userinfoItem.getLoveCompanyAdmin().equals("0")){
								Intent intent1 = new Intent(mContext, LotLuckWantedDetailActy.class);
								intent1.putExtra("userinfoItem", userinfoItem);
								intent1.putExtra("isManager", false);
								intent1.putExtra("id", userinfoItem.getMember().getId());
								intent1.putExtra("userinfoItem", userinfoItem);
								mContext.startActivity(intent1);
							} else {
								Intent intent1 = new Intent(mContext, LotLuckWantedDetailActy.class);
								intent1.putExtra("userinfoItem", userinfoItem);
								intent1.putExtra("id", userinfoItem.getMember().getId());
								intent1.putExtra("userinfoItem", userinfoItem);
								intent1.putExtra("isManager", true);
								mContext.startActivity(intent1);
							}
						} else {
							Intent intent = new Intent(mContext, ReportUserInfoActy.class);
							intent.putExtra("userId", userinfoItem.getMember().getId());
							mContext.startActivity(intent);
						}
					}
				} else {
					CustomToast.showToast(mContext, TextUtils.isEmpty(lotLuckOtherUserInfo.getMessage())?"网络异常":lotLuckOtherUserInfo.getMessage());
				}
				break;
			default:
				break;
			}
			ProgressDialogUtil.stopProgressBar();
		}
	};
}
