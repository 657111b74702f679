/*
 * Row view for one group news entry. setObject casts the item to QueryGroupDynamicItem and writes
 * only its title and creation time. The type image and delete button are never filled, and onClick
 * is empty.
 */
package com.meldevo.itemview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldevo.R;
import com.meldevo.adapter.ItemAdapter;
import com.meldevo.item.Item;
import com.meldevo.item.QueryGroupDynamicItem;

/** 聚合动态List条目 */
public class GroupNewsItemView extends LinearLayout implements ItemView,
		View.OnClickListener {
	
	private TextView newsTitleTV;//新闻标题
	private ImageView newsTypeIV;//新闻类型
	private TextView timeTV;//新闻时间
	private Button deleteBN;//新闻删除按钮

	public GroupNewsItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GroupNewsItemView(Context context) {
		super(context);
	}

	public void findViewsByIds() {
		
		newsTitleTV = (TextView) findViewById(R.id.ign_tv_news_title);
		newsTypeIV = (ImageView) findViewById(R.id.ign_iv_news_type);
		timeTV = (TextView) findViewById(R.id.ign_tv_time);
				
	}

	@Override
	public void setObject(Item item, int itemPosition,ItemAdapter.OnViewClickListener onViewClickListener) {
		
		QueryGroupDynamicItem queryGroupDynamicItem = (QueryGroupDynamicItem) item;
		// Empty title or time values are skipped rather than cleared, so a recycled row keeps the
		// previous entry's text in that view.
		if(!TextUtils.isEmpty(queryGroupDynamicItem.getDynamicName())){
			newsTitleTV.setText(queryGroupDynamicItem.getDynamicName());
		}
		if(!TextUtils.isEmpty(queryGroupDynamicItem.getCreateTime())){
			timeTV.setText(queryGroupDynamicItem.getCreateTime());
		}

	}

	@Override
	public void onClick(View v) {
		
	}
}
