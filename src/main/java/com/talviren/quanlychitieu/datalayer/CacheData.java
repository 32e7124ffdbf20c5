/*
 * Keeps shared UI state in one lazily created instance: a data-changed flag, a position, an exit
 * flag and a current-amount string. Every caller of getInstant gets the same object, so a flag set
 * on one screen stays set until some code resets it.
 */
package com.talviren.quanlychitieu.datalayer;

public class CacheData {
	private static CacheData instant = null;
	private boolean isDataChange = false;
	private int position = 0;
	private boolean isExit = false;
	/**
	 * Starts as an empty string, not null, so callers can read it before any set.
	 */
	private String sotienhientai = "";
	public static CacheData getInstant() {
		if (instant == null)
			instant = new CacheData();
		return instant;
	}
	
	public boolean isDataChange() {
		return isDataChange;
	}

	public void setDataChange(boolean isDataChange) {
		this.isDataChange = isDataChange;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public boolean isExit() {
		return isExit;
	}

	public void setExit(boolean isExit) {
		this.isExit = isExit;
	}

	public String getSotienhientai() {
		return sotienhientai;
	}

	public void setSotienhientai(String sotienhientai) {
		this.sotienhientai = sotienhientai;
	}
	

}
