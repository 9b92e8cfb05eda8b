/*
 * Keyboard action listener that hands the IME next action to an attachment task and lets every
 * other action fall through.
 */
package app.editing;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final AttachmentTask listener;

    public EditorActionListener(AttachmentTask validationCheck) {
        this.listener = validationCheck;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        AttachmentTask attachmentTask = this.listener;
        Intrinsics.checkNotNullParameter(attachmentTask, "$listener");
        // 5 is the IME "next" action
        if (i != 5) {
            // Returning false leaves the action to the text view's default handling.
            return false;
        }
        // The task's return value decides whether the next action counts as consumed.
        return attachmentTask.onNextAction();
    }
}
