/*
 * Turns a DeviceSettingsViewModel handoff into a detail view model for a simulated GPS device,
 * passing along the completion listener the handoff holds.
 */
package app.profile;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * factoryId 0 builds a GpxDetailViewModel, and any other value builds a
 * SimulatedGpsDeviceDetailViewModel. Both use the segue's handoff and then reset it.
 */
public final class ProfileViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final Application application;
    /**
     * The handoff is read and then reset by create, so each creation consumes whatever it holds at
     * that moment.
     */
    public final DeviceSettingsViewModel segue;
    public final int factoryId;

    public ProfileViewModelFactory(Application application, DeviceSettingsViewModel segue, int factoryId) {
        this.factoryId = factoryId;
        if (factoryId != 1) {
            Intrinsics.checkNotNullParameter(segue, "segue");
            this.application = application;
            this.segue = segue;
        } else {
            Intrinsics.checkNotNullParameter(segue, "segue");
            this.application = application;
            this.segue = segue;
        }
    }

    @Override
    public final ViewModel create(Class modelClass) {
        switch (factoryId) {
            case 0: {
                // A missing listener is replaced by a ResultState.EmptyState, so this view model
                // receives a non-null callback.
                ResultState onComplete = segue.listener;
                if (onComplete == null) {
                    onComplete = new ResultState.EmptyState();
                }

                GpxDetailViewModel result = new GpxDetailViewModel(application, onComplete);
                // The handoff is reset after construction: device and listener become null and
                // isEnabled becomes false. A later create without a new handoff therefore gets an
                // EmptyState listener.
                segue.device = null;
                segue.listener = null;
                segue.isEnabled = false;

                return result;
            }
            default: {
                ResultState onComplete = segue.listener;
                if (onComplete == null) {
                    onComplete = new ResultState.EmptyState();
                }

                // Same fallback and reset as case 0; only the view model class differs.
                SimulatedGpsDeviceDetailViewModel result = new SimulatedGpsDeviceDetailViewModel(application, onComplete);
                segue.device = null;
                segue.listener = null;
                segue.isEnabled = false;

                return result;
            }
        }
    }
}
