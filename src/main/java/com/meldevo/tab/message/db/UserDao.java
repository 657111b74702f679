/*
 * Reads and writes the users table of the account's chat database, turning each row into a User
 * keyed by username. The helper is taken once in the constructor, so a UserDao keeps using the
 * database file of the account in use when it was made. After the account changes, create a new
 * UserDao.
 */
package com.meldevo.tab.message.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.meldevo.tab.message.domain.User;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * The chat contacts of the account in use, kept in its chat database (see DbOpenHelper).
 */
public class UserDao {
	public static final String TABLE_NAME = "users";
	/**
	 * username is the table's primary key, so each user name appears at most once.
	 */
	public static final String COLUMN_NAME_ID = "username";
	public static final String COLUMN_NAME_NICK = "nick";
	public static final String COLUMN_NAME_HEADER = "header";
	public static final String COLUMN_NAME_STATUS = "status";
	public static final String COLUMN_NAME_FROM_MEMBER_ID = "from_member_id";
	public static final String COLUMN_NAME_FROM_SEX = "from_sex";
	public static final String COLUMN_NAME_FROM_HEAD_FILE_PATH = "from_head_file_path";
	public static final String COLUMN_NAME_NICK_NAME = "nick_name";

	private DbOpenHelper dbHelper;

	public UserDao(Context context) {
		dbHelper = DbOpenHelper.getInstance(context);
	}

	/**
	 * Replaces the stored contacts with these.
	 */
	public void saveContactList(Collection<User> contactList) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// The delete and all inserts share one transaction. If any step throws, endTransaction
		// without setTransactionSuccessful rolls everything back and the old contacts stay.
		db.beginTransaction();
		try {
			// Clearing first removes contacts missing from the new collection; an empty collection
			// leaves the table empty.
			db.delete(TABLE_NAME, null, null);
			for (User user : contactList) {
				ContentValues values = new ContentValues();
				values.put(COLUMN_NAME_ID, user.getUsername());
				values.put(COLUMN_NAME_NICK, user.getNick());
				values.put(COLUMN_NAME_HEADER, user.getHeader());
				values.put(COLUMN_NAME_STATUS, user.getStatus());
				values.put(COLUMN_NAME_FROM_MEMBER_ID, user.getFromMemberId());
				values.put(COLUMN_NAME_FROM_SEX, user.getFromSex());
				values.put(COLUMN_NAME_FROM_HEAD_FILE_PATH, user.getFromHeadFilePath());
				values.put(COLUMN_NAME_NICK_NAME, user.getNickName());
				// replace overwrites by primary key, so when two users in the collection share a
				// name, only the last one is kept.
				db.replace(TABLE_NAME, null, values);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * The stored contacts by user name; empty when there are none.
	 */
	public Map<String, User> getContactList() {
		Map<String, User> users = new HashMap<String, User>();
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.query(TABLE_NAME, null, null, null, null, null, null);
		try {
			while (cursor.moveToNext()) {
				// unreadMsgCount is not stored, so every user read here starts with 0.
				User user = new User(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_ID)));
				user.setNick(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_NICK)));
				user.setHeader(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_HEADER)));
				user.setStatus(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_STATUS)));
				user.setFromMemberId(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_FROM_MEMBER_ID)));
				user.setFromSex(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_FROM_SEX)));
				user.setFromHeadFilePath(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_FROM_HEAD_FILE_PATH)));
				user.setNickName(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_NICK_NAME)));
				users.put(user.getUsername(), user);
			}
		} finally {
			// Closing in finally releases the cursor even when reading a column throws.
			cursor.close();
		}
		return users;
	}
}
