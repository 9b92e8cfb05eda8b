package app.browse2;

import app.util.LifecycleWaiter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.animation.LinearInterpolator;
import android.widget.SeekBar;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.y0_2;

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

public final class SwitchObserver implements i0_2 {
    /**
     * Selects which observer body i() runs: values 0 to 15 each have a case, and any other value
     * is treated as the audio seek bar.
     */
    public final int caseId;
    public final Object firstArg;
    public final Object secondArg;

    public SwitchObserver(int caseId, Object firstArg, Object secondArg) {
        this.caseId = caseId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Argument order differs from the other constructor: the mediator becomes firstArg and the
     * view model becomes secondArg.
     */
    public SwitchObserver(y0_2 viewModel, f0_2 mediator, int caseId) {
        this.caseId = caseId;
        this.secondArg = viewModel;
        this.firstArg = mediator;
    }

    @Override
    public final void i(Object value) {
        // The meaning and type of firstArg, secondArg and value depend entirely on caseId, and a
        // mismatch fails with ClassCastException.
        int selector = this.caseId;
        Object second = this.secondArg;
        Object first = this.firstArg;
        switch (selector) {
            case 0:
                f0_2 offlineState = (f0_2) first;
                BrowseItem browseItem = (BrowseItem) second;
                Boolean allowed = (Boolean) value;
                // These checks fail on a null captured argument; value itself is never checked in
                // most cases.
                ce.j_2.e(offlineState, "$this_apply");
                ce.j_2.e(browseItem, "this$0");
                // The observed value is ignored; the flag is recomputed from the item and the
                // current user, so either source can trigger it.
                offlineState.k(Boolean.valueOf(BrowseItem.isOfflineAvailable(browseItem)));
                return;
            case 1:
                f0_2 downloadEnabledData = (f0_2) first;
                DownloadMapAreaViewModel downloadViewModel = (DownloadMapAreaViewModel) second;
                Boolean enabled = (Boolean) value;
                int zeroCode = DownloadMapAreaViewModel.ZERO_CODE;
                ce.j_2.e(downloadEnabledData, "$this_apply");
                ce.j_2.e(downloadViewModel, "this$0");
                // The emitted Boolean is ignored; the enabled state is always re-derived from the
                // view model.
                downloadEnabledData.k(Boolean.valueOf(DownloadMapAreaViewModel.isDownloadEnabled(downloadViewModel)));
                return;
            case 2:
                androidx.recyclerview.widget.u_2 adapter = (MainFragment.MelriRiaAdapter) first;
                MainFragment mainFragment = (MainFragment) second;
                FloorFacility floorFacility = (FloorFacility) value;
                MainFragment.Companion fragmentCompanion = MainFragment.Companion;
                ce.j_2.e(adapter, "$adapter");
                ce.j_2.e(mainFragment, "this$0");
                Iterable floorLevels = (Iterable) LifecycleWaiter.levelsOf(floorFacility);
                // Presizes the list from the levels iterable, using 10 when its size is unknown.
                ArrayList levelViewModels = new ArrayList<FloorLevelViewModel>(sd.k_2.W(0xa, floorLevels));
                for (FloorLevel level : (Iterable<FloorLevel>) floorLevels) {
                    // Each level gets the fragment's current floor level and a callback on the
                    // shared floor state, so selection compares against one source.
                    levelViewModels.add(new FloorLevelViewModel(level, mainFragment.getViewModel().floorState.currentLevel, new FloorSelectionCallback(mainFragment.getViewModel().floorState), cb.g6_2.A(mainFragment.getViewModel()), mainFragment.b0()));
                }
                // Replaces the adapter contents on every facility change, including an empty list
                // when the facility has no levels.
                adapter.o(levelViewModels);
                return;
            case 3:
                MainFragment.restoreMapExtent((Bundle) first, (MainFragment) second);
                return;
            case 4:
                BasemapsViewModel basemapsViewModel = (BasemapsViewModel) second;
                f0_2 basemaps = (f0_2) first;
                List basemapList = (List) value;
                ce.j_2.e(basemapsViewModel, "this$0");
                ce.j_2.e(basemaps, "$this_apply");
                BasemapsViewModel.mergeBasemapLists(basemapsViewModel, basemaps);
                return;
            case 5:
                PopupValuePickerViewModel valuePickerViewModel = (PopupValuePickerViewModel) second;
                f0_2 emptyStateSubtitle = (f0_2) first;
                List pickerOptions = (List) value;
                ce.j_2.e(valuePickerViewModel, "this$0");
                ce.j_2.e(emptyStateSubtitle, "$this_apply");
                PopupValuePickerViewModel.updateEmptyStateSubtitle(emptyStateSubtitle, valuePickerViewModel);
                return;
            case 6:
                f0_2 placeholder = (f0_2) first;
                AttributePopupField attributePopupField = (AttributePopupField) second;
                Boolean focused = (Boolean) value;
                ce.j_2.e(placeholder, "$this_apply");
                ce.j_2.e(attributePopupField, "$attributePopupField");
                // Resets the placeholder on every focus change, ignoring whether focus was gained
                // or lost.
                placeholder.k(new SpannableString(attributePopupField.placeholderText()));
                return;
            case 7:
                f0_2 popupTitle = (f0_2) first;
                AttributePopupViewModel attributePopupViewModel = (AttributePopupViewModel) second;
                Boolean editable = (Boolean) value;
                ce.j_2.e(popupTitle, "$this_apply");
                ce.j_2.e(attributePopupViewModel, "this$0");
                AttributePopupViewModel.resolveTitle(popupTitle, attributePopupViewModel);
                return;
            case 8:
                f0_2 statusText = (f0_2) first;
                DatumTransformationViewModel datumViewModel = (DatumTransformationViewModel) second;
                Integer transformationIndex = (Integer) value;
                ce.j_2.e(statusText, "$this_apply");
                ce.j_2.e(datumViewModel, "this$0");
                statusText.k(DatumTransformationViewModel.buildStatusText(datumViewModel));
                return;
            case 9:
                f0_2 locationReady = (f0_2) first;
                MapViewModel mapViewModel = (MapViewModel) second;
                Boolean locationEnabled = (Boolean) value;
                MapViewModel.Companion mapCompanion = MapViewModel.Companion;
                ce.j_2.e(locationReady, "$this_apply");
                ce.j_2.e(mapViewModel, "this$0");
                MapViewModel.updateLocationReady(locationReady, mapViewModel);
                return;
            case 10:
                f0_2 filterTitle = (f0_2) first;
                LayerFilterValuePickerViewModel filterViewModel = (LayerFilterValuePickerViewModel) second;
                List filterOptions = (List) value;
                ce.j_2.e(filterTitle, "$this_apply");
                ce.j_2.e(filterViewModel, "this$0");
                LayerFilterValuePickerViewModel.updateTitle(filterTitle, filterViewModel);
                return;
            case 11:
                f0_2 webContent = (f0_2) first;
                WebPageViewModel webPageViewModel = (WebPageViewModel) second;
                Boolean loaded = (Boolean) value;
                ce.j_2.e(webContent, "$this_apply");
                ce.j_2.e(webPageViewModel, "this$0");
                webContent.k(WebPageViewModel.buildContent(webPageViewModel));
                return;
            case 12:
                f0_2 detailItems = (f0_2) first;
                PopupDetailsViewModel popupDetailsViewModel = (PopupDetailsViewModel) second;
                List detailList = (List) value;
                // Read only so the view model's static fields are initialised before use.
                ie.h_2<Object>[] properties = PopupDetailsViewModel.properties;
                ce.j_2.e(detailItems, "$this_apply");
                ce.j_2.e(popupDetailsViewModel, "this$0");
                detailItems.k(PopupDetailsViewModel.combineItems(popupDetailsViewModel));
                return;
            case 13:
                f0_2 displayItems = (f0_2) first;
                LayerItemModel layerItemModel = (LayerItemModel) second;
                Boolean related = (Boolean) value;
                ce.j_2.e(displayItems, "$this_apply");
                ce.j_2.e(layerItemModel, "this$0");
                displayItems.k(LayerItemModel.getDisplayItems(layerItemModel));
                return;
            case 14:
                f0_2 sections = (f0_2) first;
                SoldaNiaResultsViewModel resultsViewModel = (SoldaNiaResultsViewModel) second;
                Integer selection = (Integer) value;
                ce.j_2.e(sections, "$this_apply");
                ce.j_2.e(resultsViewModel, "this$0");
                sections.k(SoldaNiaResultsViewModel.selectSections(resultsViewModel));
                return;
            case 15:
                PopupMediaViewModel popupMediaViewModel = (PopupMediaViewModel) second;
                f0_2 mediaCaption = (f0_2) first;
                PopupMedia popupMedia = (PopupMedia) value;
                ce.j_2.e(popupMediaViewModel, "this$0");
                ce.j_2.e(mediaCaption, "$this_apply");
                PopupMediaViewModel.updateCaption(popupMediaViewModel, mediaCaption);
                return;
            default:
                AudioPlayerFragment audioPlayer = (AudioPlayerFragment) first;
                SeekBarBinding binding = (SeekBarBinding) second;
                Integer newProgress = (Integer) value;
                AudioPlayerFragment.Companion audioCompanion = AudioPlayerFragment.Companion;
                ce.j_2.e(audioPlayer, "this$0");
                ce.j_2.e(binding, "$binding");
                // Any running seek animation is finished first so the bar jumps to its previous
                // target before a new one starts.
                Animator runningAnimator = audioPlayer.seekAnimator;
                if (runningAnimator != null) {
                    runningAnimator.end();
                }
                Animator previousAnimator = audioPlayer.seekAnimator;
                if (previousAnimator != null) {
                    previousAnimator.cancel();
                }
                // Cleared so a later update never acts on an animator that was already ended.
                audioPlayer.seekAnimator = null;
                SeekBar seekBar = binding.seekBar;
                int currentProgress = seekBar.getProgress();
                // A null progress always passes this check; an unchanged value does nothing.
                if (newProgress == null || newProgress.intValue() != currentProgress) {
                    // Progress 0 is applied at once without animation.
                    if (newProgress != null && newProgress.intValue() == 0) {
                        seekBar.clearAnimation();
                        seekBar.setProgress(0);
                        return;
                    }
                    // Fails here when the progress is null, so ofInt never gets a null.
                    ce.j_2.d(newProgress, "progress");
                    ObjectAnimator progressAnimator = ObjectAnimator.ofInt(seekBar, "progress", newProgress);
                    // Each change animates linearly over 240 ms; the animator is kept so the next
                    // update can end it.
                    progressAnimator.setDuration(240L);
                    progressAnimator.setInterpolator(new LinearInterpolator());
                    progressAnimator.start();
                    audioPlayer.seekAnimator = progressAnimator;
                    return;
                }
                return;
        }
    }
}
