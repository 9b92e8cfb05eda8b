package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.geometry.AltitudeReference;
import com.esri.arcgisruntime.internal.jni.CoreMutablePart;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

/**
 * Class specifying a mutable part within a {@link com.esri.arcgisruntime.geometry.Geometry}. A part is an object that
 * supports the assignment of segments and points. Depending on the context, a part may mean different things. For a
 * polygon:
 * <ul>
 * <li>
 * a part comprises a contiguous list of points that form a ring</li>
 * <li>
 * a polygon can have any number of parts, and since each part is closed, the order of parts does not matter</li>
 * <li>
 * parts can be defined in clockwise or counterclockwise orientation, and they can be optionally specified in order to
 * define holes or voids</li>
 * </ul>
 * For a polyline:
 * <ul>
 * <li>
 * a part represents one of the possibly many segments that comprise a single polyline feature</li>
 * <li>and a polyline can have many parts, and part order can matter as parts need not be connected</li>
 * </ul>
 * For a multipoint:
 * <ul>
 * <li>
 * there is only one part, which is a list of points</li>
 * </ul>
 * A point cannot have any parts, as a point consists of a single coordinate pair.
 */
public final class Part extends AbstractList<Segment> {

	/**
	 * The segment list and the point list view both read and write this core part, so a change
	 * through one is visible in the other.
	 */
	private final CoreMutablePart mCoreMutablePart;
	private final PartPointList mPointCollectionImpl;

	private SpatialReference mSpatialReference;

	/**
	 * Constructs an empty Part with no segments or points.
	 *
	 * @param spatialReference
	 *            the spatial reference to use for Segment and Point inputs that are geometries.
	 */
	public Part(final SpatialReference spatialReference) {
		// A null reference is passed to the core part as null.
		this(new CoreMutablePart((spatialReference != null) ? spatialReference.getInternal() : null));
	}

	/**
	 * Constructs a Part from the provided segments.
	 *
	 * @param segments
	 *            Iterable of Segments to add to this Part.
	 */
	public Part(final Iterable<Segment> segments) {
		this(segments, null);
	}

	/**
	 * Constructs a Part from the provided segments.
	 *
	 * @param segments
	 *            Iterable of Segments to add to this Part.
	 * @param spatialReference
	 *            the spatial reference to use for Segment inputs that are geometries.
	 */
	public Part(final Iterable<Segment> segments, final SpatialReference spatialReference) {
		// If no reference is given, the first segment's reference is used. segments is iterated
		// twice, so it must yield a fresh iterator on each call.
		this(referenceFromSegments(segments,spatialReference));

		if (segments != null) {
			for (final Segment segment : segments) {
				// A null element throws NullPointerException here.
				mCoreMutablePart.addSegment(segment.getInternal());
			}
		}
	}

	/**
	 * Constructs a Part from the provided points.
	 *
	 * @param points
	 *            the points to add to this Part.
	 */
	public Part(final PointCollection points) {
		this(points, null);
	}

	/**
	 * Constructs a Part from the provided points.
	 *
	 * @param points
	 *            the points to add to this Part.
	 * @param spatialReference
	 *            the spatial reference to use for Point inputs that are geometries.
	 */
	public Part(final PointCollection points, final SpatialReference spatialReference) {
		// If no reference is given, the first point's reference is used. points is iterated twice.
		this(referenceFromPoints(points, spatialReference));

		if (points != null) {
			for (final Point point : points) {
				mCoreMutablePart.addPoint(point.getInternal());
			}
		}
	}

	/**
	 * Constructs a Part from the provided points.
	 *
	 * @param points
	 *            the points to add to this Part.
	 */
	public Part(final ImmutablePointCollection points) {
		this(points, null);
	}

	/**
	 * Constructs a Part from the provided points.
	 *
	 * @param points
	 *            the points to add to this Part.
	 * @param spatialReference
	 *            the spatial reference to use for Point inputs that are geometries.
	 */
	public Part(final ImmutablePointCollection points, final SpatialReference spatialReference) {
		// If no reference is given, the first point's reference is used. points is iterated twice.
		this(referenceFromPoints(points, spatialReference));

		if (points != null) {
			for (final Point point : points) {
				mCoreMutablePart.addPoint(point.getInternal());
			}
		}
	}

