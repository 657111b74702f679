/*
 * Shows the members the user follows in a pull-to-refresh list and lets the user pick several of
 * them for a group message. Each page request goes out through HttpApi with a MemberFocusList. The
 * handler then points mylike at MemberFocusList.mylike and appends its values to mylikelist, which
 * the adapter displays. Pulling down reloads page one and scrolling to the end asks for the next
 * page. The group-send icon switches the adapter into selection mode, and the confirm button hands
 * the chosen people and their id lists to MuchPeopleSendInfoActivity.
 */
package com.meldevo.tab.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldevo.R;
import com.meldevo.api.HttpApi;
import com.meldevo.info.message.FriendInfo;
import com.meldevo.info.message.MemberFocusList;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.tab.message.adapter.SelectContactAdapter;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.utils.Util;

import greendroid.widgetww.PullToRefreshListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 我的关注
 */
public class MeLikeActivity extends BaseActy implements Refresh {
    private PullToRefreshListView listView;
    /**
     * Static, so it is shared by every instance; the adapter and fresh use this same list object,
     * which is changed in place.
     */
    public static List<FriendInfo> mylikelist = new ArrayList<FriendInfo>();
    /**
     * Reassigned to MemberFocusList.mylike after each successful page; initDate turns its values
     * into rows.
     */
    public static Map<String, FriendInfo> mylike = new HashMap<String, FriendInfo>();
    private SelectContactAdapter selectadapter;
    private LinearLayout llmultselect;
    private ImageView muchsend;
    private TextView selectok;
    private TextView title;
    private Map<String, String> melikepeople = new HashMap<String, String>();

    private int focus;

