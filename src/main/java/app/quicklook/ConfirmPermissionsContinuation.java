/*
 * Holds the paused state of a permission check in QuickLookFragment so that the check can be
 * resumed. invokeSuspend stores the value it is resumed with and calls back into the fragment's
 * requestPermissionIfNeeded, passing this object.
 */
package app.quicklook;

import com.esri.utilities.attachments.QuickLookFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.esri.utilities.attachments.QuickLookFragment",
        f = "QuickLookFragment.kt",
        l = {215},
        m = "confirmWriteExternalStoragePermissions"
)
public final class ConfirmPermissionsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public QuickLookFragment owner;
    public final QuickLookFragment fragment;

    public ConfirmPermissionsContinuation(QuickLookFragment fragment, Continuation<? super ConfirmPermissionsContinuation> completion) {
        super((Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, which the re-entered method can test to tell a resumed call
        // from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.fragment.requestPermissionIfNeeded(this);
    }
}
