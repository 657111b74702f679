/*
 * Runs the company search page and shows its results as a pull-to-refresh list. setDataView starts
 * a keyword search at page 1 and attaches an adapter over companyLists. getDataView fills one
 * shared SearchCompanyOrMemberInfo request and hands it to HttpApi, which reports back to mHandler
 * with SEARCH_GET_DATA. The handler replaces the list for page 1 or appends for later pages, sets
 * the empty-result and identification notice views, and ends the refresh and load-more states.
 * Item clicks and notice clicks then branch on the identification status from the last successful
 * response.
 */
package com.meldevo.tab.lotluck;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldevo.R;
import com.meldevo.api.HttpApi;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.lotluck.SearchCompanyOrMemberInfo;
import com.meldevo.item.CompanyList;
import com.meldevo.tab.gathering.CompanyDetailActy;
import com.meldevo.tab.userinfo.UserCompanyConfirmActy;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.utils.Util;

import greendroid.interpolator.EasingType;
import greendroid.interpolator.ElasticInterpolator;
import greendroid.widgetww.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 全球搜索--公司
 */
public class CompanyFragment extends Fragment implements View.OnClickListener {


	private TextView llPerfectMsg, tvDataNote;
	private Animation anim;

	private PullToRefreshListView comListView;
	private CompanyAdapter comAdapter;
	/**
	 * IsIdent is the identification status string from the last successful response; while it is
	 * still null, row clicks do nothing.
	 */
	private String searchName,IsIdent;
	/**
	 * One request object is reused for every call, so the handler reads the keyword and page of
	 * the most recent request from it.
	 */
	private SearchCompanyOrMemberInfo searchCompanyOrMemberInfo = new SearchCompanyOrMemberInfo();  // 从服务端获取信息
	private List<CompanyList> companyLists = new ArrayList<CompanyList>();   // 展示信息
	private static final int SEARCH_GET_DATA = 36971555;   // 获取搜索公司列表
	protected int pageNum = 1;
	private LinearLayout llSearchNote;
	/**
	 * isIndentKey is the status as an int for onClick; getDataView sets it to 0 on every request,
	 * so until a response arrives a notice tap acts as status 0.
	 */
	private int isIndentKey = 0;
	/**
	 * Needs onCreateView to have run, since it uses comListView. A null or empty name only shows a
	 * toast and leaves the current list. Otherwise it rebuilds the adapter and listeners over the
	 * same companyLists.
	 */
	public void setDataView(Context mContext, String name) {
		searchName = name;
		if(searchName!=null && !searchName.equals("")){
			pageNum = 1;
			getDataView(1);
			setListDataView();
		}else{
			CustomToast.showToast(mContext,getResources().getString(R.string.search_note_msg));
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.framge_search_company, container, false);

		// This animation plays on the notice when a row is tapped while the status is 0 or 1.
		anim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_left);// 加载动画

		ElasticInterpolator interpolator = new ElasticInterpolator(EasingType.Type.OUT, 0.3f, 0.2f);// 实例化插补器类型
		anim.setInterpolator(interpolator);
		initView(view);

