/*
 * Exposes one empty companion instance through a static field and has no behavior.
 */
package com.esri.fieldmaps;

public final class FragmentCompanionHolder {
    public static final FragmentCompanionHolder.Companion Companion = new FragmentCompanionHolder.Companion();

    public static final class Companion {}
}
