package veltevio;

import androidx.lifecycle.ViewModel;

import app.melriria.MelriRiaViewModel;

/* Hands the floor repository over to the view model factory. */
public final class VelteVioPendingHolder extends ViewModel {
    /**
     * Null means nothing is pending. The factory clears it once it builds a view model.
     */
    public MelriRiaViewModel pendingFloor;
}
