/*
 * One dialog click listener whose integer type picks among four actions, with target and payload
 * cast to whatever that action needs. Type 0 launches a coroutine in the activity's lifecycle
 * scope that shows a tracks alert with a callback. Type 1 signs in with the URL typed into a text
 * field. Type 2 clears the sign-in failure and runs a stored action. Any other type answers an
 * authentication challenge with the prompt's token. The clicked button index is not used.
 */
package com.esri.fieldmaps;

import android.content.DialogInterface;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputEditText;

import app.auth.ChallengePromptInfo;
import app.auth.ChallengePromptResponse;
import app.editing.CoroutineLauncher;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Decides the branch in onClick; target and payload must have the types that branch casts to,
     * or a ClassCastException follows.
     */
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
            case 0:
                MainActivity activity = (MainActivity) target;
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) payload;

                CoroutineLauncher.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), null, null, (scope, continuation) -> ShowTracksAlertCoroutine.INSTANCE.run(callback, continuation), 3);
                return;
            case 1:
                StartFragment fragment = (StartFragment) target;
                AppCompatEditText editText = (TextInputEditText) payload;

                int GROUP_ID = StartFragment.GROUP_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                String url = String.valueOf(editText.getText());
                // The dialog reference and the search text are cleared before sign-in starts, and
                // sign-in receives the field's text as typed.
                fragment.dialog = null;
                fragment.getViewModel().searchText.setValue(null);
                fragment.getViewModel().signInWithUrl(url, false);
                return;
            case 2:
                StartFragment fragment2 = (StartFragment) target;
                kotlin.jvm.internal.Ref.ObjectRef toExclude = (kotlin.jvm.internal.Ref.ObjectRef) payload;
                int GROUP_ID_2 = StartFragment.GROUP_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment2, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toExclude, "$positiveButtonAction");
                fragment2.getViewModel().getSignInFailure().setValue(null);
                ((kotlin.jvm.functions.Function0) toExclude.element).invoke();
                return;
            default:
                // Every type other than 0, 1 and 2 ends up here.
                ChallengePromptInfo.ChallengeCallbacks callback3 = (ChallengePromptInfo.ChallengeCallbacks) target;
                ChallengePromptInfo customerName = (ChallengePromptInfo) payload;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback3, "$callbacks");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customerName, "$challengePromptInfo");
                // Only the prompt's token is sent, and the other two response fields are null.
                callback3.submitResponse(new ChallengePromptResponse(null, customerName.token, null));
        }
    }
}
