package com.meldevo.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import greendroid.util.XYLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Keeps one copy of the bundled area.db in the app's databases directory and hands out one shared
 * handle to it.
 */
public class AreaDBHelper {

    private static AreaDBHelper areaDBHelper;
    private static Context ctx;

    private static String dir = "/data/data/com.meldevo/databases/";
    private static String dbName = "area.db";
    /**
     * Compared with the version stored inside the database file. When this number is larger, the
     * file is overwritten from assets, so raise it whenever the bundled area.db changes.
     */
    private static int newVersion = 20150518;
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
            if (newVersion > oldVersion)
                writeDBFile(dbfile);
        }
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public static synchronized AreaDBHelper getInstance(Context context) {
    	 // The context is replaced on every call, even though the instance is built only once.
    	 // writeDBFile's thread reads it to open the asset.
    	 ctx = context;
        if (areaDBHelper == null) {
            areaDBHelper = new AreaDBHelper(context);
        }
        return areaDBHelper;
    }

    /**
     * 从asset中写入到指定数据库
     */
    private void writeDBFile(final File dbfile) {
        // The copy runs on its own thread, so database is assigned only after the copy finishes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    XYLog.e("AreaDBHelper", "AreaDBHelper.writeDBFile写数据库文件-------------->");
                    InputStream is = ctx.getAssets().open(dbName);
                    FileOutputStream fos = new FileOutputStream(dbfile);
                    byte[] buffer = new byte[BUFFER_SIZE];
                    int count = 0;
                    while ((count = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, count);
                    }
                    is.close();
                    fos.flush();
                    // Forces the copied bytes to storage before SQLite opens the file.
                    fos.getFD().sync();
                    fos.close();
                    database = SQLiteDatabase.openOrCreateDatabase(dbfile, null);
                    // This version is stamped only after a full copy succeeds, and it is what
                    // stops the next start from copying again.
                    database.setVersion(newVersion);
                } catch (Exception e) {
                	XYLog.e("AreaDBHelper", "数据库写入失败-------->：e为："+e);
                }
            }
        }).start();
    }

    public void close() {
        database.close();
    }

}
