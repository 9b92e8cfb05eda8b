/*
 * ViewModelProvider factory that holds the sync error arguments and builds a new
 * SyncErrorViewModel from them each time the provider asks. application is not null-checked here,
 * but SyncErrorViewModel's constructor checks it.
 */
package app.syncerror;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class SyncErrorViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final String areaTitle;
    public final String errorsString;
    public final String header;
    public final String itemId;
    public final String parentTitle;

    public SyncErrorViewModelFactory(Application application, String parentTitle, String itemId, String areaTitle, String header, String errorsString) {
        Intrinsics.checkNotNullParameter(parentTitle, "parentTitle");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(areaTitle, "areaTitle");
        Intrinsics.checkNotNullParameter(header, "header");
        Intrinsics.checkNotNullParameter(errorsString, "errorsString");
        this.application = application;
        this.parentTitle = parentTitle;
        this.itemId = itemId;
        this.areaTitle = areaTitle;
        this.header = header;
        this.errorsString = errorsString;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        // The requested class is ignored and the cast is unchecked, so asking for any other
        // ViewModel type fails with ClassCastException where the caller uses the result.
        return (T) new SyncErrorViewModel(this.application, this.parentTitle, this.itemId, this.areaTitle, this.header, this.errorsString);
    }
}
