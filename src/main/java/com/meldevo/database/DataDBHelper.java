/*
 * Opens a SQLite database under the given name through SQLiteOpenHelper and creates a
 * cache_timeline table of id-keyed text on first open. onUpgrade is empty, so raising version
 * leaves existing tables as they are.
 */
package com.meldevo.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataDBHelper extends SQLiteOpenHelper {

	private static final String TAG = "DataDBHelper";
	private static final int version = 103;
	private String dbName;

	public static final String TAB_CACHE_TIMELINE = "cache_timeline";
	public static final String TAB_CACHE_NOREAD_COMMENT = "cache_noread_comment";

	/**
	 * 数据库构造函数
	 */
	public DataDBHelper(Context context, String dbName) {
		super(context, dbName, null, version);
		this.dbName = dbName;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			// A failed create is printed and swallowed, so the database still opens.
			db.execSQL("create table if not exists " + TAB_CACHE_TIMELINE + " (id varchar PRIMARY KEY, data text) ");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
