/*
 * Enumerates the map-open analytics events, one per kind of opened map: owned or favorite status,
 * tracks, offline areas, online, indoors and IPS maps, with Other as a catch-all. Every constant
 * uses the "Map Open" category, and track() hands the constant to the inherited DefaultImpls
 * helper.
 */
package app.analytics2;

import app.analytics4.CategorizedTrackable;

public enum MapOpenEvent implements CategorizedTrackable {
    OwnedFavorite("Owned, favorite"),
    OwnedNonFavorite("Owned, non-favorite"),
    NotOwnedFavorite("Not owned, favorite"),
    NotOwnedNonFavorite("Not owned, non-favorite"),
    MyTracks("My tracks"),
    OfflineAreasAvailable("Offline areas available"),
    OfflineAreasDownloaded("Offline areas downloaded"),
    OnlineMapAvailable("Online map available"),
    IndoorsMap("Indoors Map"),
    IpsMap("IPS Map"),
    Other("Other");

    private final String category;
    private final String action;

    MapOpenEvent(String action) {
        this.category = "Map Open";
        this.action = action;
    }
    
    public void track() {
        DefaultImpls.track(this);
    }
    
    @Override
    public String getCategory() {
        return category;
    }

    @Override
    public String getAction() {
        return action;
    }
}
