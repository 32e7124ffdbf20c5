package com.talviren.quanlychitieu;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class Utils {
	/**
	 * Hides the soft keyboard shown for view; a null view (nothing has focus) hides nothing.
	 */
	public static void hiddenSofwareKeyboard(Activity activity, View view) {
		if (view == null)
			return;
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
}
