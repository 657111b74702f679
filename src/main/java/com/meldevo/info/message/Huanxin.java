package com.meldevo.info.message;

import java.util.List;

/**
 * queryRelationsForMessage.do 的整个返回：toHuanxinIds holds the chat (huanxin) ids of the members
 * asked for, in the same order as the ids sent in toMemberIds.
 */
public class Huanxin {

	private List<String> toHuanxinIds; // 环信ID列表

	public List<String> getToHuanxinIds() {
		return toHuanxinIds;
	}

	public void setToHuanxinIds(List<String> toHuanxinIds) {
		this.toHuanxinIds = toHuanxinIds;
	}

}
