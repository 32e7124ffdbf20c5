/*
 * Checks the home screen's six figures against three stored entries: an expense and an income
 * dated today, and an older expense from 2020. Today's line counts only today's rows. The totals,
 * the maxima and the balance count every row.
 */
package com.talviren.quanlychitieu;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.talviren.quanlychitieu.datalayer.CommonString;
import com.talviren.quanlychitieu.datalayer.FinancialDao;
import com.talviren.quanlychitieu.datalayer.SQLiteDatabaseAdapter;
import com.talviren.quanlychitieu.model.Financial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ManHinhChinhTest {
	@Test
	@Config(qualifiers = "vi")
	public void showsTodayTotalsMaximaAndBalance() {
		// Today's date is formatted exactly as entries are stored, dd/MM/yyyy, so the home
		// screen's match on today's date finds the two entries below. Characters 3 to 5 are the
		// month.
		String today = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
		SQLiteDatabaseAdapter.setContext(RuntimeEnvironment.getApplication());
		FinancialDao.add(new Financial("Cà phê", 120, 0, "", today, today.substring(3, 5), CommonString.KHOAN_CHI.toString()));
		// Dated 01/01/2020, this expense adds to the total (120 + 50 = 170) but stays out of
		// today's line and below the maximum of 120.
		FinancialDao.add(new Financial("Ăn trưa", 50, 0, "", "01/01/2020", "01", CommonString.KHOAN_CHI.toString()));
		FinancialDao.add(new Financial("Lương", 0, 500, "", today, today.substring(3, 5), CommonString.KHOAN_THU.toString()));

		// setup runs create, start and resume, so the figures are already written when the asserts
		// read them.
		ManHinhChinh home = Robolectric.buildActivity(ManHinhChinh.class).setup().get();

		assertEquals("Hôm nay chi: 120 VNĐ thu: 500 VNĐ", text(home, R.id.ctiethnay));
		assertEquals("170 VNĐ", text(home, R.id.tongchi));
		assertEquals("120 VNĐ", text(home, R.id.maxchi));
		assertEquals("500 VNĐ", text(home, R.id.tongthu));
		assertEquals("500 VNĐ", text(home, R.id.maxthu));
		// The balance is total income minus total spending: 500 − 170 = 330.
		assertEquals("330 VNĐ", text(home, R.id.hientai));
	}

	/**
	 * Reads a TextView's current text as a plain String, so it can be compared with assertEquals.
	 */
	private static String text(ManHinhChinh home, int id) {
		return ((TextView) home.findViewById(id)).getText().toString();
	}
}
