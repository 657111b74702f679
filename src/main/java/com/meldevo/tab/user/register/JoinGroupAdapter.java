/*
 * Binds a list of GroupInfo to rows that show a name, a rounded image and a checkbox, and records
 * which rows the user checks. Each checkbox click in getView updates a static map from row
 * position to checked flag and the public plMemberId list of group ids. The map keeps the checked
 * state across view recycling, and callers read the chosen ids from plMemberId. The list is the
 * caller's own instance, so addItems and clear change it directly.
 */
package com.meldevo.tab.user.register;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldevo.R;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.login.GroupInfo;
import com.meldevo.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class JoinGroupAdapter extends BaseAdapter{
	public List<String> plMemberId = new ArrayList<String>();
	private List<GroupInfo> list;
	private LayoutInflater inflater;
    private Context mContext;
    private OnSelectedItemChanged listener;
	/**
	 * Static, so one map serves every instance; each constructor call replaces it with a fresh map
	 * holding false for each initial position.
	 */
	private static Map<Integer,Boolean> map;
	
	public JoinGroupAdapter(Context context,List<GroupInfo> lists){	
		mContext = context;
		list = lists;
		inflater = LayoutInflater.from(context);
		
		map = new HashMap<Integer, Boolean>();
		for (int i = 0; i < lists.size(); i++) {
			map.put(i,false);
		}
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Rows are recycled: a new row is inflated and its child views are cached in a ViewHolder
		// tag only when no old view is offered.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.join_group_item, null);
			holder.img = (ImageView) convertView.findViewById(R.id.join_com_img);
			holder.name = (TextView) convertView.findViewById(R.id.join_com_name);
			holder.box = (CheckBox) convertView.findViewById(R.id.join_checkBox);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		final GroupInfo bean = list.get(position);
		
		holder.name.setText(bean.getActiveName());
		// Groups already joined show no checkbox, so they can't be picked.
		if(bean.isJoin()){
			holder.box.setVisibility(View.GONE);
		}else{
			holder.box.setVisibility(View.VISIBLE);
		}
		
		BaseInfo.syncImageLoader.loadImageRound(
                Util.getUrl(bean.getPicUrl()), holder.img,
                R.drawable.public_img_default);
		
		// items added after construction have no entry yet and count as unchecked
		Boolean checked = map.get(position);
		holder.box.setChecked(checked != null && checked);
		// The holder variable is reassigned above, so the listener captures this final copy.
		final ViewHolder holder1 = holder;
		holder.box.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A CheckBox toggles itself before its click listener runs, so isChecked already
				// holds the new state here.
				map.put(position, holder1.box.isChecked());
				if(holder1.box.isChecked()){
					plMemberId.add(bean.getId());
				}else{
					plMemberId.remove(bean.getId());
				}
			}
		});
        return convertView;
	}

	static class ViewHolder {
        ImageView img;
        TextView name;
        CheckBox box;
    }
	
    public interface OnSelectedItemChanged {
        void selectedItemChange(int counts);
    }
    
    public void addItems(List<GroupInfo> list) {
		this.list.addAll(list);
	}
    
	/**
	 * Counts the true values in the given map; for example {0:true, 1:false, 2:true} gives 2.
	 */
	public int getSelectedCount(Map<Integer, Boolean> map) {
		int counts = 0;
		Iterator<Entry<Integer, Boolean>> it = map.entrySet().iterator();
		while (it.hasNext()) {
			Entry<Integer, Boolean> entry = it.next();
			if (entry.getValue()) {
				counts++;
			}
		}
		return counts;
	}
	/**
	 * Empties the shared list, the checked-state map and the selected ids.
	 */
	public void clear(){
		list.clear();
		map.clear();
		plMemberId.clear();
	}
}
