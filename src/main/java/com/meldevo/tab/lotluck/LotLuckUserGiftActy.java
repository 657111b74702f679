/*
 * Shows the gifts another member has received in a pull-to-refresh list, paged ten rows at a time.
 * onCreate reads the member id and sex from the intent, builds the title bar and list, and sends
 * the first request. The refresh and load-more listeners set flag and itemId and then call
 * sendRequest, which hands a LotLuckUserGiftInfo to HttpApi. mHandler receives the GIFT_INFO
 * message, merges the returned rows into dataList, moves itemId to the last row's id, and switches
 * between the list and the empty view.
 */
package com.meldevo.tab.lotluck;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.meldevo.R;
import com.meldevo.adapter.ItemAdapter;
import com.meldevo.api.HttpApi;
import com.meldevo.info.lotluck.LotLuckUserGiftInfo;
import com.meldevo.item.RecievedGiftItem;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.utils.Util;
import com.meldevo.view.TitleBar;

import greendroid.widgetww.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 别人的礼物砖
 */
public class LotLuckUserGiftActy extends BaseActy {

    private RelativeLayout noGiftRL;
    private PullToRefreshListView giftLV;
    private ItemAdapter adapter;

    private String sex = "";
    private String memberId = null;
    
    // 加载数据段的标志（0：刷新 1：加载更多）：
    private String flag = "1";
    /**
     * Paging cursor sent with each request: null until the first page arrives, "0" on refresh,
     * otherwise the id of the last row in dataList.
     */
    private String itemId;
    
    /**
     * Rows bound to the adapter; cleared only when a response arrives for a refresh (flag "0"),
     * otherwise each page is appended.
     */
    private List<RecievedGiftItem> dataList = new ArrayList<RecievedGiftItem>();

    private LotLuckUserGiftInfo info;
    private HttpApi httpApi;
    /**
     * Message code that HttpApi posts to mHandler when the gift request finishes.
     */
    public static final int GIFT_INFO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acty_lotluck_system_gift);
        initView();
        
        if (getIntent() != null) {
            memberId = getIntent().getStringExtra("id");
            sex = getIntent().getStringExtra("sex");
        }
        
        // initView runs a second time here, now that sex has been read from the extras, so the
        // title can switch to the female form; each run creates a fresh adapter and registers the
        // listeners again.
        initView();
        // With no member id no request is sent and only a toast is shown.
        if (TextUtils.isEmpty(memberId)) {
            CustomToast.showToast(mContext, "未获取合法的memberID");
        } else {
            sendRequest();
        }
    }

    private void initView() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);

        // Only sex "2", after trimming, selects "gifts she received"; any other value, including
        // null or "", gives the male title.
        if (sex != null && sex.trim().equals("2")) {
            titleBar.title.setText("她收到的礼物");
        } else {
            titleBar.title.setText("他收到的礼物");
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
        // The back row sends clicks to onClick, which finishes the activity.
        titleBar.backRL.setOnClickListener(this);

        noGiftRL = (RelativeLayout) findViewById(R.id.gift_rl_nothing);
        giftLV = (PullToRefreshListView) findViewById(R.id.luck_lv_gift);

        adapter = new ItemAdapter(this);
        giftLV.setAdapter(adapter);

        giftLV.setShowFootView(true);
        giftLV.setShowHeaderView(true);

        giftLV.setOnMoreListener(new PullToRefreshListView.OnMoreListener() {

            @Override
            public void onMore() {
                // Load-more keeps itemId from the previous response, so the next page continues
                // after the last row shown.
                flag = "1";
                sendRequest();
            }

        });
        
        giftLV.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Resetting itemId to "0" with flag "0" requests the first page again; the handler
                // then clears dataList before adding the new rows.
                itemId = "0";
                flag = "0";
                sendRequest();
            }

        });

        giftLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                    long arg3) {

            }

        });

        adapter.setOnViewClickListener(new ItemAdapter.OnViewClickListener() {

            @Override
            public void onViewClick(View view, int position) {

            }

        });

    }

    private void sendRequest() {
        ProgressDialogUtil.startProgressBar(mContext, "加载中...");
        httpApi = HttpApi.getInstance();
        info = new LotLuckUserGiftInfo(mContext);
        // Ten rows per page, the same size the handler compares against when it decides whether
        // more pages may exist.
        info.rowsPerPage = 10;
        info.itemId = itemId;
        info.memberId = memberId;
        info.flag = flag;

        // Times out after 30000 ms; the result arrives as a GIFT_INFO message, and the handler
        // reads it from the info field, which each call replaces.
        httpApi.doActionWithMsgAndTimeOut(info, mHandler, GIFT_INFO, 30000);
    }

    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // The progress dialog started in sendRequest is hidden for every message, whatever its
            // outcome.
            ProgressDialogUtil.stopProgressBar();
            switch (msg.what) {
            case GIFT_INFO:
                // "0" means success; on any other result both list spinners stop, load-more is
                // disabled, and the server message or a timeout text is shown.
                if (info.requestResult().equals("0")) {

                    if (info.getItem() != null && info.getItem().getListArr()!= null
                            && info.getItem().getListArr().size() != 0) {

                        noGiftRL.setVisibility(View.GONE);
                        giftLV.setVisibility(View.VISIBLE);

                        List<RecievedGiftItem> data = info.getItem().getListArr();
                        
                        if (flag.equals("0") ) {
                            dataList.clear();
                        }
                        
                        dataList.addAll(data);

                        adapter.setItems(dataList);
                        adapter.notifyDataSetChanged();

                        // 设置获取数据的起始位置itemId
                        itemId = dataList.get(dataList.size() - 1).getId();

                        // 关闭或开启加载更多功能
                        if (data.size() < 10) {
                            giftLV.onMoreComplete(false);
                        } else {
                            giftLV.onMoreComplete(true);
                        }
                        
                        giftLV.onRefreshComplete();

                    } else {
                        // An empty page stops load-more, and after a refresh it also clears the
                        // old rows. The empty view replaces the list only when no rows remain, so
                        // earlier pages stay visible after load-more.
                        giftLV.onMoreComplete(false);
                        giftLV.onRefreshComplete();
                        if (flag.equals("0")) {
                            dataList.clear();
                            adapter.setItems(dataList);
                            adapter.notifyDataSetChanged();
                        }

                        if (dataList.size() == 0) {
                            noGiftRL.setVisibility(View.VISIBLE);
                            giftLV.setVisibility(View.GONE);
                        }

                    }

                } else {
                    giftLV.onRefreshComplete();
                    giftLV.onMoreComplete(false);
                    CustomToast.showToast(mContext,
                            TextUtils.isEmpty(info.message) ? "网络连接超时,请重试~" : info.message);
                }
                break;
            default:
                break;
            }
        }

    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tb_rl_back:
                finish();
                break;
    
            default:
                break;
        }
    }

}
