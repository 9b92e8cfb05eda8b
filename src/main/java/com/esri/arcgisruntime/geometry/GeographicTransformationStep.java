package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreGeographicTransformationStep;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.ListConverter;

import java.util.List;

/**
 * A geographic transformation step that describes one of the steps in a geographic transformation.
 */
public final class GeographicTransformationStep {

	private GeographicTransformationStep mInverse;
	private List<String> mProjectionEngineFilenames;

	/**
	 * The Core representation
	 */
	private final CoreGeographicTransformationStep mCoreGeographicTransformationStep;

	/**
	 * Creates a geographic transformation step from the specified WKID.
	 * 
	 * @param wkid well-known ID of a geographic transformation step
	 */
	public static GeographicTransformationStep create(int wkid) {
		return GeographicTransformationStep.createFromInternal(new CoreGeographicTransformationStep(wkid));
	}

	/**
	 * Creates a geographic transformation step from its string representation.
	 * 
	 * @param wkText well-known text value of a geographic transformation step
	 */
	public static GeographicTransformationStep create(String wkText) {
		// Null or empty text is rejected here. The int overload does no check, so any WKID goes
		// straight to the core constructor.
		ArgumentChecks.checkNotEmpty(wkText, "wkText");
		return GeographicTransformationStep.createFromInternal(new CoreGeographicTransformationStep(wkText));
	}

	/**
	 * Constructor with a CoreGeographicTransformationStep
	 * 
	 * @param coreGeographicTransformationStep
	 */
	private GeographicTransformationStep(CoreGeographicTransformationStep coreGeographicTransformationStep) {
		mCoreGeographicTransformationStep = coreGeographicTransformationStep;
	}

	/**
	 * Creates a GeographicTransformationStep object from a CoreGeographicTransformationStep
	 * 
	 * @param coreGeographicTransformationStep
	 * @return GeographicTransformationStep, or null if coreGeographicTransformationStep is null
	 */
	public static GeographicTransformationStep createFromInternal(
			CoreGeographicTransformationStep coreGeographicTransformationStep) {
		return coreGeographicTransformationStep != null ? new GeographicTransformationStep(coreGeographicTransformationStep)
				: null;
	}

	/**
	 * Indicates whether the specified object is equal to this geographic transformation step.
	 * 
	 * @param other other object
	 * @return true if geographic transformation step is equal in content to the specified one
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (other instanceof GeographicTransformationStep) {
			GeographicTransformationStep otherGeographicTransformationStep = (GeographicTransformationStep) other;
			// Equality is decided by the core objects' content, so two distinct wrappers can
			// compare equal.
			CoreGeographicTransformationStep internal = otherGeographicTransformationStep.mCoreGeographicTransformationStep;
			return this.mCoreGeographicTransformationStep.isEqualTo(internal);
		}
		return false;
	}

	/**
	 * Gets the internal core representation of this geographic transformation step.
	 * 
	 * @return internal geographic transformation step
	 */
	public CoreGeographicTransformationStep getInternal() {
		return mCoreGeographicTransformationStep;
	}

	/**
	 * Gets the inverse geographic transformation step.
	 * 
	 * @return inverse of this step
	 */
	public GeographicTransformationStep getInverse() {
		// The inverse is built once and cached. Its own cache is separate, so the inverse of the
		// inverse is a new wrapper, not this one.
		if (mInverse == null) {
			mInverse = GeographicTransformationStep.createFromInternal(mCoreGeographicTransformationStep.getInverse());
		}
		return mInverse;
	}

	/**
	 * Gets the file names required to perform the transformation.
	 * 
	 * @return list of file names
	 */
	public List<String> getProjectionEngineFilenames() {
		if (mProjectionEngineFilenames == null) {
			// The file name list is converted on the first call, and the same list is returned
			// after that.
			mProjectionEngineFilenames = ListConverter
					.toList(mCoreGeographicTransformationStep.getProjectionEngineFilenames());
		}
		return mProjectionEngineFilenames;
	}

	/**
	 * Gets the geographic transformation step's well-known text string.
	 * 
	 * @return string representation of geographic transformation step
	 */
	public String getWkText() {
		return mCoreGeographicTransformationStep.getWKText();
	}

	/**
	 * Gets the geographic transformation step's well-known ID.
	 * 
	 * @return well-known identifier
	 */
	public int getWkid() {
		return mCoreGeographicTransformationStep.getWKID();
	}

	/**
	 * Gets the hash code of the geographic transformation step.
	 * 
	 * @return hash code
	 */
	@Override
	public int hashCode() {
		// The long core hash is narrowed to an int, keeping its low 32 bits. It comes from the
		// same core object that decides equals, so hashCode stays consistent with equals as long
		// as the core hash agrees with isEqual.
		return (int) mCoreGeographicTransformationStep.getHash();
	}

	/**
	 * Indicates whether the geographic transformation step represents a forward or inverse transformation.
	 * 
	 * @return {@code false} if the transformation is in the forward direction, {@code true} if it's inverse
	 */
	public boolean isInverse() {
		return mCoreGeographicTransformationStep.isInverse();
	}

	/**
	 * Indicates whether any of the geographic transformation step files can not be found.
	 * 
	 * @return {@code true} if any of the files can not be found, {@code false} if all files can be found
	 */
	public boolean isMissingProjectionEngineFiles() {
		return mCoreGeographicTransformationStep.isMissingProjectionEngineFiles();
	}

}
