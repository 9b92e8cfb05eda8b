package app.extensions;

import android.content.Context;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.R;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.InvalidObjectException;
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
     * Shows a dialog with a single OK button and returns it already shown. onConfirm runs on OK
     * and onCancel runs on cancel (either may be null). A fragment without a context gets
     * InvalidObjectException, thrown unchecked.
     */
    public static AlertDialog showMessageDialog(Fragment fragment, String title, String message,
            Function0 onConfirm, Function0 onCancel) {
        Context context = fragment.getContext();
        if (context == null) {
            throw FragmentNavigationKt.<RuntimeException>sneakyThrow(new InvalidObjectException("need a context"));
        }
        AlertDialog dialog = new MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialogStyle)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, (d, which) -> run(onConfirm))
                .setOnCancelListener(d -> run(onCancel))
                .create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(ResourcesCompat.getDrawable(fragment.getResources(), R.drawable.dialog_background, null));
        }
        dialog.show();
        return dialog;
    }

    /**
     * Shows a dialog with a positive and a negative button and returns it already shown; onDismiss
     * runs whenever it closes. Same context rule as showMessageDialog.
     */
    public static AlertDialog showConfirmDialog(Fragment fragment, String title, String message,
            String positiveText, String negativeText, Function0 onPositive, Function0 onNegative,
            Function0 onDismiss) {
        Context context = fragment.getContext();
        if (context == null) {
            throw FragmentNavigationKt.<RuntimeException>sneakyThrow(new InvalidObjectException("need a context"));
        }
        AlertDialog dialog = new MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialogStyle)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, (d, which) -> run(onPositive))
                .setNegativeButton(negativeText, (d, which) -> run(onNegative))
                .setOnDismissListener(d -> run(onDismiss))
                .create();
        dialog.show();
        return dialog;
    }

    private static void run(Function0 action) {
        if (action != null) {
            action.invoke();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
