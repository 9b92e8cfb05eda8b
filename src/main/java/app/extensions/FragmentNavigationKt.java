package app.extensions;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.R;

import com.esri.utilities.bottomsheet.BottomSheetFragment;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Navigation helpers of the fragments shown in the app's bottom sheet.
 */
public final class FragmentNavigationKt {
    private FragmentNavigationKt() {
    }

    /**
     * Finds the controller of the first BottomSheetFragment among the child fragments, else of the
     * nearest parent. Throws IllegalArgumentException when there is no sheet or its controller is
     * null.
     */
    public static BottomSheetFragment.SheetController findBottomSheetNavController(Fragment fragment) {
        List fragments = fragment.getChildFragmentManager().getFragments();
        Iterator iterator = fragments.iterator();
        BottomSheetFragment sheet;
        Object candidate;
        // Stops at the first BottomSheetFragment child; candidate is null when there is none.
        do {
            boolean hasNext = iterator.hasNext();
            sheet = null;
            if (!hasNext) {
                candidate = null;
                break;
            }
            candidate = iterator.next();
        } while (!(candidate instanceof BottomSheetFragment));
        if (candidate instanceof BottomSheetFragment) {
            sheet = (BottomSheetFragment) candidate;
        }
        if (sheet == null) {
            // Fall back to the nearest bottom sheet among the parent fragments.
            Fragment parent = fragment.getParentFragment();
            while (parent != null && sheet == null) {
                if (parent instanceof BottomSheetFragment) {
                    sheet = (BottomSheetFragment) parent;
                    // sheet is now set, so the loop condition ends the walk.
                    continue;
                }
                parent = parent.getParentFragment();
            }
        }
        // A found sheet whose controller is null is not replaced by a further search; it throws.
        if (sheet != null) {
            BottomSheetFragment.SheetController controller = sheet.getSheetController();
            if (controller != null) {
                return controller;
            }
        }
        throw new IllegalArgumentException("BottomSheetNavController not found!");
    }

    /**
     * Shows an alert with the title, the message and an OK button: OK runs positiveListener,
     * cancelling the alert (back, a touch outside) runs negativeListener. Returns the shown dialog,
     * which callers keep while it is open.
     */
    public static AlertDialog showAlertDialog(Fragment fragment, String title, String message, Function0<?> positiveListener, Function0<?> negativeListener) {
        return new AlertDialog.Builder(fragment.requireContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, (dialog, which) -> positiveListener.invoke())
                .setOnCancelListener(dialog -> negativeListener.invoke())
                .show();
    }
}
