/*
 * Holds one Observer class whose onChanged runs one of many unrelated bodies, chosen by caseId
 * when the observer is built. In cases 0, 1 and 4 to 15, firstArg is the MediatorLiveData being
 * refreshed and secondArg is the view model, item or field that owns it. The body refreshes state
 * through that owner rather than from the emitted value. The remaining cases rebuild a floor-level
 * list, call restoreMapExtent, or animate an audio seek bar. The two constructors store the same
 * three values but take them in different orders.
 */
package app.browse2;

import app.util.LifecycleWaiter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.animation.LinearInterpolator;
import android.widget.SeekBar;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import app.basemaps.BasemapsViewModel;
import app.binding.SeekBarBinding;
import app.browse3.DownloadMapAreaViewModel;
import app.velmeza.AttributePopupField;
import app.velmeza.AttributePopupViewModel;
import app.velmeza.PopupValuePickerViewModel;
import app.filter.LayerFilterValuePickerViewModel;
import app.melriria.FloorLevelViewModel;
import app.locationprofile.DatumTransformationViewModel;
import app.map.MapViewModel;
import app.popup2.PopupMediaViewModel;
import app.quicklook.AudioPlayerFragment;
import app.relatedrecords.LayerItemModel;

import com.esri.arcgisruntime.mapping.floor.FloorFacility;
import com.esri.arcgisruntime.mapping.floor.FloorLevel;
import com.esri.arcgisruntime.mapping.popup.PopupMedia;
import com.esri.fieldmaps.MainFragment;
import com.esri.fieldmaps.FloorSelectionCallback;

import java.util.ArrayList;
import java.util.List;

import popup.details.PopupDetailsViewModel;
import popup.details.WebPageViewModel;
import popupui.soldania.SoldaNiaResultsViewModel;

/**
 * Every case casts firstArg, secondArg and the emitted value to the types that case expects, so a
 * caseId paired with the wrong arguments fails with ClassCastException at the first change.
 */
public final class SwitchObserver implements Observer {
    /**
     * Selects which observer body onChanged() runs: values 0 to 15 each have a case, and any other value
     * is treated as the audio seek bar.
     */
    public final int caseId;
    /**
     * In the mediator cases this is the MediatorLiveData written to; in case 2 it is the list
     * adapter, in case 3 a saved-state Bundle, and in the default case the audio player fragment.
     */
    public final Object firstArg;
    /**
     * The object the body reads from: the owning view model, item, field or fragment, or the seek
     * bar binding in the default case.
     */
    public final Object secondArg;

