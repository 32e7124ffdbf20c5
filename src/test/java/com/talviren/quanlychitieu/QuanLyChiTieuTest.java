/*
 * Tests the screen that lists stored entries in two tabs, expenses and income. Setup stores three
 * rows, which get ids 1 (Cà phê), 2 (Xăng) and 3 (Lương) as later asserts show. It then builds the
 * screen at drawer position 2. The tests cover row texts and tab colours, the details shown on a
 * tap, delete after a confirmation, and edit through a long press, which reloads the lists when a
 * result arrives.
 */
package com.talviren.quanlychitieu;

import static com.talviren.quanlychitieu.Screens.idle;
import static com.talviren.quanlychitieu.Screens.rows;
import static com.talviren.quanlychitieu.Screens.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;
import android.widget.TabHost;

import com.talviren.quanlychitieu.datalayer.CacheData;
import com.talviren.quanlychitieu.datalayer.FinancialDao;
import com.talviren.quanlychitieu.item.FinancialItem;
import com.talviren.quanlychitieu.model.Financial;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "vi")
public class QuanLyChiTieuTest {
	private QuanLyChiTieu screen;

	@Before
	public void open() {
		// Dates sit in months 11 and 12, so thang comes out as 11 or 12 through Screens.store.
		store("Cà phê", 25000, 0, "", "03/11/2026", "khoanchi");
		store("Xăng", 80000, 0, "xe máy", "01/12/2026", "khoanchi");
		store("Lương", 0, 9000000, "", "01/11/2026", "khoanthu");
		CacheData.getInstant().setPosition(2);
		screen = Robolectric.buildActivity(QuanLyChiTieu.class).setup().get();
	}

	/**
	 * Robolectric lays out no rows by itself. populateItems creates the child views that
	 * getChildAt returns, and it is called again after the data changes.
	 */
	private ListView list(int id) {
		ListView list = (ListView) screen.findViewById(id);
		shadowOf(list).populateItems();
		return list;
	}

	/**
	 * Joins the row's name and amount with one space, as the asserts spell them, for example "Xăng
	 * 80000 VNĐ".
	 */
	private static String row(ListView list, int position) {
		FinancialItem item = (FinancialItem) list.getChildAt(position);
		return item.txtTenKhoan.getText() + " " + item.txtSotien.getText();
	}

	private static int colour(TabHost tabs, int index) {
		return ((ColorDrawable) tabs.getTabWidget().getChildAt(index).getBackground()).getColor();
	}

	/** A long press on the row, then the context menu's entry at menuIndex (0 edit, 1 delete). */
	private static void longPressAndPick(ListView list, int position, int menuIndex) {
		// The long press opens the context menu as an AlertDialog. Idling lets it appear before
		// its item is clicked, and the second idle runs what the click posted.
		list.getChildAt(position).performLongClick();
		idle();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(menuIndex);
		idle();
	}

	@Test
	public void listsExpensesAndIncomeInTwoTabs() {
		ListView chi = list(R.id.lstDSChi);
		assertEquals(2, chi.getCount());
		// Xăng, stored second and dated later, is listed before Cà phê. Amounts show with the VNĐ
		// suffix and without separators.
		assertEquals("Xăng 80000 VNĐ", row(chi, 0));
		assertEquals("Cà phê 25000 VNĐ", row(chi, 1));
		ListView thu = list(R.id.lstDSThu);
		assertEquals(1, thu.getCount());
		assertEquals("Lương 9000000 VNĐ", row(thu, 0));

		TabHost tabs = (TabHost) screen.findViewById(android.R.id.tabhost);
		// The selected tab is orange (#EA8100) and the other tab is green (#00B588). Switching to
		// tab 1 swaps the two colours, which RealTabHost makes possible by adding the real
		// indicators to the TabWidget.
		assertEquals(Color.parseColor("#EA8100"), colour(tabs, 0));
		assertEquals(Color.parseColor("#00B588"), colour(tabs, 1));
		tabs.setCurrentTab(1);
		assertEquals(Color.parseColor("#00B588"), colour(tabs, 0));
		assertEquals(Color.parseColor("#EA8100"), colour(tabs, 1));
	}

