/*
 * Backs up, restores and wipes the app's spending records, and hosts the navigation drawer shared
 * with the other screens. Export runs two background tasks in sequence: the first dumps the table
 * to a CSV file under CommonString.path, and only if that succeeds does the second turn the same
 * CSV into an .xls workbook beside it. Both import handlers read that CSV back row by row through
 * FinancialDao. The first clears the table before reading; the second adds the rows to what is
 * already there. The field file is shared by the import handlers and the export task, and each
 * reassigns it before use.
 */
package com.talviren.quanlychitieu;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import au.com.bytecode.opencsv.CSVReader;
import au.com.bytecode.opencsv.CSVWriter;

import com.talviren.quanlychitieu.datalayer.CacheData;
import com.talviren.quanlychitieu.datalayer.CommonString;
import com.talviren.quanlychitieu.datalayer.DebugLog;
import com.talviren.quanlychitieu.datalayer.FinancialDao;
import com.talviren.quanlychitieu.datalayer.SQLiteDatabaseAdapter;
import com.talviren.quanlychitieu.model.Financial;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * Screen whose buttons call export, import1, import2, delall and cancel by name through their View
 * argument. Every exit path goes back to ManHinhChinh and finishes this activity.
 */
public class QuanLyDuLieu extends Activity {
	DrawerLayout mDrawerLayout;
	ListView mDrawerList;
	ActionBarDrawerToggle mDrawerToggle;
	String[] menuTitles;
	
