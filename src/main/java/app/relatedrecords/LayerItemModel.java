/*
 * Backs one related-records row in a popup details list, built around a RelatedRecordLoader. The
 * constructor launches a RelatedRecordItemLoader for this model on the default dispatcher. It also
 * exposes LiveData for the record count and the expanded state, from which the summary text and
 * label are derived. A click hands the model to the onSelected callback.
 */
package app.relatedrecords;

import app.editing.CoroutineLauncher;

import app.util.MapUtils;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.fieldmaps.R;

import popup.details.DetailsActions;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

import app.popup.PopupSteps;
import kotlin.coroutines.Continuation;
import popupui.soldania.EmptyViewClick;

import androidx.lifecycle.Transformations;

import androidx.core.content.ContextCompat;

public final class LayerItemModel extends DetailsActions {
    public final Context context;
    public final RelatedRecordLoader relationship;
    public final Function1<LayerItemModel, Unit> onSelected;
    /**
     * recordCountLive and recordCount hold the same MutableLiveData, as do expandedLive and
     * expanded, so a value set through either name is seen through both.
     */
    public final MutableLiveData<Long> recordCountLive;
    public final MutableLiveData<Long> recordCount;
    public final MutableLiveData<Boolean> expandedLive;
    public final MutableLiveData<Boolean> expanded;
    public final MediatorLiveData<CharSequence> summaryText;
    public final MediatorLiveData summaryLabel;
    public ArcGISFeature feature;
    public final int layoutId;

    public LayerItemModel(CoroutineScope scope, Application context, RelatedRecordLoader relationship, Function1<LayerItemModel, Unit> onSelected) {
        super(MapUtils.getDisplayName(relationship), ContextCompat.getDrawable(context, R.drawable.ic_related), null, null, EmptyViewClick.INSTANCE);
        Intrinsics.checkNotNullParameter(relationship, "relationship");
        this.context = context;
        this.relationship = relationship;
        this.onSelected = onSelected;
        MutableLiveData<Long> countLive = new MutableLiveData<>();
        this.recordCountLive = countLive;
        this.recordCount = countLive;
        // expanded starts as FALSE, so until it changes countLabel gives an empty string and
        // summaryLabel gives the steps value.
        MutableLiveData<Boolean> expandedState = new MutableLiveData<>(Boolean.FALSE);
        this.expandedLive = expandedState;
        this.expanded = expandedState;
        MediatorLiveData<CharSequence> summary = new MediatorLiveData<>();
        // summaryText has two sources, expanded and recordCount, each watched by an observer given
        // the mediator and this model.
        summary.addSource(this.expanded, new app.browse2.SwitchObserver(13, summary, this));
        summary.addSource(this.recordCount, new app.basemap.SwitchObserver(19, summary, this));
        this.summaryText = summary;
        // Maps expanded to the label: true gives null and false gives PopupSteps.getSteps().
        this.summaryLabel = (MediatorLiveData) Transformations.map(this.expanded, (Function1<Boolean, Object>) loaded -> loaded ? null : PopupSteps.getSteps());
        // The loader runs off the main thread on Dispatchers.getDefault() and receives this model,
        // so it works on the LiveData fields set up above.
        CoroutineLauncher.launch(scope, Dispatchers.getDefault(), null, (coroutineScope, continuation) -> new RelatedRecordItemLoader(this).load((Continuation) continuation), 2);
        this.layoutId = R.layout.popup_details_related_record;
    }

    /**
     * A missing count counts as 0. When expanded is FALSE the result is an empty string. Otherwise
     * a count above one gives the plural string, and 0 or 1 gives null. For example, a count of 3
     * with expanded true gives the related_record_feature_count quantity string for 3.
     */
    public static final String countLabel(LayerItemModel layerItem) {
        Number number = layerItem.recordCount.getValue();
        if (number == null) {
            number = 0L;
        }
        long count = number.longValue();
        return Intrinsics.areEqual(layerItem.expanded.getValue(), Boolean.FALSE) ? "" : count > 1 ? layerItem.context.getResources().getQuantityString(R.plurals.related_record_feature_count, (int) count, Long.valueOf(count)) : null;
    }

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public final void onItemClick(View view) {
        // Passes this model itself to the callback, so the receiver can reach the loader and the
        // LiveData fields.
        this.onSelected.invoke(this);
    }
}
