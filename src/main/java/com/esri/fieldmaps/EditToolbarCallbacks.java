package com.esri.fieldmaps;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.utilities.bottomsheet.BottomSheetFragment;

/**
 * Contract for an edit tool that plugs into the toolbar menu and map touch handling. attach binds
 * it to a lifecycle scope, a sheet and a map view, and reset returns it to its initial state.
 */
public interface EditToolbarCallbacks {
    boolean isEnabled();
    String getTitle();
    int getTitleResId();
    void attach(
        LifecycleCoroutineScopeImpl lifecycleScope,
        Context context,
        BottomSheetFragment.SheetController sheetController,
        MapView mapView
    );
    void onCreateMenu(Menu menu, MenuInflater inflater);
    void onPrepareMenu(Menu menu);
    boolean onOptionsItemSelected(Context context, MenuItem item);
    MapView.OnTouchListener getTouchListener();
    boolean onBackPressed();
    boolean onMenuItemSelected(Context context, MenuItem item);
    int getIconRes();
    void onNavigationClick();
    void reset();
}
