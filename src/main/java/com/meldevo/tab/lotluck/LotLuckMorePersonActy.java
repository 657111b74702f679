/*
 * Shows members from a paged search in a staggered grid that only grows downward. onCreate wires
 * the XListView with load-more on and pull-refresh off, then requests page 1; onLoadMore raises
 * pageNum and asks again. sendRequet builds a LotLuckSearchInfo carrying only the page number, and
 * mHandler appends the reply through StaggeredAdapter.addItemLast and tells the list whether
 * another page may follow. Tapping a cell opens LookFriendActy for that member.
 */
package com.meldevo.tab.lotluck;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldevo.R;
import com.meldevo.api.HttpApi;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.lotluck.LotLuckSearchInfo;
import com.meldevo.item.NearbyMemberItem;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.utils.Util;
import com.meldevo.view.PLA_AdapterView;
import com.meldevo.view.ScaleImageView;
import com.meldevo.view.TitleBar;
import com.meldevo.view.XListView;

import java.util.LinkedList;
import java.util.List;

public class LotLuckMorePersonActy extends BaseActy implements XListView.IXListViewListener {

	/**
	 * Message code that mHandler matches to recognise the search reply.
	 */
	public static final int NEARBY_SEARCH = 1;
	private TitleBar titlebar;
	private XListView mAdapterView = null;
	private StaggeredAdapter mAdapter = null;
	private HttpApi httpApi;
	private LotLuckSearchInfo info;
	private int currentPage = 0;
	/**
	 * Next page to request; starts at 1 and rises by one on each load-more, with nothing here
	 * resetting it.
	 */
	private int pageNum = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_lotluck_person);
		titlebar = (TitleBar) findViewById(R.id.title_bar);
		titlebar.back.setVisibility(View.VISIBLE);
		titlebar.title.setText("找对象");
		titlebar.backRL.setOnClickListener(this);
		mAdapterView = (XListView) findViewById(R.id.list);
		mAdapterView.setPullLoadEnable(true);
		mAdapterView.setXListViewListener(this);
		mAdapter = new StaggeredAdapter(this);
		mAdapterView.setAdapter(mAdapter);
		// Pull-refresh is disabled, so only load-more drives requests after the first.
		mAdapterView.setPullRefreshEnable(false);
		sendRequet();
		mAdapterView.setOnItemClickListener(new PLA_AdapterView.OnItemClickListener() {
			private NearbyMemberItem nearbyMemberItem;
			@Override
			public void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id) {
				Intent i = new Intent(mContext, LookFriendActy.class);
				// The item is read from the list view at the raw position, with no header offset,
				// and cast to NearbyMemberItem.
				nearbyMemberItem = (NearbyMemberItem) mAdapterView.getItemAtPosition(position);
				i.putExtra("id", nearbyMemberItem.getId());
				i.putExtra("isFocous", "false");// 不关注
				mContext.startActivity(i);
			}
		});
		
	}

	private void sendRequet() {
		ProgressDialogUtil.startProgressBar(mContext, "正在发送请求...");
		httpApi = HttpApi.getInstance();
		// A new info per call; mHandler reads whichever info was created last.
		info = new LotLuckSearchInfo(mContext);
		info.pageNum = pageNum;
		httpApi.doActionWithMsgAndTimeOut(info, mHandler, NEARBY_SEARCH, 30000);
	}

	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			ProgressDialogUtil.stopProgressBar();
			switch (msg.what) {
			case NEARBY_SEARCH:
				if (info.requestResult().equals("0")) {
					// An empty or missing list ends load-more and leaves the adapter unchanged.
					if (info.getItem() == null || info.getItem().getListArr() == null || info.getItem().getListArr().size() == 0) {
						mAdapterView.stopLoadMore(false);
						return;
					}
					List<NearbyMemberItem> data = info.getItem().getListArr();
					// Fewer than 10 items marks the last page: 4 items pass false, 10 pass true.
					if (data.size() < 10) {
						mAdapterView.stopLoadMore(false);
					} else {
						mAdapterView.stopLoadMore(true);
					}
					// The list redraws the appended items only after notifyDataSetChanged.
					mAdapter.addItemLast(data);
					mAdapter.notifyDataSetChanged();
				} else {
					mAdapterView.stopLoadMore(false);
					CustomToast.showToast(mContext, TextUtils.isEmpty(info.message) ? "网络连接超时,请重试~" : info.message);
				}
				break;
			}
		}
	};

	/**
	 * Keeps members in a LinkedList and builds each cell from a recycled or newly inflated view
	 * and its ViewHolder.
	 */
	public class StaggeredAdapter extends BaseAdapter {

		private Context mContext;
		private LinkedList<NearbyMemberItem> mInfos;

		public StaggeredAdapter(Context context) {
			mContext = context;
			mInfos = new LinkedList<NearbyMemberItem>();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			NearbyMemberItem item = mInfos.get(position);
			ViewHolder holder;
			// New views get a ViewHolder in their tag and recycled views reuse it, so every field
			// set below must be set again for each item.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.infos_list, null);
				holder.imageView = (ScaleImageView) convertView.findViewById(R.id.pic);
				holder.name = (TextView) convertView.findViewById(R.id.name);
				holder.sex = (ImageView) convertView.findViewById(R.id.sex);
				holder.age = (TextView) convertView.findViewById(R.id.age);
				holder.company = (TextView) convertView.findViewById(R.id.company);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Width and height fall back to 200 when the string is empty or not an integer: " 320
			// " trims to 320, while "abc" logs the error and keeps 200.
			int width = 200;
			if (!TextUtils.isEmpty(item.getWidth())) {
				try {
					width = Integer.parseInt(item.getWidth().trim());
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
			int height = 200;
			if (!TextUtils.isEmpty(item.getHeight())) {
				try {
					height = Integer.parseInt(item.getHeight().trim());
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
			// The size is given to ScaleImageView before the image load starts.
			holder.imageView.setImageWidth(width);
			holder.imageView.setImageHeight(height);
			BaseInfo.syncImageLoader.loadImageOnSrc(Util.getUrl(item.getScaleFilePath()), holder.imageView, R.drawable.empty_photo);
			holder.name.setText(item.getPetName());
			holder.age.setText(item.getAge() + "岁");
			holder.company.setText(item.getCompanyName());
			if (item.getSex() != null && item.getSex().trim().equals("1")) {
				holder.sex.setImageResource(R.drawable.male_2);
			} else if (item.getSex() != null && item.getSex().trim().equals("2")) {
				holder.sex.setImageResource(R.drawable.female_2);
			} else {
				// Any other sex value clears the icon, so a recycled cell does not keep the
				// previous member's icon.
				holder.sex.setImageDrawable(null);
			}
			return convertView;
		}

		@Override
		public int getCount() {
			return mInfos.size();
		}

		@Override
		public Object getItem(int position) {
			return mInfos.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Every item reports id 0.
			return 0;
		}

		public void addItemLast(List<NearbyMemberItem> datas) {
			mInfos.addAll(datas);
		}

		/**
		 * Each item goes to the front in turn, so the batch ends up reversed at the top: adding
		 * [a, b, c] to [x] yields [c, b, a, x].
		 */
		public void addItemTop(List<NearbyMemberItem> datas) {
			for (NearbyMemberItem info : datas) {
				mInfos.addFirst(info);
			}
		}

		class ViewHolder {
			ScaleImageView imageView;
			TextView name;
			ImageView sex;
			TextView age;
			TextView company;
		}

	}

	/**
	 * Left empty; pull-refresh is disabled in onCreate.
	 */
	@Override
	public void onRefresh() {
		// 下拉刷新
	}

	@Override
	public void onLoadMore() {
		// 上拉加载
		pageNum++;
		// pageNum is raised before sendRequet copies it into the request.
		sendRequet();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only this id is handled; every other id falls through and does nothing.
		case R.id.tb_rl_back:
			finish();
			break;
		default:
			break;
		}
	}
}
