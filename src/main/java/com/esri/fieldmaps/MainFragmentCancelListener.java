/*
 * A single cancel listener with two behaviours, chosen by the integer passed at construction. With
 * 0 it treats the target as a MainFragment and cancels that fragment's progress job if there is
 * one. With any other value it treats the target as a no-argument function and runs it.
 */
package com.esri.fieldmaps;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Intrinsics;

public final class MainFragmentCancelListener implements DialogInterface.OnCancelListener {
    public final int classId;
    /**
     * Its type must match classId, or the cast in onCancel throws ClassCastException.
     */
    public final Object target;

    public MainFragmentCancelListener(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        int i = this.classId;
        Object obj = this.target;
        switch (i) {
            case 0:
                MainFragment mainFragment = (MainFragment) obj;
                MainFragment.Companion companion = MainFragment.Companion;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                Job job = mainFragment.getProgressJob();
                if (job != null) {
                    job.cancel(null);
                }
                return;
            default:
                // For example, new MainFragmentCancelListener(callback, 1) runs callback.invoke()
                // when the dialog is cancelled, and so does any other nonzero id.
                Function0 function0 = (Function0) obj;
                Intrinsics.checkNotNullParameter(function0, "$cancelCallback");
                function0.invoke();
                return;
        }
    }
}
