package com.meldevo.item;

/**
 * 职业（大类或小类），由 ConstString 的职业数组建成，显示在选择职业的下拉框中。
 * toString returns the name, which is what the spinner's ArrayAdapter shows.
 */
public class JobItem extends Item {

	private String id; // 职业ID
	private String name; // 职业名称

	@Override
	public String toString() {
		return name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public int getItemLayoutId() {
		return 0;
	}

}
