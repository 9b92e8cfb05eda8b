package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.internal.jni.CoreCostAttribute;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.FieldItemState;
import com.esri.arcgisruntime.internal.util.NativeMapWrapper;

import java.util.Collections;
import java.util.Map;

/**
 * Represents the description of a cost attribute.
 */
public final class CostAttribute {

    /**
     * All values are read through this core object; only the parameter map is cached.
     */
    private final CoreCostAttribute mCoreCostAttribute;

    private Map<String, Object> mParameterValues;

    private CostAttribute(CoreCostAttribute coreCostAttribute) {
        mCoreCostAttribute = coreCostAttribute;
    }

    /**
     * Creates a CostAttribute instance from a core CostAttribute.
     *
     * @param coreCostAttribute The core CostAttribute object
     * @return a new instance of CostAttribute or null if coreCostAttribute is null
     */
    public static CostAttribute createFromInternal(CoreCostAttribute coreCostAttribute) {
        // A null core object yields a null wrapper.
        if (coreCostAttribute != null) {
            return new CostAttribute(coreCostAttribute);
        }
        return null;
    }

    /**
     * Retrieves the internal CostAttribute object.
     *
     * @return the underlying CostAttribute object
     */
    public CoreCostAttribute getInternal() {
        return mCoreCostAttribute;
    }

    /**
     * Returns the parameter values associated with this cost attribute.
     *
     * @return a Map containing the parameter values associated with this cost attribute
     */
    public Map<String, Object> getParameterValues() {
        // The map is built on first access and then reused; callers get a read-only view.
        if (mParameterValues == null) {
            mParameterValues = Collections.unmodifiableMap(new NativeMapWrapper<>(mCoreCostAttribute.getParameterValues()));
        }
        return mParameterValues;
    }

    /**
     * Returns an AttributeUnit enum for the units of this cost attribute.
     *
     * @return the unit for this cost attribute
     */
    public AttributeUnit getUnit() {
        return FieldItemState.toAttributeUnit(mCoreCostAttribute.getUnit());
    }

}
