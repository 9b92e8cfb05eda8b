/*
 * Coroutine body run for one confirmed map tap in edit-multiple mode; it chooses which layers to
 * hit-test and hands the work to a selection task. It reads the view model through the presenter,
 * converts the touch to a screen point, and does nothing when the map view is missing or the
 * featuresUpdating flag is set. With a current layer it resolves the owning FeatureLayer and
 * starts a SingleLayerSelectionTask on the default dispatcher. Without one it filters the map's
 * feature layers to editable ones and starts a MultiLayerSelectionTask.
 */
package app.editmultiple;

import android.graphics.Point;
import android.view.MotionEvent;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.editing.CoroutineLauncher;
import app.featureutils.AppHelpers;
import app.featureutils.ResultKt;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.ContingentValuesDefinition;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.LayerContent;
import com.esri.arcgisruntime.layers.SubtypeFeatureLayer;
import com.esri.arcgisruntime.layers.SubtypeSublayer;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.popup.PopupDefinition;
import com.esri.arcgisruntime.mapping.view.MapView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

@DebugMetadata(c = "com.esri.fieldmaps.editing.editmultiple.EditMultipleInteractionHandler$initialize$1$onSingleTapConfirmed$1", f = "EditMultipleInteractionHandler.kt", l = {}, m = "invokeSuspend")
public final class SingleTapSelectionTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditMultipleSheetPresenter presenter;
    public final MotionEvent touchEvent;

    public SingleTapSelectionTask(EditMultipleSheetPresenter presenter, MotionEvent touchEvent,
                           Continuation<? super SingleTapSelectionTask> continuation) {
        super(2, (Continuation) continuation);
        this.presenter = presenter;
        this.touchEvent = touchEvent;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance bound to the given continuation through create, then runs its
        // body at once with Unit as the result.
        return ((SingleTapSelectionTask) (Object) create((CoroutineScope) scope,
                (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        // The copy carries the same presenter and touch event, so every run uses the tap that
        // launched it.
        return (Continuation<Unit>) (Continuation) new SingleTapSelectionTask(presenter, touchEvent, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before any work is done.
        ResultKt.throwOnFailure(result);
        EditMultipleViewModel viewModel = presenter.viewModel;
        // Screen coordinates are truncated to whole pixels, so a touch at x 120.7, y 45.2 becomes
        // the point (120, 45).
        Point screenPoint = new Point((int) touchEvent.getX(), (int) touchEvent.getY());
        MapView mapView = viewModel.mapHost.getMapView();
        // The flag drops any tap that arrives while a selection is still running; it is cleared
        // here only when no task is launched, otherwise the launched selection tasks must reset it.
        if (mapView != null && !viewModel.featuresUpdating) {
            viewModel.featuresUpdating = true;
            // A chosen layer limits the tap to that layer; otherwise all editable layers are queried.
            LayerContent selectionLayer = viewModel.currentLayer;
            Unit handled;
            if (selectionLayer != null) {
                ArcGISMap map = mapView.getMap();
                FeatureLayer featureLayer;
                if (selectionLayer instanceof FeatureLayer) {
                    featureLayer = (FeatureLayer) selectionLayer;
                } else if (selectionLayer instanceof SubtypeSublayer) {
                    // Find the feature layer that owns the sublayer.
                    Iterator iterator = AppHelpers.getFeatureLayers(map).iterator();
                    Object candidate;
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                    } while (!((FeatureLayer) candidate).getSubLayerContents().contains(selectionLayer));
                    // When no feature layer contains the sublayer, the loop leaves null here, and
                    // the flag is then reset below.
                    featureLayer = (FeatureLayer) candidate;
                } else {
                    featureLayer = null;
                }
                if (featureLayer != null) {
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getDefault(), null,
                            new SingleLayerSelectionTask(mapView, featureLayer, screenPoint, selectionLayer, viewModel, null), 2);
                } else {
                    viewModel.featuresUpdating = false;
                }
                // Marks that the single-layer path ran, so the all-layers path below is skipped.
                handled = Unit.INSTANCE;
            } else {
                // Null means no current layer was chosen, which sends the tap to the all-layers
                // path.
                handled = null;
            }
            if (handled == null) {
                ArcGISMap map = mapView.getMap();
                List featureLayers = AppHelpers.getFeatureLayers(map);
                ArrayList editableLayers = new ArrayList<>();
                for (Object element : featureLayers) {
                    FeatureLayer featureLayer = (FeatureLayer) element;
                    FeatureTable featureTable = featureLayer.getFeatureTable();
                    ArcGISFeatureTable table;
                    if (featureTable instanceof ArcGISFeatureTable) {
                        table = (ArcGISFeatureTable) featureTable;
                    } else {
                        table = null;
                    }
                    // Editable: popups on, updates allowed, no contingent values and editing enabled in a popup.
                    boolean editable = false;
                    if (table != null && table.isPopupEnabled()
                            && table.getLayerInfo().getCapabilities().isSupportsUpdate()) {
                        ContingentValuesDefinition contingentValuesDefinition = table.getContingentValuesDefinition();
                        // A table with no contingent values definition is treated the same as one
                        // with no field groups.
                        Collection fieldGroups = (Collection) (contingentValuesDefinition != null
                                ? contingentValuesDefinition.getFieldGroups() : null);
                        if (fieldGroups == null || fieldGroups.isEmpty()) {
                            boolean allowsEdit = false;
                            // A subtype layer counts as editable when any one sublayer's popup
                            // allows editing. For example, three sublayers with one allowing edits
                            // makes the layer editable.
                            if (featureLayer instanceof SubtypeFeatureLayer) {
                                List<SubtypeSublayer> subtypeSublayers = ((SubtypeFeatureLayer) featureLayer)
                                        .getSubtypeSublayers();
                                for (SubtypeSublayer sublayer : subtypeSublayers) {
                                    if (sublayer.getPopupDefinition().isAllowEdit()) {
                                        allowsEdit = true;
                                        break;
                                    }
                                }
                            } else {
                                PopupDefinition popupDefinition = table.getPopupDefinition();
                                // A table without a popup definition is not editable.
                                allowsEdit = popupDefinition != null && popupDefinition.isAllowEdit();
                            }
                            if (allowsEdit) {
                                editable = true;
                            }
                        }
                    }
                    if (editable) {
                        editableLayers.add(element);
                    }
                }
                // Launched even when no layer qualifies, which leaves the flag for that task to
                // clear.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                        new MultiLayerSelectionTask(editableLayers, viewModel, mapView, screenPoint, null), 3);
            }
        }
        return Unit.INSTANCE;
    }

}
