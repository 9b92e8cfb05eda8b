package com.esri.fieldmaps;

import android.app.Application;

import androidx.lifecycle.h0_2;

/**
 * Acquisition state starts disabled and hidden, with progress -1.
 */
public final class AcquisitionViewModel extends androidx.lifecycle.b_2 {

    public final h0_2<Boolean> enabled = new h0_2<>(false);
    /**
     * -1 is the starting value, set before any progress is reported.
     */
    public final h0_2<Integer> progress = new h0_2<>(-1);
    public final h0_2<Boolean> visible = new h0_2<>(false);

    public AcquisitionViewModel(Application application) {
        super(application);
    }

    public final h0_2<Integer> getProgress() {
        return this.progress;
    }

    public final h0_2<Boolean> getEnabled() {
        return this.enabled;
    }

    public final h0_2<Boolean> getVisible() {
        return this.visible;
    }
}
