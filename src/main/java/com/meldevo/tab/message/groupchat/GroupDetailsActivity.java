/*
 * Shows a chat group's details: its name, the user's nickname in it and a grid of members with add
 * and remove tiles, and lets the user rename the group, rename themself, report, leave, dissolve
 * or remove members. Each server call fills a shared request object, runs through HttpApi, and
 * returns to mHandler with a "what" code; the handler reads the result from the same object and
 * updates the fields and views. A load fills groupInfo, groupList and memberGroupInfo, and
 * setDatas then binds them. Ownership is decided by comparing groupInfo's user id with the
 * logged-in user's id.
 */
package com.meldevo.tab.message.groupchat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.EMLog;
import com.easemob.util.NetUtils;
import com.meldevo.R;
import com.meldevo.api.HttpApi;
import com.meldevo.info.BaseInfo;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.tab.baseacty.MainActy;
import com.meldevo.tab.lotluck.UserTansprt;
import com.meldevo.tab.message.activity.AlertDialog;
import com.meldevo.tab.message.utils.UserUtils;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.utils.Util;
import com.meldevo.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own click listener for the rename, nickname and report rows; those listeners
 * are attached in setDatas after the first load.
 */
public class GroupDetailsActivity extends BaseActy implements View.OnClickListener {
	
	/**
	 * Request codes for screens started for a result; onActivityResult uses them to pick the
	 * branch.
	 */
	private static final int REQUEST_CODE_ADD_USER = 0;
	private static final int REQUEST_CODE_EDIT_NICKNAME = 3;
	private static final int REQUEST_CODE_EDIT_GROUPNAME = 5;
	private Button exitBtn;
	private Button deleteBtn;
	private TextView tvNickName;
	private TextView tvGroupName;
	private GridAdapter adapter;
	private String groupId;
	private ExpandTwoGridView gridView;
	private RelativeLayout reportGroup;
	private RelativeLayout amendGroupName;
	private RelativeLayout amendNickName;
	private String huanxinGroupId; // 群的环信ID

	String longClickUsername = null;
	String st = "";
	/**
	 * Set in onCreate and cleared in onDestroy, so it is null whenever no instance is live.
	 */
	public static GroupDetailsActivity instance;
	
