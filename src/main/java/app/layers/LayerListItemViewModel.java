/*
 * List-item model for one layer that exposes visibility and view events as LiveData. Visibility
 * starts from the layer's current value, and observing the layer's load status in the given scope
 * keeps it refreshed through LayerListItemLoader. Two items are equal when they wrap equal layer
 * infos.
 */
package app.layers;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.util.LifecycleWaiter;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import app.ui.ScopedListItem;

import app.ui.ConsumableEvent;

public final class LayerListItemViewModel extends ScopedListItem {
    public final MutableLiveData<ConsumableEvent<View>> loadingViewData;
    public final MutableLiveData loadingViewDataSource;
    public final LayerInfo layerInfo;
    public final MutableLiveData<ConsumableEvent<View>> viewData;
    public final MutableLiveData viewDataSource;
    public final MutableLiveData<Boolean> visibility;
    public final MutableLiveData visibilitySource;

    public LayerListItemViewModel(LayerInfo layerInfo, CoroutineScope scope, Application application) {
        super(application, scope);
        Intrinsics.checkNotNullParameter(layerInfo, "layerInfo");
        this.layerInfo = layerInfo;
        this.viewData = new MutableLiveData<>();
        this.viewDataSource = this.viewData;
        this.loadingViewData = new MutableLiveData<>();
        this.loadingViewDataSource = this.loadingViewData;
        // Seeds visibility immediately so the UI has a value before the first load-status
        // emission.
        this.visibility = new MutableLiveData<>(Boolean.valueOf(layerInfo.isVisible()));
        this.visibilitySource = this.visibility;
        // Observation is bound to scope, so updates stop when that scope ends.
        LifecycleWaiter.observeInScope(layerInfo.getLoadStatusLiveData(), scope, new LayerListItemLoader(this, null));
    }

    @Override
    public final boolean equals(Object other) {
        // Equality and hashCode use layerInfo alone; the LiveData fields play no part.
        return other instanceof LayerListItemViewModel ? Intrinsics.areEqual(this.layerInfo, ((LayerListItemViewModel)other).layerInfo) : false;
    }

    @Override
    public final int hashCode() {
        return this.layerInfo.hashCode();
    }
}
