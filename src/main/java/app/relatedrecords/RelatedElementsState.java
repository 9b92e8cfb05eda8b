/*
 * Plain view model with mutable fields whose types match RelatedElementsViewModel's constructor
 * inputs: navigator, popup history, position and unit-system sources, record loader and an editing
 * flag.
 */
package app.relatedrecords;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.location2.PositionFix;
import app.popup.PopupHistory;

import com.esri.arcgisruntime.UnitSystem;

public final class RelatedElementsState extends ViewModel {
    public RelatedElementsViewModel.Navigator actions;
    public PopupHistory popupHost;
    public LiveData<PositionFix> featureDetails;
    public LiveData<UnitSystem> unitSystem;
    public RelatedRecordLoader relationships;
    public boolean isEditing;
}
