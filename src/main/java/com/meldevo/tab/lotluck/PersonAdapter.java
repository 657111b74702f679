/*
 * Adapter over MemberList entries that builds each row from search_listview_people and caches its
 * subviews in a ViewHolder stored as the row's tag, so recycled rows skip the lookups. Each row
 * shows pet name, company, user name and department text. It loads a round avatar and a sex icon
 * through BaseInfo.syncImageLoader. A sex value of "1" picks the male resources and any other
 * value the female ones.
 */
package com.meldevo.tab.lotluck;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldevo.R;
import com.meldevo.info.BaseInfo;
import com.meldevo.item.MemberList;
import com.meldevo.utils.Util;
import com.meldevo.view.CircleImageView;

import java.util.List;

public class PersonAdapter extends ArrayAdapter<MemberList> {
	private LayoutInflater inflater;
	private Context mContext;

	public PersonAdapter(Context context, int textViewResourceId,
			List<MemberList> objects) {
		super(context, textViewResourceId, objects);
		this.mContext = context;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return super.getCount();
	}

	@Override
	public MemberList getItem(int position) {
		return super.getItem(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A row is inflated and its views looked up only when no recycled view is given; otherwise
		// the cached holder is read back from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.search_listview_people,
					parent, false);
			holder.perIv = (CircleImageView) convertView
					.findViewById(R.id.head);
			holder.perPetName = (TextView) convertView
					.findViewById(R.id.petName);
			holder.perRealName = (TextView) convertView.findViewById(R.id.name);
			holder.sex = (ImageView) convertView.findViewById(R.id.sex);
			holder.perDepartment = (TextView) convertView
					.findViewById(R.id.department);
			holder.perCompanyName = (TextView) convertView
					.findViewById(R.id.unit_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// getSex() is compared with "1" below, so each entry needs a non-null sex value.
		MemberList info = this.getItem(position);

		holder.perPetName.setText(info.getPetName());
		holder.perCompanyName.setText(info.getCompanyName());
		holder.perRealName.setText(info.getUserName());
		holder.perDepartment.setText(info.getDepartment());
		// The avatar URL is built from the head path by Util.getUrl, and the sex-based resource is
		// passed alongside it.
		BaseInfo.syncImageLoader.loadImageRound(
				Util.getUrl(info.getHeadFilePath()), holder.perIv,
				info.getSex().equals("1") ? R.drawable.acty_head_male
						: R.drawable.acty_head_female);
		// The sex icon is passed no URL at all; only the resource picked by sex is given.
		BaseInfo.syncImageLoader.loadImageRound(null, holder.sex,
				info.getSex().equals("1") ? R.drawable.maleb
						: R.drawable.acty_red_female);

		return convertView;
	}

	/**
	 * Caches one row's subviews so getView can fill a recycled row without calling findViewById
	 * again.
	 */
	static class ViewHolder {
		CircleImageView perIv;
		TextView perPetName;
		TextView perRealName;
		ImageView sex;
		TextView perDepartment;
		TextView perCompanyName;

	}

}
