/*
 * Bundles one member record, one materequest record and a list of CommonUseInfoItem entries;
 * getItemLayoutId returns 0.
 */
package com.meldevo.item;

import java.util.List;

/**
 * 个人信息详情
 */
public class EditUserinfoItem extends Item {
	
	/**
	 * Fixed version id that keeps serialized instances compatible.
	 */
	private static final long serialVersionUID = 1L;
	private PersonalItem member;
	private MaterequestInfoItem materequest;
	/**
	 * Holds the list passed to setCommonUseList itself, and is null until then.
	 */
	private List<CommonUseInfoItem> commonUseList;
	
	@Override
	public int getItemLayoutId() {
		return 0;
	}

	public PersonalItem getMember() {
		return member;
	}

	public void setMember(PersonalItem member) {
		this.member = member;
	}

	public MaterequestInfoItem getMaterequest() {
		return materequest;
	}

	public void setMaterequest(MaterequestInfoItem materequest) {
		this.materequest = materequest;
	}

	public List<CommonUseInfoItem> getCommonUseList() {
		return commonUseList;
	}

	public void setCommonUseList(List<CommonUseInfoItem> commonUseList) {
		this.commonUseList = commonUseList;
	}

}
