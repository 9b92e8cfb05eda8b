package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreGeographicTransformation;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.internal.util.ListConverter;

import java.util.List;

/**
 * A geographic transformation that describes a transformation between two geographic coordinate systems (with different datums).
 */
public final class GeographicTransformation extends DatumTransformation {

	private List<GeographicTransformationStep> mGeographicTransformationSteps;
	private GeographicTransformation mInverse;

	/**
	 * The Core representation
	 */
	private final CoreGeographicTransformation mCoreGeographicTransformation;

	/**
	 * Creates a transformation from elements in the specified iterable.
	 * 
	 * @param geographicTransformationSteps an iterable of elements to form a composite transformation from
	 */
	public static GeographicTransformation create(Iterable<GeographicTransformationStep> geographicTransformationSteps) {
		// Never returns null, because createInternalFromSteps always returns a new core object.
		return createFromInternal(createInternalFromSteps(geographicTransformationSteps));
	}

	/**
	 * Gets the internal core representation of this geographic transformation.
	 * 
	 * @return internal geographic transformation
	 */
	@Override
	public CoreGeographicTransformation getInternal() {
		return mCoreGeographicTransformation;
	}

	/**
	 * Gets the inverse of the geographic transformation.
	 * 
	 * @return inverse of this transformation
	 */
	@Override
	public GeographicTransformation getInverse() {
		if (mInverse == null) {
			// The core inverse is cast to the geographic type and cached, so repeated calls return
			// the same wrapper. That wrapper keeps its own cache, so getInverse().getInverse() is
			// a new object, not this one.
			mInverse = GeographicTransformation
					.createFromInternal((CoreGeographicTransformation) mCoreGeographicTransformation.getInverse());
		}
		return mInverse;
	}

	/**
	 * Creates a geographic transformation from the specified geographic transformation step.
	 */
	public static GeographicTransformation create(GeographicTransformationStep geographicTransformationStep) {
		// A null step is rejected before any core object is created.
		ArgumentChecks.checkNotNull(geographicTransformationStep, "geographicTransformationStep");
		return GeographicTransformation
				.createFromInternal(new CoreGeographicTransformation(geographicTransformationStep.getInternal()));
	}

	/**
	 * Constructor with specified CoreGeographicTransformation
	 * 
	 * @param coreGeographicTransformation
	 */
	private GeographicTransformation(CoreGeographicTransformation coreGeographicTransformation) {
		// The superclass is given the same core object, so both levels of the hierarchy work on
		// one instance.
		super(coreGeographicTransformation);

		mCoreGeographicTransformation = coreGeographicTransformation;
	}

	/**
	 * Creates an internal Core GeographicTransformation from an iterable of existing geographic transformation steps.
	 * 
	 * @param geographicTransformationSteps the steps to use in the geographic transformation
	 */
	private static CoreGeographicTransformation createInternalFromSteps(
			Iterable<GeographicTransformationStep> geographicTransformationSteps) {
		// An empty iterable is rejected before conversion, so a transformation built here always
		// has at least one step.
		ArgumentChecks.checkNotEmpty(geographicTransformationSteps, "geographicTransformationSteps");
		CoreArray coreGeographicTransformationSteps = ElementFactory.toCoreArray(geographicTransformationSteps,
				GeographicTransformationStep.class);
		return new CoreGeographicTransformation(coreGeographicTransformationSteps);
	}

	/**
	 * Creates a GeographicTransformation from a CoreGeographicTransformation.
	 * 
	 * @param coreGeographicTransformation
	 * @return the new transformation, or null if coreGeographicTransformation is null
	 */
	public static GeographicTransformation createFromInternal(CoreGeographicTransformation coreGeographicTransformation) {
		return coreGeographicTransformation != null ? new GeographicTransformation(coreGeographicTransformation) : null;
	}

	/**
	 * Gets the steps of the geographic transformation.
	 * 
	 * @return geographic transformation step list
	 */
	public List<GeographicTransformationStep> getSteps() {
		if (mGeographicTransformationSteps == null) {
			// The step list is built on the first call. Later calls return that same list.
			mGeographicTransformationSteps = ListConverter.toList(mCoreGeographicTransformation.getSteps());
		}
		return mGeographicTransformationSteps;
	}

}
