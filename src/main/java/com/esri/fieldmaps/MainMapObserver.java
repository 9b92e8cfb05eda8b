/*
 * Reacts to changes for the main fragment. Kind 0 handles a new or cleared location session, and
 * any other kind stores the spatial reference of a newly set map. For a session change, the old
 * composite touch listener is reset and emptied. A fresh composite holding either the session's
 * listener or an identify listener is then installed in the view model and on the map view.
 * Finally, InvalidateMenuCoroutine is launched on the fragment's lifecycle scope.
 */
package com.esri.fieldmaps;

import android.content.SharedPreferences;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.view.MapView;

import app.editing.ViewUtils;
import app.featureutils.FragmentViewModels;
import app.identify.CompositeTouchListener;
import app.identify.IdentifyTouchListener;
import app.identify.ToggleableListener;
import app.map.MapViewModel;
import app.scope.ViewModelScopeKt;
import app.settings3.AppSettings;
import app.util.MapUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import resultlist.IdentifySegue;

import java.util.ArrayList;

public final class MainMapObserver implements Observer {
    public final MainFragment fragment;
    /**
     * 0 selects the session handler; every other value selects the map handler.
     */
    public final int kind;

    public MainMapObserver(MainFragment mainFragment, int i) {
        this.kind = i;
        this.fragment = mainFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        MainFragment mainFragment = this.fragment;
        switch (i) {
            case 0:
                LocationSession locationSession = (LocationSession) obj;
                MainFragment.Companion companion = MainFragment.Companion;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                if (locationSession != null) {
                    // Attached to the view lifecycle scope, so the session's coroutines are
                    // cancelled when the fragment's view is destroyed.
                    locationSession.attach(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(mainFragment.getViewLifecycleOwner()), mainFragment.requireContext(), mainFragment.getSessionHost(), mainFragment.getMapHost());
                }
                mainFragment.updateNavigationIcon();
                // Created lazily; the segue view model is resolved only in the fallback branch
                // below that needs it.
                ViewModelLazy segueLazy = FragmentViewModels.createViewModelLazy(mainFragment, Reflection.getOrCreateKotlinClass(IdentifySegue.class), new ActivityViewModelStoreSupplier(mainFragment), new ActivityCreationExtrasGetter(mainFragment), new MainFragmentFactoryLambda(mainFragment));
                MapView.OnTouchListener onTouchListener = mainFragment.getViewModel().touchListener;
                // Only a composite listener is torn down. Any other kind of listener is simply
                // replaced.
                CompositeTouchListener compositeTouchListener = onTouchListener instanceof CompositeTouchListener ? (CompositeTouchListener) onTouchListener : null;
                if (compositeTouchListener != null) {
                    ArrayList arrayList = compositeTouchListener.listeners;
                    for (MapView.OnTouchListener onTouchListener2 : (ArrayList<MapView.OnTouchListener>) arrayList) {
                        ToggleableListener toggleableListener = onTouchListener2 instanceof ToggleableListener ? (ToggleableListener) onTouchListener2 : null;
                        if (toggleableListener != null) {
                            // Each toggleable child is reset before the list is cleared, because
                            // afterwards nothing here can reach it.
                            toggleableListener.reset();
                        }
                    }
                    arrayList.clear();
                }
                MapViewModel viewModel = mainFragment.getViewModel();
                CompositeTouchListener compositeTouchListener2 = new CompositeTouchListener();
                // The session's own listener takes precedence. With no session, or when the
                // session gives a null listener, touches go to an IdentifyTouchListener.
                MapView.OnTouchListener sessionListener = locationSession != null ? locationSession.getTouchListener() : null;
                if (sessionListener == null) {
                    sessionListener = new IdentifyTouchListener(mainFragment.getViewModel(), mainFragment.requireContext(), mainFragment.getMapHost(), (IdentifySegue) segueLazy.getValue());
                }
                compositeTouchListener2.listeners.add(sessionListener);
                // Storing the composite in the view model lets the next session change find it and
                // reset its children.
                viewModel.touchListener = compositeTouchListener2;
                MapView mapView2 = viewModel.getMapView();
                // Before the map view exists, only the view model holds the new listener.
                if (mapView2 != null) {
                    mapView2.setOnTouchListener(compositeTouchListener2);
                }
                // The toolbar is set up again only when the session is cleared, and only if the
                // fragment's direct parent is a NavHostFragment.
                if (locationSession == null) {
                    Fragment parentFragment = mainFragment.getParentFragment();
                    if (!(parentFragment instanceof NavHostFragment)) {
                        parentFragment = null;
                    }
                    NavHostFragment navHostFragment = (NavHostFragment) parentFragment;
                    if (navHostFragment != null) {
                        NavController navController = navHostFragment.getNavController();
                        Toolbar toolbar = mainFragment.getToolbar();
                        SharedPreferences sharedPreferences = AppSettings.preferences;
                        MapUtils.setupToolbar(toolbar, navController, ViewModelScopeKt.getAppBarConfiguration());
                    }
                }
                ViewUtils.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(mainFragment), null, null, new InvalidateMenuCoroutine(mainFragment, null), 3);
                return;
            default:
                ArcGISMap arcGISMap = (ArcGISMap) obj;
                MainFragment.Companion companion2 = MainFragment.Companion;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                // A null map clears the stored spatial reference.
                mainFragment.getSettingsViewModel().spatialReference = arcGISMap != null ? arcGISMap.getSpatialReference() : null;
                return;
        }
    }
}
