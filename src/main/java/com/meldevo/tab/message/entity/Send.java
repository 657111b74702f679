/*
 * Holds an HxId and PetName pair; the fields are public yet also have accessors, and toString
 * prints both values.
 */
package com.meldevo.tab.message.entity;

public class Send {
	public String HxId;
	public String PetName;
	public String getHxId() {
		return HxId;
	}
	public void setHxId(String hxId) {
		HxId = hxId;
	}
	public String getPetName() {
		return PetName;
	}
	public void setPetName(String petName) {
		PetName = petName;
	}
	@Override
	public String toString() {
		return "Send [HxId=" + HxId + ", PetName=" + PetName + "]";
	}
	
}
