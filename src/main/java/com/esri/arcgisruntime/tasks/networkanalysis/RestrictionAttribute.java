package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.internal.jni.CoreRestrictionAttribute;
import com.esri.arcgisruntime.internal.util.NativeMapWrapper;

import java.util.Collections;
import java.util.Map;

/**
 * A network analysis restriction attribute, with its parameter values and the
 * name of its usage parameter.
 */
public final class RestrictionAttribute {
    private final CoreRestrictionAttribute mCoreRestrictionAttribute;

    private RestrictionAttribute(CoreRestrictionAttribute coreRestrictionAttribute) {
        mCoreRestrictionAttribute = coreRestrictionAttribute;
    }

    // instantiate a RestrictionAttribute wrapper
    public static RestrictionAttribute createFromInternal(CoreRestrictionAttribute coreRestrictionAttribute) {
        // A null core object gives a null wrapper instead of a wrapper that would throw on its
        // first call.
        if (coreRestrictionAttribute != null) {
            return new RestrictionAttribute(coreRestrictionAttribute);
        } else {
            return null;
        }
    }

    // return the internal object
    public CoreRestrictionAttribute getInternal() {
        return mCoreRestrictionAttribute;
    }

    /**
     * Built once on first access and then reused for the life of this wrapper.
     */
    private Map<String, Object> mParameterValues;

    /**
     * Returns a collection of parameters used with this restriction.
     *
     * @return an unmodifiable map of the parameters and their values
     */
    public Map<String, Object> getParameterValues() {
        if (mParameterValues == null) {
            // The map wrapper is made read-only, so callers cannot change parameter values through
            // the returned map.
            mParameterValues = Collections
                    .unmodifiableMap(new NativeMapWrapper<>(mCoreRestrictionAttribute.getParameterValues()));
        }
        return mParameterValues;
    }

    /**
     * Returns the name of the parameter that controls how this restriction
     * is used in solving the network.
     *
     * @return a usage parameter name
     */
    public String getRestrictionUsageParameterName() {
        return mCoreRestrictionAttribute.getRestrictionUsageParameterName();
    }

}
