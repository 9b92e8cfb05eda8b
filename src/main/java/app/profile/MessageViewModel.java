/*
 * Carries one-shot Unit events from a view model to its observers.
 */
package app.profile;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.ui.ConsumableEvent;

import kotlin.Unit;

public final class MessageViewModel extends ViewModel {
    public final MutableLiveData<ConsumableEvent<Unit>> mutableMessages = new MutableLiveData<>();
    /**
     * messages is the same object as mutableMessages, so posting to either reaches every observer
     * of both.
     */
    public final MutableLiveData messages = this.mutableMessages;
}
