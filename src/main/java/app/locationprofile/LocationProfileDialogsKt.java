/*
 * Shows a text input dialog for naming a new location profile and connects three caller callbacks
 * to the dialog's confirm, cancel and text-change actions. Confirming passes the entered text to
 * onNameEntered and then calls onFinished. Cancelling calls only onFinished. Each edit is
 * forwarded to onTextChanged. The local Lambda classes capture the callbacks and delegate to the
 * static helpers, which return Unit as Kotlin function types require.
 */
package app.locationprofile;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.extensions.FragmentNavigationKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.esri.fieldmaps.R;

import kotlin.Unit;

public final class LocationProfileDialogsKt {
    /**
     * The three callbacks are not null-checked here, so a null callback fails only when its action
     * runs.
     */
    public static final AlertDialog showLocationProfileNameDialog(Fragment fragment, String initialText, Function1<? super String, Unit> onTextChanged, Function0<Unit> onFinished, Function1<? super String, Unit> onNameEntered) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(initialText, "initialText");
        String title = fragment.getString(R.string.new_location_profile_name_title);
        // The title must not be null, or Intrinsics throws NullPointerException before the dialog
        // is built.
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.new_l…ation_profile_name_title)");
        String addLabel = fragment.getString(R.string.add);
        String hint = fragment.getString(R.string.location_profile_name_hint_text);
        Intrinsics.checkNotNullExpressionValue(hint, "getString(R.string.locat…n_profile_name_hint_text)");
        final class ConfirmAction extends Lambda implements Function1 {
            public ConfirmAction() {
                super(1);
            }

            @Override
            public final Object invoke(Object text) {
                return confirmName(onNameEntered, onFinished, (String) text);
            }
        }
        final class CancelAction extends Lambda implements Function0 {
            public CancelAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return finishDialog(onFinished);
            }
        }
        final class TextChangeAction extends Lambda implements Function1 {
            public TextChangeAction() {
                super(1);
            }

            @Override
            public final Object invoke(Object text) {
                return changeName(onTextChanged, (String) text);
            }
        }
        // The AlertDialog created by showTextInputDialog is returned to the caller.
        return FragmentNavigationKt.showTextInputDialog(fragment, title, addLabel, initialText, hint, new ConfirmAction(), new CancelAction(), new TextChangeAction(), 1, true);
    }

    /**
     * onNameEntered runs before onFinished, so the name has been handled before the finishing
     * step. If onNameEntered throws, onFinished is skipped.
     */
    public static final Unit confirmName(Function1 onNameEntered, Function0 onFinished, String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        onNameEntered.invoke(text);
        onFinished.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Cancellation performs only the finishing step and passes no text on.
     */
    public static final Unit finishDialog(Function0 onFinished) {
        onFinished.invoke();
        return Unit.INSTANCE;
    }

    public static final Unit changeName(Function1 onTextChanged, String text) {
        // A null text fails here with an error that names newText.
        Intrinsics.checkNotNullParameter(text, "newText");
        onTextChanged.invoke(text);
        return Unit.INSTANCE;
    }
}
