/*
 * Base class for popup element rows, holding the expression manager, its popup manager, a
 * coroutine scope and LiveData state for title, subtitle, loading, expansion and detail
 * visibility. Subclasses supply load as a suspending function. Each field ending in Data is the
 * same LiveData instance as its typed counterpart, so a write through either one reaches observers
 * of both.
 */
package popup.elements;

import androidx.lifecycle.MutableLiveData;

import app.popup.expression.PopupExpressionManager;
import com.esri.arcgisruntime.mapping.popup.PopupElement;
import com.esri.arcgisruntime.mapping.popup.PopupManager;
import kotlinx.coroutines.CoroutineScope;
import popup.details.PopupSectionItem;

public abstract class PopupElementItem<T extends PopupElement> implements PopupSectionItem {
    public static final PopupElementItemCompanion Companion = new PopupElementItemCompanion();
    public final PopupExpressionManager popupContext;
    public final CoroutineScope scope;
    public final PopupManager popupManager;
    public final MutableLiveData<String> titleText;
    public final MutableLiveData titleData;
    public final MutableLiveData<String> subtitleText;
    public final MutableLiveData subtitleData;
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<Boolean> expanded;
    public final MutableLiveData expandedData;
    public final MutableLiveData<Boolean> showDetails;

    /**
     * popupManager is fetched once from popupContext and kept for the life of the item.
     */
    public PopupElementItem(T t, final PopupExpressionManager popupContext, final CoroutineScope scope) {
        this.popupContext = popupContext;
        this.scope = scope;
        PopupManager popupManager = popupContext.getPopupManager();
        this.popupManager = popupManager;
        final MutableLiveData<String> mutableLiveData = new MutableLiveData<>("");
        this.titleText = mutableLiveData;
        this.titleData = mutableLiveData;
        final MutableLiveData<String> mutableLiveData2 = new MutableLiveData<>("");
        this.subtitleText = mutableLiveData2;
        this.subtitleData = mutableLiveData2;
        // New items start as loading with details shown, expanded set to false, and both text
        // fields set to empty strings.
        final Boolean shown = Boolean.TRUE;
        this.loading = new MutableLiveData<>(shown);
        final MutableLiveData<Boolean> mutableLiveData4 = new MutableLiveData<>(Boolean.FALSE);
        this.expanded = mutableLiveData4;
        this.expandedData = mutableLiveData4;
        this.showDetails = new MutableLiveData<>(shown);
    }

    public final void toggleDetails() {
        MutableLiveData<Boolean> showDetails = this.showDetails;
        // Any value other than TRUE, including null, becomes true; for example, true gives false
        // and null gives true.
        showDetails.setValue(!kotlin.jvm.internal.Intrinsics.areEqual(showDetails.getValue(), Boolean.TRUE));
    }

    public abstract Object load(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    public static final class PopupElementItemCompanion {
    }

}
