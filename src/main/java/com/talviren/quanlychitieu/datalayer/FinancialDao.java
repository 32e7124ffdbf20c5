/*
 * Static access to the TBL_CHITIEU table. Each method opens the database with
 * SQLiteDatabaseAdapter.openDB and calls closeDB in a finally block, so no handle is kept between
 * calls. add and update write all seven data columns from a Financial. The sum, max and list
 * queries filter on the loaikhoan text and read tienchi for khoanchi and tienthu for anything
 * else. The statistic queries group entries by full date or by month and sort them newest first.
 */
package com.talviren.quanlychitieu.datalayer;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talviren.quanlychitieu.R;
import com.talviren.quanlychitieu.model.Financial;
import com.talviren.quanlychitieu.model.Statistic;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class FinancialDao {
	/**
	 * Formats with grouping and no decimals, e.g. 1234567 becomes "1,234,567", using the default
	 * locale's separator.
	 */
	static DecimalFormat format = new DecimalFormat("###,###,###,###,###,###");
	/** The dd/MM/yyyy text rearranged as yyyyMMdd, so it sorts in date order. */
	public static final String NGAY_THANG_ORDER = "substr(" + SQLiteDatabaseHelper.COLUMN_NGAY_THANG + ",7,4)||substr("
			+ SQLiteDatabaseHelper.COLUMN_NGAY_THANG + ",4,2)||substr(" + SQLiteDatabaseHelper.COLUMN_NGAY_THANG + ",1,2)";
	/**
	 * _id is not set here; the AUTOINCREMENT primary key assigns it on insert.
	 */
	public static void add(Financial obj){
		SQLiteDatabase db = SQLiteDatabaseAdapter.openDB();
		try {
			ContentValues val = new ContentValues();
			val.put(SQLiteDatabaseHelper.COLUMN_TEN_KHOAN, obj.getTenKhoan());
			val.put(SQLiteDatabaseHelper.COLUMN_TIEN_CHI, obj.getTienChi());
			val.put(SQLiteDatabaseHelper.COLUMN_TIEN_THU, obj.getTienThu());
			val.put(SQLiteDatabaseHelper.COLUMN_GHI_CHU, obj.getGhiChu());
			val.put(SQLiteDatabaseHelper.COLUMN_NGAY_THANG, obj.getNgayThang());
			val.put(SQLiteDatabaseHelper.COLUMN_THANG, obj.getThang());
			val.put(SQLiteDatabaseHelper.COLUMN_LOAI_KHOAN, obj.getLoaiKhoan());
			db.insert(SQLiteDatabaseHelper.TABLE_CHITIEU, null, val);
		} finally {
			SQLiteDatabaseAdapter.closeDB();
		}
	}
	/**
	 * Overwrites every data column of the row whose _id equals id, so fields left unset in obj
	 * replace the stored values too. An id that matches no row changes nothing.
	 */
	public static void update(Financial obj,String id){
		SQLiteDatabase db = SQLiteDatabaseAdapter.openDB();
		try {
			ContentValues val = new ContentValues();
			val.put(SQLiteDatabaseHelper.COLUMN_TEN_KHOAN, obj.getTenKhoan());
			val.put(SQLiteDatabaseHelper.COLUMN_TIEN_CHI, obj.getTienChi());
			val.put(SQLiteDatabaseHelper.COLUMN_TIEN_THU, obj.getTienThu());
			val.put(SQLiteDatabaseHelper.COLUMN_GHI_CHU, obj.getGhiChu());
			val.put(SQLiteDatabaseHelper.COLUMN_NGAY_THANG, obj.getNgayThang());
			val.put(SQLiteDatabaseHelper.COLUMN_THANG, obj.getThang());
			val.put(SQLiteDatabaseHelper.COLUMN_LOAI_KHOAN, obj.getLoaiKhoan());
			db.update(SQLiteDatabaseHelper.TABLE_CHITIEU, val, "_id = ?",new String[]{id});
		} finally {
			SQLiteDatabaseAdapter.closeDB();
		}
	}
	//Tong theo ngay
	public static String SumToday(String loaichi , String strDate){
		SQLiteDatabase db = SQLiteDatabaseAdapter.openDB();
		Cursor cursor = null;
		StringBuilder sum = new StringBuilder();
		try {
			// Any value other than khoanchi sums the income column, but the where clause still
			// filters on the given loaichi.
			String loaitien = loaichi.equals(CommonString.KHOAN_CHI.toString())? SQLiteDatabaseHelper.COLUMN_TIEN_CHI : SQLiteDatabaseHelper.COLUMN_TIEN_THU;
			cursor = db.rawQuery("select Sum("+loaitien+") as sum from "+SQLiteDatabaseHelper.TABLE_CHITIEU
					+" where "+SQLiteDatabaseHelper.COLUMN_LOAI_KHOAN+" = ? and "
					+SQLiteDatabaseHelper.COLUMN_NGAY_THANG+" = ?",new String[]{loaichi, strDate});
			// An aggregate query returns one row even when no entries match, so moveToFirst still
			// succeeds.
			if(cursor.moveToFirst()){
				sum.append(cursor.getInt(0));
			}
			// The appended int is parsed back into a BigDecimal so the formatter can group it,
			// e.g. 250000 becomes "250,000".
			return format.format(new BigDecimal(sum.toString()));
		} finally {
			if (cursor != null)
				cursor.close();
			SQLiteDatabaseAdapter.closeDB();
		}
	}
	//Tong
	public static String SumTotal(String loaichi){
		SQLiteDatabase db = SQLiteDatabaseAdapter.openDB();
		Cursor cursor = null;
		StringBuilder sum = new StringBuilder();
		try {
			String loaitien = loaichi.equals(CommonString.KHOAN_CHI.toString())? SQLiteDatabaseHelper.COLUMN_TIEN_CHI : SQLiteDatabaseHelper.COLUMN_TIEN_THU;
			cursor = db.rawQuery("select Sum("+loaitien+") as sum from "+SQLiteDatabaseHelper.TABLE_CHITIEU
					+" where "+SQLiteDatabaseHelper.COLUMN_LOAI_KHOAN+" = ?"
					,new String[]{loaichi});
			if(cursor.moveToFirst()){
				sum.append(cursor.getInt(0));
			}
			// Unlike SumToday, the total is returned without grouping, e.g. "250000".
			return sum.toString();
		} finally {
			if (cursor != null)
				cursor.close();
			SQLiteDatabaseAdapter.closeDB();
		}
	}
	//Max
	public static String Max(String loaichi){
		SQLiteDatabase db = SQLiteDatabaseAdapter.openDB();
		Cursor cursor = null;
		StringBuilder max = new StringBuilder();
		try {
			String loaitien = loaichi.equals(CommonString.KHOAN_CHI.toString())? SQLiteDatabaseHelper.COLUMN_TIEN_CHI : SQLiteDatabaseHelper.COLUMN_TIEN_THU;
			cursor = db.rawQuery("select Max("+loaitien+") from "+SQLiteDatabaseHelper.TABLE_CHITIEU
					+" where "+SQLiteDatabaseHelper.COLUMN_LOAI_KHOAN+" = ?"
					,new String[]{loaichi});
			// Logs the query with the argument written inline; the query that actually runs binds
			// it as a parameter.
			DebugLog.loge("select Max("+loaitien+") from "+SQLiteDatabaseHelper.TABLE_CHITIEU
					+" where "+SQLiteDatabaseHelper.COLUMN_LOAI_KHOAN+" = '"+loaichi +"'");
			if(cursor.moveToFirst()){
				max.append(cursor.getInt(0));
			}
			return max.toString();
		} finally {
			if (cursor != null)
				cursor.close();
			SQLiteDatabaseAdapter.closeDB();
		}
	}
	public static void delete(String id){
		SQLiteDatabase db = SQLiteDatabaseAdapter.openDB();
		try {
			// The id is bound as a parameter. An unknown id deletes no rows.
			db.delete(SQLiteDatabaseHelper.TABLE_CHITIEU, "_id=?",new String[]{id});
		} finally {
			SQLiteDatabaseAdapter.closeDB();
		}
	}
	
	public static void deleteAll(){
		SQLiteDatabase database = SQLiteDatabaseAdapter.openDB();
		try {
			// A null where clause removes every row, but the table itself stays.
			database.delete(SQLiteDatabaseHelper.TABLE_CHITIEU, null, null);
		} finally {
			SQLiteDatabaseAdapter.closeDB();
		}
	}
	
	/**
	 * Returns the entries of one kind, latest date first. Each result's loaiKhoan is set to the
	 * localized label, not to the stored key.
	 */
	public static ArrayList<Financial> getAll(Context context,String loaikhoan) {
		SQLiteDatabase db = SQLiteDatabaseAdapter.openDB();
		Cursor cursor = null;
		ArrayList<Financial> list = null;
		try {
			cursor = db.rawQuery("select * from "
					+ SQLiteDatabaseHelper.TABLE_CHITIEU +" where "+ SQLiteDatabaseHelper.COLUMN_LOAI_KHOAN +" = ? order by "+NGAY_THANG_ORDER +" desc", new String[]{loaikhoan});
			if (cursor != null) {
				// On an empty result moveToFirst leaves the cursor after the last row, so the loop
				// is skipped and an empty list is returned.
				cursor.moveToFirst();
				list = new ArrayList<Financial>();
				while (cursor.isAfterLast() == false) {
					Financial financial = new Financial();
					// Column 0 is _id, because select * follows the table's column order. It is
					// kept as a String to match the id parameter of update and delete.
					financial.setId(String.valueOf(cursor.getInt(0)));
					financial.setTenKhoan(cursor.getString(cursor.getColumnIndex(SQLiteDatabaseHelper.COLUMN_TEN_KHOAN)));
					// Both amount columns must hold integer text, as add writes them; a NULL value
					// would make parseInt throw.
					financial.setTienChi(Integer.parseInt(cursor.getString(cursor.getColumnIndex(SQLiteDatabaseHelper.COLUMN_TIEN_CHI))));
					financial.setTienThu(Integer.parseInt(cursor.getString(cursor.getColumnIndex(SQLiteDatabaseHelper.COLUMN_TIEN_THU))));
					financial.setGhiChu(cursor.getString(cursor.getColumnIndex(SQLiteDatabaseHelper.COLUMN_GHI_CHU)));
					financial.setNgayThang(cursor.getString(cursor.getColumnIndex(SQLiteDatabaseHelper.COLUMN_NGAY_THANG)));
					if(loaikhoan.equals(CommonString.KHOAN_CHI.toString())){
						financial.setLoaiKhoan(context.getResources().getString(R.string.khoanchi));
					}else{
						financial.setLoaiKhoan(context.getResources().getString(R.string.khoanthu));
					}
					list.add(financial);
					cursor.moveToNext();
				}
			}
		} finally {
			if (cursor != null)
				cursor.close();
			SQLiteDatabaseAdapter.closeDB();
		}
		return list;
	}
	
	/**
	 * Builds one Statistic per distinct ngaythang, with spending and income summed. For example,
	 * two rows on the same day with tienchi 20000 and 30000 give one entry with 50000.
	 */
	public static ArrayList<Statistic> getAllDayByDay(Context context) {
		SQLiteDatabase db = SQLiteDatabaseAdapter.openDB();
		Cursor cursor = null;
		ArrayList<Statistic> list = null;
		try {
			cursor = db.rawQuery("select "+SQLiteDatabaseHelper.COLUMN_NGAY_THANG+",Sum("+SQLiteDatabaseHelper.COLUMN_TIEN_CHI+") as sum1,Sum("+SQLiteDatabaseHelper.COLUMN_TIEN_THU+") as sum2 from "
					+ SQLiteDatabaseHelper.TABLE_CHITIEU +" group by "+ SQLiteDatabaseHelper.COLUMN_NGAY_THANG +" order by "+NGAY_THANG_ORDER +" desc", null);
			if (cursor != null) {
				cursor.moveToFirst();
				list = new ArrayList<Statistic>();				
				while (cursor.isAfterLast() == false) {
					Statistic statistic = new Statistic();
					statistic.setNgayThang(cursor.getString(0));
					statistic.setSoTienChi(cursor.getInt(1));
					statistic.setSoTienThu(cursor.getInt(2));
					
					list.add(statistic);
					cursor.moveToNext();
				}
			}
		} finally {
			if (cursor != null)
				cursor.close();
			SQLiteDatabaseAdapter.closeDB();
		}
		return list;
	}
	
	/**
	 * Groups by the thang column and sorts that text descending, so the order follows the stored
	 * month string, not NGAY_THANG_ORDER.
	 */
	public static ArrayList<Statistic> getAllMonthByMonth(Context context) {
		SQLiteDatabase db = SQLiteDatabaseAdapter.openDB();
		Cursor cursor = null;
		ArrayList<Statistic> list = null;
		try {
			cursor = db.rawQuery("select "+SQLiteDatabaseHelper.COLUMN_THANG+",Sum("+SQLiteDatabaseHelper.COLUMN_TIEN_CHI+") as sum1,Sum("+SQLiteDatabaseHelper.COLUMN_TIEN_THU+") as sum2 from "
					+ SQLiteDatabaseHelper.TABLE_CHITIEU +" group by "+ SQLiteDatabaseHelper.COLUMN_THANG +" order by "+SQLiteDatabaseHelper.COLUMN_THANG +" desc", null);
			if (cursor != null) {
				cursor.moveToFirst();
				list = new ArrayList<Statistic>();				
				while (cursor.isAfterLast() == false) {
					Statistic statistic = new Statistic();
					// Adds a fixed label in front of each month value, because the adapter shows
					// it in the date field.
					statistic.setNgayThang("Th\u00e1ng "+cursor.getString(0));
					statistic.setSoTienChi(cursor.getInt(1));
					statistic.setSoTienThu(cursor.getInt(2));
					
					list.add(statistic);
					cursor.moveToNext();
				}
			}
		} finally {
			if (cursor != null)
				cursor.close();
			SQLiteDatabaseAdapter.closeDB();
		}
		return list;
	}
}
