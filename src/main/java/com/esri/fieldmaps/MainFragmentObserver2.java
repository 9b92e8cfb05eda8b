/*
 * A LiveData observer that serves several MainFragment subscriptions, chosen by the id given at
 * construction. Id 0 watches a boolean. When it turns false, it clears attachment and
 * feature-editing state held in activity-scoped view models, drops the draw mode and asks the map
 * to update. Ids 1 and 2 rebuild the options menu on any change. Every other id applies a new
 * auto-pan mode to the fragment's location display.
 */
package com.esri.fieldmaps;

import android.app.Activity;

import com.esri.arcgisruntime.mapping.view.LocationDisplay;

import androidx.lifecycle.Observer;

import app.editing.AttachmentsViewModel;
import app.editing.EditFeatureStateHolder;
import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class MainFragmentObserver2 implements Observer {
    /**
     * Picks the branch in onChanged. Each id must observe LiveData of the matching value type,
     * because the value is cast without a check, and every id above 2 lands in the auto-pan
     * branch.
     */
    public final int id;
    public final MainFragment fragment;

    public MainFragmentObserver2(MainFragment mainFragment, int i) {
        this.id = i;
        this.fragment = mainFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.id;
        MainFragment mainFragment = this.fragment;
        switch (i) {
            case 0:
                Boolean bool = (Boolean) obj;
                MainFragment.Companion companion = MainFragment.Companion;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                // A true value does nothing; only false triggers the reset.
                if (!bool.booleanValue()) {
                    // Resolves AttachmentsViewModel from the activity's store, so this clears the
                    // instance other fragments of that activity share, not a fragment-local copy.
                    AttachmentsViewModel attachmentsViewModel = (AttachmentsViewModel) FragmentViewModelLazyKt.createViewModelLazy(mainFragment, Reflection.getOrCreateKotlinClass(AttachmentsViewModel.class), new ActivityViewModelStoreSupplier(mainFragment), new ActivityCreationExtrasGetter(mainFragment), new MainFragmentDefaultFactory(mainFragment)).getValue();
                    attachmentsViewModel.editor = null;
                    attachmentsViewModel.uploader = null;
                    attachmentsViewModel.downloader = null;
                    attachmentsViewModel.isLoading = false;
                    // EditFeatureStateHolder is resolved the same way; its collection mode, map
                    // state and selection are cleared before the draw mode is reset.
                    Lazy viewModelOf = FragmentViewModelLazyKt.createViewModelLazy(mainFragment, Reflection.getOrCreateKotlinClass(EditFeatureStateHolder.class), new ActivityViewModelStoreSupplier(mainFragment), new ActivityCreationExtrasGetter(mainFragment), new MainFragmentViewModelFactory(mainFragment));
                    EditFeatureStateHolder editFeatureStateHolder = (EditFeatureStateHolder) viewModelOf.getValue();
                    editFeatureStateHolder.collectionMode = null;
                    editFeatureStateHolder.mapState = null;
                    editFeatureStateHolder.selection = null;
                    // runMapUpdate comes after all the clearing, so the update sees the reset
                    // state.
                    mainFragment.getViewModel().setDrawMode(null);
                    mainFragment.getViewModel().runMapUpdate();
                    return;
                }
                return;
            case 1:
                Boolean bool2 = (Boolean) obj;
                MainFragment.Companion companion2 = MainFragment.Companion;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                // The boolean itself is not read, so any change rebuilds the menu; if the fragment
                // has no activity, the rebuild is skipped and nothing is thrown.
                Activity activity2 = mainFragment.getActivity();
                if (activity2 != null) {
                    activity2.invalidateOptionsMenu();
                }
                return;
            case 2:
                Boolean bool3 = (Boolean) obj;
                MainFragment.Companion companion3 = MainFragment.Companion;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                // Same as id 1: any value, true or false, leads to a menu rebuild while an
                // activity is present.
                Activity activity3 = mainFragment.getActivity();
                if (activity3 != null) {
                    activity3.invalidateOptionsMenu();
                    return;
                }
                return;
            default:
                LocationDisplay.AutoPanMode autoPanMode = (LocationDisplay.AutoPanMode) obj;
                MainFragment.Companion companion4 = MainFragment.Companion;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                // Unlike the menu branches, a missing locationDisplay throws, so that property
                // must be set before this observer receives a value.
                LocationDisplay locationDisplay = mainFragment.locationDisplay;
                if (locationDisplay != null) {
                    locationDisplay.setAutoPanMode(autoPanMode);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("locationDisplay");
                    throw null;
                }
        }
    }
}