	@Test
	public void aTapShowsTheDetailsWithTheNoteLineOnlyForANote() {
		shadowOf(list(R.id.lstDSChi)).performItemClick(0);
		// The details dialog adds its Ghi chú line only for a non-empty note. Lương's note is
		// empty, so its message has four lines instead of five.
		assertEquals("Tên khoản chi: Xăng\nLoại khoản: Khoản chi\nSố tiền: 80000\nGhi chú: xe máy\nNgày thêm: 01/12/2026",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		shadowOf(list(R.id.lstDSThu)).performItemClick(0);
		assertEquals("Tên khoản thu: Lương\nLoại khoản: Khoản thu\nSố tiền: 9000000\nNgày thêm: 01/11/2026",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void deleteAfterConfirmingRemovesTheRowFromTableAndList() {
		ListView chi = list(R.id.lstDSChi);
		// Menu index 1 is delete, and the confirmation names the entry.
		longPressAndPick(chi, 0, 1);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Bạn có muốn xóa Xăng không?", shadowOf(confirm).getMessage().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// Only the two other rows remain, in insertion order, as
		// tenkhoan|tienchi|tienthu|ghichu|ngaythang|thang|loaikhoan.
		assertEquals(Arrays.asList("Cà phê|25000|0||03/11/2026|11|khoanchi",
				"Lương|0|9000000||01/11/2026|11|khoanthu"), rows());
		// The ListView already held reaches a count of 1 without being rebuilt, so the list is
		// reloaded in place after the delete.
		assertEquals(1, chi.getCount());
		assertEquals("Cà phê 25000 VNĐ", row(list(R.id.lstDSChi), 0));

		longPressAndPick(list(R.id.lstDSThu), 0, 1);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(Arrays.asList("Cà phê|25000|0||03/11/2026|11|khoanchi"), rows());
		assertEquals(0, list(R.id.lstDSThu).getCount());
	}

	@Test
	public void editOpensTheEditScreenAndAResultReloadsTheLists() {
		longPressAndPick(list(R.id.lstDSThu), 0, 0);
		Intent sent = shadowOf(screen).getNextStartedActivity();
		assertEquals(SuaKhoanThuChi.class.getName(), sent.getComponent().getClassName());
		// Every extra is a String: the id and the amount too. The type is sent as the short code
		// kt or kc rather than khoanthu or khoanchi.
		assertEquals("3", sent.getStringExtra("id"));
		assertEquals("Lương", sent.getStringExtra("tenkhoan"));
		assertEquals("9000000", sent.getStringExtra("sotien"));
		assertEquals("", sent.getStringExtra("ghichu"));
		assertEquals("01/11/2026", sent.getStringExtra("ngaythang"));
		assertEquals("kt", sent.getStringExtra("loaikhoan"));

		// Row 1 of the expense list is Cà phê, so the extras carry id 1 and the code kc.
		longPressAndPick(list(R.id.lstDSChi), 1, 0);
		sent = shadowOf(screen).getNextStartedActivity();
		assertEquals("1", sent.getStringExtra("id"));
		assertEquals("kc", sent.getStringExtra("loaikhoan"));

		// The row is changed straight in the table. Delivering RESULT_OK then makes the screen
		// read the table again, which the new name in row 1 proves.
		FinancialDao.update(new Financial("Trà sữa", 30000, 0, "", "03/11/2026", "11", "khoanchi"), "1");
		shadowOf(screen).receiveResult(sent, Activity.RESULT_OK, null);
		assertEquals("Trà sữa 30000 VNĐ", row(list(R.id.lstDSChi), 1));
		assertTrue(list(R.id.lstDSThu).getCount() == 1);
	}
}
