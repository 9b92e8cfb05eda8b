/*
 * Builds a MapListViewModel from the application, the browse view model and a string argument, all
 * held since construction.
 */
package app.browse;

import android.app.Application;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;

public final class MapListViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final BrowseViewModel browseSegue;
    public final String arg;

    public MapListViewModelFactory(Application application2, BrowseViewModel browseSegue, String str) {
        // Only browseSegue is null-checked; the application and the string may be stored as null.
        Intrinsics.checkNotNullParameter(browseSegue, "browseSegue");
        this.application = application2;
        this.browseSegue = browseSegue;
        this.arg = str;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        // The requested class is ignored, so this factory must only be asked for MapListViewModel;
        // otherwise the unchecked cast fails at the caller.
        return (T) new MapListViewModel(this.application, this.browseSegue, this.arg);
    }
}
