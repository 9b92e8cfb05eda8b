/*
 * Recomputes the value of a MediatorLiveData whenever a watched source changes, with one Observer
 * class serving six different view models and items. The constructor stores a kind code plus a
 * receiver and an argument. onChanged switches on that code, casts the two objects to the types
 * that case needs, and calls the helper that derives the new value. The changed value passed to
 * onChanged is never read, because each branch pulls fresh state from its receiver. Cases 0, 1 and
 * 3 set liveData directly, while the other cases pass liveData to a helper or a coroutine that
 * updates it.
 */
package app.browse2;

import app.encoding.ViewModelScopeKt;
import app.editing.CoroutineLauncher;
import app.editing.EditFeatureViewModel;
import app.velmeza.AttributePopupField;
import app.velmeza.ReadOnlyListItem;
import app.filter.LayerFilterValuePickerViewModel;
import app.quavefen.TrackMyLocationViewModel;
import app.relatedrecords.FeatureTarget;
import app.relatedrecords.RelatedElementsViewModel;
import app.relatedrecords.RelatedSubtitleUpdate;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.offline.MapSettings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class ResultObserver implements Observer {
    /**
     * Chooses the branch in onChanged: codes 0 to 4 each have their own case, and every other
     * code, including 5, takes the default branch.
     */
    public final int kind;
    public final MediatorLiveData liveData;
    /**
     * Cast in onChanged to the type its kind expects, so a receiver or argument of any other type
     * makes onChanged throw ClassCastException.
     */
    public final Object receiver;
    public final Object argument;

    /**
     * Nothing here checks that kind matches the receiver and argument types, so the caller must
     * pair them. For example, kind 1 needs an EditFeatureViewModel and an Application.
     */
    public ResultObserver(MediatorLiveData liveData, Object receiver, Object argument, int kind) {
        this.kind = kind;
        this.liveData = liveData;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Fixes kind at 4. The ObjectRef is a mutable holder, so applyFilter can read and replace the
     * job it holds across successive changes.
     */
    public ResultObserver(Ref.ObjectRef filterJob, LayerFilterValuePickerViewModel layerFilterValuePickerViewModel, MediatorLiveData liveData) {
        kind = 4;
        receiver = filterJob;
        argument = layerFilterValuePickerViewModel;
        this.liveData = liveData;
    }

    /**
     * Fixes kind at 5, which onChanged handles in its default branch.
     */
    public ResultObserver(RelatedElementsViewModel relatedElementsViewModel, MediatorLiveData liveData, Application application) {
        kind = 5;
        receiver = relatedElementsViewModel;
        this.liveData = liveData;
        argument = application;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The fields are copied to locals before the switch, and the obj parameter plays no part
        // in any case.
        int kind = this.kind;
        MediatorLiveData liveData = this.liveData;
        Object argument = this.argument;
        Object receiver = this.receiver;
        switch (kind) {
            case 0:
                {
                    TracksBrowseItem tracksBrowseItem = (TracksBrowseItem) receiver;
                    Context context = (Context) argument;
                    Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                    Intrinsics.checkNotNullParameter(tracksBrowseItem, "this$0");
                    Intrinsics.checkNotNullParameter(context, "$context");
                    liveData.setValue(TracksBrowseItem.Companion.getSharingStatusText(tracksBrowseItem, context));
                    return;
                }
            case 1:
                {
                    EditFeatureViewModel editFeatureViewModel = (EditFeatureViewModel) receiver;
                    Application application = (Application) argument;
                    Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                    Intrinsics.checkNotNullParameter(editFeatureViewModel, "this$0");
                    Intrinsics.checkNotNullParameter(application, "$application");
                    liveData.setValue(editFeatureViewModel.getStatusMessage(application));
                    return;
                }
            case 2:
                {
                    ReadOnlyListItem readOnlyListItem = (ReadOnlyListItem) receiver;
                    AttributePopupField attributePopupField = (AttributePopupField) argument;
                    Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                    Intrinsics.checkNotNullParameter(readOnlyListItem, "this$0");
                    Intrinsics.checkNotNullParameter(attributePopupField, "$attributePopupField");
                    // resolveHint receives liveData itself rather than returning a value, so this
                    // case leaves setting it to that helper.
                    ReadOnlyListItem.Companion.resolveHint(liveData, readOnlyListItem, attributePopupField);
                    return;
                }
            case 3:
                {
                    TrackMyLocationViewModel trackMyLocationViewModel = (TrackMyLocationViewModel) receiver;
                    MapSettings mapSettings = (MapSettings) argument;
                    // Only liveData and the view model are checked, and mapSettings goes to
                    // sharingSummaryText as is, null included.
                    Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                    Intrinsics.checkNotNullParameter(trackMyLocationViewModel, "this$0");
                    liveData.setValue(TrackMyLocationViewModel.sharingSummaryText(trackMyLocationViewModel, mapSettings));
                    return;
                }
            case 4:
                {
                    Ref.ObjectRef filterJob = (Ref.ObjectRef) receiver;
                    LayerFilterValuePickerViewModel layerFilterValuePickerViewModel = (LayerFilterValuePickerViewModel) argument;
                    Intrinsics.checkNotNullParameter(filterJob, "$filterJob");
                    Intrinsics.checkNotNullParameter(layerFilterValuePickerViewModel, "this$0");
                    Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                    // All three objects go to applyFilter, which updates liveData itself, so this
                    // case sets nothing directly.
                    LayerFilterValuePickerViewModel.applyFilter(filterJob, layerFilterValuePickerViewModel, liveData);
                    return;
                }
            default:
                {
                    RelatedElementsViewModel relatedElementsViewModel = (RelatedElementsViewModel) receiver;
                    Application application = (Application) argument;
                    Intrinsics.checkNotNullParameter(relatedElementsViewModel, "this$0");
                    Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                    Intrinsics.checkNotNullParameter(application, "$application");
                    // Reads the currently selected record. With no selection, or a record whose
                    // feature is null, the branch returns and leaves both liveData and any running
                    // job untouched.
                    FeatureTarget featureTarget = (FeatureTarget) relatedElementsViewModel.selectedRecordLive.getValue();
                    if (featureTarget != null) {
                        ArcGISFeature feature = featureTarget.feature;
                        if (feature != null) {
                            // Cancel the previous update before launching a new one
                            Job subtitleJob = relatedElementsViewModel.job;
                            if (subtitleJob != null) {
                                subtitleJob.cancel(null);
                            }
                            // The coroutine runs in the view model's scope on the default
                            // dispatcher, so it is cancelled when the view model is cleared. The
                            // returned Job is stored in the job field so the next change can
                            // cancel it. RelatedSubtitleUpdate receives liveData and the
                            // application to produce the new value.
                            relatedElementsViewModel.job = CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(relatedElementsViewModel), Dispatchers.getDefault(), null, (scope, continuation) -> new RelatedSubtitleUpdate(relatedElementsViewModel, feature, liveData, application).update((kotlin.coroutines.Continuation) continuation), 2);
                        }
                    }
                    return;
                }
        }
    }
}
