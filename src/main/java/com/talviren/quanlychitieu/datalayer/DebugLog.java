package com.talviren.quanlychitieu.datalayer;

import android.util.Log;

import com.talviren.quanlychitieu.BuildConfig;

/**
 * Writes to the Android log only in debug builds.
 */
public class DebugLog {
	private static final String TAG = "QuanLyChiTieu";

	public static void logd(String message) {
		if (BuildConfig.DEBUG)
			Log.d(TAG, message);
	}

	public static void loge(String message) {
		if (BuildConfig.DEBUG)
			Log.e(TAG, message);
	}
}
