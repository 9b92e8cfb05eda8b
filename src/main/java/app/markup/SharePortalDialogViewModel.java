/*
 * Holds share-to-portal dialog state: portal info wrapped in ConsumableEvent, and a user name that
 * stays null until assigned.
 */
package app.markup;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.ui.ConsumableEvent;

public final class SharePortalDialogViewModel extends ViewModel {
    public final MutableLiveData<ConsumableEvent<SharePortalItemInfo>> portalInfo;
    public String userName;

    public SharePortalDialogViewModel() {
        super();
        this.portalInfo = new MutableLiveData<>();
    }
}
