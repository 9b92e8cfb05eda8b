package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreMultipoint;

/**
 * The Multipoint geometry is a collection of points, each representing a zero dimensional location in space.
 */
public final class Multipoint extends Geometry {

	/**
	 * Creates a Multipoint from an Iterable list of Points.
	 *
	 * @param points
	 *            List of the points to include in the Multipoint.
	 * @throws java.lang.NullPointerException
	 *             if the points are null.
	 */
	public Multipoint(final Iterable<Point> points) {
		// The null check lives in the static helper because the call to this(...) must come first
		// in a constructor.
		this(toCoreMultipoint(points, null));
	}

	/**
	 * Creates a Multipoint from an Iterable list of Points and assigns the SpatialReference of the
	 * geometry.
	 *
	 * @param points
	 *            List of the points to include in the Multipoint.
	 * @param sr
	 *            The spatial reference from the Multipoint.
	 * @throws java.lang.NullPointerException
	 *             if the points are null.
	 */
	public Multipoint(final Iterable<Point> points, final SpatialReference sr) {
		this(toCoreMultipoint(points, sr));
	}

	@Override
	public CoreMultipoint getInternal() {
		return (CoreMultipoint) super.getInternal();
	}

	private final CoreMultipoint mCoreMultipoint;

	public Multipoint(final CoreMultipoint coreMultipoint) {
		// Both the base field and the typed field hold the same object, so the cast in getInternal
		// always succeeds.
		this.mCoreGeometry = coreMultipoint;
		mCoreMultipoint = coreMultipoint;
	}

	private static CoreMultipoint toCoreMultipoint(final Iterable<Point> points, final SpatialReference sr) {
		if (points == null) {
			throw new NullPointerException(String.format("Parameter %s must not be null", "points"));
		}

		Multipoint mp;
		if (sr == null) {
			mp = new MultipointBuilder(points).toGeometry();
		}
		else {
			mp = new MultipointBuilder(points, sr).toGeometry();
		}

		// A null builder result yields a null core object.
		return (mp != null) ? mp.getInternal() : null;
	}

	/**
	 * Factory method to create a Multipoint from an internal core multipoint.
	 *
	 * @param coreMultipoint
	 *            The internal core multipoint to use.
	 * @return The multipoint, or null if coreMultipoint is null.
	 */
	public static Multipoint createFromInternal(final CoreMultipoint coreMultipoint) {

		Multipoint mp = null;
		if (coreMultipoint != null) {
			mp = new Multipoint(coreMultipoint);
		}

		return mp;
	}

	private ImmutablePointCollection mPointCollection;

	/**
	 * Returns the point collection with all of the points in the multipoint.
	 *
	 * @return The points in the multipoint.
	 */
	public ImmutablePointCollection getPoints() {

		if (mPointCollection == null) {
			// This is built on first call and then reused.
			mPointCollection = new ImmutablePointCollection(mCoreMultipoint.getPoints());
		}

		return mPointCollection;
	}

}
