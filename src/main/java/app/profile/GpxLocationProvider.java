/*
 * Represents the GPX location provider as a list item that starts disabled and, when performed,
 * sends its display name as a one-shot message.
 */
package app.profile;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.editing.CoroutineLauncher;
import app.ui.ConsumableEvent;
import app.ui.ScopedListItem;

import com.esri.fieldmaps.R;

public final class GpxLocationProvider extends ScopedListItem implements ProfileItemAction {
    @Override
    public final MutableLiveData<Boolean> getEnabledState() {
        return this.enabled;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    public final MutableLiveData<Boolean> enabled;

    public GpxLocationProvider(Application context, kotlinx.coroutines.CoroutineScope scope) {
        super(context, scope);
        // The name is resolved once from a string resource at construction, so it does not change
        // while this object lives.
        String string = context.getString(R.string.location_provider_gpx_name);
        this.name = string;
        // The enabled state starts false, and nothing in this class changes it.
        this.enabled = new MutableLiveData<>(Boolean.valueOf(false));
        this.messages = new MutableLiveData<>();
    }
    public final String name;
    public final MutableLiveData<ConsumableEvent<String>> messages;

    @Override
    public final void perform() {
        // Each perform posts the same name again as a new consumable event on messages.
        CoroutineLauncher.postEvent(this.messages, this.name);
    }
}
