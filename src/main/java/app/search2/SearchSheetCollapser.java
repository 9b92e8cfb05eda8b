/*
 * Reacts to a Unit signal by moving the bottom sheet out of the way on phones. Nothing happens
 * when there is no helper or no sheet controller. Nothing happens either on tablets or when the
 * sheet is already half expanded. Otherwise it clears the search view's focus and launches
 * RevealMapRoutine on the controller in the fragment's lifecycle scope.
 */
package app.search2;

import android.content.res.Resources;

import androidx.appcompat.widget.SearchView;

import app.editing.CoroutineLauncher;


import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.esri.fieldmaps.R;
import com.esri.fieldmaps.search.PlaceSearchFragment;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.esri.utilities.bottomsheet.BottomSheetHelper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.Unit;

public final class SearchSheetCollapser extends Lambda implements Function1 {
    public final PlaceSearchFragment fragment;

    public SearchSheetCollapser(PlaceSearchFragment placeSearchFragment) {
        super(1);
        this.fragment = placeSearchFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Unit) obj, "it");
        PlaceSearchFragment placeSearchFragment = this.fragment;
        BottomSheetHelper bottomSheetHelper = placeSearchFragment.bottomSheetHelper;
        if (bottomSheetHelper != null) {
            BottomSheetFragment.SheetController sheetController = bottomSheetHelper.sheetController;
            if (sheetController != null) {
                Resources resources = placeSearchFragment.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "resources");
                // isTablet is a boolean resource, so the result follows the device configuration.
                // For example, a phone with the sheet fully expanded passes, and a phone at half
                // expanded does not.
                if (!resources.getBoolean(R.bool.isTablet) && sheetController.getState() != BottomSheetBehavior.STATE_HALF_EXPANDED) {
                    SearchView searchView = placeSearchFragment.searchView;
                    if (searchView != null) {
                        searchView.clearFocus();
                        // The lifecycle scope cancels the routine if the fragment is destroyed.
                        CoroutineLauncher.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(placeSearchFragment), null, null, (scope, continuation) -> new RevealMapRoutine(sheetController).invoke((kotlin.coroutines.Continuation) continuation), 3);
                    } else {
                        // An unset searchView throws here.
                        Intrinsics.throwUninitializedPropertyAccessException("searchView");
                        throw null;
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
