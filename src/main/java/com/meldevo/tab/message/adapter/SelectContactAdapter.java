/*
 * Renders friend rows (avatar, gender badge, name, company, time since last login, distance and a
 * follow button) and tracks a multi-selection across them. Checkbox state lives in a static
 * position-to-Boolean map that every instance shares. Checkbox clicks, selectAll, disSelectAll and
 * switchSelect keep pl, plId, plMemberId and people in step with that map. The follow button sends
 * a request through HttpApi and handles the reply in a per-row Handler, which updates the item,
 * MeLikeActivity's static list and the hosting Refresh screen.
 */
package com.meldevo.tab.message.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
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
import com.meldevo.tab.message.activity.MeLikeActivity;
import com.meldevo.tab.message.activity.Refresh;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.Util;
import com.meldevo.view.CircleImageView;
import com.meldevo.view.MyDialog;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("all")
public class SelectContactAdapter extends ArrayAdapter<FriendInfo> implements SectionIndexer {

    private static final String TAG = "ContactAdapter";
    private Context mContext;
    List<FriendInfo> userList;
    private SparseIntArray positionOfSection;
    private SparseIntArray sectionOfPosition;
    private int res;
    private LayoutInflater layoutInflater;
    /**
     * Static, so one isShow call sets checkbox visibility for every instance; getView reads it
     * each time a row is drawn.
     */
    private static boolean isCheck = false;
    private Refresh refresh;
    private String type;
    /**
     * Keyed by huanxinId, so checked friends that share an id collapse into one entry, while pl,
     * plId and plMemberId keep one element per check.
     */
    public Map<String, String> people = new HashMap<String, String>();
    /**
     * Pet names of checked rows, in the order they were checked; unchecking removes the first
     * equal name, not necessarily the one that row added.
     */
    public List<String> pl = new ArrayList<String>();
    public List<String> plId = new ArrayList<String>();//STRING型环信ID   huanxinId
    public List<String> plMemberId = new ArrayList<String>();//STRING型memberId


    /**
     * Static and replaced by each constructor, so building a second adapter discards the selection
     * state of the first. Keys are row positions.
     */
    private static Map<Integer, Boolean> map;

    /**
     * Does not refresh the list; the change shows once getView runs again, for example after
     * notifyDataSetChanged.
     */
    public static void isShow(boolean isShow) {
        isCheck = isShow;
    }

    /**
     * Casts the context to Refresh, so the hosting Context must implement it or a
     * ClassCastException is thrown. The listener stays null here, so checkbox clicks report no
     * count.
     */
    public SelectContactAdapter(final Context context, final int resource, List<FriendInfo> list, String type) {
        super(context, resource, list);
        this.res = resource;
        userList = list;
        mContext = context;
        this.type = type;
        map = new HashMap<Integer, Boolean>();
        refresh = (Refresh) context;
        // Only items present now get a false entry; items added later by addItems or setItems have
        // no key until a checkbox or selectAll writes one.
        for (int i = 0; i < userList.size(); i++) {
            map.put(i, false);
        }
        layoutInflater = LayoutInflater.from(context);
    }

    public static Map<Integer, Boolean> getMap() {
        return map;
    }

    public static void setMap(Map<Integer, Boolean> map) {
        SelectContactAdapter.map = map;
    }

    /**
     * Clears the old list, then copies the new items into it; the new reference is not kept.
     */
    public void setItems(final List<FriendInfo> items) {
        // The adapter's list is the same object passed to super, so clearing and refilling it
        // changes what getItem and getCount return. Passing that same list back skips the copy.
        if (userList != items) {
            userList.clear();
            userList.addAll(items);
        }
        // mNotifyOnChange is declared false below and is not set anywhere in this class, so the
        // view only refreshes when the caller asks for it.
        if (mNotifyOnChange) {
            notifyDataSetChanged();
        }
    }

