/*
 * Bound function reference that takes a bottom sheet state as a boxed int and closes the receiving
 * PopupContainerFragment's popup when that state is hidden; every other state is ignored and Unit
 * is returned.
 */
package com.esri.popupui;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BottomSheetStateListener extends FunctionReferenceImpl implements Function1 {

    public BottomSheetStateListener(Object obj) {
        // The receiver must be a PopupContainerFragment, because invoke casts it; the name and
        // signature strings only feed Kotlin's function-reference metadata.
        super(1, obj, PopupContainerFragment.class, "onBottomSheetStateChanged", "onBottomSheetStateChanged(I)V", 0);
    }

    public final Object invoke(Object obj) {
        // A non-Number argument throws ClassCastException here.
        int state = ((Number) obj).intValue();
        PopupContainerFragment fragment = (PopupContainerFragment) this.receiver;
        // state 5: the sheet was hidden
        if (state == BottomSheetBehavior.STATE_HIDDEN) {
            fragment.closePopup();
        }
        return Unit.INSTANCE;
    }

}
