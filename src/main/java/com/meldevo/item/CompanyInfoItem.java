/*
 * Holds a company's member counts as received, together with a result code. Every count is a
 * string, so a value like "12" must be parsed before any arithmetic.
 */
package com.meldevo.item;

/**
 * 公司人员统计
 */
public class CompanyInfoItem extends Item {

	/**
	 * Null until set; the class reads nothing into it by itself.
	 */
	private String result;
	private String manCount;
	private String womanCount;
	private String adminCount;
	private String joinActiveCount;
	private String joinOutlineCount;
	
	public String getResult() {
		return result;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public String getManCount() {
		return manCount;
	}
	public void setManCount(String manCount) {
		this.manCount = manCount;
	}
	public String getAdminCount() {
		return adminCount;
	}
	public void setAdminCount(String adminCount) {
		this.adminCount = adminCount;
	}
	public String getWomanCount() {
		return womanCount;
	}
	public void setWomanCount(String womanCount) {
		this.womanCount = womanCount;
	}
	public String getJoinActiveCount() {
		return joinActiveCount;
	}
	public void setJoinActiveCount(String joinActiveCount) {
		this.joinActiveCount = joinActiveCount;
	}
	public String getJoinOutlineCount() {
		return joinOutlineCount;
	}
	public void setJoinOutlineCount(String joinOutlineCount) {
		this.joinOutlineCount = joinOutlineCount;
	}
	
	@Override
	public int getItemLayoutId() {
		// Returns 0 rather than a layout resource, and Item.newView passes this id straight to
		// LayoutInflater.inflate.
		return 0;
	}

}