	private Part(final CoreMutablePart coreMutablePart) {
		mCoreMutablePart = coreMutablePart;
		mPointCollectionImpl = new PartPointList();
	}
	
	private static SpatialReference referenceFromSegments (final Iterable<Segment> segments, final SpatialReference spatialReference) {
		SpatialReference reference = spatialReference;
		
		if (reference == null && segments != null) {
			final Iterator<Segment> iterator = segments.iterator();
			if (iterator != null && iterator.hasNext()) {
				reference = iterator.next().getSpatialReference();
			}
		}
		
		return reference;
	}

	private static SpatialReference referenceFromPoints (final Iterable<Point> points,final SpatialReference spatialReference) {
		SpatialReference reference = spatialReference;
		
		if (reference == null && points != null) {
			final Iterator<Point> iterator = points.iterator();
			if (iterator != null && iterator.hasNext()) {
				reference = iterator.next().getSpatialReference();
			}
		}
		
		return reference;
	}
	/**
	 * Adds the specified segment into the current part.
	 *
	 * @param segment
	 *            the segment being added
	 */
	@Override
	public boolean add(final Segment segment) {

		if (segment == null) {
			throw new NullPointerException(String.format("Parameter %s must not be null", "segment"));
		}

		mCoreMutablePart.addSegment(segment.getInternal());
		return true;
	}

	/**
	 * Adds a new point to the current part.
	 *
	 * @param point
	 *            the point being appended
	 * @see #addPoints(Collection)
	 * @see #addAllPoints(int, Collection)
	 */
	public void addPoint(final Point point) {
		mPointCollectionImpl.add(point);
	}

	/**
	 * Inserts a point at the indicated position within the part.
	 *
	 * @param index
	 *            the index at which the point is being inserted
	 * @param point
	 *            the point being added
	 */
	public void addPoint(final int index, final Point point) {
		mPointCollectionImpl.add(index, point);
	}

	/**
	 * This method inserts the supplied collection of points into the specified part.
	 *
	 * @param index
	 *            int representing where the points is added
	 * @param points
	 *            Collection of the points being added
	 * @see #addPoint(Point)
	 * @see #addPoints(Collection)
	 */
	public void addAllPoints(final int index, final Collection<? extends Point> points) {
		mPointCollectionImpl.addAll(index, points);
	}

	/**
	 * Appends a collection of points to the current part.
	 *
	 * @param points
	 *            Collection of the points being appended
	 * @see #addPoint(Point)
	 * @see #addAllPoints(int, Collection)
	 */
	public void addPoints(final Collection<? extends Point> points) {
		mPointCollectionImpl.addAll(points);
	}

	/**
	 * Adds the specified segment to the indicated position within the part.
	 *
	 * @param index
	 *            the index at which the segment is being inserted. 0 indicates the position in front of the first
	 *            segment, and a value equal to the number of segments denotes the position following the last segment.
	 * @param segment
	 *            the segment being added
	 */
	@Override
	public void add(final int index, final Segment segment) {

		if (segment == null) {
			throw new NullPointerException(String.format("Parameter %s must not be null", "segment"));
		}
		// The upper bound is size(), not size() - 1, so index == size() appends after the last
		// segment.
		ArgumentChecks.checkInRange(index, "index", 0.0, size());

		mCoreMutablePart.insertSegment(index, segment.getInternal());
	}

	/**
	 * Appends a new xy point to the current part.
	 *
	 * @param x
	 *            x-coordinate the point
	 * @param y
	 *            y-coordinate the point
	 * @see #addPoint(double, double, double)
	 * @see #addPoint(int, double,double)
	 * @see #addPoint(int, double, double, double)
	 */
	public void addPoint(final double x, final double y) {
		mCoreMutablePart.addPointXY(x, y);
	}

	/**
	 * Appends a new xy point to the indicated position within the part.
	 *
	 * @param index
	 *            the index at which the point is being inserted. 0 indicates the position in front of the first point,
	 *            and a value equal to the number of points denotes the position following the last point
	 * @param x
	 *            x-coordinate the point
	 * @param y
	 *            y-coordinate the point
	 * @see #addPoint(double, double)
	 * @see #addPoint(double, double, double)
	 * @see #addPoint(int, double, double, double)
	 */
	public void addPoint(final int index, final double x, final double y) {
		// No range check is made here; the index goes to the core part as is.
		mCoreMutablePart.insertPointXY(index, x, y);
	}

