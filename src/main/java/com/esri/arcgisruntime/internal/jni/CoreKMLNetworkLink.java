/*
 * Wraps a native KML network link node, a CoreKMLNode subtype that is created from a URI or
 * adopted from an existing handle through fromHandle. Each public accessor forwards to a static
 * native method with the inherited handle. Enums cross as ints through getValue and fromValue,
 * child nodes come back wrapped in a CoreArray, and the URI comes back as UTF-8 bytes. Several
 * properties have two accessor sets, the get-prefixed ones and a set with shorter names at the
 * end. The two sets call separate native methods, except getUri, which delegates to getURI.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreKMLNetworkLink extends CoreKMLNode {

    public static CoreKMLNetworkLink fromHandle(long nativeHandle) {
        CoreKMLNetworkLink wrappingObject = null;
        if (nativeHandle != 0) {
            wrappingObject = new CoreKMLNetworkLink();
            if (wrappingObject.handle != 0) {
                CoreKMLNode.nativeDestroy(wrappingObject.handle);
            }

            // The wrapper adopts the handle; a zero handle yields null.
            wrappingObject.handle = nativeHandle;
        }
        return wrappingObject;
    }

    private CoreKMLNetworkLink() {
    }

    /**
     * Creates a native KML network link for the given URI and returns its handle.
     */
    private static native long nativeCreateWithURI(String uri);

    public CoreKMLNetworkLink(String uri) {
        handle = nativeCreateWithURI(uri);
    }

    private static native boolean nativeGetCanFlyToNode(long pointer);

    private static native long nativeGetChildNodes(long pointer);

    private static native boolean nativeGetHasRefreshVisibility(long pointer);

    private static native boolean nativeGetIsOpen(long pointer);

    private static native boolean nativeGetIsPartiallyVisible(long pointer);

    private static native int nativeGetListItemType(long pointer);

    private static native long nativeGetRefreshInterval(long pointer);

    private static native int nativeGetRefreshMode(long pointer);

    private static native byte[] nativeGetURI(long pointer);

    private static native int nativeGetViewRefreshMode(long pointer);

    private static native long nativeGetViewRefreshTime(long pointer);

    private static native void nativeRefresh(long pointer);

    private static native void nativeSetCanFlyToNode(long pointer, boolean canFlyToNode);

    private static native void nativeSetHasRefreshVisibility(long pointer, boolean hasRefreshVisibility);

    private static native void nativeSetIsOpen(long pointer, boolean isOpen);

    private static native void nativeSetListItemType(long pointer, int listItemType);

    private static native void nativeSetRefreshInterval(long pointer, long newInterval);

    private static native void nativeSetRefreshMode(long pointer, int newMode);

    private static native void nativeSetURI(long pointer, String URI);

    private static native void nativeSetViewRefreshMode(long pointer, int newMode);

    private static native void nativeSetViewRefreshTime(long pointer, long newTime);

    /**
     * Reads through nativeGetCanFlyToNode; canFlyToNode below reads through a different native
     * method.
     */
    public boolean getCanFlyToNode() {
        return nativeGetCanFlyToNode(getHandle());
    }

    public CoreArray getChildNodes() {
        // Each call wraps the returned array handle in a new CoreArray, or returns null if the
        // handle is 0.
        return CoreArray.fromHandle(nativeGetChildNodes(getHandle()));
    }

    public boolean getHasRefreshVisibility() {
        return nativeGetHasRefreshVisibility(getHandle());
    }

    public boolean getIsOpen() {
        return nativeGetIsOpen(getHandle());
    }

    public boolean getIsPartiallyVisible() {
        return nativeGetIsPartiallyVisible(getHandle());
    }

    public KMLListItemType getListItemType() {
        // The int from native code is mapped back to a KMLListItemType via fromValue.
        return KMLListItemType.fromValue(nativeGetListItemType(getHandle()));
    }

    public long getRefreshInterval() {
        return nativeGetRefreshInterval(getHandle());
    }

    public KMLRefreshMode getRefreshMode() {
        return KMLRefreshMode.fromValue(nativeGetRefreshMode(getHandle()));
    }

    public String getURI() {
        // Null bytes give a null URI; otherwise they are decoded as UTF-8, a charset the Java
        // platform always provides, and the checked exception is converted to
        // ArcGISRuntimeException.
        final byte[] bytes = nativeGetURI(getHandle());
        String nativeString = null;

        if (bytes != null) {
            try {
                nativeString = new String(bytes, "UTF-8");
            } catch (final UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                        null, null, e);
            }
        }

        return nativeString;
    }

    public KmlViewRefreshMode2 getViewRefreshMode() {
        return KmlViewRefreshMode2.fromValue(nativeGetViewRefreshMode(getHandle()));
    }

    public long getViewRefreshTime() {
        return nativeGetViewRefreshTime(getHandle());
    }

    public void refresh() {
        nativeRefresh(getHandle());
    }

    public void setCanFlyToNode(boolean canFlyToNode) {
        nativeSetCanFlyToNode(getHandle(), canFlyToNode);
    }

    public void setHasRefreshVisibility(boolean hasRefreshVisibility) {
        nativeSetHasRefreshVisibility(getHandle(), hasRefreshVisibility);
    }

    public void setIsOpen(boolean isOpen) {
        nativeSetIsOpen(getHandle(), isOpen);
    }

    public void setListItemType(KMLListItemType newListItemType) {
        // setListItemType, setRefreshMode and setViewRefreshMode call getValue on their argument,
        // so null throws NullPointerException before native code is reached.
        nativeSetListItemType(getHandle(), newListItemType.getValue());
    }

    public void setRefreshInterval(long newInterval) {
        nativeSetRefreshInterval(getHandle(), newInterval);
    }

    public void setRefreshMode(KMLRefreshMode newMode) {
        nativeSetRefreshMode(getHandle(), newMode.getValue());
    }

    public void setURI(String URI) {
        // The String goes straight to native code with no encoding step here, unlike getURI, which
        // receives UTF-8 bytes.
        nativeSetURI(getHandle(), URI);
    }

    public void setViewRefreshMode(KmlViewRefreshMode2 newMode) {
        nativeSetViewRefreshMode(getHandle(), newMode.getValue());
    }

    public void setViewRefreshTime(long newTime) {
        nativeSetViewRefreshTime(getHandle(), newTime);
    }

  /**
   * Native entry points behind the accessors with shorter names below; they are separate native
   * methods from the get-prefixed ones above.
   */
  private static native boolean nativeCanFlyToNode(long handle);
  private static native boolean nativeGetRefreshVisibility(long handle);
  private static native boolean nativeIsOpen(long handle);
  private static native boolean nativeIsPartiallyVisible(long handle);
  private static native void nativeSetOpen(long handle, boolean value);
  private static native void nativeSetRefreshVisibility(long handle, boolean value);
  private static native void nativeSetUri(long handle, String value);

  public boolean canFlyToNode() {
    return nativeCanFlyToNode(getHandle());
  }

  /**
   * Reads through nativeGetRefreshVisibility, separate from the nativeGetHasRefreshVisibility used
   * by getHasRefreshVisibility.
   */
  public boolean getRefreshVisibility() {
    return nativeGetRefreshVisibility(getHandle());
  }

  public String getUri() {
    // Delegates to getURI, so it shares its null and UTF-8 handling.
    return getURI();
  }

  public boolean isOpen() {
    return nativeIsOpen(getHandle());
  }

  public boolean isPartiallyVisible() {
    return nativeIsPartiallyVisible(getHandle());
  }

  public void setOpen(boolean value) {
    // Writes through nativeSetOpen, separate from the nativeSetIsOpen used by setIsOpen.
    nativeSetOpen(getHandle(), value);
  }

  public void setRefreshVisibility(boolean value) {
    nativeSetRefreshVisibility(getHandle(), value);
  }

  public void setUri(String value) {
    // Passes the String through nativeSetUri, a different native method from the nativeSetURI used
    // by setURI.
    nativeSetUri(getHandle(), value);
  }
}
