/*
 * Serializable record of one image: its id, two file paths and a selection flag.
 */
package com.meldevo.item;

import java.io.Serializable;

public class ImageItem implements Serializable {

	public boolean isSelected = false;
	public String imageId;
	public String thumbnailPath;
	public String imagePath;
}
