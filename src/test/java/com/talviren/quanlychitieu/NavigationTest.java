/*
 * Drives the navigation drawer that each of the six screens carries. Each pick builds a screen
 * with CacheData's position set to that screen's own index, then clicks a drawer entry. Entries 0
 * to 5 open the screens in SCREENS order, 6 opens the language dialog and 7 exits. The tests check
 * which intent each click starts, whether the screen finishes, the new screen's title, the
 * language switch, the back key and exit.
 */
package com.talviren.quanlychitieu;

import static com.talviren.quanlychitieu.Screens.idle;
import static com.talviren.quanlychitieu.Screens.started;
import static com.talviren.quanlychitieu.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;
import android.view.KeyEvent;
import android.widget.ListView;

import com.talviren.quanlychitieu.datalayer.CacheData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "vi")
public class NavigationTest {
	/** The drawer screens, in the order of the drawer's entries 0 to 5. */
	private static final Class<?>[] SCREENS = { ManHinhChinh.class, ThemChiTieu.class, QuanLyChiTieu.class,
			ThongKe.class, BieuDo.class, QuanLyDuLieu.class };

	/** Opens screen number own as its drawer entry would, then picks the drawer's entry. */
	@SuppressWarnings("unchecked")
	private static Activity pick(int own, int entry) {
		// Set before setup so the screen starts as if it was reached through its own drawer entry.
		// Clicking that same entry then starts nothing.
		CacheData.getInstant().setPosition(own);
		Activity screen = Robolectric.buildActivity((Class<Activity>) SCREENS[own]).setup().get();
		shadowOf((ListView) screen.findViewById(R.id.drawer_list)).performItemClick(entry);
		// The click's work can be posted to the main looper. Running the queue makes any started
		// intent or dialog visible to the asserts.
		idle();
		return screen;
	}

	@Test
	public void everyDrawerEntryOpensItsScreenWithItsTitle() {
		// The title expected on each screen's action bar comes from the same functions array that
		// the drawer lists.
		String[] titles = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.functions);
		for (int own = 0; own < SCREENS.length; own++) {
			for (int entry = 0; entry < SCREENS.length; entry++) {
				Activity screen = pick(own, entry);
				Intent next = shadowOf(screen).getNextStartedActivity();
				// Picking the screen's own entry starts no activity.
				if (entry == own) {
					assertNull(SCREENS[own].getSimpleName() + " entry " + entry, next);
					continue;
				}
				// Any other entry starts the screen at that index and finishes the current one.
				// The started intent is then used to build the new screen.
				assertEquals(SCREENS[own].getSimpleName() + " entry " + entry, SCREENS[entry].getName(),
						next.getComponent().getClassName());
				assertTrue(screen.isFinishing());
				@SuppressWarnings("unchecked")
				Activity opened = Robolectric.buildActivity((Class<Activity>) SCREENS[entry], next).setup().get();
				// The home screen's bar shows the app name, not titles[0]. Every other screen
				// shows its own functions entry.
				assertEquals(entry == 0 ? "Quản Lý Chi Tiêu" : titles[entry], opened.getActionBar().getTitle());
			}
		}
	}

	@Test
	public void theLanguageDialogSwitchesTheTexts() {
		// Entry 6 on the home screen shows the language dialog. Its positive button switches the
		// application's resources to English and starts the home screen again, and that intent is
		// built below.
		Activity home = pick(0, 6);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Chọn ngôn ngữ cho ứng dụng", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// The check reads the application's resources rather than the activity's, so the switch is
		// app-wide.
		assertEquals("Expenses", RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.khoan)[0]);
		Activity restarted = Robolectric.buildActivity(ManHinhChinh.class, shadowOf(home).getNextStartedActivity()).setup().get();
		assertEquals("Spent today: 0 VND earned: 0 VND", text(restarted, R.id.ctiethnay));
		assertEquals("Home", ((ListView) restarted.findViewById(R.id.drawer_list)).getItemAtPosition(0));

		// On the data screen the same dialog's negative button returns to Vietnamese and starts
		// the home screen.
		Activity data = pick(5, 6);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(ManHinhChinh.class.getName(), started(data));
		restarted = Robolectric.buildActivity(ManHinhChinh.class).setup().get();
		assertEquals("Hôm nay chi: 0 VNĐ thu: 0 VNĐ", text(restarted, R.id.ctiethnay));
	}

	@Test
	public void backOnEveryScreenButHomeGoesHome() {
		// Starts at 1: the home screen is not expected to start itself on back.
		for (int own = 1; own < SCREENS.length; own++) {
			Activity screen = pick(own, own);
			// A down event followed by an up event, as a real press of the back key sends.
			screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			assertEquals(SCREENS[own].getSimpleName(), ManHinhChinh.class.getName(), started(screen));
			assertTrue(screen.isFinishing());
		}
	}

	@Test
	public void exitEndsTheProcessOrOnTheAddScreenFlagsItAndGoesHome() {
		// Every screen except the add screen (index 1) ends the process on entry 7. The killed
		// list is cleared before each pick, so a positive wasKilled comes from that pick alone.
		for (int own : new int[] { 0, 2, 3, 4, 5 }) {
			ShadowProcess.clearKilledProcesses();
			pick(own, 7);
			assertTrue(SCREENS[own].getSimpleName(), ShadowProcess.wasKilled(Process.myPid()));
		}
		ShadowProcess.clearKilledProcesses();
		// Cleared first, so isExit being true afterwards can only come from this pick.
		CacheData.getInstant().setExit(false);
		// On the add screen, exit only sets CacheData's exit flag and starts the home screen. The
		// process is not killed.
		Activity add = pick(1, 7);
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		assertTrue(CacheData.getInstant().isExit());
		assertEquals(ManHinhChinh.class.getName(), started(add));
	}
}
