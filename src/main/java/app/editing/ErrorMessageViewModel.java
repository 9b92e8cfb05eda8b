package app.editing;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.ui.ConsumableEvent;

/**
 * Publishes error text as one-shot consumable events.
 */
public final class ErrorMessageViewModel extends ViewModel {
    public final MutableLiveData<ConsumableEvent<String>> errorMessages = new MutableLiveData<>();
}
