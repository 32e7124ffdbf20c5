/*
 * Statistics screen with two tabs: one lists FinancialDao.getAllDayByDay results and the other
 * getAllMonthByMonth results, each shown through a StatisticAdapter. onCreate sets the database
 * context, builds the drawer and the tabs, then fills both lists once. The tab strip recolours
 * itself on every change so only the current tab carries the highlight colour. Back and most
 * drawer rows leave by starting another screen and finishing this one.
 */
package com.talviren.quanlychitieu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.Toast;

import com.talviren.quanlychitieu.adapter.StatisticAdapter;
import com.talviren.quanlychitieu.datalayer.CacheData;
import com.talviren.quanlychitieu.datalayer.FinancialDao;
import com.talviren.quanlychitieu.datalayer.SQLiteDatabaseAdapter;
import com.talviren.quanlychitieu.model.Statistic;

import java.util.ArrayList;

public class ThongKe extends Activity implements TabHost.OnTabChangeListener{
	TabHost tab;
	DrawerLayout mDrawerLayout;
	ListView mDrawerList;
	ActionBarDrawerToggle mDrawerToggle;
	String[] menuTitles;
	
	//Declare variables
	ArrayList <Statistic> arrayTK;
	ArrayList <Statistic> arrayTK2;
	/**
	 * Shared by both list setups, so after onCreate it refers to the month adapter; each ListView
	 * keeps the adapter it was given.
	 */
	StatisticAdapter mAdapter;
	ListView lstTKeNgay, lstTKeThang; 
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thong_ke);
        // Set before tktngay and tktthang read from FinancialDao.
        SQLiteDatabaseAdapter.setContext(this);
        initListItem(CacheData.getInstant().getPosition());
        loadTabs();
        //Thống kê
        tktngay();
        tktthang();
    }

    /***
     * TABHOST 
     */
    public void loadTabs() {

		tab = (TabHost) findViewById(android.R.id.tabhost);
		// setup() has to run before tabs are added, because this TabHost is found by id rather
		// than hosted by a TabActivity.
		tab.setup();

		TabHost.TabSpec spec = tab.newTabSpec("t1");
		spec.setContent(R.id.thong_ke_tung_ngay);
		spec.setIndicator(getResources().getString(R.string.tktngay));
		tab.addTab(spec);

		spec = tab.newTabSpec("t2");
		spec.setContent(R.id.thong_ke_tung_thang);
		spec.setIndicator(getResources().getString(R.string.tktthang));
		tab.addTab(spec);

		tab.setOnTabChangedListener(this);

		// Every tab first gets the unselected colour, then tab 0, which is shown first, gets the
		// selected colour.
		for (int i = 0; i < tab.getTabWidget().getChildCount(); i++) {
			tab.getTabWidget().getChildAt(i)
					.setBackgroundColor(Color.parseColor("#00B588"));
		}
		tab.getTabWidget().setCurrentTab(0);
		tab.getTabWidget().getChildAt(0)
				.setBackgroundColor(Color.parseColor("#EA8100"));
	}
    
    @Override
	public void onTabChanged(String tabId) {
		// All tabs are reset first so the previously selected tab loses its highlight; then only
		// the current index is recoloured.
		for (int i = 0; i < tab.getTabWidget().getChildCount(); i++) {
			tab.getTabWidget().getChildAt(i)
					.setBackgroundColor(Color.parseColor("#00B588")); // unselected
		}
		tab.getTabWidget().getChildAt(tab.getCurrentTab())
				.setBackgroundColor(Color.parseColor("#EA8100"));
	}

	//TAB1: Thống kê theo ngày
	private void tktngay(){
		// Loaded once in onCreate; records added later appear only when this screen is created
		// again.
		arrayTK = FinancialDao.getAllDayByDay(this);

		mAdapter = new StatisticAdapter(this, R.layout.thong_ke_tung_ngay_2, arrayTK);
		lstTKeNgay = (ListView) findViewById(R.id.lstTKeNgay);
		lstTKeNgay.setAdapter(mAdapter);
	}

	//TAB2: Thống kê theo tháng
	private void tktthang(){
		arrayTK2 = FinancialDao.getAllMonthByMonth(this);
		 
		mAdapter = new StatisticAdapter(this, R.layout.thong_ke_tung_thang_2, arrayTK2);
		lstTKeThang = (ListView) findViewById(R.id.lstTKeThang);
		lstTKeThang.setAdapter(mAdapter);
	}

	//BACK VỀ MÀN HÌNH CHÍNH
	@Override
    public void onBackPressed() {
    	// Back always opens a new ManHinhChinh and finishes this screen.
    	Intent intent = new Intent(ThongKe.this, ManHinhChinh.class);
		startActivity(intent);
		finish();
    }
    //=================================================================XỬ LÝ MENU BÊN TRÁI=======================================================
		private void initListItem(final int pos){
			// pos is this screen's drawer row from CacheData; it selects the action bar title and
			// the checked row.
			menuTitles = getResources().getStringArray(R.array.functions);
						
			mDrawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout);
			mDrawerList = (ListView)findViewById(R.id.drawer_list);
			// While the drawer is open the title shows the category heading; when it closes, this
			// screen's title returns.
			mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.drawable.ic_drawer, R.string.drawer_open, R.string.drawer_close){
							public void onDrawerClosed(View view){
								getActionBar().setTitle(menuTitles[pos]);
								invalidateOptionsMenu();
							}
							public void onDrawerOpened(View drawerView){
								getActionBar().setTitle(getResources().getString(R.string.danhmuc));
								invalidateOptionsMenu();
							}
						};
			mDrawerLayout.setDrawerListener(mDrawerToggle);
			mDrawerLayout.setBackgroundColor(Color.WHITE);
			
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getBaseContext(), R.layout.drawer_list_item, getResources().getStringArray(R.array.functions));
			mDrawerList.setAdapter(adapter);
			
			getActionBar().setHomeButtonEnabled(true);
			getActionBar().setDisplayHomeAsUpEnabled(true);
			getActionBar().setTitle(menuTitles[pos]);
			getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0E9BD1")));
			
			mDrawerList.setItemChecked(pos, true);
			mDrawerList.setSelection(pos);			
			
		mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id){
				// Cached before the switch so the next screen's initListItem uses it for its title
				// and checked row.
				CacheData.getInstant().setPosition(position);
				switch (position) {
				case 0:
					Intent intent = new Intent(ThongKe.this, ManHinhChinh.class);
					startActivity(intent);
					finish();
					break;
				case 1:
					intent = new Intent(ThongKe.this, ThemChiTieu.class);
					startActivity(intent);
					finish();
					break;
				case 2: 
					intent = new Intent(ThongKe.this, QuanLyChiTieu.class);
					startActivity(intent);
					finish();
					break;
				// Row 3 is this screen, so nothing is started and the drawer just closes.
				case 3:
					
					break;
				case 4:
					intent = new Intent(ThongKe.this, BieuDo.class);
					startActivity(intent);
					finish();
					break;
				case 5:
					intent = new Intent(ThongKe.this, QuanLyDuLieu.class);
					startActivity(intent);
					finish();
					break;
				// The language choice sets the app locale, then opens ManHinhChinh and finishes
				// this screen.
				case 6:
					AlertDialog.Builder dialog= new AlertDialog.Builder(ThongKe.this);
					dialog.setIcon(getResources().getDrawable(R.drawable.language));
					dialog.setTitle(getResources().getString(R.string.ngonngu));
					dialog.setMessage(getResources().getString(R.string.luachonngonngu));
					dialog.setPositiveButton(getResources().getString(R.string.tienganh) ,new DialogInterface.OnClickListener(){
						@Override
						public void onClick(DialogInterface dialog, int which){
							MyApplication.setLocale("en");
							Toast.makeText(ThongKe.this, "You have select English", Toast.LENGTH_LONG).show();
							//Tiến hành quay lại màn hình chính
	        				Intent refresh = new Intent(ThongKe.this, ManHinhChinh.class);
	        				startActivity(refresh);
	        				finish();
						}
					});
					dialog.setNegativeButton( getResources().getString(R.string.tiengviet) ,new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							MyApplication.setLocale("vi");
							Toast.makeText(ThongKe.this, "Bạn đã chọn ngôn ngữ Tiếng Việt", Toast.LENGTH_LONG).show();
							//Tiến hành quay lại màn hình chính
	        				Intent refresh = new Intent(ThongKe.this, ManHinhChinh.class);
	        				startActivity(refresh);
	        				finish();
						}
					});
					dialog.show();
					break;
				case 7:
					// Exit here ends the whole process at once, while the add screen sets the
					// CacheData exit flag and goes back to ManHinhChinh.
					android.os.Process.killProcess(android.os.Process.myPid());
					break;

				default:
					break;
				}
			
				mDrawerLayout.closeDrawer(mDrawerList);
			}
		});
	}

		@Override
		protected void onPostCreate(Bundle savedInstanceState){
			super.onPostCreate(savedInstanceState);

			// Keeps the drawer indicator in step with the restored open or closed state.
			mDrawerToggle.syncState();
		}
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			// The toggle consumes the home button tap to open or close the drawer; any other item
			// goes to the default handling.
			if (mDrawerToggle.onOptionsItemSelected(item)){
				return true;
			}
			
			return super.onOptionsItemSelected(item);
		}
}
