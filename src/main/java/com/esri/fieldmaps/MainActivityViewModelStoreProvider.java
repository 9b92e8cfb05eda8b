package com.esri.fieldmaps;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;
import be.Function0;
import ce.Intrinsics;
import ce.Lambda;

/**
 * Returns the activity's view model store, failing fast if it is null.
 */
public final class MainActivityViewModelStoreProvider extends Lambda implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    public MainActivityViewModelStoreProvider(MainActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore store = this.activity.v();
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }
}
