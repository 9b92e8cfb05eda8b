/*
 * Click listener bound to one list position: each click forwards the clicked view and that fixed
 * position to the ItemClickHandler.
 */
package app.toggles;

import android.view.View;

public final class ClickCallback implements View.OnClickListener {
    public final ItemClickHandler handler;
    public final int position;

    public ClickCallback(ItemClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        handler.onItemClicked(v, position);
    }

    public interface ItemClickHandler {
        void onItemClicked(View view, int position);
    }
}
