/*
 * Handles a delete request for one feature. A feature from a subtype table is refused by posting
 * an error message to the view model's delete-failed event. Any other feature gets a yes/no
 * confirmation prompt posted to the view model's prompt event, with DeleteFeatureLambda as the
 * confirm action. Nothing is deleted here, and the UI learns of both outcomes only through the
 * posted events.
 */
package com.esri.fieldmaps;

import android.view.View;

import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;

import app.analytics.FeatureActionEvent;
import android.content.res.Resources;
import app.editing.CoroutineLauncher;

import app.picker.YesNoPromptInfo;
import app.popup.PopupHistory;
import app.portal.ArcGISFeatureTableKtKt;
import app.ui.ErrorAlert;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteFeatureAction extends Lambda implements Function1 {
    public final ArcGISFeature feature;
    public final MainViewModel viewModel;
    public final PopupHistory onDeleted;

    public DeleteFeatureAction(ArcGISFeature arcGISFeature, MainViewModel mainViewModel, PopupHistory featureTemplate2) {
        super(1);
        this.feature = arcGISFeature;
        this.viewModel = mainViewModel;
        this.onDeleted = featureTemplate2;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        ArcGISFeatureTable featureTable = this.feature.getFeatureTable();
        Intrinsics.checkNotNullExpressionValue(featureTable, "feature.featureTable");
        boolean isSubtypeTable = ArcGISFeatureTableKtKt.isSubtypeTable(featureTable);
        MainViewModel mainViewModel = this.viewModel;
        // The subtype check runs before any prompt, so such features never reach a confirmation
        // dialog.
        if (isSubtypeTable) {
            CoroutineLauncher.postEvent(mainViewModel.getDeleteFailedEvent(), mainViewModel.getApplication().getResources().getString(R.string.subtype_group_layer_error_message));
        } else {
            // Title, message, confirm and cancel labels are read from the application's resources
            // in that order. onDeleted is handed to the confirm callback instead of being invoked
            // here.
            YesNoPromptInfo promptInfo = new YesNoPromptInfo(mainViewModel.getApplication().getResources().getString(R.string.confirm_title), mainViewModel.getApplication().getResources().getString(R.string.delete_feature_message), mainViewModel.getApplication().getResources().getString(R.string.delete_button), mainViewModel.getApplication().getResources().getString(R.string.cancel_button), false, false, new DeleteFeatureLambda(mainViewModel, this.onDeleted), 112);
            CoroutineLauncher.postEvent(mainViewModel.promptEvent, promptInfo);
            // The delete is tracked when the prompt is shown, before the user answers, and is
            // never tracked for the subtype error branch.
            FeatureActionEvent.Delete.track();
        }
        return Unit.INSTANCE;
    }
}
