/*
 * Carries a message and a result string with two LotLuckItem lists, one recommended and one from
 * search. Both lists start empty, so they can be iterated before they are set.
 */
package com.meldevo.item;

import java.util.ArrayList;
import java.util.List;

public class UserlotLuckItem extends Item {

	private static final long serialVersionUID = 4510136615669300770L;

	private String message;
	/**
	 * The result is plain text; this class neither parses nor checks its value.
	 */
	private String result;
	private List<LotLuckItem> recommendList = new ArrayList<LotLuckItem>();
	private List<LotLuckItem> searchList = new ArrayList<LotLuckItem>();

	@Override
	public int getItemLayoutId() {

		return 0;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public List<LotLuckItem> getRecommendList() {
		return recommendList;
	}

	public void setRecommendList(List<LotLuckItem> recommendList) {
		this.recommendList = recommendList;
	}

	public List<LotLuckItem> getSearchList() {
		return searchList;
	}

	public void setSearchList(List<LotLuckItem> searchList) {
		this.searchList = searchList;
	}

}
