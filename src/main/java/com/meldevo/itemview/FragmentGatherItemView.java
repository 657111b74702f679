/*
 * Row view for one gathering in a fragment list. setObject casts the item to GatherItem and fills
 * the name, recommend badge, organizer, background picture and male/female counts. The organizer
 * line is hidden when it is empty rather than cleared. Click callbacks are not wired: the listener
 * argument is ignored and onClick is empty.
 */
package com.meldevo.itemview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldevo.R;
import com.meldevo.adapter.ItemAdapter;
import com.meldevo.info.BaseInfo;
import com.meldevo.item.GatherItem;
import com.meldevo.item.Item;
import com.meldevo.utils.Util;

/** Fragment中的聚合List条目 */
public class FragmentGatherItemView extends LinearLayout implements ItemView,
		View.OnClickListener {
	
	private ImageView recommandIV;//推荐标签
	private ImageView gatherBgIV;//背景图片
	private RelativeLayout gatherLL;//聚合背景
	private TextView nameTV;//聚合名字
	private TextView unitTV;//活动单位
	private TextView maleNumTV;//男生数
	private TextView femaleNumTV;//女生数

	public FragmentGatherItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FragmentGatherItemView(Context context) {
		super(context);
	}

	public void findViewsByIds() {
	
		nameTV = (TextView) findViewById(R.id.ig_tv_gather);
		unitTV= (TextView) findViewById(R.id.ig_tv_unit);
		gatherLL = (RelativeLayout) findViewById(R.id.ig_rl_gather_bg);
		femaleNumTV = (TextView) findViewById(R.id.ig_tv_femalenum);
		maleNumTV = (TextView) findViewById(R.id.ig_tv_malenum);
		gatherBgIV = (ImageView) findViewById(R.id.ig_iv_gatherbg);
		recommandIV = (ImageView) findViewById(R.id.ig_iv_recommand);
		
	}

	@Override
	public void setObject(Item item, int itemPosition,
			ItemAdapter.OnViewClickListener onViewClickListener) {
		GatherItem activeItem = (GatherItem) item;
		if (!TextUtils.isEmpty(activeItem.getActiveName()))
			nameTV.setText(activeItem.getActiveName());
		else
			nameTV.setText("");

		// Only the exact string "1" shows the recommend badge; null or any other value hides it.
		if("1".equals(activeItem.getIsRecommend())){//1:推荐
			recommandIV.setVisibility(View.VISIBLE);
		}else{
			recommandIV.setVisibility(View.GONE);
		}
		
		// Visibility is set back to VISIBLE each time a name is present, because a recycled row
		// may have been hidden by an earlier item with no organizer.
		if (!TextUtils.isEmpty(activeItem.getOrganizer())) {
			unitTV.setText(activeItem.getOrganizer());
			unitTV.setVisibility(View.VISIBLE);
		} else{
			unitTV.setVisibility(View.GONE);
		}

		// 加载聚合背景图片
		BaseInfo.syncImageLoader.loadImageOnSrc(Util.getUrl(activeItem.getPicUrl()),
				gatherBgIV, R.drawable.gather_bg);
		
		// The counts are prefixed with an empty string so setText receives text; a bare int would
		// be read as a resource id.
		femaleNumTV.setText(""+activeItem.getWomanCount());
		maleNumTV.setText(""+activeItem.getManCount());

	}

	@Override
	public void onClick(View v) {

	}
}
