/*
 * A callback bound to one MainActivity that returns that activity's creation extras when invoked.
 * SignOutContinueAction passes it to ViewModelLazy alongside the store and factory providers.
 */
package com.esri.fieldmaps;

import androidx.activity.ComponentActivity;

/** Supplies the activity's default view model creation extras. */
public final class MainActivityCreationExtrasProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ComponentActivity activity;

    public MainActivityCreationExtrasProvider(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
