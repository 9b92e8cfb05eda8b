/*
 * Holds two event streams, retake and dismiss, each carrying a ConsumableEvent; each untyped
 * public field refers to the same LiveData instance as its mutable counterpart, assigned in the
 * constructor.
 */
package app.camera3;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

import app.ui.ConsumableEvent;

public final class CameraEventViewModel extends AndroidViewModel {
    public final MutableLiveData<ConsumableEvent<Unit>> mutableRetake = new MutableLiveData<>();
    public final MutableLiveData retake;
    public final MutableLiveData<ConsumableEvent<Unit>> mutableDismiss = new MutableLiveData<>();
    public final MutableLiveData dismiss;

    public CameraEventViewModel(Application app) {
        super(app);
        this.retake = mutableRetake;
        this.dismiss = mutableDismiss;
    }
}
