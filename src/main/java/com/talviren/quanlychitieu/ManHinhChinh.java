/*
 * Main screen: shows today's expense and income, the running totals, the largest single amounts
 * and the current balance, all read through FinancialDao. It also hosts a banner ad and the
 * navigation drawer. onCreate sets up the ad, passes the context to the database adapter before
 * any query runs, and builds the drawer at position 0. It then wires the add button, formats
 * today's date as dd/MM/yyyy for refreshData, and creates the directory at CommonString.path.
 * refreshData also caches the balance string that BieuDo shows in its chart legend. The ad is
 * paused, resumed and destroyed along with the activity lifecycle.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.talviren.quanlychitieu.datalayer.CacheData;
import com.talviren.quanlychitieu.datalayer.CommonString;
import com.talviren.quanlychitieu.datalayer.DebugLog;
import com.talviren.quanlychitieu.datalayer.FinancialDao;
import com.talviren.quanlychitieu.datalayer.SQLiteDatabaseAdapter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ManHinhChinh extends Activity {
	public static final int OPEN_DIALOG = 1;
	//Khai bao bien quang cao
    private AdView adView;
	// Khai bao cac bien thao tac
	String strDate;
	Calendar cal;

	// Khai bao cac thong tin hien thi cua man hinh chinh
	TextView ctiethnay, hientai, tongchi, maxchi, tongthu, maxthu;
	// Khai bao cac thao tac dieu khien
	ImageView add;
	
	DrawerLayout mDrawerLayout;
	ListView mDrawerList;
	ActionBarDrawerToggle mDrawerToggle;
	String[] menuTitles;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main); 		
		// Khoi tao quang cao
        adView = new AdView(this);
        // The AdView needs its size and ad unit id set before loadAd is called.
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        LinearLayout layoutAdview = (LinearLayout) findViewById(R.id.layoutAdView);
        layoutAdview.addView(adView);
        AdRequest ad = new AdRequest.Builder().build();
        adView.loadAd(ad);
        
		//Dua context dang su dung vao lop truy cap co so du lieu
		SQLiteDatabaseAdapter.setContext(this);	
		// Always opens the drawer at position 0, the main screen entry, rather than at the
		// position kept in CacheData.
		initListItem(0);
		//Khoi tao cac thong tin hien thi
		ctiethnay = (TextView)findViewById(R.id.ctiethnay);
		add = (ImageView) findViewById(R.id.add);
		hientai = (TextView)findViewById(R.id.hientai);
		tongchi = (TextView)findViewById(R.id.tongchi);
		maxchi = (TextView)findViewById(R.id.maxchi);
		tongthu = (TextView)findViewById(R.id.tongthu);
		maxthu = (TextView)findViewById(R.id.maxthu);

		// Set click cho nut them khoan chi hoac thu
		add.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				//Luu lai vi tri da chon trong cache
				CacheData.getInstant().setPosition(1);
				Intent intent = new Intent(ManHinhChinh.this, ThemChiTieu.class);
				startActivity(intent);
				finish();
			}
		});
						
		//Lay ngay thang nam hien tai
		cal = Calendar.getInstance();
		// Day and month are zero-padded to two digits and the year has four; refreshData passes
		// this string to SumToday.
		SimpleDateFormat dft = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
		strDate = dft.format(cal.getTime());

		refreshData(strDate);
		
		try
		{
			// mkdirs returns false instead of throwing when the directory already exists; the
			// catch only logs other exceptions, such as a security refusal.
			File path = new File(CommonString.path);
			path.mkdirs();
		}
		catch (Exception ex)
		{
			DebugLog.loge(ex.getMessage());
		}
	}
	
	/**
	 * Ham xu ly su kien ket thuc
	 */
    @Override
    protected void onDestroy() {
            if (adView != null) {
                    // The ad is released before super.onDestroy, mirroring the pause and resume
                    // order below.
                    adView.destroy();
            }
            super.onDestroy();
    }

    /**
     * Ham xu ly su kien tam dung 
     */
    @Override
    protected void onPause() {
            if (adView != null) {
                    adView.pause();
            }
            super.onPause();
    }

    /**
     * Ham xu ly su kien tiep tuc
     */
    @Override
    protected void onResume() {
            if (adView != null) {
                    adView.resume();
            }
            super.onResume();
    }

	/**
	 * Each field combines a FinancialDao result with the money unit string. The two KHOAN_* keys
	 * select expenses or income.
	 */
	private void refreshData(String strDate) {
		//Chi tiet hien tai theo ngay
		ctiethnay.setText(getResources().getString(R.string.ctiethnay1) + " " + FinancialDao.SumToday(CommonString.KHOAN_CHI.toString(),strDate) + " " + getResources().getString(R.string.money)
									 + " " + getResources().getString(R.string.ctiethnay2) + " " + FinancialDao.SumToday(CommonString.KHOAN_THU.toString(),strDate) + " " + getResources().getString(R.string.money));
		//Chi tiet tong chi, tong thu hien tai
		tongchi.setText(FinancialDao.SumTotal(CommonString.KHOAN_CHI.toString()) + " " + getResources().getString(R.string.money));
		maxchi.setText(FinancialDao.Max(CommonString.KHOAN_CHI.toString()) + " " + getResources().getString(R.string.money));
		tongthu.setText(FinancialDao.SumTotal(CommonString.KHOAN_THU.toString()) + " " + getResources().getString(R.string.money));
		maxthu.setText(FinancialDao.Max(CommonString.KHOAN_THU.toString()) + " " + getResources().getString(R.string.money));
		// Balance is total income minus total expense, for example 500000 − 320000 = 180000,
		// followed by the money unit. SumTotal must return a plain integer string here, or
		// parseInt throws.
		String sotienhientai = (Integer.parseInt(FinancialDao.SumTotal(CommonString.KHOAN_THU.toString())) - Integer.parseInt(FinancialDao.SumTotal(CommonString.KHOAN_CHI.toString()))) + " " + getResources().getString(R.string.money);
		hientai.setText(sotienhientai);
		// Cached so that BieuDo can show the balance in its expense legend without querying again.
		CacheData.getInstant().setSotienhientai(sotienhientai);
	}
	
	private void initListItem(final int pos){
		menuTitles = getResources().getStringArray(R.array.functions);
		mDrawerLayout= (DrawerLayout) findViewById(R.id.drawer_layout); 
		mDrawerList = (ListView) findViewById(R.id.drawer_list);
		
		mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.drawable.ic_drawer, R.string.drawer_open, R.string.drawer_close) {
			public void onDrawerClosed(View view) {
				// Unlike the other screens, the closed-drawer title is the app name rather than a
				// menu entry.
				getActionBar().setTitle(getResources().getString(R.string.app_name));
				invalidateOptionsMenu();
			}
			public void onDrawerOpened(View drawerView) {
				getActionBar().setTitle(getResources().getString(R.string.danhmuc));
				invalidateOptionsMenu();
			}
		};
		mDrawerLayout.setDrawerListener(mDrawerToggle);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getBaseContext(),R.layout.drawer_list_item, getResources().getStringArray(R.array.functions));
		mDrawerList.setAdapter(adapter);   
		getActionBar().setHomeButtonEnabled(true);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setTitle(getResources().getString(R.string.app_name));
		getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0E9BD1")));
		mDrawerList.setItemChecked(pos, true);
		mDrawerList.setSelection(pos);
			
		// Bat su kien click vao 1 menu
	    mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
				//position start 0
				CacheData.getInstant().setPosition(position);
				// Position 0, which opens this screen, has no case, so choosing it only closes the
				// drawer.
				switch (position) {
					case 1:
					{
						Intent i = new Intent(ManHinhChinh.this,ThemChiTieu.class);
						startActivity(i);
						finish();
						break;
					}
					case 2:
					{
						Intent i = new Intent(ManHinhChinh.this, QuanLyChiTieu.class);
						startActivity(i);
						finish();
						break;
					}
					case 3:
					{	
						Intent i = new Intent(ManHinhChinh.this, ThongKe.class);
						startActivity(i);
						finish();
						break;
					}
					case 4:
					{	
						Intent i = new Intent(ManHinhChinh.this, BieuDo.class);
						startActivity(i);
						finish();
						break;
					}
					case 5:
					{					
						Intent i = new Intent(ManHinhChinh.this,QuanLyDuLieu.class);
						startActivity(i);
						finish();
						break;
					}
					case 6:
					{
						//Tao hop thoai chon ngon ngu
						AlertDialog.Builder dialog = new AlertDialog.Builder(ManHinhChinh.this);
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
										// setLocale changes the shared Resources configuration.
										// Relaunching with the same intent rebuilds this screen,
										// so every string and the data are reloaded in the new
										// language.
										MyApplication.setLocale("en");
						        		Toast.makeText(ManHinhChinh.this, "You have select English", Toast.LENGTH_LONG).show();
						        		//finish activity
						        		finish();
						        		//start this activity from first.
						        		startActivity(getIntent());
									}
								});
						//Dat nut tieng Viet cho hop thoai
						dialog.setNegativeButton(getResources().getString(R.string.tiengviet),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										MyApplication.setLocale("vi");
						        		Toast.makeText(ManHinhChinh.this, "Bạn đã chọn ngôn ngữ tiếng Việt", Toast.LENGTH_LONG).show();
						        		//finish activity
						        		finish();
						        		//start this activity from first.
						        		startActivity(getIntent());
									}
								});
						//Hien thi hop thoai
						dialog.show();
						break;
					}
					case 7:
					{
						// Ends the whole app process at once, without finishing activities.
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
		// Syncs the drawer indicator with the drawer's state after creation and any restore.
		mDrawerToggle.syncState();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Taps on the home/up button open or close the drawer, and other items fall through to the
		// default handling.
		if (mDrawerToggle.onOptionsItemSelected(item))
		{
			return true;
		}
		return super.onOptionsItemSelected(item);
		
	}
}
