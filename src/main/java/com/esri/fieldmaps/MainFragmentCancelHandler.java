/*
 * A dialog cancel listener that stops the fragment's running progress job when the dialog is
 * cancelled.
 */
package com.esri.fieldmaps;

import android.content.DialogInterface;

import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Intrinsics;

public final class MainFragmentCancelHandler implements DialogInterface.OnCancelListener {
    public final MainFragment fragment;

    public MainFragmentCancelHandler(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        MainFragment.Companion companion = MainFragment.Companion;
        MainFragment mainFragment = this.fragment;
        Intrinsics.checkNotNullParameter(mainFragment, "this$0");
        // The job is null when no progress task is running, and then cancelling the dialog has no
        // further effect.
        Job job = mainFragment.getProgressJob();
        if (job != null) {
            // A null cause cancels the job with a default CancellationException.
            job.cancel(null);
        }
    }
}
