/*
 * Robolectric tests, run with the Vietnamese resources, that four entries stored before each test
 * (three expenses and one income over two dates in two months) are summed per day and per month by
 * ThongKe and drawn per date by BieuDo. Helpers turn list rows and chart series into plain
 * strings, so each test compares whole lists.
 */
package com.talviren.quanlychitieu;

import static com.talviren.quanlychitieu.Screens.store;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.LinearLayout;
import android.widget.ListView;

import com.talviren.quanlychitieu.datalayer.CacheData;
import com.talviren.quanlychitieu.item.StatisticItem;

import org.achartengine.GraphicalView;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "vi")
public class ThongKeBieuDoTest {
	@Before
	public void storeTwoDatesInTwoMonths() {
		store("Ăn sáng", 100, 0, "", "20/10/2026", "khoanchi");
		store("Xăng", 50, 0, "", "15/11/2026", "khoanchi");
		store("Lương", 0, 1000, "", "15/11/2026", "khoanthu");
		store("Gửi xe", 20, 0, "", "15/11/2026", "khoanchi");
	}

	private static List<String> rows(ThongKe screen, int listId) {
		ListView list = (ListView) screen.findViewById(listId);
		// Robolectric lays out no rows on its own, so the list's items are created here before
		// getChildCount and getChildAt can see them.
		shadowOf(list).populateItems();
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++) {
			StatisticItem item = (StatisticItem) list.getChildAt(i);
			rows.add(item.txtNgayThang.getText() + " " + item.txtSoTienChi.getText() + " " + item.txtSoTienThu.getText());
		}
		return rows;
	}

	private static List<String> points(XYSeries series) {
		List<String> points = new ArrayList<String>();
		for (int i = 0; i < series.getItemCount(); i++)
			points.add((int) series.getX(i) + ":" + (int) series.getY(i));
		return points;
	}

	@Test
	public void sumsEachDayNewestFirstAndEachMonth() {
		CacheData.getInstant().setPosition(3);
		ThongKe screen = Robolectric.buildActivity(ThongKe.class).setup().get();
		// 15/11 sums 50 + 20 = 70 spent and 1000 earned, and 20/10 has 100 spent and no income;
		// the newer date is expected first.
		assertEquals(Arrays.asList("15/11/2026 70 VNĐ 1000 VNĐ", "20/10/2026 100 VNĐ 0 VNĐ"), rows(screen, R.id.lstTKeNgay));
		assertEquals(Arrays.asList("Tháng 11 70 VNĐ 1000 VNĐ", "Tháng 10 100 VNĐ 0 VNĐ"), rows(screen, R.id.lstTKeThang));
	}

	@Test
	public void chartsSpendingAndIncomePerDateWithTheBalance() {
		Robolectric.buildActivity(ManHinhChinh.class).setup();
		CacheData.getInstant().setPosition(4);
		BieuDo screen = Robolectric.buildActivity(BieuDo.class).setup().get();

		GraphicalView chart = (GraphicalView) ((LinearLayout) screen.findViewById(R.id.chart_container)).getChildAt(0);
		XYMultipleSeriesDataset data = chart.getDataset();
		assertEquals(2, data.getSeriesCount());
		// The balance in the title is 1000 earned minus 100 + 50 + 20 spent, which is 830.
		assertEquals("Khoản chi\nHiện có: 830 VNĐ", data.getSeriesAt(0).getTitle());
		// Dates are numbered from 0, oldest first; the income series has no point for 20/10, where
		// nothing was earned.
		assertEquals(Arrays.asList("0:100", "1:70"), points(data.getSeriesAt(0)));
		assertEquals("Khoản thu", data.getSeriesAt(1).getTitle());
		assertEquals(Arrays.asList("1:1000"), points(data.getSeriesAt(1)));
		// The labels come back as a map keyed by double, so its text shows the keys as 0.0 and
		// 1.0.
		assertEquals("{0.0=20/10/2026, 1.0=15/11/2026}", chart.getRenderer().getXTextLabels().toString());
	}
}
