package com.meldevo.tab.message.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.meldevo.tab.message.controller.HXSDKHelper;

/**
 * Opens the chat database of the chat account in use: one file per account, named after its chat
 * id, holding its contacts (UserDao) and its friend / group invitations (InviteMessgeDao).
 * getInstance hands out one shared helper for the account in use; when the account changes, the
 * old file is closed and the new account's is opened.
 */
public class DbOpenHelper extends SQLiteOpenHelper {

	private static final int DATABASE_VERSION = 1;
	private static DbOpenHelper instance;

	private static final String USERNAME_TABLE_CREATE = "CREATE TABLE "
			+ UserDao.TABLE_NAME + " ("
			+ UserDao.COLUMN_NAME_ID + " TEXT PRIMARY KEY, "
			+ UserDao.COLUMN_NAME_NICK + " TEXT, "
			+ UserDao.COLUMN_NAME_HEADER + " TEXT, "
			+ UserDao.COLUMN_NAME_STATUS + " TEXT, "
			+ UserDao.COLUMN_NAME_FROM_MEMBER_ID + " TEXT, "
			+ UserDao.COLUMN_NAME_FROM_SEX + " TEXT, "
			+ UserDao.COLUMN_NAME_FROM_HEAD_FILE_PATH + " TEXT, "
			+ UserDao.COLUMN_NAME_NICK_NAME + " TEXT);";

	private static final String INVITE_MESSAGE_TABLE_CREATE = "CREATE TABLE "
			+ InviteMessgeDao.TABLE_NAME + " ("
			+ InviteMessgeDao.COLUMN_NAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ InviteMessgeDao.COLUMN_NAME_FROM + " TEXT, "
			+ InviteMessgeDao.COLUMN_NAME_GROUP_ID + " TEXT, "
			+ InviteMessgeDao.COLUMN_NAME_REASON + " TEXT, "
			+ InviteMessgeDao.COLUMN_NAME_TIME + " INTEGER);";

	private final String dbName;

	private DbOpenHelper(Context context, String dbName) {
		super(context, dbName, null, DATABASE_VERSION);
		this.dbName = dbName;
	}

	public static synchronized DbOpenHelper getInstance(Context context) {
		String dbName = getUserDatabaseName();
		if (instance != null && !instance.dbName.equals(dbName)) {
			closeDB();
		}
		if (instance == null) {
			instance = new DbOpenHelper(context.getApplicationContext(), dbName);
		}
		return instance;
	}

	/**
	 * "<chat id>_chat.db", or "chat.db" while no chat id is known.
	 */
	private static String getUserDatabaseName() {
		String hxId = HXSDKHelper.getInstance() == null ? null : HXSDKHelper.getInstance().getHXId();
		return hxId == null || hxId.length() == 0 ? "chat.db" : hxId + "_chat.db";
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(USERNAME_TABLE_CREATE);
		db.execSQL(INVITE_MESSAGE_TABLE_CREATE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Closes the database and drops the shared helper.
	 */
	public static synchronized void closeDB() {
		if (instance != null) {
			instance.close();
			instance = null;
		}
	}

	/**
	 * Closes this database and deletes its file.
	 */
	public void deleteDatabase(Context context) {
		closeDB();
		context.deleteDatabase(dbName);
	}
}
