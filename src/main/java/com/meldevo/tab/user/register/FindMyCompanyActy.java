/*
 * Lets a registering user search for their company by name, page through the matches and pick one,
 * or instead go on to register a new unit or skip ahead to joining groups. Pressing the search
 * icon sends page 1 through HttpApi using the shared searchCompanyInfo. The reply comes back to
 * handleMessaged, keyed by the message code, which fills both the adapter and itemsCompany.
 * Pulling for more sends pageNum + 1 through getMoreData, and those results are appended the same
 * way. Tapping a row copies that company into the global BaseInfo objects and returns RESULT_OK to
 * the caller.
 */
package com.meldevo.tab.user.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.meldevo.R;
import com.meldevo.adapter.ItemAdapter;
import com.meldevo.api.HttpApi;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.login.CompanyInfo;
import com.meldevo.info.login.SearchCompanyInfo;
import com.meldevo.item.CompanyItem;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.utils.Util;
import com.meldevo.view.MyDialog;

import greendroid.interpolator.EasingType;
import greendroid.interpolator.ElasticInterpolator;
import greendroid.widgetww.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户注册、找寻单位acty
 */
public class FindMyCompanyActy extends BaseActy {

    private ImageView search;
    private ImageView delete;
    private EditText contentET;
    private RelativeLayout applyManager;// 申请登记
    /**
     * Message code for the first-page search reply; SEARCH_UNIT_Fail replies carry their warning
     * text in msg.obj, which is shown through nextWarnning.
     */
    private static final int SEARCH_UNIT_Ok = 18;
    private static final int SEARCH_UNIT_Fail = 35;

    /**
     * Separate code for later pages, so handleMessaged appends these results instead of replacing
     * the list.
     */
    protected final int GET_MORE_ACTIVE_OK = 36;
    /**
     * One shared object carries the query (name and pageNum) out, and after each call it holds the
     * result code and company list read in handleMessaged. A new search and a page load therefore
     * overwrite each other's state.
     */
    private SearchCompanyInfo searchCompanyInfo = new SearchCompanyInfo();
    private PullToRefreshListView pListView;
    /**
     * Holds the same companies in the same order as the adapter, because item clicks read from
     * this list by position. Every add or clear on the adapter must be matched here.
     */
    private List<CompanyInfo> itemsCompany = new ArrayList<CompanyInfo>();
    private ItemAdapter adapter;
    private Animation anim;
    private Interpolator interpolator;

