/*
 * Dispatches a dialog button click to one of three actions, chosen by the type code in a and
 * applied to the object in b. Code 0 forwards the click to a static helper. Code 1 launches a
 * cancel-download prompt coroutine in a fragment's lifecycle scope. Any other code reports a
 * positive answer to a yes/no prompt's callback.
 */
package com.esri.arcgisruntime.internal.security;



import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import com.esri.fieldmaps.ShowCancelDownloadPromptCoroutine;
import com.esri.fieldmaps.StartFragment;

import app.picker.DialogButton;
import app.picker.YesNoPromptDialogFragment;

import kotlin.Unit;

public final class y_2 implements DialogInterface.OnClickListener {
    /**
     * Codes 0 and 1 are explicit; every other value takes the yes/no branch.
     */
    public final int a;
    public final Object b;

    public y_2(Object target, int type) {
        this.a = type;
        this.b = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.a) {
            case 0:
                f.b((f) this.b, dialogInterface, which);
                break;
            case 1:
                StartFragment startFragment = (StartFragment) this.b;
                int startDefaultIndex = StartFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(startFragment, "this$0");
                // The coroutine runs in the fragment's lifecycle scope, so it is cancelled when
                // that lifecycle is destroyed.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(startFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShowCancelDownloadPromptCoroutine(startFragment, null));
                break;
            default:
                YesNoPromptDialogFragment yesNoPromptDialogFragment = (YesNoPromptDialogFragment) this.b;
                YesNoPromptDialogFragment.Companion companion = YesNoPromptDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(yesNoPromptDialogFragment, "this$0");
                // The callback receives DialogButton.Positive whatever button index arrives in
                // which. If the callback is null, the click has no effect.
                Function1<DialogButton, Unit> promptChoicesScope = yesNoPromptDialogFragment.getViewModel().prompt.onButtonClick;
                if (promptChoicesScope != null) {
                    promptChoicesScope.invoke(DialogButton.Positive);
                    break;
                }
                break;
        }
    }
}
