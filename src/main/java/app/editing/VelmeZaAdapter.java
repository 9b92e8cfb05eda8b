/*
 * Recycler adapter that maps each list item's runtime class to one of seven layouts and uses the
 * layout resource ID itself as the view type, leaving inflation and binding to the data-binding
 * base class. When a holder is recycled, it clears the input filters on a text input layout's edit
 * field so filters set for one item do not reach the next.
 */
package app.editing;

import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import app.velmeza.AttributePopupViewModel;
import app.velmeza.VelmeZaGroupListItem;
import app.velmeza.VelmeZaTextViewModel;
import app.velmeza.RadioButtonsListItem;
import app.velmeza.ReadOnlyListItem;
import app.velmeza.TextBoxListItem;
import app.ui.AdapterItemHolder;
import app.ui.DataBindingListAdapter;
import kotlin.jvm.internal.Intrinsics;

import com.esri.fieldmaps.R;
import com.google.android.material.textfield.TextInputLayout;

import java.security.InvalidParameterException;

public final class VelmeZaAdapter extends DataBindingListAdapter<Object> {
    public VelmeZaAdapter(LifecycleOwner owner) {
        super(owner, 2);
    }

    @Override
    public int getItemViewType(int i) {
        // The instanceof checks run in order and the first match wins, so a class that extends two
        // of these types gets the earlier layout.
        Object item = getItem(i);
        if (item instanceof VelmeZaGroupListItem) {
            return R.layout.feature_form_group_item;
        } else if (item instanceof ReadOnlyListItem) {
            return R.layout.edit_feature_readonly_item;
        } else if (item instanceof TextBoxListItem) {
            return R.layout.edit_feature_text_box_item;
        } else if (item instanceof RadioButtonsListItem) {
            return R.layout.edit_feature_radio_buttons_item;
        } else if (item instanceof EditFeatureAttachmentsItem) {
            return R.layout.edit_feature_attachments_item;
        } else if (item instanceof AttributePopupViewModel) {
            return R.layout.edit_feature_switch_item;
        } else if (item instanceof VelmeZaTextViewModel) {
            return R.layout.edit_feature_text_item;
        } else {
            // An item of any other type, null included, throws InvalidParameterException, so each
            // new item class needs its own branch here.
            throw new InvalidParameterException();
        }
    }

    @Override
    public void onViewRecycled(AdapterItemHolder<Object> adapterItemHolder) {
        Intrinsics.checkNotNullParameter(adapterItemHolder, "holder");
        super.onViewRecycled(adapterItemHolder);
        View view = adapterItemHolder.itemView;
        TextInputLayout textInputLayout = null;
        // Only a root view that is itself a TextInputLayout is handled. Any other root, or one
        // whose edit text is null, is left as it is.
        if (!(view instanceof TextInputLayout)) {
            view = null;
        }
        if (view != null) {
            textInputLayout = (TextInputLayout) view;
        }
        if (textInputLayout != null) {
            TextView editText = textInputLayout.getEditText();
            if (editText != null) {
                // An empty array removes every filter, such as a length limit, before the view is
                // bound to another item.
                editText.setFilters(new InputFilter[0]);
            }
        }
    }
}
