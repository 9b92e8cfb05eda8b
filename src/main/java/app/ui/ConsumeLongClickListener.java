/*
 * Consumes every long click by returning true, and does nothing else.
 */
package app.ui;

import android.view.View;

public final class ConsumeLongClickListener implements View.OnLongClickListener {
    
    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
