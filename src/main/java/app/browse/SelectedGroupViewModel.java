/*
 * Holds the currently selected portal group as LiveData, which carries no value until one is set
 * or posted.
 */
package app.browse;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.offline2.PortalGroupItem;

public final class SelectedGroupViewModel extends ViewModel
{
    public final MutableLiveData<PortalGroupItem> groupLiveData;
    
    public SelectedGroupViewModel() {
        this.groupLiveData = new MutableLiveData<PortalGroupItem>();
    }
}
