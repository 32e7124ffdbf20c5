/*
 * Small replacement for the chart library org.achartengine, which no registry serves: only what
 * BieuDo calls. Draws a line chart: the chart title, the axes with their titles, the x text
 * labels, and each series as a line through its points in its renderer's colour.
 */
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

import java.util.Map;

public class GraphicalView extends View {
	private final XYMultipleSeriesDataset dataset;
	private final XYMultipleSeriesRenderer renderer;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float textSize;

	public GraphicalView(Context context, XYMultipleSeriesDataset dataset,
			XYMultipleSeriesRenderer renderer) {
		super(context);
		this.dataset = dataset;
		this.renderer = renderer;
		// Text size here is a fixed 12 scaled pixels; the library takes its text sizes from the
		// renderer's settings instead.
		textSize = 12 * context.getResources().getDisplayMetrics().scaledDensity;
		paint.setTextSize(textSize);
	}

	public XYMultipleSeriesDataset getDataset() {
		return dataset;
	}

	public XYMultipleSeriesRenderer getRenderer() {
		return renderer;
	}

	/**
	 * Unlike the library's line chart, this draws no y-axis labels, only the axis line and its
	 * title.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		// Below the plot: the x labels, the x title, then one legend line a series.
		float left = 3 * textSize, top = 3 * textSize, right = getWidth() - 3 * textSize;
		float bottom = getHeight() - (3 + dataset.getSeriesCount()) * 1.2f * textSize;
		if (right <= left || bottom <= top)
			return;

		// The ranges cover every point and every text label; y always includes 0.
		double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, minY = 0, maxY = 0;
		for (int i = 0; i < dataset.getSeriesCount(); i++) {
			XYSeries s = dataset.getSeriesAt(i);
			for (int k = 0; k < s.getItemCount(); k++) {
				minX = Math.min(minX, s.getX(k));
				maxX = Math.max(maxX, s.getX(k));
				minY = Math.min(minY, s.getY(k));
				maxY = Math.max(maxY, s.getY(k));
			}
		}
		for (double x : renderer.getXTextLabels().keySet()) {
			minX = Math.min(minX, x);
			maxX = Math.max(maxX, x);
		}
		if (minX > maxX) {
			minX = 0;
			maxX = 1;
		}
		double spanX = maxX > minX ? maxX - minX : 1;
		double spanY = maxY > minY ? maxY - minY : 1;

		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(1);
		paint.setColor(Color.DKGRAY);
		paint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText(renderer.getChartTitle(), getWidth() / 2f, textSize * 1.5f, paint);
		canvas.drawText(renderer.getXTitle(), (left + right) / 2, bottom + textSize * 2.4f, paint);
		float axisX = renderer.getYAxisAlign() == Paint.Align.RIGHT ? right : left;
		canvas.drawText(renderer.getYTitle(), axisX, top - textSize / 2, paint);
		canvas.drawLine(left, bottom, right, bottom, paint);
		canvas.drawLine(axisX, top, axisX, bottom, paint);

		paint.setColor(renderer.getXLabelsColor());
		for (Map.Entry<Double, String> label : renderer.getXTextLabels().entrySet()) {
			float x = (float) (left + (label.getKey() - minX) / spanX * (right - left));
			canvas.drawText(label.getValue(), x, bottom + textSize * 1.2f, paint);
		}

		for (int i = 0; i < dataset.getSeriesCount() && i < renderer.getSeriesRendererCount(); i++) {
			XYSeries s = dataset.getSeriesAt(i);
			XYSeriesRenderer r = renderer.getSeriesRendererAt(i);
			paint.setColor(r.getColor());
			paint.setStrokeWidth(r.getLineWidth());
			float prevX = 0, prevY = 0;
			for (int k = 0; k < s.getItemCount(); k++) {
				float x = (float) (left + (s.getX(k) - minX) / spanX * (right - left));
				float y = (float) (bottom - (s.getY(k) - minY) / spanY * (bottom - top));
				if (k > 0)
					canvas.drawLine(prevX, prevY, x, y, paint);
				if (r.getPointStyle() != null) {
					paint.setStyle(r.isFillPoints() ? Paint.Style.FILL : Paint.Style.STROKE);
					canvas.drawCircle(x, y, 3 + r.getLineWidth(), paint);
					paint.setStyle(Paint.Style.FILL);
				}
				if (r.isDisplayChartValues())
					canvas.drawText(String.valueOf((long) s.getY(k)), x, y - textSize / 2, paint);
				prevX = x;
				prevY = y;
			}
		}

		// Legend: each series' title in its colour.
		paint.setTextAlign(Paint.Align.LEFT);
		for (int i = 0; i < dataset.getSeriesCount() && i < renderer.getSeriesRendererCount(); i++) {
			paint.setColor(renderer.getSeriesRendererAt(i).getColor());
			String title = dataset.getSeriesAt(i).getTitle().replace('\n', ' ');
			canvas.drawText(title, left, bottom + textSize * (3.6f + 1.2f * i), paint);
		}
	}
}