	/**
	 * Appends a new xyz point to the current part.
	 *
	 * @param x
	 *            x-coordinate the point
	 * @param y
	 *            y-coordinate the point
	 * @param z
	 *            z-coordinate the point
	 * @see #addPoint(double, double)
	 * @see #addPoint(int, double,double)
	 * @see #addPoint(int, double, double, double)
	 */
	public void addPoint(final double x, final double y, final double z) {
		mCoreMutablePart.addPointXYZ(x, y, z);
	}

	/**
	 * Appends a new xyz point to the indicated position within the part.
	 *
	 * @param index
	 *            the index at which the point is being inserted. 0 indicates the position in front of the first point,
	 *            and a value equal to the number of points denotes the position following the last point
	 * @param x
	 *            x-coordinate the point
	 * @param y
	 *            y-coordinate the point
	 * @param z
	 *            z-coordinate the point
	 * @see #addPoint(double, double, double)
	 * @see #addPoint(double, double)
	 * @see #addPoint(int, double, double, double)
	 */
	public void addPoint(final int index, final double x, final double y, final double z) {
		// No range check is made here; the index goes to the core part as is.
		mCoreMutablePart.insertPointXYZ(index, x, y, z);
	}

	/**
	 * All segments from this part are removed.
	 */
	@Override
	public void clear() {
		// This removes all points as well as segments, the same as clearing the point view.
		mCoreMutablePart.removeAll();
	}

