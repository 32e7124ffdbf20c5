/*
 * Screen for entering one income or expense record: it fills the date field with today, lets a
 * spinner switch the labels between expense and income wording, checks the name and amount when
 * the add button is pressed, and saves through FinancialDao before returning to ManHinhChinh. The
 * date field's text is the shared state: onCreate writes it, the picker callback rewrites it as
 * dd/MM/yyyy, showDatePickerDialog parses it back to seed the picker, and add passes it through
 * getMonth. A side drawer built by initListItem moves between the app's screens.
 */
package com.talviren.quanlychitieu;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.talviren.quanlychitieu.datalayer.CacheData;
import com.talviren.quanlychitieu.datalayer.CommonString;
import com.talviren.quanlychitieu.datalayer.FinancialDao;
import com.talviren.quanlychitieu.datalayer.SQLiteDatabaseAdapter;
import com.talviren.quanlychitieu.model.Financial;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ThemChiTieu extends Activity {
	private String[] loaiKhoan; 
	private Spinner spnLoai1;
	private ArrayAdapter<String> adapter;
	DrawerLayout mDrawerLayout;
	ListView mDrawerList;
	ActionBarDrawerToggle mDrawerToggle;
	String[] menuTitles;
	
	private EditText edtTenKhoan; 
	private EditText edtSoTien;
	private EditText edtGhiChu;
	private EditText edtNgayThang;
	Date ngayThang;

	/**
	 * Starts at the current time for the default date; the picker callback moves it to the chosen
	 * day, but add() reads only the field text.
	 */
	Calendar cal; 
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.them_chi_tieu);
        
		// Done first in onCreate so the database adapter has this context before add() calls
		// FinancialDao.
		SQLiteDatabaseAdapter.setContext(this);

		//KHOI TAO ACTIONBAR
		 initListItem(CacheData.getInstant().getPosition());
	        
         // khởi tạo mảng chứa loại khoản
        loaiKhoan = getResources().getStringArray(R.array.khoan); 
        // tìm đến spinner control trong view
        spnLoai1 = (Spinner) findViewById(R.id.spnLoai1);
        //tên
        edtTenKhoan = (EditText) findViewById(R.id.edtTenKhoan);
        //số tiền
        edtSoTien = (EditText) findViewById(R.id.edtSoTien);
        //ghi chú
        edtGhiChu = (EditText) findViewById(R.id.edtGhiChu);
        //ngày tháng
        edtNgayThang = (EditText) findViewById(R.id.edtNgayThang);
        
        // Today formatted as dd/MM/yyyy is the default; showDatePickerDialog and getMonth both
        // parse this exact pattern, so the field text must keep it.
        cal = Calendar.getInstance();
      //Hiển thị ngày hiện tại lên màn hình mỗi lần vào chức năng thêm
        SimpleDateFormat dft = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        String strDate = dft.format(cal.getTime());
        edtNgayThang.setText(strDate);

        // khởi tạo kiểu ArrayAdapter mới (tham số truyền vào khi tạo là context, layout cho dropdown list, mảng chứa các item)
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,loaiKhoan);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // truyền adapter vào spinner control
        spnLoai1.setAdapter(adapter);
        
        //Xử lý Spinner
		TextView lblTenKhoan = (TextView) findViewById(R.id.lblTenKhoan); 
		TextView lblSoTien = (TextView) findViewById(R.id.lblSoTien);

        // Position 0 gets the expense wording and any other position the income wording; only
        // labels and hints change here, while add() decides the record type from the selected
        // item's text.
        spnLoai1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
    		@Override
    		public void onItemSelected(AdapterView<?> parent, View view,
    				int position, long id) {
    			if(position == 0){
					lblTenKhoan.setText(getString(R.string.tenkhoanchi) + ":");
					lblSoTien.setText(getString(R.string.sotienchi) + ":"); 
					edtTenKhoan.setHint(getString(R.string.tenkhoanchi));
					edtSoTien.setHint(getString(R.string.sotienchi));
    			} else {
					lblTenKhoan.setText(getString(R.string.tenkhoanthu) + ":");
					lblSoTien.setText(getString(R.string.sotienthu) + ":"); 
					edtTenKhoan.setHint(getString(R.string.tenkhoanthu));
					edtSoTien.setHint(getString(R.string.sotienthu));
    			}
    		}
    		@Override
    		public void onNothingSelected(AdapterView<?> parent) {
    		}
    		});
    }

    /**
     * Click handler. An empty name or amount puts its own error on each empty field and saves
     * nothing. Otherwise the record type comes from the selected spinner text: it is saved as an
     * expense only if the text equals one of the two expense strings, and any other text is saved
     * as income.
     */
    public void add(View view){

    	Utils.hiddenSofwareKeyboard(ThemChiTieu.this,getCurrentFocus());
    	if (edtTenKhoan.getText().toString().equals("") || edtSoTien.getText().toString().equals("")) {
			if (edtTenKhoan.getText().toString().equals("")) {
				edtTenKhoan.setError(getString(R.string.nhapthieutenkhoan));
			}
			if (edtSoTien.getText().toString().equals("")) {
				edtSoTien.setError(getString(R.string.nhapthieusotien));
			}
		} else {
			if (spnLoai1.getSelectedItem().toString().equals("Khoản Chi") || spnLoai1.getSelectedItem().toString().equals("Expenses")) 
			{
				try {
					// For an expense the amount goes in the first numeric slot and the second is
					// 0. The income branch below swaps them. An amount that does not fit an int
					// is marked on its field and the screen stays.
					FinancialDao.add(new Financial(edtTenKhoan.getText().toString(), Integer.parseInt(edtSoTien.getText().toString()),0,edtGhiChu.getText().toString(),edtNgayThang.getText().toString(),getMonth(edtNgayThang.getText().toString()),
							CommonString.KHOAN_CHI.toString()));
				} catch (NumberFormatException e) {
					e.printStackTrace();
					edtSoTien.setError(getString(R.string.themktc));
					return;
				} catch (ParseException e) {
					// A date that does not parse makes getMonth throw while the constructor
					// arguments are built, so no record is added, yet execution still reaches
					// onBackPressed and the screen closes.
					e.printStackTrace();
				}
				
				onBackPressed();
			} else 
			{
				try {
					FinancialDao.add(new Financial(edtTenKhoan.getText().toString(),0, Integer.parseInt(edtSoTien.getText().toString()),edtGhiChu.getText().toString(),edtNgayThang.getText().toString(),getMonth(edtNgayThang.getText().toString()),
							CommonString.KHOAN_THU.toString()));
				} catch (NumberFormatException e) {
					e.printStackTrace();
					edtSoTien.setError(getString(R.string.themktc));
					return;
				} catch (ParseException e) {
					e.printStackTrace();
				}
				
				onBackPressed();
			}
		}
    }

    @Override
    public void onBackPressed() {
    	Intent intent = new Intent(ThemChiTieu.this, ManHinhChinh.class);
		startActivity(intent);
		finish();
    }

  	public void date(View view) {
  		showDatePickerDialog();
  	}

  	/**
  	 * Builds a picker whose callback writes the chosen date back into edtNgayThang and also
  	 * updates cal and ngayThang.
  	 */
  	public void showDatePickerDialog() {
  		DatePickerDialog.OnDateSetListener callback = new DatePickerDialog.OnDateSetListener() {

  			@Override
  			public void onDateSet(DatePicker view, int year, int monthOfYear,
  					int dayOfMonth) {
  				
  				// The four branches zero-pad day and month to two digits depending on which one is
  				// below 10. monthOfYear is 0-based, so monthOfYear > 8 means months 10 to 12. For
  				// example, day 5 with monthOfYear 2 gives "05/03/" followed by the year.
  				if(dayOfMonth<10 && monthOfYear >8){
  					edtNgayThang.setText("0"+dayOfMonth+"/" + (monthOfYear + 1)+
  				                       "/" + year);
  					cal.set(year, monthOfYear, dayOfMonth);
  					ngayThang = cal.getTime();
  				}
  				else if(dayOfMonth>9 && monthOfYear < 9){
  					edtNgayThang.setText(dayOfMonth+"/" +"0"+ (monthOfYear + 1)+
  				                       "/" + year);
  					cal.set(year, monthOfYear, dayOfMonth);
  					ngayThang = cal.getTime();
  				}
  				else if(dayOfMonth<10 && monthOfYear < 9){
  					edtNgayThang.setText("0"+dayOfMonth+"/" +"0"+ (monthOfYear + 1)+
				                       "/" + year);
  					cal.set(year, monthOfYear, dayOfMonth);
  					ngayThang = cal.getTime();
  				}
  				else{
  					edtNgayThang.setText( dayOfMonth+"/" + (monthOfYear + 1)+
  				                       "/" + year);
  					cal.set(year, monthOfYear, dayOfMonth);
  					ngayThang = cal.getTime();
  				 }
  				
  			}
  		};
  		// Seeds the picker from the current field text, split on '/', with the month turned into
  		// the 0-based index DatePickerDialog expects, so "05/03/..." gives day 5 and month index
  		// 2. The text must have three numeric parts, or parseInt or the array index throws.
  		String string = "" +edtNgayThang.getText();
  		String[] listString = string.split("/");
  		int ngay = Integer.parseInt(listString[0]);
  		int thang = Integer.parseInt(listString[1]) -1 ;
  		int nam = Integer.parseInt(listString[2]);
  		
  		DatePickerDialog pic = new DatePickerDialog(this, callback,nam, thang, ngay);
  		pic.setTitle(getResources().getString(R.string.chonngay));
  		pic.show();
  	}

   //=================================================================XỬ LÝ MENU BÊN TRÁI=======================================================
	private void initListItem(final int pos){
		// pos is this screen's drawer row, read from CacheData; it chooses the action bar title
		// from the functions array and the checked row.
		menuTitles = getResources().getStringArray(R.array.functions);
					
		mDrawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout);
		mDrawerList = (ListView)findViewById(R.id.drawer_list);
		// The toggle shows the category title while the drawer is open and restores this screen's
		// title when it closes, and invalidateOptionsMenu in both cases asks for the options menu
		// to be rebuilt.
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
			// Stored before the switch, so the next screen's initListItem reads it for its title
			// and checked row. It is stored even for rows that keep this screen open.
			CacheData.getInstant().setPosition(position);
			switch (position) {
			case 0:
				Intent intent = new Intent(ThemChiTieu.this, ManHinhChinh.class);
				startActivity(intent);
				finish();
				break;
			// Row 1 is this screen, so nothing is started and the drawer just closes.
			case 1:
				
				break;
			case 2: 
				intent = new Intent(ThemChiTieu.this, QuanLyChiTieu.class);
				startActivity(intent);
				finish();
				break;
			case 3:
				intent = new Intent(ThemChiTieu.this, ThongKe.class);
				startActivity(intent);
				finish();
				break;
			case 4:
				intent = new Intent(ThemChiTieu.this, BieuDo.class);
				startActivity(intent);
				finish();
				break;
			case 5:
				intent = new Intent(ThemChiTieu.this, QuanLyDuLieu.class);
				startActivity(intent);
				finish();
				break;
			// The language choice sets the app locale, shows a toast, then opens ManHinhChinh and
			// finishes this screen.
			case 6:
				AlertDialog.Builder dialog= new AlertDialog.Builder(ThemChiTieu.this);
				dialog.setIcon(getResources().getDrawable(R.drawable.language));
				dialog.setTitle(getResources().getString(R.string.ngonngu));
				dialog.setMessage(getResources().getString(R.string.luachonngonngu));
				dialog.setPositiveButton(getResources().getString(R.string.tienganh) ,new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface dialog, int which){
						MyApplication.setLocale("en");
						Toast.makeText(ThemChiTieu.this, "You have select English", Toast.LENGTH_LONG).show();
						//Tiến hành quay lại màn hình chính
        				Intent refresh = new Intent(ThemChiTieu.this, ManHinhChinh.class);
        				startActivity(refresh);
        				finish();
					}
				});
				dialog.setNegativeButton( getResources().getString(R.string.tiengviet) ,new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						MyApplication.setLocale("vi");
						Toast.makeText(ThemChiTieu.this, "Bạn đã chọn ngôn ngữ Tiếng Việt", Toast.LENGTH_LONG).show();
						//Tiến hành quay lại màn hình chính
        				Intent refresh = new Intent(ThemChiTieu.this, ManHinhChinh.class);
        				startActivity(refresh);
        				finish();
					}
				});
				dialog.show();
				break;
			// Exit sets the exit flag in CacheData and leaves through onBackPressed to
			// ManHinhChinh.
			case 7:
				CacheData.getInstant().setExit(true);
				onBackPressed();
				break;
			default:
				break;
			}
		
			// Runs for every row, including those that have already started another screen and
			// finished this one.
			mDrawerLayout.closeDrawer(mDrawerList);
		}
	});
}

	@Override
	protected void onPostCreate(Bundle savedInstanceState){
		super.onPostCreate(savedInstanceState);
		// Runs after the activity state is restored, so the drawer indicator matches whether the
		// drawer is open.
		mDrawerToggle.syncState();
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toggle consumes the home button tap to open or close the drawer; any other item
		// falls through to the default handling.
		if (mDrawerToggle.onOptionsItemSelected(item)){
			return true;
		}
		
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Parses a dd/MM/yyyy string and returns its month as two digits, for example "15/03/..."
	 * gives "03". SimpleDateFormat is lenient by default, so an out-of-range day rolls over:
	 * "32/01/..." gives "02". Text that does not match the pattern throws ParseException.
	 */
	private static String getMonth(String date) throws ParseException{
		 Date d=new SimpleDateFormat ("dd/MM/yyyy",Locale.getDefault()).parse(date);  
		 Calendar cal = Calendar.getInstance(); 
		 cal.setTime(d);          
		 return new SimpleDateFormat("MM").format(cal.getTime());
	}		
}
