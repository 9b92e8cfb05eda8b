package com.esri.fieldmaps;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.utilities.bottomsheet.BottomSheetFragment;

/**
 * Contract for an edit tool that plugs into the toolbar menu and map touch handling. initialize binds
 * it to a lifecycle scope, a sheet and a map view; onBackPressed and onNavigationClick answer the back
 * button and the toolbar's navigation icon (getIconRes).
 */
public interface EditToolbarCallbacks {
    boolean onBackPressed();
    String getTitle();
    int getIconRes();
    void initialize(
        LifecycleCoroutineScope lifecycleScope,
        Context context,
        BottomSheetFragment.SheetController sheetController,
        MapView mapView
    );
    void onCreateMenu(Menu menu, MenuInflater inflater);
    void onPrepareMenu(Menu menu);
    boolean onMenuItemSelected(Context context, MenuItem item);
    MapView.OnTouchListener getTouchListener();
    void onNavigationClick();
}
