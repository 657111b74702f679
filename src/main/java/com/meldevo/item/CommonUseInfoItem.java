package com.meldevo.item;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 常用信息：运动、书籍、电影（type "1" 运动, "2" 书籍, "3" 电影），也用于消息常用语。
 * Parcelable as well as Serializable, because LotLuckWantedDetailActy passes a list of these in an
 * Intent with putParcelableArrayListExtra. Only id, commonName and type are written to the parcel.
 */
public class CommonUseInfoItem extends Item implements Parcelable {

	private String id; // ID
	private String commonName; // 名称
	private String type; // 类型 1运动 2书籍 3电影

	public CommonUseInfoItem() {
	}

	private CommonUseInfoItem(Parcel in) {
		id = in.readString();
		commonName = in.readString();
		type = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(commonName);
		dest.writeString(type);
	}

	public static final Parcelable.Creator<CommonUseInfoItem> CREATOR = new Parcelable.Creator<CommonUseInfoItem>() {
		@Override
		public CommonUseInfoItem createFromParcel(Parcel source) {
			return new CommonUseInfoItem(source);
		}

		@Override
		public CommonUseInfoItem[] newArray(int size) {
			return new CommonUseInfoItem[size];
		}
	};

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCommonName() {
		return commonName;
	}

	public void setCommonName(String commonName) {
		this.commonName = commonName;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public int getItemLayoutId() {
		return 0;
	}

}
