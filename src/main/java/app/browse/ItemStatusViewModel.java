/*
 * Holds the observable offline-item status for a screen. It starts with no value until one is set.
 */
package app.browse;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.offline2.PortalItemOfflineItem;

public class ItemStatusViewModel extends ViewModel {
    public final MutableLiveData<PortalItemOfflineItem> mapStatus = new MutableLiveData<>();
}
