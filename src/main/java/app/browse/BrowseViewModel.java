/*
 * Application-scoped view model that only carries a mutable reference to a BrowseCallbacks
 * implementation, the set of operations the browse screens call for import, selection, removal,
 * refresh and completion.
 */
package app.browse;

import android.app.Application;
import android.content.ContentResolver;
import android.content.res.Resources;
import android.net.Uri;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import app.offline2.DataItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

public final class BrowseViewModel extends AndroidViewModel
{
    /**
     * Not set by the constructor; it stays null until some caller assigns it, so users must set it
     * before calling through it.
     */
    public BrowseCallbacks callbacks;
    
    public BrowseViewModel(final Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
    
    public interface BrowseCallbacks
    {
        void onCancel();
        
        /**
         * importFile and resolveName take a Continuation and return Object, the compiled shape of
         * suspending functions, so the return can be the coroutine-suspended marker instead of a
         * result.
         */
        Object importFile(final ContentResolver resolver, final Resources resources, final String name, final Uri uri, final Continuation continuation);
        
        void onDone();
        
        void refresh();
        
        void setSelected(final DataItem item, final boolean selected);
        
        void removeItem(final DataItem item);
        
        MutableLiveData getSelection();
        
        Object resolveName(final Uri uri, final Continuation<? super String> continuation);
        
        void reset();
    }
}
