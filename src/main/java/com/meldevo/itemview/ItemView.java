package com.meldevo.itemview;

import com.meldevo.adapter.ItemAdapter;
import com.meldevo.item.Item;

/**
 * 列表项的view需要实现的接口
 */
public interface ItemView {

	/**
	 * 初始化ListView中的item
	 */
	void findViewsByIds();

	/**
	 * 设置Item中数据，由各个类自己实现
	 * 
	 * @param object
	 * @param position
	 */
	void setObject(Item object, int position,
			ItemAdapter.OnViewClickListener onViewClickListener);

}
