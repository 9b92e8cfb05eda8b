/*
 * Submits the typed credentials when the prompt's positive button is pressed, packaging the
 * username, the password and the prompt's token into a response for the prompt's callbacks.
 */
package app.auth;

import android.content.DialogInterface;

import com.esri.arcgisruntime.security.UserCredential;
import com.google.android.material.textfield.TextInputEditText;

public final class PositiveClickListener implements DialogInterface.OnClickListener {
  public final TextInputEditText usernameInput;
  public final TextInputEditText passwordInput;
  public final ChallengePromptInfo.ChallengeCallbacks callbacks;
  public final ChallengePromptInfo challengePromptInfo;

  public PositiveClickListener(TextInputEditText usernameInput, TextInputEditText passwordInput, ChallengePromptInfo.ChallengeCallbacks callbacks, ChallengePromptInfo challengePromptInfo) {
    this.usernameInput = usernameInput;
    this.passwordInput = passwordInput;
    this.callbacks = callbacks;
    this.challengePromptInfo = challengePromptInfo;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // String.valueOf on a null reference gives the text "null", so a missing input field is sent
    // as that four-letter string rather than as null, while an empty field gives "".
    String username = String.valueOf(usernameInput != null ? usernameInput.getText() : null);
    String password = String.valueOf(passwordInput != null ? passwordInput.getText() : null);
    UserCredential credential = new UserCredential(username, password);
    callbacks.submitResponse(new ChallengePromptResponse(username, challengePromptInfo.token, credential));
  }
}
