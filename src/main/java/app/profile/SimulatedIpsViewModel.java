/*
 * Profile list item for the simulated IPS location provider. Its name comes from a string
 * resource, it starts disabled, and performing it posts the name as a one-time message through a
 * live data of consumable events.
 */
package app.profile;

import android.app.Application;

import app.editing.CoroutineLauncher;
import app.ui.ConsumableEvent;
import app.ui.ScopedListItem;

import com.esri.fieldmaps.R;

public final class SimulatedIpsViewModel extends ScopedListItem implements ProfileItemAction {

    public final String name;
    public final androidx.lifecycle.MutableLiveData<Boolean> enabledLiveData;
    public final androidx.lifecycle.MutableLiveData<ConsumableEvent<String>> messageLiveData;

    public SimulatedIpsViewModel(Application application, kotlinx.coroutines.CoroutineScope scope) {
        super(application, scope);
        // The name is resolved once, at construction, from the application's current resources.
        String string = application.getString(R.string.location_provider_simulated_ips_name);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026vider_simulated_ips_name)");
        this.name = string;
        // Starts false. Nothing in this class changes it.
        this.enabledLiveData = new androidx.lifecycle.MutableLiveData<>(Boolean.FALSE);
        // Has no initial value, so observers receive nothing until perform posts an event.
        this.messageLiveData = new androidx.lifecycle.MutableLiveData<>();
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final androidx.lifecycle.MutableLiveData<Boolean> getEnabledState() {
        return this.enabledLiveData;
    }

    @Override
    public final void perform() {
        // Each call posts a new event carrying the provider name, so repeated taps each produce a
        // message.
        CoroutineLauncher.postEvent(this.messageLiveData, this.name);
    }
}
