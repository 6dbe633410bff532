/*
 * Keeps novena dates in a single SQLite table of id and date text. The name passed to the
 * package-private constructor picks the database file, so each subclass keeps its dates apart from
 * novena1.db. writeToDB appends rows, rewriteDb changes them in place by id, and getDateById reads
 * them back.
 */
package com.elrimex.sainte_rita_de_cascia.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The nine dates of the first novena, one row a day, with ids from 1.
 */
public class DataBaseDate extends SQLiteOpenHelper {

    private static final String TABLE = "dates";

    public DataBaseDate(Context context) {
        this(context, "novena1.db");
    }

    DataBaseDate(Context context, String name) {
        // Version 1 with an onUpgrade that does nothing: the table is built only when the file is
        // first created.
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY, date TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * True while no date is stored.
     */
    public boolean chekDb() {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE) == 0;
    }

    public void writeToDB(String date) {
        ContentValues values = new ContentValues();
        values.put("date", date);
        // No id is given, so SQLite assigns the next integer key; on an empty table the first row
        // gets 1.
        getWritableDatabase().insert(TABLE, null, values);
    }

    public void rewriteDb(String[] id, String date) {
        ContentValues values = new ContentValues();
        values.put("date", date);
        // id supplies the argument for the single ? placeholder, so it must hold exactly one
        // value, e.g. {"2"}.
        getWritableDatabase().update(TABLE, values, "id = ?", id);
    }

    /**
     * The date of row id, or null when there is no such row.
     */
    public String getDateById(int id) {
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"date"}, "id = ?",
                new String[]{String.valueOf(id)}, null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
