package com.esri.arcgisruntime.internal.jni;

/**
 * Label expression wrapper; its handle is freed through CoreLabelExpression.nativeDestroy.
 */
public class CoreSimpleLabelExpression extends CoreLabelExpression {

    /**
     * Creates a corresponding CoreSimpleLabelExpression given a CoreSimpleLabelExpression native pointer.
     * @param nativePointer Native reference to a CoreSimpleLabelExpression.
     */
    public static CoreSimpleLabelExpression fromHandle(long nativePointer) {
        CoreSimpleLabelExpression result = null;
        if (nativePointer != 0) {
            result = new CoreSimpleLabelExpression();
            // The default constructor has already called nativeCreate, so that object is destroyed
            // here before the given pointer replaces it.
            if (result.handle != 0) {
                CoreLabelExpression.nativeDestroy(result.handle);
            }
            result.handle = nativePointer;
        }
        return result;
    }

    /**
     * Default constructor.
     */
    public CoreSimpleLabelExpression() {
        super();
        this.handle = nativeCreate();
    }

    /**
     * Creates a CoreSimpleLabelExpression from scratch.
     * @return CoreSimpleLabelExpression native handle.
     */
    private static native long nativeCreate();

    /**
     * Constructs a CoreSimpleLabelExpression with the provided parameters.
     * @param expression The expression.
     */
    public CoreSimpleLabelExpression(String expression) {
        super();
        // The expression string is passed to native code unchanged.
        this.handle = nativeCreateWithExpression(expression);
    }

    /**
     * Creates a CoreSimpleLabelExpression from scratch.
     * @param expression The expression.
     * @return CoreSimpleLabelExpression native handle.
     */
    private static native long nativeCreateWithExpression(String expression);
}
