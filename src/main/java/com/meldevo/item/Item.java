/*
 * Base for list entries. It holds one plain tag, keyed tags and an enabled flag, and it inflates
 * the subclass's layout id into an ItemView. Its persistence hooks do nothing or return -1 unless
 * a subclass overrides them.
 */
package com.meldevo.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.meldevo.itemview.ItemView;
import com.meldevo.utils.ZYLog;

import java.io.Serializable;
import java.util.HashMap;

public abstract class Item implements Serializable {

	private Object mTag;
	/**
	 * Created on the first keyed setTag; until then getTag(key) returns null.
	 */
	private HashMap<Integer, Object> mTags;
	public boolean enabled = true; 

	public Object getTag() {
		return mTag;
	}

	public void setTag(Object tag) {
		mTag = tag;
	}

	public Object getTag(int key) {
		return mTags == null ? null : mTags.get(key);
	}

	public void setTag(int key, Object tag) {
		if (mTags == null) {
			mTags = new HashMap<Integer, Object>();
		}
		mTags.put(key, tag);
	}

 	public ItemView newView(Context context, ViewGroup parent) {
		return createCellFromXml(context, getItemLayoutId(),
				(ViewGroup) parent);
	}
	
	protected static ItemView createCellFromXml(Context context, int id, 
			ViewGroup parent) {
		ZYLog.e("", "=============>"+context+id);
		LayoutInflater inflater = LayoutInflater.from(context);
		// attachToRoot is false, so parent only supplies layout params. The cast fails with
		// ClassCastException if the layout root is not an ItemView.
		return (ItemView) inflater.inflate(id, parent, false);
	}
	
	public void setItemLayoutId(int id){
		
	}
	
	public void delete() {
		
	}
	
	public void update() {
		
	}
	
	public int create() {
		return -1;
	}
	
	public int insert() {
		return -1;
	}
	
	public abstract int getItemLayoutId();
}
