/*
 * Shows each CompanyList entry as one row of the search_listview_cm layout, with company name,
 * contact text and a round logo. A new row's child views are found once and kept in a ViewHolder
 * stored as the row's tag, so recycled rows skip the lookups. The logo is loaded through the
 * shared BaseInfo.syncImageLoader.
 */
package com.meldevo.tab.lotluck;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldevo.R;
import com.meldevo.info.BaseInfo;
import com.meldevo.item.CompanyList;
import com.meldevo.utils.Util;

import java.util.List;

public class CompanyAdapter extends ArrayAdapter<CompanyList> {

	private Context mContext;
	private LayoutInflater inflater;

	/**
	 * The resource id only goes to the superclass; getView always inflates search_listview_cm
	 * itself, so the value passed here does not pick the row layout.
	 */
	public CompanyAdapter(Context context,int  resource, List<CompanyList> objects) {
		super(context,resource, objects);
		this.mContext = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return super.getCount();
	}

	@Override
	public CompanyList getItem(int position) {
		return super.getItem(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Only a freshly inflated row needs its views looked up; a recycled convertView already
		// carries its holder in the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.search_listview_cm, parent, false);
			holder.comIv = (ImageView) convertView.findViewById(R.id.iv_company_logo);
			holder.comName = (TextView) convertView.findViewById(R.id.tv_company_name);
			holder.comPeople = (TextView) convertView.findViewById(R.id.tv_company_link);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		CompanyList info = getItem(position);
		Log.i("JDOE", "------------->"+info.getCompanyName());
		holder.comName.setText(info.getCompanyName());
		holder.comPeople.setText(info.getLinkMan());
		// The logo URL goes through Util.getUrl first, and acty_default is passed as the default
		// image for the round load into comIv.
		BaseInfo.syncImageLoader.loadImageRound(Util.getUrl(info.getLogoUrl()),holder.comIv, R.drawable.acty_default);   // 圆形头像
		return convertView;
	}


	class ViewHolder {
		ImageView comIv;
		TextView comName;
		TextView comPeople;
	}
}
