/*
 * Converts native integer codes to drawing tools with fromValue, a linear scan over all sixteen
 * constants that returns the one whose mValue equals the argument.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * The tool being used to draw.
 */
public enum CoreDrawingTool {
    /**
     * Codes follow declaration order starting at -1, so ordinal() is one higher than mValue;
     * fromValue(7) gives NONE, while fromValue(15) throws.
     */
    UNKNOWN(-1),
    AUTOCOMPLETEPOLYGON(0),
    CIRCLE(1),
    DOWNARROW(2),
    ELLIPSE(3),
    FREEHAND(4),
    LEFTARROW(5),
    LINE(6),
    NONE(7),
    POINT(8),
    POLYGON(9),
    RECTANGLE(10),
    RIGHTARROW(11),
    TEXT(12),
    TRIANGLE(13),
    UPARROW(14),;
    public static CoreDrawingTool fromValue(int value) {
        CoreDrawingTool enumValue = null;
        for (CoreDrawingTool v : CoreDrawingTool.values()) {
            if(value == v.mValue) {
                enumValue = v;
                break;
            }
        }
        if(enumValue == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreDrawingTool.values()");
        }
        return enumValue;
    }
    private final int mValue;

    CoreDrawingTool(int value) {
        mValue = value;
    }
}
