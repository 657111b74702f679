/*
 * Reads country, province, city and area rows from the shared area database and turns each cursor
 * row into an item via CursorUtil.fromJson. The first constructor call stores the AreaDBHelper
 * singleton in a static field that every instance shares, and every query goes through its
 * getDatabase. Single lookups return the first matching row or null. List queries walk every row
 * and give each item the sort key of the item before it, returning an empty list when nothing
 * matches.
 */
package com.meldevo.database;

import android.content.Context;
import android.database.Cursor;

import com.meldevo.item.AreaItem;
import com.meldevo.item.CityItem;
import com.meldevo.item.CountryItem;
import com.meldevo.item.Item;
import com.meldevo.item.ProvinceItem;
import com.meldevo.utils.CursorUtil;

import greendroid.util.XYLog;

import java.util.ArrayList;
import java.util.List;

public class AreaDBManage {
    /**
     * Static, so it holds the last result of queryString for all instances.
     */
    static String[] nString = null;
    /**
     * Once set, later constructor calls ignore their context; closeDB closes the database for
     * every instance.
     */
    static AreaDBHelper dbHelper = null;

    public AreaDBManage(Context context) {
        if (dbHelper == null)
            dbHelper = AreaDBHelper.getInstance(context);
    }

    public void closeDB() {
        dbHelper.close();
    }

    @Deprecated
    public String[] queryString(String sql, String argrs) {
        Cursor cursor = null;
        try {
            cursor = dbHelper.getDatabase().rawQuery(sql, null);
            int i = 0;
            if (cursor != null) {
                int numColumn = cursor.getColumnIndex(argrs);
                int count = cursor.getCount();
                // Sized to the row count so each row fills one slot; zero rows give an empty
                // array.
                nString = new String[count];
                if (cursor.moveToFirst()) {
                    do {
                        nString[i] = cursor.getString(numColumn);
                        i++;
                    } while (cursor.moveToNext());
                }
            }

            if (cursor != null) {
                cursor.close();
            }

            return nString;
        } catch (Exception e) {
            e.printStackTrace();
            if (cursor != null) {
                cursor.close();
            }
        }
        return new String[]{""};
    }