	// 群名称和昵称
	private String nickName;
	private String groupName;
	/**
	 * Holds the owner id while groupInfo's user id is blanked for a rename request, so the handler
	 * can put it back.
	 */
	private String groupOwnerId;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// "id" is the server group id used in every request; "huanxinGroupId" is the chat SDK's id
		// for the group, used for the SDK rename and passed on after leaving.
		groupId = getIntent().getStringExtra("id");
		huanxinGroupId = getIntent().getStringExtra("huanxinGroupId");
		setContentView(R.layout.activity_group_details);
		instance=this;
		initView();
		getData();
	}
	// 加载群详情
	private void getData(){
		// The result comes back asynchronously as message 7 (GETGROUPDATAILE), which stops this
		// progress bar and calls setDatas.
		ProgressDialogUtil.startProgressBar(instance, "群组详情信息加载中...");
		getGroupInfo.groupId = groupId;
		HttpApi.getInstance().doActionWithMsg(getGroupInfo, mHandler, 7);
	}

	private void initView() {
		st = getResources().getString(R.string.people);
		exitBtn = ((Button) findViewById(R.id.btn_exit_grp));
		deleteBtn = ((Button) findViewById(R.id.btn_exitdel_grp));
		amendGroupName = ((RelativeLayout) findViewById(R.id.rl_group_name));
		amendNickName = ((RelativeLayout) findViewById(R.id.group_nick_name));
		reportGroup =  ((RelativeLayout) findViewById(R.id.rl_report_group));
		tvGroupName = (TextView) findViewById(R.id.tv_group_name_value);
		tvNickName = (TextView) findViewById(R.id.tv_nick_name_value);
		// 获取gridview
		gridView = (ExpandTwoGridView) findViewById(R.id.gridview);
	}
	
	/**
	 * Replaced by the loaded member record on each successful load; before that it is an empty
	 * object.
	 */
	private MemberGroupInfo memberGroupInfo = new MemberGroupInfo();
	private void setDatas(){
		// Rebuilds exitingMembers from the freshly loaded groupList before the adapter is created.
		refreshData();
		if (groupInfo != null)
			tvGroupName.setText(groupInfo.getGroupName());
		tvNickName.setText(memberGroupInfo.getGroupPetName());
		// A new adapter is made on every load, so delete mode resets to off each time.
		adapter = new GridAdapter(this, R.layout.grid, groupList);
		gridView.setAdapter(adapter);
		if(groupInfo != null){
			// Owners see dissolve but not leave or report; anyone else, or a failed load with no
			// groupInfo, sees leave and report.
			if (groupInfo.getUserId() != null && groupInfo.getUserId().equals(BaseInfo.mPersonalInfo.getId())) {
				exitBtn.setVisibility(View.GONE);
				deleteBtn.setVisibility(View.VISIBLE);
				reportGroup.setVisibility(View.GONE);
			} else {
				exitBtn.setVisibility(View.VISIBLE);
				deleteBtn.setVisibility(View.GONE);
				reportGroup.setVisibility(View.VISIBLE);
			}
		}else{
			exitBtn.setVisibility(View.VISIBLE);
			deleteBtn.setVisibility(View.GONE);
			reportGroup.setVisibility(View.VISIBLE);
		}
		
		// While in delete mode, the first touch on the grid leaves delete mode and is consumed, so
		// it does not also reach a tile.
		gridView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (adapter.isInDeleteMode) {
						adapter.isInDeleteMode = false;
						adapter.notifyDataSetChanged();
						return true;
					}
					break;
				default:
					break;
				}
				return false;
			}
		});
		amendGroupName.setOnClickListener(this);
		amendNickName.setOnClickListener(this);
		reportGroup.setOnClickListener(this);
	}
	
	/**
	 * Holds member ids in the same order as groupList, so an index in one matches the other; it is
	 * passed to the contact picker.
	 */
	private List<String> exitingMembers = new ArrayList<String>();
	private List<GroupMembers> groupList = new ArrayList<GroupMembers>();
	/**
	 * Only the ids are copied; groupList itself is left as it is.
	 */
	private void refreshData(){
		if(groupList != null){
			exitingMembers.clear();
			for (int i = 0; i < groupList.size(); i++) {
				exitingMembers.add(groupList.get(i)
						.getMemberId());// 获取成员id
			}
		}
	}

	// 退出群按钮
	public void exitGroup(View v) {
		// Sends the current user's member record id; the reply arrives as message 6 (EXIT_GROUP).
		ProgressDialogUtil.startProgressBar(mContext, "正在推出该群组中...");
		exitGroupInfo.setGroupId(groupId);
		exitGroupInfo.setGroupMemberId(memberGroupInfo.getId());
		HttpApi.getInstance().doActionWithMsg(exitGroupInfo, mHandler, 6);
	}
	
	// 解散群按钮
	public void exitDeleteGroup(View v) {
		// Sends the loaded groupInfo's id in the member id field; this needs a loaded groupInfo,
		// and the reply arrives as message 10 (DELETE_GROUP).
		ProgressDialogUtil.startProgressBar(mContext, "正在解散群组中...");
		deleteGroupInfo.setGroupId(groupId);
		deleteGroupInfo.setGroupMemberId(groupInfo.getId());
		HttpApi.getInstance().doActionWithMsg(deleteGroupInfo, mHandler, 10);
	}
	
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.rl_group_name: // 修改群名称
			// ChangeEditActy gets the current text under "group" or "nick" and returns the new
			// value under "data".
			startActivityForResult((new Intent(this, ChangeEditActy.class).putExtra("group", tvGroupName.getText().toString())), REQUEST_CODE_EDIT_GROUPNAME);
			break;
		case R.id.group_nick_name: // 修改昵称
			startActivityForResult((new Intent(this, ChangeEditActy.class).putExtra("nick", tvNickName.getText().toString())), REQUEST_CODE_EDIT_NICKNAME);
			break;
		case R.id.rl_report_group: // 举报群
			startActivity(
					new Intent(this, ReportGroupActy.class).putExtra("groupId", groupId));
			break;
		default:
			break;
		}
	}

	/**
	 * Returns the shown nickname as "petName" only when it is non-empty; otherwise no result is
	 * set before finishing.
	 */
	public void back(View view) {
		if (tvNickName.getText().toString()!=null&&!tvNickName.getText().toString().equals(""))
			setResult(RESULT_OK,new Intent().putExtra("petName", tvNickName.getText().toString()));
		finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;

		switch (keyCode) {
		// The back key is handled here with the same rule as back(), and no call to the superclass
		// is made for it.
		case KeyEvent.KEYCODE_BACK: {
			if (tvNickName.getText().toString()!=null&&!tvNickName.getText().toString().equals(""))
				setResult(RESULT_OK,new Intent().putExtra("petName", tvNickName.getText().toString()));
			finish();
			break;
		}
		default: {
			result = super.onKeyDown(keyCode, event);
			break;
		}

		}
		return result;
	}

	@Override
	public void onBackPressed() {
		// Sets RESULT_OK with no data, unlike back() and the back key path.
		setResult(RESULT_OK);
		finish();
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		instance=null;
	}
		
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed child screens are ignored.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case REQUEST_CODE_ADD_USER:// 添加群成员
				ProgressDialogUtil.startProgressBar(mContext, getResources().getString(R.string.being_added));
				// A member was added, so the group is reloaded through message 12, which rebinds
				// the grid without resetting the other views.
				getNewData();
				break;
			case REQUEST_CODE_EDIT_GROUPNAME: // 修改群名称
				// The new name is kept in the field so the handler can show it and pass it to the
				// chat SDK once the server accepts it.
				groupName = data.getStringExtra("data");
				if (!TextUtils.isEmpty(groupName)) {
					ProgressDialogUtil.startProgressBar(mContext, getResources().getString(R.string.is_modify_the_group_name));
					// The request sends the shared groupInfo object. The placeholder values below
					// replace the loaded ones in it until the group is loaded again, except the
					// owner id, which is put back when the request returns.
					groupInfo.setGroupName(groupName);
					groupInfo.setMaxCount("0");
					groupInfo.setCreateTime("0");
					groupInfo.setHuanxinGroupId("");
					groupInfo.setPicPath("");
					groupOwnerId = groupInfo.getUserId();
					groupInfo.setUserId("");
					updateGroupInfo.groupInfo = groupInfo;
					HttpApi.getInstance().doActionWithMsg(updateGroupInfo, mHandler, 8);
				}
				break;
			case REQUEST_CODE_EDIT_NICKNAME: // 修改昵称
				// The nickname is kept so the handler can show it once the request succeeds.
				nickName = data.getStringExtra("data");
				if (!TextUtils.isEmpty(nickName)) {
					ProgressDialogUtil.startProgressBar(mContext, "正在修改群昵称...");
					// The other fields of the shared member record are blanked before sending and
					// stay blank until the next load.
					memberGroupInfo.setGroupPetName(nickName);
					memberGroupInfo.setCreateTime("");
					memberGroupInfo.setGroupId("");
					memberGroupInfo.setMemberId("");
					updateGroupMemberInfo.groupMemberInfo = memberGroupInfo;
					HttpApi.getInstance().doActionWithMsg(updateGroupMemberInfo, mHandler, 9);
				}
				break;
			default:
				break;
			}
		}
	}
	
	//获取新更新的群详情
	private void getNewData(){
		// Same request as getData, but tagged 12, so its reply goes to the UPGROUPDATAILE branch.
		ProgressDialogUtil.startProgressBar(instance, "群组详情信息更新中...");
		getGroupInfo.groupId = groupId;
		HttpApi.getInstance().doActionWithMsg(getGroupInfo, mHandler, 12);
	}
	
	//刷新成员数据
	private void refreshMembers() {
		// For an ArrayAdapter built on a list, clear and addAll act on that list, which here is
		// groupList.
		adapter.clear();
		getData();
		exitingMembers.clear();
		if(groupList != null){// 群成员可能为空
			for (int i = 0; i < groupList.size(); i++) {
				exitingMembers.add(groupList.get(i).getMemberId());// 获取成员id
			}
		}
		adapter.addAll(groupList);
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}
	
	
	/**
	 * Handler "what" codes; each one must match the literal number passed to doActionWithMsg for
	 * that request.
	 */
	private static final int GETGROUPDATAILE = 7;
	private static final int UPGROUPDATAILE = 12;
	private static final int EXIT_GROUP = 6;
	private static final int DELETE_GROUP = 10;
	private static final int EDIT_NICKNAME = 9;
	private static final int EDIT_GROUPNAME = 8;
	private static final int DELETE_MEMBER_AT_GROUP = 11;
	private UpdateGroupInfo updateGroupInfo = new UpdateGroupInfo();
	private UpdateGroupMemberInfo updateGroupMemberInfo = new UpdateGroupMemberInfo();
	private GetGroupInfo getGroupInfo = new GetGroupInfo();
	/**
	 * Replaced by the server's object on each successful load; rename requests also send this same
	 * instance.
	 */
	private GroupInfoTwo groupInfo = new GroupInfoTwo();
	private ExitGroupInfo exitGroupInfo = new ExitGroupInfo();
	private DeleteGroupInfo deleteGroupInfo = new DeleteGroupInfo();
	private DeleteMembersFromGroup deleteMembersFromGroup = new DeleteMembersFromGroup();
	
	/**
	 * Created on the main thread, so the handler runs there and may touch views directly.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case GETGROUPDATAILE: //群组详情
				// A result of "0" means success; any other result shows the server's message, or a
				// network error text if it is empty.
				if ("0".equals(getGroupInfo.requestResult())) {
					groupList.clear();
					groupInfo = getGroupInfo.getGroupItem().getGroupInfo();
					groupList = getGroupInfo.getGroupItem().getListArr();
					memberGroupInfo = getGroupInfo.getGroupItem().getMemberGroupInfo();
					
				} else {
					CustomToast.showToast(mContext, TextUtils.isEmpty(getGroupInfo.getMessage())?"网络异常!":getGroupInfo.getMessage());
				}
				ProgressDialogUtil.stopProgressBar();
				// Runs even after a failure, so the views bind whatever data is already held.
				setDatas();
				break;
			case UPGROUPDATAILE: //修改后群组信息
				if ("0".equals(getGroupInfo.requestResult())) {
					groupList.clear();
					groupInfo = getGroupInfo.getGroupItem().getGroupInfo();
					groupList = getGroupInfo.getGroupItem().getListArr();
					memberGroupInfo = getGroupInfo.getGroupItem().getMemberGroupInfo();
				} else {
					CustomToast.showToast(mContext, TextUtils.isEmpty(getGroupInfo.getMessage())?"网络异常!":getGroupInfo.getMessage());
				}
				ProgressDialogUtil.stopProgressBar();
				// Only the member grid is refreshed; the name, nickname and buttons keep their
				// earlier values.
				refreshData();
				// 设置adapter
				if (adapter!=null) {
					// A grid that was never bound, because the first load has not come back, is
					// left for setDatas to bind.
					adapter = new GridAdapter(GroupDetailsActivity.this, R.layout.grid, groupList);
					gridView.setAdapter(adapter);
					adapter.notifyDataSetChanged();
				}	
				
				break;
			case EXIT_GROUP: //退群
				// After leaving, the group list screen opens with the chat SDK group id, the open
				// chat screen is closed if there is one, and this screen finishes.
				if ("0".equals(exitGroupInfo.requestResult())) {
					Intent intent = new Intent(GroupDetailsActivity.this,GroupChatListActy.class);
					intent.putExtra("groupId", huanxinGroupId);
					startActivity(intent);
					if (ChatGroupActy.activityInstance != null)
						ChatGroupActy.activityInstance.finish();
					GroupDetailsActivity.this.finish();
				} else {
					CustomToast.showToast(mContext, TextUtils.isEmpty(exitGroupInfo.getMessage())?"网络异常!":exitGroupInfo.getMessage());
				}
				ProgressDialogUtil.stopProgressBar();
				break;
			case DELETE_GROUP: //解散群
				if ("0".equals(deleteGroupInfo.requestResult())) {
					Intent intent = new Intent(GroupDetailsActivity.this,GroupChatListActy.class);
					intent.putExtra("groupId", huanxinGroupId);
					startActivity(intent);
					if (ChatGroupActy.activityInstance != null)
						ChatGroupActy.activityInstance.finish();
					GroupDetailsActivity.this.finish();
				} else {
					CustomToast.showToast(mContext, TextUtils.isEmpty(deleteGroupInfo.getMessage())?"网络异常!":deleteGroupInfo.getMessage());
				}
				ProgressDialogUtil.stopProgressBar();
				break;
			case EDIT_GROUPNAME: //修改群名称
				ProgressDialogUtil.stopProgressBar();
				// The owner id is restored before the result is checked, so ownership checks keep
				// working whether the rename worked or not; the refresh redraws the remove tile,
				// which depends on it.
				groupInfo.setUserId(groupOwnerId);
				adapter.notifyDataSetChanged();
				if ("0".equals(updateGroupInfo.requestResult()))  {
					// 更新本地数据
					if (huanxinGroupId != null) {
						try {
						    // The chat SDK's local name is changed only after the server accepts
						    // it; an SDK failure is only logged, and the text view is still
						    // updated.
						    EMGroupManager.getInstance().changeGroupName(huanxinGroupId, groupName);
						} catch (EaseMobException e1) {
							e1.printStackTrace();
						}
					}
					if(groupName != null)
						tvGroupName.setText(groupName);
					CustomToast.showToast(mContext, "修改成功!");
				} else {
					CustomToast.showToast(mContext, TextUtils.isEmpty(updateGroupInfo.getMessage())?"网络异常!":updateGroupInfo.getMessage());
				}
				break;
			case EDIT_NICKNAME: //修改群昵称
				ProgressDialogUtil.stopProgressBar();
				if ("0".equals(updateGroupMemberInfo.requestResult())) {
					if(nickName != null)
						tvNickName.setText(nickName);
					CustomToast.showToast(mContext, "修改成功!");
				} else {
					CustomToast.showToast(mContext, TextUtils.isEmpty(updateGroupMemberInfo.getMessage())?"网络异常!":updateGroupMemberInfo.getMessage());
				}
				break;
			case DELETE_MEMBER_AT_GROUP: //从群中删除成员
				if ("0".equals(deleteMembersFromGroup.requestResult())) {
					// Removes the member whose record id matches the request, and the matching
					// index from exitingMembers, which keeps the same order.
					for (int i = 0; i < groupList.size(); i++) {
						if (groupList.get(i)
								.getGroupMemberId()
								.equals(deleteMembersFromGroup.getGroupMemberId())) {
							groupList.remove(i);
							exitingMembers.remove(i);
						}
					}
					// The adapter shares groupList, so this redraw shows the removal.
					adapter.notifyDataSetChanged();
				} else {
					CustomToast.showToast(mContext, TextUtils.isEmpty(deleteMembersFromGroup.getMessage())?"网络异常!":deleteMembersFromGroup.getMessage());
				}
				ProgressDialogUtil.stopProgressBar();
				break;
			}
		}
	};
	
	/**
	 * Grid of group members with two extra tiles at the end: add, then remove. For 3 members
	 * getCount is 5; positions 0 to 2 are members, 3 is add and 4 is remove.
	 */
	private class GridAdapter extends ArrayAdapter<GroupMembers> {

		private int res;
		/**
		 * When true, member tiles show a delete badge and tapping one removes that member; the add
		 * and remove tiles are hidden meanwhile.
		 */
		public boolean isInDeleteMode;

		public GridAdapter(Context context, int textViewResourceId,
				List<GroupMembers> objects) {
			super(context, textViewResourceId, objects);
			// The layout id is kept to inflate each new tile.
			res = textViewResourceId;
			isInDeleteMode = false;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Recycled views keep their holder in the tag, so the avatar and name are found once
			// per view.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(getContext()).inflate(
						res, null);
				holder.imageView = (CircleImageView) convertView
						.findViewById(R.id.iv_avatar);
				holder.textView = (TextView) convertView
						.findViewById(R.id.tv_name);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			final LinearLayout button = (LinearLayout) convertView
					.findViewById(R.id.button_avatar);
			// 最后一个item，减人按钮
			if (position == getCount() - 1) {
				// The remove tile is hidden unless the current user owns the group.
				holder.textView.setText("");
				holder.imageView.setImageResource(R.drawable.smiley_minus_btn);
				// 非群主隐藏减人按钮
				if (groupInfo == null || groupInfo.getUserId() == null || !groupInfo.getUserId()
						.equals(BaseInfo.mPersonalInfo.getId())) {
					convertView.setVisibility(View.INVISIBLE);
				} else {
					// 显示删除按钮
					if (isInDeleteMode) {
						// 正处于删除模式下，隐藏删除按钮
						convertView.setVisibility(View.INVISIBLE);
					} else {
						// 正常模式
						convertView.setVisibility(View.VISIBLE);
						// A recycled tile may be showing a member's badge, so it is hidden here.
						convertView.findViewById(R.id.badge_delete).setVisibility(
								View.INVISIBLE);
					}
					final String st10 = getResources().getString(
							R.string.The_delete_button_is_clicked);
					// Tapping the remove tile turns on delete mode and redraws every tile.
					button.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							EMLog.d("BaseActy", st10);
							isInDeleteMode = true;
							notifyDataSetChanged();
						}
					});
				}
			} else if (position == getCount() - 2) { // 添加群组成员按钮
				holder.textView.setText("");
				holder.imageView.setImageResource(R.drawable.smiley_add_btn);
				// 正处于删除模式下,隐藏添加按钮
				if (isInDeleteMode) {
					convertView.setVisibility(View.INVISIBLE);
				} else {
					convertView.setVisibility(View.VISIBLE);
					convertView.findViewById(R.id.badge_delete).setVisibility(
							View.INVISIBLE);
				}
				final String st11 = getResources().getString(
						R.string.Add_a_button_was_clicked);
				button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						EMLog.d("BaseActy", st11);
						// Opens the contact picker with the current member ids; a RESULT_OK reply
						// reloads the group.
						Intent intent = new Intent(GroupDetailsActivity.this,GroupPickContactsActy.class);
						intent.putExtra("groupId", groupId);
						intent.putStringArrayListExtra("exitingMembers",(ArrayList<String>) exitingMembers);
						startActivityForResult(intent,REQUEST_CODE_ADD_USER);
					}
				});
			} else { // 普通item，可以踢人
				// getItem is only called below the add and remove positions, where the position is
				// still inside the real list.
				final String username = ((GroupMembers) getItem(position)).getGroupPetName();
				convertView.setVisibility(View.VISIBLE);
				button.setVisibility(View.VISIBLE);
				holder.textView.setText(username);
				UserUtils.setUserAvatar(getContext(), username,
						holder.imageView);
				// A sex value of "2" picks the female placeholder; any other value picks the male
				// one.
				BaseInfo.syncImageLoader.loadImageRound(Util.getUrl(((GroupMembers)getItem(position)).getHeadFilePath()),holder.imageView, ((GroupMembers)getItem(position)).getSex().equals("2")?R.drawable.acty_head_female:R.drawable.acty_head_male);
				if (isInDeleteMode) {
					// 如果是删除模式下，显示删除按钮
					convertView.findViewById(R.id.badge_delete).setVisibility(View.VISIBLE);
				} else {
					// 正常模式不显示删除按钮
					convertView.findViewById(R.id.badge_delete).setVisibility(View.INVISIBLE);
				}

				// Only the not-delete-self text is kept; the other three lookups discard their
				// results.
				final String st12 = getResources().getString(R.string.not_delete_myself);
				getResources().getString(R.string.Are_removed);
				getResources().getString(R.string.Delete_failed);
				getResources().getString(R.string.confirm_the_members);

				button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (isInDeleteMode) { // 删除模式
							// In delete mode, tapping your own tile shows a notice and sends no
							// request.
							if (((GroupMembers) getItem(position)).getMemberId().equals(BaseInfo.mPersonalInfo.getId())) {
								startActivity(new Intent(GroupDetailsActivity.this,AlertDialog.class).putExtra("msg", st12));
							} else { // 删除他人
								// 删除群中某个用户
								if (!NetUtils.hasNetwork(getApplicationContext())) {
									// With no network the removal is skipped and a short toast is
									// shown.
									Toast.makeText(getApplicationContext(), getString(R.string.network_unavailable), 0).show();
									return;
								}
								EMLog.d("group", "remove user from group:"+ username);
								deleteMembersFromGroup(
										((GroupMembers) getItem(position)).getGroupMemberId(), 
										username, groupId,
										((GroupMembers) getItem(position)).getMemberId(),
										((GroupMembers) getItem(position)).getHuanxinId());
							}
						} else {
							Log.i("LIJIAN", "------------>"+((GroupMembers) getItem(position)).getMemberId());
							// Outside delete mode, tapping your own tile opens the main screen
							// with "id" set to "2"; tapping anyone else starts UserTansprt for
							// that member id.
							if(BaseInfo.mPersonalInfo.getId().equals(((GroupMembers) getItem(position)).getMemberId())){
								//点击自己进入自己的详细资料页
								Intent intent = new Intent(GroupDetailsActivity.this, MainActy.class);  
			                    intent.putExtra("id", "2");  
			                    startActivity(intent); 
							}else{
								//非自己进入用户详细页
								UserTansprt UserThread = new UserTansprt(mContext, ((GroupMembers) getItem(position)).getMemberId());
					        	UserThread.start();
							}
						}
					}

					// Checks the member id again, then sends the member record id, group id and
					// chat SDK id; the reply arrives as message 11 (DELETE_MEMBER_AT_GROUP).
					protected void deleteMembersFromGroup(
							String groupMemberId, String username, String groupId,String memberId,String huanXinId) {
						// 踢人时不能踢自己
						if(memberId.equals(BaseInfo.mPersonalInfo.getId())){
							CustomToast.showToast(mContext, "自己不能踢出群!");
						}
					else{
						// The request object is shared, so the handler finds the removed member by
						// the record id set here.
						ProgressDialogUtil.startProgressBar(mContext, "正在移除“"+username+"”人");
						deleteMembersFromGroup.setGroupMemberId(groupMemberId);
						deleteMembersFromGroup.setGroupId(groupId);
						deleteMembersFromGroup.setHuanXinId(huanXinId);
						HttpApi.getInstance().doActionWithMsg(deleteMembersFromGroup, mHandler, 11);
					}
					}
				});
			}
			return convertView;
		}

		// 多出添加和减人两个按钮
		@Override
		public int getCount() {
			// Adds the add and remove tiles; an empty group still shows both, at positions 0 and
			// 1.
			return super.getCount() + 2;
		}
	}

	private static class ViewHolder {
		CircleImageView imageView;
		TextView textView;
	}
}
