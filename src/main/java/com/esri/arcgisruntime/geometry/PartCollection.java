package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreMutablePartCollection;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Class specifying a mutable part collection associated with a mutable geometry. A part is an object that supports the
 * assignment of segments and points. Depending on the context, a part may mean different things. For a polygon:
 * <ul>
 * <li>a part comprises a contiguous sequence of points that form a ring</li>
 * <li>a polygon can have any number of parts, and since each part is closed, the order of parts does not matter</li>
 * <li>parts can be defined in clockwise or counterclockwise orientation, and they can optionally specify holes or
 * voids</li>
 * </ul>
 * For a polyline:
 * <ul>
 * <li>a part represents one of the possibly many segments that comprise a single polyline feature</li>
 * <li>and a polyline can have many parts, and part order can matter as parts need not be connected</li>
 * </ul>
 * For a multipoint:
 * <ul>
 * <li>there is only one part, which is a sequence of points.</li>
 * </ul>
 * A point cannot have any parts, as a point consists of a single coordinate pair.
 */
public final class PartCollection extends AbstractList<Part> {

	private final CoreMutablePartCollection mCoreMutablePartCollection;

	private SpatialReference mSpatialReference;

	private final List<Part> mPartCache;

	/**
	 * Constructs a PartCollection.
	 *
	 * @param coreMutablePartCollection
	 *            the internal SDK type
	 */
	public PartCollection(final CoreMutablePartCollection coreMutablePartCollection) {
		mCoreMutablePartCollection = coreMutablePartCollection;
		// size() reads the core collection, so it must be assigned first. The cache starts with
		// one null slot per existing core part.
		mPartCache = new ArrayList<>(size());
		initPartCache();
	}

	/**
	 * Constructs an empty PartCollection with no segments or points.
	 *
	 * @param spatialReference
	 *            the spatial reference to use for Segment and Point inputs that are geometries.
	 */
	public PartCollection(final SpatialReference spatialReference) {
		this(new CoreMutablePartCollection((spatialReference != null) ? spatialReference.getInternal() : null));
		// This keeps the caller's object, so getSpatialReference returns it instead of wrapping
		// the core's reference. A null falls back to the core on first call.
		mSpatialReference = spatialReference;
	}

	/**
	 * Constructs a PartCollection from the provided part. A geometry can then be constructed from this PartCollection.
	 *
	 * @param part
	 *            the part to be added to the part collection.
	 */
	public PartCollection(final Part part) {
		this(part, null);
	}

	/**
	 * Constructs a PartCollection from the provided part. A geometry can then be constructed from this PartCollection.
	 *
	 * @param part
	 *            the part to be added to the part collection.
	 * @param spatialReference
	 *            the spatial reference to use for Segment inputs that are geometries.
	 */
	public PartCollection(final Part part, final SpatialReference spatialReference) {
		// The reference comes from the argument if non-null, else from the part's first segment.
		// It is resolved before the core collection is created.
		this(referenceFromSegments(part, spatialReference));
		add(part);
	}

	/**
	 * Constructs a PartCollection from the provided segments. A geometry can then be constructed from this
	 * PartCollection.
	 *
	 * @param part
	 *            the part to be added to the part collection.
	 */
	public PartCollection(final ImmutablePart part) {
		this(new Part(part), null);
	}

	/**
	 * Constructs a PartCollection from the provided segments. A geometry can then be constructed from this
	 * PartCollection.
	 *
	 * @param part
	 *            the part to be added to the part collection.
	 * @param spatialReference
	 *            the spatial reference to use for Segment inputs that are geometries.
	 */
	public PartCollection(final ImmutablePart part, final SpatialReference spatialReference) {
		this(new Part(part), spatialReference);
	}

	/**
	 * Constructs a PartCollection from the provided points. A geometry can then be constructed from this
	 * PartCollection.
	 *
	 * @param points
	 *            the point container to be added to the part collection.
	 */
	public PartCollection(final PointCollection points) {
		this(points, null);
	}

	/**
	 * Constructs a PartCollection from the provided points. A geometry can then be constructed from this
	 * PartCollection.
	 *
	 * @param points
	 *            the point container to be added to the part collection.
	 * @param spatialReference
	 *            the spatial reference to use for Point inputs that are geometries.
	 */
	public PartCollection(final PointCollection points, final SpatialReference spatialReference) {
		this(new Part(points), spatialReference);
	}

