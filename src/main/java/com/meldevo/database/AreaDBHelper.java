/*
 * Keeps one shared SQLite database of area data that ships as an app asset. getInstance records
 * the application context and builds the single instance on first call. The constructor copies the
 * asset into the databases directory when the file is missing, or when its stored user version is
 * lower than newVersion. writeDBFile does the copy, opens the file and stamps newVersion into it.
 * Callers then read through getDatabase and release the handle with close.
 */
package com.meldevo.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import greendroid.util.XYLog;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AreaDBHelper {

    private static AreaDBHelper areaDBHelper;
    private static Context ctx;

    private static String dir = "/data/data/com.meldevo/databases/";
    private static String dbName = "area.db";
    /**
     * Compared with the SQLite user version stored in the copied file; raising it forces a fresh
     * copy from the assets on the next start.
     */
    private static int newVersion = 20150518;
    /**
     * Stays null when the first copy fails, so getDatabase then returns null.
     */
    private SQLiteDatabase database;
    private final int BUFFER_SIZE = 8192;

    private AreaDBHelper(Context context) {
        XYLog.e("AreaDBHelper", "AreaDBHelper中：AreaDBHelper方法-------------->");
        File filedir = new File(dir);
        if (!filedir.exists()) {
            filedir.mkdirs();
        }
        File dbfile = new File(dir + dbName);
        if (!dbfile.exists()) {
            writeDBFile(dbfile);
        } else {
            database = SQLiteDatabase.openOrCreateDatabase(dbfile, null);
            int oldVersion = database.getVersion();
            XYLog.e("AreaDBHelper", "AreaDBHelper方法中-------->：oldVersion：" + oldVersion + ";--newVersion：" + newVersion);
            // A current file keeps the handle opened above; an older one is closed first, because
            // writeDBFile replaces the file and assigns a new handle.
            if (newVersion > oldVersion) {
                database.close();
                writeDBFile(dbfile);
            }
        }
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /**
     * Synchronized so that concurrent first calls build only one instance.
     */
    public static synchronized AreaDBHelper getInstance(Context context) {
    	 // The application context is stored on every call, even though the instance is built only
    	 // once. writeDBFile reads it to open the asset.
    	 ctx = context.getApplicationContext();
        if (areaDBHelper == null) {
            areaDBHelper = new AreaDBHelper(context);
        }
        return areaDBHelper;
    }

    /**
     * 从asset中写入到指定数据库
     */
    private void writeDBFile(final File dbfile) {
        // The copy runs on the calling thread, so database is assigned before this method returns.
        new Runnable() {
            @Override
            public void run() {
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    XYLog.e("AreaDBHelper", "AreaDBHelper.writeDBFile写数据库文件-------------->");
                    is = ctx.getAssets().open(dbName);
                    fos = new FileOutputStream(dbfile);
                    // Copies in chunks of up to 8192 bytes until read returns a count of zero or
                    // less, which ends the loop at end of stream.
                    byte[] buffer = new byte[BUFFER_SIZE];
                    int count = 0;
                    while ((count = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, count);
                    }
                    is.close();
                    fos.flush();
                    // Forces the copied bytes to disk before SQLite opens the file.
                    fos.getFD().sync();
                    fos.close();
                    database = SQLiteDatabase.openOrCreateDatabase(dbfile, null);
                    // Stamping the version makes the next start skip the copy while newVersion is
                    // unchanged.
                    database.setVersion(newVersion);
                } catch (Exception e) {
                	XYLog.e("AreaDBHelper", "数据库写入失败-------->：e为："+e);
                } finally {
                    // These calls close streams left open when an exception skipped the explicit
                    // closes above.
                    closeQuietly(is);
                    closeQuietly(fos);
                }
            }
        }.run();
    }

    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    public void close() {
        database.close();
    }

}
