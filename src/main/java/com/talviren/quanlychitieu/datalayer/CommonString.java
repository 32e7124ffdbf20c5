/*
 * String constants whose toString returns the stored value, not the constant name, so
 * KHOAN_CHI.toString() gives "khoanchi". That text is stored in the loaikhoan column.
 */
package com.talviren.quanlychitieu.datalayer;

import android.os.Environment;

import java.io.File;

public enum CommonString {
	EMPTY_STRING(""), RESULT("result"), CODE("code"), NEW_LINE("\n"),
	KHOAN_THU("khoanthu"),KHOAN_CHI("khoanchi");

	/**
	 * Computed once, when the enum class is initialized.
	 */
	public static final String path = Environment.getExternalStorageDirectory()
			.getAbsolutePath()+ File.separator +"QuanLyChiTieu";
	
	private final String value;

	private CommonString(String s) {
		value = s;
	}

	public String toString() {
		return value;
	}
}