	/**
	 * Constructs a PartCollection from the provided points. A geometry can then be constructed from this
	 * PartCollection.
	 *
	 * @param points
	 *            the point container to be added to the part collection.
	 */
	public PartCollection(final ImmutablePointCollection points) {
		this(new PointCollection(points), null);
	}

	/**
	 * Constructs a PartCollection from the provided points. A geometry can then be constructed from this
	 * PartCollection.
	 *
	 * @param points
	 *            the point container to be added to the part collection.
	 * @param spatialReference
	 *            the spatial reference to use for Point inputs that are geometries.
	 */
	public PartCollection(final ImmutablePointCollection points, final SpatialReference spatialReference) {
		this(new PointCollection(points), spatialReference);
	}

	/**
	 * Constructs a PartCollection from the provided parts. A geometry can then be constructed from this PartCollection.
	 *
	 * @param parts
	 *            the part container to be added to the part collection.
	 */
	public PartCollection(final PartCollection parts) {
		this(parts, null);
	}

	/**
	 * Constructs a new PartCollection from the provided parts. A geometry can then be constructed from this
	 * PartCollection.
	 *
	 * @param parts
	 *            the part collection being appended
	 * @param spatialReference
	 *            the spatial reference to use for Segment and Point inputs that are geometries.
	 */
	public PartCollection(final PartCollection parts, final SpatialReference spatialReference) {
		this(spatialReference);

		// Add each of the parts to the part collection.
		addAll(parts);
	}

	/**
	 * Constructs a new PartCollection from the provided parts. A geometry can then be constructed from this
	 * PartCollection.
	 *
	 * @param parts
	 *            the part collection being appended
	 */
	public PartCollection(final ImmutablePartCollection parts) {
		this(parts, null);
	}

	/**
	 * Constructs a new PartCollection from the provided parts. A geometry can then be constructed from this
	 * PartCollection.
	 *
	 * @param parts
	 *            the part collection being appended
	 * @param spatialReference
	 *            the spatial reference to use for Segment and Point inputs that are geometries.
	 */
	public PartCollection(final ImmutablePartCollection parts, final SpatialReference spatialReference) {
		this(referenceFromParts(parts, spatialReference));

		// Add each of the parts to the part collection.
		if (parts != null) {
			for (final ImmutablePart part : parts) {
				add(new Part(part));
			}
		}
	}

	/**
	 * Adds the specified part into the current part collection.
	 *
	 * @param part
	 *            the part being added
	 */
	@Override
	public boolean add(final Part part) {

		if (part == null) {
			throw new NullPointerException(String.format("Parameter %s must not be null", "part"));
		}

		// The core collection can hold more parts than the cache, for example after reload or when
		// built from an existing core object. Padding with null keeps cache index i matching core
		// part i, so the new part lands at the end of both.
		int partCacheSize = mPartCache.size();
		int partCollectionSize = size();
		if (partCacheSize < partCollectionSize) {
			for (; partCacheSize < partCollectionSize; ++partCacheSize) {
				mPartCache.add(null);
			}
		}

		mPartCache.add(part);
		// The cache entry is appended before the core call. Success means the core returned a
		// non-negative index.
		return mCoreMutablePartCollection.addPart(part.getInternal()) > -1;
	}

	/**
	 * Add a new point collection to the part collection and create a part from the points.
	 *
	 * @param pointCollection
	 *            the pointCollection instance being appended
	 */
	public boolean add(final PointCollection pointCollection) {
		if (pointCollection == null) {
			throw new NullPointerException(String.format("Parameter %s must not be null", "pointCollection"));
		}

		return add(new Part(pointCollection));
	}

	/**
	 * Add a new point collection to the part collection and create a part from the points.
	 *
	 * @param index
	 *            the index in the part collection for the new points.
	 * @param pointCollection
	 *            the point collection being added
	 */
	public void add(final int index, final PointCollection pointCollection) {
		if (pointCollection == null) {
			throw new NullPointerException(String.format("Parameter %s must not be null", "pointCollection"));
		}

		// The bounds are checked before a Part is built from the points. index == size() appends.
		if (index < 0 || index > size()) {
			throw new IndexOutOfBoundsException(String.format("Parameter %s is out of bounds", "index"));
		}

		add(index, new Part(pointCollection));
	}

