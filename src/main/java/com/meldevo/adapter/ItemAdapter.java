/*
 * Drives a ListView from a list of Item objects. getView asks each Item for its layout id and
 * reuses the recycled row only when the row's tag holds that same id. Otherwise the Item inflates
 * a new ItemView, which is tagged with the id. In both cases the row is filled through setObject,
 * together with its position and the shared click listener. The mutators only change the list and
 * never notify the view. setListViewHeightBasedOnChildren measures every row to give the list a
 * fixed height.
 */
package com.meldevo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.meldevo.item.Item;
import com.meldevo.itemview.ItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用列表适配器：每一行是一个Item，行的view由Item.newView按Item.getItemLayoutId()的布局生成
 * （布局的根须是ItemView），再由ItemView.setObject填入数据。一个适配器可以混放不同布局的Item。
 * <p>
 * 数据改变后由调用方调用notifyDataSetChanged。
 */
public class ItemAdapter extends BaseAdapter {

	/**
	 * 行内控件的点击回调，由各ItemView在点击时调用
	 */
	public interface OnViewClickListener {
		/**
		 * @param view
		 *            被点击的控件
		 * @param position
		 *            所在行在适配器中的位置
		 */
		void onViewClick(View view, int position);
	}

	private Context mContext;
	private List<Item> mItems;
	private OnViewClickListener onViewClickListener;

	public ItemAdapter(Context context) {
		mContext = context;
		// The adapter starts with an empty list, so add calls work before setItems has ever been
		// called.
		mItems = new ArrayList<Item>();
	}

	/**
	 * 用items作为数据，之后适配器直接读写这个列表（不复制），调用方对它的修改在notifyDataSetChanged后显示
	 */
	@SuppressWarnings("unchecked")
	public void setItems(List<? extends Item> items) {
		// After this call, addItems, remove and clear change the caller's own list.
		mItems = (List<Item>) items;
	}

	/**
	 * 追加到末尾
	 */
	public void addItems(List<? extends Item> items) {
		mItems.addAll(items);
	}

	/**
	 * 从position处插入
	 */
	public void addItems(int position, List<? extends Item> items) {
		mItems.addAll(position, items);
	}

	public void addItem(int position, Item item) {
		mItems.add(position, item);
	}

	public void remove(Item item) {
		mItems.remove(item);
	}

	public void clear() {
		mItems.clear();
	}

	public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
		this.onViewClickListener = onViewClickListener;
	}

	/**
	 * 不再使用时调用：清空数据并去掉点击回调
	 */
	public void shutDown() {
		mItems.clear();
		onViewClickListener = null;
	}

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public Item getItem(int position) {
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so an item's id changes whenever rows are inserted or
		// removed before it.
		return position;
	}

	/**
	 * 复用的view只有布局与当前Item相同时才使用（view的tag记着生成它的布局id），否则重新生成
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Item item = getItem(position);
		int layoutId = item.getItemLayoutId();
		ItemView itemView;
		if (convertView instanceof ItemView
				&& Integer.valueOf(layoutId).equals(convertView.getTag())) {
			itemView = (ItemView) convertView;
		} else {
			itemView = item.newView(mContext, parent);
			// Child lookups happen once per created view; reused views keep the children they
			// found then.
			itemView.findViewsByIds();
			((View) itemView).setTag(layoutId);
		}
		// Binding runs on every call because a reused row still shows the item it held before.
		itemView.setObject(item, position, onViewClickListener);
		return (View) itemView;
	}

	/**
	 * 按全部行的高度设置ListView的高度，使它放在ScrollView中时完整显示
	 */
	public void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int totalHeight = 0;
		// Before the list has been laid out its width is 0, so rows are measured UNSPECIFIED at
		// their natural width rather than squeezed to zero.
		int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(),
				listView.getWidth() > 0 ? View.MeasureSpec.AT_MOST
						: View.MeasureSpec.UNSPECIFIED);
		for (int i = 0; i < adapter.getCount(); i++) {
			// A null convertView makes each row inflate fresh for measuring, so no row is measured
			// with another row's content.
			View listItem = adapter.getView(i, null, listView);
			listItem.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED));
			totalHeight += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Dividers sit only between rows, for example 3 rows of 100px with a 2px divider give 300
		// + 2*2 = 304; an empty list gets max(0, -1) = 0 dividers and height 0.
		params.height = totalHeight + listView.getDividerHeight()
				* Math.max(0, adapter.getCount() - 1);
		listView.setLayoutParams(params);
	}
}
