package com.talviren.quanlychitieu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talviren.quanlychitieu.datalayer.FinancialDao;
import com.talviren.quanlychitieu.datalayer.SQLiteDatabaseAdapter;
import com.talviren.quanlychitieu.model.Financial;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** What the tests share: storing entries, reading the table back, finding views as a user sees them. */
final class Screens {
	private Screens() {
	}

	/** Stores an entry as the add screen does; the month is taken from the dd/MM/yyyy date. */
	static void store(String tenKhoan, int tienChi, int tienThu, String ghiChu, String ngayThang, String loaiKhoan) {
		SQLiteDatabaseAdapter.setContext(RuntimeEnvironment.getApplication());
		FinancialDao.add(new Financial(tenKhoan, tienChi, tienThu, ghiChu, ngayThang, ngayThang.substring(3, 5), loaiKhoan));
	}

	/** Every row of the table, in insertion order, as tenkhoan|tienchi|tienthu|ghichu|ngaythang|thang|loaikhoan. */
	static List<String> rows() {
		SQLiteDatabaseAdapter.setContext(RuntimeEnvironment.getApplication());
		List<String> rows = new ArrayList<String>();
		Cursor c = SQLiteDatabaseAdapter.openDB().rawQuery(
				"select tenkhoan, tienchi, tienthu, ghichu, ngaythang, thang, loaikhoan from TBL_CHITIEU order by _id", null);
		while (c.moveToNext()) {
			StringBuilder row = new StringBuilder(c.getString(0));
			for (int i = 1; i < 7; i++)
				row.append('|').append(c.getString(i));
			rows.add(row.toString());
		}
		c.close();
		SQLiteDatabaseAdapter.closeDB();
		return rows;
	}

	/** The first view below root that shows exactly this text. */
	static View withText(View root, String text) {
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString()))
			return root;
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = withText(((ViewGroup) root).getChildAt(i), text);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	static void click(Activity activity, int textId) {
		withText(activity.getWindow().getDecorView(), activity.getString(textId)).performClick();
	}

	/** Runs what the main looper has queued, as the phone would after a touch. */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The screen this one started last, or null. */
	static String started(Activity activity) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}
}
