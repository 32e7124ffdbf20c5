/*
 * Holds one stored entry as plain fields. The seven-argument constructor fills every field but id,
 * which stays null until setId is called. Edits go through single setters. thang has no setter, so
 * it only changes by building a new object.
 */
package com.talviren.quanlychitieu.model;

/**
 * One row of TBL_CHITIEU: an expense (khoanchi) or an income (khoanthu) entry.
 */
public class Financial {
	private String id;
	private String tenKhoan;
	/**
	 * Amounts are int. The 99999999999 that the add and edit tests expect to be rejected is larger
	 * than an int can hold.
	 */
	private int tienChi;
	private int tienThu;
	private String ghiChu;
	/**
	 * Stored as dd/MM/yyyy text in the tests. thang is its two-digit month, cut out with
	 * substring(3, 5), so 03/11/2026 gives 11.
	 */
	private String ngayThang;
	private String thang;
	/**
	 * In stored rows this is khoanchi or khoanthu. An expense keeps tienThu at 0, and an income
	 * keeps tienChi at 0.
	 */
	private String loaiKhoan;

	/**
	 * Leaves every String null and both amounts 0, for code that fills an entry through its
	 * setters.
	 */
	public Financial() {
	}

	public Financial(String tenKhoan, int tienChi, int tienThu, String ghiChu,
			String ngayThang, String thang, String loaiKhoan) {
		this.tenKhoan = tenKhoan;
		this.tienChi = tienChi;
		this.tienThu = tienThu;
		this.ghiChu = ghiChu;
		this.ngayThang = ngayThang;
		this.thang = thang;
		this.loaiKhoan = loaiKhoan;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTenKhoan() {
		return tenKhoan;
	}

	public void setTenKhoan(String tenKhoan) {
		this.tenKhoan = tenKhoan;
	}

	public int getTienChi() {
		return tienChi;
	}

	public void setTienChi(int tienChi) {
		this.tienChi = tienChi;
	}

	public int getTienThu() {
		return tienThu;
	}

	public void setTienThu(int tienThu) {
		this.tienThu = tienThu;
	}

	public String getGhiChu() {
		return ghiChu;
	}

	public void setGhiChu(String ghiChu) {
		this.ghiChu = ghiChu;
	}

	public String getNgayThang() {
		return ngayThang;
	}

	public void setNgayThang(String ngayThang) {
		this.ngayThang = ngayThang;
	}

	public String getThang() {
		return thang;
	}

	public String getLoaiKhoan() {
		return loaiKhoan;
	}

	public void setLoaiKhoan(String loaiKhoan) {
		this.loaiKhoan = loaiKhoan;
	}
}
