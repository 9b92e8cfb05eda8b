package app.basemaps;

import androidx.lifecycle.f0_2;

import app.basemap.SwitchObserver;

import be.a_2;

import ce.k_2;

/**
 * Builds the thumbnail live data lazily from the map view model's map live data.
 */
public final class ThumbnailLiveDataFactory extends k_2 implements a_2 {
    public final BasemapListItem listItem;

    public ThumbnailLiveDataFactory(BasemapListItem basemapListItem) {
        super(0);
        this.listItem = basemapListItem;
    }

    @Override
    public final Object r() {
        f0_2 liveData = new f0_2();
        BasemapListItem basemapListItem = this.listItem;
        // The switch observer with id 5 recomputes the thumbnail each time the map live data
        // emits.
        liveData.l(basemapListItem.mapViewModel.getMapLiveData(), new SwitchObserver(5, liveData, basemapListItem));
        return liveData;
    }
}