    @Override
    protected void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R.layout.acty_choose_unit_test);
        // mContext must be set before findViews, because the listeners, progress dialog and toasts
        // created there use it.
        mContext = this;
        findViews();
    }

    private void findViews() {
        applyManager = (RelativeLayout) findViewById(R.id.rl_applyManager);
        applyManager.setOnClickListener(this);
        applyManager.setVisibility(View.VISIBLE);
        search = (ImageView) findViewById(R.id.ivs);
        // The search icon stays hidden until the text changes; afterTextChanged reveals it.
        search.setVisibility(View.GONE);
        delete = (ImageView) findViewById(R.id.ivd);
        contentET = (EditText) findViewById(R.id.acu_et_content);
        pListView = (PullToRefreshListView) findViewById(R.id.acu_lv_listView);
        Util.autoInput(contentET, 500);
        adapter = new ItemAdapter(this);
        adapter.clear();
        itemsCompany.clear();
        pListView.setDivider(null);
        pListView.setDividerHeight(0);
        pListView.setAdapter(adapter);
        pListView.setShowHeaderView(false);
        contentET.setOnClickListener(this);
        pListView.setShowFootView(true);
        // The result list stays hidden until a search is run.
        pListView.setVisibility(View.GONE);
        contentET.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit, including clearing the box, swaps the delete icon back to the search
                // icon, so new text can be searched again.
                search.setVisibility(View.VISIBLE);
                delete.setVisibility(View.GONE);

            }
        });
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search.setVisibility(View.GONE);
                delete.setVisibility(View.VISIBLE);
                // The footer is reset to "no more" before loading; the reply turns it back on only
                // when a full page arrives.
                pListView.onMoreComplete(false);
                pListView.setVisibility(View.VISIBLE);
                String nameStr = contentET.getText().toString();
                adapter.clear();
                itemsCompany.clear();
                adapter.notifyDataSetChanged();
                nameStr = nameStr.trim();// 去除字符串首尾的空格

                while (nameStr.startsWith(" ")) {
                    nameStr = nameStr.substring(1, nameStr.length()).trim();
                }
                while (nameStr.endsWith(" ")) {
                    nameStr = nameStr.substring(0, nameStr.length() - 1).trim();
                }

                // A blank query is sent as the fixed string ",.," instead of an empty name.
                if (TextUtils.isEmpty(nameStr)) {
                    searchCompanyInfo.setCompanyName(",.,");
                } else {
                    searchCompanyInfo.setCompanyName(nameStr);
                }

                ProgressDialogUtil.startProgressBar(mContext, "数据加载中...");

                // Writing the field directly restarts paging at page 1; later pages go through
                // getMoreData.
                searchCompanyInfo.pageNum = 1;
                HttpApi.getInstance().doActionWithMsg(searchCompanyInfo, mHandler, SEARCH_UNIT_Ok);
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search.setVisibility(View.VISIBLE);
                delete.setVisibility(View.GONE);
                contentET.setText("");
                adapter.clear();
                itemsCompany.clear();
                adapter.notifyDataSetChanged();
                pListView.onMoreComplete(false);
                pListView.setVisibility(View.GONE);
            }
        });

        pListView.setOnMoreListener(new PullToRefreshListView.OnMoreListener() {
            @Override
            public void onMore() {
                // Paging only starts once some results are shown. The next page is the current
                // pageNum + 1, so after page 1 it requests page 2.
                if (adapter.getCount() > 0) {

                    String itemId = ((CompanyInfo) adapter.getItem(adapter.getCount() - 2)).getId();
                    if (Util.hasNet(mContext, false)) { // 开始下载异步数据
                        getMoreData(itemId, searchCompanyInfo.pageNum + 1);
                    } else {
                        Toast.makeText(mContext, "网络异常！", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        pListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.e("err", "进入ListView");
                // List positions are offset by one from itemsCompany: position 1 reads index 0.
                // The check keeps position - 1 below the size, so a tap past the last company,
                // such as the footer at size + 1, is ignored.
                if (position <= itemsCompany.size()) {

                    String companyId = itemsCompany.get(position - 1).getId();
                    String unitName = itemsCompany.get(position - 1).getCompanyName();
                    String unitIndustryHangYe = itemsCompany.get(position - 1).getIndustry();// 公司的行业id
                    String unitType = itemsCompany.get(position - 1).getLoveCompanyType();// 公司的性质的id
                    String membersize = itemsCompany.get(position - 1).getMembersize();
                    // The choice is stored in the shared BaseInfo objects for later screens,
                    // replacing any earlier CompanyItem.
                    BaseInfo.mCompanyInfo = new CompanyItem();
                    BaseInfo.mCompanyInfo.companyName = unitName;
                    BaseInfo.mPersonalInfo.setCompanyName(unitName);
                    BaseInfo.mCompanyInfo.id = companyId;
                    BaseInfo.mCompanyInfo.membersize = membersize;
                    BaseInfo.mCompanyInfo.province_code = itemsCompany.get(position - 1).province_code;
                    BaseInfo.mCompanyInfo.city_code = itemsCompany.get(position - 1).city_code;
                    // This intent is never started here; it only carries the trade and industry
                    // labels back to the caller through setResult.
                    Intent i = new Intent(FindMyCompanyActy.this, ChooseCompanyActy.class);
                    // Type code mapping: "0" or anything above 9 gives "其他", and 1 to 9 index
                    // companyTypeitems at code - 1, so "3" gives companyTypeitems[2]. A null or
                    // empty code takes the last entry. Non-numeric text makes Integer.valueOf
                    // throw NumberFormatException.
                    if(unitType != null && !unitType.equals("")){
                        if (unitType.equals("0") || Integer.valueOf(unitType.toString().trim()) > 9) {
                            i.putExtra("trade", "其他");
                            // 其他
                            BaseInfo.mCompanyInfo.property = "其他";
                        } else {
                            i.putExtra("trade", ConstStringArrays.companyTypeitems[Integer.valueOf(unitType) - 1]);
                            BaseInfo.mCompanyInfo.property = ConstStringArrays.companyTypeitems[Integer.valueOf(unitType) - 1];
                        }
                    }else{
                        i.putExtra("trade", ConstStringArrays.companyTypeitems[ConstStringArrays.companyTypeitems.length - 1]);
                        BaseInfo.mCompanyInfo.property = ConstStringArrays.companyTypeitems[ConstStringArrays.companyTypeitems.length - 1];
                    }
                    // Same mapping for industry, but with an upper bound of 13, so "13" gives
                    // companyIndustryitems[12]. Empty falls back to the last entry.
                    if(unitIndustryHangYe != null && !unitIndustryHangYe.equals("")){
                        if (unitIndustryHangYe.equals("0") || Integer.valueOf(unitIndustryHangYe.toString().trim()) > 13) {
                            i.putExtra("industry", "其他");
                            BaseInfo.mCompanyInfo.industry = "其他";
                        } else {
                            i.putExtra("industry", ConstStringArrays.companyIndustryitems[Integer.valueOf(unitIndustryHangYe) - 1]);
                            BaseInfo.mCompanyInfo.industry = ConstStringArrays.companyIndustryitems[Integer.valueOf(unitIndustryHangYe) - 1];
                        }
                    }else{
                        i.putExtra("industry", ConstStringArrays.companyIndustryitems[ConstStringArrays.companyIndustryitems.length - 1]);
                        BaseInfo.mCompanyInfo.industry = ConstStringArrays.companyIndustryitems[ConstStringArrays.companyIndustryitems.length - 1];
                    }
                    setResult(RESULT_OK, i);
                    finish();
                }
                Log.e("err", "退出ListView");
            }
        });
        Util.autoInput(contentET, 500);
        anim = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        interpolator = new ElasticInterpolator(EasingType.Type.OUT, 0.3f, 0.2f);
        anim.setInterpolator(interpolator);
    }

    /**
     * pageNum is advanced before the reply arrives. If the request fails, handleMessaged steps it
     * back by one, so the next pull retries the same page.
     */
    protected void getMoreData(String id, int pageNum) {
        searchCompanyInfo.setPageNum(pageNum);
        HttpApi.getInstance().doActionWithMsg(searchCompanyInfo, mHandler, GET_MORE_ACTIVE_OK);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.acu_et_content:
                Util.showInput(this);
                break;
            case R.id.rl_applyManager:
                // Opens unit registration with the typed name, trimmed, and forwards userName and
                // passWord from the intent that launched this screen.
                Intent i = new  Intent(mContext, RegisterUnitActy.class);
                String nameStr = contentET.getText().toString();
                nameStr = nameStr.trim();// 去除字符串首尾的空格
                while (nameStr.startsWith(" ")) {
                    nameStr = nameStr.substring(1, nameStr.length()).trim();
                }
                while (nameStr.endsWith(" ")) {
                    nameStr = nameStr.substring(0, nameStr.length() - 1).trim();
                }
                String companyName = nameStr;
                Log.i("TAG", "companyName==》" + companyName);
                i.putExtra("companyName", companyName);
                i.putExtra("userName", getIntent().getStringExtra("userName"));
                i.putExtra("passWord", getIntent().getStringExtra("passWord"));
                startActivity(i);
                break;
        }
        // The base class still receives every click, including the two ids handled above.
        super.onClick(v);
    }

    @Override
    public void handleMessaged(Message msg) {
        switch (msg.what) {
            case GET_MORE_ACTIVE_OK:
                // A result code of "0" means the request succeeded.
                if ("0".equals(searchCompanyInfo.requestResult())) {
                    List<CompanyInfo> items = this.searchCompanyInfo.getCompanyInfos();
                    if (items.size() > 0) {
                        adapter.addItems((List) items);
                        itemsCompany.addAll(items);
                        adapter.notifyDataSetChanged();
                        // The footer stays loadable only when a page returned 10 or more items.
                        // For example, a page of 7 is treated as the last page, and loading more
                        // is switched off.
                        pListView.onMoreComplete(items.size() >= 10 ? true : false);
                    } else {
                        CustomToast.showToast(mContext, "没有更多动态内容了");
                        pListView.onMoreComplete(false);
                    }
                } else {
                    CustomToast.showToast(mContext, "加载失败");
                    // The failed page number is rolled back, and the footer is left enabled so the
                    // user can pull again to retry.
                    searchCompanyInfo.setPageNum(searchCompanyInfo.pageNum - 1);
                    pListView.onMoreComplete(true);
                }
                break;
            case SEARCH_UNIT_Ok:
                // The lists are cleared again because a first-page reply replaces whatever is
                // currently shown.
                adapter.clear();
                itemsCompany.clear();
                Bundle bundle = msg.getData();
                // Success needs both a data bundle and result "0"; anything else shows the network
                // toast and leaves the list empty.
                if (bundle != null && "0".equals(searchCompanyInfo.requestResult())) {// 当返回成功时
                    if (searchCompanyInfo.getCompanyInfos() == null || searchCompanyInfo.getCompanyInfos().size() <= 0) {
                        // A successful search with zero matches tells the user their unit has not
                        // been registered yet.
                        MyDialog myDialog = new MyDialog(mContext, "温馨提示：", "你的单位还没有登记", "确定", null);
                        myDialog.setOnClickListener(R.id.ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                myDialog.dismiss();
                            }
                        });
                        myDialog.show();
                        pListView.onRefreshComplete();
                    } else {
                        pListView.setVisibility(View.VISIBLE);
                        itemsCompany.addAll(searchCompanyInfo.getCompanyInfos());
                        adapter.addItems((List) searchCompanyInfo.getCompanyInfos());
                        adapter.notifyDataSetChanged();
                        pListView.onMoreComplete(searchCompanyInfo.getCompanyInfos().size() >= 10 ? true : false);
                        pListView.onRefreshComplete();
                    }
                } else {
                    CustomToast.showToast(mContext, "网络异常，请检查您的网络");
                }
                // Closes the progress dialog opened by the search click, whatever the outcome of
                // this case.
                ProgressDialogUtil.stopProgressBar();
                break;
            case SEARCH_UNIT_Fail:
                ProgressDialogUtil.stopProgressBar();
                nextWarnning((String) msg.obj);
                break;

        }
    }

    /**
     * Closes the screen without setting a result.
     */
    public void back(View v) {
        finish();
    }

    public void next(View v) {
        switch (v.getId()) {
            case R.id.next:
                // Skipping the search: the chosen company is replaced by a fresh item with no name
                // before moving on to JoinGroupsActy with the credentials forwarded.
                BaseInfo.mCompanyInfo = new CompanyItem();
                BaseInfo.mCompanyInfo.setCompanyName("");
                Intent i = new Intent(this, JoinGroupsActy.class);
                i.putExtra("Test", "0");// 作为标志判断是否真的进入JoinGroupsActy
                i.putExtra("userName", getIntent().getStringExtra("userName"));
                i.putExtra("passWord", getIntent().getStringExtra("passWord"));
                startActivity(i);
                break;
        }
    }

    // 下一步警告
    private void nextWarnning(String s) {
        // Shows the given text in a dialog whose confirm button only dismisses it.
        MyDialog myDialog = new MyDialog(mContext, "提示", s, "确定", null);
        myDialog.setOnClickListener(R.id.ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        myDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Finishes the screen, then still passes the key to the base class, so default back
            // handling also runs.
            case KeyEvent.KEYCODE_BACK: // 回退
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
