/*
 * List adapter that shows every template symbol item with the radio-button row layout.
 */
package app.editing;

import app.velmeza.TemplateSymbolLoader;
import app.ui.DataBindingListAdapter;
import com.esri.fieldmaps.R;

public final class RadioButtonAdapter extends DataBindingListAdapter<TemplateSymbolLoader> {
    public RadioButtonAdapter(androidx.lifecycle.LifecycleOwner fragmentManager) {
        super(fragmentManager, 2);
    }

    @Override
    public final int getItemViewType(int i) {
        // Every position reports the same view type, so all rows share one pool of view holders.
        return R.layout.edit_feature_radio_button_item;
    }
}
