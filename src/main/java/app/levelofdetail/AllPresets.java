package app.levelofdetail;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;


/** Creates the list of all available preset levels of detail. */
public final class AllPresets extends Lambda implements Function0 {
    /**
     * Shared instance that builds the full preset list.
     */
    public static final AllPresets INSTANCE = new AllPresets();
    
    public AllPresets() {
        super(0);
    }
    
    @Override
    public final Object invoke() {
        // Lists the presets from the smallest scale (room, 1:100) to the largest (world,
        // 1:100,000,000), 20 entries in all. Keep this order when presets are added.
        return kotlin.collections.CollectionsKt.listOf(new LevelOfDetail2[]{
                LevelOfDetail2.Presets.getRoom(),
                LevelOfDetail2.Presets.ROOMS.getValue(),
                LevelOfDetail2.Presets.SMALL_BUILDING.getValue(),
                LevelOfDetail2.Presets.BUILDING.getValue(),
                LevelOfDetail2.Presets.BUILDINGS.getValue(),
                LevelOfDetail2.Presets.STREET.getValue(),
                LevelOfDetail2.Presets.STREETS.getValue(),
                LevelOfDetail2.Presets.NEIGHBORHOOD.getValue(),
                LevelOfDetail2.Presets.TOWN.getValue(),
                LevelOfDetail2.Presets.CITY.getValue(),
                LevelOfDetail2.Presets.CITIES.getValue(),
                LevelOfDetail2.Presets.METROPOLITAN_AREA.getValue(),
                LevelOfDetail2.Presets.COUNTY.getValue(),
                LevelOfDetail2.Presets.COUNTIES.getValue(),
                LevelOfDetail2.Presets.STATE_PROVINCE.getValue(),
                LevelOfDetail2.Presets.STATES_PROVINCES.getValue(),
                LevelOfDetail2.Presets.COUNTRIES_SMALL.getValue(),
                LevelOfDetail2.Presets.COUNTRIES_BIG.getValue(),
                LevelOfDetail2.Presets.CONTINENT.getValue(),
                LevelOfDetail2.Presets.WORLD.getValue()
        });
    }
    
}
