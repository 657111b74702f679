/*
 * Shows a checkable, letter-grouped list of the user's followed contacts and either creates a new
 * group chat from the picks or adds them to an existing group. onCreate requests the contact list,
 * and the reply, handled in mHandler, fills alluserList from AttentionList.mylike. getDatas then
 * reads the intent, assigns headers and sorts, and only after that does initView build
 * PickContactAdapter over the list. The adapter keeps one checked flag per row, and save reads
 * those flags through the id and name builders, which also count the picks into keyId or keys.
 * Each network reply returns to mHandler, which hides the progress dialog and shows a toast.
 */
package com.meldevo.tab.message.groupchat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.easemob.chat.EMGroupManager;
import com.easemob.util.EMLog;
import com.meldevo.R;
import com.meldevo.api.HttpApi;
import com.meldevo.info.BaseInfo;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.utils.Util;
import com.meldevo.view.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GroupPickContactsActy extends BaseActy {
	/**
	 * Request codes passed to doActionWithMsg; mHandler switches on them to tell which request's
	 * reply arrived.
	 */
	private static final int CREATGROUP = 0x2124;
	private static final int GETLIKEMELIST = 0x2125;
	private static final int ADD_MEMBER_GROUP = 0x2126;

	private ListView listView;
	private PickContactAdapter contactAdapter;
	/**
	 * True when the intent carries no groupId; save uses it to choose between creating a group and
	 * adding members.
	 */
	protected boolean isCreatingNewGroup;
	private List<UserInfo> alluserList = new ArrayList<UserInfo>();
	private CreateGroupInfo createGroupInfo = new CreateGroupInfo();
	private String groupId;
	/**
	 * Member ids already in the group: their rows get the gray checkbox, are forced checked and
	 * are skipped by every id and name builder. Stays an empty list when creating a new group.
	 */
	private List<String> exitingMembers;
	private boolean isSignleChecked;
	/**
	 * Static, so it is shared by all instances; each successful load replaces it with
	 * AttentionList.mylike, and initDate copies its values.
	 */
	public static Map<String, UserInfo> mylike = new HashMap<String, UserInfo>();
	private AttentionList attentionList = new AttentionList();
	/**
	 * Count of newly picked members, raised as a side effect of getToBeAddMemberIds; save zeroes
	 * it before that call so repeated taps do not add up.
	 */
	private int keyId = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_pick_contacts);
		alluserList.clear();
		getHttpDatas();
	}

	private void getHttpDatas() {
		ProgressDialogUtil.startProgressBar(mContext, "数据加载中...");
		attentionList.mark = "0";
		HttpApi.getInstance().doActionWithMsg(attentionList, mHandler,
				GETLIKEMELIST);
	}

	private Sidebar sidebar;

	/**
	 * Must run after alluserList is filled and before initView, because the adapter's checked
	 * flags follow this sorted order.
	 */
	private void getDatas() {
		groupId = getIntent().getStringExtra("groupId");
		if (groupId == null) {
			isCreatingNewGroup = true;
		} else {
			isCreatingNewGroup = false;
			EMGroupManager.getInstance().getGroup(groupId);
			exitingMembers = getIntent().getStringArrayListExtra(
					"exitingMembers");
		}
		// Creating a group, or an intent without the extra, leaves no list, so an empty one lets
		// contains() be called without null checks.
		if (exitingMembers == null) {
			exitingMembers = new ArrayList<String>();
		}

		for (int i = 0; i < alluserList.size(); i++) {
			String header;
			// The index header comes from the pet name, or from the order number when the pet name
			// is null or empty.
			if (alluserList.get(i).getPetName() == null
					|| alluserList.get(i).getPetName().equals("")) {
				header = PinyinUtil.getFirstBig(PinyinUtil.getPinYinHeadChar(alluserList
						.get(i).getOrdernumber()));
			} else {
				header = PinyinUtil.getFirstBig(PinyinUtil.getPinYinHeadChar(alluserList
						.get(i).getPetName()));
			}
			alluserList.get(i).setHeader(header);
		}

		// Plain String order on headers, so rows with the same header become adjacent, which
		// getView and getSections rely on for grouping.
		Collections.sort(alluserList, new Comparator<UserInfo>() {

			@Override
			public int compare(UserInfo lhs, UserInfo rhs) {
				return (lhs.getHeader().compareTo(rhs.getHeader()));
			}
		});
	}

	/**
	 * The adapter sizes its checked flags from alluserList at construction, so the list must be
	 * final before this runs.
	 */
	private void initView() {
		listView = (ListView) findViewById(R.id.user_list);
		contactAdapter = new PickContactAdapter(this,
				R.layout.row_contact_with_checkbox, alluserList);
		listView.setAdapter(contactAdapter);
		sidebar = (Sidebar) findViewById(R.id.user_sidebar);
		sidebar.setListView(listView);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				CheckBox checkBox = ((CheckBox) view.findViewById(R.id.checkbox));
				// Toggling fires the checkbox listener, which records the state in isCheckedArray,
				// or re-checks the row for an existing member.
				checkBox.toggle();
				if (TextUtils.isEmpty(alluserList.get(position).getPetName())) {
					Log.i("DEVLOG", "---------->"
							+ alluserList.get(position).getOrdernumber());
				} else {
					Log.i("DEVLOG", "---------->"
							+ alluserList.get(position).getPetName());
				}
			}
		});
	}

	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case CREATGROUP:
				// Only result "0" counts as success; otherwise the server message is shown, or a
				// network error text when it is empty.
				if ("0".equals(createGroupInfo.requestResult())) {
					CustomToast.showToast(mContext, "创建成功!");
					startActivity(new Intent(GroupPickContactsActy.this,
							GroupChatListActy.class));
					finish();
				} else {
					CustomToast
							.showToast(
									mContext,
									TextUtils
											.isEmpty(createGroupInfo.getMessage()) ? "网络异常!"
											: createGroupInfo.getMessage());
				}
				ProgressDialogUtil.stopProgressBar();
				break;
			case GETLIKEMELIST:
				// onDestroy sets alluserList to null, so a reply that arrives after destruction is
				// dropped here.
				if (alluserList == null) {
					break;
				}
				if ("0".equals(attentionList.requestResult())) {
					alluserList.clear();
					mylike = AttentionList.mylike;
					alluserList.addAll(initDate());
				} else {
					CustomToast
							.showToast(GroupPickContactsActy.this, "网络异常");
				}
				ProgressDialogUtil.stopProgressBar();
				// Also runs after a failed load, so the page is still built, showing an empty
				// list.
				getDatas();
				initView();
				break;

			case ADD_MEMBER_GROUP:
				if ("0".equals(addMembersToGroup.requestResult())) {
					CustomToast.showToast(mContext, "添加成功!");
					setResult(RESULT_OK);
					finish();
				} else if (addMembersToGroup.requestResult().equals("3")) {
					CustomToast
							.showToast(
									mContext,
									TextUtils.isEmpty(addMembersToGroup
											.getMessage()) ? "网络异常!"
											: addMembersToGroup.getMessage()
													+ ",超出了"
													+ addMembersToGroup
															.getOutnumber());
				} else {
					CustomToast
							.showToast(
									mContext,
									TextUtils.isEmpty(addMembersToGroup
											.getMessage()) ? "网络异常!"
											: addMembersToGroup.getMessage());
				}
				ProgressDialogUtil.stopProgressBar();
				break;
			}
		}
	};

	/**
	 * With nothing new picked, only a toast is shown and no request is sent.
	 */
	public void save(View v) {
		if (isCreatingNewGroup) { // 创建群组
			keyId = 0;
			// Must be called before keyId is tested, since it is the call that counts the picks.
			String MemberIds = getToBeAddMemberIds();
			if (keyId >= 1) {
				ProgressDialogUtil.startProgressBar(mContext, "正在创建中...");
				createGroupInfo.huanxinIds = getToBeAddHuanxinIds();
				createGroupInfo.members = MemberIds;
				createGroupInfo.name = getGroupNames();
				HttpApi.getInstance().doActionWithMsg(createGroupInfo,
						mHandler, CREATGROUP);
			} else {
				CustomToast.showToast(mContext, "您还没选择人！");
			}
		} else { // 添加群成员
			// keys is counted by getAddMemberIds, so it is zeroed first, just as keyId is in the
			// other branch.
			keys = 0;
			String addmemberIds = getAddMemberIds();
			if (keys >= 1) {
				ProgressDialogUtil.startProgressBar(mContext, "正在添加成员中...");
				addMembersToGroup.setGroupId(groupId);
				addMembersToGroup.setHuanxinIds(getAddHuanxinIds());
				addMembersToGroup.setMembers(addmemberIds);
				HttpApi.getInstance().doActionWithMsg(addMembersToGroup,
						mHandler, ADD_MEMBER_GROUP);
			} else {
				CustomToast.showToast(mContext, "您还没选择人！");
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		keyId = 0;
		keys = 0;
	}

	/**
	 * adapter
	 * 
	 */
	public class PickContactAdapter extends ArrayAdapter<UserInfo> implements
			SectionIndexer {
		/**
		 * One flag per row position, sized when the adapter is built; the id and name builders
		 * read it directly.
		 */
		private boolean[] isCheckedArray;
		private LayoutInflater layoutInflater;
		private int res;

		public PickContactAdapter(Context context, int resource,
				List<UserInfo> objects) {
			super(context, resource, objects);
			isCheckedArray = new boolean[objects.size()];
			res = resource;
			this.layoutInflater = LayoutInflater.from(context);
		}

		@Override
		public UserInfo getItem(int position) {
			return super.getItem(position);
		}

		@Override
		public int getCount() {
			return super.getCount();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = layoutInflater.inflate(res, null);
				holder.avatar = (CircleImageView) convertView
						.findViewById(R.id.avatar);
				holder.nameTextview = (TextView) convertView
						.findViewById(R.id.name);
				holder.tvHeader = (TextView) convertView
						.findViewById(R.id.header);
				holder.checkBox = (CheckBox) convertView
						.findViewById(R.id.checkbox);
				holder.tvTheName = (TextView) convertView
						.findViewById(R.id.the_group_name);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			UserInfo user = getItem(position);
			holder.tvTheName.setText(user.getLoveCompanyName());

			String header = user.getHeader();
			// A header shows on the first row and wherever it differs from the previous row's
			// header, so each letter group gets one label.
			if (position == 0
					|| header != null
					&& !header.equals(getItem(position - 1).getHeader())) {
				if (TextUtils.isEmpty(header)) {
					holder.tvHeader.setVisibility(View.GONE);
				} else {
					holder.tvHeader.setVisibility(View.VISIBLE);
					holder.tvHeader.setText(header);
				}
			} else {
				holder.tvHeader.setVisibility(View.GONE);
			}
			BaseInfo.syncImageLoader.loadImageRound(
					Util.getUrl(user.getHeadFilePath()), holder.avatar,
					user.getSex().equals("2") ? R.drawable.acty_head_female
							: R.drawable.acty_head_male);
			if (user.getPetName() != null && !user.getPetName().equals("")) {
				holder.nameTextview.setText(user.getPetName());
			} else {
				holder.nameTextview.setText(user.getOrdernumber());
			}
			String username = "";
			if (getItem(position).getPetName() != null
					&& getItem(position).getPetName().equals("")) {
				username = getItem(position).getOrdernumber();
			} else {
				username = getItem(position).getPetName();
			}
			// Read through the activity's adapter field, which refers to this same adapter once
			// initView has run.
			final String menberId = GroupPickContactsActy.this.contactAdapter
					.getItem(position).getMemberId();
			if (exitingMembers != null && exitingMembers.contains(menberId)) {
				holder.checkBox
						.setButtonDrawable(R.drawable.checkbox_bg_gray_selector);
			} else {
				holder.checkBox
						.setButtonDrawable(R.drawable.checkbox_bg_selector);
			}

			if (holder.checkBox != null) {
				final ViewHolder holder1 = holder;
				// Views are recycled, so the listener is replaced on every bind to capture this
				// row's position and member id.
				holder.checkBox
						.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

							@Override
							public void onCheckedChanged(
									CompoundButton buttonView, boolean isChecked) {
								// Existing members cannot be unchecked; any change snaps back to
								// checked.
								if (exitingMembers.contains(menberId)) {
									isChecked = true;
									holder1.checkBox.setChecked(true);
								}
								isCheckedArray[position] = isChecked;
								// When isSignleChecked is set, checking one row clears every other
								// flag and redraws the list.
								if (isSignleChecked && isChecked) {
									for (int i = 0; i < isCheckedArray.length; i++) {
										if (i != position) {
											isCheckedArray[i] = false;
										}
									}
									contactAdapter.notifyDataSetChanged();
								}
							}
						});
				// The listener is attached first, so this setChecked also records the flag through
				// it.
				if (exitingMembers.contains(menberId)) {
					holder.checkBox.setChecked(true);
					isCheckedArray[position] = true;
				} else {
					holder.checkBox.setChecked(isCheckedArray[position]);
				}

			}

			return convertView;
		}

		private class ViewHolder {
			CircleImageView avatar;
			TextView nameTextview;
			TextView tvHeader;
			CheckBox checkBox;
			TextView tvTheName;
		}

		/**
		 * Built by getSections; the two lookup methods read them, so getSections must run before
		 * they are used.
		 */
		private SparseIntArray positionOfSection;
		private SparseIntArray sectionOfPosition;
		List<String> list;

		@Override
		public int getPositionForSection(int section) {
			// SparseIntArray.get returns 0 for a missing key, so unknown sections map to position
			// 0.
			return positionOfSection.get(section);
		}

		@Override
		public int getSectionForPosition(int position) {
			return sectionOfPosition.get(position);
		}

		/**
		 * Section 0 is the search header at position 0; from position 1 on, a new section starts
		 * whenever the header changes. Headers A, A, B at positions 1 to 3 give sections search,
		 * A, B, with A starting at 1 and B at 3.
		 */
		@Override
		public Object[] getSections() {
			positionOfSection = new SparseIntArray();
			sectionOfPosition = new SparseIntArray();
			int count = getCount();
			list = new ArrayList<String>();
			list.add(getContext().getString(R.string.search_header));
			positionOfSection.put(0, 0);
			sectionOfPosition.put(0, 0);
			for (int i = 1; i < count; i++) {

				String letter = getItem(i).getHeader();
				EMLog.d("BaseActy", "contactadapter getsection getHeader:" + letter
						+ " name:" + getItem(i).getUsername());
				int section = list.size() - 1;
				if (list.get(section) != null
						&& !list.get(section).equals(letter)) {
					list.add(letter);
					section++;
					positionOfSection.put(section, i);
				}
				sectionOfPosition.put(i, section);
			}
			return list.toArray(new String[list.size()]);
		}
	}

	public void back(View view) {
		finish();
	}

	/**
	 * Copies the map values in map iteration order; getDatas sorts them afterwards.
	 */
	private List<UserInfo> initDate() {
		List<UserInfo> list = new ArrayList<UserInfo>();
		Iterator<Map.Entry<String, UserInfo>> iter = mylike.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<String, UserInfo> entry = iter.next();
			UserInfo userInfo = entry.getValue();
			list.add(userInfo);
		}
		return list;

	}

	/**
	 * Joins the checked, not yet existing member ids with commas and then appends the user's own
	 * id: picks a and b give "a,b,<own id>". Counts the picks into keyId.
	 */
	private String getToBeAddMemberIds() {
		StringBuilder sb = new StringBuilder();
		String menberId;

		for (int i = 0; i < contactAdapter.isCheckedArray.length; i++) {

			menberId = contactAdapter.getItem(i).getMemberId();
			if (contactAdapter.isCheckedArray[i]
					&& !exitingMembers.contains(menberId)) {
				sb.append(contactAdapter.getItem(i).getMemberId()).append(",");
				keyId++;
			}
		}
		sb.append(BaseInfo.mPersonalInfo.getId());
		return sb.toString();
	}

	/**
	 * Same selection as getToBeAddMemberIds, with the user's own huanxin id last.
	 */
	private String getToBeAddHuanxinIds() {
		StringBuilder sb = new StringBuilder();
		String menberId;
		String username;
		for (int i = 0; i < contactAdapter.isCheckedArray.length; i++) {
			username = contactAdapter.getItem(i).getHuanxinId();
			menberId = contactAdapter.getItem(i).getMemberId();
			if (username == null || username.equals("")) {
				// A missing id becomes a single space, so this list keeps one entry per picked
				// member.
				username = " ";
			}
			if (contactAdapter.isCheckedArray[i]
					&& !exitingMembers.contains(menberId)) {
				sb.append(username).append(",");
			}
		}
		sb.append(BaseInfo.mPersonalInfo.getHuanxinId());
		return sb.toString();
	}

	/**
	 * Builds the default group name: the user's name, then up to two picked names joined by "、",
	 * then "..." if a third is checked. The user Li picking A, B and C gives "Li、A、B...".
	 */
	private String getGroupNames() {
		StringBuilder sb = new StringBuilder();
		String menberId;
		int j = 0;

		if (BaseInfo.mPersonalInfo.getPetName() != null
				&& !BaseInfo.mPersonalInfo.getPetName().equals("")) {
			sb.append(BaseInfo.mPersonalInfo.getPetName());
		} else {
			sb.append(BaseInfo.mPersonalInfo.getOrdernumber());
		}

		sb.append("、");
		for (int i = 0; i < contactAdapter.isCheckedArray.length; i++) {
			// j counts the names already added; after two, the next checked new member only adds
			// "..." and stops the loop.
			if (j < 2) {
				menberId = contactAdapter.getItem(i).getMemberId();
				if (contactAdapter.isCheckedArray[i]
						&& !exitingMembers.contains(menberId)) {
					if (j == 1) {
						sb.append("、");
					}
					if (contactAdapter.getItem(i).getPetName() != null
							&& !contactAdapter.getItem(i).getPetName()
									.equals("")) {
						sb.append(contactAdapter.getItem(i).getPetName());
					} else {
						sb.append(contactAdapter.getItem(i).getOrdernumber());
					}
					j++;
				}
			} else {
				menberId = contactAdapter.getItem(i).getMemberId();
				if (contactAdapter.isCheckedArray[i]
						&& !exitingMembers.contains(menberId)) {
					sb.append("...");
					break;
				}
			}
		}

		return sb.toString();
	}

	private int keys = 0;
	private AddMembersToGroup addMembersToGroup = new AddMembersToGroup();

	/**
	 * Comma-joined huanxin ids of new picks without the user's own id; the trailing comma is
	 * removed when there is at least one.
	 */
	private String getAddHuanxinIds() {
		StringBuilder sb = new StringBuilder();
		String menberId;
		String username;
		int j = 0;
		for (int i = 0; i < contactAdapter.isCheckedArray.length; i++) {
			username = contactAdapter.getItem(i).getHuanxinId();
			menberId = contactAdapter.getItem(i).getMemberId();
			if (username == null || username.equals("")) {
				username = " ";
			}
			if (contactAdapter.isCheckedArray[i]
					&& !exitingMembers.contains(menberId)) {
				sb.append(username).append(",");
				j++;
			}
		}
		if (j >= 1) {
			sb.delete(sb.length() - 1, sb.length());
		}
		return sb.toString();
	}

	/**
	 * Comma-joined member ids of new picks, counting them into keys; a and b give "a,b".
	 */
	private String getAddMemberIds() {
		StringBuilder sb = new StringBuilder();
		String menberId;

		for (int i = 0; i < contactAdapter.isCheckedArray.length; i++) {
			menberId = contactAdapter.getItem(i).getMemberId();
			if (contactAdapter.isCheckedArray[i]
					&& !exitingMembers.contains(menberId)) {
				sb.append(contactAdapter.getItem(i).getMemberId()).append(",");
				keys++;
			}
		}
		if (keys >= 1) {
			sb.delete(sb.length() - 1, sb.length());
		}

		return sb.toString();
	}

	/**
	 * Clears and releases the lists and adapter; the null alluserList is what makes a late list
	 * reply skip its work.
	 */
	@Override
	protected void onDestroy() {
		listView = null;
		if (alluserList != null) {
			alluserList.clear();
			alluserList = null;
		}
		if (exitingMembers != null) {
			exitingMembers.clear();
			exitingMembers = null;
		}
		if (contactAdapter != null) {
			contactAdapter.clear();
			contactAdapter = null;
		}
		super.onDestroy();
	}

}
