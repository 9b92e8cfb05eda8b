/*
 * Details action for a feature source: its title, icon and description depend on whether the
 * source is ContentFeatures, and every count shown is the size of its feature collection. All
 * strings are computed once in the constructor, so later changes to the collection are not
 * reflected. A click runs the supplied callback.
 */
package popupui.soldania;

import android.app.Application;
import android.view.View;

import app.actions.ActionVisibility;

import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.fieldmaps.R;

import popup.details.DetailsActions;

import app.soldania.ContentFeatures;
import app.soldania.FeatureSource;

import java.util.Collection;
import java.util.List;

public final class SoldaNiaAction extends DetailsActions {
    public final String description;
    public final int layoutId = R.layout.popup_details_utility_network_action_item;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onClick;
    public final String subtitle;

    public SoldaNiaAction(FeatureSource featureSource, Application application, kotlin.jvm.functions.Function0 function0) {
        // titleFor and iconFor are static because the base constructor needs the title and icon
        // before any field of this object can be set.
        super(titleFor(featureSource, application), androidx.core.content.ContextCompat.getDrawable(application, iconFor(featureSource)), ActionVisibility.Always, "Utility Network", EmptyViewTap.INSTANCE);
        this.onClick = function0;
        boolean z = featureSource instanceof ContentFeatures;
        Collection<ArcGISFeature> collection = featureSource.features;
        // The subtitle appears only for more than one feature: with 3 features it is the
        // related_record_feature_count plural formatted with 3, while 0 or 1 feature leaves it
        // null.
        this.subtitle = collection.size() > 1 ? application.getResources().getQuantityString(R.plurals.related_record_feature_count, collection.size(), Integer.valueOf(collection.size())) : null;
        // The count is passed twice, once to pick the plural form and once as the format argument;
        // ContentFeatures uses action_view_contents_format, any other source
        // action_view_containers_format.
        String quantityString = application.getResources().getQuantityString(z ? R.plurals.action_view_contents_format : R.plurals.action_view_containers_format, collection.size(), Integer.valueOf(collection.size()));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(quantityString, "context.resources.getQua…on.features.count()\n    )");
        this.description = quantityString;
    }

    private static final int iconFor(FeatureSource featureSource) {
        if (featureSource instanceof ContentFeatures) {
            return R.drawable.ic_outline_view_container;
        }
        return R.drawable.ic_outline_view_contents;
    }

    private static final String titleFor(FeatureSource featureSource, Application application) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(featureSource, "operation");
        String str;
        if (featureSource instanceof ContentFeatures) {
            // Fetched without format arguments, so the count only chooses the plural form and is
            // not inserted into the text.
            str = application.getResources().getQuantityString(R.plurals.action_view_contents_title, featureSource.features.size());
        } else {
            // Other sources get a fixed string that does not depend on the count.
            str = application.getString(R.string.action_view_container);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "if (operation is Utility…ion_view_container)\n    }");
        return str;
    }

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public final void onItemClick(View view) {
        this.onClick.invoke();
    }

    @Override
    public final String getDescription() {
        return this.description;
    }
}
