/*
 * Shows another member's timeline posts in a load-more list and lets the user like a post or open
 * its comments. onCreate reads id and sex, builds the views, and sends the first page request;
 * each load-more resends the request with itemId moved to the last row's id. mHandler handles two
 * message codes: UPDATE_INFO appends a page to dataList, and GET_ZAN_OK applies a like result and
 * writes the changed row to the cache_timeline table. pos remembers the row last tapped, so both
 * the like response and the comment screen's result update that same row.
 */
package com.meldevo.tab.lotluck;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.meldevo.R;
import com.meldevo.adapter.ItemAdapter;
import com.meldevo.annomation.utils.SqlBuilder;
import com.meldevo.api.HttpApi;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.userinfo.UserUpdateInfo;
import com.meldevo.info.whathappen.ZanInfo;
import com.meldevo.item.MemberTimeItem;
import com.meldevo.item.UserUpdateItem;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.tab.whathappen.CirclesCommentActy;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.utils.Util;
import com.meldevo.view.TitleBar;

import greendroid.util.XYLog;
import greendroid.widgetww.PullToRefreshListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 别人的动态界面
 */
public class LotLuckUserUpdateActy extends BaseActy {

    private RelativeLayout nothingRL;
    private PullToRefreshListView updateLV;
    private ItemAdapter adapter;

    private UserUpdateInfo info;
    private HttpApi httpApi;
    private List<MemberTimeItem> dataList = new ArrayList<MemberTimeItem>();
    /**
     * Paging cursor: "0" for the first request, then the id of the last row received.
     */
    private String itemId = "0";
    private UserUpdateItem item;
    private String memberId = null;
    private String sex = "";
    
    /**
     * Index into dataList of the row last liked or opened; read by the GET_ZAN_OK branch and by
     * onActivityResult.
     */
    private int pos;
    /**
     * One ZanInfo is reused for every like; only its timeline id is set before each send.
     */
    private ZanInfo zanInfo = new ZanInfo();
    /**
     * Kept different from UPDATE_INFO so the single handler can tell the two responses apart.
     */
    protected final int GET_ZAN_OK = 1929;
    public static final int UPDATE_INFO = 1;       // 获取朋友的动态列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acty_lotluck_user_update);
        
        if (getIntent() != null) {
            memberId = getIntent().getStringExtra("id");
            sex = getIntent().getStringExtra("sex");
        }
        
        initView();
        