    private static final int GETLIKEMELIST = 69419572;
    MemberFocusList memberFocusList = new MemberFocusList();
    /**
     * Sent as a string; refresh resets it to 1 and each load-more adds 1, so the third request
     * carries "3".
     */
    protected int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acty_me_like);
        focus = getIntent().getIntExtra("focus", 0);
        muchsend = (ImageView) findViewById(R.id.iv_muchpeople_send);

        title = (TextView) findViewById(R.id.message_title);
        title.setText("我的关注");
        listView = (PullToRefreshListView) findViewById(R.id.list);

        // The static collections may still hold rows from an earlier instance.
        mylike.clear();
        mylikelist.clear();
        getData("1");
        initView();
    }

    /**
     * Reuses the one memberFocusList object: the reply is read back from it in mHandler under
     * GETLIKEMELIST.
     */
    private void getData(String pageNum) {
        memberFocusList.pageNum = pageNum;
        memberFocusList.mark = "0";
        HttpApi.getInstance().doActionWithMsg(memberFocusList, mHandler, GETLIKEMELIST);
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GETLIKEMELIST:
                    // "0" means success; any other code shows a toast and leaves the rows as they
                    // were. Page one replaces the rows, later pages append.
                    if ("0".equals(memberFocusList.requestResult())) {
                        if (memberFocusList.pageNum.equals("1")) {
                            mylikelist.clear();
                        }
                        mylike = MemberFocusList.mylike;
                        mylikelist.addAll(initDate());
                        selectadapter.notifyDataSetChanged();
                    } else {
                        CustomToast.showToast(MeLikeActivity.this, "网络异常");
                    }
                    // The header, footer and progress dialog are closed whether or not the call
                    // succeeded.
                    listView.onRefreshComplete();

                    // Fewer than 10 entries in mylike pass false, otherwise true: 7 passes false,
                    // 10 passes true.
                    if (mylike.size() < 10) {
                        listView.onMoreComplete(false);
                    } else {
                        listView.onMoreComplete(true);
                    }
                    ProgressDialogUtil.stopProgressBar();
                    break;
            }
        }
    };

    /**
     * Builds the adapter over the shared mylikelist outside selection mode, with its people and pl
     * selections emptied. It then wires refresh, load-more and the buttons that enter and confirm
     * selection.
     */
    private void initView() {
        selectadapter = new SelectContactAdapter(MeLikeActivity.this, R.layout.item_about_msg_list, mylikelist, "1",
                new SelectContactAdapter.OnSelectedItemChanged() {

                    @Override
                    public void selectedItemChange(int count) {
                        Log.e("SelectedCount - ", "" + count);
                        mylikelist.size();
                        // Going past 20 only shows a toast; the selection is not undone here.
                        if (count > 20) {
                            CustomToast.showToast(mContext, "群发人数必须大于0小于20");
                        }
                    }

                });
        SelectContactAdapter.isShow(false);
        selectadapter.people.clear();
        selectadapter.pl.clear();
        // process list view
        listView.setDivider(null);
        listView.setDividerHeight(0);
        listView.setShowFootView(true);// 默认显示FootView
        listView.setAdapter(selectadapter);
        listView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            public void onRefresh() {
                // Without a connection the header is closed at once and nothing is requested.
                if (Util.hasNet(mContext, false)) {
                    pageNum = 1;
                    mylikelist.clear();
                    getData(String.valueOf(pageNum));
                } else {
                    listView.onRefreshComplete();
                    CustomToast.showToast(mContext, "请检查网络");
                }
            }
        });
        listView.setOnMoreListener(new PullToRefreshListView.OnMoreListener() {
            @Override
            public void onMore() {
                pageNum++;
                getData(String.valueOf(pageNum));
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImageView collectIcon = (ImageView) view.findViewById(R.id.message_rl_ll_sc_ib);
                TextView collectText = (TextView) view.findViewById(R.id.message_rl_ll_sc_tv);
            }
        });
        llmultselect = (LinearLayout) findViewById(R.id.ll_multselect);
        selectok = (TextView) findViewById(R.id.select_ok);
        muchsend = (ImageView) findViewById(R.id.iv_muchpeople_send);
        muchsend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectContactAdapter.isShow(true);
                selectadapter.notifyDataSetChanged();
                muchsend.setVisibility(View.GONE);
                selectok.setVisibility(View.VISIBLE);
            }
        });
        selectok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                melikepeople = selectadapter.people;
                // Only 1 to 19 selected people pass; 0, or 20 and more, show the toast. The count
                // comes from the people map.
                if (melikepeople.size() > 0 && melikepeople.size() < 20) {
                    Log.e("SelectedCount", "Input:" + selectadapter.pl.toString());
                    Log.e("SelectedCount", "Input:" + selectadapter.plId.toString());

                    Intent intent = new Intent(MeLikeActivity.this, MuchPeopleSendInfoActivity.class);
                    Bundle bundle = new Bundle();
                    // The casts need people to be Serializable and plId and plMemberId to be
                    // ArrayList instances, or a ClassCastException is thrown;
                    // MuchPeopleSendInfoActivity reads these keys back.
                    bundle.putSerializable("people", (Serializable) melikepeople);
                    intent.putStringArrayListExtra("plId", (ArrayList<String>) selectadapter.plId);
                    intent.putStringArrayListExtra("plMemberId", (ArrayList<String>) selectadapter.plMemberId);
                    intent.putExtra("people", bundle);
                    startActivity(intent);
                } else {
                    CustomToast.showToast(mContext, "群发人数必须大于0小于20");
                }
            }
        });
    }

    /**
     * Copies mylike's values into a new list in the map's iteration order, which a HashMap does
     * not fix.
     */
    private List<FriendInfo> initDate() {
        List<FriendInfo> list = new ArrayList<FriendInfo>();
        Iterator<Map.Entry<String, FriendInfo>> iterator = mylike.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, FriendInfo> entry = iterator.next();
            list.add(entry.getValue());
        }
        return list;

    }

    /**
     * Finishes with RESULT_OK, the same result a system back press gives.
     */
    public void back(View v) {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Set before super.onBackPressed finishes the activity, so the caller receives it.
        setResult(RESULT_OK);
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to this screen, such as from the group-send screen, switches selection mode
        // off.
        if (selectadapter != null) {
            SelectContactAdapter.isShow(false);
            selectadapter.notifyDataSetChanged();
        }
    }

    /**
     * 刷新ui
     */
    @Override
    public void fresh() {
        // Resets the title, drops list focus and points the adapter at the current shared list
        // before redrawing.
        title.setText("我的关注");
        if (listView != null) {
            listView.clearFocus();
        }
        if (selectadapter != null) {
            selectadapter.setUserList(mylikelist);
            selectadapter.notifyDataSetChanged();
        }
    }
}
