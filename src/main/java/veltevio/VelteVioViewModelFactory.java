package veltevio;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.melriria.MelriRiaViewModel;

public final class VelteVioViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final VelteVioPendingHolder holder;

    public VelteVioViewModelFactory(VelteVioPendingHolder segue) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(segue, "segue");
        this.holder = segue;
    }

    /**
     * Any requested class gets a VelteVioViewModel. A second call before a new repository is
     * pending throws IllegalArgumentException.
     */
    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        // The pending repository is consumed by the first view model created.
        MelriRiaViewModel pendingFloor = this.holder.pendingFloor;
        if (pendingFloor != null) {
            // Cleared before construction so the same repository is never handed to two view
            // models.
            this.holder.pendingFloor = null;
            return (T) new VelteVioViewModel(pendingFloor);
        }
        throw new IllegalArgumentException("Required value was null.".toString());
    }
}
