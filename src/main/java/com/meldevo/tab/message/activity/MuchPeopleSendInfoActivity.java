/*
 * Sends one text to each member chosen on the previous screen. onCreate reads the people map and
 * the plId and plMemberId lists from the intent, joins the member ids into one comma-separated
 * string and asks the server for the matching chat ids. Only when that query succeeds does the
 * handler store them in listMemberId and build the view. Pressing send walks plMemberId and
 * listMemberId in step and calls sendText for each pair. sendText looks the member up in
 * BaseInfo's maps, adds the message to that chat conversation and sends it through EMChatManager,
 * while a receipt listener lives from initView to onDestroy.
 */
package com.meldevo.tab.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.meldevo.R;
import com.meldevo.api.HttpApi;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.message.FriendInfo;
import com.meldevo.info.message.QueryRelationsForMessage;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.tab.message.adapter.ExpressionPagerAdapter;
import com.meldevo.tab.message.adapter.TExpressionAdapter;
import com.meldevo.tab.message.utils.SmileUtils;
import com.meldevo.tab.message.widget.ExpandGridView;
import com.meldevo.tab.message.widget.PasteEditText;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.utils.Util;
import com.meldevo.view.MyDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 群发消息
 * 
 */
public class MuchPeopleSendInfoActivity extends BaseActy {
    private PasteEditText etinfo;
    private ImageView iv_emoticons_checked;
    private ImageView iv_emoticons_normal;
    private TextView send;
    private PopupWindow popupWindow;
    private View v;
    /**
     * Selected people from the previous screen; send does nothing while it is empty.
     */
    Map<String, String> people = new HashMap<String, String>();
    /**
     * Overwritten in onCreate by the intent lists of the same names.
     */
    public List<String> plId = new ArrayList<String>();
    public List<String> plMemberId = new ArrayList<String>();
    // 群发所有参与会话的id
    private List<String> listMemberId;
    private ViewPager expressionViewpager;
    private InputMethodManager manager;
    private List<String> reslist;
    private LinearLayout more;
    private LinearLayout rlBottom;
    private RelativeLayout rlActive;
    /**
     * 获取到与聊天人的会话对象
     */
    private EMConversation conversation;

