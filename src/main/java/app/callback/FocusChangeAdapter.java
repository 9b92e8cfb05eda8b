/*
 * On each focus change, copies the text box's focus into the tagged list item's editing flag and
 * marks that item's controller as written.
 */
package app.callback;

import android.view.View;

import app.databinding2.EditFeatureTextBoxItemBindingImpl;

import app.velmeza.TextBoxListItem;

public final class FocusChangeAdapter implements View.OnFocusChangeListener {

    public final FocusChangeAdapter.FocusChangeCallback owner;

    public FocusChangeAdapter(FocusChangeAdapter.FocusChangeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The owner must be a EditFeatureTextBoxItemBindingImpl whose item is a TextBoxListItem, or a cast throws.
        TextBoxListItem listItem = (TextBoxListItem) ((EditFeatureTextBoxItemBindingImpl)owner).tag;

        // An untagged item is ignored. Gaining focus and losing focus both set valueWritten to
        // true, so this listener never resets it.
        if (listItem != null) {
            listItem.isEditing.setValue(hasFocus);
            listItem.controller.valueWritten = true;
        }
    }

    public interface FocusChangeCallback {
    }
}
