/*
 * Plain holder of sixteen String values, each with a getter and a setter. It has no logic, no
 * validation and no explicit constructor, so every value stays null until its setter is called.
 */
package com.meldevo.info.message;

/**
 * The fields fall into groups by prefix: the from values, the love company and activity pairs, an
 * outline activity pair, the gift name and URL, and the standalone companyName, content and
 * groupName. No code here ties one group to another, so a caller may fill any subset.
 */
public class DataMap {

	/**
	 * companyName and fromCompanyName are separate fields with separate accessors, so setting one
	 * leaves the other untouched.
	 */
	private String companyName;
	private String fromMemberId;
	private String fromSex;
	private String fromPetName;
	private String fromHeadFilePath;
	private String giftName;
	private String giftUrl;
    private String fromCompanyName;
    /**
     * Ids are kept as Strings, not numbers, so no parsing or range check happens when they are set
     * or read.
     */
    private String loveCompanyId;
    private String loveCompanyName;
    private String outlineActiveId;
    private String outlineActiveName;
    private String loveActiveId;
    private String loveActiveName;
    private String content;
    private String groupName;
	
	/**
	 * Getters return the stored reference directly, including null for anything that was never
	 * set.
	 */
	public String getCompanyName() {
		return companyName;
	}

	/**
	 * Setters overwrite without checks, so passing null clears a value.
	 */
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

    public String getFromCompanyName() {
        return fromCompanyName;
    }

    public void setFromCompanyName(String fromCompanyName) {
        this.fromCompanyName = fromCompanyName;
    }

    public String getOutlineActiveName() {
        return outlineActiveName;
    }

    public void setOutlineActiveName(String outlineActiveName) {
        this.outlineActiveName = outlineActiveName;
    }

    public String getOutlineActiveId() {
        return outlineActiveId;
    }

    public void setOutlineActiveId(String outlineActiveId) {
        this.outlineActiveId = outlineActiveId;
    }

    public String getFromMemberId() {
        return fromMemberId;
    }

    public void setFromMemberId(String fromMemberId) {
        this.fromMemberId = fromMemberId;
    }

    public String getFromSex() {
        return fromSex;
    }

    public void setFromSex(String fromSex) {
        this.fromSex = fromSex;
    }

    public String getFromPetName() {
        return fromPetName;
    }

    public void setFromPetName(String fromPetName) {
        this.fromPetName = fromPetName;
    }

    public String getFromHeadFilePath() {
        return fromHeadFilePath;
    }

    public void setFromHeadFilePath(String fromHeadFilePath) {
        this.fromHeadFilePath = fromHeadFilePath;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public String getLoveCompanyId() {
        return loveCompanyId;
    }

    public void setLoveCompanyId(String loveCompanyId) {
        this.loveCompanyId = loveCompanyId;
    }

    public String getLoveCompanyName() {
        return loveCompanyName;
    }

    public void setLoveCompanyName(String loveCompanyName) {
        this.loveCompanyName = loveCompanyName;
    }

    public String getLoveActiveId() {
        return loveActiveId;
    }

    public void setLoveActiveId(String loveActiveId) {
        this.loveActiveId = loveActiveId;
    }

    public String getLoveActiveName() {
        return loveActiveName;
    }

    public void setLoveActiveName(String loveActiveName) {
        this.loveActiveName = loveActiveName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
	
	
}
