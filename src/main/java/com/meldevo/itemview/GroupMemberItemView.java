/*
 * Row view for one group member. setObject fills the nickname, a company or company-type line, and
 * a round avatar whose placeholder depends on member type and sex. The unit line is written twice:
 * first from the company name, then again according to the global flags BaseInfo.isReport and
 * BaseInfo.relation. As a result the same item can read differently depending on that shared
 * state. Only GroupMemberItem is handled, and avatar taps are forwarded with the stored position.
 */
package com.meldevo.itemview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldevo.ConstString;
import com.meldevo.R;
import com.meldevo.adapter.ItemAdapter;
import com.meldevo.info.BaseInfo;
import com.meldevo.item.GroupMemberItem;
import com.meldevo.item.Item;
import com.meldevo.utils.Util;

/** 聚合用户List条目 */
public class GroupMemberItemView extends RelativeLayout implements ItemView,
		View.OnClickListener {
	private int position;
	private ItemAdapter.OnViewClickListener onViewClickListener;
	private ImageView headIV;
	private TextView nameTV;// 昵称
	private TextView unitNameTV;// 单位名字
	private ImageView heartIV;// 爱心
	private ImageView companyLogoIV;// 单位logo

	public GroupMemberItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GroupMemberItemView(Context context) {
		super(context);
	}

	@Override
	public void findViewsByIds() {
		nameTV = (TextView) findViewById(R.id.im_tv_name);
		unitNameTV = (TextView) findViewById(R.id.im_tv_unit);
		heartIV = (ImageView) findViewById(R.id.im_iv_heart);
		companyLogoIV = (ImageView) findViewById(R.id.im_iv_company);
		headIV = (ImageView) findViewById(R.id.im_iv_head);
	}

	@Override
	public void setObject(Item item, int itemPosition,ItemAdapter.OnViewClickListener onViewClickListener) {
		// Position and listener are replaced only when a listener is given; otherwise the values
		// from an earlier bind stay.
		if (onViewClickListener != null) {
			this.position = itemPosition;
			this.onViewClickListener = onViewClickListener;
		}

		if (item instanceof GroupMemberItem) {
			// Only the avatar reports clicks. The company logo and the heart are hidden for every
			// member bound here.
			headIV.setOnClickListener(this);
			companyLogoIV.setVisibility(View.GONE);
			heartIV.setVisibility(View.GONE);
			GroupMemberItem groupMemberItem = (GroupMemberItem) item;
			// An empty pet name falls back to the order number, and an empty order number clears
			// the name.
			if(!TextUtils.isEmpty(groupMemberItem.getPetName()))
				nameTV.setText(groupMemberItem.getPetName());
			else if(!TextUtils.isEmpty(groupMemberItem.getOrdernumber())){
				nameTV.setText(groupMemberItem.getOrdernumber());
			}else
				nameTV.setText("");
			
			// An empty company name clears the text here. The branch below may overwrite this
			// line either way.
			if(!TextUtils.isEmpty(groupMemberItem.getCompanyName()))
				unitNameTV.setText(groupMemberItem.getCompanyName());
			else
				unitNameTV.setText("");

			// Type "2" picks its own placeholder whatever the sex. Otherwise sex "2" and "1"
			// choose the female and male placeholders, and anything else, including null, uses the
			// default head.
			if ("2".equals(groupMemberItem.getType())) {
				BaseInfo.syncImageLoader.loadImageRound(Util
						.getUrl(groupMemberItem.getHeadFilePath()), headIV, R.drawable.tuanwei_logo);// 头像
			} else if (groupMemberItem.getSex() != null
					&& "2".equals(groupMemberItem.getSex())) {
				BaseInfo.syncImageLoader.loadImageRound(Util
						.getUrl(groupMemberItem.getHeadFilePath()),headIV, R.drawable.acty_head_female);// 头像
			} else if (groupMemberItem.getSex() != null
					&& "1".equals(groupMemberItem.getSex())) {
				BaseInfo.syncImageLoader.loadImageRound(Util
						.getUrl(groupMemberItem.getHeadFilePath()), headIV, R.drawable.acty_head_male);// 头像
			} else {
				BaseInfo.syncImageLoader.loadImageRound(Util
						.getUrl(groupMemberItem.getHeadFilePath()),headIV, R.drawable.head);// 头像
			}

			// When neither global flag is set, the line shows a company-type label. Codes "0" to
			// "9" index companyType directly, so "4" shows companyType[4]. A code outside that
			// range leaves the company name written above, and an empty code clears the line.
			if (!BaseInfo.isReport && !BaseInfo.relation) {
				if (!TextUtils.isEmpty(groupMemberItem.getLovecompanyType())) {
					for (int m = 0; m < 10; m++) {
						String itV = m + "";
						if (itV.equals(groupMemberItem.getLovecompanyType())) {
							unitNameTV.setText(ConstString.companyType[m]);
						}
					}
				} else {
					unitNameTV.setText("");
				}
			} else {
				// When either flag is set, the company name is shown if present; otherwise the
				// line keeps the empty text written above.
				if (!TextUtils.isEmpty(groupMemberItem.getCompanyName())) {
					unitNameTV.setText(groupMemberItem.getCompanyName());
				}
			}
		}
	}
	@Override
	public void onClick(View v) {
		// Fires only from the avatar, which is the one view given this listener in setObject.
		onViewClickListener.onViewClick(v, position);
	}

}
