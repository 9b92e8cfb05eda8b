/*
 * Turns a cancelled prompt dialog into a refusal: it submits a response with a null username and
 * credential, keeping only the prompt's token so the receiver can match it to its request.
 */
package app.auth;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnCancelListener {
  public final ChallengePromptInfo.ChallengeCallbacks callbacks;
  public final ChallengePromptInfo challengePromptInfo;

  public CancelClickListener(ChallengePromptInfo.ChallengeCallbacks callbacks, ChallengePromptInfo challengePromptInfo) {
    this.callbacks = callbacks;
    this.challengePromptInfo = challengePromptInfo;
  }

  @Override
  public final void onCancel(DialogInterface it) {
    callbacks.submitResponse(new ChallengePromptResponse(null, challengePromptInfo.token, null));
  }
}
