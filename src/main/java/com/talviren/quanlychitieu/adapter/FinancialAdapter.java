/*
 * Shows Financial entries in a list, one FinancialItem view per row, with the entry name and one
 * amount followed by the money string resource. The isKhoanChi flag is fixed at construction and
 * picks the amount for every row: spending when true, income otherwise.
 */
package com.talviren.quanlychitieu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.talviren.quanlychitieu.R;
import com.talviren.quanlychitieu.item.FinancialItem;
import com.talviren.quanlychitieu.model.Financial;

import java.util.ArrayList;

public class FinancialAdapter extends ArrayAdapter<Financial> {
	private ArrayList<Financial> arrayCT;
	private Context mContext;
	private boolean isKhoanChi;

	public FinancialAdapter(Context context, int textViewResourceId,
			ArrayList<Financial> objects,boolean isKhoanChi) {
		super(context, textViewResourceId, objects);
		this.arrayCT = objects;
		this.mContext = context;
		this.isKhoanChi = isKhoanChi;
	}

	/**
	 * Reuses convertView when there is one and otherwise builds a FinancialItem, so every recycled
	 * view must be a FinancialItem for the casts below. A null entry leaves the recycled view
	 * showing its old text.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;

		if (view == null) {
			view = new FinancialItem(mContext);
		}

		Financial ct = arrayCT.get(position);

		if (ct != null) {
			TextView txtTenKhoan = ((FinancialItem) view).txtTenKhoan;
			TextView txtSotien = ((FinancialItem) view).txtSotien;
			txtTenKhoan.setText(ct.getTenKhoan());
			// Amounts are printed as raw ints with no grouping, e.g. tienChi 50000 shows "50000 "
			// followed by the money string.
			if(isKhoanChi){
				txtSotien.setText(ct.getTienChi() + " " + mContext.getString(R.string.money));
			}else{
				txtSotien.setText(ct.getTienThu() + " " + mContext.getString(R.string.money));
			}
		}

		return view;
	}
}