	/**
	 * Determines whether the specified segment exists in the part.
	 *
	 * @param segment
	 *            the segment to be checked
	 * @return <code>true</code> if the segment exists within the part; <code>false</code> otherwise
	 */
	@Override
	public boolean contains(final Object segment) {
		Iterator<Segment> iterator = iterator();
		if (segment == null) {
			while (iterator.hasNext()) {
				if (iterator.next() == null) {
					return true;
				}
			}
		}
		else if (segment instanceof Segment) {

			Segment lsegment = (Segment) segment;
			while (iterator.hasNext()) {
				// Segments match by AltitudeReference.isSameSegment, not equals. A non-Segment
				// argument always gives false.
				if (AltitudeReference.isSameSegment(lsegment, iterator.next())) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Returns the end point of the part.
	 *
	 * @return the end point
	 */
	public Point getEndPoint() {
		return Point.createFromInternal(mCoreMutablePart.getEndPoint());
	}

	/**
	 * Returns the index of the end point of the specified segment. The index of a {@link com.esri.arcgisruntime.geometry.Point}
	 * returned by {@link #getPoint(int)}.
	 *
	 * @param segmentIndex
	 *            index of the segment to search
	 * @return the index of the end point
	 */
	public int getEndPointIndexFromSegmentIndex(final int segmentIndex) {

		// Valid segment indexes run from 0 to size() - 1, so an empty part rejects every index.
		ArgumentChecks.checkInRange(segmentIndex, "segmentIndex", 0.0, size() - 1);
		return (int) mCoreMutablePart.getEndPointIndexFromSegmentIndex(segmentIndex);
	}

	/**
	 * Returns the point specified by the given index in the part.
	 *
	 * @param index
	 *            the index of the point to return
	 * @return the point at the index
	 */
	public Point getPoint(final int index) {
		return mPointCollectionImpl.get(index);
	}

	/**
	 * Returns the number of points in the part.
	 *
	 * @return the number of points
	 */
	public int getPointCount() {
		return (int) mCoreMutablePart.getPointCount();
	}

	/**
	 * Obtains an iterable over this part's points.
	 *
	 * @return an iterable over this part's points
	 */
	public Iterable<Point> getPoints() {
		return mPointCollectionImpl;
	}

	/**
	 * Returns the segment index which ends with the end point index. This is the inverse of calling
	 * {@link #getEndPointIndexFromSegmentIndex(int)}.
	 *
	 * @param endPointIndex
	 *            index of the end point to search
	 * @return the index of the segment
	 */
	public int getSegmentIndexFromEndPointIndex(final int endPointIndex) {
		// This range is over points, not segments: 0 to getPointCount() - 1.
		ArgumentChecks.checkInRange(endPointIndex, "endPointIndex", 0.0, getPointCount() - 1);
		return (int) mCoreMutablePart.getSegmentIndexFromEndPointIndex(endPointIndex);
	}

	/**
	 * Returns the segment index which starts with the start point index. This is the inverse of calling
	 * {@link #getStartPointIndexFromSegmentIndex(int)}.
	 *
	 * @param startPointIndex
	 *            index of the start point to search
	 * @return the index of the segment
	 */
	public int getSegmentIndexFromStartPointIndex(final int startPointIndex) {
		// This range is over points, not segments: 0 to getPointCount() - 1.
		ArgumentChecks.checkInRange(startPointIndex, "startPointIndex", 0.0, getPointCount() - 1);
		return (int) mCoreMutablePart.getSegmentIndexFromStartPointIndex(startPointIndex);
	}

	/**
	 * Returns the spatial reference.
	 *
	 * @return the spatial reference
	 */
	public SpatialReference getSpatialReference() {

		if (mSpatialReference == null) {
			// This is read from the core part on first call and then kept. Constructors never set
			// it directly.
			mSpatialReference = SpatialReference.createFromInternal(mCoreMutablePart.getSpatialReference());
		}

		return mSpatialReference;
	}

	/**
	 * Returns the start point of the part.
	 *
	 * @return the start point
	 */
	public Point getStartPoint() {
		return Point.createFromInternal(mCoreMutablePart.getStartPoint());
	}

	/**
	 * Returns the index of the starting point for the specified segment index. The index of a
	 * {@link com.esri.arcgisruntime.geometry.Point} returned by {@link #getPoint(int)}.
	 *
	 * @param segmentIndex
	 *            index of the segment to find
	 * @return the index of the start point
	 */
	public int getStartPointIndexFromSegmentIndex(final int segmentIndex) {

		ArgumentChecks.checkInRange(segmentIndex, "segmentIndex", 0.0, size() - 1);

		return (int) mCoreMutablePart.getStartPointIndexFromSegmentIndex(segmentIndex);
	}

	/**
	 * Returns whether or not the part contains curve segments. Returns true when any segment of the part contains a
	 * curve segment.
	 *
	 * @return true when the part contains curve segments
	 */
	public boolean hasCurves() {
		return mCoreMutablePart.hasCurves();
	}

	/**
	 * Returns the index of the first occurrence of the specified segment.
	 *
	 * @param segment
	 *            the segment to search for
	 * @return the index of the specified segment; -1 if the segment does not exist within the part
	 */
	@Override
	public int indexOf(final Object segment) {
		ListIterator<Segment> iter = listIterator();
		if (segment == null) {
			while (iter.hasNext()) {
				if (iter.next() == null) {
					return iter.previousIndex();
				}
			}
		}
		else {

			while (iter.hasNext()) {
				// A non-null argument that is not a Segment throws ClassCastException here.
				if (AltitudeReference.isSameSegment((Segment) segment, iter.next())) {
					return iter.previousIndex();
				}
			}
		}
		return -1;
	}

	/**
	 * Tests whether the part contains no segments.
	 *
	 * @return whether the part is empty
	 */
	@Override
	public boolean isEmpty() {
		return mCoreMutablePart.isEmpty();
	}

	/**
	 * Returns the segment at the specified position within the part.
	 *
	 * @param index
	 *            the index of the segment to return
	 * @return the segment at the index
	 */
	@Override
	public Segment get(final int index) {
		ArgumentChecks.checkInRange(index, "index", 0.0, size() - 1);
		return Segment.createFromInternal(mCoreMutablePart.getSegment(index));
	}

	/**
	 * Removes the segment at the specified position from this part.
	 *
	 * @param index
	 *            index of the segment to be removed
	 * @return The removed segment.
	 */
	@Override
	public Segment remove(final int index) {
		// get validates the index and captures the segment before it is removed from the core.
		Segment segment = get(index);
		mCoreMutablePart.removeSegment(index);
		return segment;
	}

	/**
	 * Removes the first occurrence of the specified segment from this part.
	 *
	 * @param segment
	 *            the segment to be removed
	 * @return <code>true</code> if a segment was removed; <code>false</code> otherwise
	 */
	@Override
	public boolean remove(final Object segment) {
		Iterator<Segment> iterator = iterator();
		if (segment == null) {
			while (iterator.hasNext()) {
				if (iterator.next() == null) {
					// The AbstractList iterator's remove calls remove(int), which removes the
					// segment from the core part.
					iterator.remove();
					return true;
				}
			}
		}
		else {
			while (iterator.hasNext()) {
				// A non-null argument that is not a Segment throws ClassCastException here.
				if (AltitudeReference.isSameSegment((Segment) segment, iterator.next())) {
					iterator.remove();
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Removes all segments that are contained in the specified collection.
	 *
	 * @param segments
	 *            the segments to be removed
	 * @return <code>true</code> if this part changed as a result of this method; <code>false</code> if no change was
	 *         performed
	 * @see #remove(java.lang.Object)
	 * @see #remove(int)
	 */
	@Override
	public boolean removeAll(final Collection<?> segments) {
		boolean retval = false;
		Iterator<Segment> itr = iterator();
		while (itr.hasNext()) {
			// Membership is tested with AltitudeReference.collectionContains, not equals.
			if (AltitudeReference.collectionContains(segments, itr.next())) {
				itr.remove();
				retval = true;
			}
		}
		return retval;
	}

	/**
	 * Removes a point at the specified position from this part.
	 *
	 * @param index
	 *            the index of the point to remove
	 * @return the point that was removed
	 */
	public Point removePoint(final int index) {
		return mPointCollectionImpl.remove(index);
	}

	/**
	 * Removes all segments from this part that are not contained in the specified collection.
	 *
	 * @param segments
	 *            the segments to be retained
	 * @return <code>true</code> if this part changed as a result of this method; <code>false</code> if no change was
	 *         performed
	 */
	@Override
	public boolean retainAll(final Collection<?> segments) {
		boolean retval = false;
		Iterator<Segment> itr = iterator();
		while (itr.hasNext()) {
			// Every segment not matched in segments is removed.
			if (!AltitudeReference.collectionContains(segments, itr.next())) {
				itr.remove();
				retval = true;
			}
		}
		return retval;
	}

	/**
	 * Replaces the segment at the supplied position with the new supplied segment.
	 *
	 * @param index
	 *            position of the segment within the part that will be replaced with the supplied segment
	 * @param segment
	 *            the segment to be replaced with the previous segment at the specified position
	 * @return the previous segment that was in the part which was replaced
	 * @throws java.lang.NullPointerException
	 *             when the supplied segment is <code>null</code>
	 */
	@Override
	public Segment set(final int index, final Segment segment) {
		if (segment == null) {
			throw new NullPointerException(String.format("Parameter %s must not be null", "segment"));
		}

		ArgumentChecks.checkInRange(index, "index", 0.0, size() - 1);

		// The old segment is captured before the core overwrites it.
		Segment previous = get(index);

		mCoreMutablePart.setSegment(index, segment.getInternal());

		return previous;
	}

	/**
	 * Replaces the point at the supplied index with the new supplied point.
	 *
	 * @param index
	 *            index of the point to be replaced within the part
	 * @param point
	 *            the point to be replaced with the previous point specified by the index
	 * @see #removePoint(int)
	 */
	public void setPoint(final int index, final Point point) {

		ArgumentChecks.checkNotNull(point, "point");

		mPointCollectionImpl.set(index, point);
	}

	/**
	 * @return the number of segments in this part
	 */
	@Override
	public int size() {
		// The List view of Part counts segments, while getPointCount counts points.
		return (int) mCoreMutablePart.getSegmentCount();
	}

	/**
	 * Returns the CoreMutablePart contained in the part.
	 *
	 * @return CoreMutablePart object contained in the part
	 */
	public CoreMutablePart getInternal() {
		return mCoreMutablePart;
	}

	/**
	 * Factory method to create a part from a CoreMutablePart.
	 *
	 * @param coreMutablePart
	 *            the CoreMutablePart object
	 * @return Part
	 */
	public static Part createFromInternal(final CoreMutablePart coreMutablePart) {
		return coreMutablePart != null ? new Part(coreMutablePart) : null;
	}

	/**
	 * Gives access to the internal CoreMutablePart associated with a part.
	 *
	 * @param part
	 *            the part
	 * @return the internal CoreMutablePart
	 */
	public static CoreMutablePart getCorePart(final Part part) {
		return part.mCoreMutablePart;
	}

	/**
	 * A basic List view over the points in a {@link com.esri.arcgisruntime.geometry.Part}.
	 */
	public final class PartPointList extends AbstractList<Point> {

		/**
		 * Default constructor.
		 */
		private PartPointList() {
			super();
		}

		/**
		 * Returns the point at the specified index.
		 *
		 * @param index
		 *            the index of the point to return
		 * @return the point at the index
		 */
		@Override
		public Point get(final int index) {
			// Points are indexed over the point count, not the segment count, from 0 to size() -
			// 1.
			ArgumentChecks.checkInRange(index, "index", 0.0, size() - 1);
			return Point.createFromInternal(Part.getCorePart(Part.this).getPoint(index));
		}

		/**
		 * Replaces the point at the supplied index with a new point.
		 *
		 * @param index
		 *            the index of the point that will be replaced with the supplied point
		 * @param point
		 *            the point being inserted
		 * @return the point that was replaced
		 * @see #get(int)
		 */
		@Override
		public Point set(final int index, final Point point) {
			if (point == null) {
				throw new NullPointerException(String.format("Parameter %s must not be null", "point"));
			}
			ArgumentChecks.checkInRange(index, "index", 0.0, size() - 1);

			// The old point is captured before the core overwrites it.
			Point previous = get(index);

			getCorePart(Part.this).setPoint(index, point.getInternal());

			return previous;
		}

		/**
		 * Appends the specified point to the end of this part.
		 *
		 * @param point
		 *            point to be appended to this part
		 * @return <code>true</code> (as specified by {@link java.util.Collection#add})
		 * @see #addAllPoints(int, java.util.Collection)
		 * @see #addPoints(java.util.Collection)
		 * @see #addPoint(Point)
		 */
		@Override
		public boolean add(final Point point) {
			if (point == null) {
				throw new NullPointerException(String.format("Parameter %s must not be null", "point"));
			}

			getCorePart(Part.this).addPoint(point.getInternal());
			return true;
		}

		/**
		 * Insert the point to the indicated position within the part.
		 *
		 * @param index
		 *            the index at which the point is being inserted. 0 indicates the position in front of the first
		 *            point, and a value equal to the number of points denotes the position following the last point.
		 * @param point
		 *            the point being added
		 * @see #add(Point)
		 */
		@Override
		public void add(final int index, final Point point) {
			if (point == null) {
				throw new NullPointerException(String.format("Parameter %s must not be null", "point"));
			}

			// index == size() inserts after the last point.
			ArgumentChecks.checkInRange(index, "index", 0.0, size());
			getCorePart(Part.this).insertPoint(index, point.getInternal());
		}

		/**
		 * Removes the point at the specified position from this part.
		 *
		 * @param index
		 *            the index of the point to remove
		 * @return the point that was removed from the part
		 */
		@Override
		public Point remove(final int index) {
			// get validates the index and captures the point before removal.
			Point cur = get(index);
			getCorePart(Part.this).removePoint(index);
			return cur;
		}

		/**
		 * All points in the {@link com.esri.arcgisruntime.geometry.Part} are removed.
		 */
		@Override
		public void clear() {
			// This clears segments too, since the underlying core part is shared.
			getCorePart(Part.this).removeAll();
		}

		/**
		 * Tests whether this part contains the specified point.
		 *
		 * @param point
		 *            a point to test
		 * @return <code>true</code> if this part contains the point, otherwise <code>false</code>
		 */
		@Override
		public boolean contains(final Object point) {
			Iterator<Point> iterator = iterator();
			if (point == null) {
				while (iterator.hasNext()) {
					if (iterator.next() == null) {
						return true;
					}
				}
			}
			else if (point instanceof Point) {
				Point lpoint = (Point) point;
				while (iterator.hasNext()) {
					// Points match by AltitudeReference.isSamePoint, not equals. A non-Point
					// argument always gives false.
					if (AltitudeReference.isSamePoint(lpoint, iterator.next())) {
						return true;
					}
				}
			}
			return false;
		}

		/**
		 * @return the number of points in the {@link com.esri.arcgisruntime.geometry.Part}
		 */
		@Override
		public int size() {
			return (int) getCorePart(Part.this).getPointCount();
		}
	}
}
