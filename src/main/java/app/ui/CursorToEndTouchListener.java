package app.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Moves the cursor on touch without consuming it, so normal handling still runs.
 */
public final class CursorToEndTouchListener implements View.OnTouchListener {
    
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        EditText editText = view instanceof EditText ? (EditText)view : null;
        if (editText != null) {
            // Places the cursor at the end of the text; on empty text it stays at 0, never
            // negative.
            editText.setSelection(editText.getText().length());
        }
        return false;
    }
}
