/*
 * Row view that shows one CompanyInfo's company name in a single text view, cached by
 * findViewsByIds before setObject binds each item.
 */
package com.meldevo.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldevo.R;
import com.meldevo.adapter.ItemAdapter;
import com.meldevo.info.login.CompanyInfo;
import com.meldevo.item.Item;
import com.meldevo.itemview.ItemView;

public class CompanyView extends RelativeLayout implements ItemView{
	private TextView contentTV;
	
	public CompanyView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CompanyView(Context context) {
		super(context);
	}

	@Override
	public void findViewsByIds() {
		contentTV = (TextView)this.findViewById(R.id.choose_unit_item_text);
	}

	@Override
	public void setObject(Item item, int position, ItemAdapter.OnViewClickListener mViewClickListener) {
		CompanyInfo lCompanyItem = (CompanyInfo)item;
		// Size and colour are set on every bind, so a reused row always gets the same look.
		contentTV.setTextSize(15f);
		contentTV.setTextColor(Color.BLACK);
		contentTV.setText(lCompanyItem.getCompanyName());
	}
	
}
