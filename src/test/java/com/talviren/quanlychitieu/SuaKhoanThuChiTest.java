/*
 * Tests the edit screen, opened with the extras the list screen sends. It checks that the fields,
 * the type spinner and the label are filled from those extras. It checks that saving rewrites only
 * the row with that id, returns RESULT_OK and finishes. An empty or too-large amount must mark the
 * field and save nothing.
 */
package com.talviren.quanlychitieu;

import static com.talviren.quanlychitieu.Screens.click;
import static com.talviren.quanlychitieu.Screens.idle;
import static com.talviren.quanlychitieu.Screens.rows;
import static com.talviren.quanlychitieu.Screens.store;
import static com.talviren.quanlychitieu.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "vi")
public class SuaKhoanThuChiTest {
	/** Opens the edit screen with the extras that QuanLyChiTieu sends for row id. */
	private SuaKhoanThuChi edit(String id, String ten, String soTien, String ghiChu, String ngay, String loai) {
		// Every extra is a String, the id and the amount included, and the type is the short code
		// kt or kc.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SuaKhoanThuChi.class)
				.putExtra("id", id).putExtra("tenkhoan", ten).putExtra("sotien", soTien)
				.putExtra("ghichu", ghiChu).putExtra("ngaythang", ngay).putExtra("loaikhoan", loai);
		return Robolectric.buildActivity(SuaKhoanThuChi.class, intent).setup().get();
	}

	private static EditText field(Activity screen, int id) {
		return (EditText) screen.findViewById(id);
	}

	@Test
	public void fillsInTheEntryAndSavesTheChangedRow() {
		store("Cà phê", 25000, 0, "", "03/11/2026", "khoanchi");
		store("Lương", 0, 9000000, "tháng 2", "28/02/2026", "khoanthu");

		// The row with id 2 is Lương. The code kt selects Khoản Thu and sets the income label.
		SuaKhoanThuChi screen = edit("2", "Lương", "9000000", "tháng 2", "28/02/2026", "kt");
		assertEquals("Lương", field(screen, R.id.edtTenKhoan).getText().toString());
		assertEquals("9000000", field(screen, R.id.edtSoTien).getText().toString());
		assertEquals("tháng 2", field(screen, R.id.edtGhiChu).getText().toString());
		assertEquals("Khoản Thu", ((Spinner) screen.findViewById(R.id.spnLoai1)).getSelectedItem());
		assertEquals("Tên khoản thu:", text(screen, R.id.lblTenKhoan));

		field(screen, R.id.edtSoTien).setText("9500000");
		click(screen, R.string.chon);
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// The picker opens on the entry's own date, 28/02/2026. Months are zero-based, so February
		// is 1.
		assertEquals(1, dialog.getDatePicker().getMonth());
		// Month 2 is March: 5 March 2026 is saved as 05/03/2026, and its thang becomes 03.
		dialog.updateDate(2026, 2, 5);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		click(screen, R.string.luulai);

		// Row 2 takes the new amount, date and month and keeps its note. Row 1 is untouched.
		assertEquals(Arrays.asList("Cà phê|25000|0||03/11/2026|11|khoanchi",
				"Lương|0|9500000|tháng 2|05/03/2026|03|khoanthu"), rows());
		// RESULT_OK is what makes the list screen reload after an edit.
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		assertTrue(screen.isFinishing());

		screen = edit("1", "Cà phê", "25000", "", "03/11/2026", "kc");
		assertEquals("Khoản Chi", ((Spinner) screen.findViewById(R.id.spnLoai1)).getSelectedItem());
		field(screen, R.id.edtTenKhoan).setText("Trà");
		click(screen, R.string.luulai);
		// Only the name was changed, so every other stored field keeps its value and the type
		// stays khoanchi.
		assertEquals("Trà|25000|0||03/11/2026|11|khoanchi", rows().get(0));
	}

	@Test
	public void anEmptyOrTooLargeAmountIsMarkedAndNothingIsSaved() {
		store("Cà phê", 25000, 0, "", "03/11/2026", "khoanchi");
		SuaKhoanThuChi screen = edit("1", "Cà phê", "25000", "", "03/11/2026", "kc");
		// An empty amount sets an error on the amount field instead of saving.
		field(screen, R.id.edtSoTien).setText("");
		click(screen, R.string.luulai);
		assertEquals("Bạn chưa nhập số tiền", field(screen, R.id.edtSoTien).getError().toString());
		// 99999999999 is larger than an int holds. It gets the invalid-amount error, and the
		// stored row and the open screen are unchanged.
		field(screen, R.id.edtSoTien).setText("99999999999");
		click(screen, R.string.luulai);
		assertEquals("Sửa không thành công: số tiền không hợp lệ", field(screen, R.id.edtSoTien).getError().toString());
		assertEquals("Cà phê|25000|0||03/11/2026|11|khoanchi", rows().get(0));
		assertFalse(screen.isFinishing());
	}
}