    /**
     * Message code for the relation query reply handled in handler.
     */
    private static final int MSGMUCH = 89408836;
    /**
     * Built in onCreate from plMemberId, e.g. ["a","b","c"] becomes "a,b,c".
     */
    private String memberIds = "";
    private QueryRelationsForMessage queryRelationsForMessages = new QueryRelationsForMessage();
    /**
     * 暂无信息
     */
    private TextView nosay;
    /**
     * 消息回执的监听，initView 注册，onDestroy 注销
     */
    private EMEventListener receiptListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acty_much_people_send_info);

        /**
         * 获取到传递来的所有接收者 信息封装
         */
        Intent intent = getIntent();
        // Keys match what MeLikeActivity puts in: a Bundle under "people" holding the map, plus
        // two string lists. Without the "people" bundle, getBundleExtra returns null and this line
        // throws.
        people = (Map<String, String>) intent.getBundleExtra("people").getSerializable("people");
        plId = intent.getStringArrayListExtra("plId");
        plMemberId = intent.getStringArrayListExtra("plMemberId");
        Log.e("SelectedCount", "Input:" + plId.toString());
        Log.e("SelectedCount", "Input:" + people.toString());

        /**
         * 生成字符串
         */
        for (int i = 0; i < plMemberId.size(); i++) {
            memberIds += plMemberId.get(i) + ",";
        }
        memberIds = memberIds.substring(0, memberIds.length() - 1);
        queryRelationsForMessages.toMemberIds = memberIds;
        // The reply arrives at handler with MSGMUCH; the view is not built until then.
        HttpApi.getInstance().doActionWithMsg(queryRelationsForMessages, handler, MSGMUCH);
    }

    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case MSGMUCH:
                // Success code "0" keeps the chat ids and only then builds the view, so the
                // buttons and receipt listener exist only after a successful query. On failure the
                // server message is shown, or a fallback if it is empty, and the screen stays
                // unwired.
                if (queryRelationsForMessages.requestResult().equals("0")) {
                    listMemberId = ((QueryRelationsForMessage) queryRelationsForMessages).info.getToHuanxinIds();
                    initView();
                } else {
                    CustomToast.showToast(getApplicationContext(),
                            TextUtils.isEmpty(queryRelationsForMessages.getMessage()) ? "网络异常！" : queryRelationsForMessages
                                    .getMessage());
                }
                break;
            }
        }
	};

    /**
     * Binds the input area, the no-message shortcut, the 500-character limit, the send button, the
     * two emoticon pages and the receipt listener. Called from the handler after the relation
     * query succeeds.
     */
    private void initView() {
        manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        expressionViewpager = (ViewPager) findViewById(R.id.mpsi_vPager);
        rlBottom = (LinearLayout) findViewById(R.id.rl_bottom);
        rlActive = (RelativeLayout) findViewById(R.id.rl_active);
        more = (LinearLayout) findViewById(R.id.mpsi_more);
        etinfo = (PasteEditText) findViewById(R.id.mpsi_awa_et_say);
        iv_emoticons_normal = (ImageView) findViewById(R.id.mpsi_iv_emoticons_normal);
        iv_emoticons_checked = (ImageView) findViewById(R.id.mpsi_iv_emoticons_checked);
        iv_emoticons_normal.setOnClickListener(this);
        iv_emoticons_checked.setOnClickListener(this);
        send = (TextView) findViewById(R.id.send);
        /**
         * 暂无信息咨询
         */
        nosay = (TextView) findViewById(R.id.tv_tagmessage);
        nosay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), CheckMessageAty.class);
                // Request code 100 is matched in onActivityResult, which puts the returned text
                // into the input box.
                startActivityForResult(intent, 100);
            }
        });

        // 35 names, ee_1 to ee_35, split over two grid pages of 20 and 15, plus a delete key on
        // each.
        reslist = getExpressionRes(35);
        List<View> views = new ArrayList<View>();
        View gv1 = getGridChildView(1);
        View gv2 = getGridChildView(2);
        views.add(gv1);
        views.add(gv2);
        expressionViewpager.setAdapter(new ExpressionPagerAdapter(views));
        etinfo.requestFocus();
        /**
         * 群发输入框字数控制
         */
        etinfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checked after every edit: at 501 characters the warning dialog opens and send
                // stops taking clicks; at 500 or fewer, clicks work again.
                if (etinfo.getText().toString().length() > 500) {
                    nextWarnning("群发文字最多为500字哦");
                    send.setClickable(false);
                } else {
                    send.setClickable(true);
                }
            }
        });

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = etinfo.getText().toString();
                // listMemberId must line up with plMemberId index by index and be at least as
                // long, or get(i) throws. The progress bar is stopped and the box cleared as soon
                // as all sends are started, without waiting for callbacks.
                if (!people.isEmpty()) {
                    for (int i = 0; i < plMemberId.size(); i++) {
                        sendText(s, plMemberId.get(i), listMemberId.get(i));
                    }
                    ProgressDialogUtil.stopProgressBar();
                    etinfo.setText("");
                }
            }
        });
        /**
         * 实现消息传送和阅读的回执
         */
        EMChatManager.getInstance().registerEventListener(receiptListener = new EMEventListener() {
            @Override
            public void onEvent(EMNotifierEvent event) {
                // 回执在聊天SDK的线程上，提示放到主线程
                final EMMessage message = (EMMessage) event.getData();
                if (message.isDelivered) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CustomToast.showToast(mContext, "isDelivered" + message.getTo());
                        }
                    });
                }
            };
        }, new EMNotifierEvent.Event[] { EMNotifierEvent.Event.EventDeliveryAck, EMNotifierEvent.Event.EventReadAck });

    }

    /**
     * Attaches the recipient's profile fields and the sender's own profile from
     * BaseInfo.mPersonalInfo as message attributes. Without a network it shows a toast and sets
     * nothing; sendText goes on either way.
     */
    private void setEMMessageAttributeSend(EMMessage message, FriendInfo friendInfo) {
        if (!Util.hasNet(mContext)) {
            CustomToast.showToast(mContext, "网络异常");
            return;
        } else {
            message.setAttribute("memberId", friendInfo.getMemberId());
            message.setAttribute("sex", friendInfo.getSex());
            message.setAttribute("headFilePath", friendInfo.getHeadFilePath());
            message.setAttribute("petName", friendInfo.getPetName());
            message.setAttribute("status", BaseInfo.mPersonalInfo.getStatus());
            message.setAttribute("fromMemberId", BaseInfo.mPersonalInfo.getId());
            message.setAttribute("fromSex", BaseInfo.mPersonalInfo.getSex());
            message.setAttribute("fromHeadFilePath", BaseInfo.mPersonalInfo.getPicFile().getHeadFilePath());
            message.setAttribute("nickName", BaseInfo.mPersonalInfo.getPetName());
            message.setAttribute("ordernumber", "ordernumber");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request started from the no-message link, with a RESULT_OK reply, fills the
        // input box.
        if (resultCode == RESULT_OK && requestCode == 100) {
            etinfo.setText(data.getStringExtra("nomessage"));
        }
    }

    /**
     * A field, not a local; each sendText call sets it anew (null for a member in neither map).
     */
    private FriendInfo friendInfo = null;

    /**
     * Toggles the emoticon panel: the normal icon opens it and shows the checked icon, the checked
     * icon closes it and switches back.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.mpsi_iv_emoticons_normal:
            iv_emoticons_normal.setVisibility(View.GONE);
            iv_emoticons_checked.setVisibility(View.VISIBLE);
            more.setVisibility(View.VISIBLE);
            break;

        case R.id.mpsi_iv_emoticons_checked:
            iv_emoticons_normal.setVisibility(View.VISIBLE);
            iv_emoticons_checked.setVisibility(View.GONE);
            more.setVisibility(View.GONE);
            break;

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.much_people_send_info, menu);
        return true;
    }

    public void back(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Null when initView never ran because the relation query failed, so there is nothing to
        // unregister.
        if (receiptListener != null) {
            EMChatManager.getInstance().unregisterEventListener(receiptListener);
        }
        super.onDestroy();
    }

    /**
     * 关闭群发进度框（在主线程上运行）
     */
    private Runnable stopProgress = new Runnable() {
        @Override
        public void run() {
            ProgressDialogUtil.stopProgressBar();
        }
    };

    /**
     * 发送群发信息给指定的人
     * 
     * @param content
     */
    private void sendText(String content, String memberId, String huanxinId) {
        // The member is looked up in mylike first, then in likeme. A miss in both clears
        // friendInfo, so nothing is sent to this member.
        if (BaseInfo.mylike.containsKey(memberId)) {
            friendInfo = BaseInfo.mylike.get(memberId);
        } else if (BaseInfo.likeme.containsKey(memberId)) {
            friendInfo = BaseInfo.likeme.get(memberId);
        } else {
            friendInfo = null;
        }
        if (friendInfo != null) {
            // The conversation is keyed by the chat id from the relation query, while the receipt
            // goes to the friend's own chat id from BaseInfo.
            conversation = EMChatManager.getInstance().getConversation(huanxinId);
            // Empty text is skipped, but the conversation has already been fetched.
            if (content.length() > 0) {
                EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
                TextMessageBody txtBody = new TextMessageBody(content);
                message.addBody(txtBody);
                setEMMessageAttributeSend(message, friendInfo);
                message.setReceipt(friendInfo.getHuanxinId());
                // Added to the local conversation before the send call.
                conversation.addMessage(message);
                // 实现聊天消息传送
                EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
                    // 回调在聊天SDK的线程上，进度框的显示和关闭放到主线程；发送结束（成功或失败）时关闭
                    @Override
                    public void onError(int code, String description) {
                        runOnUiThread(stopProgress);
                    }

                    // Each progress report starts the progress bar again; onError and onSuccess
                    // close it through the shared stopProgress.
                    @Override
                    public void onProgress(int progress, String status) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ProgressDialogUtil.startProgressBar(mContext, "正在群发中请稍后！！！");
                            }
                        });
                    }

                    @Override
                    public void onSuccess() {
                        Log.i("LIJIAN", "-------------->");
                        runOnUiThread(stopProgress);
                    }
                });
            }
        }
    }

    /**
     * Hides the soft keyboard from the focused view, unless the window's soft input mode is
     * already the hidden state or nothing has focus.
     */
    private void hideKeyboard() {
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 生成表情资源名列表
     * 
     * @param getSum
     * @return
     */
    public List<String> getExpressionRes(int getSum) {
        List<String> reslist = new ArrayList<String>();
        // Names run from ee_1 to ee_getSum; a getSum of 0 gives an empty list.
        for (int x = 1; x <= getSum; x++) {
            String filename = "ee_" + x;

            reslist.add(filename);

        }
        return reslist;

    }

    /**
     * 获取表情的gridview的子view
     * 
     * @param i
     * @return
     */
    private View getGridChildView(int i) {
        View v = View.inflate(this, R.layout.expression_gridview, null);
        ExpandGridView gv = (ExpandGridView) v.findViewById(R.id.msg_gridview);
        List<String> list = new ArrayList<String>();
        // Page 1 takes reslist indices 0 to 19 (ee_1 to ee_20) and page 2 takes index 20 to the
        // end (ee_21 to ee_35 for 35 names). Any other page number gets only the delete key. Page
        // 1 needs at least 20 names, or subList throws.
        if (i == 1) {
            List<String> list1 = reslist.subList(0, 20);
            list.addAll(list1);
        } else if (i == 2) {
            list.addAll(reslist.subList(20, reslist.size()));
        }
        // The delete key is always the last cell, so page 1 has 21 cells and page 2 has 16.
        list.add("delete_expression");
        Log.e("ee", list.toString());
        final TExpressionAdapter expressionAdapter = new TExpressionAdapter(this, 1, list);
        gv.setAdapter(expressionAdapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String filename = (String) expressionAdapter.getItem(position);
                try {
                    if (filename != "delete_expression") { // 不是删除键，显示表情
                        // 这里用的反射，所以混淆的时候不要混淆SmileUtils这个类
                        Class<?> clz = SmileUtils.class;
                        // Reflection reads the public static String field of SmileUtils whose name
                        // is the resource name, and getSmiledText turns that value into text for
                        // the box. A missing field lands in the empty catch and nothing is added.
                        Field field = clz.getField(filename);
                        etinfo.append(SmileUtils.getSmiledText(MuchPeopleSendInfoActivity.this, (String) field.get(null)));
                    } else { // 删除文字或者表情
                        if (!TextUtils.isEmpty(etinfo.getText())) {

                            int selectionStart = etinfo.getSelectionStart();// 获取光标的位置
                            if (selectionStart > 0) {
                                String body = etinfo.getText().toString();
                                String tempStr = body.substring(0, selectionStart);
                                // Works back from the cursor: if the text from the last "[" up to
                                // the cursor is a SmileUtils key, the whole token is deleted,
                                // otherwise one character is. For "ab[x]" with the cursor at 5,
                                // "[" is at 2, so 2 to 5 go if "[x]" is a key, otherwise only 4 to
                                // 5.
                                int i = tempStr.lastIndexOf("[");// 获取最后一个表情的位置
                                if (i != -1) {
                                    CharSequence cs = tempStr.substring(i, selectionStart);
                                    if (SmileUtils.containsKey(cs.toString()))
                                        etinfo.getEditableText().delete(i, selectionStart);
                                    else
                                        etinfo.getEditableText().delete(selectionStart - 1, selectionStart);
                                } else {
                                    etinfo.getEditableText().delete(selectionStart - 1, selectionStart);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }

            }
        });
        return v;
    }

    /**
     * 弹出提示框
     * 
     * @param s
     */
    private void nextWarnning(String s) {
        // Single-button dialog; the confirm button only dismisses it.
        final MyDialog myDialog = new MyDialog(mContext, "提示", s, "确定", null);
        myDialog.setOnClickListener(R.id.ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        myDialog.show();
    }
}
