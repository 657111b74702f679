package com.meldevo;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone's media library for the album tests (Robolectric has none): the image rows inserted
 * under the "media" authority, returned with the columns a query asks for, and their files.
 */
public class FakeMediaStore extends ContentProvider {

	private final List<ContentValues> images = new ArrayList<ContentValues>();

	/** A new media library with the picture in its album (folder) 相机; returns the picture's uri. */
	public static Uri withPicture(File picture) {
		Robolectric.buildContentProvider(FakeMediaStore.class).create("media");
		ContentValues row = new ContentValues();
		row.put(MediaStore.Images.Media.BUCKET_ID, "camera");
		row.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "相机");
		row.put(MediaStore.Images.Media.DATA, picture.getPath());
		return RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		ContentValues row = new ContentValues(values);
		row.put("_id", images.size() + 1);
		images.add(row);
		return ContentUris.withAppendedId(uri, images.size());
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		if (!uri.getPath().contains("/images/media")) {
			return null;
		}
		MatrixCursor cursor = new MatrixCursor(projection);
		for (ContentValues row : images) {
			Object[] values = new Object[projection.length];
			for (int i = 0; i < projection.length; i++) {
				values[i] = row.get(projection[i]);
			}
			cursor.addRow(values);
		}
		return cursor;
	}

	/** The file of the image row the uri names. */
	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		File file = new File(images.get((int) ContentUris.parseId(uri) - 1).getAsString(MediaStore.Images.Media.DATA));
		return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
	}

	@Override
	public String getType(Uri uri) {
		return "image/*";
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
