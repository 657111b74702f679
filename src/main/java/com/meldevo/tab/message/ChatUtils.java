/*
 * Looks up the relation to another member and, on success, opens the single-chat screen with that
 * member's details. The constructor stores the profile values. startSingleChat shows a progress
 * dialog, puts the member id on the shared request object and sends it with the Handler and the
 * RFMS code. The Handler then reads that same object's result to either start ChatActy or show a
 * toast.
 */
package com.meldevo.tab.message;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.meldevo.api.HttpApi;
import com.meldevo.info.message.QueryRelationForMessageSingle;
import com.meldevo.tab.message.activity.ChatActy;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.ProgressDialogUtil;

public class ChatUtils {
	private static final int RFMS= 365924;
	private Context mContext;
	private String memberId;
	private String sex;
	private String headFilePath;
	private String nickName;
	private String status;
	/**
	 * One request object serves every call; the Handler reads the reply from it, so a second
	 * request overwrites the first's data.
	 */
	private QueryRelationForMessageSingle queryRelationForMessageSingle = new QueryRelationForMessageSingle();
	public ChatUtils(Context context,String memberId, String sex,String headFilePath, String nickName,String status){
		mContext = context;
		this.sex = sex;
		this.headFilePath = headFilePath;
		this.nickName = nickName;
		this.status = status;
		this.memberId = memberId;
	}
	public void startSingleChat() {
		ProgressDialogUtil.startProgressBar(mContext, "数据加载中...");
		queryRelationForMessageSingle.toMemberId = memberId;
		// The reply arrives on the Handler field below, tagged with RFMS so handleMessage can pick
		// it out.
		HttpApi.getInstance().doActionWithMsg(queryRelationForMessageSingle, Handler, RFMS);
	}
	/**
	 * 处理关系查询的结果，成功后进入单聊界面
	 */
	private Handler Handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case RFMS:
				// Only the result "0" counts as success; any other value, including null, goes to
				// the toast branch.
				if ("0".equals(queryRelationForMessageSingle.requestResult())){
					Intent intent = new Intent(mContext,ChatActy.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
					// it's single chat
					intent.putExtra("fromMemberId", memberId);
					intent.putExtra("fromSex", sex);
					intent.putExtra("fromHeadFilePath", headFilePath);
					intent.putExtra("nickName", nickName);
					intent.putExtra("fromHXId", queryRelationForMessageSingle.getToHuanXinId());
					intent.putExtra("isFocus", queryRelationForMessageSingle.getIsFocus());
					intent.putExtra("status", status);
					intent.putExtra("loveCompanyAdmin", queryRelationForMessageSingle.getLoveCompanyAdmin());
					// This drops the first nine characters and the last one, so a 15-character id
					// yields characters 9 to 13. An id shorter than ten characters throws here.
					intent.putExtra("ordername", queryRelationForMessageSingle.getToHuanXinId().substring(9,queryRelationForMessageSingle.getToHuanXinId().length()-1));//截取接受方的环信id（9-末尾-1）
					// If ChatActy is already on top, it receives this Intent instead of a new
					// instance being created.
					intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					Log.e("err", queryRelationForMessageSingle.getToHuanXinId()+"ordername"+queryRelationForMessageSingle.getToHuanXinId().substring(9,queryRelationForMessageSingle.getToHuanXinId().length()-1));
					mContext.startActivity(intent);
				}else {
					// TextUtils.isEmpty treats null and "" alike, so either falls back to the
					// network-error text.
					CustomToast.showToast(
							mContext,
							TextUtils.isEmpty(queryRelationForMessageSingle
									.getMessage()) ? "网络异常" : queryRelationForMessageSingle
									.getMessage());
				}
				break;
			default:
				break;
			}
		}
	};
	
}
