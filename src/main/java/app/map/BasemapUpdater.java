/*
 * Applies a requested basemap to the view model's map view as a coroutine step. If the map already
 * has that basemap, nothing happens. If the new basemap shares the map's spatial reference, it is
 * swapped in. Otherwise a new map is built around it: operational layers and tables are moved
 * over, bookmarks are copied and the viewpoint is kept. The new map is then published through
 * getMapSource before onBasemapChanged is called.
 */
package app.map;

import androidx.lifecycle.MutableLiveData;

import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.Bookmark;
import com.esri.arcgisruntime.mapping.BookmarkList;
import com.esri.arcgisruntime.mapping.GeoModel;
import com.esri.arcgisruntime.mapping.LayerList;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.GeoView;
import com.esri.arcgisruntime.mapping.view.MapView;

import app.portal.BasemapUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(
        f = "MapViewModel.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.esri.mapping.MapViewModel$basemap$2$1$1"
)
public final class BasemapUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create before invokeSuspend runs; holds the basemap to apply.
    public Object basemap;

    public final MapViewModel viewModel;
    public BasemapUpdater(MapViewModel viewModel2, Continuation<? super BasemapUpdater> continuation) {
        super(2, (Continuation) continuation);
        viewModel = viewModel2;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // Each invocation builds a fresh instance carrying the basemap and runs it at once, with
        // Unit as the resume value.
        return ((BasemapUpdater)(Object)create((Basemap)o1, (Continuation<?>)o2)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        BasemapUpdater basemapUpdateRequest = new BasemapUpdater(viewModel, (Continuation<? super BasemapUpdater>) (Continuation<?>) continuation);
        basemapUpdateRequest.basemap = object;
        return (Continuation<Unit>)(Continuation<?>)(Object)basemapUpdateRequest;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows if the resume value carries a failure.
        kotlin.ResultKt.throwOnFailure(object);

        Basemap basemap2 = (Basemap) this.basemap;
        final MapViewModel mapViewModel6 = viewModel;
        MapView mapView = mapViewModel6.getMapView();
        ArcGISMap arcGISMap2 = null;
        GeoModel geoModel2;
        Basemap basemap3;
        if (mapView != null && (geoModel2 = mapView.getMap()) != null) {
            basemap3 = geoModel2.getBasemap();
        } else {
            basemap3 = null;
        }

        // areEqual is null-safe, so a null request returns early when there is no map or the map
        // has no basemap.
        if (!Intrinsics.areEqual(basemap2, basemap3)) {
            // A null basemap has no spatial reference, so it only matches a map whose reference is
            // also null.
            SpatialReference spatialReference4 = basemap2 != null
                    ? BasemapUtils.getBaseSpatialReference(basemap2) : null;
            MapView mapView2 = mapViewModel6.getMapView();
            GeoModel geoModel6 = mapView2 != null ? mapView2.getMap() : null;
            // From here a map is required; with none loaded this throws IllegalStateException.
            if (geoModel6 == null) {
                throw new IllegalStateException("Required value was null.".toString());
            }
            SpatialReference spatialReference5 = geoModel6.getSpatialReference();

            // Equal references keep the current map, so its layers and viewpoint stay untouched.
            // When the references differ and the basemap is null, neither branch runs and the map
            // is left as is.
            if (Intrinsics.areEqual(spatialReference4, spatialReference5)) {
                MapView mapView3 = mapViewModel6.getMapView();
                if (mapView3 != null) {
                    arcGISMap2 = mapView3.getMap();
                }
                if (arcGISMap2 != null) {
                    arcGISMap2.setBasemap(basemap2);
                }
            } else if (basemap2 != null) {
                // Another spatial reference needs a new map; layers, tables and bookmarks move over to it
                GeoView geoView2 = mapViewModel6.getMapView();
                // Captured before the map is replaced so the visible center and scale can be
                // restored afterwards.
                Viewpoint viewpoint2 = geoView2 != null
                        ? geoView2.getCurrentViewpoint(Viewpoint.Type.CENTER_AND_SCALE)
                        : null;

                MapView mapView3 = mapViewModel6.getMapView();
                GeoModel geoModel7 = mapView3 != null ? mapView3.getMap() : null;
                if (geoModel7 != null) {
                    // The old map is left holding an empty basemap before its contents move out.
                    geoModel7.setBasemap(new Basemap());
                }

                MapView mapView4 = mapViewModel6.getMapView();
                if (mapView4 != null) {
                    MapView mapView5 = mapViewModel6.getMapView();
                    ArcGISMap arcGISMap3;
                    ArcGISMap arcGISMap;
                    if (mapView5 != null && (arcGISMap3 = mapView5.getMap()) != null) {
                        arcGISMap = new ArcGISMap(basemap2);
                        Viewpoint viewpoint = arcGISMap3.getInitialViewpoint();
                        if (viewpoint != null) {
                            arcGISMap.setInitialViewpoint(viewpoint);
                        }
                        // A scale of 0 or less is not copied, so the new map keeps its default.
                        if (arcGISMap3.getMinScale() > 0.0)
                            arcGISMap.setMinScale(arcGISMap3.getMinScale());
                        if (arcGISMap3.getMaxScale() > 0.0)
                            arcGISMap.setMaxScale(arcGISMap3.getMaxScale());


                        LayerList layerList = arcGISMap3.getOperationalLayers();
                        if (layerList != null) {
                            // toList snapshots the list first, since removing from the live list
                            // while looping over it would disturb the loop; each layer leaves the
                            // old map before joining the new one.
                            for (Layer layer2 : kotlin.collections.CollectionsKt.toList(layerList)) {
                                arcGISMap3.getOperationalLayers().remove(layer2);
                                arcGISMap.getOperationalLayers().add(layer2);
                            }
                        }
                        List<FeatureTable> list2 = arcGISMap3.getTables();
                        if (list2 != null) {
                            for (FeatureTable featureTable : kotlin.collections.CollectionsKt.toList((Iterable<FeatureTable>) list2)) {
                                arcGISMap3.getTables().remove(featureTable);
                                arcGISMap.getTables().add(featureTable);
                            }
                        }
                        BookmarkList bookmarkList = arcGISMap3.getBookmarks();
                        if (bookmarkList != null) {
                            // Bookmarks are only copied; the old map keeps its own.
                            for (Bookmark bookmark : kotlin.collections.CollectionsKt.toList(bookmarkList))
                                arcGISMap.getBookmarks().add(bookmark);
                        }
                    } else {
                        arcGISMap = null;
                    }
                    // If the view had no map, arcGISMap stays null and the view is set to no map.
                    mapView4.setMap(arcGISMap);
                }

                if (viewpoint2 != null) {
                    GeoView geoView4 = mapViewModel6.getMapView();
                    if (geoView4 != null) {
                        geoView4.setViewpoint(viewpoint2);
                    }
                }

                MutableLiveData<ArcGISMap> mutableLiveData = mapViewModel6.getMapSource();
                MapView mapView6 = mapViewModel6.getMapView();
                // Publishes whatever map the view now holds, so observers of getMapSource see the
                // replacement.
                mutableLiveData.setValue(mapView6 != null ? mapView6.getMap() : null);

                MapView mapView7 = mapViewModel6.getMapView();
                ArcGISMap map2 = mapView7 != null ? mapView7.getMap() : null;
                // Non-positive scales become Double.MAX_VALUE for the minimum and Double.MIN_VALUE
                // for the maximum; for example, a new map left with min scale 0 ends with
                // 1.7976931348623157E308.
                if (map2 != null && map2.getMinScale() <= 0.0)
                    map2.setMinScale(1.7976931348623157E308d);
                MapView mapView8 = mapViewModel6.getMapView();
                if (mapView8 != null) {
                    arcGISMap2 = mapView8.getMap();
                }
                if (arcGISMap2 != null && arcGISMap2.getMaxScale() <= 0.0)
                    arcGISMap2.setMaxScale(4.9E-324d);
                // Runs only after the new map, viewpoint and scales are in place.
                mapViewModel6.onBasemapChanged();
            }
        }
        return Unit.INSTANCE;
    }

}
