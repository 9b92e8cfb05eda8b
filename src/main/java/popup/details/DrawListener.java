package popup.details;

import android.view.ViewTreeObserver;

/**
 * Each draw of the details list may move the row that decides whether the sheet's action menu is
 * shown, so every draw updates the sheet state.
 */
public final class DrawListener implements ViewTreeObserver.OnDrawListener {
    public final PopupDetailsFragment fragment;

    public DrawListener(PopupDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDraw() {
        this.fragment.updateSheetState();
    }
}
