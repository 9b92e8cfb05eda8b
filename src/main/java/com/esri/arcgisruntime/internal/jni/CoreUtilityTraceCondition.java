/*
 * Base wrapper for native trace conditions: it holds the handle, destroys it on finalization, and
 * reports the native object type. fromHandle reads that type first and hands the handle to the
 * fromHandle of the matching subclass wrapper. As a result, callers get an AND, OR, category
 * comparison or attribute comparison object rather than a plain base instance.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base class of the trace condition wrappers. fromHandle creates the concrete wrapper that matches the
 * object type of the native handle.
 */

public class CoreUtilityTraceCondition {

    protected long handle;

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    public long getHandle() {
        return handle;
    }

    /**
     * Constructs an instance of this class from the specified handle.
     *
     * @return instance or null if handle is 0
     */
    public static CoreUtilityTraceCondition fromHandle(long handle) {
        // A zero handle gives null. Otherwise the native object type picks the subclass wrapper,
        // which then owns the handle.
        UtilityTraceConditionImpl instance = null;
        if (0 != handle) {
            UtilityTraceConditionType conditionType = UtilityTraceConditionType.fromValue(nativeGetObjectType(handle));
            switch(conditionType) {

                case UTILITYTRACEANDCONDITION:
                    instance = CoreUtilityTraceAndCondition.fromHandle(handle);
                    break;

                case UTILITYTRACEORCONDITION:
                    instance = CoreUtilityTraceOrCondition.fromHandle(handle);
                    break;

                case UTILITYCATEGORYCOMPARISON:
                    instance = CoreUtilityCategoryComparison.fromHandle(handle);
                    break;

                case UTILITYNETWORKATTRIBUTECOMPARISON:
                    instance = CoreSoldaNiaAttributeComparison.fromHandle(handle);
                    break;

                // A type with no wrapper listed here ends in UnsupportedOperationException rather
                // than falling back to a base-class instance.
                default:
                    throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + conditionType.toString());
            }
        }

        return instance;
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Destroy the native handle.
     */
    private void dispose() {
        // Only the first caller destroys the handle. Resetting it to 0 keeps later getters from
        // passing a freed handle.
        if (mDisposed.compareAndSet(false, true)) {
            if (0 != getHandle()) {
                nativeDestroy(getHandle());
            }
            handle = 0;
        }
    }

    /**
     * Disposes the native handle as part of garbage collection.
     */
    @Override
    public void finalize() throws Throwable {
        try {
            dispose();
        } catch (Exception finalizeException) {
            System.err.println("Error - exception thrown in finalizer of " + CoreUtilityTraceCondition.class.getSimpleName() + ".\n" + finalizeException.getMessage());
            finalizeException.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    private static native int nativeGetObjectType(long handle);

    /**
     * Shared by the subclass wrappers, whose fromHandle methods call it directly.
     */
    public static native void nativeDestroy(long handle);

    public UtilityTraceConditionType getObjectType() {
        // Asks native code on every call, since nothing is cached.
        return UtilityTraceConditionType.fromValue(nativeGetObjectType(getHandle()));
    }
}