    /**
     * An empty list appends nothing; the selection map gains no entries for the new rows either
     * way.
     */
    public void addItems(final List<FriendInfo> items) {
        if (items.size() > 0) {
            this.userList.addAll(items);
        }
        if (mNotifyOnChange) {
            notifyDataSetChanged();
        }
    }

    private OnSelectedItemChanged listener;

    /**
     * Message codes handed to doActionWithMsg and matched in the follow button's handler switch;
     * they must differ from each other for the switch to tell replies apart.
     */
    protected static final int FOCUS = 165703;//关注

    protected static final int QUIT_FOCUS = 165702;//取消关注

    private static final int RFMS = 21828;

    private static final int RFMSTPD = 26137;

    private static final int ININRFMS = 30233;

    /**
     * Receives the number of true entries in the selection map after each checkbox click.
     */
    public interface OnSelectedItemChanged {
        void selectedItemChange(int selectedCount);
    }

    /**
     * Unlike the first constructor, this one neither sets refresh nor casts the context here.
     * getView still casts mContext to Refresh on every row.
     */
    public SelectContactAdapter(final Context context, final int resource, List<FriendInfo> list, String type, OnSelectedItemChanged listener) {
        super(context, resource, list);
        this.res = resource;
        userList = list;
        mContext = context;
        map = new HashMap<Integer, Boolean>();
        this.type = type;
        for (int i = 0; i < userList.size(); i++) {
            map.put(i, false);//初始复选框都为false，不被选中状态
        }
        this.listener = listener;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Binds one row. It reuses the cached ViewHolder, restores checkbox state from the map, fills
     * the fields from the FriendInfo and attaches fresh listeners that capture this position and
     * item.
     */
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(res, null);

            holder.avatar = (CircleImageView) convertView.findViewById(R.id.message_sc_detail_list_headphoto);//头像
            holder.littleavatar = (ImageView) convertView.findViewById(R.id.message_rl_ll_usercpmpany_type);//头像旁边的型

            holder.name = (TextView) convertView.findViewById(R.id.message_rl_ll_username);// 用户名称
            holder.company = (TextView) convertView.findViewById(R.id.message_rl_ll_usercompany);// 行业
            holder.time = (TextView) convertView.findViewById(R.id.message_rl_ll_userendlogin_time);
            holder.juli = (TextView) convertView.findViewById(R.id.message_sc_detail_list_tv_juli);//距离

            holder.sc = (ImageView) convertView.findViewById(R.id.message_rl_ll_sc_ib);
            holder.sendinfo = (ImageView) convertView.findViewById(R.id.message_rl_ll_fxx_ib);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.message_checkBox);

            holder.sctv = (TextView) convertView.findViewById(R.id.message_rl_ll_sc_tv);
            holder.sendinfotv = (TextView) convertView.findViewById(R.id.message_rl_ll_fxx_tv);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (isCheck == true) {
            holder.checkBox.setVisibility(CheckBox.VISIBLE);
        } else {
            holder.checkBox.setVisibility(CheckBox.GONE);
        }
        // Boolean.TRUE.equals treats a missing key as unchecked, so a recycled row never keeps the
        // previous row's tick.
        holder.checkBox.setChecked(Boolean.TRUE.equals(map.get(position)));
        refresh = (Refresh) mContext;//需要被回调的界面

        // A null item leaves the row as it is; an item's fields, including getSex, are read below
        // with no further check.
        final FriendInfo friendInfo = getItem(position);

        if (friendInfo != null) {
        } else {
            Log.d(TAG, position + "");
            return convertView;
        }
        // Sex "2" selects the female drawables and any other value the male ones; getSex must not
        // be null, because equals is called on it.
        if (friendInfo.getSex().equals("2")) {
            holder.littleavatar.setBackgroundResource(R.drawable.acty_red_female);
        } else {
            holder.littleavatar.setBackgroundResource(R.drawable.man);
        }
        // Util.getUrl turns the stored path into the loader's address; the sex-based drawable id
        // is passed along with it.
        if (!TextUtils.isEmpty(friendInfo.getHeadFilePath())) {
            String str = Util.getUrl(friendInfo.getHeadFilePath());
            int drawableId = friendInfo.getSex().equals("2") ? R.drawable.acty_head_female : R.drawable.acty_head_male;
            BaseInfo.syncImageLoader.loadImageRound(str, holder.avatar, drawableId);
        } else {
            holder.avatar.setImageResource(friendInfo.getSex().equals("2") ? R.drawable.acty_head_female : R.drawable.acty_head_male);
        }

