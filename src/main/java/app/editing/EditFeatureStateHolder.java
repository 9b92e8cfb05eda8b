/*
 * Keeps editor state in a ViewModel: a LiveData of one-shot events carrying feature popup
 * arguments, plus the current collect selection, popup history and feature editor.
 */
package app.editing;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.editing.InitialCollectData;
import app.ui.ConsumableEvent;
import app.popup.PopupHistory;

public final class EditFeatureStateHolder extends ViewModel {
    public final MutableLiveData<ConsumableEvent<ShowFeaturePopupArgs>> pendingResults = new MutableLiveData<>();

    public InitialCollectData selection;

    public PopupHistory mapState;

    public FeatureEditor collectionMode;
}