    public SwitchObserver(int caseId, Object firstArg, Object secondArg) {
        this.caseId = caseId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Puts viewModel in secondArg and mediator in firstArg, giving the same layout as the
     * three-argument constructor called with those two in the other order.
     */
    public SwitchObserver(ViewModel viewModel, MediatorLiveData mediator, int caseId) {
        this.caseId = caseId;
        this.secondArg = viewModel;
        this.firstArg = mediator;
    }

    @Override
    public final void onChanged(Object value) {
        int selector = this.caseId;
        Object second = this.secondArg;
        Object first = this.firstArg;
        // The Intrinsics checks in each case throw if the captured arguments are null; they do not
        // check the emitted value.
        switch (selector) {
            // Recomputes a BrowseItem's rememberedStateToggle; the BrowseItem constructor
            // registers this against the user's offlineAllowed setting, whose Boolean is cast but
            // not used.
            case 0:
                MediatorLiveData offlineState = (MediatorLiveData) first;
                BrowseItem browseItem = (BrowseItem) second;
                Boolean allowed = (Boolean) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offlineState, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(browseItem, "this$0");
                offlineState.setValue(Boolean.valueOf(BrowseItem.isOfflineAvailable(browseItem)));
                return;
            // Sets the mediator from computeDownloadAllowed on the view model; the emitted Boolean
            // only triggers it.
            case 1:
                MediatorLiveData downloadEnabledData = (MediatorLiveData) first;
                DownloadMapAreaViewModel downloadViewModel = (DownloadMapAreaViewModel) second;
                Boolean enabled = (Boolean) value;
                int zeroCode = 0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(downloadEnabledData, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(downloadViewModel, "this$0");
                downloadEnabledData.setValue(Boolean.valueOf(downloadViewModel.computeDownloadAllowed()));
                return;
            // Turns the newly emitted FloorFacility into one FloorLevelViewModel per level and
            // submits that list to the adapter. Every entry shares the view model's getMelriRia()
            // selectedLevel and viewModelScope, and gets its own FloorSelectionCallback built on
            // that same getMelriRia() object.
            case 2:
                androidx.recyclerview.widget.ListAdapter adapter = (MainFragment.MelriRiaAdapter) first;
                MainFragment mainFragment = (MainFragment) second;
                FloorFacility floorFacility = (FloorFacility) value;
                MainFragment.Companion fragmentCompanion = MainFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "$adapter");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                Iterable floorLevels = (Iterable) LifecycleWaiter.getFloorLevels(floorFacility);
                // Presizes the list from the levels collection, falling back to a capacity of 10
                // when its size is not known.
                ArrayList levelViewModels = new ArrayList<FloorLevelViewModel>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(floorLevels, 0xa));
                for (FloorLevel level : (Iterable<FloorLevel>) floorLevels) {
                    levelViewModels.add(new FloorLevelViewModel(level, mainFragment.getViewModel().getMelriRia().selectedLevel, new FloorSelectionCallback(mainFragment.getViewModel().getMelriRia()), androidx.lifecycle.ViewModelKt.getViewModelScope(mainFragment.getViewModel()), mainFragment.requireContext()));
                }
                adapter.submitList(levelViewModels);
                return;
            // Passes the saved Bundle and the fragment to restoreMapExtent; the emitted value is
            // ignored.
            case 3:
                MainFragment.restoreMapExtent((Bundle) first, (MainFragment) second);
                return;
            // Calls mergeBasemapLists with the mediator whenever one of its sources emits a list.
            case 4:
                BasemapsViewModel basemapsViewModel = (BasemapsViewModel) second;
                MediatorLiveData basemaps = (MediatorLiveData) first;
                List basemapList = (List) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(basemapsViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(basemaps, "$this_apply");
                basemapsViewModel.mergeBasemapLists(basemaps);
                return;
            // Calls updateEmptyStateSubtitle with the mediator; the option list itself is not read
            // here.
            case 5:
                PopupValuePickerViewModel valuePickerViewModel = (PopupValuePickerViewModel) second;
                MediatorLiveData emptyStateSubtitle = (MediatorLiveData) first;
                List pickerOptions = (List) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(valuePickerViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emptyStateSubtitle, "$this_apply");
                PopupValuePickerViewModel.updateEmptyStateSubtitle(emptyStateSubtitle, valuePickerViewModel);
                return;
            // Re-reads the field's placeholderText on each change of the Boolean and publishes it
            // as a SpannableString.
            case 6:
                MediatorLiveData placeholder = (MediatorLiveData) first;
                AttributePopupField attributePopupField = (AttributePopupField) second;
                Boolean focused = (Boolean) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(placeholder, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(attributePopupField, "$attributePopupField");
                placeholder.setValue(new SpannableString(attributePopupField.placeholderText()));
                return;
            // Calls updateTitle with the mediator when the Boolean source changes.
            case 7:
                MediatorLiveData popupTitle = (MediatorLiveData) first;
                AttributePopupViewModel attributePopupViewModel = (AttributePopupViewModel) second;
                Boolean editable = (Boolean) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupTitle, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(attributePopupViewModel, "this$0");
                AttributePopupViewModel.updateTitle(popupTitle, attributePopupViewModel);
                return;
            // Sets the mediator to buildStatusText from the view model when the Integer source
            // changes.
            case 8:
                MediatorLiveData statusText = (MediatorLiveData) first;
                DatumTransformationViewModel datumViewModel = (DatumTransformationViewModel) second;
                Integer transformationIndex = (Integer) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statusText, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(datumViewModel, "this$0");
                statusText.setValue(DatumTransformationViewModel.buildStatusText(datumViewModel));
                return;
            // Lets the map view model update the mediator through updateCanShowLocation when the
            // Boolean source changes.
            case 9:
                MediatorLiveData locationReady = (MediatorLiveData) first;
                MapViewModel mapViewModel = (MapViewModel) second;
                Boolean locationEnabled = (Boolean) value;
                MapViewModel.Companion mapCompanion = MapViewModel.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locationReady, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mapViewModel, "this$0");
                mapViewModel.updateCanShowLocation(locationReady);
                return;
            // Only the view model's own updateTitle runs; the mediator is checked for null but not
            // written here.
            case 10:
                MediatorLiveData filterTitle = (MediatorLiveData) first;
                LayerFilterValuePickerViewModel filterViewModel = (LayerFilterValuePickerViewModel) second;
                List filterOptions = (List) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filterTitle, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filterViewModel, "this$0");
                filterViewModel.updateTitle();
                return;
            // Sets the mediator to buildContent from the view model when the Boolean source
            // changes.
            case 11:
                MediatorLiveData webContent = (MediatorLiveData) first;
                WebPageViewModel webPageViewModel = (WebPageViewModel) second;
                Boolean loaded = (Boolean) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webContent, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webPageViewModel, "this$0");
                webContent.setValue(WebPageViewModel.buildContent(webPageViewModel));
                return;
            // Replaces the mediator's value with combineItems, so a change in any one source list
            // refreshes the whole result.
            case 12:
                MediatorLiveData detailItems = (MediatorLiveData) first;
                PopupDetailsViewModel popupDetailsViewModel = (PopupDetailsViewModel) second;
                List detailList = (List) value;
                kotlin.reflect.KProperty<Object>[] properties = null;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detailItems, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupDetailsViewModel, "this$0");
                detailItems.setValue(popupDetailsViewModel.combineItems());
                return;
            // Sets the mediator to countLabel of the layer item model when the Boolean source
            // changes.
            case 13:
                MediatorLiveData displayItems = (MediatorLiveData) first;
                LayerItemModel layerItemModel = (LayerItemModel) second;
                Boolean related = (Boolean) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(displayItems, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layerItemModel, "this$0");
                displayItems.setValue(LayerItemModel.countLabel(layerItemModel));
                return;
            // Replaces the mediator's value with selectSections from the view model when the
            // Integer source changes.
            case 14:
                MediatorLiveData sections = (MediatorLiveData) first;
                SoldaNiaResultsViewModel resultsViewModel = (SoldaNiaResultsViewModel) second;
                Integer selection = (Integer) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sections, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resultsViewModel, "this$0");
                sections.setValue(resultsViewModel.selectSections());
                return;
            // Calls updateCaption with the view model and mediator whenever the emitted PopupMedia
            // changes.
            case 15:
                PopupMediaViewModel popupMediaViewModel = (PopupMediaViewModel) second;
                MediatorLiveData mediaCaption = (MediatorLiveData) first;
                PopupMedia popupMedia = (PopupMedia) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupMediaViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaCaption, "$this_apply");
                PopupMediaViewModel.updateCaption(popupMediaViewModel, mediaCaption);
                return;
            // Drives the audio seek bar: any running seek animation is first ended at its target
            // value and dropped, then the new progress is applied. Example: progress 30 and new
            // value 80 animates from 30 to 80 over 240 ms; new value 0 jumps straight to 0; new
            // value 30 changes nothing.
            default:
                AudioPlayerFragment audioPlayer = (AudioPlayerFragment) first;
                SeekBarBinding binding = (SeekBarBinding) second;
                Integer newProgress = (Integer) value;
                AudioPlayerFragment.Companion audioCompanion = AudioPlayerFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(audioPlayer, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$binding");
                Animator runningAnimator = audioPlayer.seekAnimator;
                if (runningAnimator != null) {
                    runningAnimator.end();
                }
                Animator previousAnimator = audioPlayer.seekAnimator;
                if (previousAnimator != null) {
                    previousAnimator.cancel();
                }
                audioPlayer.seekAnimator = null;
                SeekBar seekBar = binding.seekBar;
                int currentProgress = seekBar.getProgress();
                // A null progress passes this test and then fails the not-null check below; an
                // equal value leaves the bar alone.
                if (newProgress == null || newProgress.intValue() != currentProgress) {
                    // Zero is set directly, with clearAnimation, instead of animating back.
                    if (newProgress != null && newProgress.intValue() == 0) {
                        seekBar.clearAnimation();
                        seekBar.setProgress(0);
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(newProgress, "progress");
                    // Animates the seek bar's progress property from its current value to the new
                    // one.
                    ObjectAnimator progressAnimator = ObjectAnimator.ofInt(seekBar, "progress", newProgress);
                    progressAnimator.setDuration(240L);
                    progressAnimator.setInterpolator(new LinearInterpolator());
                    progressAnimator.start();
                    // Kept so the next change can stop this animation before starting another.
                    audioPlayer.seekAnimator = progressAnimator;
                    return;
                }
                return;
        }
    }
}
