/*
 * Wraps a DataDBHelper, with every method running one statement on the helper's writable database.
 * SQL errors are logged rather than thrown, so callers get an empty list, 0 or no change when
 * something fails. Cache rows keep JSON text in a data column that is decoded with Gson into the
 * requested Item subclass. Comment rows are mapped to columns by SqlBuilder from CommentItem's
 * fields. The constructor creates the comment table, so the comment methods depend on it having
 * succeeded.
 */
package com.meldevo.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.meldevo.annomation.utils.SqlBuilder;
import com.meldevo.item.CommentItem;
import com.meldevo.item.Item;

import greendroid.util.XYLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地缓存数据库（DataDBHelper）的操作：
 * <ul>
 * <li>cache_timeline(id, data)：按id缓存的json数据，如时间线动态</li>
 * <li>cache_noread_comment：未读评论，表结构由CommentItem的注解生成</li>
 * </ul>
 */
public class DataDBManage {

	private static final String TAG = "DataDBManage";

	private DataDBHelper dbHelper;
	/**
	 * One Gson instance is kept per manager and reused for every row.
	 */
	private Gson gson = new Gson();

	public DataDBManage(Context context, String dbName) {
		dbHelper = new DataDBHelper(context, dbName);
		// The statement is "create table if not exists", so building several managers on the same
		// database is harmless; if it fails, later comment calls log their own errors.
		try {
			// DataDBHelper只建cache_timeline，未读评论表在这里按需建立
			getWritableDatabase().execSQL(
					SqlBuilder.getCreateTableSql(CommentItem.class));
		} catch (Exception e) {
			XYLog.e(TAG, "DataDBManage构造方法中-------->：e为：" + e);
		}
	}

	/**
	 * 数据库连接；多次调用得到同一个连接，调用方可在其上开启事务
	 */
	public SQLiteDatabase getWritableDatabase() {
		return dbHelper.getWritableDatabase();
	}

	/**
	 * 执行一条不返回结果的SQL语句，出错时只记录日志
	 */
	public void doSQL(String sql) {
		try {
			getWritableDatabase().execSQL(sql);
		} catch (SQLException e) {
			XYLog.e(TAG, "doSQL方法中-------->：sql为：" + sql + "\n e为：" + e);
		}
	}

	/**
	 * 查询缓存表，把每一行的data列（json）解析为clazz的对象，按查询结果的顺序返回；
	 * 解析失败的行被跳过，查询出错时返回空列表
	 * 
	 * @param sql
	 *            完整的查询语句，结果中须有data列
	 */
	public List<Item> getCacheItemsBySql(String sql,
			Class<? extends Item> clazz) {
		List<Item> items = new ArrayList<Item>();
		Cursor cursor = null;
		try {
			cursor = getWritableDatabase().rawQuery(sql, null);
			// A query with no data column throws here; the outer catch turns that into an empty
			// list.
			int dataColumn = cursor.getColumnIndexOrThrow("data");
			while (cursor.moveToNext()) {
				// The per-row try makes one bad JSON value skip only its own row, not the rest of
				// the result.
				try {
					Item item = gson.fromJson(cursor.getString(dataColumn), clazz);
					// Rows whose data decodes to null are dropped rather than added as null
					// entries.
					if (item != null) {
						items.add(item);
					}
				} catch (Exception e) {
					XYLog.e(TAG, "getCacheItemsBySql方法中-------->：解析失败，e为：" + e);
				}
			}
		} catch (Exception e) {
			XYLog.e(TAG, "getCacheItemsBySql方法中-------->：sql为：" + sql + "\n e为：" + e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return items;
	}

	/**
	 * 以key为id把value存入缓存表（表结构为 id, data），已有同id的行时替换
	 */
	public void insertCacheItem(String tableName, String key, String value) {
		ContentValues values = new ContentValues();
		values.put("id", key);
		values.put("data", value);
		try {
			// Both values are bound through ContentValues, so no quoting is needed, and
			// CONFLICT_REPLACE makes a second insert with the same id overwrite the first row.
			getWritableDatabase().insertWithOnConflict(tableName, null, values,
					SQLiteDatabase.CONFLICT_REPLACE);
		} catch (SQLException e) {
			XYLog.e(TAG, "insertCacheItem方法中-------->：e为：" + e);
		}
	}

	/**
	 * 保存一条评论，id相同的已有评论被替换
	 */
	public void insertCommentItem(CommentItem item) {
		try {
			// Statement and arguments come from the same field list, so each value binds to its
			// own column by position.
			getWritableDatabase().execSQL(
					SqlBuilder.getInsertSql(CommentItem.class, true),
					SqlBuilder.getInsertArgs(item));
		} catch (SQLException e) {
			XYLog.e(TAG, "insertCommentItem方法中-------->：e为：" + e);
		}
	}

	/**
	 * 删除某条时间线下的全部未读评论
	 */
	public void deleteNoReadComment(String timeLineId) {
		try {
			// The field name timeLineId is turned into its column name by SqlBuilder before the
			// value is bound.
			getWritableDatabase().execSQL(
					SqlBuilder.getDeleteSql(CommentItem.class, "timeLineId"),
					new Object[] { timeLineId });
		} catch (SQLException e) {
			XYLog.e(TAG, "deleteNoReadComment方法中-------->：e为：" + e);
		}
	}

	/**
	 * 未读（isread为"0"）评论的条数
	 */
	public int getNoReadCommentCount() {
		int count = 0;
		Cursor cursor = null;
		try {
			cursor = getWritableDatabase().rawQuery(
					SqlBuilder.getCountSql(CommentItem.class, "isread"),
					new String[] { "0" });
			// count(*) returns one row even when nothing matches; the moveToFirst check leaves
			// count at 0 if no row comes back.
			if (cursor.moveToFirst()) {
				count = cursor.getInt(0);
			}
		} catch (SQLException e) {
			XYLog.e(TAG, "getNoReadCommentCount方法中-------->：e为：" + e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return count;
	}
}
