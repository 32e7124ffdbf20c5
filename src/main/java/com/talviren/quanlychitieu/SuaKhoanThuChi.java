/*
 * Lets the user edit an existing income or expense record. onCreate builds the form with today's
 * date, then overwrites it from the launching intent's extras (id, tenkhoan, sotien, ghichu,
 * ngaythang, loaikhoan) and sets the labels and hints to match the selected spinner item. save
 * checks that the name and amount are filled in, builds a Financial for the chosen kind, passes it
 * with the stored id to FinancialDao.update, and closes the screen with RESULT_OK. date opens a
 * picker seeded from the date field, and the picker writes the chosen day back as dd/MM/yyyy.
 */
package com.talviren.quanlychitieu;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.talviren.quanlychitieu.datalayer.CommonString;
import com.talviren.quanlychitieu.datalayer.FinancialDao;
import com.talviren.quanlychitieu.model.Financial;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SuaKhoanThuChi extends Activity {

	// chon cac loai khoan chi - thu
	private Spinner spnLoai1;
	private ArrayAdapter<String> adapter;
	private String[] loaiKhoan;
	private EditText edtTenKhoan;
	private EditText edtSoTien;
	private EditText edtGhiChu;
	private EditText edtNgayThang;
	Calendar cal;
	Date ngayThang;
	int thang;
	/**
	 * Stays null when the intent carries no extras; save passes it to FinancialDao.update
	 * unchanged.
	 */
	String id = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sua_chi_tieu);
		loaiKhoan = getResources().getStringArray(R.array.khoan);
		spnLoai1 = (Spinner) findViewById(R.id.spnLoai1);
		edtTenKhoan = (EditText) findViewById(R.id.edtTenKhoan);
		edtSoTien = (EditText) findViewById(R.id.edtSoTien);
		edtGhiChu = (EditText) findViewById(R.id.edtGhiChu);
		edtNgayThang = (EditText) findViewById(R.id.edtNgayThang);
		cal = Calendar.getInstance();
		SimpleDateFormat dft = new SimpleDateFormat("dd/MM/yyyy", Locale
				.getDefault());
		String strDate = dft.format(cal.getTime());
		// Today's date is only a default, replaced below when extras supply ngaythang.
		edtNgayThang.setText(strDate);
		// tao ArrayAdapter de lay ItemsLoai vao Spinner
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item, loaiKhoan);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnLoai1.setAdapter(adapter);

		Intent intent = getIntent();
		Bundle extra = intent.getExtras();
		if (extra != null) {
			id = extra.getString("id");
			edtTenKhoan.setText(extra.getString("tenkhoan"));
			edtSoTien.setText(extra.getString("sotien"));
			edtGhiChu.setText(extra.getString("ghichu"));
			edtNgayThang.setText(extra.getString("ngaythang"));
			// Only the value "kt" moves the spinner to its second entry; any other value keeps the
			// first.
			if (extra.getString("loaikhoan").equals("kt")) {
				spnLoai1.setSelection(1);
			}
		}
		TextView lblTenKhoan = (TextView) findViewById(R.id.lblTenKhoan);
		TextView lblSoTien = (TextView) findViewById(R.id.lblSoTien);
		// The kind is found by comparing the displayed text with both language variants, so a new
		// translation of the expense item needs its text added here and in save.
		if ((spnLoai1.getSelectedItem().toString().equals("Khoản Chi"))
				|| (spnLoai1.getSelectedItem().toString().equals("Expenses"))) {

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

	public void save(View view) {
		// Both fields must be non-empty; otherwise each empty field gets its own error and nothing
		// is written.
		if (!edtTenKhoan.getText().toString().equals("")
				&& !edtSoTien.getText().toString().equals("")) {
			if (spnLoai1.getSelectedItem().toString().equals("Khoản Chi")
					|| spnLoai1.getSelectedItem().toString()
							.equals("Expenses")) {
				try {
					// For an expense the amount goes in the first number slot and the second is 0.
					// The month comes from the date field, e.g. "17/11/2023" gives "11".
					FinancialDao.update(
							new Financial(edtTenKhoan.getText().toString(), Integer
									.parseInt(edtSoTien.getText().toString()), 0,
									edtGhiChu.getText().toString(), edtNgayThang
											.getText().toString(), getMonth(edtNgayThang.getText().toString()), CommonString.KHOAN_CHI.toString()),
							id);
				} catch (NumberFormatException e) {
					e.printStackTrace();
					edtSoTien.setError(getString(R.string.suaktc));
					return;
				} catch (ParseException e) {
					e.printStackTrace();
				}
				// An amount that does not fit an int is marked and the screen stays; a date parse
				// error still ends here with RESULT_OK.
				Intent returnIntent = getIntent();
				setResult(RESULT_OK, returnIntent);
				finish();
			} else {
				try {
					// For income the slots are swapped: the first is 0 and the parsed amount goes
					// in the second.
					FinancialDao.update(
							new Financial(edtTenKhoan.getText().toString(), 0, Integer
									.parseInt(edtSoTien.getText().toString()),
									edtGhiChu.getText().toString(), edtNgayThang
											.getText().toString(), getMonth(edtNgayThang.getText().toString()), CommonString.KHOAN_THU.toString()),
							id);
				} catch (NumberFormatException e) {
					e.printStackTrace();
					edtSoTien.setError(getString(R.string.suaktc));
					return;
				} catch (ParseException e) {
					e.printStackTrace();
				}
				Intent returnIntent = getIntent();
				setResult(RESULT_OK, returnIntent);
				finish();
			}
		} else {
			if (edtTenKhoan.getText().toString().equals("")) {
				edtTenKhoan.setError(getString(R.string.nhapthieutenkhoan));
			}
			if (edtSoTien.getText().toString().equals("")) {
				edtSoTien.setError(getString(R.string.nhapthieusotien));
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back also reports RESULT_OK, so the caller gets the same result code after a cancel as
		// after a save.
		Intent returnIntent = getIntent();
		setResult(RESULT_OK, returnIntent);
		finish();
	}

	// hien thi ngay thang

	public void date(View view) {
		showDatePickerDialog();
	}

	public void showDatePickerDialog() {
		DatePickerDialog.OnDateSetListener callback = new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year,
					int monthOfYear, int dayOfMonth) {

				// monthOfYear is 0-based, so a value below 9 means a displayed month of 1 to 9,
				// which gets a leading zero, as does a day below 10. For example, day 5 with
				// monthOfYear 2 in 2024 gives "05/03/2024". Every branch also updates cal and
				// ngayThang.
				if (dayOfMonth < 10 && monthOfYear > 8) {
					edtNgayThang.setText("0" + dayOfMonth + "/"
							+ (monthOfYear + 1) + "/" + year);
					cal.set(year, monthOfYear, dayOfMonth);
					ngayThang = cal.getTime();
				} else if (dayOfMonth > 9 && monthOfYear < 9) {
					edtNgayThang.setText(dayOfMonth + "/" + 0
							+ (monthOfYear + 1) + "/" + year);
					cal.set(year, monthOfYear, dayOfMonth);
					ngayThang = cal.getTime();
				} else if (dayOfMonth < 10 && monthOfYear < 9) {
					edtNgayThang.setText("0" + dayOfMonth + "/" + 0
							+ (monthOfYear + 1) + "/" + year);
					cal.set(year, monthOfYear, dayOfMonth);
					ngayThang = cal.getTime();
				} else {
					edtNgayThang.setText(dayOfMonth + "/" + (monthOfYear + 1)
							+ "/" + year);
					cal.set(year, monthOfYear, dayOfMonth);
					ngayThang = cal.getTime();
				}
			}
		};
		// The field must hold three slash-separated numbers in day/month/year order; the month is
		// made 0-based for the dialog. Text in another form makes the parse or the index step
		// throw.
		String s = edtNgayThang.getText() + "";
		String strArrtmp[] = s.split("/");
		int ngay = Integer.parseInt(strArrtmp[0]);
		int thang = Integer.parseInt(strArrtmp[1]) - 1;
		int nam = Integer.parseInt(strArrtmp[2]);
		DatePickerDialog pic = new DatePickerDialog(this, callback, nam, thang, ngay);
		pic.setTitle(getResources().getString(R.string.chonngay));
		pic.show();
	}
	
	/**
	 * Parses the text as dd/MM/yyyy and returns the month as two digits. A ParseException here is
	 * only logged by save, and the screen still finishes.
	 */
	private static String getMonth(String date) throws ParseException {
		Date d = new SimpleDateFormat("dd/MM/yyyy",Locale.getDefault()).parse(date);
		Calendar cal = Calendar.getInstance();
		cal.setTime(d);
		return new SimpleDateFormat("MM").format(cal.getTime());
	}
}
