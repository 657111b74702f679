/*
 * Manages fileCache.db, whose t_files table maps each url to one cached file path, since url is
 * the primary key. onUpgrade reruns onCreate, and because the statement uses if not exists, a
 * version bump keeps an existing table and its rows.
 */
package com.meldevo.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.meldevo.utils.ZYLog;

public class FileCacheHelper extends SQLiteOpenHelper {

	private static final String TAG = "FileCacheHelper";
	private static final int version = 12;

	public static String dbName = "fileCache.db";

	public static final String TAB_FILES = "t_files";

	/**
	 * 数据库构造函数
	 */
	public FileCacheHelper(Context context) {
		super(context, dbName, null, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		ZYLog.i(TAG, "onCreate------->数据库创建了----");
		db.execSQL("create table if not exists " + TAB_FILES + " (url varchar PRIMARY KEY, filePath text) ");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		ZYLog.e(TAG, "onUpgrade-----> 数据库更新删除表了----" + "oldVersion:" + oldVersion + ";---newVersion:" + newVersion);
		onCreate(db);
	}

}
