package com.esri.arcgisruntime.internal.jni;

/**
 * The native handle and its lifetime come from CoreKMLNode. These accessors pass that handle
 * straight to native code.
 */
public class CoreKMLContainer extends CoreKMLNode {

    private static native long nativeGetChildNodes(long cptr);

    private static native boolean nativeGetIsOpen(long cptr);

    private static native boolean nativeGetIsPartiallyVisible(long cptr);

    private static native int nativeGetListItemType(long cptr);

    private static native void nativeSetIsOpen(long cptr, boolean arg);

    private static native void nativeSetListItemType(long cptr, int arg);

    /**
     * Gets the childNodes property.
     *
     * @return CoreVector
     */
    public CoreVector getChildNodes() {
        // Each call wraps the native child-node collection in a new CoreVector.
        return CoreVector.fromHandle(nativeGetChildNodes(getHandle()));
    }

    /**
     * Gets the isOpen property.
     *
     * @return boolean
     */
    public boolean isOpen() {
        return nativeGetIsOpen(getHandle());
    }

    /**
     * Gets the isPartiallyVisible property.
     *
     * @return boolean
     */
    public boolean isPartiallyVisible() {
        return nativeGetIsPartiallyVisible(getHandle());
    }

    /**
     * Gets the listItemType property.
     *
     * @return KMLListItemType
     */
    public KMLListItemType getListItemType() {
        // The native integer is mapped to the enum through fromValue().
        return KMLListItemType.fromValue(nativeGetListItemType(getHandle()));
    }

    /**
     * Sets the listItemType property.
     */
    public void setListItemType(KMLListItemType arg) {
        // A null argument throws NullPointerException before the native call.
        nativeSetListItemType(getHandle(), arg.getValue());
    }

    /**
     * Sets the isOpen property.
     */
    public void setIsOpen(boolean arg) {
        nativeSetIsOpen(getHandle(), arg);
    }
}
