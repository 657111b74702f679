package com.meldevo.info.login;

import com.meldevo.R;
import com.meldevo.item.Item;

/**
 * 搜索到的单位（searchCompany.do 返回的 listArr），由 CompanyView 显示（layout item_choose_unit）。
 * The fields are public as well as having getters and setters; FindMyCompanyActy reads
 * province_code and city_code directly.
 */
public class CompanyInfo extends Item {

	public String id; // 单位ID
	public String companyName; // 单位名称
	public String industry; // 行业
	public String loveCompanyType; // 单位性质
	public String membersize; // 单位规模
	public String province_code; // 省份编码
	public String city_code; // 城市编码

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getIndustry() {
		return industry;
	}

	public void setIndustry(String industry) {
		this.industry = industry;
	}

	public String getLoveCompanyType() {
		return loveCompanyType;
	}

	public void setLoveCompanyType(String loveCompanyType) {
		this.loveCompanyType = loveCompanyType;
	}

	public String getMembersize() {
		return membersize;
	}

	public void setMembersize(String membersize) {
		this.membersize = membersize;
	}

	public String getProvince_code() {
		return province_code;
	}

	public void setProvince_code(String province_code) {
		this.province_code = province_code;
	}

	public String getCity_code() {
		return city_code;
	}

	public void setCity_code(String city_code) {
		this.city_code = city_code;
	}

	@Override
	public int getItemLayoutId() {
		return R.layout.item_choose_unit;
	}

}
