/*
 * Wraps a native function barrier that compares the result of a trace function against a value
 * using an attribute comparison operator. The public constructor validates its arguments and
 * converts the value to a core element through ElementFactory. It also keeps both the function
 * wrapper and the original value, so later reads need no conversion. Wrappers built by
 * createFromInternal start with empty fields and convert from the core on first read.
 */
package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceFunctionBarrier;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ElementFactory;

public final class UtilityTraceFunctionBarrier {

    private final CoreUtilityTraceFunctionBarrier mCoreUtilityTraceFunctionBarrier;
    private UtilityTraceFunction mUtilityTraceFunction;
    private Object mValue;

    private UtilityTraceFunctionBarrier(CoreUtilityTraceFunctionBarrier coreTraceFunctionBarrier) {
        super();
        mCoreUtilityTraceFunctionBarrier = coreTraceFunctionBarrier;
    }

    public UtilityTraceFunctionBarrier(UtilityTraceFunction traceFunction, UtilityAttributeComparisonOperator comparisonOperator, Object value) {
        ArgumentChecks.checkNotNull(traceFunction, "traceFunction");
        ArgumentChecks.checkNotNull(comparisonOperator, "comparisonOperator");
        ArgumentChecks.checkNotNull(value, "value");
        // The NaN check applies only when the value is a Double; a Float or any other type reaches
        // ElementFactory without this check.
        if (value instanceof Double) ArgumentChecks.checkNotNaN((Double) value, "value");

        mCoreUtilityTraceFunctionBarrier = new CoreUtilityTraceFunctionBarrier(traceFunction.getInternal(),
                CoreConverter.toCore(comparisonOperator),
                ElementFactory.toElement(value));
        mUtilityTraceFunction = traceFunction;
        mValue = value;
    }

    public static UtilityTraceFunctionBarrier createFromInternal(CoreUtilityTraceFunctionBarrier coreTraceFunctionBarrier) {
        return coreTraceFunctionBarrier != null ? new UtilityTraceFunctionBarrier(coreTraceFunctionBarrier) : null;
    }

    /**
     * Converted from the core on every call, not cached.
     */
    public UtilityAttributeComparisonOperator getComparisonOperator() {
        return CoreConverter.fromCore(mCoreUtilityTraceFunctionBarrier.getComparisonOperator());
    }

    public CoreUtilityTraceFunctionBarrier getInternal() {
        return mCoreUtilityTraceFunctionBarrier;
    }

    public UtilityTraceFunction getTraceFunction() {
        if (mUtilityTraceFunction == null) {
            mUtilityTraceFunction = UtilityTraceFunction.createFromInternal(mCoreUtilityTraceFunctionBarrier.getTraceFunction());
        }
        return mUtilityTraceFunction;
    }

    /**
     * If the core has no value, or the conversion yields null, the field stays null and the core
     * is asked again on the next call.
     */
    public Object getValue() {
        if (mValue == null) {
            CoreElement coreValue = mCoreUtilityTraceFunctionBarrier.getValue();
            if (coreValue != null) {
                mValue = ElementFactory.fromCoreElement(coreValue);
                // the native element is no longer needed once its value is converted
                coreValue.dispose();
            }
        }
        return mValue;
    }
}
