/*
 * Plain holder for one uploaded attachment: an id plus paths to its big, head-size, medium and
 * source versions, each read and written through a getter and setter pair with no checks or
 * defaults. toString lists all five fields for logging, and unset fields print as null.
 */
package com.meldevo.info.login;

/**
 * 上传文件附件实体类 
 */

public class FileInfo {
	//文件ID
	private String id;
	//大文件路径
	private String bigFilePath;
	//头像路径
	private String headFilePath;
	//中等文件路径
	private String midFilePath;
	//原始文件地址
	private String sourceFilePath;
	
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getBigFilePath() {
		return bigFilePath;
	}
	public void setBigFilePath(String bigFilePath) {
		this.bigFilePath = bigFilePath;
	}
	public String getHeadFilePath() {
		return headFilePath;
	}
	public void setHeadFilePath(String headFilePath) {
		this.headFilePath = headFilePath;
	}
	public String getMidFilePath() {
		return midFilePath;
	}
	public void setMidFilePath(String midFilePath) {
		this.midFilePath = midFilePath;
	}
	public String getSourceFilePath() {
		return sourceFilePath;
	}
	public void setSourceFilePath(String sourceFilePath) {
		this.sourceFilePath = sourceFilePath;
	}
	@Override
	public String toString() {
		return "FileInfo [id=" + id + ", bigFilePath=" + bigFilePath
				+ ", headFilePath=" + headFilePath + ", midFilePath="
				+ midFilePath + ", sourceFilePath=" + sourceFilePath + "]";
	}
	
	
}
