/*
 * Inflates the thong_tin_chi_tieu layout into this row and keeps its two text views, which callers
 * fill directly with an entry's name and its amount text.
 */
package com.talviren.quanlychitieu.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talviren.quanlychitieu.R;

/**
 * Row view of FinancialAdapter: the entry's name and its amount.
 */
public class FinancialItem extends LinearLayout {
	/**
	 * Public and set only in the constructor, so the adapter and the tests read or write the texts
	 * without a lookup.
	 */
	public TextView txtTenKhoan;
	public TextView txtSotien;

	public FinancialItem(Context context) {
		super(context);
		// Passing this with true makes the inflated layout a child of this row, which is why the
		// findViewById calls below find the two views.
		LayoutInflater.from(context).inflate(R.layout.thong_tin_chi_tieu, this, true);
		txtTenKhoan = (TextView) findViewById(R.id.txtTenKhoan);
		txtSotien = (TextView) findViewById(R.id.txtSotien);
	}
}
