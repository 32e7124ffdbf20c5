/*
 * Tests the data screen. Export writes ChiTieu.csv and then ChiTieu.xls under CommonString.path,
 * and the two imports read the CSV back, either replacing the table or adding to it. The tests
 * also cover delete all, cancel, and the failure toasts. Setup stores two rows, builds the home
 * screen so the folder exists, and makes AsyncTasks run inline. After each success the screen
 * starts the home screen.
 */
package com.talviren.quanlychitieu;

import static com.talviren.quanlychitieu.Screens.click;
import static com.talviren.quanlychitieu.Screens.idle;
import static com.talviren.quanlychitieu.Screens.rows;
import static com.talviren.quanlychitieu.Screens.started;
import static com.talviren.quanlychitieu.Screens.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talviren.quanlychitieu.datalayer.CacheData;
import com.talviren.quanlychitieu.datalayer.CommonString;
import com.talviren.quanlychitieu.datalayer.FinancialDao;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "vi")
public class QuanLyDuLieuTest {
	/**
	 * The stored rows in the format of Screens.rows. The comma inside "sáng, trưa" and the empty
	 * note test how fields are quoted and read back.
	 */
	private static final List<String> STORED = Arrays.asList("Cà phê|25000|0|sáng, trưa|03/11/2026|11|khoanchi",
			"Lương|0|9000000||28/10/2026|10|khoanthu");

	@Before
	public void storeAndStartHome() {
		store("Cà phê", 25000, 0, "sáng, trưa", "03/11/2026", "khoanchi");
		store("Lương", 0, 9000000, "", "28/10/2026", "khoanthu");
		// The home screen makes the folder that the data screen writes into.
		Robolectric.buildActivity(ManHinhChinh.class).setup();
		// The export's two background steps run at once, on the main thread.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	private static QuanLyDuLieu open() {
		// Position 5 is the data screen's own drawer entry.
		CacheData.getInstant().setPosition(5);
		return Robolectric.buildActivity(QuanLyDuLieu.class).setup().get();
	}

	private static void export() {
		QuanLyDuLieu screen = open();
		click(screen, R.string.export);
		// The export's tasks post their finish to the main looper, and idling runs it so the
		// started home screen can be seen.
		idle();
		assertEquals(ManHinhChinh.class.getName(), started(screen));
	}

	/**
	 * Compares rows as sorted copies, so the order in which imported rows land in the table does
	 * not matter.
	 */
	private static List<String> sorted(List<String> rows) {
		List<String> copy = new ArrayList<String>(rows);
		Collections.sort(copy);
		return copy;
	}

	@Test
	public void exportWritesTheCsvAndThenTheWorkbook() throws Exception {
		export();
		// Every field, numbers included, is quoted and the empty note becomes "". That is how the
		// comma in "sáng, trưa" stays inside a single field.
		assertEquals(Arrays.asList("\"Cà phê\",\"25000\",\"0\",\"sáng, trưa\",\"03/11/2026\",\"11\",\"khoanchi\"",
				"\"Lương\",\"0\",\"9000000\",\"\",\"28/10/2026\",\"10\",\"khoanthu\""),
				Files.readAllLines(new File(CommonString.path, "ChiTieu.csv").toPath(), StandardCharsets.UTF_8));

		FileInputStream in = new FileInputStream(new File(CommonString.path, "ChiTieu.xls"));
		// The workbook has one sheet named ChiTieu with one row per entry and no header, and every
		// cell is read as a string.
		HSSFSheet sheet = new HSSFWorkbook(in).getSheet("ChiTieu");
		in.close();
		List<String> cells = new ArrayList<String>();
		// Each sheet row's cells are joined with | so the result can be compared with STORED
		// directly.
		for (int r = 0; r <= sheet.getLastRowNum(); r++) {
			StringBuilder row = new StringBuilder();
			for (int c = 0; c < sheet.getRow(r).getLastCellNum(); c++)
				row.append(c == 0 ? "" : "|").append(sheet.getRow(r).getCell(c).getStringCellValue());
			cells.add(row.toString());
		}
		assertEquals(STORED, cells);
	}

	@Test
	public void importReplacingLeavesExactlyTheFilesRows() {
		export();
		// Row 1 is deleted and Xăng added, so the table differs from the file. Replacing must then
		// leave exactly the two exported rows.
		FinancialDao.delete("1");
		store("Xăng", 80000, 0, "", "05/11/2026", "khoanchi");
		QuanLyDuLieu screen = open();
		click(screen, R.string.import1);
		assertEquals(sorted(STORED), sorted(rows()));
		assertEquals(ManHinhChinh.class.getName(), started(screen));
	}

	@Test
	public void importAddingKeepsTheRowsAlreadyThere() {
		export();
		store("Xăng", 80000, 0, "", "05/11/2026", "khoanchi");
		// Adding keeps all three rows already there (STORED and Xăng) and appends the file's two,
		// five rows in all, with STORED twice.
		click(open(), R.string.import2);
		List<String> expected = new ArrayList<String>(STORED);
		expected.add("Xăng|80000|0||05/11/2026|11|khoanchi");
		expected.addAll(STORED);
		assertEquals(sorted(expected), sorted(rows()));
	}

	@Test
	public void aMissingCsvOrAWorkbookThatCannotBeWrittenIsReportedAndChangesNothing() {
		// With no CSV, both imports show the failure toast, leave the table as it was and start
		// nothing.
		new File(CommonString.path, "ChiTieu.csv").delete();
		for (int button : new int[] { R.string.import1, R.string.import2 }) {
			QuanLyDuLieu screen = open();
			click(screen, button);
			assertEquals("Nhập dữ liệu không thành công", ShadowToast.getTextOfLatestToast());
			assertEquals(sorted(STORED), sorted(rows()));
			assertNull(started(screen));
		}

		// A folder standing where the workbook goes makes writing it fail.
		File xls = new File(CommonString.path, "ChiTieu.xls");
		xls.delete();
		// mkdirs puts a folder at the workbook's path, so writing the file there fails.
		xls.mkdirs();
		QuanLyDuLieu screen = open();
		click(screen, R.string.export);
		idle();
		// The folder is removed again once the export has run. Only the toast and the missing
		// start are checked.
		xls.delete();
		assertEquals("Xuất dữ liệu thất bại", ShadowToast.getTextOfLatestToast());
		assertNull(started(screen));
	}

	@Test
	public void deleteAllEmptiesTheTableAndCancelGoesHome() {
		QuanLyDuLieu screen = open();
		// The table is empty right after the click; the test clicks no confirmation step.
		click(screen, R.string.delall);
		assertTrue(rows().isEmpty());
		assertEquals(ManHinhChinh.class.getName(), started(screen));

		screen = open();
		// Cancel starts the home screen and finishes the data screen.
		click(screen, R.string.cancel);
		assertEquals(ManHinhChinh.class.getName(), started(screen));
		assertTrue(screen.isFinishing());
	}
}
