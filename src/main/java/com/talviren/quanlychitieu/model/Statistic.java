package com.talviren.quanlychitieu.model;

/**
 * One period (a day or a month) with its summed spending (soTien1) and income (soTien2).
 */
public class Statistic {
	private String ngayThang;
	private int soTien1;
	private int soTien2;

	public String getNgayThang() {
		return ngayThang;
	}

	public void setNgayThang(String ngayThang) {
		this.ngayThang = ngayThang;
	}

	public int getSoTien1() {
		return soTien1;
	}

	public void setSoTien1(int soTien1) {
		this.soTien1 = soTien1;
	}

	public int getSoTien2() {
		return soTien2;
	}

	public void setSoTien2(int soTien2) {
		this.soTien2 = soTien2;
	}
}
