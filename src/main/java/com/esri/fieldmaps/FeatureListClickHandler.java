/*
 * Handles a click on a view by applying a feature edit with one of the held CopyMode choices. With
 * exactly one mode, the edit runs at once. With any other count, the user gets a choice: a popup
 * menu when the clicked view is a bottom navigation item, otherwise an action list. Each choice
 * calls applyFeatureEdit with that mode and the same feature, FieldSelection and PopupHistory
 * captured here.
 */
package com.esri.fieldmaps;

import android.view.View;

import com.esri.arcgisruntime.data.ArcGISFeature;

import java.util.ArrayList;
import java.util.List;

import app.actions.ActionItem;
import app.actions.ActionListEvent;
import app.portal.FieldSelection;
import app.popup.PopupHistory;
import app.ui.ConsumableEvent;
import app.ui.PopupMenuDefinition;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;

public final class FeatureListClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final MainViewModel viewModel;
    /**
     * Copy modes offered for this click. An empty list falls through to the menu branches and
     * posts an empty menu or list.
     */
    public final List<CopyMode> features;
    public final ArcGISFeature feature;
    public final FieldSelection layerInfo;
    public final PopupHistory callback;

    public FeatureListClickHandler(MainViewModel mainViewModel, ArrayList list, ArcGISFeature arcGISFeature, FieldSelection layerSelection, PopupHistory historyItem) {
        super(1);
        this.viewModel = mainViewModel;
        this.features = list;
        this.feature = arcGISFeature;
        this.layerInfo = layerSelection;
        this.callback = historyItem;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // actionBusy is cleared before branching, and only the single-mode path may set it back to
        // TRUE.
        this.viewModel.getActionBusy().setValue(Boolean.FALSE);
        if (this.features.size() == 1) {
            // With one mode there is nothing to choose, so the edit is applied directly. A false
            // result from applyFeatureEdit puts actionBusy back to TRUE.
            if (!this.viewModel.applyFeatureEdit(kotlin.collections.CollectionsKt.first(this.features), this.feature, this.layerInfo, this.callback)) {
                this.viewModel.getActionBusy().setValue(Boolean.TRUE);
            }
        } else if (view instanceof BottomNavigationItemView) {
            androidx.lifecycle.MutableLiveData<ConsumableEvent<PopupMenuDefinition>> mutableLiveData = this.viewModel.getPopupMenuEvent();
            List<CopyMode> list = this.features;
            MainViewModel mainViewModel = this.viewModel;
            // Presized to the number of modes; collectionSizeOrDefault uses 10 only when the size
            // is unknown, which never happens for a List.
            ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
            for (CopyMode mode : list) {
                // Each item's label is the mode's title in the app context. The lambda captures
                // its own mode, so picking an item applies exactly that mode's edit.
                arrayList.add(new PopupMenuDefinition.Item(mode.getTitle(mainViewModel.getAppContext()), true, false, () -> { mainViewModel.applyFeatureEdit(mode, this.feature, this.layerInfo, this.callback); return kotlin.Unit.INSTANCE; }));
            }
            // Wrapped in a ConsumableEvent and set on the LiveData, together with the clicked view
            // and a ShowKeyboardAction built on the same view model.
            mutableLiveData.setValue(new ConsumableEvent<>(new PopupMenuDefinition(arrayList, view, new ShowKeyboardAction(this.viewModel))));
        } else {
            androidx.lifecycle.MutableLiveData<ConsumableEvent<ActionListEvent>> mutableLiveData2 = this.viewModel.getActionListEvent();
            List<CopyMode> list2 = this.features;
            MainViewModel mainViewModel2 = this.viewModel;
            ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list2, 10));
            for (CopyMode mode2 : list2) {
                // These are the same per-mode choices as the popup branch, but each ActionItem
                // runs a FeatureClickHandler that carries the mode and the edit's targets.
                arrayList2.add(new ActionItem(mode2.getTitle(mainViewModel2.getAppContext()), null, null, null, null, new FeatureClickHandler(mainViewModel2, mode2, this.feature, this.layerInfo, this.callback)));
            }
            mutableLiveData2.setValue(new ConsumableEvent<>(new ActionListEvent(arrayList2, null, new SetFlagTrueAction(this.viewModel))));
        }
        return kotlin.Unit.INSTANCE;
    }
}
