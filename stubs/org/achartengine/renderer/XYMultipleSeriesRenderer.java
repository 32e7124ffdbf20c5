/*
 * Small replacement for the chart library org.achartengine, which no registry serves: only what
 * BieuDo calls. The settings of the whole chart and one renderer for each series, paired by order.
 * Numeric x labels, y labels, zoom buttons and point selection are kept as settings only: the
 * chart draws the x text labels and does not zoom or select.
 */
package org.achartengine.renderer;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class XYMultipleSeriesRenderer {
	private final List<XYSeriesRenderer> seriesRenderers = new ArrayList<XYSeriesRenderer>();
	private final SortedMap<Double, String> xTextLabels = new TreeMap<Double, String>();
	private int xLabels = 5;
	private String chartTitle = "";
	private String xTitle = "";
	private String yTitle = "";
	private Paint.Align yAxisAlign = Paint.Align.LEFT;
	private Paint.Align yLabelsAlign = Paint.Align.CENTER;
	private int xLabelsColor = Color.LTGRAY;
	private boolean zoomButtonsVisible;
	private int selectableBuffer = 15;

	public void setXLabels(int xLabels) {
		this.xLabels = xLabels;
	}

	public void setChartTitle(String chartTitle) {
		this.chartTitle = chartTitle;
	}

	public String getChartTitle() {
		return chartTitle;
	}

	public void setXTitle(String xTitle) {
		this.xTitle = xTitle;
	}

	public String getXTitle() {
		return xTitle;
	}

	public void setYTitle(String yTitle) {
		this.yTitle = yTitle;
	}

	public String getYTitle() {
		return yTitle;
	}

	public void setYAxisAlign(Paint.Align align, int scale) {
		this.yAxisAlign = align;
	}

	public Paint.Align getYAxisAlign() {
		return yAxisAlign;
	}

	public void setYLabelsAlign(Paint.Align align) {
		this.yLabelsAlign = align;
	}

	public void setXLabelsColor(int color) {
		this.xLabelsColor = color;
	}

	public int getXLabelsColor() {
		return xLabelsColor;
	}

	public void setZoomButtonsVisible(boolean visible) {
		this.zoomButtonsVisible = visible;
	}

	public void addXTextLabel(double x, String text) {
		xTextLabels.put(x, text);
	}

	/** The text labels by their x value, lowest first. */
	public SortedMap<Double, String> getXTextLabels() {
		return xTextLabels;
	}

	public void addSeriesRenderer(XYSeriesRenderer renderer) {
		seriesRenderers.add(renderer);
	}

	public int getSeriesRendererCount() {
		return seriesRenderers.size();
	}

	public XYSeriesRenderer getSeriesRendererAt(int index) {
		return seriesRenderers.get(index);
	}

	public void setSelectableBuffer(int buffer) {
		this.selectableBuffer = buffer;
	}
}
