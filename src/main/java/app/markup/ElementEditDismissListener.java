/*
 * Dismiss listener for the element editor's color dropdown popup; when the popup closes, it clears
 * the fragment's colorPopup reference.
 */
package app.markup;

import android.widget.PopupWindow;

import com.esri.fieldmaps.markup.MarkupElementEditDetailsFragment;

public final class ElementEditDismissListener implements PopupWindow.OnDismissListener {
    public final MarkupElementEditDetailsFragment $this_setupColorDropdown;

    public ElementEditDismissListener(MarkupElementEditDetailsFragment markupElementEditDetailsFragment) {
        this.$this_setupColorDropdown = markupElementEditDetailsFragment;
    }

    @Override
    public final void onDismiss() {
        // Reads a static field of the fragment class; the value itself is not used.
        int unused = MarkupElementEditDetailsFragment.DEFAULT_INDEX;
        MarkupElementEditDetailsFragment fragment = this.$this_setupColorDropdown;
        // After dismissal colorPopup is null, so code reading it finds no open popup rather than
        // the closed window.
        fragment.colorPopup = null;
    }
}
