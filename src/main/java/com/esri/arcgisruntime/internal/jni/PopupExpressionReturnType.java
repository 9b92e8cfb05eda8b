/*
 * Converts between the result types a popup expression can return (string, number or dictionary)
 * and their native codes 0 to 2. fromValue looks a code up by linear scan, and getValue gives it
 * back.
 */
package com.esri.arcgisruntime.internal.jni;

public enum PopupExpressionReturnType {
    STRING(0), NUMBER(1), DICTIONARY(2);

    private final int mValue;

    // Returns the constant with the given native value.
    public static PopupExpressionReturnType fromValue(int value) {
        PopupExpressionReturnType enumeration = null;
        for (PopupExpressionReturnType candidate : PopupExpressionReturnType.values()) {
            // Each constant carries a distinct code, so at most one candidate can match and the
            // break ends the scan early.
            if (value == candidate.getValue()) {
                enumeration = candidate;
                break;
            }
        }
        if (enumeration == null) {
            // Any code outside 0 to 2, for example 3, throws here.
            throw new UnsupportedOperationException(String.format("Value %s not found in CorePopupExpressionReturnType.values()", value));
        }
        return enumeration;
    }

    // Returns the native value of this constant.
    public int getValue() {
        return mValue;
    }

    private PopupExpressionReturnType(int value) {
        mValue = value;
    }
}
