/*
 * List item for the simulated location provider. It shows a localized provider name, keeps an
 * enabled flag that starts at false, and on perform hands that name to nameLive observers as a
 * ConsumableEvent.
 */
package app.profile;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.editing.CoroutineLauncher;
import app.ui.ConsumableEvent;
import app.ui.ScopedListItem;

import com.esri.fieldmaps.R;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class SimulatedLocationItem extends ScopedListItem implements ProfileItemAction {
    public final String providerName;
    public final MutableLiveData<Boolean> enabledState;
    public final MutableLiveData<ConsumableEvent<String>> nameLive;

    public SimulatedLocationItem(
            Application application,
            CoroutineScope coroutineScope
    ) {
        super(application, coroutineScope);
        String name = application.getString(R.string.location_provider_simulated_name);
        Intrinsics.checkNotNullExpressionValue(name, "context.getString(R.stri…_provider_simulated_name)");
        // Resolved once at construction, so the name follows the locale in effect at that time.
        this.providerName = name;
        this.enabledState = new MutableLiveData<>(false);
        this.nameLive = new MutableLiveData<>();
    }

    @Override
    public final String getName() {
        return providerName;
    }

    @Override
    public final MutableLiveData<Boolean> getEnabledState() {
        return enabledState;
    }

    @Override
    public final void perform() {
        // getName and perform both use providerName, so the posted event carries the same text the
        // row shows.
        CoroutineLauncher.postEvent(nameLive, providerName);
    }
}
