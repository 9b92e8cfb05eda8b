package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreHorizontalVerticalTransformation;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.internal.util.ListConverter;

import java.util.List;

/**
 * Represents a horizontal vertical transformation between two spatial references.
 */
public final class HorizontalVerticalTransformation extends DatumTransformation {

    private final CoreHorizontalVerticalTransformation mCoreHorizontalVerticalTransformation;
    /**
     * Cached on the first call to getInverse.
     */
    private HorizontalVerticalTransformation mInverse;
    /**
     * Cached on the first call to getSteps and then reused.
     */
    private List<HorizontalVerticalTransformationStep> mHorizontalVerticalTransformationSteps;

    /**
     * Creates a new HorizontalVerticalTransformation.
     *
     * @param horizontalVerticalTransformationSteps a list of the steps to apply for this transformation
     * @return the new HorizontalVerticalTransformation
     */
    public static HorizontalVerticalTransformation create(
            Iterable<HorizontalVerticalTransformationStep> horizontalVerticalTransformationSteps) {
        // Steps are validated as non-empty in createInternal. A null core result would yield a
        // null transformation.
        return createFromInternal(createInternal(horizontalVerticalTransformationSteps));
    }

    /**
     * Creates a new HorizontalVerticalTransformation.
     *
     * @param horizontalVerticalTransformationStep the step to apply for this transformation
     * @return the new HorizontalVerticalTransformation
     */
    public static HorizontalVerticalTransformation create(
            HorizontalVerticalTransformationStep horizontalVerticalTransformationStep) {
        // Single-step form; the step is wrapped directly without building an array.
        ArgumentChecks.checkNotNull(horizontalVerticalTransformationStep, "horizontalVerticalTransformationStep");
        return createFromInternal(
                new CoreHorizontalVerticalTransformation(horizontalVerticalTransformationStep.getInternal()));
    }

    /**
     * Private, so instances come only from create or createFromInternal.
     */
    private HorizontalVerticalTransformation(
            CoreHorizontalVerticalTransformation coreHorizontalVerticalTransformation) {
        // The superclass receives the same core object that is kept here under the narrower type.
        super(coreHorizontalVerticalTransformation);
        mCoreHorizontalVerticalTransformation = coreHorizontalVerticalTransformation;
    }

    private static CoreHorizontalVerticalTransformation createInternal(
            Iterable<HorizontalVerticalTransformationStep> horizontalVerticalTransformationSteps) {
        // Empty step lists are rejected before any native array is built.
        ArgumentChecks.checkNotEmpty(horizontalVerticalTransformationSteps, "horizontalVerticalTransformationSteps");
        // The core array is handed to the new core transformation and is not disposed here.
        CoreArray coreHorizontalVerticalTransformationSteps = ElementFactory
                .toCoreArray(horizontalVerticalTransformationSteps, HorizontalVerticalTransformationStep.class);
        return new CoreHorizontalVerticalTransformation(coreHorizontalVerticalTransformationSteps);
    }

    /**
     * Creates a HorizontalVerticalTransformation from {@code coreHorizontalVerticalTransformation}.
     *
     * @param coreHorizontalVerticalTransformation the internal representation of a horizontal vertical
     * transformation
     * @return the HorizontalVerticalTransformation created from {@code coreHorizontalVerticalTransformation}, or
     * {@code null} if it is {@code null}
     */
    public static HorizontalVerticalTransformation createFromInternal(
            CoreHorizontalVerticalTransformation coreHorizontalVerticalTransformation) {
        // A null core object maps to null. Each call builds a new wrapper, so wrappers are not
        // shared.
        return coreHorizontalVerticalTransformation != null ?
                new HorizontalVerticalTransformation(coreHorizontalVerticalTransformation) :
                null;
    }

    /**
     * Returns the internal core horizontal vertical transformation.
     *
     * @return the internal core horizontal vertical transformation
     */
    @Override
    public CoreHorizontalVerticalTransformation getInternal() {
        return mCoreHorizontalVerticalTransformation;
    }

    /**
     * Returns the inverse of this transformation.
     *
     * @return the inverse horizontal-vertical transformation
     */
    @Override
    public HorizontalVerticalTransformation getInverse() {
        // This lazy initialisation is not synchronised, so concurrent first calls may each create
        // a wrapper. If the core inverse is null, the cache stays null and the lookup repeats on
        // the next call.
        if (mInverse == null) {
            // The cast relies on the core inverse of this type being a horizontal vertical
            // transformation.
            mInverse = createFromInternal(
                    (CoreHorizontalVerticalTransformation) mCoreHorizontalVerticalTransformation.getInverse());
        }
        return mInverse;
    }

    /**
     * Returns the steps for the transformation.
     *
     * @return the steps for the transformation
     */
    public List<HorizontalVerticalTransformationStep> getSteps(){
        // Converted once and cached. Later calls return the same list instance.
        if(mHorizontalVerticalTransformationSteps == null){
            mHorizontalVerticalTransformationSteps = ListConverter.toList(mCoreHorizontalVerticalTransformation.getSteps());
        }
        return mHorizontalVerticalTransformationSteps;
    }
}
