/*
 * Shows a GatherItem's active name in a row and clears the text when the name is empty. The
 * position and listener arguments are not used, so this row forwards no clicks. findViewsByIds
 * must run before setObject.
 */
package com.meldevo.itemview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldevo.R;
import com.meldevo.adapter.ItemAdapter;
import com.meldevo.item.GatherItem;
import com.meldevo.item.Item;

public class SearchGroupItemView extends LinearLayout implements ItemView{

	private TextView groupNameTV,groupPlaceTV;
	
	public SearchGroupItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public SearchGroupItemView(Context context) {
		super(context);
	}
	
	@Override
	public void findViewsByIds() {
		groupNameTV = (TextView)findViewById(R.id.icg_tv_name);
		groupPlaceTV = (TextView)findViewById(R.id.icg_tv_place);
	}

	@Override
	public void setObject(@SuppressWarnings("rawtypes") Item item, int position, ItemAdapter.OnViewClickListener onViewClickListener) {
		// The cast needs the adapter to pass a GatherItem; any other Item subclass throws
		// ClassCastException.
		GatherItem gatherItem = (GatherItem) item;
		if(!TextUtils.isEmpty(gatherItem.getActiveName())){
			groupNameTV.setText(gatherItem.getActiveName());
		}else{
			groupNameTV.setText("");
		}
		
	}

}
