/*
 * Each time it is invoked, builds a new MediatorLiveData for one basemap list item. The mediator
 * is fed from the map view model's basemap LiveData through a SwitchObserver bound to that
 * mediator and item.
 */
package app.basemaps;

import androidx.lifecycle.MediatorLiveData;

import app.basemap.SwitchObserver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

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
        liveData.addSource(basemapListItem.mapViewModel.getBasemapLiveData(), new SwitchObserver(5, liveData, basemapListItem));
        // As with any MediatorLiveData, the basemap source is only observed while the returned
        // object has an active observer.
        return liveData;
    }
}
