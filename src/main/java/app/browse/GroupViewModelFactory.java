/*
 * ViewModel factory that creates a GroupBrowseViewModel for the stored application, group and
 * browse view model.
 */
package app.browse;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.offline2.PortalGroupItem;
import kotlin.jvm.internal.Intrinsics;

public final class GroupViewModelFactory implements ViewModelProvider.Factory
{
    public final Application application;
    public final PortalGroupItem group;
    public final BrowseViewModel browseSegue;
    
    public GroupViewModelFactory(final Application application, final PortalGroupItem group, final BrowseViewModel browseSegue) {
        Intrinsics.checkNotNullParameter(browseSegue, "browseSegue");
        this.application = application;
        this.group = group;
        this.browseSegue = browseSegue;
    }
    
    @Override
    public final <T extends ViewModel> T create(final Class<T> clazz) {
        final BrowseViewModel browseSegue = this.browseSegue;
        return (T)new GroupBrowseViewModel(this.application, this.group, browseSegue);
    }
}