	/**
	 * Inserts the specified {@link com.esri.arcgisruntime.geometry.Part} into this part collection at the specified
	 * index.
	 *
	 * @param index
	 *            index at which the part will be inserted
	 * @param part
	 *            part being inserted into the part collection
	 * @throws java.lang.IndexOutOfBoundsException
	 *             if the index is out of range
	 *             (<code>index &lt; 0 || index > size()</code>)
	 */
	@Override
	public void add(final int index, final Part part) {
		if (part == null) {
			throw new NullPointerException(String.format("Parameter %s must not be null", "part"));
		}

		if (index < 0 || index > size()) {
			throw new IndexOutOfBoundsException(String.format("Parameter %s is out of bounds", "index"));
		}

		int partCollectionSize = size();
		int partCacheSize = mPartCache.size();
		if (partCacheSize < partCollectionSize) {
			for (; partCacheSize < partCollectionSize; ++partCacheSize) {
				mPartCache.add(null);
			}
		}

		// The cache was padded first, so an index up to size() exists in both lists and the cache
		// slot lines up with the core slot. For example, with 3 core parts and 1 cached, padding
		// brings the cache to 3, and inserting at 3 is in range.
		mPartCache.add(index, part);
		mCoreMutablePartCollection.insertPart(index, part.getInternal());
	}

	/**
	 * All parts from this PartCollection are removed.
	 */
	@Override
	public void clear() {
		mPartCache.clear();
		mCoreMutablePartCollection.removeAll();
	}

	/**
	 * Returns the CoreMutablePartCollection contained within the part collection.
	 *
	 * @return CoreMutablePartCollection object contained within the part collection
	 */
	public CoreMutablePartCollection getInternal() {
		return mCoreMutablePartCollection;
	}

	/**
	 * Gives an Iterable over the points in this collection's parts. The Iterable is read only.
	 *
	 * @return Iterable of points in this collection's parts.
	 */
	public Iterable<Point> getPartsAsPoints() {
		// Each call returns a new Iterable whose iterators start at the first point of the first
		// part.
		return new PartPointIterable();
	}

	/**
	 * Returns the spatial reference.
	 *
	 * @return the spatial reference
	 */
	public SpatialReference getSpatialReference() {

		if (mSpatialReference == null) {
			mSpatialReference = SpatialReference.createFromInternal(mCoreMutablePartCollection.getSpatialReference());
		}

		return mSpatialReference;
	}

	/**
	 * Returns the index of the first occurrence of the specified part.
	 *
	 * @param part
	 *            the part to search for
	 * @return the index of the specified part; -1 if the part does not exist within the the part collection.
	 * @throws java.lang.ClassCastException
	 *             if the part is not compatible with this part collection.
	 * @throws java.lang.NullPointerException
	 *             if the part is null
	 */
	@Override
	public int indexOf(final Object part) {
		// A non-Part argument throws ClassCastException and null throws NullPointerException.
		// Matching is done by the core on the underlying part.
		return (int) mCoreMutablePartCollection.indexOf(((Part) part).getInternal());
	}

	/**
	 * Returns whether the part collection contains no parts.
	 *
	 * @return whether the part collection is empty
	 */
	@Override
	public boolean isEmpty() {
		return mCoreMutablePartCollection.isEmpty();
	}

	/**
	 * Returns the part at the specified position within the part collection.
	 *
	 * @param index
	 *            the index of the part that is being returned
	 * @return the part within the part collection at the specified index
	 */
	@Override
	public Part get(final int index) {
		final int size = size();

		if (index < 0 || index >= size) {
			throw new IndexOutOfBoundsException(String.format("Parameter %s is out of bounds", "index"));
		}

		// Padding guarantees that mPartCache.get(index) is in range for any index the core
		// accepts.
		int partCacheSize = mPartCache.size();
		if (partCacheSize < size) {
			for (; partCacheSize < size; ++partCacheSize) {
				mPartCache.add(null);
			}
		}

		Part part = mPartCache.get(index);
		// A null slot means no wrapper has been made yet. The new one is stored, so later calls
		// return the same Part instance.
		if (part == null) {
			part = Part.createFromInternal(mCoreMutablePartCollection.getPart(index));
			mPartCache.set(index, part);
		}

		return part;
	}

