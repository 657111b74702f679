/*
 * Holds a member's partner requirements as ten text codes, covering age, height, education,
 * income, marriage history, housing, car, company type, province and city. Plain getters and
 * setters store and return each code unchanged.
 */
package com.meldevo.item;

/**
 * 择偶要求（服务器返回的 materequest 对象）。
 * All values are the server's codes as text, in the same form as the matching PersonalItem fields.
 */
public class MaterequestInfoItem extends Item {

	/**
	 * age and height are single Strings here, not number pairs, so this class neither parses nor
	 * validates them. A null field means the value was never set.
	 */
	private String age; // 年龄
	private String height; // 身高
	private String edu; // 学历
	private String income; // 收入
	private String marriageHistory; // 婚史
	private String house_id; // 住房
	private String car_id; // 购车
	private String loveCompanyType; // 单位性质
	/**
	 * province_code and city_code are set separately, and nothing here checks that the city
	 * belongs to the province.
	 */
	private String province_code; // 省份编码
	private String city_code; // 城市编码

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getEdu() {
		return edu;
	}

	public void setEdu(String edu) {
		this.edu = edu;
	}

	public String getIncome() {
		return income;
	}

	public void setIncome(String income) {
		this.income = income;
	}

	public String getMarriageHistory() {
		return marriageHistory;
	}

	public void setMarriageHistory(String marriageHistory) {
		this.marriageHistory = marriageHistory;
	}

	public String getHouse_id() {
		return house_id;
	}

	public void setHouse_id(String house_id) {
		this.house_id = house_id;
	}

	public String getCar_id() {
		return car_id;
	}

	public void setCar_id(String car_id) {
		this.car_id = car_id;
	}

	public String getLoveCompanyType() {
		return loveCompanyType;
	}

	public void setLoveCompanyType(String loveCompanyType) {
		this.loveCompanyType = loveCompanyType;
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

	/**
	 * Returns 0, never a valid Android resource id, so this class supplies no row layout.
	 */
	@Override
	public int getItemLayoutId() {
		return 0;
	}

}
