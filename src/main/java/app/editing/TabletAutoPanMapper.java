/*
 * Maps a Boolean input to a flag that is false whenever featureState reports the geometry as not
 * editable. Otherwise the result is true for input false, and for input true only where the
 * isTablet resource is true, so editable geometry with input true on a non-tablet gives false.
 */
package app.editing;

import com.esri.fieldmaps.R;

import androidx.arch.core.util.Function;
import app.util2.ContextUtils;

public final class TabletAutoPanMapper<I, O> implements Function {
    public final EditFeatureViewModel viewModel;

    public TabletAutoPanMapper(EditFeatureViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object input) {
        Boolean geometry = (Boolean) input;
        return viewModel.featureState.isGeometryEditable()
            && (!geometry || ContextUtils.getResources(viewModel).getBoolean(R.bool.isTablet));
    }
}