	/**
	 * Removes the part at the specified position from this part collection.
	 *
	 * @param index
	 *            index of the part to be removed
	 * @return The removed part.
	 * @throws java.lang.IndexOutOfBoundsException
	 *             if the index is out of range (<code>index &lt; 0 || index >= size()</code>)
	 */
	@Override
	public Part remove(final int index) {
		Part part = get(index);
		// get(index) has already checked the bounds and padded the cache, so this index exists in
		// the cache as well.
		mPartCache.remove(index);
		mCoreMutablePartCollection.removePart(index);
		return part;
	}

	/**
	 * Replaces the part at the supplied index within the part collection with the new supplied part.
	 *
	 * @param index
	 *            index of the part within the part collection that will be replaced with the supplied part
	 * @param part
	 *            the part to be replaced with the previous part at the specified index
	 * @return the previous part that was in the part collection which was replaced
	 */
	@Override
	public Part set(final int index, final Part part) {
		if (part == null) {
			throw new NullPointerException(String.format("Parameter %s must not be null", "part"));
		}

		// get(index) checks the bounds and pads the cache before the slot is overwritten, and it
		// captures the old part.
		Part previous = get(index);
		mPartCache.set(index, part);
		mCoreMutablePartCollection.setPart(index, part.getInternal());
		return previous;
	}

	/**
	 * @return the number of parts in this part collection
	 */
	@Override
	public int size() {
		return (int) mCoreMutablePartCollection.getSize();
	}

	/**
	 * Factory method to create a part collection from a CoreMutablePartCollection.
	 *
	 * @param coreMutablePartCollection
	 *            the internal SDK core mutable part collection object
	 * @return the part collection, if coreMutablePartCollection is not null, otherwise null
	 */
	public static PartCollection createFromInternal(final CoreMutablePartCollection coreMutablePartCollection) {
		return coreMutablePartCollection != null ? new PartCollection(coreMutablePartCollection) : null;
	}

	private static SpatialReference referenceFromParts(final Iterable<ImmutablePart> parts,
			final SpatialReference spatialReference) {
		if (parts != null) {
			final Iterator<ImmutablePart> iterator = parts.iterator();
			if (iterator.hasNext()) {
				// Only the first part is consulted, and a non-null spatialReference is always
				// returned unchanged.
				return referenceFromSegments(iterator.next(), spatialReference);
			}
		}
		return spatialReference;
	}

	private static SpatialReference referenceFromSegments(final Iterable<Segment> segments,
			final SpatialReference spatialReference) {
		SpatialReference reference = spatialReference;

		if (reference == null && segments != null) {
			final Iterator<Segment> iterator = segments.iterator();
			if (iterator != null && iterator.hasNext()) {
				reference = iterator.next().getSpatialReference();
			}
		}

		return reference;
	}

	public void reload() {
		// This discards every cached wrapper and rebuilds one null slot per core part. Use it when
		// the core collection changed outside this object.
		mPartCache.clear();
		initPartCache();
	}

	private void initPartCache() {
		for (int i = 0, size = size(); i < size; i++) {
			mPartCache.add(null);
		}
	}

	/**
	 * Provides an Iterable of points from this {@link PartCollection}'s {@link Part}s.
	 */
	public class PartPointIterable implements Iterable<Point> {

		private PartPointIterable() {
		}

		@Override
		public Iterator<Point> iterator() {
			return new PartPointIterator();
		}
	}

	/**
	 * {@link Iterator} for {@link Point}s contained inside this {@link PartCollection}'s {@link Part}s.
	 */
	public class PartPointIterator implements Iterator<Point> {

		private int mPartCount = 0;
		private int mPointCount = 0;

		private PartPointIterator() {
		}

		@Override
		public boolean hasNext() {
			// Empty parts are skipped, so iteration continues into later parts that hold points.
			while ((mPartCount < size()) && (mPointCount >= get(mPartCount).getPointCount())) {
				mPointCount = 0;
				++mPartCount;
			}
			return mPartCount < size();
		}

		@Override
		public Point next() {
			// Once exhausted this returns null rather than throwing NoSuchElementException.
			Point point = null;

			if (hasNext()) {
				final Part part = get(mPartCount);

				point = part.getPoint(mPointCount);

				// Move on to the next part once the current one is exhausted.
				if (++mPointCount >= part.getPointCount()) {
					mPointCount = 0;
					++mPartCount;
				}
			}

			return point;
		}

		@Override
		public void remove() {
			// The points view is read only.
			throw new UnsupportedOperationException("Read only iterator");
		}
	}
}
