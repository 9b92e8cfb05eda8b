/*
 * List row for the TCP/IP location provider. It implements ProfileItemAction with a localized name
 * and an enabled flag that starts false. Its perform posts the name as an event on messages for an
 * observer to handle.
 */
package app.profile;

import android.app.Application;

import app.editing.CoroutineLauncher;
import app.ui.ConsumableEvent;
import app.ui.ScopedListItem;

import com.esri.fieldmaps.R;

import kotlinx.coroutines.CoroutineScope;

public final class TcpIpLocationProviderItem extends ScopedListItem implements ProfileItemAction {
    public final String name;
    public final androidx.lifecycle.MutableLiveData<Boolean> enabled;
    public final androidx.lifecycle.MutableLiveData<ConsumableEvent<String>> messages;

    public TcpIpLocationProviderItem(Application application, CoroutineScope coroutineScope) {
        super(application, coroutineScope);
        String string = application.getString(R.string.location_provider_tcp_ip_name);
        this.name = string;
        this.enabled = new androidx.lifecycle.MutableLiveData<>(Boolean.FALSE);
        this.messages = new androidx.lifecycle.MutableLiveData<>();
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final androidx.lifecycle.MutableLiveData<Boolean> getEnabledState() {
        return enabled;
    }

    @Override
    public final void perform() {
        CoroutineLauncher.postEvent(messages, name);
    }
}
