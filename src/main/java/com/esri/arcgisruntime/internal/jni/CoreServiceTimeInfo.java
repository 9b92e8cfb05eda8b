package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native CoreServiceTimeInfo through nativePointer and frees it at most
 * once when finalized.
 */
public class CoreServiceTimeInfo {
    static {
        // Runs before any native method of this class can be called, so the native library is set
        // up on first use of the class.
        ArcGISRuntimeEnvironment.initialize();
    }

    protected long nativePointer;

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Creates a corresponding CoreServiceTimeInfo given a CoreServiceTimeInfo native pointer.
     * @param nativePointer Native reference to a CoreServiceTimeInfo.
     */
    public static CoreServiceTimeInfo fromHandle(long nativePointer) {
        // A zero pointer yields null rather than a wrapper around nothing.
        CoreServiceTimeInfo result = null;
        if (nativePointer != 0) {
            result = new CoreServiceTimeInfo();
            // The no-argument constructor leaves nativePointer at zero, so this branch does not
            // run; if a constructor ever allocated, this frees that object before adopting the
            // given one.
            if (result.nativePointer != 0) {
                nativeDestroy(result.nativePointer);
            }
            // The wrapper takes ownership: the pointer passed in is destroyed when this object is
            // finalized.
            result.nativePointer = nativePointer;
        }
        return result;
    }

    /**
     * Required internal dispose implementation.
     */
    private void dispose() {
        // compareAndSet lets only the first caller go on, so a second dispose never frees the same
        // native object twice.
        if (!mDisposed.compareAndSet(false, true)) {
            return;
        }
        if (getHandle() != 0) {
            nativeDestroy(getHandle());
        }
        // Cleared after release so later getters pass zero instead of a freed address.
        nativePointer = 0;
    }

    /**
     * Releases the native CoreServiceTimeInfo.
     * @param nativeHandle Native CoreServiceTimeInfo handle.
     */
    public static native void nativeDestroy(long nativeHandle);

    /**
     * Gets the defaultTimeInterval.
     * @param nativeHandle Native CoreServiceTimeInfo handle.
     * @return The defaultTimeInterval.
     */
    private static native int nativeGetDefaultTimeInterval(long nativeHandle);

    /**
     * Gets the defaultTimeIntervalUnit.
     * @param nativeHandle Native CoreServiceTimeInfo handle.
     * @return The defaultTimeIntervalUnit.
     */
    private static native int nativeGetDefaultTimeIntervalUnit(long nativeHandle);

    /**
     * Gets the defaultTimeWindow.
     * @param nativeHandle Native CoreServiceTimeInfo handle.
     * @return The defaultTimeWindow.
     */
    private static native int nativeGetDefaultTimeWindow(long nativeHandle);

    /**
     * Gets the hasLiveData.
     * @param nativeHandle Native CoreServiceTimeInfo handle.
     * @return The hasLiveData.
     */
    private static native boolean nativeGetHasLiveData(long nativeHandle);

    /**
     * Gets the timeExtent.
     * @param nativeHandle Native CoreServiceTimeInfo handle.
     * @return The timeExtent.
     */
    private static native long nativeGetTimeExtent(long nativeHandle);

    /**
     * Gets the timeReference.
     * @param nativeHandle Native CoreServiceTimeInfo handle.
     * @return The timeReference.
     */
    private static native long nativeGetTimeReference(long nativeHandle);

    /**
     * Gets the timeRelation.
     * @param nativeHandle Native CoreServiceTimeInfo handle.
     * @return The timeRelation.
     */
    private static native int nativeGetTimeRelation(long nativeHandle);

    /**
     * Gets the default interval.
     * @param nativeHandle Native CoreServiceTimeInfo handle.
     * @return The default interval.
     */
    private static native long nativeGetDefaultInterval(long nativeHandle);

    /**
     * Gets the default interval.
     * @return The default interval.
     */
    public CoreTimeValue getDefaultInterval() {
        // Whatever the getter returns is handed to CoreTimeValue.fromHandle as is, including a
        // zero handle.
        long nativeHandle = nativeGetDefaultInterval(getHandle());
        CoreTimeValue returnValue = CoreTimeValue.fromHandle(nativeHandle);
        return returnValue;
    }

    /**
     * Gets the defaultTimeInterval.
     * @return The defaultTimeInterval.
     */
    public int getDefaultTimeInterval() {
        return nativeGetDefaultTimeInterval(this.getHandle());
    }

    /**
     * Gets the defaultTimeIntervalUnit.
     * @return The defaultTimeIntervalUnit.
     */
    public CoreTimeUnit getDefaultTimeIntervalUnit() {
        // The raw int is mapped to CoreTimeUnit by fromValue; values the enum does not know depend
        // on fromValue.
        return CoreTimeUnit.fromValue(nativeGetDefaultTimeIntervalUnit(this.getHandle()));
    }

    /**
     * Gets the defaultTimeWindow.
     * @return The defaultTimeWindow.
     */
    public int getDefaultTimeWindow() {
        return nativeGetDefaultTimeWindow(this.getHandle());
    }

    /**
     * Gets the native pointer.
     * @return The native pointer.
     */
    public long getHandle() {
        return nativePointer;
    }

    @Override
    public void finalize() throws Throwable {
        // Exceptions from dispose are printed and swallowed so that super.finalize always runs in
        // the finally block.
        try {
            dispose();
        } catch (Exception exception) {
            System.err
                    .println("Error - exception thrown in finalizer of CoreServiceTimeInfo.\n" + exception.getMessage());
            exception.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    /**
     * Gets the hasLiveData.
     * @return The hasLiveData.
     */
    public boolean getHasLiveData() {
        return nativeGetHasLiveData(this.getHandle());
    }

    /**
     * Gets the timeExtent.
     * @return The timeExtent.
     */
    public CoreTimeExtent getTimeExtent() {
        return CoreTimeExtent.fromHandle(nativeGetTimeExtent(this.getHandle()));
    }

    /**
     * Gets the timeReference.
     * @return The timeReference.
     */
    public CoreTimeReference getTimeReference() {
        return CoreTimeReference.fromHandle(nativeGetTimeReference(this.getHandle()));
    }

    /**
     * Gets the timeRelation.
     * @return The timeRelation.
     */
    public TimeRelation getTimeRelation() {
        return TimeRelation.fromValue(nativeGetTimeRelation(this.getHandle()));
    }
}
