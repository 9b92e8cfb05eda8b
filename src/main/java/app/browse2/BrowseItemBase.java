/*
 * Holds the observable UI state of one browse entry that wraps a titled data item: thumbnail,
 * download and busy flags, availability, selection, expansion, search text, status text and a
 * progress lock. The constructor gives each LiveData a starting value and derives enabled from the
 * inherited tint source through CaseObserver kind 0. Subclasses supply fetchMapArea, whose result
 * is either Unit or a MapAreaException.
 */
package app.browse2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.esri.fieldmaps.R;

import kotlinx.coroutines.CoroutineScope;

import app.ui.Result;
import app.offline2.TitledItemBase;
import kotlin.jvm.internal.Intrinsics;
import app.offline2.PermitLock;

public abstract class BrowseItemBase<T extends TitledItemBase> extends BrowseItem<T> {

    public final MediatorLiveData<Boolean> enabled;

    public BrowseItemBase(CoroutineScope scope, final Context context, T dataItem) {
        super(context, dataItem, scope);
        Intrinsics.checkNotNullParameter(dataItem, "dataItem");
        Resources resources = context.getResources();
        thumbnail2 = new MutableLiveData<>(androidx.core.content.res.ResourcesCompat.getDrawable(resources, R.drawable.ic_downloaded, null));
        downloaded = new MutableLiveData<>(false);
        busy = new MutableLiveData<>(false);
        // Enabled is true only while tint equals the medium-emphasis color, and a null tint gives
        // false; as a MediatorLiveData it holds no value until it has an active observer and tint
        // has emitted.
        final MediatorLiveData<Boolean> enabledLiveData = new MediatorLiveData<>();
        enabledLiveData.addSource(tint, new CaseObserver(0, context, enabledLiveData));
        this.enabled = enabledLiveData;
        available = new MutableLiveData<>(true);
        selected = new MutableLiveData<>(false);
        expanded = new MutableLiveData<>(false);
        searchText = new MutableLiveData<>("");
        statusText = new MutableLiveData<>(null);
        // The download progress in percent.
        progress = new PermitLock();
    }

    public final MutableLiveData<Drawable> thumbnail2;
    public final MutableLiveData<Boolean> downloaded;
    public final MutableLiveData<Boolean> busy;
    public final MutableLiveData<Boolean> available;
    public final MutableLiveData<Boolean> selected;
    public final MutableLiveData<Boolean> expanded;
    public final MutableLiveData<String> searchText;

    /**
     * Returns the same mutable object under its read-only type, while the public field still
     * allows writes.
     */
    public LiveData<Boolean> getBusy() {
        return busy;
    }

    public final MutableLiveData<String> statusText;

    public LiveData<String> getStatusText() {
        return statusText;
    }

    public PermitLock progress;

    public abstract Object fetchMapArea(kotlin.coroutines.Continuation<? super Result<kotlin.Unit, MapAreaException>> continuation);
}
