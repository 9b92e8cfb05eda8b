/*
 * Toolbar callbacks for the RenleNo map mode. initialize sets the title from the view model's
 * service URL and installs RenleNoTouchListener, so getTitle and getTouchListener have values only
 * after it has run. Navigation and back both fire the view model's errorMessages event. The
 * continue menu item stores the tracer's centre snap point on the trace operation and then fires
 * shareMessages.
 */
package renleno;

import app.editing.CoroutineLauncher;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.lifecycle.LifecycleCoroutineScope;

import kotlin.jvm.internal.Intrinsics;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.fieldmaps.R;
import com.esri.fieldmaps.EditToolbarCallbacks;
import com.esri.utilities.bottomsheet.BottomSheetFragment;

import app.map.MapViewModel;

public final class RenleNoMenuProvider implements EditToolbarCallbacks {
    public String toolbarTitle;
    public MapView.OnTouchListener touchListener;
    public final RenleNoViewModel viewModel;
    /**
     * Close icon for the navigation button.
     */
    public final int menuIconRes;

    public RenleNoMenuProvider(RenleNoViewModel viewModel, MapViewModel mapViewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(mapViewModel, "mapViewModel");
        this.viewModel = viewModel;
        this.menuIconRes = R.drawable.ic_close;
    }

    @Override
    public final int getIconRes() {
        return this.menuIconRes;
    }

    @Override
    public final void onNavigationClick() {
        // Fires the same event as onBackPressed, so both exits act alike.
        CoroutineLauncher.trigger(this.viewModel.errorMessages);
    }

    @Override
    public final String getTitle() {
        // The title is only set in initialize; asking for it earlier throws.
        String title = this.toolbarTitle;
        if(title != null) {
            return title;
        }
        Intrinsics.throwUninitializedPropertyAccessException("toolbarTitle");
        throw null;
    }

    @Override
    public final boolean onMenuItemSelected(Context context, MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if(item.getItemId() == R.id.continue_item) {
            RenleNoViewModel viewModel = this.viewModel;
            // Reads the tracer's centre snap point, which may be null if nothing is snapped.
            Point point = viewModel.polylineTracer.getCenterSnapPoint();
            viewModel.layerParams.setReferencePoint(point);
            // Fires after the reference point is stored, so observers read the new point.
            CoroutineLauncher.trigger(viewModel.shareMessages);
            return true;
        }
        // Other items are left for other handlers.
        return false;
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        inflater.inflate(R.menu.line_trace_menu, menu);
    }

    @Override
    public final boolean onBackPressed() {
        CoroutineLauncher.trigger(this.viewModel.errorMessages);
        // Always consumes back, keeping the default back action from running.
        return true;
    }

    @Override
    public final MapView.OnTouchListener getTouchListener() {
        // Null until initialize has run.
        return this.touchListener;
    }

    @Override
    public final void initialize(LifecycleCoroutineScope lifecycleScope, Context context, BottomSheetFragment.SheetController sheetController, MapView mapView) {
        this.toolbarTitle = this.viewModel.serviceUrl;
        // Built with the caller's context and map view on every initialize call, replacing any
        // earlier listener.
        this.touchListener = new RenleNoTouchListener(context, mapView);
    }
}
