/*
 * Lets the user enter an identity card number, checks that it is 15 or 18 characters long and
 * uploads it with the profile id through HttpApi. The click handler keeps the number in id and the
 * request in info, and the request answers with message EDIT_USER_INFO on mHandler, which reads
 * that same info object. On a "0" result the number is copied into BaseInfo.mPersonalInfo and the
 * screen finishes with RESULT_OK; otherwise it stays open with an error toast.
 */
package com.meldevo.tab.userinfo;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.meldevo.R;
import com.meldevo.api.HttpApi;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.userinfo.UserEditInfo;
import com.meldevo.item.PersonalItem;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.view.TitleBar;

/**
 * 身份证认证
 */
@SuppressLint("HandlerLeak")
public class IdConfirmActy extends BaseActy {
    private EditText idConfirmET;
    /**
     * Message code passed with the request and matched in mHandler.
     */
    private final int EDIT_USER_INFO = 19;
    private PersonalItem member;
    private String id;
    private HttpApi httpApi;
    private UserEditInfo info;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The progress dialog is stopped for any message before its code is checked.
            ProgressDialogUtil.stopProgressBar();
            switch (msg.what) {
                case EDIT_USER_INFO:
                    // A requestResult of "0" counts as success; otherwise the server message is
                    // shown, or a timeout text when that message is empty.
                    if (info.requestResult().equals("0")) {
                        CustomToast.showToast(mContext, "身份证信息已上传");
                        saveToBaseInfo();
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        CustomToast.showToast(
                                mContext,TextUtils.isEmpty(info.message)?"网络连接超时,请重试~":info.message);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acty_id_confirm);
        initView();
    }
    private void initView() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.back.setBackgroundResource(R.drawable.arrow_left);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        lp.setMargins(20, 0, 0, 0);
        titleBar.back.setLayoutParams(lp);
        titleBar.title.setText("身份证认证");
        titleBar.title.setTextColor(getResources().getColor(R.color.tag_black));
        titleBar.relativeLayout.setBackgroundColor(getResources().getColor(
                R.color.white));
        titleBar.rightBtn.setVisibility(View.VISIBLE);
        titleBar.rightBtn.setText("完成");
        titleBar.rightBtn.setTextSize(16);
        titleBar.rightBtn
                .setTextColor(getResources().getColor(R.color.tag_red));
        titleBar.rightBtn.setOnClickListener(this);
        titleBar.back.setOnClickListener(this);
        idConfirmET = (EditText) findViewById(R.id.et_idconfirm);
        // An already stored card number is shown for editing.
        if (!TextUtils.isEmpty(BaseInfo.mPersonalInfo.getCardNumber()))
            idConfirmET.setText(BaseInfo.mPersonalInfo.getCardNumber());
    }
    @Override
    public void onClick(View v) {
        // super.onClick runs for every view; this switch only handles the right title button.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tb_btn_right:// 完成
                id = idConfirmET.getText().toString().trim();
                // Only the length of the trimmed text is checked, e.g. 17 characters is refused;
                // the characters themselves are not.
                if (id.length() != 15 && id.length() != 18) {
                    CustomToast.showToast(mContext, "身份证位数错误，请重输入");
                } else {
                    // The request item carries only the profile id and the new card number.
                    member = new PersonalItem();
                    member.setId(BaseInfo.mPersonalInfo.getId());
                    member.setCardNumber(id);
                    ProgressDialogUtil.startProgressBar(mContext, "上传中，请稍候...");
                    httpApi = HttpApi.getInstance();
                    info = new UserEditInfo(mContext);
                    info.member = member;
                    info.userToken = BaseInfo.mUserToken;
                    // 30 * 1000, that is 30000, is passed as the timeout.
                    httpApi.doActionWithMsgAndTimeOut(info, mHandler,
                            EDIT_USER_INFO, 30 * 1000);
                }
                break;

            default:
                break;
        }

    }
    protected void saveToBaseInfo() {
        // Creates the shared profile if it is missing, then stores the number kept in id by
        // onClick.
        if (BaseInfo.mPersonalInfo == null)
            BaseInfo.mPersonalInfo = new PersonalItem();
        BaseInfo.mPersonalInfo.setCardNumber(id);

    }
}
