package dialogs;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * Alerts shown from a fragment.
 */
public final class AlertDialogs {
    private AlertDialogs() {
    }

    /**
     * Shows an alert with the title, the message and two buttons: the positive one (positiveText)
     * runs onPositive, the negative one (negativeText) runs onNegative; cancelling the alert (back,
     * a touch outside) runs onCancel. Returns the shown dialog.
     */
    public static AlertDialog show(Fragment fragment, String title, String message, String positiveText, String negativeText,
            Function0<?> onPositive, Function0<?> onNegative, Function0<?> onCancel) {
        return new AlertDialog.Builder(fragment.requireContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, (dialog, which) -> onPositive.invoke())
                .setNegativeButton(negativeText, (dialog, which) -> onNegative.invoke())
                .setOnCancelListener(dialog -> onCancel.invoke())
                .show();
    }
}
