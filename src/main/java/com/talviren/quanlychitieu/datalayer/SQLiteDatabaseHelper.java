/*
 * Defines the FinancialManager.DB schema: one table with an autoincrement _id and seven data
 * columns, whose name constants FinancialDao uses in all its SQL. onCreate runs the CREATE TABLE
 * script when the database file is first created. onUpgrade drops and recreates the table, so each
 * version raise discards every stored entry.
 */
package com.talviren.quanlychitieu.datalayer;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLiteDatabaseHelper extends SQLiteOpenHelper {
	private static String DB_NAME = "FinancialManager.DB";
	/**
	 * Raising this runs onUpgrade on existing installs, which deletes all rows.
	 */
	private static int DB_VERSION = 3;
	public static final String TABLE_CHITIEU = "TBL_CHITIEU";
	public static final String COLUMN_TEN_KHOAN = "tenkhoan";
	public static final String COLUMN_TIEN_CHI = "tienchi";
	public static final String COLUMN_TIEN_THU = "tienthu";
	public static final String COLUMN_GHI_CHU = "ghichu";
	public static final String COLUMN_NGAY_THANG = "ngaythang";
	public static final String COLUMN_THANG = "thang";
	public static final String COLUMN_LOAI_KHOAN = "loaikhoan";

	public SQLiteDatabaseHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		// SQLite gives the "date" type NUMERIC affinity; dd/MM/yyyy text is not a number, so it
		// stays text, which the substr ordering in FinancialDao depends on.
		final String scriptCreateDb = "CREATE TABLE " + TABLE_CHITIEU
				+ "(_id"
				+ " INTEGER PRIMARY KEY AUTOINCREMENT, " + COLUMN_TEN_KHOAN
				+ " text," + COLUMN_TIEN_CHI + " integer," + COLUMN_TIEN_THU
				+ " integer," + COLUMN_GHI_CHU + " text," + COLUMN_NGAY_THANG
				+ " date," + COLUMN_THANG + " text," + COLUMN_LOAI_KHOAN
				+ " text)";
		DebugLog.logd(scriptCreateDb);
		db.execSQL(scriptCreateDb);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The table is dropped first so that the CREATE TABLE in onCreate does not fail on an
		// existing table.
		db.execSQL("drop table if exists " + TABLE_CHITIEU);
		onCreate(db);
	}
}
