/*
 * No-argument callback bound to one results view model and one feature. Each invoke passes the
 * view model's feature result and that same feature to CoroutineLauncher.postEvent, then returns
 * Unit, so two calls post twice.
 */
package popupui.soldania;

import com.esri.arcgisruntime.data.ArcGISFeature;

import app.editing.CoroutineLauncher;

public final class FeatureSelectAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ArcGISFeature $feature;
    public final SoldaNiaResultsViewModel this$0;

    public FeatureSelectAction(SoldaNiaResultsViewModel soldaNiaResultsViewModel, ArcGISFeature arcGISFeature) {
        super(0);
        this.this$0 = soldaNiaResultsViewModel;
        this.$feature = arcGISFeature;
    }

    @Override
    public final Object invoke() {
        CoroutineLauncher.postEvent(this.this$0.getFeatureResult(), this.$feature);
        return kotlin.Unit.INSTANCE;
    }
}
