package com.esri.arcgisruntime.internal.jni;

/**
 * Marker symbol wrapper; its native object is owned through the inherited handle.
 */
public class CoreSimpleMarkerSymbol extends CoreMarkerSymbol {

    /**
     * Creates a corresponding CoreSimpleMarkerSymbol given a CoreSimpleMarkerSymbol native pointer.
     * @param nativePointer Native reference to a CoreSimpleMarkerSymbol.
     */
    public static CoreSimpleMarkerSymbol fromHandle(long nativePointer) {
        CoreSimpleMarkerSymbol result = null;
        if (nativePointer != 0) {
            result = new CoreSimpleMarkerSymbol();
            // This frees the symbol made by the default constructor's nativeCreate before the
            // given pointer replaces it.
            if (result.handle != 0) {
                CoreSymbol.nativeDestroy(result.handle);
            }
            result.handle = nativePointer;
        }
        return result;
    }

    /**
     * Default constructor.
     */
    public CoreSimpleMarkerSymbol() {
        super();
        this.handle = nativeCreate();
    }
    /**
     * Constructs a CoreSimpleMarkerSymbol with the provided parameters.
     * @param style CoreSimpleMarkerSymbol style.
     * @param color CoreColor of symbol.
     * @param size Float size of symbol.
     */
    public CoreSimpleMarkerSymbol(SimpleMarkerSymbolStyle style, CoreColor color, float size) {
        super();
        // A null color becomes 0; style must not be null.
        this.handle = nativeCreateWith(style.getValue(), color != null ? color.getHandle() : 0, size);
    }

    /**
     * Creates a CoreSimpleMarkerSymbol from scratch.
     * @return CoreSimpleMarkerSymbol native handle.
     */
    private static native long nativeCreate();

    /**
     * Creates a CoreSimpleMarkerSymbol from with the provided parameters.
     * @param style CoreSimpleMarkerSymbol style.
     * @param color CoreColor of symbol.
     * @param size Float size of symbol.
     * @return CoreSimpleMarkerSymbol native handle.
     */
    private static native long nativeCreateWith(int style, long color, float size);

    /**
     * Gets the color.
     * @param nativeHandle Native CoreSimpleMarkerSymbol handle.
     * @return The color.
     */
    private static native long nativeGetColor(long nativeHandle);

    /**
     * Gets the outline.
     * @param nativeHandle Native CoreSimpleMarkerSymbol handle.
     * @return The outline.
     */
    private static native long nativeGetOutline(long nativeHandle);

    /**
     * Gets the size.
     * @param nativeHandle Native CoreSimpleMarkerSymbol handle.
     * @return The size.
     */
    private static native float nativeGetSize(long nativeHandle);

    /**
     * Gets the style.
     * @param nativeHandle Native CoreSimpleMarkerSymbol handle.
     * @return The style.
     */
    private static native int nativeGetStyle(long nativeHandle);

    /**
     * Sets the color.
     * @param nativeHandle Native CoreSimpleMarkerSymbol handle.
     * @param color The color.
     */
    private static native void nativeSetColor(long nativeHandle, long color);

    /**
     * Sets the outline.
     * @param nativeHandle Native CoreSimpleMarkerSymbol handle.
     * @param outline The outline.
     */
    private static native void nativeSetOutline(long nativeHandle, long outline);

    /**
     * Sets the size.
     * @param nativeHandle Native CoreSimpleMarkerSymbol handle.
     * @param size The size.
     */
    private static native void nativeSetSize(long nativeHandle, float size);

    /**
     * Sets the style.
     * @param nativeHandle Native CoreSimpleMarkerSymbol handle.
     * @param style The style.
     */
    private static native void nativeSetStyle(long nativeHandle, int style);

    /**
     * Create a multilayer symbol from the CoreSimpleMarkerSymbol
     * @param nativeHandle Native CoreSimpleMarkerSymbol handle.
     * @return the converted CoreMultilayerPointSymbol
     */
    private static native long nativeToMultilayerSymbol(long nativeHandle);

    /**
     * Sets the size.
     * @param value The size.
     */
    public void setSize(float value) {
        nativeSetSize(this.getHandle(), value);
    }

    /**
     * Gets the color.
     * @return The color.
     */
    public CoreColor getColor() {
        return CoreColor.fromHandle(nativeGetColor(this.getHandle()));
    }

    /**
     * Gets the outline.
     * @return The outline.
     */
    public CoreSimpleLineSymbol getOutline() {
        // The outline comes back as a new CoreSimpleLineSymbol wrapper that owns the returned
        // pointer, or null when that pointer is 0.
        return CoreSimpleLineSymbol.fromHandle(nativeGetOutline(this.getHandle()));
    }

    /**
     * Gets the size.
     * @return The size.
     */
    public float getSize() {
        return nativeGetSize(this.getHandle());
    }

    /**
     * Gets the style.
     * @return The style.
     */
    public SimpleMarkerSymbolStyle getStyle() {
        return SimpleMarkerSymbolStyle.fromValue(nativeGetStyle(this.getHandle()));
    }

    /**
     * Sets the outline.
     * @param value The outline.
     */
    public void setOutline(CoreSimpleLineSymbol value) {
        // A null outline is sent as handle 0.
        nativeSetOutline(this.getHandle(), value != null ? value.getHandle() : 0);
    }

    /**
     * Sets the color.
     * @param value The color.
     */
    public void setColor(CoreColor value) {
        // A null color is sent as handle 0.
        nativeSetColor(this.getHandle(), value != null ? value.getHandle() : 0);
    }

    /**
     * Sets the style.
     * @param value CoreSimpleMarkerSymbol style.
     */
    public void setStyle(SimpleMarkerSymbolStyle value) {
        nativeSetStyle(this.getHandle(), value.getValue());
    }

    /**
     * Converts a simple marker symbol to a multilayer symbol.
     *
     * @return A CoreMultilayerPointSymbol representing this symbol.
     */
    public CoreMultilayerPointSymbol toMultilayerSymbol(){
        return CoreMultilayerPointSymbol.fromHandle(this.nativeToMultilayerSymbol(this.getHandle()));
    }

}
