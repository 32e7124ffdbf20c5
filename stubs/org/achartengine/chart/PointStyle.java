/*
 * Small replacement for the chart library org.achartengine, which no registry serves: only what
 * BieuDo calls. The shape drawn at each point of a series.
 */
package org.achartengine.chart;

public enum PointStyle {
	CIRCLE
}
