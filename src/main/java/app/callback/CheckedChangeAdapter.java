/*
 * Forwards a compound button's checked-state change to a callback, along with a position fixed at
 * construction. One callback can then serve many rows, told apart by position.
 */
package app.callback;

import android.widget.CompoundButton;

public final class CheckedChangeAdapter implements CompoundButton.OnCheckedChangeListener {

    public final CheckedChangeAdapter.CheckedChangeCallback callback;
    public final int position;

    public CheckedChangeAdapter(CheckedChangeAdapter.CheckedChangeCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        callback.onItemChecked(position, isChecked);
    }

    public interface CheckedChangeCallback {
        void onItemChecked(int position, boolean isChecked);
    }
}
