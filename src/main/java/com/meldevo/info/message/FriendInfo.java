/*
 * Serializable data record with 26 public fields, each with a getter and a setter, plus a toString
 * that prints all of them. Because the fields are public, callers can read and write them directly
 * and bypass the accessors, which add no logic anyway. The fixed serialVersionUID stops Java
 * serialization from rejecting stored or passed instances after compatible class changes; fields
 * missing from an older stream take their default values.
 */
package com.meldevo.info.message;

import java.io.Serializable;

public class FriendInfo implements Serializable {

	/** 
	 * * This is the serial version UID  
	 */
	private static final long serialVersionUID = 6779087079358687744L;

	/**
	 * Numeric fields default to 0 and Strings to null, so an unset age or count cannot be told
	 * apart from a real 0.
	 */
	public int age;
    public String autograph;
    /**
     * black is an int while online, mutually and status are Strings, so compare black with == but
     * compare the other three with equals.
     */
    public int black;
    public int companyAtteCount;
    
    /**
     * createTime and lastLoginTime are kept as Strings with no parsing here; their format depends
     * entirely on whoever sets them.
     */
    public String createTime;
    public String description;
    /**
     * distance is a String, so sorting by it compares text: "10" sorts before "9".
     */
    public String distance;
    public String edu;
    /**
     * huanxinId, id and memberId are three independent Strings, and nothing here keeps them
     * consistent with one another.
     */
    public String huanxinId;
    public String id;
    public String jobType;
    public String lastLoginTime;
    public String loveCompanyName;
    public String memberId;
    public String mutually;
    
    public String online;
    public String ordernumber;
    public String petName;
    public String remark;
    public String sex;
    public String status;
    /**
     * unsee, like black and isFocus, is an int that reads 0 until it is set.
     */
    public int unsee;
    public int friendAtteCount;
    public String headFilePath;
    /**
     * flag is a boolean, so its getter follows the JavaBeans isFlag form rather than getFlag.
     */
    public boolean flag;
    /**
     * isFocus is an int, unlike flag; its getter is getIsFocus, so bean tools see a property named
     * isFocus.
     */
    public int isFocus;
    
    
   
    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    
    public String getAutograph() {
        return autograph;
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }

    public int getBlack() {
        return black;
    }

    public void setBlack(int black) {
        this.black = black;
    }

    public int getCompanyAtteCount() {
        return companyAtteCount;
    }

    public void setCompanyAtteCount(int companyAtteCount) {
        this.companyAtteCount = companyAtteCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getEdu() {
        return edu;
    }

    public void setEdu(String edu) {
        this.edu = edu;
    }

    public int getFriendAtteCount() {
        return friendAtteCount;
    }

    public void setFriendAtteCount(int friendAtteCount) {
        this.friendAtteCount = friendAtteCount;
    }

    public String getHeadFilePath() {
        return headFilePath;
    }

    public void setHeadFilePath(String headFilePath) {
        this.headFilePath = headFilePath;
    }

    public String getHuanxinId() {
        return huanxinId;
    }

    public void setHuanxinId(String huanxinId) {
        this.huanxinId = huanxinId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

 

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getLoveCompanyName() {
        return loveCompanyName;
    }

    public void setLoveCompanyName(String loveCompanyName) {
        this.loveCompanyName = loveCompanyName;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMutually() {
        return mutually;
    }

    public void setMutually(String mutually) {
        this.mutually = mutually;
    }

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

   
    public String getOrdernumber() {
        return ordernumber;
    }

    public void setOrdernumber(String ordernumber) {
        this.ordernumber = ordernumber;
    }

    public String getPetName() {
        return petName;
    }

    public void setPetName(String petName) {
        this.petName = petName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getUnsee() {
        return unsee;
    }

    public void setUnsee(int unsee) {
        this.unsee = unsee;
    }

    public int getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(int isFocus) {
        this.isFocus = isFocus;
    }

    @Override
    public String toString() {
        // Lists every field by name; null Strings print as "null" and unset numbers as 0. A fresh
        // instance therefore starts "FriendInfo [age=0, autograph=null, black=0, …". The order
        // differs from the declarations, with friendAtteCount and headFilePath following edu.
        return "FriendInfo [age=" + age + ", autograph=" + autograph
                + ", black=" + black + ", companyAtteCount=" + companyAtteCount
                + ", createTime=" + createTime + ", description=" + description
                + ", distance=" + distance + ", edu=" + edu
                + ", friendAtteCount=" + friendAtteCount + ", headFilePath="
                + headFilePath + ", huanxinId=" + huanxinId + ", id=" + id
                + ", jobType=" + jobType + ", lastLoginTime=" + lastLoginTime
                + ", loveCompanyName=" + loveCompanyName + ", memberId="
                + memberId + ", mutually=" + mutually + ", online=" + online
                + ", ordernumber=" + ordernumber + ", petName=" + petName
                + ", remark=" + remark + ", sex=" + sex + ", flag=" + flag
                + ", status=" + status + ", unsee=" + unsee + ", isFocus="
                + isFocus + "]";
    }

}
