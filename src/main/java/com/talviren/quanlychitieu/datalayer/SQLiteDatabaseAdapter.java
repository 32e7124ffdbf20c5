package com.talviren.quanlychitieu.datalayer;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Gives the DAO and the screens the app's database. Each screen sets its context before the first
 * openDB; closeDB closes what openDB opened.
 */
public class SQLiteDatabaseAdapter {
	private static SQLiteDatabaseHelper helper;

	public static void setContext(Context context) {
		helper = new SQLiteDatabaseHelper(context);
	}

	public static SQLiteDatabase openDB() {
		return helper.getWritableDatabase();
	}

	public static void closeDB() {
		helper.close();
	}
}
