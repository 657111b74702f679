/*
 * Shows a nearby person from a NearbyMemberItem as a row with a round head image, a nickname, a
 * company, a distance in kilometres and a sex icon. Only the head forwards taps to the adapter
 * listener with the position. findViewsByIds must run before setObject. A null item leaves every
 * view as it was.
 */
package com.meldevo.itemview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldevo.ConstString;
import com.meldevo.R;
import com.meldevo.adapter.ItemAdapter;
import com.meldevo.info.BaseInfo;
import com.meldevo.item.Item;
import com.meldevo.item.NearbyMemberItem;
import com.meldevo.view.CircleImageView;

import greendroid.util.XYLog;

public class NearbyItemView extends LinearLayout implements ItemView,
		View.OnClickListener {
	private String TAG = "NearbyItemView";
	private CircleImageView head;
	private ImageView sex;
	private TextView petname, company, distance;


	/**
	 * 在代码里new一个该view时会被调用的构造方法
	 * 
	 * @param context
	 */
	public NearbyItemView(Context context) {
		super(context);
	}

	/**
	 * 在xml布局里使用该view时会被调用的构造方法
	 * 
	 * @param context
	 * @param attrs
	 */
	public NearbyItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private int position;
	private ItemAdapter.OnViewClickListener onViewClickListener;

	@Override
	public void findViewsByIds() {
		sex = (ImageView) findViewById(R.id.sex);
		head = (CircleImageView) findViewById(R.id.head);
		petname = (TextView) findViewById(R.id.petName);
		company = (TextView) findViewById(R.id.company);
		distance = (TextView) findViewById(R.id.distance);
	}

	@Override
	public void setObject(Item item, int position, ItemAdapter.OnViewClickListener onViewClickListener) {
		XYLog.i(TAG, "UserGiftListItemView中：setObject方法-------------->" + position);
		if (null != onViewClickListener) {
			this.position = position;
			this.onViewClickListener = onViewClickListener;
			head.setOnClickListener(this);
		}
		NearbyMemberItem giftItem = (NearbyMemberItem) item;
		// When the item is null, nothing is bound, and the row keeps its previous contents.
		if(giftItem != null){
			String url = ConstString.downalImageUrl
					+ giftItem.getHeadFilePath();
			BaseInfo.syncImageLoader.loadImageRound(url, head, R.drawable.head);
			
			if(!TextUtils.isEmpty(giftItem.getPetName())){
				petname.setText(giftItem.getPetName());
			}else{
				petname.setText("");
			}
			
			if(!TextUtils.isEmpty(giftItem.getCompanyName())){
				company.setText(giftItem.getCompanyName());
			}else{
				company.setText("");
			}
			
			// A non-zero distance is divided by 1000, cut to two decimals and shown with "km":
			// "1234" becomes 1.234, then (int) 123.4 = 123, then "1.23km". Text that is not a
			// number is caught and clears the field.
			if(!TextUtils.isEmpty(giftItem.getDistance())&&!giftItem.getDistance().trim().equals("0")){
				try{
					String dis = giftItem.getDistance();
					double distan = Double.parseDouble(dis)/1000;
					double dist = (int)(distan*100)/100.0;
					distance.setText(dist + "km");
				}catch(NumberFormatException e){
					e.printStackTrace();
					distance.setText("");
				}
			}else{
				distance.setText("");
			}
			
			// The icon is cleared first, so that a value other than "1" (man) or "2" (woman)
			// leaves no icon rather than the previous row's icon.
			sex.setImageDrawable(null);
			if(!TextUtils.isEmpty(giftItem.getSex())){
				if(giftItem.getSex().trim().equals("1")){
					sex.setImageResource(R.drawable.man);
				}else if(giftItem.getSex().trim().equals("2")){
					sex.setImageResource(R.drawable.woman);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		onViewClickListener.onViewClick(v, position);
	}
}
