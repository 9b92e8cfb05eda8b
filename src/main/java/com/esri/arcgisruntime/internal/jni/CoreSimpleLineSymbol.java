package com.esri.arcgisruntime.internal.jni;

/**
 * Line symbol wrapper; each constructor allocates a native symbol into the inherited handle.
 */
public class CoreSimpleLineSymbol extends CoreLineSymbol {

    /**
     * Creates a corresponding CoreSimpleLineSymbol given a CoreSimpleLineSymbol native pointer.
     * @param nativePointer Native reference to a CoreSimpleLineSymbol.
     */
    public static CoreSimpleLineSymbol fromHandle(long nativePointer) {
        CoreSimpleLineSymbol result = null;
        if (nativePointer != 0) {
            result = new CoreSimpleLineSymbol();
            // This frees the symbol that the default constructor just made, so adopting a pointer
            // does not leak it.
            if (result.handle != 0) {
                CoreSymbol.nativeDestroy(result.handle);
            }
            // Takes ownership of the given native symbol.
            result.handle = nativePointer;
        }
        return result;
    }

    /**
     * Default constructor.
     */
    public CoreSimpleLineSymbol() {
        super();
        this.handle = nativeCreate();
    }

    /**
     * Constructs a CoreSimpleLineSymbol with the provided parameters.
     * @param style CoreSimpleLineSymbol style.
     * @param color CoreColor of symbol.
     * @param width Float with of symbol.
     */
    public CoreSimpleLineSymbol(SimpleLineSymbolStyle style, CoreColor color, float width) {
        super();
        // A null color is sent as 0; style must not be null.
        this.handle = nativeCreateWith(style.getValue(), color != null ? color.getHandle() : 0, width);
    }

    /**
     * Constructs a CoreSimpleLineSymbol with the provided parameters.
     * @param style CoreSimpleLineSymbol style.
     * @param color CoreColor.
     * @param width Float.
     * @param markerStyle SimpleLineSymbolMarkerStyle.
     * @param markerPlacement LineMarkerPlacement.
     */
    public CoreSimpleLineSymbol(SimpleLineSymbolStyle style, CoreColor color, float width, SimpleLineSymbolMarkerStyle markerStyle, LineMarkerPlacement markerPlacement) {
        super();
        // style, markerStyle and markerPlacement are dereferenced and must not be null; only color
        // may be null.
        this.handle = nativeCreateWithMarkerStyleAndPlacement(style.getValue(), color != null ? color.getHandle() : 0, width,  markerStyle.getValue(), markerPlacement.getValue());
    }

    /**
     * Creates a CoreSimpleLineSymbol from scratch.
     * @return CoreSimpleLineSymbol native handle.
     */
    private static native long nativeCreate();

    /**
     * Creates a CoreSimpleLineSymbol from with the provided parameters.
     * @param style CoreSimpleLineSymbol style.
     * @param color CoreColor of symbol.
     * @param width Float with of symbol.
     * @return CoreSimpleLineSymbol native handle.
     */
    private static native long nativeCreateWith(int style, long color, float width);

    /**
     * Creates a CoreSimpleLineSymbol from with the provided parameters.
     * @param style CoreSimpleLineSymbol style.
     * @param color CoreColor of symbol.
     * @param width Float with of symbol.
     * @param markerStyle SimpleLineSymbolMarkerStyle for symbol.
     * @param markerPlacement LineMarkerPlacement for symbol.
     * @return CoreSimpleLineSymbol native handle.
     */
    private static native long nativeCreateWithMarkerStyleAndPlacement(int style, long color, float width, int markerStyle, int markerPlacement);

    /**
     * Gets the markerPlacement.
     * @param nativeHandle Native CoreSimpleLineSymbol handle.
     * @return The markerPlacement.
     */
    private static native int nativeGetMarkerPlacement(long nativeHandle);

    /**
     * Gets the markerStyle.
     * @param nativeHandle Native CoreSimpleLineSymbol handle.
     * @return The markerStyle.
     */
    private static native int nativeGetMarkerStyle(long nativeHandle);

    /**
     * Gets the style.
     * @param nativeHandle Native CoreSimpleLineSymbol handle.
     * @return The style.
     */
    private static native int nativeGetStyle(long nativeHandle);

    /**
     * Sets the markerPlacement.
     * @param nativeHandle Native CoreSimpleLineSymbol handle.
     * @param markerPlacement The markerPlacement.
     */
    private static native void nativeSetMarkerPlacement(long nativeHandle, int markerPlacement);

    /**
     * Sets the markerStyle.
     * @param nativeHandle Native CoreSimpleLineSymbol handle.
     * @param markerStyle The markerStyle.
     */
    private static native void nativeSetMarkerStyle(long nativeHandle, int markerStyle);

    /**
     * Sets the style.
     * @param nativeHandle Native CoreSimpleLineSymbol handle.
     * @param style The style.
     */
    private static native void nativeSetStyle(long nativeHandle, int style);

    /**
     * Create a multilayer symbol from the CoreSimpleLineSymbol
     * @param nativeHandle Native CoreSimpleLineSymbol handle.
     * @return the converted CoreMultilayerPolylineSymbol
     */
    private static native long nativeToMultilayerSymbol(long nativeHandle);

    /**
     * Sets the markerPlacement.
     * @param value The markerPlacement.
     */
    public void setMarkerPlacement(LineMarkerPlacement value) {
        // A null value throws before any native call is made.
        nativeSetMarkerPlacement(this.getHandle(), value.getValue());
    }

    /**
     * Gets the markerPlacement.
     * @return The markerPlacement.
     */
    public LineMarkerPlacement getMarkerPlacement() {
        return LineMarkerPlacement.fromValue(nativeGetMarkerPlacement(this.getHandle()));
    }

    /**
     * Sets the markerStyle.
     * @param value The markerStyle.
     */
    public void setMarkerStyle(SimpleLineSymbolMarkerStyle value) {
        nativeSetMarkerStyle(this.getHandle(), value.getValue());
    }

    /**
     * Gets the markerStyle.
     * @return The markerStyle.
     */
    public SimpleLineSymbolMarkerStyle getMarkerStyle() {
        return SimpleLineSymbolMarkerStyle.fromValue(nativeGetMarkerStyle(this.getHandle()));
    }

    /**
     * Sets the style.
     * @param value The style.
     */
    public void setStyle(SimpleLineSymbolStyle value) {
        nativeSetStyle(this.getHandle(), value.getValue());
    }

    /**
     * Gets the style.
     * @return The style.
     */
    public SimpleLineSymbolStyle getStyle() {
        return SimpleLineSymbolStyle.fromValue(nativeGetStyle(this.getHandle()));
    }

    /**
     * Converts a simple line symbol to a multilayer symbol.
     *
     * @return A CoreMultilayerPolylineSymbol representing this symbol.
     */
    public CoreMultilayerPolylineSymbol toMultilayerSymbol(){
        // Returns a new multilayer wrapper, or null if native returns 0.
        return CoreMultilayerPolylineSymbol.fromHandle(this.nativeToMultilayerSymbol(this.getHandle()));
    }

}
