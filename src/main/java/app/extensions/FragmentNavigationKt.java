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

    /**
     * Opens the terminal picker: the args' terminals as a single-choice list under its title, the
     * checked one (if any) marked. Choosing a terminal closes the picker and runs its action with the
     * fragment's view (the trace starts at that terminal).
     */
    public static void navigate(Fragment fragment, app.terminal.TerminalPickerArgs args) {
        List<app.actions.ActionItem> options = args.getOptions();
        String[] names = new String[options.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = options.get(i).title;
        }
        new AlertDialog.Builder(fragment.requireContext())
                .setTitle(args.getTitle())
                .setSingleChoiceItems(names, options.indexOf(args.getChecked()), (dialog, which) -> {
                    dialog.dismiss();
                    options.get(which).execute(fragment.requireView());
                })
                .show();
    }

    /**
     * Offers the directions options as a list dialog (under their title, if any); the chosen item's
     * click action runs with the fragment's view. Nothing shows when there are no items.
     */
    public static void showDirections(Fragment fragment, actions.DirectionsOptions options) {
        List<? extends app.actions.ActionItem> items = options.items;
        if (items.isEmpty()) {
            return;
        }
        CharSequence[] titles = new CharSequence[items.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = items.get(i).title;
        }
        new AlertDialog.Builder(fragment.requireContext())
                .setTitle(options.title)
                .setItems(titles, (dialog, which) -> items.get(which).execute(fragment.requireView()))
                .show();
    }

    /**
     * Shows an alert with the title, the message, a positive button (positiveText, runs onPositive)
     * and a share button (shareText, runs onShare); cancelling the alert runs onDismiss.
     */
    public static AlertDialog showAlertWithShare(Fragment fragment, String title, String message, String positiveText,
            String shareText, Function0<?> onPositive, Function0<?> onShare, Function0<?> onDismiss) {
        return new AlertDialog.Builder(fragment.requireContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, (dialog, which) -> onPositive.invoke())
                .setNeutralButton(shareText, (dialog, which) -> onShare.invoke())
                .setOnCancelListener(dialog -> onDismiss.invoke())
                .show();
    }

    /**
     * Text dialog (custom_text_alert_dialog) whose positive button is enabled only while the text
     * is not blank. The positive button hands the text to onConfirm; the negative button, a cancel
     * or a dismissal without a button runs onCancel once. Each edit goes to onTextChanged. A null
     * positiveText falls back to OK; with requestFocus the field takes the focus and the keyboard
     * opens a second later. (The same dialog stands in BrowseHandler, an R8 merge that can't be built.)
     */
    public static AlertDialog showTextInputDialog(Fragment fragment, String title, String positiveText,
            String initialText, String hint, kotlin.jvm.functions.Function1 onConfirm, Function0 onCancel,
            kotlin.jvm.functions.Function1 onTextChanged, Integer inputType, boolean requestFocus) {
        android.content.Context context = fragment.requireContext();
        android.view.View view = fragment.getLayoutInflater().inflate(R.layout.custom_text_alert_dialog, null);
        com.google.android.material.textfield.TextInputEditText editText = view.findViewById(R.id.text_alert_textinput);
        if (inputType != null) {
            editText.setInputType(inputType);
        }
        if (initialText.length() > 0) {
            editText.setText(initialText);
        }
        // This dialog shows no message line.
        com.google.android.material.textview.MaterialTextView messageView = view.findViewById(R.id.message);
        messageView.setText("");
        messageView.setVisibility(android.view.View.GONE);
        com.google.android.material.textfield.TextInputLayout inputLayout = view.findViewById(R.id.text_input_layout);
        // Top padding of 32 raw pixels, not dp.
        inputLayout.setPadding(0, 32, 0, 0);
        inputLayout.setHint(hint);
        // One flag is shared by the buttons and the cancel and dismiss listeners.
        kotlin.jvm.internal.Ref.BooleanRef handled = new kotlin.jvm.internal.Ref.BooleanRef();
        AlertDialog dialog = new com.google.android.material.dialog.MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialogStyle)
                .setTitle(title)
                .setView(view)
                .setPositiveButton(positiveText != null ? positiveText : context.getString(R.string.ok), (d, which) -> {
                    handled.element = true;
                    onConfirm.invoke(String.valueOf(editText.getText()));
                })
                .setNegativeButton(context.getString(R.string.cancel), (d, which) -> {
                    onCancel.invoke();
                    handled.element = true;
                })
                .setOnCancelListener(new CancelListener(onCancel, handled))
                .setOnDismissListener(new DismissListener(onCancel, handled))
                .create();
        dialog.show();
        // The button exists only once the dialog is shown; whitespace-only text counts as empty.
        android.view.View positiveButton = dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE);
        if (positiveButton != null) {
            positiveButton.setEnabled(!kotlin.text.StringsKt.isBlank(String.valueOf(editText.getText())));
        }
        // Added after the initial text is set, so onTextChanged does not fire for initialText.
        editText.addTextChangedListener(new InputTextWatcher(dialog, onTextChanged));
        if (requestFocus) {
            editText.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    editText.setOnFocusChangeListener(null);
                    android.view.inputmethod.InputMethodManager inputMethodManager = androidx.core.content.ContextCompat.getSystemService(context, android.view.inputmethod.InputMethodManager.class);
                    if (inputMethodManager != null) {
                        // Give the focus change time to settle before opening the keyboard.
                        editText.postDelayed(() -> inputMethodManager.showSoftInput(editText, 1), 1000L);
                    }
                }
            });
            editText.requestFocus();
        }
        return dialog;
    }
}
