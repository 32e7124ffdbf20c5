package com.talviren.quanlychitieu.model;

/**
 * One period (a day or a month) with its summed spending and income.
 */
public class Statistic {
	private String ngayThang;
	private int soTienChi;
	private int soTienThu;

	public String getNgayThang() {
		return ngayThang;
	}

	public void setNgayThang(String ngayThang) {
		this.ngayThang = ngayThang;
	}

	public int getSoTienChi() {
		return soTienChi;
	}

	public void setSoTienChi(int soTienChi) {
		this.soTienChi = soTienChi;
	}

	public int getSoTienThu() {
		return soTienThu;
	}

	public void setSoTienThu(int soTienThu) {
		this.soTienThu = soTienThu;
	}
}
