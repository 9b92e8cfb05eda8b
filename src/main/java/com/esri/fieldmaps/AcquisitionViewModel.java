/*
 * Holds three observable values for an acquisition control. enabled and visible start false, and
 * progress starts at -1. The getters return the same MutableLiveData instances, so callers write
 * to them directly, as the acquiring collector does when it turns both flags on.
 */
package com.esri.fieldmaps;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

public final class AcquisitionViewModel extends androidx.lifecycle.AndroidViewModel {

    public final MutableLiveData<Boolean> enabled = new MutableLiveData<>(false);
    public final MutableLiveData<Integer> progress = new MutableLiveData<>(-1);
    public final MutableLiveData<Boolean> visible = new MutableLiveData<>(false);

    public AcquisitionViewModel(Application application) {
        super(application);
    }

    public final MutableLiveData<Integer> getProgress() {
        return this.progress;
    }

    public final MutableLiveData<Boolean> getEnabled() {
        return this.enabled;
    }

    public final MutableLiveData<Boolean> getVisible() {
        return this.visible;
    }
}