    /**
     * Returns the first row whose cityID matches, or null when no row matches or fromJson yields
     * null.
     */
    public CityItem getCity(String cityID) {
        Cursor cursor = dbHelper.getDatabase().rawQuery("select * from city where cityID = ?",
                new String[]{String.valueOf(cityID)});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            CityItem item = CursorUtil.fromJson(cursor, CityItem.class);
            cursor.close();
            if (item != null)
                return item;
        }
        if (cursor != null)
            cursor.close();
        return null;
    }
    
    public CityItem getCityByName(String cityName) {
        // The argument is wrapped in % wildcards, so "Bei" matches any city name containing it;
        // only the first row SQLite returns is used. A null name becomes the text "null" through
        // String.valueOf.
        Cursor cursor = dbHelper.getDatabase().rawQuery("select * from city where city like '%' || ? || '%'  ",
                new String[]{String.valueOf(cityName)});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            CityItem item = CursorUtil.fromJson(cursor, CityItem.class);
            cursor.close();
            if (item != null)
                return item;
        }
        if (cursor != null)
            cursor.close();
        return null;
    }

    /**
     * Same shape as getCity, keyed on provinceID.
     */
    public ProvinceItem getProvince(String provinceID) {
        Cursor cursor = dbHelper.getDatabase().rawQuery("select * from province where provinceID = ?",
                new String[]{String.valueOf(provinceID)});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            ProvinceItem item = CursorUtil.fromJson(cursor, ProvinceItem.class);
            cursor.close();
            if (item != null)
                return item;
        }
        if (cursor != null)
            cursor.close();
        return null;
    }

    public ProvinceItem getProvinceByName (String provinceName) {
        // Substring match like getCityByName, returning the first province whose name contains the
        // argument.
        Cursor cursor = dbHelper.getDatabase().rawQuery("select * from province where province like '%' || ? || '%'   ",
                new String[]{String.valueOf(provinceName)});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            ProvinceItem item = CursorUtil.fromJson(cursor, ProvinceItem.class);
            cursor.close();
            if (item != null)
                return item;
        }
        if (cursor != null)
            cursor.close();
        return null;
    }
    
    public CountryItem getCountry (String countryID) {
        // Looks the country up by its id column.
        Cursor cursor = dbHelper.getDatabase().rawQuery("select * from country where id = ?",
                new String[]{String.valueOf(countryID)});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            CountryItem item = CursorUtil.fromJson(cursor, CountryItem.class);
            cursor.close();
            if (item != null)
                return item;
        }
        if (cursor != null)
            cursor.close();
        return null;
    }

    public List<Item> getAllCountry() {
        String sql = "select * from country order by sortName ";
        return getAllCountry(sql);
    }

    /**
     * moveToNext starts before the first row, so the loop visits every row. With sort names A, A,
     * B the items get preSortName "", "A", "A", letting a caller compare each item with the one
     * before it.
     */
    public List<Item> getAllCountry(String sql){
    	final List<Item> itemList = new ArrayList<Item>();
        Cursor cursor = dbHelper.getDatabase().rawQuery(sql, null);
        if (cursor != null && cursor.getCount() > 0) {
            String tempLetter = "";
            while (cursor.moveToNext()) {
                CountryItem item = CursorUtil.fromJson(cursor, CountryItem.class);
                // A row fromJson cannot map is skipped and does not update tempLetter.
                if(item == null)
                    continue;
                item.setPreSortName(tempLetter);
                tempLetter = item.getSortName();
                itemList.add(item);
            }
        }
        XYLog.i("AreaDBManage", "getAllCountry方法中-------->：cursor.getCount()为："+ cursor.getCount());
        if (cursor != null)
            cursor.close();
        return itemList;
    }
    
    public List<Item> getAllProvince() {
        String sort = "sortProvince";
        return getAllProvince(sort);
    }

    /**
     * sort is pasted into the ORDER BY clause, so it must be a valid column or expression of the
     * province table.
     */
    public List<Item> getAllProvince(String sort) {
        String sql = "select * from province order by " + sort;
        return getProvincesBySql(sql);
    }
    
    /**
     * Same walk as getAllCountry, taking the previous key from getSortProvince.
     */
    public List<Item> getProvincesBySql(String sql){
    	final List<Item> itemList = new ArrayList<Item>();
        Cursor cursor = dbHelper.getDatabase().rawQuery(sql, null);
        if (cursor != null && cursor.getCount() > 0) {
            String tempLetter = "";
            while (cursor.moveToNext()) {
                ProvinceItem item = CursorUtil.fromJson(cursor, ProvinceItem.class);
                if(item == null)
                    continue;
                item.setPreSortName(tempLetter);
                tempLetter = item.getSortProvince();
                itemList.add(item);
            }
        }
        XYLog.i("AreaDBManage", "getAllProvince方法中-------->：cursor.getCount()为："+ cursor.getCount());
        if (cursor != null)
            cursor.close();
        return itemList;
    }

    public List<Item> getAllCity(int fatherID) {
        String sort = "sortCity";
        return getAllCity(fatherID, sort);
    }

    public List<Item> getAllCity(int fatherID, String sort) {
        // For fatherID 5 and the default sort this builds: select * from city where fatherID = '5'
        // order by sortCity.
        String sql = "select * from city where fatherID = '" + fatherID + "' order by " + sort;
        return getCitysBySql(sql);
    }

    /**
     * Same walk as getAllCountry, taking the previous key from getSortCity.
     */
    public List<Item> getCitysBySql(String sql){
    	final List<Item> itemList = new ArrayList<Item>();
        Cursor cursor = dbHelper.getDatabase().rawQuery(sql, null);
        if (cursor != null && cursor.getCount() > 0) {
            String tempLetter = "";
            while (cursor.moveToNext()) {
                CityItem item = CursorUtil.fromJson(cursor, CityItem.class);
                if(item == null)
                    continue;
                item.setPreSortName(tempLetter);
                tempLetter = item.getSortCity();
                itemList.add(item);
            }
        }
        XYLog.i("AreaDBManage", "getAllCity方法中-------->：cursor.getCount()为："+ cursor.getCount());
        if (cursor != null)
            cursor.close();
        return itemList;
    }

    public List<Item> getAllArea(String fatherID) {
        final List<Item> itemList = new ArrayList<Item>();
        String sql = "select * from area where fatherID = ? order by sortArea";
        // fatherID is bound as a parameter; a null argument binds the text "null".
        Cursor cursor = dbHelper.getDatabase().rawQuery(sql, new String[]{String.valueOf(fatherID)});
        if (cursor != null && cursor.getCount() > 0) {
            String tempLetter = "";
            while (cursor.moveToNext()) {
                AreaItem item = CursorUtil.fromJson(cursor, AreaItem.class);
                if(item == null)
                    continue;
                item.setPreSortName(tempLetter);
                // The next item's preSortName is this item's sortArea value.
                tempLetter = item.getSortArea();
                itemList.add(item);
            }
        }
        XYLog.i("AreaDBManage", "getAllArea方法中-------->：cursor.getCount()为："+ cursor.getCount());
        if (cursor != null)
            cursor.close();
        return itemList;
    }
    
}
