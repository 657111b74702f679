/*
 * Older row adapter for the same contact list, marked @Deprecated. getView fills each row from a
 * FriendInfo, showing its stored last-login and distance strings as they are, and wires two
 * buttons. The collect button sends the adapter-wide MemberFocusSomebody through HttpApi and
 * updates the row's flag in its Handler. The send-message button runs a per-listener relation
 * query and opens ChatActy on success. Rows are recycled through a ViewHolder kept in the view
 * tag, and notifyDataSetChanged after a collect result redraws every row from its item's mutually
 * flag.
 */
package com.meldevo.tab.message.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.meldevo.R;
import com.meldevo.api.HttpApi;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.message.FriendInfo;
import com.meldevo.info.message.MemberFocusSomebody;
import com.meldevo.info.message.QueryRelationForMessageSingle;
import com.meldevo.tab.message.activity.ChatActy;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.Util;
import com.meldevo.view.CircleImageView;

import java.util.List;

@Deprecated
public class ContactAdapterOld extends ArrayAdapter<FriendInfo> implements SectionIndexer {
	
	private int res;
	/**
	 * Request codes for collect (SC) and uncollect (QSC) answers from HttpApi, matched in the
	 * collect Handler.
	 */
	private static final int SC = 3437954;
	private static final int QSC = 3437955;
	
	//onclick中新开访问服务器线程请求码
	private static final int RFMS = 365444;
	private static final String TAG = "ContactAdapter";
	private List<FriendInfo> userList;
	private LayoutInflater layoutInflater;
	private SparseIntArray positionOfSection;
	private SparseIntArray sectionOfPosition;
	private Context mContext;
	/**
	 * There is one request object per adapter, shared by all rows. Each collect click overwrites
	 * focusID before sending, so a request carries whatever values were set last.
	 */
	private MemberFocusSomebody memberFocusSomebody = new MemberFocusSomebody();
	/**
	 * The send-message listener declares its own field with this name, so its requests and Handler
	 * use that object rather than this one.
	 */
	private QueryRelationForMessageSingle queryRelationForMessageSingle = new QueryRelationForMessageSingle();

	public ContactAdapterOld(Context context, int resource, List<FriendInfo> objects) {
		super(context, resource, objects);

		res = resource;
		userList = objects;
		mContext = context;
		layoutInflater = LayoutInflater.from(context);
	}

	@SuppressLint("HandlerLeak")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(res, null);

			holder.avatar = (CircleImageView) convertView
					.findViewById(R.id.message_sc_detail_list_headphoto);
			holder.littleavatar = (ImageView) convertView
					.findViewById(R.id.message_rl_ll_usercpmpany_type);
			holder.name = (TextView) convertView
					.findViewById(R.id.message_rl_ll_username);
			holder.company = (TextView) convertView
					.findViewById(R.id.message_rl_ll_usercompany);
			holder.time = (TextView) convertView
					.findViewById(R.id.message_rl_ll_userendlogin_time);
			holder.juli = (TextView) convertView
					.findViewById(R.id.message_sc_detail_list_tv_juli);
			holder.sc = (ImageView) convertView
					.findViewById(R.id.message_rl_ll_sc_ib);
			holder.sendinfo = (ImageView)convertView.findViewById(R.id.message_rl_ll_fxx_ib);
			
