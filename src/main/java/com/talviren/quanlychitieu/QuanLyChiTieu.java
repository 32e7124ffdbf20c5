/*
 * Shows the user's spending and income records in two colour-coded tabs, each a ListView filled
 * from FinancialDao by record kind, and adds a navigation drawer for moving to other screens.
 * Tapping a row opens a read-only details dialog. Long-pressing a row stores that record and its
 * index in the shared ctSelected and position fields, then opens the context menu. From the menu
 * the user can edit the record in SuaKhoanThuChi, which reloads both lists on RESULT_OK, or delete
 * it from the database and from the list. The drawer's selected entry is kept in the CacheData
 * singleton; it sets the action bar title and picks the next screen.
 */
package com.talviren.quanlychitieu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.Toast;

import com.talviren.quanlychitieu.adapter.FinancialAdapter;
import com.talviren.quanlychitieu.datalayer.CacheData;
import com.talviren.quanlychitieu.datalayer.CommonString;
import com.talviren.quanlychitieu.datalayer.FinancialDao;
import com.talviren.quanlychitieu.datalayer.SQLiteDatabaseAdapter;
import com.talviren.quanlychitieu.model.Financial;

import java.util.ArrayList;
import java.util.Calendar;

public class QuanLyChiTieu extends Activity implements
		android.widget.TabHost.OnTabChangeListener {
	// Khai báo các biến sử dụng trong Activity
	TabHost tab;

	/**
	 * Drawer entry labels from R.array.functions; the saved drawer position indexes this array to
	 * give the action bar title.
	 */
	String[] menuTitles;
	DrawerLayout mDrawerLayout;
	ListView mDrawerList;
	ActionBarDrawerToggle mDrawerToggle;

	Calendar cal;
	ListView lstDSChi, lstDSThu;
	ArrayList<Financial> arrayChi1, arrayThu1;
	/**
	 * Each adapter wraps the list loaded next to it; row deletes remove from that list and then
	 * call notifyDataSetChanged on this adapter.
	 */
	FinancialAdapter mAdapter1, mAdapter2;

	/**
	 * Four distinct item ids let onContextItemSelected tell both the action and the list apart,
	 * because both lists add their items to group 0.
	 */
	final int MENU_SUA1 = 0, MENU_SUA2 = 1, MENU_XOA1 = 2, MENU_XOA2 = 3;
	/**
	 * The record behind the last long-pressed or tapped row. It is null until a row is touched,
	 * and the edit and delete handlers read it.
	 */
	private Financial ctSelected1 = null, ctSelected2 = null;
	/**
	 * Index of that row in arrayChi1 or arrayThu1, used by the delete handlers to remove it. The
	 * value -1 means no row has been long-pressed yet.
	 */
	private int position1 = -1, position2 = -1;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quan_ly_chi_tieu);
		// The context is set before quanlychi and quanlythu below query FinancialDao.
		SQLiteDatabaseAdapter.setContext(this);
		// The saved drawer position chooses the action bar title via menuTitles[pos], so it must be a
		// valid index into R.array.functions.
		initListItem(CacheData.getInstant().getPosition());
		loadTabs(); // Load các Tab
		quanlychi(); // Load chi tiết các khoản chi
		quanlythu(); // Load chi tiết các khoản thu
	}

	@Override
	public void onBackPressed() {
		// Back always opens ManHinhChinh and finishes this screen, so it does not return to
		// whatever screen launched this one.
		startActivity(new Intent(this, ManHinhChinh.class));
		finish();
	}

	/*
	 * Phương thức load Tab
	 */
	public void loadTabs() {
		tab = (TabHost) findViewById(android.R.id.tabhost);
		// A TabHost found with findViewById must be set up before tabs are added to it.
		tab.setup();

		TabHost.TabSpec spec = tab.newTabSpec("t1");
		spec.setContent(R.id.quan_ly_chi); // cai dat noi dung cho tab
		spec.setIndicator(getResources().getString(R.string.chi)); // cai dat
																	// tieu de
																	// cho tab
		tab.addTab(spec);

		// cai dat tab nay gom: tieu de, noi dung
		spec = tab.newTabSpec("t2");
		spec.setContent(R.id.quan_ly_thu);
		spec.setIndicator(getResources().getString(R.string.thu));
		tab.addTab(spec);

		tab.setOnTabChangedListener(this);

		// Every tab gets the base colour first, then the first tab gets the highlight colour, the
		// same scheme onTabChanged reapplies.
		for (int i = 0; i < tab.getTabWidget().getChildCount(); i++)
			tab.getTabWidget().getChildAt(i)
					.setBackgroundColor(Color.parseColor("#00B588"));

		tab.getTabWidget().setCurrentTab(0);
		tab.getTabWidget().getChildAt(0)
				.setBackgroundColor(Color.parseColor("#EA8100"));

	}

	/*
	 * Phương thức chuyển đổi màu của Tab
	 */
	@SuppressLint("NewApi")
	public void onTabChanged(String tabId) {
		// The highlight moves by resetting every tab to the base colour and then recolouring only
		// the tab at getCurrentTab.
		for (int i = 0; i < tab.getTabWidget().getChildCount(); i++)
			tab.getTabWidget().getChildAt(i)
					.setBackgroundColor(Color.parseColor("#00B588"));

		tab.getTabWidget()
				.getChildAt(tab.getCurrentTab())
				.setBackgroundColor(Color.parseColor("#EA8100"));
	}

	/*
	 * Phương thức load các khoản chi
	 */
	private void quanlychi() {
		// This method runs again from onActivityResult, so each call reloads from the database and
		// replaces the adapter and listeners.
		arrayChi1 = FinancialDao
				.getAll(this, CommonString.KHOAN_CHI.toString());
		mAdapter1 = new FinancialAdapter(this, R.layout.quan_ly_chi_2,
				arrayChi1, true);
		lstDSChi = (ListView) findViewById(R.id.lstDSChi);
		lstDSChi.setAdapter(mAdapter1);
		registerForContextMenu(lstDSChi);

		lstDSChi.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// The record and its index are stored here too, so a later menu action can still
				// reach them.
				ctSelected1 = arrayChi1.get(position);
				position1 = position;
				AlertDialog.Builder b = new AlertDialog.Builder(
						QuanLyChiTieu.this);
				b.setTitle(getResources().getString(R.string.chitiet));
				// An empty note drops the note line, so the dialog shows four lines: name, type,
				// amount, date. The note must be non-null, or equals throws.
				if (ctSelected1.getGhiChu().equals("")) {
					b.setMessage(getResources().getString(R.string.tenkhoanchi)
							+ ": " + ctSelected1.getTenKhoan() + "\n"
							+ getResources().getString(R.string.loaikhoan)
							+ " " + ctSelected1.getLoaiKhoan() + "\n"
							+ getResources().getString(R.string.sotien)
							+ ": " + ctSelected1.getTienChi() + "\n"
							+ getResources().getString(R.string.ngaythem)
							+ ctSelected1.getNgayThang());
				} else {
					b.setMessage(getResources().getString(R.string.tenkhoanchi)
							+ ": " + ctSelected1.getTenKhoan() + "\n"
							+ getResources().getString(R.string.loaikhoan)
							+ " " + ctSelected1.getLoaiKhoan() + "\n"
							+ getResources().getString(R.string.sotien)
							+ ": " + ctSelected1.getTienChi() + "\n"
							+ getResources().getString(R.string.ghichu) + " "
							+ ctSelected1.getGhiChu() + "\n"
							+ getResources().getString(R.string.ngaythem)
							+ ctSelected1.getNgayThang());
				}
				b.setNegativeButton(
						getResources().getString(R.string.dong),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
							}
						});
				b.show();
			}
		});
		// A long press stores the selection before the context menu opens, and the menu handlers
		// rely on it.
		lstDSChi.setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				ctSelected1 = arrayChi1.get(position);
				position1 = position;
				// Returning false leaves the long press unconsumed, so the context menu registered
				// on this list still appears.
				return false;
			}
		});

	}

	/*
	 * Phương thức load các khoản thu
	 */
	private void quanlythu() {
		arrayThu1 = FinancialDao
				.getAll(this, CommonString.KHOAN_THU.toString());
		// Tao Adapter
		mAdapter2 = new FinancialAdapter(this, R.layout.quan_ly_thu_2,
				arrayThu1, false);
		lstDSThu = (ListView) findViewById(R.id.lstDSThu);
		lstDSThu.setAdapter(mAdapter2);
		registerForContextMenu(lstDSThu);
		lstDSThu.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Only the record is stored on a tap here. position2 is set by the long-press
				// listener below.
				ctSelected2 = arrayThu1.get(position);
				AlertDialog.Builder b = new AlertDialog.Builder(
						QuanLyChiTieu.this);
				b.setTitle(getResources().getString(R.string.chitiet));
				if (ctSelected2.getGhiChu().equals("")) {
					b.setMessage(getResources()
							.getString(R.string.tenkhoanthu) + ": "
							+ ctSelected2.getTenKhoan() + "\n"
							+ getResources().getString(R.string.loaikhoan)
							+ " " + ctSelected2.getLoaiKhoan() + "\n"
							+ getResources().getString(R.string.sotien)
							+ ": " + ctSelected2.getTienThu() + "\n"
							+ getResources().getString(R.string.ngaythem)
							+ ctSelected2.getNgayThang());
				} else {
					b.setMessage(getResources()
							.getString(R.string.tenkhoanthu) + ": "
							+ ctSelected2.getTenKhoan() + "\n"
							+ getResources().getString(R.string.loaikhoan)
							+ " " + ctSelected2.getLoaiKhoan() + "\n"
							+ getResources().getString(R.string.sotien)
							+ ": " + ctSelected2.getTienThu() + "\n"
							+ getResources().getString(R.string.ghichu) + " "
							+ ctSelected2.getGhiChu() + "\n"
							+ getResources().getString(R.string.ngaythem)
							+ ctSelected2.getNgayThang());
				}
				b.setNegativeButton(
						getResources().getString(R.string.dong),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
							}
						});
				b.show();
			}
		});
		lstDSThu.setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				ctSelected2 = arrayThu1.get(position);
				position2 = position;
				return false;
			}
		});
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenuInfo menuInfo) {
		// The id of the pressed list picks which pair of item ids goes into the menu: MENU_SUA1
		// and MENU_XOA1 for spending, MENU_SUA2 and MENU_XOA2 for income.
		switch (v.getId()) {
		case R.id.lstDSChi:
			menu.setHeaderTitle(getResources().getString(R.string.tuychinh));
			menu.add(0, MENU_SUA1, 0,
					getResources().getString(R.string.sualai));
			menu.add(0, MENU_XOA1, 1,
					getResources().getString(R.string.xoadi));
			break;
		case R.id.lstDSThu:
			menu.setHeaderTitle("Tùy chỉnh");
			menu.add(0, MENU_SUA2, 0,
					getResources().getString(R.string.sualai));
			menu.add(0, MENU_XOA2, 1,
					getResources().getString(R.string.xoadi));
			break;
		}
		super.onCreateContextMenu(menu, v, menuInfo);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// Each branch works on the selection saved by the long-press listener just before the menu
		// opened. Other ids fall through to the superclass.
		switch (item.getItemId()) {
		case MENU_SUA1:
			doSuaLai1();
			break;
		case MENU_SUA2:
			doSuaLai2();
			break;
		case MENU_XOA1:
			doXoaDi1();
			break;
		case MENU_XOA2:
			doXoaDi2();
			break;
		}
		return super.onContextItemSelected(item);
	}

	/*
	 * Phương thức xóa khoản chi đã chọn
	 */
	private void doXoaDi1() {
		// The confirmation message wraps the record name between the xoa1 and ko1 strings.
		AlertDialog.Builder b = new AlertDialog.Builder(this);
		b.setTitle(getResources().getString(R.string.xoa));
		b.setMessage(getResources().getString(R.string.xoa1)
				+ ctSelected1.getTenKhoan()
				+ getResources().getString(R.string.ko1));
		b.setPositiveButton(getResources().getString(R.string.co),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// The database row is deleted by id first. Then the same record is removed
						// from the in-memory list at position1, which must still be its index. An
						// index of -1 or one past the end throws.
						FinancialDao.delete(ctSelected1.getId());
						arrayChi1.remove(position1);
						// Without this notification the deleted row would stay visible until the
						// list is reloaded.
						mAdapter1.notifyDataSetChanged();
					}
				});
		b.setNegativeButton(getResources().getString(R.string.ko),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});
		b.show();
	}

	private void doSuaLai1() {
		// Bundle dùng để đóng gói dữ liệu, gửi qua hoạt động khác
		String id = ctSelected1.getId().trim();
		String tenkhoan = ctSelected1.getTenKhoan().trim();
		String sotien = String.valueOf(ctSelected1.getTienChi()).trim();
		String ghichu = ctSelected1.getGhiChu().trim();
		String ngaythang = ctSelected1.getNgayThang().trim();
		Intent intent = new Intent(QuanLyChiTieu.this, SuaKhoanThuChi.class);
		Bundle bundle = new Bundle();
		bundle.putString("id", id);
		bundle.putString("tenkhoan", tenkhoan);
		bundle.putString("sotien", sotien);
		bundle.putString("ghichu", ghichu);
		bundle.putString("ngaythang", ngaythang);
		// The value "kc" here, and "kt" in doSuaLai2, tells the edit screen which kind of record
		// it received.
		bundle.putString("loaikhoan", "kc");
		intent.putExtras(bundle);
		// Request code 1 is the only code onActivityResult reacts to.
		startActivityForResult(intent, 1);
	}

	private void doXoaDi2() {
		AlertDialog.Builder b = new AlertDialog.Builder(this);
		b.setTitle(getResources().getString(R.string.xoa));
		// Same confirmation as doXoaDi1, but for the income list and its selection fields.
		b.setMessage(getResources().getString(R.string.xoa1)
				+ ctSelected2.getTenKhoan()
				+ getResources().getString(R.string.ko1));
		b.setPositiveButton(getResources().getString(R.string.co),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Deletes by id, then removes the row at position2 from arrayThu1. That
						// index comes only from the income list's long-press listener.
						FinancialDao.delete(ctSelected2.getId());
						arrayThu1.remove(position2);
						mAdapter2.notifyDataSetChanged();
					}
				});
		b.setNegativeButton(getResources().getString(R.string.ko),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});
		b.show();
	}

	private void doSuaLai2() {
		// Bundle dùng để đóng gói dữ liệu, gửi qua hoạt động khác
		String id = ctSelected2.getId().trim();
		String tenkhoan = ctSelected2.getTenKhoan().trim();
		// Mirrors doSuaLai1 but reads the income amount through getTienThu.
		String sotien = String.valueOf(ctSelected2.getTienThu()).trim();
		String ghichu = ctSelected2.getGhiChu().trim();
		String ngaythang = ctSelected2.getNgayThang().trim();
		Intent intent = new Intent(QuanLyChiTieu.this, SuaKhoanThuChi.class);
		Bundle bundle = new Bundle();
		bundle.putString("id", id);
		bundle.putString("tenkhoan", tenkhoan);
		bundle.putString("sotien", sotien);
		bundle.putString("ghichu", ghichu);
		bundle.putString("ngaythang", ngaythang);
		bundle.putString("loaikhoan", "kt");
		intent.putExtras(bundle);
		startActivityForResult(intent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK with request code 1 reloads the lists. Both lists are rebuilt from the
		// database because one edit can change either list. A cancelled edit leaves them as they
		// are.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:
				quanlychi();
				quanlythu();
				break;
			}
		}
	}

	@SuppressLint("NewApi")
	private void initListItem(final int pos) {
		// Khoi tao cac Items
		menuTitles = getResources().getStringArray(R.array.functions);
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.drawer_list);

		// When the drawer closes the toggle restores the title for pos, and when it opens it shows
		// the danhmuc string. pos is captured as final for these callbacks.
		mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,
				R.drawable.ic_drawer, R.string.drawer_open,
				R.string.drawer_close) {
			public void onDrawerClosed(View view) {
				getActionBar().setTitle(menuTitles[pos]);
				invalidateOptionsMenu();
			}

			public void onDrawerOpened(View drawerView) {
				getActionBar().setTitle(
						getResources().getString(R.string.danhmuc));
				invalidateOptionsMenu();
			}
		};
		mDrawerLayout.setDrawerListener(mDrawerToggle);
		mDrawerLayout.setBackgroundColor(Color.WHITE);

		// The drawer rows come from the same R.array.functions resource, so row index and
		// menuTitles index stay the same.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				getBaseContext(), R.layout.drawer_list_item,
				getResources().getStringArray(R.array.functions));
		mDrawerList.setAdapter(adapter);

		getActionBar().setHomeButtonEnabled(true);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setTitle(menuTitles[pos]);

		// Thay đổi màu
		getActionBar().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#0E9BD1")));

		// The current screen's entry is checked and scrolled into view.
		mDrawerList.setItemChecked(pos, true);
		mDrawerList.setSelection(pos);

		mDrawerList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The clicked index is stored before any branch runs, so the next screen's
				// onCreate can read it back through getPosition. Position 2 has no case: the
				// drawer only closes, but the stored position still changes.
				CacheData.getInstant().setPosition(position);
				switch (position) {
				case 0: // Màn hình chính
					startActivity(new Intent(QuanLyChiTieu.this,
							ManHinhChinh.class));
					finish();
					break;
				case 1:
					// Thêm khoản thu chi
					startActivity(new Intent(QuanLyChiTieu.this,
							ThemChiTieu.class));
					finish();
					break;

				case 3:
					startActivity(new Intent(QuanLyChiTieu.this, ThongKe.class));
					finish();
					break;
				case 4:
					startActivity(new Intent(QuanLyChiTieu.this, BieuDo.class));
					finish();
					break;
				case 5:
					startActivity(new Intent(QuanLyChiTieu.this,
							QuanLyDuLieu.class));
					finish();
					break;
				case 6:
					// The language dialog's positive button selects English and its negative
					// button selects Vietnamese. Each then restarts at ManHinhChinh and finishes
					// this screen.
					AlertDialog.Builder dialog = new AlertDialog.Builder(
							QuanLyChiTieu.this);
					dialog.setIcon(getResources().getDrawable(
							R.drawable.language));
					dialog.setTitle(getResources().getString(R.string.ngonngu));
					dialog.setMessage(getResources().getString(
							R.string.luachonngonngu));
					dialog.setPositiveButton(getResources().getString(
							R.string.tienganh), new OnClickListener() {
						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							// The locale is set before ManHinhChinh starts, so the new screen uses
							// the chosen language.
							MyApplication.setLocale("en");
							Toast.makeText(QuanLyChiTieu.this,
									"You have select English", Toast.LENGTH_LONG)
									.show();
							Intent refresh = new Intent(QuanLyChiTieu.this,
									ManHinhChinh.class);
							startActivity(refresh);
							finish();
						}

					});
					dialog.setNegativeButton(getResources().getString(
							R.string.tiengviet), new OnClickListener() {

						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							MyApplication.setLocale("vi");
							Toast.makeText(QuanLyChiTieu.this,
									"Bạn đã chọn ngôn ngữ Tiếng Việt",
									Toast.LENGTH_LONG).show();
							Intent refresh = new Intent(QuanLyChiTieu.this,
									ManHinhChinh.class);
							startActivity(refresh);
							finish();
						}
					});
					dialog.show();
					break;
				case 7:
					// Đóng ứng dụng
					android.os.Process.killProcess(android.os.Process.myPid());
					break;
				}
				// Runs after every branch, including those that already called finish or only
				// opened a dialog.
				mDrawerLayout.closeDrawer(mDrawerList);
			}
		});
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Called after onCreate's state restore so the drawer indicator matches whether the drawer
		// is open.
		mDrawerToggle.syncState();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toggle consumes home-button presses to open or close the drawer. Any other item goes
		// to the default handling.
		return mDrawerToggle.onOptionsItemSelected(item) ? true
				: super.onOptionsItemSelected(item);
	}
}
