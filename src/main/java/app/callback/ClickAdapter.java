/*
 * Forwards a click to a callback with the clicked view and a position fixed at construction, so
 * one callback can handle clicks from many rows.
 */
package app.callback;

import android.view.View;

public final class ClickAdapter implements View.OnClickListener {

    public final ClickAdapter.ClickCallback callback;
    public final int position;

    public ClickAdapter(ClickAdapter.ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(view, position);
    }

    public interface ClickCallback {
        void onItemClick(View view, int position);
    }
}
