package com.esri.fieldmaps;

import android.content.DialogInterface;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputEditText;

import app.auth.ChallengePromptInfo;
import app.auth.ChallengePromptResponse;
import app.editing.CoroutineLauncher;
import app.util.MapUtils;

/**
 * One click listener shared by several dialogs. type decides how target and payload are cast, so
 * each caller must pass objects that match its type.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;
    public final Object payload;

    public DialogClickListener(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int type = this.type;
        Object payload = this.payload;
        Object target = this.target;
        switch (type) {
            // Type 0: target is a MainActivity, and payload is a callback handed to
            // ShowTracksAlertCoroutine in the activity's lifecycle scope.
            case 0:
                MainActivity activity = (MainActivity) target;
                be.l_2 callback = (be.l_2) payload;

                CoroutineLauncher.launch(MapUtils.getLifecycleScope(activity), null, null, new ShowTracksAlertCoroutine(callback, null), 3);
                return;
            case 1:
                StartFragment fragment = (StartFragment) target;
                AppCompatEditText editText = (TextInputEditText) payload;

                int GROUP_ID = StartFragment.GROUP_ID;
                ce.j_2.e(fragment, "this$0");
                // String.valueOf turns a null text into "null" rather than failing. The dialog
                // reference and message are cleared before the URL opens.
                String url = String.valueOf(editText.getText());
                fragment.dialog = null;
                fragment.getViewModel().mutableMessage.k(null);
                fragment.getViewModel().openUrl(url, false);
                return;
            case 2:
                // Type 2: UI state is reset before the positive-button action runs.
                StartFragment fragment2 = (StartFragment) target;
                ce.x_2 toExclude = (ce.x_2) payload;
                int GROUP_ID_2 = StartFragment.GROUP_ID;
                ce.j_2.e(fragment2, "this$0");
                ce.j_2.e(toExclude, "$positiveButtonAction");
                fragment2.getViewModel().mutableUiState.k(null);
                ((be.a_2) toExclude.a).r();
                return;
            default:
                // Any other type answers an authentication challenge with only the prompt's token.
                ChallengePromptInfo.ChallengeCallbacks callback3 = (ChallengePromptInfo.ChallengeCallbacks) target;
                ChallengePromptInfo customerName = (ChallengePromptInfo) payload;
                ce.j_2.e(callback3, "$callbacks");
                ce.j_2.e(customerName, "$challengePromptInfo");
                callback3.submitResponse(new ChallengePromptResponse(null, customerName.token, null));
        }
    }
}
