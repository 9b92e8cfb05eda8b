/*
 * Wraps a native graphics overlay behind a long handle. Every public method forwards to a static
 * native call with that handle, turning object arguments into handles (null as 0) and enum
 * arguments into their int values. Returned handles are wrapped with the matching type's
 * fromHandle, and returned ints with the enum's fromValue. Selection changes in bulk: a CoreVector
 * of graphics goes to selectGraphics or unselectGraphics, and clearSelection empties it. The
 * native object is destroyed once when the wrapper is finalized, and getLongValue caches the
 * native instance id.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGraphicsOverlay
    implements LongProvider
{

    /**
     * Native object address used by every call; it is 0 after dispose.
     */
    protected long handle;
    /**
     * Ensures the native overlay is destroyed at most once.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Instance id cached by getLongValue; volatile so other threads see it once it is stored.
     */
    private volatile Long mInstanceId;

    static {
        // Initializes the runtime environment when this class is first loaded.
        ArcGISRuntimeEnvironment.initialize();
    }

    public CoreGraphicsOverlay() {
        this.handle = nativeCreate();
    }

    // Wraps an existing native handle, releasing the one made by the default constructor.
    public static CoreGraphicsOverlay fromHandle(long p0) {
        CoreGraphicsOverlay v0;
        // Zero means the native side had no overlay, so null is returned.
        if (p0 == 0) {
            v0 = null;
        } else {
            v0 = new CoreGraphicsOverlay();
            if (v0 .handle!= 0) {
                nativeDestroy(v0 .handle);
            }
            ;
            // The wrapper now owns p0, and its finalizer will destroy it.
            v0 .handle = p0;
        }
        return v0;
    }

    private static native long nativeCreate();

    private static native void nativeClearSelection(long p0);

    private static native long nativeGetExtent(long p0);

    private static native long nativeGetGraphics(long p0);

    private static native boolean nativeGetIsPopupEnabled(long p0);

    private static native boolean nativeGetIsVisible(long p0);

    private static native long nativeGetLabelDefinitions(long p0);

    private static native boolean nativeGetLabelsEnabled(long p0);

    private static native double nativeGetMaxScale(long p0);

    private static native double nativeGetMinScale(long p0);

    private static native float nativeGetOpacity(long p0);

    private static native long nativeGetPopupDefinition(long p0);

    private static native long nativeGetRenderer(long p0);

    private static native int nativeGetRenderingMode(long p0);

    private static native boolean nativeGetScaleSymbols(long p0);

    private static native long nativeGetSceneProperties(long p0);

    private static native long nativeGetSelectionColor(long p0);

    private static native void nativeSelectGraphics(long p0, long p1);

    private static native void nativeSetIsPopupEnabled(long p0, boolean p1);

    private static native void nativeSetIsVisible(long p0, boolean p1);

    private static native void nativeSetLabelDefinitions(long p0, long p1);

    private static native void nativeSetLabelsEnabled(long p0, boolean p1);

    private static native void nativeSetMaxScale(long p0, double p1);

    private static native void nativeSetMinScale(long p0, double p1);

    private static native void nativeSetOpacity(long p0, float p1);

    private static native void nativeSetPopupDefinition(long p0, long p1);

    private static native void nativeSetRenderer(long p0, long p1);

    private static native void nativeSetRenderingMode(long p0, int p1);

    private static native void nativeSetScaleSymbols(long p0, boolean p1);

    private static native void nativeSetSelectionColor(long p0, long p1);

    private static native void nativeUnselectGraphics(long p0, long p1);

    private static native long nativeGetInstanceId(long p0);

    public static native void nativeDestroy(long p0);

    public void clearSelection() {
        nativeClearSelection(getHandle());
    }

    public CoreEnvelope getExtent() {
        return CoreEnvelope.fromHandle(nativeGetExtent(getHandle()));
    }

    public CoreVector getGraphics() {
        return CoreVector.fromHandle(nativeGetGraphics(getHandle()));
    }

    public boolean isPopupEnabled() {
        return nativeGetIsPopupEnabled(getHandle());
    }

    public boolean isVisible() {
        return nativeGetIsVisible(getHandle());
    }

    public CoreVector getLabelDefinitions() {
        return CoreVector.fromHandle(nativeGetLabelDefinitions(getHandle()));
    }

    public boolean isLabelsEnabled() {
        return nativeGetLabelsEnabled(getHandle());
    }

    public double getMaxScale() {
        // Min and max scale are stored through separate native calls; neither setter checks its
        // value against the other.
        return nativeGetMaxScale(getHandle());
    }

    public double getMinScale() {
        return nativeGetMinScale(getHandle());
    }

    public float getOpacity() {
        return nativeGetOpacity(getHandle());
    }

    public CorePopupDefinition getPopupDefinition() {
        return CorePopupDefinition.fromHandle(nativeGetPopupDefinition(getHandle()));
    }

    public CoreRenderer getRenderer() {
        return CoreRenderer.fromHandle(nativeGetRenderer(getHandle()));
    }

    public GraphicsRenderingMode getRenderingMode() {
        // The native int is mapped back to an enum through GraphicsRenderingMode.fromValue.
        return GraphicsRenderingMode.fromValue(nativeGetRenderingMode(getHandle()));
    }

    public boolean isScaleSymbols() {
        return nativeGetScaleSymbols(getHandle());
    }

    public CoreLayerSceneProperties getSceneProperties() {
        return CoreLayerSceneProperties.fromHandle(nativeGetSceneProperties(getHandle()));
    }

    public CoreColor getSelectionColor() {
        return CoreColor.fromHandle(nativeGetSelectionColor(getHandle()));
    }

    public void selectGraphics(CoreVector p0) {
        // The graphics to select are passed as one CoreVector handle; null becomes 0.
        nativeSelectGraphics(getHandle(), ((p0 == null)?0 :p0 .getHandle()));
    }

    public void setIsPopupEnabled(boolean p0) {
        nativeSetIsPopupEnabled(getHandle(), p0);
    }

    public void setIsVisible(boolean p0) {
        nativeSetIsVisible(getHandle(), p0);
    }

    public void setLabelDefinitions(CoreVector p0) {
        nativeSetLabelDefinitions(getHandle(), ((p0 == null)?0 :p0 .getHandle()));
    }

    public void setLabelsEnabled(boolean p0) {
        nativeSetLabelsEnabled(getHandle(), p0);
    }

    public void setMaxScale(double p0) {
        nativeSetMaxScale(getHandle(), p0);
    }

    public void setMinScale(double p0) {
        nativeSetMinScale(getHandle(), p0);
    }

    public void setOpacity(float p0) {
        nativeSetOpacity(getHandle(), p0);
    }

    public void setPopupDefinition(CorePopupDefinition p0) {
        nativeSetPopupDefinition(getHandle(), ((p0 == null)?0 :p0 .getHandle()));
    }

    public void setRenderer(CoreRenderer p0) {
        nativeSetRenderer(getHandle(), ((p0 == null)?0 :p0 .getHandle()));
    }

    public void setRenderingMode(GraphicsRenderingMode p0) {
        // p0 must not be null, since getValue is called on it before the native call.
        nativeSetRenderingMode(getHandle(), p0 .getValue());
    }

    public void setScaleSymbols(boolean p0) {
        nativeSetScaleSymbols(getHandle(), p0);
    }

    public void setSelectionColor(CoreColor p0) {
        nativeSetSelectionColor(getHandle(), ((p0 == null)?0 :p0 .getHandle()));
    }

    public void unselectGraphics(CoreVector p0) {
        // Mirror of selectGraphics: the vector's graphics are passed by handle to the native
        // unselect call.
        nativeUnselectGraphics(getHandle(), ((p0 == null)?0 :p0 .getHandle()));
    }

    @Override
    public Long getLongValue() {
        if (this.mInstanceId == null) {
            // The id is read from native code on the first call only; later calls return the
            // cached Long, even after dispose has zeroed the handle.
            this.mInstanceId = new Long(nativeGetInstanceId(getHandle()));
        }
        return this.mInstanceId;
    }

    private void dispose() {
        // Only the first call passes compareAndSet, so the native object is never destroyed twice.
        if (this.mDisposed.compareAndSet(false, true)) {
            if (getHandle()!= 0) {
                nativeDestroy(getHandle());
            }
            ;
            // Zeroed so that getHandle reports the native overlay is gone.
            this.handle = 0;
        }
    }

    public long getHandle() {
        return this.handle;
    }

    @Override
    public void finalize()
        throws Throwable
    {
        try {
            // Only the finalizer calls dispose, so the native overlay is freed when this wrapper
            // is collected.
            dispose();
        } catch (Exception v1) {
            // Exceptions are printed to standard error instead of propagating, and the finally
            // block still runs the superclass finalizer.
            System.err.println(("Error - exception thrown in finalizer of CoreGraphicsOverlay.\n"+ v1 .getMessage()));
            v1 .printStackTrace();
        } finally {
            super.finalize();
        }
    }

  private static native void nativeSetPopupEnabled(long handle, boolean value);
  private static native void nativeSetVisible(long handle, boolean value);

  public void setPopupEnabled(boolean value) {
    // Calls nativeSetPopupEnabled, a native entry distinct from the one setIsPopupEnabled uses.
    nativeSetPopupEnabled(getHandle(), value);
  }

  public void setVisible(boolean value) {
    // Calls nativeSetVisible, distinct from the nativeSetIsVisible entry behind setIsVisible.
    nativeSetVisible(getHandle(), value);
  }
}
