/*
 * Wraps native trace parameters: a trace type or a named trace configuration, starting locations,
 * barriers, filter barriers, result types and an optional trace configuration. Both public
 * constructors null-check their arguments and convert the starting locations through
 * ElementFactory before the core object is built. Each list getter wraps the matching core list
 * once in a CacheFileResolver and returns that same object afterwards. The trace configuration
 * wrapper is cached on first read and replaced by setTraceConfiguration.
 */
package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceConfiguration;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceParameters;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CacheFileResolver;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ElementFactory;

import java.util.List;

public final class UtilityTraceParameters {

    /**
     * Only the starting locations and either the trace type or the named configuration are set at
     * construction; every other list starts as whatever the core object holds.
     */
    private final CoreUtilityTraceParameters mCoreUtilityTraceParameters;

    private List<UtilityElement> mBarriers;
    private List<UtilityElement> mFilterBarriers;
    private List<UtilityTraceResult.Type> mResultTypes;
    private List<UtilityElement> mStartingLocations;
    private UtilityTraceConfiguration mUtilityTraceConfiguration;

    private UtilityTraceParameters(CoreUtilityTraceParameters coreUtilityTraceParameters) {
        super();
        mCoreUtilityTraceParameters = coreUtilityTraceParameters;
    }

    public UtilityTraceParameters(UtilityTraceType utilityTraceType, Iterable<UtilityElement> startingLocations) {
        ArgumentChecks.checkNotNull(utilityTraceType, "utilityTraceType");
        ArgumentChecks.checkNotNull(startingLocations, "startingLocations");
        // This constructor converts the starting locations with toCoreArray, while the
        // named-configuration path uses toCoreVector, so the two paths hand the core different
        // container forms.
        mCoreUtilityTraceParameters = new CoreUtilityTraceParameters(CoreConverter.convertToCoreUtilityTraceType(utilityTraceType),
            ElementFactory.toCoreArray(startingLocations, UtilityElement.class));
    }

    public UtilityTraceParameters(UtilityNamedTraceConfiguration namedTraceConfiguration, Iterable<UtilityElement> startingLocations) {
        // Delegates through createCoreParameters so the null checks run before this(...) builds
        // the wrapper, since Java requires that call to be the first statement.
        this(createCoreParameters(namedTraceConfiguration, startingLocations));
    }

    private static CoreUtilityTraceParameters createCoreParameters(
            UtilityNamedTraceConfiguration namedTraceConfiguration,
            Iterable<UtilityElement> startingLocations) {
        ArgumentChecks.checkNotNull(namedTraceConfiguration, "namedTraceConfiguration");
        ArgumentChecks.checkNotNull(startingLocations, "startingLocations");
        return new CoreUtilityTraceParameters(namedTraceConfiguration.getInternal(),
                ElementFactory.toCoreVector(startingLocations, UtilityElement.class));
    }

    public static UtilityTraceParameters createFromInternal(CoreUtilityTraceParameters coreUtilityTraceParameters) {
        return coreUtilityTraceParameters != null ? new UtilityTraceParameters(coreUtilityTraceParameters) : null;
    }

    public List<UtilityElement> getBarriers() {
        if (mBarriers == null) {
            mBarriers = new CacheFileResolver<>(mCoreUtilityTraceParameters.getBarriers());
        }
        return mBarriers;
    }

    public List<UtilityElement> getFilterBarriers() {
        if (mFilterBarriers == null) {
            mFilterBarriers = new CacheFileResolver<>(mCoreUtilityTraceParameters.getFilterBarriers());
        }
        return mFilterBarriers;
    }

    public CoreUtilityTraceParameters getInternal() {
        return mCoreUtilityTraceParameters;
    }

    public List<UtilityTraceResult.Type> getResultTypes() {
        if (mResultTypes == null) {
            mResultTypes = new CacheFileResolver<>(mCoreUtilityTraceParameters.getResultTypes());
        }
        return mResultTypes;
    }

    public List<UtilityElement> getStartingLocations() {
        if (mStartingLocations == null) {
            mStartingLocations = new CacheFileResolver<>(mCoreUtilityTraceParameters.getStartingLocations());
        }
        return mStartingLocations;
    }

    /**
     * A null core configuration leaves the field null, so each later call asks the core again
     * until a configuration is set.
     */
    public UtilityTraceConfiguration getTraceConfiguration() {
        if (mUtilityTraceConfiguration == null) {
            mUtilityTraceConfiguration = UtilityTraceConfiguration.createFromInternal(mCoreUtilityTraceParameters.getTraceConfiguration());
        }
        return mUtilityTraceConfiguration;
    }

    /**
     * Converted from the core on every call. For parameters built from a named configuration, the
     * trace type comes from the core object, not from a Java argument.
     */
    public UtilityTraceType getTraceType() {
        return CoreConverter.convertToUtilityTraceType(mCoreUtilityTraceParameters.getTraceType());
    }

    /**
     * Null is allowed and clears the core trace configuration. The given wrapper is kept, so
     * getTraceConfiguration returns this same instance.
     */
    public void setTraceConfiguration(UtilityTraceConfiguration traceConfiguration) {
        mUtilityTraceConfiguration = traceConfiguration;
        CoreUtilityTraceConfiguration coreUtilityTraceConfiguration = traceConfiguration == null ? null : traceConfiguration.getInternal();
        mCoreUtilityTraceParameters.setTraceConfiguration(coreUtilityTraceConfiguration);
    }
}
