/*
 * Tests the add screen, opened at drawer position 1. Storing an entry writes one row, with the
 * month cut from the date and the other amount left at 0, then starts the home screen and
 * finishes. Empty or too-large inputs are marked on their fields and store nothing. The date
 * picker opens on the field's date and writes the chosen date back as dd/MM/yyyy.
 */
package com.talviren.quanlychitieu;

import static com.talviren.quanlychitieu.Screens.click;
import static com.talviren.quanlychitieu.Screens.idle;
import static com.talviren.quanlychitieu.Screens.rows;
import static com.talviren.quanlychitieu.Screens.started;
import static com.talviren.quanlychitieu.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;

import com.talviren.quanlychitieu.datalayer.CacheData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "vi")
public class ThemChiTieuTest {
	private ThemChiTieu screen;

	@Before
	public void open() {
		// Position 1 is the add screen's own drawer entry, so the screen starts as if reached
		// through it.
		CacheData.getInstant().setPosition(1);
		screen = Robolectric.buildActivity(ThemChiTieu.class).setup().get();
	}

	/**
	 * Type 0 is an expense and type 1 an income. Idling after the selection lets the spinner's
	 * listener run and change the label and hint before the fields are filled.
	 */
	private void fill(int type, String name, String amount, String note, String date) {
		((Spinner) screen.findViewById(R.id.spnLoai1)).setSelection(type);
		idle();
		field(R.id.edtTenKhoan).setText(name);
		field(R.id.edtSoTien).setText(amount);
		field(R.id.edtGhiChu).setText(note);
		field(R.id.edtNgayThang).setText(date);
	}

	private EditText field(int id) {
		return (EditText) screen.findViewById(id);
	}

	@Test
	public void addsAnExpenseThenAnIncomeAndReturnsHome() {
		assertEquals("Thêm khoản thu chi", screen.getActionBar().getTitle());
		fill(0, "Cà phê", "25000", "sáng", "03/11/2026");
		assertEquals("Tên khoản chi:", text(screen, R.id.lblTenKhoan));
		click(screen, R.string.luulai);
		// The month 11 comes from 03/11/2026, and tienthu is 0 for an expense.
		assertEquals(Collections.singletonList("Cà phê|25000|0|sáng|03/11/2026|11|khoanchi"), rows());
		assertEquals(ManHinhChinh.class.getName(), started(screen));
		assertTrue(screen.isFinishing());

		// Builds a fresh add screen. The row stored above stays in the table.
		open();
		fill(1, "Lương", "9000000", "", "28/02/2026");
		assertEquals("Tên khoản thu:", text(screen, R.id.lblTenKhoan));
		// Choosing income also changes the amount field's hint.
		assertEquals("Số tiền thu", field(R.id.edtSoTien).getHint().toString());
		click(screen, R.string.luulai);
		assertEquals(Arrays.asList("Cà phê|25000|0|sáng|03/11/2026|11|khoanchi",
				"Lương|0|9000000||28/02/2026|02|khoanthu"), rows());
		assertEquals(ManHinhChinh.class.getName(), started(screen));
	}

	@Test
	public void anEmptyNameOrAmountOrAnAmountTooLargeIsMarkedAndNothingIsStored() {
		// Both fields are empty, so each gets its own error on the same save.
		fill(0, "", "", "", "03/11/2026");
		click(screen, R.string.luulai);
		assertEquals("Bạn chưa nhập tên khoản", field(R.id.edtTenKhoan).getError().toString());
		assertEquals("Bạn chưa nhập số tiền", field(R.id.edtSoTien).getError().toString());

		open();
		fill(0, "Cà phê", "", "", "03/11/2026");
		click(screen, R.string.luulai);
		// Once a name is given, only the amount is marked.
		assertNull(field(R.id.edtTenKhoan).getError());
		assertEquals("Bạn chưa nhập số tiền", field(R.id.edtSoTien).getError().toString());

		open();
		// The amount does not fit in an int. Across all three attempts nothing is stored and no
		// screen is started.
		fill(1, "Lương", "99999999999", "", "03/11/2026");
		click(screen, R.string.luulai);
		assertEquals("Thêm không thành công: số tiền không hợp lệ", field(R.id.edtSoTien).getError().toString());
		assertTrue(rows().isEmpty());
		assertNull(started(screen));
	}

	@Test
	public void theDatePickerOpensOnTheFieldsDateAndWritesTheChosenOne() {
		field(R.id.edtNgayThang).setText("07/03/2025");
		// Months are zero-based, and day and month are padded to two digits. {2024, 9, 5} is shown
		// as 05/10/2024, and {2024, 2, 5} as 05/03/2024.
		int[][] picks = { { 2024, 9, 5 }, { 2024, 2, 15 }, { 2024, 2, 5 }, { 2024, 11, 25 } };
		String[] shown = { "05/10/2024", "15/03/2024", "05/03/2024", "25/12/2024" };
		for (int i = 0; i < picks.length; i++) {
			click(screen, R.string.chon);
			DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
			if (i == 0) {
				// The first opening reads 07/03/2025 from the field, giving year 2025, month index
				// 2 and day 7. Later openings start from the date chosen before them.
				assertEquals(2025, dialog.getDatePicker().getYear());
				assertEquals(2, dialog.getDatePicker().getMonth());
				assertEquals(7, dialog.getDatePicker().getDayOfMonth());
			}
			dialog.updateDate(picks[i][0], picks[i][1], picks[i][2]);
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			idle();
			assertEquals(shown[i], field(R.id.edtNgayThang).getText().toString());
		}
	}
}
