/*
 * Wraps a native trace function built from a function type, a network attribute and an optional
 * condition. The public constructors check their arguments for null before building the core
 * function, and the private one wraps an existing core object for createFromInternal. Condition
 * and attribute wrappers are cached on first read, while the function type is converted from the
 * core on every call.
 */
package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceFunction;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

public final class UtilityTraceFunction {

    private final CoreUtilityTraceFunction mCoreUtilityTraceFunction;
    private UtilityTraceCondition mCondition;
    private SoldaNiaAttribute mSoldaNiaAttribute;

    private UtilityTraceFunction(CoreUtilityTraceFunction coreTraceFunction) {
        super();
        mCoreUtilityTraceFunction = coreTraceFunction;
    }

    /**
     * Builds a core function without a condition. getCondition then reports whatever the core
     * holds, and setCondition can add a condition later.
     */
    public UtilityTraceFunction(UtilityTraceFunctionType functionType, SoldaNiaAttribute networkAttribute) {
        ArgumentChecks.checkNotNull(functionType, "functionType");
        ArgumentChecks.checkNotNull(networkAttribute, "networkAttribute");
        mCoreUtilityTraceFunction = new CoreUtilityTraceFunction(CoreConverter.convertToCoreUtilityTraceFunctionType(functionType),
                networkAttribute.getInternal());
    }

    /**
     * All three arguments are required here; to build a function with no condition, use the
     * two-argument constructor.
     */
    public UtilityTraceFunction(UtilityTraceFunctionType functionType, SoldaNiaAttribute networkAttribute, UtilityTraceCondition condition) {
        ArgumentChecks.checkNotNull(functionType, "functionType");
        ArgumentChecks.checkNotNull(networkAttribute, "networkAttribute");
        ArgumentChecks.checkNotNull(condition, "condition");
        mCoreUtilityTraceFunction = new CoreUtilityTraceFunction(CoreConverter.convertToCoreUtilityTraceFunctionType(functionType),
                networkAttribute.getInternal(),
                condition.getInternal());
    }

    public static UtilityTraceFunction createFromInternal(CoreUtilityTraceFunction coreTraceFunction) {
        return coreTraceFunction != null ? new UtilityTraceFunction(coreTraceFunction) : null;
    }

    /**
     * Neither public constructor fills mCondition or mSoldaNiaAttribute, so the first read always
     * converts the core value, even for arguments just passed in.
     */
    public UtilityTraceCondition getCondition() {
        if (mCondition == null) {
            mCondition = CoreConverter.convertToUtilityTraceCondition(mCoreUtilityTraceFunction.getCondition());
        }
        return mCondition;
    }

    public UtilityTraceFunctionType getFunctionType() {
        return CoreConverter.convertToUtilityTraceFunctionType(mCoreUtilityTraceFunction.getFunctionType());
    }

    public CoreUtilityTraceFunction getInternal() {
        return mCoreUtilityTraceFunction;
    }

    public SoldaNiaAttribute getNetworkAttribute() {
        if (mSoldaNiaAttribute == null) {
            mSoldaNiaAttribute = SoldaNiaAttribute.createFromInternal(mCoreUtilityTraceFunction.getNetworkAttribute());
        }
        return mSoldaNiaAttribute;
    }

    /**
     * Null removes the condition from the core function and empties the cache.
     */
    public void setCondition(UtilityTraceCondition condition) {
        mCondition = condition;
        mCoreUtilityTraceFunction.setCondition(condition != null ? condition.getInternal() : null);
    }
}
