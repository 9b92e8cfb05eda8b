/*
 * Builds the ordered list of every preset level of detail by reading each preset's lazy holder in
 * LevelOfDetail.Presets. It serves as the initializer for the lazy Presets.ALL, so the list is
 * built once, on the first read of that holder.
 */
package app.levelofdetail;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;


/** Creates the list of all available preset levels of detail. */
public final class AllPresets extends Lambda implements Function0 {
    public static final AllPresets INSTANCE = new AllPresets();
    
    public AllPresets() {
        super(0);
    }
    
    @Override
    public final Object invoke() {
        // Order matters: scales rise strictly from room (1:100) to world (1:100000000). Reading a
        // holder here also creates that preset if it was not made yet. getRoom() is the same as
        // ROOM.getValue().
        return kotlin.collections.CollectionsKt.listOf(new LevelOfDetail[]{
                LevelOfDetail.Presets.getRoom(),
                LevelOfDetail.Presets.ROOMS.getValue(),
                LevelOfDetail.Presets.SMALL_BUILDING.getValue(),
                LevelOfDetail.Presets.BUILDING.getValue(),
                LevelOfDetail.Presets.BUILDINGS.getValue(),
                LevelOfDetail.Presets.STREET.getValue(),
                LevelOfDetail.Presets.STREETS.getValue(),
                LevelOfDetail.Presets.NEIGHBORHOOD.getValue(),
                LevelOfDetail.Presets.TOWN.getValue(),
                LevelOfDetail.Presets.CITY.getValue(),
                LevelOfDetail.Presets.CITIES.getValue(),
                LevelOfDetail.Presets.METROPOLITAN_AREA.getValue(),
                LevelOfDetail.Presets.COUNTY.getValue(),
                LevelOfDetail.Presets.COUNTIES.getValue(),
                LevelOfDetail.Presets.STATE_PROVINCE.getValue(),
                LevelOfDetail.Presets.STATES_PROVINCES.getValue(),
                LevelOfDetail.Presets.COUNTRIES_SMALL.getValue(),
                LevelOfDetail.Presets.COUNTRIES_BIG.getValue(),
                LevelOfDetail.Presets.CONTINENT.getValue(),
                LevelOfDetail.Presets.WORLD.getValue()
        });
    }
    
}
