/*
 * Plain holder for one album folder: its name, its image items and a count field starting at 0.
 */
package com.meldevo.utils;

import com.meldevo.item.ImageItem;

import java.util.List;

/**
 * 封装相册文件夹的类
 */
public class ImageBucket {

  public int count = 0;
  public String bucketName;
  public List<ImageItem> imageList;

}
