package com.esri.fieldmaps;

import androidx.activity.ComponentActivity;

/** Supplies the activity's default view model creation extras. */
public final class ActivityStoreGetter extends ce.k_2 implements be.a_2 {
    public final ComponentActivity activity;

    public ActivityStoreGetter(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object r() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
