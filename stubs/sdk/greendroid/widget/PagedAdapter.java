// Replacement for GreenDroid's PagedAdapter (library not served by any registry): the page source of a PagedView.
package greendroid.widget;

import android.widget.BaseAdapter;

/**
 * {@link PagedView} 的适配器：每一项是一页。子类实现 getCount / getItem / getItemId / getView，
 * 数据变了调 notifyDataSetChanged()。
 */
public abstract class PagedAdapter extends BaseAdapter {
}
