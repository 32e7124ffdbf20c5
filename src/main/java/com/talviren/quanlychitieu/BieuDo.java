/*
 * Builds a line chart of daily expense and income totals read from TBL_CHITIEU, and hosts the
 * navigation drawer shared with the other screens. onCreate passes the activity to
 * SQLiteDatabaseAdapter, builds the drawer with the menu position kept in CacheData, and then
 * draws the chart. createChart first counts the distinct dates to size its arrays, then reads one
 * summed row per date and gives each date an integer x index. The x axis is labelled with the date
 * strings. Choosing a drawer entry stores its position in CacheData and replaces this activity
 * with the chosen screen.
 */
package com.talviren.quanlychitieu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.talviren.quanlychitieu.datalayer.CacheData;
import com.talviren.quanlychitieu.datalayer.FinancialDao;
import com.talviren.quanlychitieu.datalayer.SQLiteDatabaseAdapter;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class BieuDo extends Activity {
	DrawerLayout mDrawerLayout;
	ListView mDrawerList;
	ActionBarDrawerToggle mDrawerToggle;
	/**
	 * Holds the chart view that createChart builds once and adds to chart_container.
	 */
	GraphicalView mChart; 
	/**
	 * Loaded from R.array.functions and indexed by the menu position, so the action bar title
	 * names the entry that opened this screen.
	 */
	String[] menuTitles;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bieu_do);

		// Runs before createChart, which opens the database through this same adapter.
		SQLiteDatabaseAdapter.setContext(this);		
		//Ham khoi tao menu
		initListItem(CacheData.getInstant().getPosition());
		//In bieu do
		createChart();
	}

	/**
	 * Ham khoi tao bieu do
	 */
	private void createChart() {
		SQLiteDatabase db = SQLiteDatabaseAdapter.openDB();

		//Lay so hang du lieu de ban dau
		StringBuilder sb = new StringBuilder();
		// Counts distinct ngaythang values, which is the number of points each series can have.
		// For example, rows dated d1, d1 and d2 give 2, and the three arrays below are sized from
		// it.
		String sql = "select count(*) from (select ngaythang from TBL_CHITIEU group by ngaythang)";
		Cursor cursor = db.rawQuery(sql, null);
		if (cursor.moveToFirst()) {
			sb.append(cursor.getInt(0));
		}
		cursor.close();
		// count(*) always returns exactly one row, so sb holds that number's digits and parses
		// back to the same int.
		int total_row = Integer.parseInt(sb.toString());
		
		//So luong du lieu
		String ngaythang[] = new String[total_row];
		int khoanchi[] = new int[total_row];
		int khoanthu[] = new int[total_row];
		
		//Lay du lieu can thiet de in bieu do
		sql = "select ngaythang,Sum(tienchi) as sum1,Sum(tienthu) as sum2 from TBL_CHITIEU group by ngaythang order by " + FinancialDao.NGAY_THANG_ORDER;
		cursor = db.rawQuery(sql, null);
		int index = 0;
		// On an empty table moveToFirst fails and the cursor is already after the last row, so the
		// loop does not run and the chart has no points.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			ngaythang[index] = cursor.getString(0);
			khoanchi[index] = cursor.getInt(1);
			khoanthu[index] = cursor.getInt(2);
			index++;
			cursor.moveToNext();
		}
		cursor.close();
		// Uses positions 0 to n-1 so dates are evenly spaced whatever the gap between them; three
		// dates get x 0, 1 and 2, and addXTextLabel later maps each index back to its date string.
		int[] x = new int[total_row];
		for (int i = 0; i < total_row; i++)
			x[i] = i;

		// Khoi tao 2 duong bieu dien khoan chi va khoan thu
		XYSeries expenseSeries = new XYSeries(getResources().getString(R.string.khoanchi) + "\n" + getResources().getString(R.string.hientai) + " " + CacheData.getInstant().getSotienhientai());
		XYSeries incomeSeries = new XYSeries(getResources().getString(R.string.khoanthu));
		for (int i = 0; i < x.length; i++) {
			// Zero totals are left out so that a day with only income gets no expense point at 0.
			// For example, khoanchi {5000, 0, 3000} adds points at x 0 and 2 only, and the red
			// line runs straight from 0 to 2.
			if (khoanchi[i] != 0) {
				expenseSeries.add(x[i], khoanchi[i]);
			}
			if (khoanthu[i] != 0) {
				incomeSeries.add(x[i], khoanthu[i]);
			}
		}
		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
		// Series are added in the same order as the renderers at the end of the renderer setup,
		// and achartengine pairs them by index, which makes expense red and income blue.
		dataset.addSeries(expenseSeries);
		dataset.addSeries(incomeSeries);

		// Thiet lap cach ve cho tung duong bieu dien
		XYSeriesRenderer expenseRenderer = new XYSeriesRenderer();
		expenseRenderer.setColor(Color.RED);
		expenseRenderer.setPointStyle(PointStyle.CIRCLE);
		expenseRenderer.setFillPoints(true);
		expenseRenderer.setLineWidth(2);
		expenseRenderer.setDisplayChartValues(true);

		XYSeriesRenderer incomeRenderer = new XYSeriesRenderer();
		incomeRenderer.setColor(Color.BLUE);
		incomeRenderer.setPointStyle(PointStyle.CIRCLE);
		incomeRenderer.setFillPoints(true);
		incomeRenderer.setLineWidth(2);
		incomeRenderer.setDisplayChartValues(true);

		// Thiet lap cac thong so chung cua bieu do
		XYMultipleSeriesRenderer multiRenderer = new XYMultipleSeriesRenderer();
		// Zero numeric x labels hides the index numbers, so only the date text labels added below
		// show on the axis.
		multiRenderer.setXLabels(0);
		multiRenderer.setChartTitle(getResources().getString(R.string.bieudothuchi));
		multiRenderer.setXTitle(getResources().getString(R.string.ngaythang));
		multiRenderer.setYTitle(getResources().getString(R.string.sotien));
		multiRenderer.setYAxisAlign(Paint.Align.RIGHT, 0);
		multiRenderer.setYLabelsAlign(Paint.Align.LEFT);
		multiRenderer.setXLabelsColor(Color.CYAN);
		multiRenderer.setZoomButtonsVisible(true);
		// Adds one label per x index, so label i is the date whose sums were stored at index i.
		for (int i = 0; i < x.length; i++) {
			multiRenderer.addXTextLabel(i, ngaythang[i]);
		}
		multiRenderer.addSeriesRenderer(expenseRenderer);
		multiRenderer.addSeriesRenderer(incomeRenderer);

		LinearLayout chartContainer = (LinearLayout) findViewById(R.id.chart_container);
		mChart = ChartFactory.getLineChartView(getBaseContext(), dataset, multiRenderer);
		multiRenderer.setSelectableBuffer(10);
		chartContainer.addView(mChart);
	}
	
	/**
	 * Ham xu ly su kien nut BACK
	 */
	@Override
	public void onBackPressed() {
		// Every navigation from the drawer finishes the screen it leaves, so no main screen is
		// left to return to. Back therefore starts ManHinhChinh explicitly and finishes this
		// screen.
		Intent i = new Intent(BieuDo.this, ManHinhChinh.class);
		startActivity(i);
		finish();
	}
	
	/**
	 * Ham khoi tao menu
	 * @param pos, vi tri menu
	 */
	private void initListItem(final int pos){
		menuTitles = getResources().getStringArray(R.array.functions);
		mDrawerLayout= (DrawerLayout) findViewById(R.id.drawer_layout); 
		mDrawerList = (ListView) findViewById(R.id.drawer_list);
		
		// The anonymous toggle swaps the action bar title. An open drawer shows danhmuc, and a
		// closed drawer restores menuTitles[pos], where pos is the final parameter this toggle
		// captures.
		mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.drawable.ic_drawer, R.string.drawer_open, R.string.drawer_close) {
			public void onDrawerClosed(View view) {
				getActionBar().setTitle(menuTitles[pos]);
				invalidateOptionsMenu();
			}
			public void onDrawerOpened(View drawerView) {
				getActionBar().setTitle(getResources().getString(R.string.danhmuc));
				invalidateOptionsMenu();
			}
		};
		mDrawerLayout.setDrawerListener(mDrawerToggle);
		mDrawerLayout.setBackgroundColor(Color.WHITE);
		// The order of entries in R.array.functions defines the positions that the switch in the
		// click listener tests.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getBaseContext(),R.layout.drawer_list_item, getResources().getStringArray(R.array.functions));
		mDrawerList.setAdapter(adapter);   
		getActionBar().setHomeButtonEnabled(true);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setTitle(menuTitles[pos]);
		getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0E9BD1")));
		// Highlights the entry for the current screen so the open drawer shows where the user is.
		mDrawerList.setItemChecked(pos, true);
		mDrawerList.setSelection(pos);
		// Bat su kien khi click vao 1 menu
	    mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
				//Luu lai vi tri hien tai de hien thi lan sau
				CacheData.getInstant().setPosition(position);
				// Position 4, which opens this screen, has no case, so choosing it only closes the
				// drawer.
				switch (position) {
					case 0:
					{						
						Intent i = new Intent(BieuDo.this, ManHinhChinh.class);
						startActivity(i);
						finish();
						break;
					}
					case 1:
					{
						Intent i = new Intent(BieuDo.this, ThemChiTieu.class);
						startActivity(i);
						finish();
						break;
					}
					case 2:
					{
						Intent i = new Intent(BieuDo.this, QuanLyChiTieu.class);
						startActivity(i);
						finish();
						break;
					}
					case 3:
					{	
						Intent i = new Intent(BieuDo.this, ThongKe.class);
						startActivity(i);
						finish();
						break;
					}
					case 5:
					{					
						Intent i = new Intent(BieuDo.this, QuanLyDuLieu.class);
						startActivity(i);
						finish();
						break;
					}
					case 6:
					{
						//Tao hop thoai chon ngon ngu
						AlertDialog.Builder dialog = new AlertDialog.Builder(BieuDo.this);
						//Dat icon cho hop thoai
						dialog.setIcon(getResources().getDrawable(R.drawable.language));
						//Dat tieu de cho hop thoai
						dialog.setTitle(getResources().getString(R.string.ngonngu));
						//Dat noi dung cho hop thoai
						dialog.setMessage(getResources().getString(R.string.luachonngonngu));
						//Dat nut tieng Anh cho hop thoai
						dialog.setPositiveButton(getResources().getString(R.string.tienganh),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										// setLocale changes the app-wide resource configuration.
										// Starting ManHinhChinh afresh loads its strings in the
										// chosen language, while this screen is finished instead
										// of refreshed.
										MyApplication.setLocale("en");
						        		Toast.makeText(BieuDo.this, "You have select English", Toast.LENGTH_LONG).show();
						        		Intent i = new Intent(BieuDo.this, ManHinhChinh.class);
										startActivity(i);
										finish();
									}
								});
						//Dat nut tieng Viet cho hop thoai
						dialog.setNegativeButton(getResources().getString(R.string.tiengviet),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										MyApplication.setLocale("vi");
						        		Toast.makeText(BieuDo.this, "Bạn đã chọn ngôn ngữ Tiếng Việt", Toast.LENGTH_LONG).show();
						        		Intent i = new Intent(BieuDo.this, ManHinhChinh.class);
										startActivity(i);
										finish();
									}
								});
						//Hien thi hop thoai
						dialog.show();
						break;
					}
					case 7:
					{
						// Ends the whole app process at once, without finishing activities or
						// closing the drawer.
						android.os.Process.killProcess(android.os.Process.myPid());
						break;
					}									
				}
				//An menu
				mDrawerLayout.closeDrawer(mDrawerList);		 
			}
	      });
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Runs after onCreate and any state restore, so the drawer indicator matches whether the
		// drawer is open.
		mDrawerToggle.syncState();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toggle consumes taps on the home/up button to open or close the drawer, and other
		// items go to the default handling.
		if (mDrawerToggle.onOptionsItemSelected(item))
		{
			return true;
		}
		return super.onOptionsItemSelected(item);
		
	}
}
