package com.meldevo.item;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索单位或会员的结果（searchCompanyOrMember.do 的整个返回）。
 * isIdent is "0", "1" or "2" (the searching member's company state). Both lists start empty, so a
 * reply that carries only one of them leaves the other empty, not null.
 */
public class SearchCompanyOrMemberItem extends Item {

	private String isIdent; // 单位认证状态
	private List<CompanyList> companyList = new ArrayList<CompanyList>(); // 单位列表
	private List<MemberList> memberList = new ArrayList<MemberList>(); // 会员列表

	public String getIsIdent() {
		return isIdent;
	}

	public void setIsIdent(String isIdent) {
		this.isIdent = isIdent;
	}

	public List<CompanyList> getCompanyList() {
		return companyList;
	}

	public void setCompanyList(List<CompanyList> companyList) {
		this.companyList = companyList;
	}

	public List<MemberList> getMemberList() {
		return memberList;
	}

	public void setMemberList(List<MemberList> memberList) {
		this.memberList = memberList;
	}

	@Override
	public int getItemLayoutId() {
		return 0;
	}

}
