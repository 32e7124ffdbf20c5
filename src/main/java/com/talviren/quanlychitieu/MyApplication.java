/*
 * Keeps the application context in a static field at startup, so that any screen can call
 * setLocale without passing an activity.
 */
package com.talviren.quanlychitieu;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.Locale;

public class MyApplication extends Application {
	public static Context mContext;
	public static Locale myLocale;
    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
    }
    /**
     * Needs onCreate to have set mContext first. It replaces the locale in the shared Resources,
     * so only strings read afterwards change.
     */
    public static void setLocale(String lang) {
    	myLocale = new Locale(lang);
        Resources res = mContext.getResources();
        DisplayMetrics dis = res.getDisplayMetrics();
        Configuration con = res.getConfiguration();
        con.locale = myLocale;
        res.updateConfiguration(con, dis);
    }
}
