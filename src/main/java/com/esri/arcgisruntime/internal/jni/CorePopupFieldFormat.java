/*
 * Wraps a native format for popup field values, covering date format, number of decimal places and
 * use of a thousands separator. Accessors forward the handle to static native methods, and the
 * date format crosses as an int mapped by PopupDateFormat. The constructor creates a native object
 * and fromHandle adopts one. The finalizer destroys the object once through dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CorePopupFieldFormat {

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    protected long handle;

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * A 0 handle returns null, so CorePopupField.getFormat yields null when native code reports no
     * format. A nonzero handle is owned by the returned wrapper.
     */
    public static CorePopupFieldFormat fromHandle(long nativeHandle) {
        CorePopupFieldFormat result = null;
        if (nativeHandle != 0) {
            result = new CorePopupFieldFormat();
            // release the object made by the constructor before taking over the given handle
            long oldHandle = result.handle;
            if (oldHandle != 0) {
                nativeDestroy(oldHandle);
            }
            result.handle = nativeHandle;
        }
        return result;
    }

    public CorePopupFieldFormat() {
        this.handle = CorePopupFieldFormat.nativeCreate();
    }

    private static native long nativeCreate();

    public static native void nativeDestroy(long handle);

    private static native int nativeGetDateFormat(long handle);

    private static native long nativeGetDecimalPlaces(long handle);

    private static native boolean nativeGetUseThousandsSeparator(long handle);

    private static native void nativeSetDateFormat(long handle, int dateFormat);

    private static native void nativeSetDecimalPlaces(long handle, long decimalPlaces);

    private static native void nativeSetUseThousandsSeparator(long handle, boolean useThousandsSeparator);

    public long getHandle() {
        return this.handle;
    }

    private void dispose() {
        // Once-only release: only the first caller passes compareAndSet, and the handle is zeroed
        // afterwards.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            this.handle = 0;
        }
    }

    @Override
    public void finalize() throws java.lang.Throwable {
        try {
            dispose();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CorePopupFieldFormat.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public PopupDateFormat getDateFormat() {
        // The native int is mapped to the enum by PopupDateFormat.fromValue.
        return PopupDateFormat.fromValue(nativeGetDateFormat(getHandle()));
    }

    public long getDecimalPlaces() {
        // The count is passed through unchanged in both directions; this wrapper makes no range
        // check.
        return nativeGetDecimalPlaces(getHandle());
    }

    public boolean getUseThousandsSeparator() {
        return nativeGetUseThousandsSeparator(getHandle());
    }

    public void setDateFormat(PopupDateFormat dateFormat) {
        // dateFormat must not be null, because getValue() is called on it.
        nativeSetDateFormat(getHandle(), dateFormat.getValue());
    }

    public void setDecimalPlaces(long decimalPlaces) {
        nativeSetDecimalPlaces(getHandle(), decimalPlaces);
    }

    public void setUseThousandsSeparator(boolean useThousandsSeparator) {
        nativeSetUseThousandsSeparator(getHandle(), useThousandsSeparator);
    }

}
