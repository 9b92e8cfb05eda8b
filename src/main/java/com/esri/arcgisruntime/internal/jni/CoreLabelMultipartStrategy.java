package com.esri.arcgisruntime.internal.jni;

/**
 * Codes 0 to 4 follow declaration order; getValue() and fromValue(int) convert between a constant and its code.
 */
public enum CoreLabelMultipartStrategy {
    AUTOMATIC(0),
    LABELLARGEST(1),
   /**
     * Label each feature only once
     */
    LABELPERFEATURE(2),
   /**
     * Label each part of each feature
     */
    LABELPERPART(3),
   /**
     * Label each segment of each feature
     */
    LABELPERSEGMENT(4)

    ;

    private final int mValue;

    public int getValue() {
        return mValue;
    }

    /**
     * Linear search; an unmatched code throws UnsupportedOperationException instead of defaulting
     * to AUTOMATIC.
     */
    public static CoreLabelMultipartStrategy fromValue(int value) {
        CoreLabelMultipartStrategy result = null;
        for (CoreLabelMultipartStrategy labelMultipartStrategy : values()) {
            if (value == labelMultipartStrategy.getValue()) {
                result = labelMultipartStrategy;
                break;
            }
        }

        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelMultipartStrategy.values()");
        }

        return result;
    }

    CoreLabelMultipartStrategy(int value) {
        mValue = value;
    }
}
