/*
 * Keeps the employer's shortlist in one SQLite table, likeuser, which SQLiteOpenHelper creates on
 * first open and which is dropped and rebuilt when the version given to the constructor is higher
 * than the stored one. insertData adds a row and getPerticularData tells whether a roll number is
 * already there. getAllData returns every row, which AddtouserActivity reads into LikeUser
 * objects, and deleteData removes a row by its ID. Each method opens the database itself through
 * getWritableDatabase or getReadableDatabase, so callers need only the constructor.
 */
package com.elrotix.rojgarsangi;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The employer's local shortlist of candidates, in SQLite.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "shortlist.db";
    public static final String TABLE_NAME = "likeuser";
    public static final String COL_1 = "ID";
    public static final String COL_2 = "NAME";
    public static final String COL_3 = "MOBILE";
    public static final String COL_4 = "ROLLNUMBER";
    public static final String COL_5 = "JOBROLE";

    public DatabaseHelper(Context context) {
        // Version 1; passing a higher number makes SQLite call onUpgrade, which drops the table
        // along with every shortlisted candidate.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // ID is AUTOINCREMENT, so the ID of a deleted row is never handed out again; the four TEXT
        // columns accept null.
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (" + COL_1 + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COL_2 + " TEXT, " + COL_3 + " TEXT, " + COL_4 + " TEXT, " + COL_5 + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public boolean insertData(String name, String mobile, String rollnumber, String jobrole) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_2, name);
        contentValues.put(COL_3, mobile);
        contentValues.put(COL_4, rollnumber);
        contentValues.put(COL_5, jobrole);
        // insert returns the new row ID, or -1 on failure, so true means the row was written;
        // ROLLNUMBER has no unique constraint, so a second insert of the same roll number adds
        // another row, and getPerticularData is the check for that.
        return getWritableDatabase().insert(TABLE_NAME, null, contentValues) != -1;
    }

    public boolean getPerticularData(String rollnumber) {
        // Matches ROLLNUMBER exactly through a bound argument; the cursor is closed here, so only
        // the yes/no result leaves the method.
        Cursor res = getReadableDatabase().query(TABLE_NAME, null, COL_4 + " = ?", new String[]{rollnumber}, null, null, null);
        boolean found = res.getCount() > 0;
        res.close();
        return found;
    }

    // ID, NAME, MOBILE, ROLLNUMBER, JOBROLE: the order new LikeUser(...) reads them in
    public Cursor getAllData() {
        // No selection and no ORDER BY, so every row comes back in whatever order SQLite returns
        // them; the caller owns the cursor and must close it.
        return getReadableDatabase().query(TABLE_NAME, new String[]{COL_1, COL_2, COL_3, COL_4, COL_5}, null, null, null, null, null);
    }

    public Integer deleteData(String id) {
        // ID is the primary key, so the count returned is 1 when the row existed and 0 otherwise.
        return getWritableDatabase().delete(TABLE_NAME, COL_1 + " = ?", new String[]{id});
    }
}
