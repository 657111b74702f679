/*
 * Holds one local album's pictures as a list of PhotoItem; the list starts empty and setBitList
 * replaces it with the caller's list.
 */
package com.meldevo.item;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地相册，装着相册中的图片（PhotoActivity 通过 Intent 的 "aibum" 取得）。
 */
public class PhotoAibum extends Item {

	private List<PhotoItem> bitList = new ArrayList<PhotoItem>(); // 相册图片

	public List<PhotoItem> getBitList() {
		return bitList;
	}

	public void setBitList(List<PhotoItem> bitList) {
		this.bitList = bitList;
	}

	@Override
	public int getItemLayoutId() {
		return 0;
	}

}
