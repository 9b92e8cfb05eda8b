/*
 * A view model holding a single mutable flag, isDismissed, which starts out false.
 */
package com.esri.fieldmaps;

public final class DismissableViewModel extends androidx.lifecycle.ViewModel {
    public boolean isDismissed;
}