        // Falls back to the order number when the pet name is null or empty.
        if (friendInfo.getPetName() != null && !friendInfo.getPetName().equals("")) {
            holder.name.setText(friendInfo.getPetName());
        } else {
            holder.name.setText(friendInfo.getOrdernumber());
        }
        if (friendInfo.getLoveCompanyName() != null) {
            holder.company.setVisibility(TextView.VISIBLE);
            holder.company.setText(friendInfo.getLoveCompanyName());
        } else {
            // INVISIBLE rather than GONE keeps the row layout the same whether or not a company is
            // shown.
            holder.company.setVisibility(TextView.INVISIBLE);
        }
        // The current time is formatted with the same pattern that dateDiff parses with. On a
        // ParseException the recycled row keeps its old time text.
        if (friendInfo.getLastLoginTime() != null) {
            String currenttime = Util.getTime("yyyy-MM-dd HH:mm:ss");
            String lastLoginTime = friendInfo.getLastLoginTime();
            try {
                String difftime = dateDiff(lastLoginTime, currenttime, "yyyy-MM-dd HH:mm:ss");
                holder.time.setText(difftime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            holder.time.setText("");
        }
        // The distance string is read as metres and must be numeric, or Double.valueOf throws. For
        // example, 850 shows "850.0m", 1500 becomes 1.5 and shows "1.5km", and 2000 shows "2km",
        // because "#.##" drops trailing zeros.
        if (friendInfo.getDistance() != null) {
            double s = Double.valueOf(friendInfo.getDistance());
            if (s < 1000) {
                holder.juli.setText(s + "m");
            } else {
                DecimalFormat df = new DecimalFormat("#.##");
                s = s / 1000;
                System.out.println(df.format(s));
                String a = df.format(s);
                holder.juli.setText(a + "km");
            }
        } else {
            holder.juli.setText("");
        }

        // Type "0" draws the follow state from the mutual flag, type "1" always shows followed,
        // and any other type leaves the button as the recycled row had it.
        if (type == "0") {
            if (friendInfo.getMutually().equals("1")) {
                holder.sc.setImageResource(R.drawable.loves);
                // Any mutual value other than "1" is rewritten to "0", so the follow click's check
                // matches the icon on screen.
                friendInfo.setMutually("1");
                holder.sctv.setText("互相关注");
            } else {
                holder.sc.setImageResource(R.drawable.guanzhu);
                friendInfo.setMutually("0");
                holder.sctv.setText("关注");
            }
        } else if (type == "1") {
            holder.sc.setImageResource(R.drawable.love);
            friendInfo.setMutually("1");
            holder.sctv.setText("已关注");
        }

        // A tap on the avatar starts UserTansprt for this member straight from onClick.
        holder.avatar.setOnClickListener(new View.OnClickListener() {//头像

            QueryRelationForMessageSingle queryRelationForMessageSingle = new QueryRelationForMessageSingle();

            /* 请求信息的回调句柄 */
            Handler handler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    switch (msg.what) {

                        case RFMSTPD:
                            // A requestResult of "0" counts as success; otherwise the server
                            // message is shown, or a generic network text when it is empty.
                            if ("0".equals(queryRelationForMessageSingle.requestResult())) {
                                UserTansprt userTansprt = new UserTansprt(mContext, friendInfo.getMemberId());
                                userTansprt.start();
                            } else {
                                CustomToast.showToast(mContext, TextUtils.isEmpty(queryRelationForMessageSingle.getMessage()) ? "网络异常" : queryRelationForMessageSingle.getMessage());
                            }
                            break;
                    }
                    return false;
                }
            });


            @Override
            public void onClick(View arg0) {
                UserTansprt userTansprt = new UserTansprt(mContext, friendInfo.getMemberId());
                userTansprt.start();
            }

        });


        final ViewHolder holder1 = holder;


        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Records the state after the click has already toggled the box; the key is the
                // row position, not the friend.
                map.put(position, holder1.checkBox.isChecked());
                //通知回调，选中的item的个数变化
                if (listener != null) {
                    listener.selectedItemChange(getSelectedCount(map));
                }

                // The same friend can be added again if its row is checked twice without
                // unchecking, for example after selectAll has already added it.
                if (holder1.checkBox.isChecked()) {//选中
                    pl.add(friendInfo.getPetName());
                    people.put(friendInfo.getHuanxinId(), friendInfo.getPetName());
                    plId.add(friendInfo.getHuanxinId());//将环信ID加入到列表
                    plMemberId.add(friendInfo.getMemberId());
                } else {
                    pl.remove(friendInfo.getPetName());
                    people.remove(friendInfo.getHuanxinId());
                    plId.remove(friendInfo.getHuanxinId());//删除环信ID
                    plMemberId.remove(friendInfo.getMemberId());//删除memberId
                }
            }
        });


        // Each row gets its own request object and reply handler, so a reply updates the
        // friendInfo and holder captured when that row was bound.
        holder.sc.setOnClickListener(new View.OnClickListener() {
            MemberFocusSomebody memberFocusSomebody = new MemberFocusSomebody();

            @Override
            public void onClick(View arg0) {
                memberFocusSomebody.focusID = friendInfo.getMemberId();
                Log.e("err", "focusID :" + memberFocusSomebody.focusID + "---" + friendInfo.getMemberId());
                // In type "0", a mutual follow sends mark "0" with QUIT_FOCUS and anything else
                // sends mark "1" with FOCUS. In type "1", a confirmation dialog comes first and
                // only OK sends the unfollow.
                if (type == "0") {
                    if (friendInfo.getMutually().equals("1")) {
                        memberFocusSomebody.mark = "0";
                        HttpApi.getInstance().doActionWithMsg(memberFocusSomebody, mHandler, QUIT_FOCUS);
                    } else {
                        memberFocusSomebody.mark = "1";
                        HttpApi.getInstance().doActionWithMsg(memberFocusSomebody, mHandler, FOCUS);
                    }
                } else if (type == "1") {

                    final MyDialog myDialog = new MyDialog(mContext, "提示", "确定取消关注对方吗", "确认", "取消");

                    myDialog.setOnClickListener(R.id.ok, new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            myDialog.dismiss();
                            memberFocusSomebody.mark = "0";
                            HttpApi.getInstance().doActionWithMsg(memberFocusSomebody, mHandler, QUIT_FOCUS);
                        }
                    });
                    myDialog.setOnClickListener(R.id.cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            myDialog.dismiss();
                        }
                    });
                    myDialog.show();
                }

            }

            // The no-argument Handler binds to the Looper of the thread that builds it; here that
            // is the thread running getView.
            private Handler mHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case FOCUS: {
                            if ("0".equals(memberFocusSomebody.requestResult())) {
                                CustomToast.showToast(mContext, "关注成功");
                                friendInfo.setMutually("1");
                                if (type == "0") {
                                    // Sets the background resource, whereas the bind step and the
                                    // QUIT_FOCUS branch set the image resource.
                                    holder.sc.setBackgroundResource(R.drawable.loves);
                                    holder.sctv.setText("互相关注");
                                    refresh.fresh();//关注成功的回调
                                }
                                notifyDataSetChanged();
                            } else {
                                CustomToast.showToast(mContext, memberFocusSomebody.getMessage());
                            }
                            break;
                        }

                        case QUIT_FOCUS: {
                            if ("0".equals(memberFocusSomebody.requestResult())) {
                                CustomToast.showToast(mContext, "取消关注成功");
                                friendInfo.setMutually("0");
                                // In type "1", the unfollowed friend is dropped from
                                // MeLikeActivity.mylikelist at this row's position. Both types
                                // then call refresh.fresh so the host screen reloads.
                                if (type == "1") {
                                    removeData(position);
                                    notifyDataSetChanged();
                                } else if (type == "0") {
                                    holder.sctv.setText("关注");
                                    holder.sc.setImageResource(R.drawable.love);
                                    removeData(position);
                                }
                                refresh.fresh();
                                Log.i("FocusDebug", "--------------->" + MeLikeActivity.mylike.size() + "");

                                notifyDataSetChanged();
                            } else {
                                CustomToast.showToast(mContext, TextUtils.isEmpty(memberFocusSomebody.getMessage()) ? "网络异常" : memberFocusSomebody.getMessage());
                            }
                            break;
                        }

                        default:
                            break;
                    }
                }

                // Removes at most one element, and only when position is below the list size; an
                // out-of-range position changes nothing.
                private void removeData(int position) {
                    for (int i = 0; i < MeLikeActivity.mylikelist.size(); i++) {
                        if (position == i) {
                            MeLikeActivity.mylikelist.remove(position);
                        }
                    }
                }
            };

        });

        holder.sendinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // A status of "0" is passed through as "0" and every other status as "2";
                // getStatus must not be null.
                ChatUtils chatUtils = new ChatUtils(mContext, friendInfo.getMemberId(), friendInfo.getSex(), friendInfo.getHeadFilePath(), friendInfo.getPetName(), friendInfo.getStatus().equals("0") ? "0" : "2");
                chatUtils.startSingleChat();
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
        // SparseIntArray.get returns 0 for a section with no entry.
        return positionOfSection.get(section);
    }

    @Override
    public int getSectionForPosition(int position) {
        return sectionOfPosition.get(position);
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * Cached on the row's tag so recycled rows skip the findViewById calls.
     */
    private static class ViewHolder {
        ImageView littleavatar;
        CircleImageView avatar;
        TextView name;
        ImageView sc;
        TextView company;
        TextView time;
        TextView juli;
        ImageView sendinfo;
        CheckBox checkBox;

        TextView sctv;
        TextView sendinfotv;
    }

    private boolean mNotifyOnChange = false;

    /**
     * Counts true entries over the whole map, including positions that no longer have items; a
     * null value would throw on unboxing.
     */
    public int getSelectedCount(Map<Integer, Boolean> map) {
        int cnt = 0;
        for (Map.Entry<Integer, Boolean> each : map.entrySet()) {
            if (each.getValue()) ++cnt;
        }
        return cnt;
    }


    /**
     * Rebuilds every selection list from scratch, so earlier per-click additions do not leave
     * duplicates; people still collapses entries that share a huanxinId.
     */
    public void selectAll() {
        pl.clear();
        plId.clear();
        people.clear();
        plMemberId.clear();

        for (int i = 0; i < userList.size(); ++i) {
            pl.add(userList.get(i).getPetName());
            plId.add(userList.get(i).getHuanxinId());
            plMemberId.add(userList.get(i).getMemberId());
        }
        for (int i = 0; i < userList.size(); ++i) {
            people.put(userList.get(i).getHuanxinId(), userList.get(i).getPetName());
        }

        for (int i = 0; i < userList.size(); ++i) {
            map.put(i, true);
        }
        notifyDataSetChanged();
    }

    /**
     * Resets the map to false for every current index and empties the four lists.
     */
    public void disSelectAll() {
        pl.clear();
        plId.clear();
        people.clear();
        plMemberId.clear();
        for (int i = 0; i < userList.size(); ++i) {
            map.put(i, false);
        }
        notifyDataSetChanged();
    }

    /**
     * Flips the checkbox map and rebuilds pl, plId, plMemberId and people from it. Every
     * index below userList.size() needs an entry, because map.get(i) is unboxed.
     */
    public void switchSelect() {
        boolean select;
        pl.clear();
        plId.clear();
        people.clear();
        plMemberId.clear();
        for (int i = 0; i < userList.size(); ++i) {
            // Unboxes the stored value, which throws if this index has no entry.
            select = map.get(i);
            map.put(i, !select);
            // The item was unchecked and is now checked. For example, {0:true, 1:false} becomes
            // {0:false, 1:true}, and the lists hold only item 1.
            if (!select) {
                pl.add(userList.get(i).getPetName());
                plId.add(userList.get(i).getHuanxinId());
                plMemberId.add(userList.get(i).getMemberId());
                people.put(userList.get(i).getHuanxinId(), userList.get(i).getPetName());
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 计算时间差
     *
     * @param startTime 时间1（较小的）
     * @param endTime   时间2（较大的）
     * @param format    时间格式（可任意，但时间1，时间2都只能是这种格式）
     * @return 描述时间差的文字
     * @throws ParseException
     */
    public String dateDiff(String startTime, String endTime, String format) throws ParseException {
        // 按照传入的格式生成一个simpledateformate对象
        SimpleDateFormat sd = new SimpleDateFormat(format);
        // The three remainders split diff into whole hours, minutes and seconds within the day.
        // For example, 90061000 ms gives day 1, hour 1, min 1, sec 1.
        long nd = 1000 * 24 * 60 * 60;// 一天的毫秒数
        long nh = 1000 * 60 * 60;// 一小时的毫秒数
        long nm = 1000 * 60;// 一分钟的毫秒数
        long ns = 1000;// 一秒钟的毫秒数
        long yd = 1471228928L;

        long diff;
        long year, day, hour, min, sec;
        // 获得两个时间的毫秒时间差异
        diff = sd.parse(endTime).getTime() - sd.parse(startTime).getTime();
        // Any difference of at least yd milliseconds gives the fixed text below instead of a
        // breakdown.
        year = diff / yd;
        day = diff / nd;// 计算差多少天
        hour = diff % nd / nh;// 计算差多少小时
        min = diff % nd % nh / nm;// 计算差多少分钟
        sec = diff % nd % nh % nm / ns;// 计算差多少秒
        // 输出结果
        String msg = "";
        if (year != 0) {
            msg = "1个月前";
        } else {
            // Each non-zero unit is appended, so the 90061000 ms example yields "1天1小时1分钟前";
            // seconds are never appended.
            if (day != 0) {
                msg += day + "天";
            }
            if (hour != 0) {
                msg += hour + "小时";
            }
            if (min != 0) {
                msg += min + "分钟";
            }
            // Only a pure-seconds difference such as 30000 ms becomes "刚刚". A zero difference has
            // sec 0, so it falls to the else branch and returns "前" alone.
            if (sec != 0 && year == 0 && day == 0 && hour == 0 && min == 0) {
                msg = "刚刚";
            } else {
                msg += "前";
            }
        }
        return msg;
    }


    public void setText(ViewHolder viewHolder) {
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so each value from Util.px2sp is applied as
        // pixels.
        viewHolder.sendinfotv.setTextSize(0, Util.px2sp(mContext, 24));
        viewHolder.name.setTextSize(0, Util.px2sp(mContext, 26));
        viewHolder.company.setTextSize(0, Util.px2sp(mContext, 28));
        viewHolder.time.setTextSize(0, Util.px2sp(mContext, 20));
        viewHolder.juli.setTextSize(0, Util.px2sp(mContext, 20));
        viewHolder.sctv.setTextSize(0, Util.px2sp(mContext, 24));
    }

    /**
     * Returns the live list, which is the same object the ArrayAdapter superclass holds, so
     * changes through it affect getItem and getCount.
     */
    public List<FriendInfo> getUserList() {
        return userList;
    }


    /**
     * Replaces only this field; the ArrayAdapter superclass keeps the list passed to the
     * constructor, so getItem and getCount go on reading the old list while selectAll and
     * switchSelect use the new one.
     */
    public void setUserList(List<FriendInfo> userList) {
        this.userList = userList;
    }
}
