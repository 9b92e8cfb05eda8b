package app.offline2;

import androidx.lifecycle.MutableLiveData;

/**
 * An item's download progress in percent; views redraw on each change while the item downloads.
 */
public final class PermitLock {
    public final MutableLiveData<Integer> liveData = new MutableLiveData<>();
}