			holder.sctv = (TextView) convertView
					.findViewById(R.id.message_rl_ll_sc_tv);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			
		}
		
		// The item is final so the anonymous listeners and Handlers below can capture this row's
		// item.
		final FriendInfo friendInfo = getItem(position);
		
		if (friendInfo == null) {
			Log.d(TAG, position + "");
			return convertView;
		}
		
		// The avatar falls back to the single default head drawable, with no choice by sex.
		if (!TextUtils.isEmpty(friendInfo.getHeadFilePath())) {
			BaseInfo.syncImageLoader.loadImageRound(
					Util.getUrl(friendInfo.getHeadFilePath()),
					holder.avatar, 
					R.drawable.head);
		} else {
			holder.avatar.setImageResource(R.drawable.head);
		}

		if (friendInfo.getPetName() != null) {
			holder.name.setText(friendInfo.getPetName());
		} else {
			holder.name.setText("");
		}

		if (friendInfo.getLoveCompanyName() != null) {
			holder.company.setVisibility(View.VISIBLE);
			holder.company.setText(friendInfo.getLoveCompanyName());
		}else {
			holder.company.setVisibility(View.INVISIBLE);
		}

		if (friendInfo.getLastLoginTime() != null) {
			// Last-login time and distance are shown as stored, with no relative-time or unit
			// formatting.
			holder.time.setText(friendInfo.getLastLoginTime());
		} else {
			holder.time.setText("");
		}

		if (friendInfo.getDistance() != null) {
			holder.juli.setText(friendInfo.getDistance());
		} else {
			holder.juli.setText("");
		}

		// The collect icon is set only when the member id is present. With a null id, a recycled
		// row keeps the previous row's icon and label.
		if (friendInfo.getMemberId() != null) {
			if(friendInfo.getMutually().equals("1")){
				holder.sc.setBackgroundResource(R.drawable.sc_red);
					holder.sctv.setText("已收藏");

			}
			else {
				holder.sc.setBackgroundResource(R.drawable.sc_black);

					holder.sctv.setText("收藏");
			}
			
		}
		

		/*
		 * 关注
		 */
		holder.sc.setOnClickListener(new OnClickListener() {

			private Handler mHandler = new Handler() {
				public void handleMessage(android.os.Message msg) {
					switch (msg.what) {
					// When the server accepts SC or QSC, the handler flips the local flag and the button.
					// notifyDataSetChanged then redraws every row from the flags. A refusal only shows
					// the server's message, or a network-error text when it is empty.
					case SC:
						if("0".equals(memberFocusSomebody.requestResult())){
						CustomToast.showToast(mContext, "收藏成功");
						friendInfo.setMutually("1");
						holder.sc.setBackgroundResource(R.drawable.sc_red);
							holder.sctv.setText("已收藏");

						notifyDataSetChanged();
						}else{
							CustomToast.showToast(mContext, TextUtils.isEmpty(memberFocusSomebody.getMessage())?"网络异常":memberFocusSomebody.getMessage());
						}
						break;
					case QSC:
						if("0".equals(memberFocusSomebody.requestResult())){
						CustomToast.showToast(mContext, "取消收藏");
						friendInfo.setMutually("0");
						holder.sc.setBackgroundResource(R.drawable.sc_black);

							holder.sctv.setText("收藏");

						notifyDataSetChanged();
						}else{
							CustomToast.showToast(mContext, TextUtils.isEmpty(memberFocusSomebody.getMessage())?"网络异常":memberFocusSomebody.getMessage());
						}
						break;

					default:
						break;
					}
				};
			};

			@Override
			public void onClick(View arg0) {
				memberFocusSomebody.focusID = friendInfo.getMemberId();
				Log.e("err","focusID :" + memberFocusSomebody.focusID + "---" + friendInfo.getMemberId());
				// The current flag decides the request. A collected row ("1") sends mark "0" under
				// QSC; any other value sends mark "1" under SC. The Handler then knows which
				// answer it got.
				if (friendInfo.getMutually().equals("1")) {
					memberFocusSomebody.mark = "0";
					HttpApi.getInstance().doActionWithMsg(memberFocusSomebody, mHandler,QSC);
				} else {
					memberFocusSomebody.mark = "1";
					HttpApi.getInstance().doActionWithMsg(memberFocusSomebody, mHandler,SC);
				}

			}
			
		});

		/*
		 * 发消息
		 */

		holder.sendinfo.setOnClickListener(new OnClickListener() {
			private QueryRelationForMessageSingle queryRelationForMessageSingle = new QueryRelationForMessageSingle();
			private Handler Handler = new Handler() {
				@SuppressLint("NewApi")
				public void handleMessage(android.os.Message msg) {
					switch (msg.what) {
					case RFMS:
						// On a "0" result, ChatActy is opened with the row's member data plus the
						// HX id and focus state taken from the server reply. Any other result is
						// dropped with no message.
						if("0".equals(queryRelationForMessageSingle.requestResult())){
							Log.e("ChatDebug", friendInfo.getHuanxinId());
							Intent chat = new Intent(mContext, ChatActy.class);
							chat.putExtra("fromMemberId", friendInfo.getMemberId());
							chat.putExtra("fromSex", friendInfo.getSex());
							chat.putExtra("fromHeadFilePath",friendInfo.getHeadFilePath());
							chat.putExtra("nickName",friendInfo.getPetName());
							chat.putExtra("fromHXId",queryRelationForMessageSingle.getToHuanXinId());
							chat.putExtra("isFocus", queryRelationForMessageSingle.getIsFocus());
							// state is "0" for an empty order number and "1" otherwise.
							// getOrdernumber() must be non-null here, since isEmpty is called on
							// it.
							chat.putExtra("state", friendInfo.getOrdernumber().isEmpty()||friendInfo.getOrdernumber().equals("")?"0":"1");
							mContext.startActivity(chat);
						}
						
						break;
					default:
						break;
					}
				};
			};
			String HXid = friendInfo.getHuanxinId();
			@Override
			public void onClick(View arg0) {
					// The row's member id is set on this listener's query object just before it is
					// sent, and the answer arrives at this listener's handler under RFMS.
					queryRelationForMessageSingle.toMemberId = friendInfo.getMemberId();
					HttpApi.getInstance().doActionWithMsg(queryRelationForMessageSingle, Handler, RFMS);
			}

		});

		return convertView;
	}

	@Override
	public FriendInfo getItem(int position) {

		return super.getItem(position);
	}

	@Override
	public int getCount() {

		return super.getCount();
	}

	@Override
	public int getPositionForSection(int section) {

		return positionOfSection.get(section);
	}

	@Override
	public int getSectionForPosition(int position) {

		return sectionOfPosition.get(position);
	}

	/**
	 * Returning null gives a fast-scrolling list no section labels to show.
	 */
	@Override
	public Object[] getSections() {

		return null;
	}

	private static class ViewHolder {
		public ViewHolder() {
		}

		CircleImageView avatar;
		ImageView littleavatar;
		TextView name;
		ImageView sc;
		ImageView sendinfo;
		TextView company;
		TextView time;
		TextView juli;
	
		TextView sctv;
	}

	/**
	 * These accessors only swap this field. getItem and getCount use the list passed to super, so
	 * setUserList leaves the displayed rows unchanged.
	 */
	public List<FriendInfo> getUserList() {
		return userList;
	}

	public void setUserList(List<FriendInfo> userList) {
		this.userList = userList;
	}
}
