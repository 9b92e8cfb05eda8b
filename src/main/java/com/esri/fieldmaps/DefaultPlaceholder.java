/*
 * Single shared instance of a Selection subtype that adds no state or behavior.
 */
package com.esri.fieldmaps;

public final class DefaultPlaceholder extends Selection {
    public static final DefaultPlaceholder INSTANCE = new DefaultPlaceholder();
}