		return view;
	}

	// 初始化控件
	private void initView(View view) {
		llPerfectMsg = (TextView) view.findViewById(R.id.search_note);
		tvDataNote = (TextView) view.findViewById(R.id.no_data_note);
		llSearchNote = (LinearLayout) view.findViewById(R.id.ll_search_note);
		comListView = (PullToRefreshListView) view.findViewById(R.id.search_listview_cm);
		llPerfectMsg.setOnClickListener(this);
	}


	// 设置listview 模式和 item点击事件
	private void setListDataView() {
		comAdapter = new CompanyAdapter(getActivity(), 1, companyLists);
		comListView.setAdapter(comAdapter);

		comListView.setShowFootView(true);
		comListView.setOnMoreListener(new PullToRefreshListView.OnMoreListener() {

			@Override
			public void onMore() {
				if (Util.hasNet(getActivity(), false)) {
					// The page is advanced before the request; if that request fails, the handler
					// steps pageNum back one.
					pageNum = pageNum + 1;
					getDataView(pageNum);
				} else {
					comListView.onRefreshComplete();
					CustomToast.showToast(getActivity(), "请检查网络");
				}
			}
		});


		// 搜索页面分页加载方式
		comListView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				if (Util.hasNet(getActivity(), false)) {
					// A pull-down always asks for page 1, and the handler clears the list when a
					// page-1 result arrives.
					pageNum = 1;
					getDataView(1);
				} else {
					comListView.onRefreshComplete();
					CustomToast.showToast(getActivity(), "请检查网络");
				}

			}
		});


		// listview item 的点击跳转
		comListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Status 0 or 1 blocks opening the detail screen; only status 2 navigates.
				if (IsIdent != null && (IsIdent.equals("0")||IsIdent.equals("1"))) {
					llPerfectMsg.startAnimation(anim);

				} else if(IsIdent != null && IsIdent.equals("2")){
					boolean isMyCompany;
					// The click position is reduced by one before indexing the adapter, so
					// position 1 reads companyLists element 0. The row is marked as the user's own
					// company when its id matches the id in BaseInfo.mPersonalInfo.
					if(comAdapter.getItem(position-1).getLoveCompanyId().equals(BaseInfo.mPersonalInfo.getLovecompany_id())){
						isMyCompany = true;
					}else{
						isMyCompany = false;
					}
					Intent intent = new Intent(getActivity(), CompanyDetailActy.class);
					intent.putExtra("lovecompanyId",comAdapter.getItem(position-1).getLoveCompanyId());
					intent.putExtra("isMyCompany",isMyCompany);
					startActivity(intent);
				}
			}
		});

	}


	/**
	 * 处理搜索公司结果
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case SEARCH_GET_DATA:
					/**
					 * 区分刷新事件还是loadMore 事件，添加不同的数据
					 */
					if ("0".equals(searchCompanyOrMemberInfo.requestResult())) {

						IsIdent = searchCompanyOrMemberInfo.item.getIsIdent();
						// A page-1 result replaces the list. If it is empty, the list and notice
						// are hidden and a "nothing found" text with the searched keyword is
						// shown.
						if (searchCompanyOrMemberInfo.pageNum == 1) {
							companyLists.clear();
							if(searchCompanyOrMemberInfo.item.getCompanyList().size()<=0){
								llSearchNote.setVisibility(View.GONE);     // 显示 未搜索到信息
								comListView.setVisibility(View.GONE);
								tvDataNote.setVisibility(View.VISIBLE);
								tvDataNote.setText("未搜到与“"+searchCompanyOrMemberInfo.keys+"”相关的内容");
							}else{
								llSearchNote.setVisibility(View.VISIBLE);
								comListView.setVisibility(View.VISIBLE);
								tvDataNote.setVisibility(View.GONE);
							}
						}



						// This runs after the page-1 visibility step, so status 2 hides the notice
						// bar even when that step has just shown it.
						if (searchCompanyOrMemberInfo.item.getIsIdent().equals("0")) {
							llPerfectMsg.setText(getResources().getString(R.string.search_note));
							isIndentKey = 0;
						} else if (searchCompanyOrMemberInfo.item.getIsIdent().equals("1")) {
							llPerfectMsg.setText(getResources().getString(R.string.search_note_press));
							isIndentKey = 1;
						}else if(searchCompanyOrMemberInfo.item.getIsIdent().equals("2")){
							llSearchNote.setVisibility(View.GONE);
							isIndentKey = 2;
						}

						companyLists.addAll(searchCompanyOrMemberInfo.item.getCompanyList());

					} else {
						// On failure, pageNum rolls back so the next load-more asks for the same
						// page again. For example, a failed page 3 sets pageNum to 2, and the next
						// onMore requests 3.
						if (searchCompanyOrMemberInfo.pageNum > 1) {
							pageNum = searchCompanyOrMemberInfo.pageNum - 1;
						}

						CustomToast.showToast(getActivity(), TextUtils.isEmpty(searchCompanyOrMemberInfo.getMessage()) ? "网络异常!" : searchCompanyOrMemberInfo.getMessage());
					}

					int pages = searchCompanyOrMemberInfo.pageNum;

					/* 刷新完成 */
					comListView.onRefreshComplete();
					/* 设置有更多数据的标志位，只留增加十条的位置 */
					if (searchCompanyOrMemberInfo.item.getCompanyList().size() < 10) {
						comListView.onMoreComplete(false);
					} else {
						comListView.onMoreComplete(true);
					}

					ProgressDialogUtil.stopProgressBar();
					// The adapter is only created in setDataView, so this check covers a response
					// arriving before any adapter exists.
					if (comAdapter != null) {
						comAdapter.notifyDataSetChanged();
					}
					break;
			}
		}
	};


	// 获取搜索信息
	private void getDataView(int pageNum) {
		isIndentKey = 0;
		searchCompanyOrMemberInfo.keys = searchName;
		searchCompanyOrMemberInfo.pageNum = pageNum;
		searchCompanyOrMemberInfo.type = "2";
		HttpApi.getInstance().doActionWithMsg(searchCompanyOrMemberInfo, mHandler, SEARCH_GET_DATA);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.search_note:
				// 0--未认证.2--已认证。1 ---认证中
				if (isIndentKey==0) {
					Intent intent = new Intent(getActivity(),UserCompanyConfirmActy.class);
					intent.putExtra("name",BaseInfo.mPersonalInfo.getLoveCompanyName());
					intent.putExtra("id",BaseInfo.mPersonalInfo.getLovecompany_id());
					intent.putExtra("trade",BaseInfo.mPersonalInfo.getLoveCompanyType());
					intent.putExtra("industry",BaseInfo.mPersonalInfo.getIndustry());
					intent.putExtra("username",BaseInfo.mPersonalInfo.getUserName());
					intent.putExtra("department",BaseInfo.mPersonalInfo.getDepartment());
					intent.putExtra("email",BaseInfo.mPersonalInfo.getEmail());
					startActivity(intent);
				} else if (isIndentKey==1) {
					getActivity().finish();
				}
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshes the rows when the page returns, for example after the detail or identification
		// screen is closed.
		if (comAdapter!=null) {
			comAdapter.notifyDataSetChanged();
		}
	}

}
