/*
 * Holds one member's profile: identity, relation flags, avatars, location, company, texts, a
 * nested timeline entry and two counts. Every field is public and also has a getter and setter, so
 * either path reads and writes the same value. toString prints all 26 fields, and getItemLayoutId
 * returns 0.
 */
package com.meldevo.item;

/**
 * 好友信息
 */
public class FriendInfo extends Item{

	public String id;// 好友的id
	public String sex;// 好友的性别
	/**
	 * An int, so an unset age reads as 0 and cannot be told apart from a real 0.
	 */
	public int age;//年龄
	public String birthday;//生日
	/**
	 * friend, focus and online are held as text rather than booleans, so checks on them compare
	 * strings.
	 */
	public String friend;//是否为好友
	public String focus;//是否被关注
	public String edu;//学历
	public String ordernumber;//序号
	public String online;//是否在线
	public String petName;// 好友昵称
	public String sourceFilePath;// 图片路径
	public String bigFilePath;// 大头像
	public String midFilePath;// 中头像
	public String filename;//文件名称
	/**
	 * Coordinates stay strings and must be parsed before any arithmetic, for example "31.2".
	 */
	public String latitude;//纬度
	public String longitude;//经度
	/**
	 * A string as received; this class does no time arithmetic on it.
	 */
	public String shakeTime;//距离上次位置时间
	public String province_code;//省
	/**
	 * province_code and city_code keep their underscores, and so do their getProvince_code and
	 * getCity_code accessors.
	 */
	public String city_code;//市
	public String loveCompanyName;//公司名
	public String description;//个人介绍
	public String autograph;//个人签名
	/**
	 * Nested entry, null unless set; toString prints it through its own toString.
	 */
	public MemberTimeItem timeline;//时间线
	/**
	 * Both counts are ints that default to 0.
	 */
	public int companyAtteCount;
	public int friendAtteCount;
	/**
	 * Free text; nothing here limits its values.
	 */
	public String type;

	/**
	 * The getters and setters read and write the public fields directly, with no checks or copies.
	 */
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public int getAge() {
		return age;
	}
	/**
	 * No range check, so a negative age is stored as given.
	 */
	public void setAge(int age) {
		this.age = age;
	}
	public String getBirthday() {
		return birthday;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public String getFriend() {
		return friend;
	}
	public void setFriend(String friend) {
		this.friend = friend;
	}
	public String getFocus() {
		return focus;
	}
	public void setFocus(String focus) {
		this.focus = focus;
	}
	public String getEdu() {
		return edu;
	}
	public void setEdu(String edu) {
		this.edu = edu;
	}
	public String getOrdernumber() {
		return ordernumber;
	}
	public void setOrdernumber(String ordernumber) {
		this.ordernumber = ordernumber;
	}
	public String getOnline() {
		return online;
	}
	public void setOnline(String online) {
		this.online = online;
	}
	public String getPetName() {
		return petName;
	}
	public void setPetName(String petName) {
		this.petName = petName;
	}
	public String getSourceFilePath() {
		return sourceFilePath;
	}
	public void setSourceFilePath(String sourceFilePath) {
		this.sourceFilePath = sourceFilePath;
	}
	public String getBigFilePath() {
		return bigFilePath;
	}
	public void setBigFilePath(String bigFilePath) {
		this.bigFilePath = bigFilePath;
	}
	public String getMidFilePath() {
		return midFilePath;
	}
	public void setMidFilePath(String midFilePath) {
		this.midFilePath = midFilePath;
	}
	public String getFilename() {
		return filename;
	}
	public void setFilename(String filename) {
		this.filename = filename;
	}
	public String getLatitude() {
		return latitude;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public String getLongitude() {
		return longitude;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public String getShakeTime() {
		return shakeTime;
	}
	public void setShakeTime(String shakeTime) {
		this.shakeTime = shakeTime;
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
	public String getLoveCompanyName() {
		return loveCompanyName;
	}
	public void setLoveCompanyName(String loveCompanyName) {
		this.loveCompanyName = loveCompanyName;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getAutograph() {
		return autograph;
	}
	public void setAutograph(String autograph) {
		this.autograph = autograph;
	}
	public MemberTimeItem getTimeline() {
		return timeline;
	}
	public void setTimeline(MemberTimeItem timeline) {
		this.timeline = timeline;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public int getCompanyAtteCount() {
		return companyAtteCount;
	}
	public void setCompanyAtteCount(int companyAtteCount) {
		this.companyAtteCount = companyAtteCount;
	}
	public int getFriendAtteCount() {
		return friendAtteCount;
	}
	public void setFriendAtteCount(int friendAtteCount) {
		this.friendAtteCount = friendAtteCount;
	}
	@Override
	public String toString() {
		return "FriendInfo [id=" + id + ", sex=" + sex + ", age=" + age
				+ ", birthday=" + birthday + ", friend=" + friend + ", focus="
				+ focus + ", edu=" + edu + ", ordernumber=" + ordernumber
				+ ", online=" + online + ", petName=" + petName
				+ ", sourceFilePath=" + sourceFilePath + ", bigFilePath="
				+ bigFilePath + ", midFilePath=" + midFilePath + ", filename="
				+ filename + ", latitude=" + latitude + ", longitude="
				+ longitude + ", shakeTime=" + shakeTime + ", province_code="
				+ province_code + ", city_code=" + city_code
				+ ", loveCompanyName=" + loveCompanyName + ", description="
				+ description + ", autograph=" + autograph + ", timeline="
				+ timeline + ", type=" + type + ", companyAtteCount="
				+ companyAtteCount + ", friendAtteCount=" + friendAtteCount
				+ "]";
	}
	
	@Override
	public int getItemLayoutId() {
		return 0;
	}
}
