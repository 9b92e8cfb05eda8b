/*
 * ViewModel that only holds a feature list and a MainViewModel, both null until a caller assigns
 * them.
 */
package app.editmultiple;

import androidx.lifecycle.ViewModel;

import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.fieldmaps.MainViewModel;

import java.util.List;

public final class FeatureSelectionViewModel extends ViewModel {
    public List<ArcGISFeature> features;

    public MainViewModel manager;
}
