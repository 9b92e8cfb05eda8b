/*
 * Identifies one vertex of a sketch by part index plus either a point index (an existing vertex)
 * or an insertion index (a mid vertex between points), with -1 in the unused index. Instances come
 * only from the two factories, which reject negative indices, and the point is attached afterwards
 * through setPoint. Equality and hash combine all three indices with the point.
 */
package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;

public final class SketchVertex
{
	private final int mInsertionIndex;
	private final int mPartIndex;
	private final int mPointIndex;
	/**
	 * Not final and null until setPoint is called, so two vertices with equal indices can differ
	 * only by point.
	 */
	private Point mPoint;

	private SketchVertex(int partIndex, int pointIndex, int insertionIndex)
	{
		mPartIndex = partIndex;
		mPointIndex = pointIndex;
		mInsertionIndex = insertionIndex;
	}

	public static SketchVertex createMidVertex(int partIndex, int insertionIndex)
	{
		ArgumentChecks.checkNotNegative(partIndex, "partIndex");
		ArgumentChecks.checkNotNegative(insertionIndex, "insertionIndex");

		// The -1 keeps mid and real vertices apart: createVertex(0, 2) has indices (2, -1) and
		// createMidVertex(0, 2) has (-1, 2), so equals rejects them.
		return new SketchVertex(partIndex, -1, insertionIndex);
	}

	public static SketchVertex createVertex(int partIndex, int pointIndex)
	{
		ArgumentChecks.checkNotNegative(partIndex, "partIndex");
		ArgumentChecks.checkNotNegative(pointIndex, "pointIndex");

		return new SketchVertex(partIndex, pointIndex, -1);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null)
		{
			return false;
		}
		if (getClass() != obj.getClass())
		{
			return false;
		}

		SketchVertex other = (SketchVertex) obj;
		if (mInsertionIndex != other.mInsertionIndex)
		{
			return false;
		}
		if (mPartIndex != other.mPartIndex)
		{
			return false;
		}
		if (mPointIndex != other.mPointIndex)
		{
			return false;
		}

		// Both points null counts as equal, only one null as unequal, the same reference as equal;
		// otherwise GeometryEngine.equals compares the geometries.
		if (mPoint == null ? other.mPoint != null : other.mPoint == null || mPoint != other.mPoint && GeometryEngine.equals(mPoint, other.mPoint) == false)
		{
			return false;
		}

		return true;
	}

	public int getInsertionIndex()
	{
		return mInsertionIndex;
	}

	public int getPartIndex()
	{
		return mPartIndex;
	}

	public Point getPoint()
	{
		return mPoint;
	}

	public int getPointIndex()
	{
		return mPointIndex;
	}

	@Override
	public int hashCode()
	{
		int prime = 31;
		int result = 1;
		result = prime * result + mInsertionIndex;
		result = prime * result + mPartIndex;
		result = prime * result + (mPoint == null ? 0 : mPoint.hashCode());
		result = prime * result + mPointIndex;

		return result;
	}

	public void setPoint(Point point)
	{
		mPoint = point;
	}
}
