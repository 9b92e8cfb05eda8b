/*
 * Wraps a native group layer, a CoreLayer whose native object is created empty or from a
 * CoreVector of layers. It exposes the child layers as a CoreVector, along with the legend and
 * visibility-mode settings. fromHandle adopts an existing handle after discarding the one the
 * public constructor made.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreGroupLayer
    extends CoreLayer
{

    public CoreGroupLayer() {
        this.handle = nativeCreate();
    }

    public CoreGroupLayer(CoreVector p0) {
        // A null vector is sent as handle 0.
        this.handle = nativeCreateWithLayers(((p0 == null)?0 :p0 .getHandle()));
    }

    // Wraps an existing native handle, releasing the one made by the default constructor.
    public static CoreGroupLayer fromHandle(long p0) {
        CoreGroupLayer v0;
        if (p0 == 0) {
            v0 = null;
        } else {
            v0 = new CoreGroupLayer();
            if (v0 .handle!= 0) {
                CoreLayer.nativeDestroy(v0 .handle);
            }
            ;
            v0 .handle = p0;
        }
        return v0;
    }

    private static native long nativeCreate();

    private static native long nativeCreateWithLayers(long p0);

    private static native long nativeGetLayers(long p0);

    private static native boolean nativeGetShowChildrenInLegend(long p0);

    private static native int nativeGetVisibilityMode(long p0);

    private static native void nativeSetShowChildrenInLegend(long p0, boolean p1);

    private static native void nativeSetVisibilityMode(long p0, int p1);

    public CoreVector getLayers() {
        return CoreVector.fromHandle(nativeGetLayers(getHandle()));
    }

    public boolean isShowChildrenInLegend() {
        return nativeGetShowChildrenInLegend(getHandle());
    }

    public GroupVisibilityMode getVisibilityMode() {
        // The stored int is mapped back through GroupVisibilityMode.fromValue; setVisibilityMode
        // needs a non-null mode because it calls getValue.
        return GroupVisibilityMode.fromValue(nativeGetVisibilityMode(getHandle()));
    }

    public void setVisibilityMode(GroupVisibilityMode p0) {
        nativeSetVisibilityMode(getHandle(), p0 .getValue());
    }

    public void setShowChildrenInLegend(boolean p0) {
        nativeSetShowChildrenInLegend(getHandle(), p0);
    }

  public boolean getShowChildrenInLegend() {
    // Gives the same result as isShowChildrenInLegend, under a get-style name.
    return isShowChildrenInLegend();
  }
}
