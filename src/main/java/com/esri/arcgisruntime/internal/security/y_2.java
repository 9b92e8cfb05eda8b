package com.esri.arcgisruntime.internal.security;

import app.editing.e7_2;

import app.util.e0_2;

import android.content.DialogInterface;

import be.l_2;

import ce.j_2;

import com.esri.fieldmaps.ShowCancelDownloadPromptCoroutine;
import com.esri.fieldmaps.StartFragment;

import app.picker.DialogButton;
import app.picker.YesNoPromptDialogFragment;

import rd.o_2;

/**
 * Dialog button listener chosen by type code, with b as the single captured target; codes other
 * than 0 and 1 fall to the yes/no prompt branch.
 */
public final class y_2 implements DialogInterface.OnClickListener {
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
                j_2.e(startFragment, "this$0");
                // Launches the cancel-download prompt coroutine in the fragment's scope; the final
                // 3 marks the two null arguments before it as defaults.
                e7_2.f0(e0_2.w(startFragment), null, null, new ShowCancelDownloadPromptCoroutine(startFragment, null), 3);
                break;
            default:
                YesNoPromptDialogFragment yesNoPromptDialogFragment = (YesNoPromptDialogFragment) this.b;
                YesNoPromptDialogFragment.Companion companion = YesNoPromptDialogFragment.Companion;
                j_2.e(yesNoPromptDialogFragment, "this$0");
                l_2<DialogButton, o_2> promptChoicesScope = yesNoPromptDialogFragment.getViewModel().prompt.onButtonClick;
                // The prompt may have no button handler, in which case the click does nothing; the
                // handler always receives Positive whatever button was pressed.
                if (promptChoicesScope != null) {
                    promptChoicesScope.j(DialogButton.Positive);
                    break;
                }
                break;
        }
    }
}
