/*
 * Relays a view click to a ClickHandler along with the position fixed at construction, so one
 * handler can serve many views and tell them apart.
 */
package app.listeners;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    public final ClickHandler handler;
    public final int position;

    public ClickListener(ClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        handler.handleClick(view, position);
    }

    public interface ClickHandler {
        void handleClick(View source, int position);
    }
}
