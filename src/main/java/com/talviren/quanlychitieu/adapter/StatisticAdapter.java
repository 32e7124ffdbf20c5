/*
 * Shows Statistic rows in a list, each in a StatisticItem with a date or month label and the
 * spending and income totals, each followed by the money string resource. arrayTK is the same list
 * reference handed to the ArrayAdapter superclass.
 */
package com.talviren.quanlychitieu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.talviren.quanlychitieu.R;
import com.talviren.quanlychitieu.item.StatisticItem;
import com.talviren.quanlychitieu.model.Statistic;

import java.util.ArrayList;

public class StatisticAdapter extends ArrayAdapter<Statistic> {
	private ArrayList<Statistic> arrayTK;
	private Context mContext;

	public StatisticAdapter(Context context, int textViewResourceId,
			ArrayList<Statistic> objects) {
		super(context, textViewResourceId, objects);
		this.arrayTK = objects;
		this.mContext = context;
	}

	/**
	 * Casts the view to StatisticItem, so a recycled view must come from this adapter. A null
	 * entry leaves the reused view's old text in place.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;

		if (view == null) {
			view = new StatisticItem(mContext);
		}

		Statistic tk = arrayTK.get(position);

		if (tk != null) {
			TextView txtNgayThang = ((StatisticItem) view).txtNgayThang;
			TextView txtSoTienChi = ((StatisticItem) view).txtSoTienChi;
			TextView txtSoTienThu = ((StatisticItem) view).txtSoTienThu;
			txtNgayThang.setText(tk.getNgayThang());

			// Totals are raw ints, e.g. 120000 becomes "120000 " plus the money string.
			txtSoTienChi.setText(tk.getSoTienChi() + " " + mContext.getString(R.string.money));
			txtSoTienThu.setText(tk.getSoTienThu() + " "+mContext.getString(R.string.money));
		}

		return view;
	}
}
