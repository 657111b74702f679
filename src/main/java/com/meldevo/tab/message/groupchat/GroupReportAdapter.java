/*
 * Feeds the group report reasons to the shared kick-and-report list adapter; all list behaviour
 * comes from the superclass.
 */
package com.meldevo.tab.message.groupchat;

import android.content.Context;

import com.meldevo.ConstString;
import com.meldevo.tab.message.adapter.KickAndReportAdapter;

/**
 * 举报群的原因列表（ConstString.groupReport），由ReportGroupActy使用；其余同KickAndReportAdapter。
 */
public class GroupReportAdapter extends KickAndReportAdapter {

	public GroupReportAdapter(Context context) {
		super(context, ConstString.groupReport);
	}
}
