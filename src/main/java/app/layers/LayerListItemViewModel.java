package app.layers;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.h0_2;

import app.util.LifecycleWaiter;

import ce.j_2;

import kotlinx.coroutines.d0_2;

import app.ui.ScopedListItem;

import app.ui.ConsumableEvent;

/**
 * List row state for one layer; equality and hash follow the layer info alone, so rows for the
 * same layer compare equal.
 */
public final class LayerListItemViewModel extends ScopedListItem {
    public final h0_2<ConsumableEvent<View>> loadingViewData;
    public final h0_2 loadingViewDataSource;
    public final LayerInfo layerInfo;
    public final h0_2<ConsumableEvent<View>> viewData;
    public final h0_2 viewDataSource;
    public final h0_2<Boolean> visibility;
    public final h0_2 visibilitySource;

    public LayerListItemViewModel(LayerInfo layerInfo, d0_2 scope, Application application) {
        super(application, scope);
        j_2.e(layerInfo, "layerInfo");
        this.layerInfo = layerInfo;
        this.viewData = new h0_2<>();
        this.viewDataSource = this.viewData;
        this.loadingViewData = new h0_2<>();
        this.loadingViewDataSource = this.loadingViewData;
        // Visibility starts from the current value so the row is correct before any status is
        // emitted.
        this.visibility = new h0_2<>(Boolean.valueOf(layerInfo.isVisible()));
        this.visibilitySource = this.visibility;
        // Collection runs in the given scope and stops when that scope ends.
        LifecycleWaiter.collectIn(layerInfo.getLoadStatusLiveData(), scope, new LayerListItemLoader(this, null));
    }

    @Override
    public final boolean equals(Object other) {
        boolean same = other instanceof LayerListItemViewModel ? j_2.a(this.layerInfo, ((LayerListItemViewModel)other).layerInfo) : false;
        return same;
    }

    @Override
    public final int hashCode() {
        return this.layerInfo.hashCode();
    }
}
