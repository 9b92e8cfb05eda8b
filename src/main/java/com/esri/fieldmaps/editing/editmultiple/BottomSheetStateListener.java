/*
 * Function reference bound to an EditMultipleFragment that receives bottom sheet state changes. It
 * mirrors them into the main view model's full-screen LiveData. The fragment's bottomSheetState
 * holds the previously reported state, which decides whether a change counts as leaving the
 * expanded state.
 */
package com.esri.fieldmaps.editing.editmultiple;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import com.esri.fieldmaps.MainViewModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.map.MapViewModel;

import kotlin.Unit;

/**
 * Called when the bottom sheet state changes; sets the main view model's flag to true when the sheet
 * reaches state 3 and to false when it leaves that state.
 */
public final class BottomSheetStateListener extends FunctionReferenceImpl implements Function1 {
    public BottomSheetStateListener(Object obj) {
        // The receiver is the fragment; the name and signature describe the bound
        // onBottomSheetStateChanged(Int) method.
        super(1, obj, EditMultipleFragment.class, "onBottomSheetStateChanged", "onBottomSheetStateChanged(I)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        EditMultipleFragment fragment = (EditMultipleFragment) this.receiver;

        MutableLiveData<Boolean> liveData = null;
        // This compares the new state with the stored previous one. For example, previous expanded
        // and new collapsed writes false, while previous hidden and new collapsed matches neither
        // branch and writes nothing.
        if (intValue != BottomSheetBehavior.STATE_EXPANDED && fragment.bottomSheetState == BottomSheetBehavior.STATE_EXPANDED) {
            // When mapHost is not a MainViewModel no flag is written, but the new state is still
            // recorded below.
            MapViewModel set = fragment.getViewModel().mapHost;
            MainViewModel mainViewModel = set instanceof MainViewModel ? (MainViewModel) set : null;

            if (mainViewModel != null)
                liveData = mainViewModel.isFullScreen();
            if (liveData != null) {
                liveData.setValue(Boolean.FALSE);
            }

        } else if (intValue == 3) {
            int baseIndex = EditMultipleFragment.BASE_INDEX;

            MapViewModel set = fragment.getViewModel().mapHost;
            MainViewModel mainViewModel = set instanceof MainViewModel ? (MainViewModel) set : null;
            if (mainViewModel != null)
                liveData = mainViewModel.isFullScreen();

            if (liveData != null) {
                liveData.setValue(Boolean.TRUE);
            }

        }
        // The state is stored after both checks, so the next call compares against this one.
        fragment.bottomSheetState = intValue;
        return Unit.INSTANCE;
    }
}
