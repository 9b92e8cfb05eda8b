/*
 * Reacts to a dialog choice: for the positive button it takes the geo element behind the stored
 * popup. Only when that element is an ArcGISFeature does it close the popup, prepare a
 * FeatureEditor in delete mode bound to the current user's coroutine scope, show progress and
 * launch the delete. Any other choice returns Unit with no effect.
 */
package com.esri.fieldmaps;

import com.esri.account.User;
import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.mapping.GeoElement;

import app.account.UserService;
import androidx.lifecycle.ViewModelKt;
import app.editing.CoroutineLauncher;
import app.editing.FeatureEditor;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.picker.DialogButton;
import app.popup.PopupHistory;

// Deletes the popup's feature when the positive dialog button is chosen.
public final class DeleteFeatureLambda extends Lambda implements Function1 {
    public final MainViewModel viewModel;
    public final PopupHistory popupHistory;

    public DeleteFeatureLambda(MainViewModel viewModel, PopupHistory popupHistory) {
        super(1);
        this.viewModel = viewModel;
        this.popupHistory = popupHistory;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        // Casting fails with ClassCastException for anything other than a DialogButton; a null
        // argument passes the cast and does not match Positive.
        DialogButton dialogButton = (DialogButton) obj;
        if (dialogButton == DialogButton.Positive) {
            MainViewModel.Companion companion = MainViewModel.Companion;
            MainViewModel viewModel = this.viewModel;
            PopupHistory popupHistory = this.popupHistory;
            GeoElement geoElement = popupHistory.popup.getGeoElement();
            ArcGISFeature feature;
            if (geoElement instanceof ArcGISFeature) {
                feature = (ArcGISFeature) geoElement;
            } else {
                feature = null;
            }
            // Non-feature elements, including a null element, fall through here and the popup
            // stays open.
            if (feature != null) {
                viewModel.dismissPopup();
                UserService userService = UserService.INSTANCE;
                User user = userService.getCurrentUser();
                kotlinx.coroutines.CoroutineScope userScope;
                if (user != null) {
                    userScope = user.scope;
                } else {
                    userScope = null;
                }
                // Reached after the popup is already dismissed, so a missing user or user scope
                // throws IllegalStateException with the popup closed.
                if (userScope == null) {
                    throw new IllegalStateException("Required value was null.".toString());
                }
                FeatureEditor featureEditor = new FeatureEditor(viewModel.getApplication(), userScope, viewModel);
                // Edit mode, editing flag and target feature are all set before the launch, so the
                // coroutine starts with a fully prepared editor.
                featureEditor.editMode = FeatureEditor.EditMode.Delete;
                featureEditor.isEditing().setValue(Boolean.TRUE);
                featureEditor.currentFeature = feature;
                viewModel.showProgress();
                // Launched in the view model's scope, so the delete is cancelled if the view model
                // is cleared.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, (scope, continuation) -> new DeleteFeatureCoroutine(featureEditor, viewModel, feature, popupHistory).run(continuation), 3);
            }
        }
        return Unit.INSTANCE;
    }
}
