package com.esri.arcgisruntime.internal.jni;

/**
 * Scene marker symbol wrapper; the handle is released through the CoreSymbol hierarchy.
 */
public class CoreSimpleMarkerSceneSymbol extends CoreMarkerSceneSymbol {

    /**
     * Creates a corresponding CoreSimpleMarkerSceneSymbol given a CoreSimpleMarkerSceneSymbol native pointer.
     * @param nativePointer Native reference to a CoreSimpleMarkerSceneSymbol.
     */
    public static CoreSimpleMarkerSceneSymbol fromHandle(long nativePointer) {
        CoreSimpleMarkerSceneSymbol result = null;
        if (nativePointer != 0) {
            result = new CoreSimpleMarkerSceneSymbol();
            // The default constructor already allocated a native symbol; it is destroyed here
            // before the given pointer is adopted.
            if (result.handle != 0) {
                CoreSymbol.nativeDestroy(result.handle);
            }
            // The given pointer becomes this object's owned handle.
            result.handle = nativePointer;
        }
        return result;
    }

    /**
     * Default constructor.
     */
    public CoreSimpleMarkerSceneSymbol() {
        super();
        this.handle = nativeCreate();
    }

    /**
     * Constructs a CoreSimpleMarkerSceneSymbol with the provided parameters.
     * @param style Symbol style.
     * @param color CoreColor of symbol.
     * @param width Double width of symbol.
     * @param height Double height of symbol.
     * @param depth Double depth of symbol.
     * @param anchorPosition CoreSceneSymbolAnchorPosition of symbol.
     */
    public CoreSimpleMarkerSceneSymbol(SimpleMarkerSceneSymbolStyle style, CoreColor color, double width, double height, double depth, CoreSceneSymbolAnchorPosition anchorPosition) {
        super();
        // Only color may be null and is sent as 0; style and anchorPosition are dereferenced.
        this.handle = nativeCreateWithStyleColorWidthHeightDepthAnchorPosition(style.getValue(), color != null ? color.getHandle() : 0, width, height, depth, anchorPosition.getValue());
    }

    /**
     * Creates a CoreSimpleMarkerSceneSymbol from scratch.
     * @return CoreSimpleMarkerSceneSymbol native handle.
     */
    private static native long nativeCreate();

    /**
     * Constructs a CoreSimpleMarkerSceneSymbol with the provided parameters.
     * @param style Symbol style.
     * @param color CoreColor of symbol.
     * @param width Double width of symbol.
     * @param height Double height of symbol.
     * @param depth Double depth of symbol.
     * @param anchorPosition CoreSceneSymbolAnchorPosition of symbol.
     * @return CoreSimpleMarkerSceneSymbol native handle.
     */
    private static native long nativeCreateWithStyleColorWidthHeightDepthAnchorPosition(int style, long color, double width, double height, double depth, int anchorPosition);

    /**
     * Gets the style.
     * @param nativeHandle Native CoreSimpleMarkerSceneSymbol handle.
     * @return The style.
     */
    private static native int nativeGetStyle(long nativeHandle);

    /**
     * Sets the style.
     * @param nativeHandle Native CoreSimpleMarkerSceneSymbol handle.
     * @param style The style.
     */
    private static native void nativeSetStyle(long nativeHandle, int style);

    /**
     * Sets the style.
     * @param value The style.
     */
    public void setStyle(SimpleMarkerSceneSymbolStyle value) {
        // value must not be null, since getValue is called on it.
        nativeSetStyle(this.getHandle(), value.getValue());
    }

    /**
     * Gets the style.
     * @return The style.
     */
    public SimpleMarkerSceneSymbolStyle getStyle() {
        return SimpleMarkerSceneSymbolStyle.fromValue(nativeGetStyle(this.getHandle()));
    }
}
