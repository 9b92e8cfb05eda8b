/*
 * Handles focus changes for one of two fragments, chosen by the kind given at construction. For
 * TCP/IP device details, it toggles the host error through the fragment's view model. For place
 * search, it reads and clears flags on the fragment, expands the fragment's bottom sheet, and may
 * launch a coroutine in the fragment's lifecycle scope that shows the keyboard.
 */
package app.profile;

import app.editing.CoroutineLauncher;

import android.view.View;

import app.search2.ShowKeyboardRoutine;

import com.esri.fieldmaps.profile.TcpIpGpsDeviceDetailsFragment;
import com.esri.fieldmaps.search.PlaceSearchFragment;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.esri.utilities.bottomsheet.BottomSheetHelper;

/**
 * One listener class for two fragments; kind 0 means the TCP/IP host field, and any other value
 * means the place search field.
 */
public final class FocusChangeHandler implements View.OnFocusChangeListener {
    /**
     * Compared only with 0. Every other value, including negative ones, selects the place search
     * branch and casts the owner to PlaceSearchFragment.
     */
    public final int kind;
    public final androidx.fragment.app.Fragment owner;

    public FocusChangeHandler(int namekind,  androidx.fragment.app.Fragment namefragment) {
        this.kind = namekind;
        this.owner = namefragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        int i = this.kind;
        androidx.fragment.app.Fragment fragment = this.owner;
        switch (i) {
            case 0:
                // The owner is cast to the fragment type of its branch, so passing a fragment of
                // the other type throws ClassCastException.
                TcpIpGpsDeviceDetailsFragment this$0 = (TcpIpGpsDeviceDetailsFragment) fragment;
                int i2 = TcpIpGpsDeviceDetailsFragment.CLASS_INIT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Focus clears the host error while typing; losing focus shows the error only if
                // the host is invalid.
                if (z) {
                    this$0.getViewModel().getHostError().setValue(Boolean.FALSE);
                    return;
                } else {
                    this$0.getViewModel().validateHost();
                    return;
                }
            default:
                PlaceSearchFragment this$02 = (PlaceSearchFragment) fragment;
                PlaceSearchFragment.Companion companion = PlaceSearchFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$02, "this$0");
                // A set wasFocused flag swallows exactly one focus change, whether gained or lost,
                // and the flag is cleared so that the next change is handled normally.
                if (this$02.wasFocused) {
                    this$02.wasFocused = false;
                    return;
                }
                BottomSheetHelper bottomSheetHelper = this$02.bottomSheetHelper;
                // With no helper, or a helper with no sheet controller, the focus change is
                // ignored.
                if (bottomSheetHelper != null) {
                    BottomSheetFragment.SheetController sheetController = bottomSheetHelper.sheetController;
                    if (sheetController != null) {
                        // The only case left untouched is focus lost while the sheet reports state
                        // 3. Every other case expands the sheet.
                        if (sheetController.getState() != 3 || z) {
                            // The keyboard coroutine runs only when focus is gained after
                            // focusRequested was set. Clearing the flag limits it to one launch
                            // per request.
                            if (z && this$02.focusRequested) {
                                this$02.focusRequested = false;
                                // The routine runs in the fragment's lifecycle scope, so it does
                                // not outlive the fragment's lifecycle.
                                CoroutineLauncher.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this$02), null, null, (scope, continuation) -> new ShowKeyboardRoutine(this$02).invoke((kotlin.coroutines.Continuation) continuation), 3);
                            }
                            sheetController.expandSheet();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
