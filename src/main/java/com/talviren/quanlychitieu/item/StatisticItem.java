/*
 * Inflates the thong_tin_chi_tieu_2 layout into this row and keeps the three text views for a
 * period and its two sums, so an adapter can fill one row per Statistic.
 */
package com.talviren.quanlychitieu.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talviren.quanlychitieu.R;

/**
 * Row view of StatisticAdapter: the period, its summed spending and its summed income.
 */
public class StatisticItem extends LinearLayout {
	/**
	 * Public and set once in the constructor, so callers set the period, spending and income texts
	 * directly.
	 */
	public TextView txtNgayThang;
	public TextView txtSoTienChi;
	public TextView txtSoTienThu;

	public StatisticItem(Context context) {
		super(context);
		// Attaching with true adds the inflated views under this row; the three lookups below rely
		// on that.
		LayoutInflater.from(context).inflate(R.layout.thong_ke_tung_ngay_2, this, true);
		txtNgayThang = (TextView) findViewById(R.id.txtNgayThang);
		txtSoTienChi = (TextView) findViewById(R.id.txtSoTienChi);
		txtSoTienThu = (TextView) findViewById(R.id.txtSoTienThu);
	}
}
