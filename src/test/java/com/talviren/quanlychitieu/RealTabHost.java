package com.talviren.quanlychitieu;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets TabHost run its own code, as on a phone: Robolectric's default shadow keeps the tabs in a
 * list of its own and never adds their indicators to the TabWidget, which both tab screens colour.
 * Named, with RealTabSpec, in robolectric.properties.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {
	/** Lets TabHost.TabSpec run its own code too. */
	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}
}
