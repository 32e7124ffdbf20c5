package com.talviren.quanlychitieu;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
