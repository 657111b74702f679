/*
 * Fills each list row from a FriendInfo: avatar, name, company, a relative last-login text,
 * distance, and a follow button whose look depends on the type string given to the constructor.
 * getView reuses rows through a ViewHolder kept in the view tag, then attaches three click
 * listeners to each row. Each listener owns its own request object and Handler, sends the request
 * through HttpApi with a request code, and acts when its Handler receives that code back. Follow
 * and unfollow results update the row's mutually flag and the shared BaseInfo.mylike map, can call
 * fresh() on the Refresh host, and end with notifyDataSetChanged so rows redraw from the flags.
 * dateDiff turns two timestamps into the relative time text.
 */
package com.meldevo.tab.message.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.meldevo.tab.lotluck.UserTansprt;
import com.meldevo.tab.message.ChatUtils;
import com.meldevo.tab.message.activity.Refresh;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.Util;
import com.meldevo.view.CircleImageView;
import com.meldevo.view.MyDialog;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class ContactAdapter extends ArrayAdapter<FriendInfo> implements SectionIndexer {
	private int res;
	/**
	 * SC and QSC are request codes passed to HttpApi with the follow request. The Handler switches
	 * on them to tell a follow answer (SC) from an unfollow answer (QSC).
	 */
	private static final int SC = 3437954;
	private static final int QSC = 3437955;
	private static final int RFMS = 365444;
	private static final String TAG = "ContactAdapter";
	private List<FriendInfo> userList;
	private LayoutInflater layoutInflater;
	private SparseIntArray positionOfSection;
	private SparseIntArray sectionOfPosition;
	private Context mContext;
	private Refresh refresh;
	/**
	 * Request code for the relation query sent from an avatar tap. Its Handler acts only on this
	 * code.
	 */
	private static final int RFMSTPD = 1561;
	/**
	 * Selects the row mode. With "0" the button toggles between follow and mutual follow from each
	 * item's mutually flag; with "1" every row shows the followed state, and unfollowing needs a
	 * confirmation dialog.
	 */
	private String type;
	
	public ContactAdapter(Context context, int resource, List<FriendInfo> objects,String type) {
		super(context, resource, objects);
		res = resource;
		userList = objects;
		mContext = context;
		this.type = type;
		layoutInflater = LayoutInflater.from(context);
		// The context is cast to Refresh, so the adapter must be built with a context that
		// implements it; any other context makes this line throw ClassCastException.
		refresh = (Refresh)context;
	}
	
	@SuppressLint("HandlerLeak")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(res, null);
			holder.avatar = (CircleImageView) convertView.findViewById(R.id.message_sc_detail_list_headphoto);
			holder.littleavatar = (ImageView) convertView.findViewById(R.id.message_rl_ll_usercpmpany_type);
			holder.name = (TextView) convertView.findViewById(R.id.message_rl_ll_username);
			holder.company = (TextView) convertView.findViewById(R.id.message_rl_ll_usercompany);
			holder.time = (TextView) convertView.findViewById(R.id.message_rl_ll_userendlogin_time);
			holder.juli = (TextView) convertView.findViewById(R.id.message_sc_detail_list_tv_juli);
			holder.sc = (ImageView) convertView.findViewById(R.id.message_rl_ll_sc_ib);
			holder.sendinfo = (ImageView)convertView.findViewById(R.id.message_rl_ll_fxx_ib);
			holder.sctv = (TextView) convertView.findViewById(R.id.message_rl_ll_sc_tv);
			holder.sendinfotv = (TextView) convertView.findViewById(R.id.message_rl_ll_fxx_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		FriendInfo temp2 = getItem(position);
		// A null item returns the recycled view untouched, so it keeps the previous row's contents
		// and listeners.
		if (temp2 == null) {
			Log.d(TAG, position + "");
			return convertView;
		}
		
		// In mode "0" the icon and label follow the item's flag. Mode "1" forces the flag to "1",
		// so the item agrees with its red icon.
		if(type == "0"){
			if(temp2.getMutually().equals("1")){
				holder.sc.setImageResource(R.drawable.sc_red);
				temp2.setMutually("1");
				holder.sctv.setText("互相关注");
			}else {
				holder.sc.setImageResource(R.drawable.sc_black);
				temp2.setMutually("0");
				holder.sctv.setText("关注");
			}
		}else if(type == "1"){
			holder.sc.setImageResource(R.drawable.sc_red);
			temp2.setMutually("1");
			holder.sctv.setText("已关注");
		}
			
		// When there is a head path, the loader fetches the image into the avatar, with a
		// sex-based default (sex "2" picks the female head). When there is none, that default is
		// set directly.
		if (!TextUtils.isEmpty(temp2.getHeadFilePath())) {
			// 异步加载图片
			BaseInfo.syncImageLoader.loadImageRound(
					Util.getUrl(temp2.getHeadFilePath()),
					holder.avatar, 
					temp2.getSex().equals("2")?R.drawable.acty_head_female:R.drawable.acty_head_male
					);
		} else {
			holder.avatar.setImageResource(temp2.getSex().equals("2")?R.drawable.acty_head_female:R.drawable.acty_head_male);
		}

		if (temp2.getPetName() != null) {
			holder.name.setText(temp2.getPetName());
		}else {
			// Without a pet name, the row shows the HuanxinId from index 10 to the end: a
			// 14-character id shows its last 4 characters. An id shorter than 10 characters makes
			// substring throw StringIndexOutOfBoundsException.
			holder.name.setText(temp2.getHuanxinId().substring(10,temp2.getHuanxinId().length()));
		}

		if (temp2.getLoveCompanyName() != null) {
			holder.company.setVisibility(View.VISIBLE);
			holder.company.setText(temp2.getLoveCompanyName());
		}else {
			holder.company.setVisibility(View.INVISIBLE);
		}

		if (temp2.getLastLoginTime() != null) {
			// Now is formatted with the same pattern as the stored last-login time, so dateDiff
			// can parse both with one SimpleDateFormat. A ParseException is only printed, and the
			// recycled view keeps its old time text.
			String time1 = Util.getTime("yyyy-MM-dd HH:mm:ss");
			String time2 = temp2.getLastLoginTime();

			try {
				String time = dateDiff(time2, time1, "yyyy-MM-dd HH:mm:ss");
				holder.time.setText(time);
			} catch (ParseException e1) {
				e1.printStackTrace();
			}
		} else {
			holder.time.setText("");
		}

		if (temp2.getDistance() != null) {
			// Distance is read as meters. Below 1000 the double prints as is, so 850 shows
			// "850.0m". Otherwise it is divided by 1000 and formatted to at most two decimals, so
			// 1500 shows "1.5km". A non-numeric string makes Double.valueOf throw
			// NumberFormatException.
			double s = Double.valueOf(temp2.getDistance());
			if (s < 1000) {
				holder.juli.setText(s + "m");
			} else {
				DecimalFormat df = new DecimalFormat("#.##");
				double d = s / 1000;
				System.out.println(df.format(d));// 返回的是String类型的
				holder.juli.setText(df.format(d) + "km");
			}
		} else {
			holder.juli.setText("");
		}
		
		holder.avatar.setOnClickListener(new OnClickListener() {
			// Each avatar listener has its own query object and Handler, so a tap on one row
			// cannot overwrite another row's toMemberId.
			QueryRelationForMessageSingle queryRelationForMessageSingle = new QueryRelationForMessageSingle();
			@SuppressLint("HandlerLeak")
			private Handler handler = new Handler() {
				public void handleMessage(android.os.Message msg) {
					switch(msg.what){
					case RFMSTPD:
						// A result of "0" starts UserTansprt for this row's member. Any other
						// result shows the server message, or a network-error text when that
						// message is empty.
						if("0".equals(queryRelationForMessageSingle.requestResult())){
							UserTansprt tp = new UserTansprt(mContext,temp2.getMemberId());
							tp.start();
						}else{
							CustomToast.showToast(mContext, TextUtils.isEmpty(queryRelationForMessageSingle.getMessage())?"网络异常" : queryRelationForMessageSingle.getMessage());
						}
						break;
					}
				};
			};
			
			@Override
			public void onClick(View arg0) {
				queryRelationForMessageSingle.toMemberId = temp2.getMemberId();
				HttpApi.getInstance().doActionWithMsg(queryRelationForMessageSingle, handler, RFMSTPD);
			}
		});
		

		/*
		 * 关注
		 */
		holder.sc.setOnClickListener(new OnClickListener() {
			// One request object per follow listener. onClick sets its focusID and mark before
			// each send, and the Handler reads its result when the request code comes back.
			MemberFocusSomebody memberFocusSomebody = new MemberFocusSomebody();
			private Handler mHandler = new Handler() {
				public void handleMessage(android.os.Message msg) {
					switch (msg.what) {
					// A successful follow marks the item as mutual. In mode "0" it also turns the
					// button red, adds the item to BaseInfo.mylike under its member id, and asks
					// the host to refresh.
					case SC:
						if("0".equals(memberFocusSomebody.requestResult())){
							CustomToast.showToast(mContext, "关注成功");
							temp2.setMutually("1");
							if(type == "0"){
								holder.sc.setBackgroundResource(R.drawable.sc_red);
								holder.sctv.setText("互相关注");
								// temp is this listener's field holding temp2, so the map stores
								// this row's item.
								BaseInfo.mylike.put(temp.getMemberId(), temp);
								Log.e("err", "size="+BaseInfo.likeme.size());
								refresh.fresh();
							}
							notifyDataSetChanged();
						}else{
							CustomToast.showToast(mContext, TextUtils.isEmpty(memberFocusSomebody.getMessage())?"网络异常":memberFocusSomebody.getMessage());	
						}
						
						break;
					// A successful unfollow clears the flag. Mode "1" removes the member from
					// BaseInfo.mylike and asks the host to refresh; mode "0" removes it and resets
					// the icon and label in place. A refusal shows the server message as is, even
					// when it is empty.
					case QSC:	
						if("0".equals(memberFocusSomebody.requestResult())){
							CustomToast.showToast(mContext, "取消关注");
							temp2.setMutually("0");
							if(type == "1"){
								BaseInfo.mylike.remove(temp2.getMemberId());
								refresh.fresh();
							}else if (type == "0"){
								holder.sctv.setText("关注");
								holder.sc.setImageResource(R.drawable.sc_black);
								BaseInfo.mylike.remove(temp2.getMemberId());
							}
							notifyDataSetChanged();
						}else{
							CustomToast.showToast(mContext, memberFocusSomebody.getMessage());	
						}
						break;
					}
				};
			};
			
			FriendInfo temp = temp2;
			public void onClick(View arg0) {
				
				memberFocusSomebody.focusID = temp2.getMemberId();
				Log.e("err","focusID :" + memberFocusSomebody.focusID + "---" + temp2.getMemberId());
				// In mode "0" the current flag picks the action. A mutual row sends mark "0" under
				// QSC; any other row sends mark "1" under SC. The Handler then knows which answer
				// arrived.
				if(type == "0"){
					if (temp2.getMutually().equals("1")) {
						memberFocusSomebody.mark = "0";
						HttpApi.getInstance().doActionWithMsg(memberFocusSomebody, mHandler,QSC);
					}else {
						memberFocusSomebody.mark = "1";
						HttpApi.getInstance().doActionWithMsg(memberFocusSomebody, mHandler,SC);
					}
				}else if(type == "1"){
					// Mode "1" can only unfollow, and only after the dialog's OK button; the
					// cancel button just dismisses the dialog.
					final MyDialog myDialog = new MyDialog(mContext, "提示", "确定取消关注对方吗", "确认", "取消");
					myDialog.setOnClickListener(R.id.ok, new OnClickListener() {
						public void onClick(View arg0) {
							myDialog.dismiss();
							memberFocusSomebody.mark ="0";
							HttpApi.getInstance().doActionWithMsg(memberFocusSomebody, mHandler,QSC);
						}
					});
					myDialog.setOnClickListener(R.id.cancel, new OnClickListener() {

						@Override
						public void onClick(View arg0) {
							myDialog.dismiss();
						}
					});
					
					myDialog.show();
				}
			}
		});

		/*
		 * 发消息
		 */

		holder.sendinfo.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				// Opens a chat with the row's member data. The last argument is "0" when the
				// status is "0" and "1" for any other value.
				ChatUtils chat = new ChatUtils(mContext, temp2.getMemberId(), temp2.getSex(), temp2.getHeadFilePath(), temp2.getPetName(), temp2.getStatus().equals("0")?"0":"1");
				chat.startSingleChat();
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
		CircleImageView avatar;
		ImageView littleavatar;
		TextView name;
		ImageView sc;
		ImageView sendinfo;
		TextView company;
		TextView time;
		TextView juli;
		TextView sctv;
		TextView sendinfotv;
	}

	/**
	 * These accessors only swap this field. getItem and getCount read the list passed to super, so
	 * setUserList does not change what the rows show.
	 */
	public List<FriendInfo> getUserList() {
		return userList;
	}

	public void setUserList(List<FriendInfo> userList) {
		this.userList = userList;
	}

	/**
	 * 计算时间差
	 * 
	 * @param startTime
	 * @param endTime
	 * @param format
	 *            可以是"yyyy-MM-dd HH:mm:ss" "yyyy-MM-dd HH:mm" "yyyy-MM-dd" 等
	 * @return 时间差的描述文字
	 * @throws ParseException 
	 */
	public String dateDiff(String startTime, String endTime, String format) throws ParseException {
		String diff = "";
		// 按照传入的格式生成一个simpledateformate对象
		SimpleDateFormat sd = new SimpleDateFormat(format);
		long nd = 1000 * 24 * 60 * 60;// 一天的毫秒数
		long nh = 1000 * 60 * 60;// 一小时的毫秒数
		long nm = 1000 * 60;// 一分钟的毫秒数
		long ns = 1000;// 一秒钟的毫秒数
		long yd = 1471228928L;
		long diff2;
		long year = 0;
		long day = 0;
		long hour = 0;
		long min = 0;
		long sec = 0;
		// 获得两个时间的毫秒时间差异
		diff2 = sd.parse(endTime).getTime() - sd.parse(startTime).getTime();
		
		// year is nonzero once the difference reaches yd milliseconds. The text then becomes a
		// fixed phrase instead of a count.
		year = diff2 / yd;
		// Worked example: 90061000 ms gives 1 day, then 3661000 ms gives 1 hour, then 61000 ms
		// gives 1 minute and 1 second. The result is "1天1小时1分钟前", and the seconds are dropped.
		day = diff2 / nd;// 计算差多少天
		hour = diff2 % nd / nh;// 计算差多少小时
		min = diff2 % nd % nh / nm;// 计算差多少分钟
		sec = diff2 % nd % nh % nm / ns;// 计算差多少秒
		if(year != 0){
			diff="1个月前";
		}else{
			if (day != 0) {
				diff += day + "天";
			}
			if (hour != 0) {
				diff += hour + "小时";
			}
			if (min != 0) {
				diff += min + "分钟";
			}
			// The "just now" text appears only for a gap under a minute with nonzero seconds. A
			// gap of exactly 0 ms skips every part and yields just "前".
			if (sec != 0 && year == 0 && day == 0 && hour == 0 && min == 0) {
				diff = "刚刚";
			}else{
				diff += "前";
			}
		}
		
		return diff;
	}
	
	/**
	 * Unit 0 is TypedValue.COMPLEX_UNIT_PX, so each size is applied as pixels after Util.px2sp
	 * converts the given value.
	 */
	public void setText(ViewHolder holder) {
		holder.sendinfotv.setTextSize(0, Util.px2sp(mContext, 24));
		holder.name.setTextSize(0, Util.px2sp(mContext, 26));
		holder.company.setTextSize(0, Util.px2sp(mContext, 28));
		holder.time.setTextSize(0, Util.px2sp(mContext, 20));
		holder.juli.setTextSize(0, Util.px2sp(mContext, 20));
		holder.sctv.setTextSize(0, Util.px2sp(mContext, 24));
	}

}