	/**
	 * Reassigned by each import and by the export task, so it holds whichever CSV path was used
	 * last.
	 */
	File file=null;
	/**
	 * Base name shared by the exported .csv and the converted .xls, and by both imports.
	 */
	final String filename = "ChiTieu";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.du_lieu);
		SQLiteDatabaseAdapter.setContext(this);
		// The drawer position cached by whichever screen was open before selects this screen's
		// title and the highlighted drawer row.
		initListItem(CacheData.getInstant().getPosition());
	}
	
	//click btn xuat du lieu
	public void export(View v){
		// Starts the CSV export; its onPostExecute starts the Excel conversion only when the CSV
		// was written.
		new ExportDatabaseCSVTask().execute();
	}
	
	//click btn nhap du lieu
	public void import1 (View v){
		file = new File ( CommonString.path, filename + ".csv");		
		try {
			// FileReader throws FileNotFoundException here, before the delete below runs, so a
			// missing file leaves the table untouched and shows the failure toast.
			CSVReader csvReader = new CSVReader(new FileReader(file));
			//xoa het du lieu, chi khi da mo duoc file
			FinancialDao.deleteAll();
			String [] data;
			boolean imported = false;
			try {
				// Each row is read as seven fields in the column order the export writes. The two
				// amounts are parsed as int.
				while ((data = csvReader.readNext()) != null) {
					String tenkhoan = data[0];
					String tienchi = data[1];
					String tienthu=data[2];
					String ghichu=data[3];
					String ngaythang=data[4];
					String thang=data[5];
					String loaikhoan=data[6];
					// A row whose first field equals "tenkhoan", in any case, is treated as a
					// header and skipped, so a hand-made CSV with a header line still imports.
					if (!tenkhoan.equalsIgnoreCase("tenkhoan")){
						FinancialDao.add(new Financial (tenkhoan,Integer.parseInt(tienchi),Integer.parseInt(tienthu),ghichu,ngaythang,thang,loaikhoan));
						imported = true;
					}
				}
				csvReader.close();
				}catch (IOException e) {
				e.printStackTrace();
			}		
			// quay lai man hinh chinh mot lan sau khi nhap xong
			if (imported) {
				// Navigation happens only when at least one data row was added. An empty or
				// header-only file keeps this screen open after the table has already been
				// cleared.
				Intent intent= new Intent (QuanLyDuLieu.this, ManHinhChinh.class);
		    	startActivity(intent);
		    	finish();
			}
			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			Toast.makeText(this, getResources().getString(R.string.nhapdlktc), Toast.LENGTH_LONG).show();
			return;
		}	
		// Reached whenever the file opened, even after finish() above, so the success toast still
		// shows over the next screen.
		Toast.makeText(this, getResources().getString(R.string.nhapdltc), Toast.LENGTH_LONG).show();
	}
	
	//click btn nhap du lieu2
	public void import2 (View v){
		// Same parsing as import1, but the table is not cleared, so the file's rows are added
		// alongside existing records. The directory created here is the storage root; the CSV
		// itself is read from CommonString.path.
		File exportDir = new File(Environment.getExternalStorageDirectory(), "");
		if (!exportDir.exists()){
			exportDir.mkdirs();
		}
		file = new File ( CommonString.path, filename + ".csv");		
		try {
			CSVReader csvReader = new CSVReader(new FileReader(file));
			String [] data;
			boolean imported = false;
			try {
				while ((data = csvReader.readNext()) != null) {
					String tenkhoan = data[0];
					String tienchi = data[1];
					String tienthu=data[2];
					String ghichu=data[3];
					String ngaythang=data[4];
					String thang=data[5];
					String loaikhoan=data[6];
					if (!tenkhoan.equalsIgnoreCase("tenkhoan")){
						FinancialDao.add(new Financial (tenkhoan,Integer.parseInt(tienchi),Integer.parseInt(tienthu),ghichu,ngaythang,thang,loaikhoan));
						imported = true;
					}
				}
				csvReader.close();
				}catch (IOException e) {
				e.printStackTrace();
			}		
			// quay lai man hinh chinh mot lan sau khi nhap xong
			if (imported) {
				Intent intent= new Intent (QuanLyDuLieu.this, ManHinhChinh.class);
		    	startActivity(intent);
		    	finish();
			}
			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			Toast.makeText(this, getResources().getString(R.string.nhapdlktc), Toast.LENGTH_LONG).show();
			return;
		}	
		Toast.makeText(this, getResources().getString(R.string.nhapdltc), Toast.LENGTH_LONG).show();
	}
	
	//click btn xoa toan bo du lieu
	public void delall(View v){
		//xoa het du lieu
		FinancialDao.deleteAll();
		// The table is emptied without a confirmation dialog; the toast and the return to the main
		// screen follow at once.
		Toast.makeText(this, getResources().getString(R.string.daxoahet), Toast.LENGTH_LONG).show();
		Intent intent= new Intent (QuanLyDuLieu.this, ManHinhChinh.class);
    	startActivity(intent);
    	finish();
	}
	
	//click btn quay lai man hinh chinh
	public void cancel(View view){
		Intent intent= new Intent (QuanLyDuLieu.this, ManHinhChinh.class);
    	startActivity(intent);
    	finish();
	}
	
	/**
	 * INIT ALL LIST ITEM
	 */
	private void initListItem(final int pos){
		// menuTitles is indexed by pos, so the cached position must be within the functions array.
		menuTitles = getResources().getStringArray(R.array.functions);
		mDrawerLayout= (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.drawer_list);
		// While the drawer is open the bar shows the category title; on close it goes back to this
		// screen's title. invalidateOptionsMenu lets the menu be rebuilt for each state.
		mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,R.drawable.ic_drawer, R.string.drawer_open, R.string.drawer_close){
			@Override
			public void onDrawerClosed(View view) {
				getActionBar().setTitle(menuTitles[pos]);
				invalidateOptionsMenu();
			}
			@Override
			public void onDrawerOpened(View view) {
				getActionBar().setTitle(getResources().getString(R.string.danhmuc));
				invalidateOptionsMenu();
			}
		};
		mDrawerLayout.setDrawerListener(mDrawerToggle);
		mDrawerLayout.setBackgroundColor(Color.WHITE);
		ArrayAdapter<String> mAdapter = new ArrayAdapter<String>(getBaseContext(), R.layout.drawer_list_item,getResources().getStringArray(R.array.functions));
		mDrawerList.setAdapter(mAdapter);
		getActionBar().setHomeButtonEnabled(true);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setTitle(menuTitles[pos]);
		getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0E9BD1")));
		
		// Marks the current screen's row so the drawer shows where the user is.
		mDrawerList.setItemChecked(pos, true);
		mDrawerList.setSelection(pos);
		mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The position is cached before switching so the next screen's initListItem
				// highlights the same row. Unhandled positions such as 5 are cached too, but only
				// close the drawer.
				CacheData.getInstant().setPosition(position);
				switch (position) {
				case 0:
					startActivity(new Intent(QuanLyDuLieu.this,ManHinhChinh.class));
					finish();
					break;
				case 1:
					startActivity(new Intent(QuanLyDuLieu.this,ThemChiTieu.class));
					finish();
					break;
				case 2:
					startActivity(new Intent(QuanLyDuLieu.this,QuanLyChiTieu.class));
					finish();
					break;
				case 3:
					startActivity(new Intent(QuanLyDuLieu.this,ThongKe.class));
					finish();
					break;
				case 4:
					startActivity(new Intent(QuanLyDuLieu.this,BieuDo.class));
					finish();
					break;
					
				case 6:
					AlertDialog.Builder dialog = new AlertDialog.Builder(QuanLyDuLieu.this);
					dialog.setIcon(getResources().getDrawable(R.drawable.language));
					dialog.setTitle(getResources().getString(R.string.ngonngu));
					dialog.setMessage(getResources().getString(R.string.luachonngonngu));
					dialog.setPositiveButton(getResources().getString(R.string.tienganh), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {						
							// The locale is set first, then the main screen is started so it is
							// built with the new language.
							MyApplication.setLocale("en");
							Toast.makeText(QuanLyDuLieu.this,"You have select English", Toast.LENGTH_LONG).show();
							Intent refresh = new Intent(QuanLyDuLieu.this, ManHinhChinh.class);
							startActivity(refresh);
							finish();
						}
					});
					dialog.setNegativeButton(getResources().getString(R.string.tiengviet), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							
							MyApplication.setLocale("vi");
							Toast.makeText(QuanLyDuLieu.this,"Bạn đã chọn ngôn ngữ Tiếng Việt", Toast.LENGTH_LONG).show();
							Intent refresh = new Intent(QuanLyDuLieu.this, ManHinhChinh.class);
							startActivity(refresh);
							finish();
						}
					});
					dialog.show();
					break;
				case 7:
					// Ends the whole app process at once rather than finishing activities one by
					// one.
					android.os.Process.killProcess(android.os.Process.myPid());
					break;
				default:
					break;
				}
				// Runs for every position, including those that already called finish().
				mDrawerLayout.closeDrawer(mDrawerList);
			}		
		});
	}
	
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Brings the toggle icon in line with the drawer state after any restore, once the layout
		// exists.
		mDrawerToggle.syncState();
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		 // Lets taps on the home icon open or close the drawer before normal menu handling.
		 if (mDrawerToggle.onOptionsItemSelected(item))
	          return true;
		return super.onOptionsItemSelected(item);
	}

	
	//xuat du lieu ra file csv
	class ExportDatabaseCSVTask extends AsyncTask<String, Void, Boolean> {
	    /**
	     * Built when the task object is created, which for both tasks happens on the UI thread.
	     */
	    private final ProgressDialog dialog = new ProgressDialog(QuanLyDuLieu.this);    
	   /*
	     * (non-Javadoc)
	     * @see android.os.AsyncTask#onPreExecute()
	     */
	    @Override
	    protected void onPreExecute() {
	        this.dialog.setMessage(getResources().getString(R.string.dangxuat));
	        this.dialog.show();
	    }
	    /*
	     * (non-Javadoc)
	     * @see android.os.AsyncTask#doInBackground(Params[])
	     */
	    @Override
	    protected Boolean doInBackground(final String... args) {
	    	// Makes sure the external storage root exists; the CSV is then written under
	    	// CommonString.path.
	    	File exportDir = new File(Environment.getExternalStorageDirectory(), "");
			if (!exportDir.exists()){
				exportDir.mkdirs();
			}
			// createNewFile does nothing if the file already exists. FileWriter then truncates it,
			// so each export replaces the previous CSV.
			file = new File ( CommonString.path, filename + ".csv");		
			try {
			    file.createNewFile();
				CSVWriter csvWrite = new CSVWriter(new FileWriter(file));
				SQLiteDatabase db = SQLiteDatabaseAdapter.openDB();
				// Rows come out in descending order of the FinancialDao.NGAY_THANG_ORDER column.
				String selectQuery = "select * from TBL_CHITIEU order by " + FinancialDao.NGAY_THANG_ORDER + " desc";
			    Cursor curCSV = db.rawQuery(selectQuery, null);
			    while(curCSV.moveToNext()){
			        // Columns 1 to 7 are written in the order import reads them back as data[0] to
			        // data[6], matching the Financial constructor. Column 0 is left out.
			        String arrStr2[] = {curCSV.getString(1), curCSV.getString(2), curCSV.getString(3),curCSV.getString(4),curCSV.getString(5),curCSV.getString(6),curCSV.getString(7)};
			        csvWrite.writeNext(arrStr2);
			    }
			    curCSV.close();
			       csvWrite.close();
			    return true;
			} catch (IOException e) {
			    // Only IOException is caught; a false result leads onPostExecute to show the
			    // failure toast and skip the conversion.
			    Log.e("MainActivity", e.getMessage(), e);
			    return false;
			}
	    }
	    /*
	     * (non-Javadoc)
	     * @see android.os.AsyncTask#onPostExecute(Result)
	     */
	    @Override
	    protected void onPostExecute(final Boolean success) {
	        if (this.dialog.isShowing()) {
	            this.dialog.dismiss();
	        }
	        if (success) {
	        	// The conversion reads the CSV this task has just closed, so it must start only
	        	// after success.
	        	new CSVToExcelConverter().execute();	        	
	        }else {
	            Toast.makeText(QuanLyDuLieu.this, getResources().getString(R.string.xuattb), Toast.LENGTH_SHORT).show();
	        }
	    }
	}
	
	class CSVToExcelConverter extends AsyncTask<String, Void, Boolean> {
	    private final ProgressDialog dialog = new ProgressDialog(QuanLyDuLieu.this);    
	   /*
	     * (non-Javadoc)
	     * @see android.os.AsyncTask#onPreExecute()
	     */
	    @Override
	    protected void onPreExecute() {
	        this.dialog.setMessage("Exporting to excel...");
	        this.dialog.show();
	    }
	    /*
	     * (non-Javadoc)
	     * @see android.os.AsyncTask#doInBackground(Params[])
	     */
	    @Override
	    protected Boolean doInBackground(final String... args) {
	    	ArrayList arList=null; 
		    ArrayList al=null;
	    	// Both paths are derived from the same base name, so the .xls always sits next to the
	    	// CSV it came from.
	    	String inFilePath = CommonString.path+"/"+filename+".csv";
	    	String outFilePath= CommonString.path+"/"+filename+".xls";
	    	
	    	 String thisLine; 
	    	 try { 
	    		 FileInputStream fis=new FileInputStream(inFilePath);
	    	 BufferedReader myInput = new BufferedReader(new InputStreamReader(fis, "UTF-8"));
	    	 int i=0; 
	    	 arList = new ArrayList(); 
	    	 // Each text line becomes one sheet row, so a field holding a line break would be
	    	 // split across two rows.
	    	 while ((thisLine = myInput.readLine()) != null) 
	    	 { 
	    	 al = new ArrayList(); 
	    	 // The line is split only on commas outside quotes, so a comma inside a quoted field
	    	 // stays in its cell.
	    	 String strar[] = thisLine.split(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)"); 
	    	 // For example, the line "Tea, milk","20" splits into two pieces, "Tea, milk" and
	    	 // "20", each still carrying its quotes.
	    	 for(int j=0; j<strar.length ; j++) 
	    	 { 
	    	 al.add(strar[j]); 
	    	 } 
	    	 arList.add(al); 
	    	 System.out.println(); 
	    	 i++; 
	    	 } 
	    	 myInput.close();
	    	 } catch (Exception e) { 
	    		 DebugLog.loge("error");
	    		 return false;
	    	 } 
	    	 try 
	    	 { 
	    		 // The sheet is built in memory and written to disk only after every row is
	    		 // filled.
	    		 HSSFWorkbook hwb = new HSSFWorkbook(); 
	    		HSSFSheet sheet = hwb.createSheet("ChiTieu"); 
	    	 for(int k=0;k<arList.size();k++) 
	    	 { 
	    	 ArrayList ardata = (ArrayList)arList.get(k); 
	    	 HSSFRow row = sheet.createRow(k); 
	    	 for(int p=0;p<ardata.size();p++) 
	    	 { 
	    	 
	    	 HSSFCell cell = row.createCell(p); 
	    	 String data = ardata.get(p).toString();
	    	  
	    	 // CSVWriter quotes every field by default, so most cells take the second branch. For
	    	 // example, "20" becomes the text 20. A leading "=" is stripped together with all
	    	 // quotes, so the cell holds plain text rather than a formula.
	    	 if(data.startsWith("=")) 
	    	 { 
	    	 cell.setCellType(HSSFCell.CELL_TYPE_STRING); 
	    	 data=data.replaceAll("\"", ""); 
	    	 data=data.replaceAll("=", ""); 
	    	 cell.setCellValue(data); 
	    	 } 
	    	 else if(data.startsWith("\"")) 
	    	 { 
	    	 data=data.replaceAll("\"", ""); 
	    	 cell.setCellType(HSSFCell.CELL_TYPE_STRING); 
	    	 cell.setCellValue(data); 
	    	 } 
	    	 else 
	    	 { 
	    	 // Unquoted fields are typed numeric but still given their string value.
	    	 data=data.replaceAll("\"", ""); 
	    	 cell.setCellType(HSSFCell.CELL_TYPE_NUMERIC); 
	    	 cell.setCellValue(data);
	    	 } 

	    	 } 
	    	 System.out.println(); 
	    	 } 
	    	 // Any existing .xls at this path is overwritten.
	    	 FileOutputStream fileOut = new FileOutputStream(outFilePath); 
	    	 hwb.write(fileOut); 
	    	 fileOut.close(); 
	    	 DebugLog.loge("Your excel file has been generated");
	    	 } catch ( Exception ex ) { 
	    	 ex.printStackTrace(); 
	    	 return false;
	    	 }

	    	
			
			return true;
	    	 
	    	}
	    /*
	     * (non-Javadoc)
	     * @see android.os.AsyncTask#onPostExecute(Result)
	     */
	    @Override
	    protected void onPostExecute(final Boolean success) {
	        if (this.dialog.isShowing()) {
	            this.dialog.dismiss();
	        }
	        // On success the user goes back to the main screen. On failure the user stays here,
	        // and the CSV from the first task remains on disk.
	        if (success) {
	        	Toast.makeText(QuanLyDuLieu.this, getResources().getString(R.string.xuattc), Toast.LENGTH_SHORT).show();
	        	DebugLog.loge("file xls is built!");
	        	startActivity(new Intent(QuanLyDuLieu.this,ManHinhChinh.class));
	        	finish();
	        }else {
	        	DebugLog.loge("file xls fail to build");
	            Toast.makeText(QuanLyDuLieu.this, getResources().getString(R.string.xuattb), Toast.LENGTH_SHORT).show();
	        }
	    }
	}
	@Override
	public void onBackPressed() {
		
		// The back button always goes to the main screen, whatever screen came before.
		startActivity(new Intent(QuanLyDuLieu.this,ManHinhChinh.class));
		finish();
	}
}
