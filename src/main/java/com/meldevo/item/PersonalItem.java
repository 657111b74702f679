/*
 * Holds the logged-in member's whole profile as one flat record: identity and login data, personal
 * details, work and company data, contact data and a nested picture file. Each value sits in a
 * private field with a plain getter and setter that stores and returns it unchanged, with no
 * parsing, validation or defaults. Because coded values stay as text, a caller compares them as
 * Strings, and any field that is never filled stays null.
 */
package com.meldevo.item;

/**
 * 登录会员的个人资料（服务器返回的 member 对象）。
 * Gson maps the member JSON by field name, and UserEditInfo sends this object back as Gson JSON, so
 * the field names are the server's key names. Every field is a String except picFile; codes such as
 * sex ("1" 男, "2" 女), edu, income or province_code are kept as the server's text. myTag holds the
 * tags joined with ";" (for example "a;b;c").
 */
public class PersonalItem extends Item {

	/**
	 * id, loginName, ordernumber and huanxinId are four separate identifiers kept as independent
	 * fields. Nothing here derives one from another, so each must be set on its own.
	 */
	private String id; // 会员ID
	private String loginName; // 登录名
	private String userName; // 真实姓名
	private String petName; // 昵称
	private String sex; // 性别 1男 2女
	/**
	 * age and birthday are both stored, and no code here derives age from birthday or keeps the
	 * two in step. Calling the setter of one leaves the other unchanged.
	 */
	private String age; // 年龄
	private String birthday; // 生日
	private String height; // 身高
	private String edu; // 学历
	private String income; // 收入
	private String marriageHistory; // 婚史
	private String house_id; // 住房
	private String car_id; // 购车
	/**
	 * province_code and city_code are set independently, and nothing here checks that the city
	 * lies in the province. A caller that changes one must set the other itself to keep them
	 * consistent.
	 */
	private String province_code; // 省份编码
	private String city_code; // 城市编码
	/**
	 * nativeplace holds a province code rather than a name, so showing it needs the same
	 * code-to-name lookup as province_code.
	 */
	private String nativeplace; // 籍贯(省份编码)
	private String constellation; // 星座
	private String bloodType; // 血型
	private String bodyType; // 体型
	private String smoking; // 吸烟
	private String drinking; // 喝酒
	private String cooking; // 厨艺
	private String industry; // 行业
	/**
	 * twoJobType is the sub-class under jobType. The two are stored apart and nothing here checks
	 * the pairing, so changing jobType alone can leave a stale twoJobType.
	 */
	private String jobType; // 职业大类
	private String twoJobType; // 职业小类
	/**
	 * companyName and loveCompanyName are independent fields, and setting one never changes the
	 * other. lovecompany_id is likewise not checked against either name.
	 */
	private String companyName; // 单位名称
	private String department; // 部门
	private String lovecompany_id; // 联谊单位ID
	private String loveCompanyName; // 联谊单位名称
	private String loveCompanyType; // 单位性质
	/**
	 * loveCompanyAdmin is a text flag, not a boolean, so a test for admin rights compares its
	 * String value.
	 */
	private String loveCompanyAdmin; // 单位管理员标识
	private String loveType; // 情感状态
	private String status; // 认证状态
	private String autograph; // 个性签名
	/**
	 * myTag is one joined string. To edit a single tag, a caller splits it on the separator,
	 * changes the parts and joins them back before calling setMyTag.
	 */
	private String myTag; // 个人标签，以;分隔
	private String email; // 邮箱
	/**
	 * tel, email and cardNumber are held as given, with no format checks.
	 */
	private String tel; // 手机号
	private String cardNumber; // 身份证号
	private String ordernumber; // 会员号
	private String huanxinId; // 环信ID
	/**
	 * picFile is the only field that is not a String, and it is null until set, so check
	 * getPicFile() before reading its paths. The getter returns this same FileItem object, so
	 * edits to it change this profile.
	 */
	private FileItem picFile; // 头像文件

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPetName() {
		return petName;
	}

	public void setPetName(String petName) {
		this.petName = petName;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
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

	public String getNativeplace() {
		return nativeplace;
	}

	public void setNativeplace(String nativeplace) {
		this.nativeplace = nativeplace;
	}

	public String getConstellation() {
		return constellation;
	}

	public void setConstellation(String constellation) {
		this.constellation = constellation;
	}

	public String getBloodType() {
		return bloodType;
	}

	public void setBloodType(String bloodType) {
		this.bloodType = bloodType;
	}

	public String getBodyType() {
		return bodyType;
	}

	public void setBodyType(String bodyType) {
		this.bodyType = bodyType;
	}

	public String getSmoking() {
		return smoking;
	}

	public void setSmoking(String smoking) {
		this.smoking = smoking;
	}

	public String getDrinking() {
		return drinking;
	}

	public void setDrinking(String drinking) {
		this.drinking = drinking;
	}

	public String getCooking() {
		return cooking;
	}

	public void setCooking(String cooking) {
		this.cooking = cooking;
	}

	public String getIndustry() {
		return industry;
	}

	public void setIndustry(String industry) {
		this.industry = industry;
	}

	public String getJobType() {
		return jobType;
	}

	public void setJobType(String jobType) {
		this.jobType = jobType;
	}

	public String getTwoJobType() {
		return twoJobType;
	}

	public void setTwoJobType(String twoJobType) {
		this.twoJobType = twoJobType;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getLovecompany_id() {
		return lovecompany_id;
	}

	public void setLovecompany_id(String lovecompany_id) {
		this.lovecompany_id = lovecompany_id;
	}

	public String getLoveCompanyName() {
		return loveCompanyName;
	}

	public void setLoveCompanyName(String loveCompanyName) {
		this.loveCompanyName = loveCompanyName;
	}

	public String getLoveCompanyType() {
		return loveCompanyType;
	}

	public void setLoveCompanyType(String loveCompanyType) {
		this.loveCompanyType = loveCompanyType;
	}

	public String getLoveCompanyAdmin() {
		return loveCompanyAdmin;
	}

	public void setLoveCompanyAdmin(String loveCompanyAdmin) {
		this.loveCompanyAdmin = loveCompanyAdmin;
	}

	public String getLoveType() {
		return loveType;
	}

	public void setLoveType(String loveType) {
		this.loveType = loveType;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getAutograph() {
		return autograph;
	}

	public void setAutograph(String autograph) {
		this.autograph = autograph;
	}

	public String getMyTag() {
		return myTag;
	}

	public void setMyTag(String myTag) {
		this.myTag = myTag;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getCardNumber() {
		return cardNumber;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public String getOrdernumber() {
		return ordernumber;
	}

	public void setOrdernumber(String ordernumber) {
		this.ordernumber = ordernumber;
	}

	public String getHuanxinId() {
		return huanxinId;
	}

	public void setHuanxinId(String huanxinId) {
		this.huanxinId = huanxinId;
	}

	public FileItem getPicFile() {
		return picFile;
	}

	public void setPicFile(FileItem picFile) {
		this.picFile = picFile;
	}

	/**
	 * Returns 0, never a valid Android resource id, so this profile supplies no row layout.
	 */
	@Override
	public int getItemLayoutId() {
		return 0;
	}

}
