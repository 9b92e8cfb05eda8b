package popup.elements;

import androidx.lifecycle.h0_2;

import app.popup.expression.PopupExpressionManager;
import com.esri.arcgisruntime.mapping.popup.PopupElement;
import com.esri.arcgisruntime.mapping.popup.PopupManager;
import kotlinx.coroutines.d0_2;
import popup.details.PopupSectionItem;

/**
 * Base for popup elements: observable title, subtitle, loading, expanded and details state, with
 * load done as a suspend call.
 */
public abstract class PopupElementItem<T extends PopupElement> implements PopupSectionItem {
    public static final PopupElementItemCompanion Companion = new PopupElementItemCompanion();
    public final PopupExpressionManager popupContext;
    public final d0_2 scope;
    public final PopupManager popupManager;
    public final h0_2<String> titleText;
    public final h0_2 titleData;
    public final h0_2<String> subtitleText;
    public final h0_2 subtitleData;
    public final h0_2<Boolean> loading;
    public final h0_2<Boolean> expanded;
    public final h0_2 expandedData;
    public final h0_2<Boolean> showDetails;

    public PopupElementItem(T t, final PopupExpressionManager popupContext, final d0_2 scope) {
        this.popupContext = popupContext;
        this.scope = scope;
        PopupManager popupManager = popupContext.popupManager;
        this.popupManager = popupManager;
        final h0_2<String> mutableLiveData = new h0_2<>("");
        this.titleText = mutableLiveData;
        // Each pair of fields points at the same LiveData, so writes through one are seen through
        // the other.
        this.titleData = mutableLiveData;
        final h0_2<String> mutableLiveData2 = new h0_2<>("");
        this.subtitleText = mutableLiveData2;
        this.subtitleData = mutableLiveData2;
        final Boolean shown = Boolean.TRUE;
        // Loading starts true and details start shown; expanded starts false.
        this.loading = new h0_2<>(shown);
        final h0_2<Boolean> mutableLiveData4 = new h0_2<>(Boolean.FALSE);
        this.expanded = mutableLiveData4;
        this.expandedData = mutableLiveData4;
        this.showDetails = new h0_2<>(shown);
    }

    public final void toggleDetails() {
        h0_2<Boolean> showDetails = this.showDetails;
        // A null value counts as not shown, so the first toggle shows the details.
        showDetails.k(!ce.j_2.a(showDetails.getValue(), Boolean.TRUE));
    }

    public abstract Object load(td.d_2<? super rd.o_2> continuation);

    public static final class PopupElementItemCompanion {
    }

}
