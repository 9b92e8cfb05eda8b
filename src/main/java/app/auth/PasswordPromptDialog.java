/*
 * Builds and shows the credential prompt for a challenged layer and sends each button or cancel
 * outcome to the prompt's callbacks. The positive button sends the typed username and password,
 * while the negative button and cancelling send a token-only response. The view is inflated first
 * so the username can be prefilled and the message set. The builder then wires the listeners, and
 * after show() the positive button is disabled until a non-blank password is typed. Focus finally
 * goes to the username field when no initial username is supplied, otherwise to the password.
 */
package app.auth;

import android.content.DialogInterface;
import android.graphics.Path;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import app.profile.DelayedFocusListener;

import steps.StepCallback;
import steps.StepListener;

import kotlin.text.StringsKt;

public class PasswordPromptDialog implements StepListener {
  public static final void promptAndProcessChallenge(final Fragment fragment, final ChallengePromptInfo challengePromptInfo) {
    LayoutInflater inflater = fragment.getLayoutInflater();
    View dialogView = inflater.inflate(R.layout.password_alert_dialog, null);
    // A field that is absent or is not a TextInputEditText becomes null here, and each later use
    // of these fields checks for that.
    View passwordView = dialogView != null ? dialogView.findViewById(R.id.password_textinput) : null;
    TextInputEditText password = passwordView instanceof TextInputEditText ? (TextInputEditText) passwordView : null;
    View usernameView = dialogView != null ? dialogView.findViewById(R.id.username_textinput) : null;
    TextInputEditText username = usernameView instanceof TextInputEditText ? (TextInputEditText) usernameView : null;

    ProcessChallengeInfo processChallengeInfo = challengePromptInfo.processChallengeInfo;
    String initialUsername = processChallengeInfo.initialUsername;
    // Without an initial username the username field gets the focus, otherwise the password field
    boolean usernameNotSetManually = initialUsername == null || initialUsername.length() == 0;

    if (!usernameNotSetManually && username != null) {
      username.setText(initialUsername);
    }

    // Only a failure count of exactly 1 selects the plain message; any other count, 0 or 2 and
    // above, selects the entered-wrong wording, and the layer name fills the format either way.
    int messageFormat = processChallengeInfo.challenge.getFailureCount() == 1
        ? R.string.password_alert_dialog_message_format
        : R.string.password_alert_dialog_entered_wrong_message_format;
    String message = fragment.getResources().getString(messageFormat, processChallengeInfo.layerName);
    View messageView = dialogView != null ? dialogView.findViewById(R.id.message) : null;
    // The message is written only when the view is a MaterialTextView; any other view type is left
    // unchanged.
    if (messageView instanceof MaterialTextView) {
      ((TextView) messageView).setText(message);
    }

    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireActivity(), R.style.MaterialAlertDialogStyle);
    builder.setTitle(challengePromptInfo.isBasemap ? R.string.password_alert_dialog_basemap_title : R.string.password_alert_dialog_title);
    builder.setView(dialogView);
    // Start and end insets depend on the layout direction
    // Layout direction 1 is right to left, so the start inset goes on the right there.
    builder.setBackgroundInsetStart(24);

    builder.setBackgroundInsetEnd(24);

    builder.setBackgroundInsetTop(24);
    builder.setBackgroundInsetBottom(24);
    ChallengePromptInfo.ChallengeCallbacks callbacks = challengePromptInfo.callbacks;
    builder.setPositiveButton(fragment.getResources().getString(R.string.password_alert_dialog_positive_button_text),
        new PositiveClickListener(username, password, callbacks, challengePromptInfo));
    builder.setNegativeButton(fragment.getResources().getString(R.string.password_alert_dialog_negative_button_text),
        (DialogInterface.OnClickListener) (negativeDialog, which) -> callbacks.submitResponse(new ChallengePromptResponse(null, challengePromptInfo.token, null)));
    builder.setOnCancelListener(new CancelClickListener(callbacks, challengePromptInfo));
    final AlertDialog dialog = builder.create();
    dialog.show();
    // The button is looked up after show(), and it starts disabled because the password field
    // begins empty; the watcher below re-enables it.
    View positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
    if (positiveButton != null) {
      positiveButton.setEnabled(false);
    }

    if (password != null) {
      password.addTextChangedListener(new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
          View button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
          if (button != null) {
            // Whitespace-only text counts as blank, so a password of spaces keeps the button
            // disabled; the username is not checked and may still be empty on submit.
            button.setEnabled(!StringsKt.isBlank(String.valueOf(s)));
          }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
      });
    }

    if (password != null) {
      password.setOnFocusChangeListener(new DelayedFocusListener(1, fragment));
    }

    if (username != null) {
      username.setOnFocusChangeListener(new PromptFocusListener(fragment));
    }

    if (usernameNotSetManually) {
      if (username != null) {
        username.requestFocus();
      }
    } else if (password != null) {
      password.requestFocus();
    }
  }

  @Override
  public final void finishStep(StepCallback callback) {
    // The step finishes at once, and onStartStep does nothing, so this listener adds no work to
    // the step sequence.
    callback.finish();
  }

  @Override
  public final void onStartStep(StepCallback callback) {
  }

  public void appendPath(float first, float second, Path path) {
    throw null;
  }
}
