package com.esri.arcgisruntime.internal.jni;

/**
 * Fill symbol whose handle and native lifetime are managed by the CoreSymbol hierarchy.
 */
public class CoreSimpleFillSymbol extends CoreFillSymbol {

    /**
     * Creates a corresponding CoreSimpleFillSymbol given a CoreSimpleFillSymbol native pointer.
     * @param nativePointer Native reference to a CoreSimpleFillSymbol.
     */
    public static CoreSimpleFillSymbol fromHandle(long nativePointer) {
        CoreSimpleFillSymbol result = null;
        // A zero pointer gives null.
        if (nativePointer != 0) {
            result = new CoreSimpleFillSymbol();
            // The default constructor allocates through nativeCreate, so this frees that fresh
            // native symbol before adopting the given pointer; without it each call would leak one
            // object.
            if (result.handle != 0) {
                CoreSymbol.nativeDestroy(result.handle);
            }
            // The wrapper now owns the adopted native symbol.
            result.handle = nativePointer;
        }
        return result;
    }

    /**
     * Default constructor.
     */
    public CoreSimpleFillSymbol() {
        super();
        this.handle = nativeCreate();
    }

    /**
     * Constructs a CoreSimpleFillSymbol with the provided parameters.
     * @param style Fill symbol style.
     * @param color CoreColor of symbol.
     * @param outline CoreLineSymbol for symbol's outline.
     */
    public CoreSimpleFillSymbol(FillSymbolStyle style, CoreColor color, CoreLineSymbol outline) {
        super();
        // A null color or outline is sent as handle 0; style must not be null.
        this.handle = nativeCreateWith(style.getValue(), color != null ? color.getHandle() : 0, outline != null ? outline.getHandle() : 0);
    }

    /**
     * Creates a CoreSimpleFillSymbol from scratch.
     * @return CoreSimpleFillSymbol native handle.
     */
    private static native long nativeCreate();

    /**
     * Creates a CoreSimpleFillSymbol with the provided parameters.
     * @param style Fill symbol style.
     * @param color CoreColor of symbol.
     * @param outline CoreLineSymbol for symbol's outline.
     * @return CoreSimpleFillSymbol native handle.
     */
    private static native long nativeCreateWith(int style, long color, long outline);

    /**
     * Gets the style.
     * @param nativeHandle Native CoreSimpleFillSymbol handle.
     * @return The style.
     */
    private static native int nativeGetStyle(long nativeHandle);

    /**
     * Sets the style.
     * @param nativeHandle Native CoreSimpleFillSymbol handle.
     * @param style The style.
     */
    private static native void nativeSetStyle(long nativeHandle, int style);

    /**
     * Create a multilayer symbol from the CoreSimpleFillSymbol
     * @param nativeHandle Native CoreSimpleFillSymbol handle.
     * @return the converted CoreMultilayerPolygonSymbol
     */
    private static native long nativeToMultilayerSymbol(long nativeHandle);

    /**
     * Sets the style.
     * @param value The style.
     */
    public void setStyle(FillSymbolStyle value) {
        // value must not be null, since getValue is called on it.
        nativeSetStyle(this.getHandle(), value.getValue());
    }

    /**
     * Gets the style.
     * @return The style.
     */
    public FillSymbolStyle getStyle() {
        return FillSymbolStyle.fromValue(nativeGetStyle(this.getHandle()));
    }

    /**
     * Converts a simple fill symbol to a multilayer symbol.
     *
     * @return A CoreMultilayerPolygonSymbol representing this symbol.
     */
    public CoreMultilayerPolygonSymbol toMultilayerSymbol(){
      // The conversion makes a separate native symbol, wrapped by fromPointer, which yields null
      // when native returns 0.
      return CoreMultilayerPolygonSymbol.fromHandle(this.nativeToMultilayerSymbol(this.getHandle()));
    }
}
