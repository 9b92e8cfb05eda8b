package app.basemaps;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.offline.BasemapInfo;

import com.esri.arcgisruntime.data.TileCache;
import com.esri.arcgisruntime.data.VectorTileCache;
import com.esri.arcgisruntime.layers.ArcGISTiledLayer;
import com.esri.arcgisruntime.layers.ArcGISVectorTiledLayer;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.Item;
import com.esri.arcgisruntime.mapping.LayerList;

import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

/**
 * Builds the thumbnail live data lazily from the map view model's map live data.
 */
public final class ThumbnailLiveDataFactory extends Lambda implements Function0 {
    public final BasemapListItem listItem;

    public ThumbnailLiveDataFactory(BasemapListItem basemapListItem) {
        super(0);
        this.listItem = basemapListItem;
    }

    @Override
    public final Object invoke() {
        MediatorLiveData liveData = new MediatorLiveData();
        BasemapListItem basemapListItem = this.listItem;
        // Recomputes whether this entry is the map's basemap each time the map's basemap changes.
        liveData.addSource(basemapListItem.mapViewModel.getBasemapLiveData(), value -> onBasemapChanged(liveData, basemapListItem, value));
        return liveData;
    }

    // The body of the R8 lambda group's case 5 (app/basemap/SwitchObserver), which this observer
    // stood for.
    private static void onBasemapChanged(Object first, Object second, Object value) {
        // The match result of the cache path comparison, and the second layer's vector tile cache
        // path; both start unset.
        int matched = 0;
        String otherVectorPath = null;
        MutableLiveData liveData = (MediatorLiveData) first;
        BasemapListItem listItem = (BasemapListItem) second;
        Basemap basemap = (Basemap) value;
        Intrinsics.checkNotNullParameter(liveData, "$this_apply");
        Intrinsics.checkNotNullParameter(listItem, "this$0");
        Boolean selected;
        // A null current basemap never matches any list item.
        if (basemap == null) {
            selected = Boolean.FALSE;
        } else {
            BasemapInfo basemapItem = listItem.basemapItem;
            // The same instance is always selected, before any id or path comparison.
            if (basemap == basemapItem.basemap) {
                selected = Boolean.TRUE;
            } else {
                Item item = basemap.getItem();
                String itemId = item != null ? item.getItemId() : null;
                Basemap other = basemapItem.basemap;
                // When both basemaps have an item id, the ids alone decide the match
                // and nothing falls through to the path checks.
                if (itemId != null) {
                    Item otherItem = other.getItem();
                    if ((otherItem != null ? otherItem.getItemId() : null) != null) {
                        Item currentItem = basemap.getItem();
                        // otherVectorPath is still null at this point, so a null id
                        // compares against null.
                        selected = Intrinsics.areEqual(currentItem != null ? currentItem.getItemId() : otherVectorPath, other.getItem().getItemId());
                        liveData.setValue(selected);
                        return;
                    }
                }
                // Without item ids, compare the cache paths of single-layer basemaps
                if (other != null) {
                    Collection baseLayers = basemap.getBaseLayers();
                    Intrinsics.checkNotNullExpressionValue(baseLayers, "basemap1.baseLayers");
                    // The path comparison only applies when both basemaps have exactly
                    // one base layer; anything else leaves matched at 0 and not
                    // selected.
                    if (baseLayers.size() == 1) {
                        Collection otherBaseLayers = other.getBaseLayers();
                        Intrinsics.checkNotNullExpressionValue(otherBaseLayers, "basemap2.baseLayers");
                        if (otherBaseLayers.size() == 1) {
                            LayerList layers = basemap.getBaseLayers();
                            Intrinsics.checkNotNullExpressionValue(layers, "basemap1.baseLayers");
                            Layer layer = CollectionsKt.firstOrNull(layers);
                            if (layer != null) {
                                LayerList otherLayers = other.getBaseLayers();
                                Intrinsics.checkNotNullExpressionValue(otherLayers, "basemap2.baseLayers");
                                Layer otherLayer = CollectionsKt.firstOrNull(otherLayers);
                                if (otherLayer != null) {
                                    ArcGISTiledLayer tiledLayer;
                                    if (layer instanceof ArcGISTiledLayer) {
                                        tiledLayer = (ArcGISTiledLayer) layer;
                                    } else {
                                        tiledLayer = null;
                                    }
                                    TileCache tileCache;
                                    String path;
                                    if (tiledLayer != null && (tileCache = tiledLayer.getTileCache()) != null) {
                                        path = tileCache.getPath();
                                    } else {
                                        path = null;
                                    }
                                    ArcGISTiledLayer otherTiledLayer;
                                    if (otherLayer instanceof ArcGISTiledLayer) {
                                        otherTiledLayer = (ArcGISTiledLayer) otherLayer;
                                    } else {
                                        otherTiledLayer = null;
                                    }
                                    TileCache otherTileCache;
                                    String otherPath;
                                    if (otherTiledLayer != null && (otherTileCache = otherTiledLayer.getTileCache()) != null) {
                                        otherPath = otherTileCache.getPath();
                                    } else {
                                        otherPath = null;
                                    }
                                    // Tile cache paths are compared only when both
                                    // layers are ArcGISTiledLayer with caches; otherwise
                                    // the vector tile cache paths are tried.
                                    if (path != null && otherPath != null) {
                                        matched = Intrinsics.areEqual(path, otherPath) ? 1 : 0;
                                    } else {
                                        ArcGISVectorTiledLayer vectorLayer;
                                        if (layer instanceof ArcGISVectorTiledLayer) {
                                            vectorLayer = (ArcGISVectorTiledLayer) layer;
                                        } else {
                                            vectorLayer = null;
                                        }
                                        VectorTileCache vectorTileCache;
                                        String vectorPath;
                                        if (vectorLayer != null
                                                && (vectorTileCache = vectorLayer.getVectorTileCache()) != null) {
                                            vectorPath = vectorTileCache.getPath();
                                        } else {
                                            vectorPath = null;
                                        }
                                        ArcGISVectorTiledLayer otherVectorLayer;
                                        if (otherLayer instanceof ArcGISVectorTiledLayer) {
                                            otherVectorLayer = (ArcGISVectorTiledLayer) otherLayer;
                                        } else {
                                            otherVectorLayer = null;
                                        }
                                        if (otherVectorLayer != null) {
                                            VectorTileCache otherVectorTileCache = otherVectorLayer.getVectorTileCache();
                                            if (otherVectorTileCache != null) {
                                                otherVectorPath = otherVectorTileCache.getPath();
                                            }
                                        }
                                        // If either vector path is missing, matched stays 0,
                                        // so layers of different kinds never match.
                                        if (vectorPath != null && otherVectorPath != null) {
                                            matched = Intrinsics.areEqual(vectorPath, otherVectorPath) ? 1 : 0;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                selected = matched != 0;
            }
        }
        liveData.setValue(selected);
        return;
    }
}