        // Without a member id no request is sent and the empty view replaces the list.
        if (TextUtils.isEmpty(memberId)) {
            CustomToast.showToast(mContext, "未获取合法的memberID");
            nothingRL.setVisibility(View.VISIBLE);
            updateLV.setVisibility(View.GONE);
        } else {
            sendRequest();
        }
    }

    private void sendRequest() {
        ProgressDialogUtil.startProgressBar(mContext, "加载中...");
        httpApi = HttpApi.getInstance();
        info = new UserUpdateInfo();
        // flag is always "0" and no refresh listener is set, so every response is appended and
        // only itemId changes between requests.
        info.flag = "0";
        info.rowsPerPage = "10";
        info.itemId = itemId;
        info.memberId = memberId;
        // Times out after 30000 ms; the handler reads the result from the info field, which each
        // call replaces.
        httpApi.doActionWithMsgAndTimeOut(info, mHandler, UPDATE_INFO, 30000);
    }

    private void initView() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);

        if (sex != null && sex.trim().equals("2")) {
            titleBar.title.setText("她的动态");
        } else {
            titleBar.title.setText("他的动态");
        }
        titleBar.title.setTextColor(getResources().getColor(R.color.tag_black));
        titleBar.relativeLayout.setBackgroundColor(getResources().getColor(R.color.white));
        titleBar.back.setBackgroundResource(R.drawable.arrow_left);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        lp.setMargins(Math.round(Util.dip2px(mContext, 20)), 0,
                Math.round(Util.dip2px(mContext, 20)), 0);
        titleBar.back.setLayoutParams(lp);
        titleBar.backRL.setOnClickListener(this);

        nothingRL = (RelativeLayout) findViewById(R.id.update_rl_nothing);
        updateLV = (PullToRefreshListView) findViewById(R.id.update_lv_content);

        adapter = new ItemAdapter(this);
        updateLV.setAdapter(adapter);

        updateLV.setShowFootView(true);
        // Only the footer's load-more is used; pull-down refresh is not offered here.
        updateLV.setShowHeaderView(false);

        updateLV.setOnMoreListener(new PullToRefreshListView.OnMoreListener() {

            @Override
            public void onMore() {
                sendRequest();
            }

        });

        updateLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                    long arg3) {
                // The list position is shifted down by one to index dataList, and taps beyond the
                // end of dataList are ignored.
                if (arg2 - 1 < dataList.size()) {
                    // Posts with empty data open the comment screen with both the item and
                    // timeLineId; posts with JSON data open it only when type is "1", and then
                    // without timeLineId. A parse failure or a missing type is only logged.
                    if (TextUtils.isEmpty(dataList.get(arg2 - 1).getData())) {
                        Intent commentIntent = new Intent(mContext, CirclesCommentActy.class);
                        commentIntent.putExtra("memberTimeItem", (Serializable) dataList.get(arg2 - 1));
                        commentIntent.putExtra("timeLineId", dataList.get(arg2 - 1).getId());
                        startActivityForResult(commentIntent, 1);
                        // Recorded so that the comment count returned by the comment screen lands
                        // on this row.
                        pos = arg2 - 1;
                    } else {
                        try {
                            String type = new JSONObject(dataList.get(arg2 - 1).getData()).getString("type"); 
                            if ("1".equals(type)) {
                                Intent commentIntent = new Intent(mContext, CirclesCommentActy.class);
                                commentIntent.putExtra("memberTimeItem", (Serializable) dataList.get(arg2 - 1));
                                startActivityForResult(commentIntent, 1);
                                pos = arg2 - 1;
                            }
                        } catch (Exception e) {
                            XYLog.e("BaseActy", "onViewClick方法中-------->：e为：" + e);
                        }
                    }
                }

            }

        });
        
        adapter.setOnViewClickListener(new ItemAdapter.OnViewClickListener() {

            @Override
            public void onViewClick(View view, int position) {
                // A like tap records the row in pos and sends the request without a timeout; the
                // answer comes back as GET_ZAN_OK.
                if (view.getId() == R.id.update_ll_zan) {
                    pos = position;
                    ProgressDialogUtil.startProgressBar(mContext, "加载中...");
                    zanInfo.setTimelineId(dataList.get(position).getId()); 
                    HttpApi.getInstance().doActionWithMsg(zanInfo, mHandler, GET_ZAN_OK); 
                } 
                
                // Same routing as a row click, but the adapter's position already indexes dataList
                // directly, so no shift is applied.
                if (view.getId() == R.id.update_root) {
                    if (TextUtils.isEmpty(dataList.get(position).getData())) {
                        Intent commentIntent = new Intent(mContext, CirclesCommentActy.class);
                        commentIntent.putExtra("memberTimeItem", (Serializable) dataList.get(position));
                        commentIntent.putExtra("timeLineId", dataList.get(position).getId());
                        startActivityForResult(commentIntent, 1);
                        pos = position;
                    } else {
                        try {
                            String type = new JSONObject(dataList.get(position).getData()).getString("type");
                            if ("1".equals(type)) {
                                Intent commentIntent = new Intent(mContext, CirclesCommentActy.class);
                                commentIntent.putExtra("memberTimeItem", (Serializable) dataList.get(position));
                                startActivityForResult(commentIntent, 1);
                                pos = position;
                            }
                        } catch (Exception e) {
                            XYLog.e("BaseActy", "onViewClick方法中-------->：e为：" + e);
                        }
                    }
                }
            }

        });
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ProgressDialogUtil.stopProgressBar();
            switch (msg.what) {
            case UPDATE_INFO:
                if (info.requestResult().equals("0")) {
                    if (info.getItem() != null
                            && info.getItem().getItem() != null
                            && info.getItem().getItem().size() != 0) {
                        nothingRL.setVisibility(View.GONE);
                        updateLV.setVisibility(View.VISIBLE);

                        List<MemberTimeItem> data = info.getItem().getItem();
                        // Pages accumulate without clearing; with no refresh, dataList only grows.
                        dataList.addAll(data);

                        // The layout is set again on every row, earlier pages included, before the
                        // adapter is given the list.
                        for (MemberTimeItem item : dataList) {
                            item.setLayout(R.layout.item_lotluck_update);
                        }

                        adapter.setItems(dataList);
                        adapter.notifyDataSetChanged();

                        // The next load-more continues after this id.
                        itemId = dataList.get(dataList.size() - 1).getId();

                        // 关闭或开启加载更多功能
                        if (data.size() < 10) {
                            updateLV.onMoreComplete(false);
                        } else {
                            updateLV.onMoreComplete(true);
                        }

                    } else {
                        // An empty page stops load-more; earlier pages stay visible, and the empty
                        // view appears only when no rows were ever loaded.
                        updateLV.onMoreComplete(false);

                        if (dataList.size() == 0) {
                            nothingRL.setVisibility(View.VISIBLE);
                            updateLV.setVisibility(View.GONE);
                        }
                    }

                } else {
                    // On failure load-more stays enabled and itemId is unchanged, so pulling again
                    // requests the same page.
                    updateLV.onMoreComplete(true);
                    CustomToast.showToast(mContext,
                            TextUtils.isEmpty(info.message) ? "网络连接超时,请重试~" : info.message);
                }
                break;
                
            case GET_ZAN_OK:
                if ("0".equals(zanInfo.requestResult())) {
                    CustomToast.showToast(mContext,
                            TextUtils.isEmpty(zanInfo.getMessage()) ? "点赞成功" : zanInfo.getMessage());
                    // The praise count comes from the server response, not a local increment.
                    dataList.get(pos).setPraiseNumber(zanInfo.getPraiseNumber());
                    adapter.notifyDataSetChanged();

                    // The updated row is serialized with Gson and stored under its id in
                    // cache_timeline, with the SQL built by SqlBuilder and run through
                    // BaseInfo.dbManager.
                    Gson gson = new Gson();
                    String jsonObject = gson.toJson(dataList.get(pos));
                    Map<String, Object> maps = new HashMap<String, Object>();
                    maps.put("id", dataList.get(pos).getId());
                    maps.put("data", jsonObject);

                    String sql = SqlBuilder.getInsertSql(
                            "cache_timeline", maps, null,
                            true, true, "id");
                    BaseInfo.dbManager.doSQL(sql);
                } else {
                    CustomToast.showToast(mContext,
                            TextUtils.isEmpty(zanInfo.getMessage()) ? "点赞失败" : zanInfo.getMessage());
                }
                break;
            }
        }

    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tb_rl_back:
                // The caller receives RESULT_OK whether the user leaves by this button or by the
                // hardware back key.
                setResult(RESULT_OK);
                finish();
                break;
    
            default:
                break;
        }
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only result code 307 with extras updates the row at pos; a missing commentCount extra
        // sets the count to 0.
        if (resultCode == 307) {
            Bundle b = intent.getExtras();
            if (b != null) {
                int count = intent.getIntExtra("commentCount", 0);
                MemberTimeItem item = (MemberTimeItem) adapter.getItem(pos);
                item.setCommentCount(count);
                adapter.notifyDataSetChanged();
            }
        }

        super.onActivityResult(requestCode, resultCode, intent);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent e) {
        // Returns false for every key, so other keys pass on unhandled; back finishes with
        // RESULT_OK.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finish();
        }
        return false;
    }

}
