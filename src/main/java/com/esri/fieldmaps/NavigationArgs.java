/*
 * Holds no state or behaviour beyond a static, empty companion instance.
 */
package com.esri.fieldmaps;

public final class NavigationArgs {

    public static final NavigationArgsCompanion Companion = new NavigationArgsCompanion();

    public static final class NavigationArgsCompanion {
    }

    public NavigationArgs() {
    }
}
