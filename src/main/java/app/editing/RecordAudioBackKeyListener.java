/*
 * Makes the audio recording dialog cancellable when the back key is pressed, on both the fragment
 * and its Dialog. It then returns false so the key is not consumed and the dialog's normal back
 * handling can cancel it.
 */
package app.editing;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.esri.fieldmaps.editing.RecordAudioFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RecordAudioBackKeyListener implements DialogInterface.OnKeyListener {
    public final RecordAudioFragment fragment;

    public RecordAudioBackKeyListener(RecordAudioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        RecordAudioFragment fragment = this.fragment;
        int i = RecordAudioFragment.$stable;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            fragment.setCancelable(true);
            Dialog dialog1 = fragment.getDialog();
            // getDialog returns null when the fragment has no dialog, and in that case only the
            // fragment's flag is changed.
            if (dialog1 != null)
                dialog1.setCancelable(true);
        }
        return false;
    }
}
