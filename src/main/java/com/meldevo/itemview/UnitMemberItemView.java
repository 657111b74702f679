/*
 * Fills a unit contact row from a UnitMemberItem with a nickname, a sex icon, a round head image
 * and a department. findViewsByIds must run before setObject, which writes every field it fills on
 * each bind, so a reused row shows nothing from its previous member. Clicks are not forwarded,
 * because the position and listener arguments are not used.
 */
package com.meldevo.itemview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldevo.R;
import com.meldevo.adapter.ItemAdapter;
import com.meldevo.info.BaseInfo;
import com.meldevo.item.Item;
import com.meldevo.item.UnitMemberItem;
import com.meldevo.utils.Util;

/**
 * 单位通讯录列表项item view
 */
public class UnitMemberItemView extends RelativeLayout implements ItemView{

	private TextView petNameTV,departmentTV;
	private ImageView sexIV;
	private TextView nameTV;
	private ImageView headIV;
	
	public UnitMemberItemView(Context context) {
		super(context);
	}
	
	public UnitMemberItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void findViewsByIds() {
		petNameTV = (TextView)findViewById(R.id.ium_tv_petname);
		departmentTV = (TextView)findViewById(R.id.ium_tv_department);
		sexIV = (ImageView)findViewById(R.id.ium_iv_sex);
		headIV = (ImageView)findViewById(R.id.ium_iv_head);
	}

	@Override
	public void setObject(Item item, int position, ItemAdapter.OnViewClickListener onViewClickListener) {
		UnitMemberItem unitmemberItem = (UnitMemberItem) item;
		
		// An empty nickname clears the text rather than leaving the previous member's name.
		if(!TextUtils.isEmpty(unitmemberItem.getPetName())){
			petNameTV.setText(unitmemberItem.getPetName());
		}else{
			petNameTV.setText("");
		}
		
		// Only the exact string "1" shows the male icon. Any other value, including null, shows
		// the female icon, and calling equals on the literal avoids a NullPointerException.
		if("1".equals(unitmemberItem.getSex())){
			sexIV.setImageResource(R.drawable.acty_blue_male);
		}else{
			sexIV.setImageResource(R.drawable.acty_red_female);
		}
		
		// An empty head image path shows the default head, and an empty department clears the
		// text.
		BaseInfo.syncImageLoader.loadImageRound(Util.getUrl(unitmemberItem.getHeadFilePath()), headIV, R.drawable.head);
		
		if(!TextUtils.isEmpty(unitmemberItem.getDepartment())){
			departmentTV.setText(unitmemberItem.getDepartment());
		}else{
			departmentTV.setText("");
		}
	}

}
