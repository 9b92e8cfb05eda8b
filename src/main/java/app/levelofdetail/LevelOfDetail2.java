package app.levelofdetail;

import android.content.res.Resources;

import com.esri.fieldmaps.R;

import java.util.List;

import rd.k_2;

/**
 * A level of detail with a scale and an optional description.
 */
public final class LevelOfDetail2 {
    /**
     * The resource ID of the human-friendly description text resource.
     */
    public final Integer descriptionResourceId;
    
    /**
     * The level of detail's scale in [1:scale] format.
     */
    public final double scale;
    
    /**
     * Creates a level of detail.
     */
    public LevelOfDetail2(double scale, Integer descriptionResourceId) {
        this.scale = scale;
        this.descriptionResourceId = descriptionResourceId;
    }
    
    /**
     * Returns the description text, falling back to "1:scale" when there is none,
     * wrapped in the default description format when used as a title.
     */
    public final String getDescription(Resources resourcesProvider, boolean useAsTitle) {
        // When there is no resource ID, the description falls back to the numeric scale.
        String baseDescription = descriptionResourceId != null
                ? resourcesProvider.getString(descriptionResourceId)
                : null;
        if (baseDescription == null) {
            // The scale is truncated to an integer, so 1250.0 becomes "1:1250" and 1250.9 also
            // becomes "1:1250".
            baseDescription = androidx.activity.result.d_2.e("1:", (int) scale);
        }
        // The title format receives the plain description or the numeric form as its argument.
        if (useAsTitle) {
            baseDescription = resourcesProvider.getString(R.string.level_of_detail_default_description_format,
                    baseDescription);
        }
        return baseDescription;
    }
    
    @Override
    public final boolean equals(Object other) {
        // Equality depends only on hashCode, so two levels with the same truncated scale compare
        // equal. For example, 100.0 and 100.7 both give 100.
        if (other == null || hashCode() != other.hashCode()) {
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // Rounds the scale to three decimals and then truncates it to an int. For example, 1250.0
        // gives 1250000 / 1000 = 1250. Any scale below 1 gives 0. Scales beyond int range are
        // clamped.
        return (int) (Math.rint(scale * 1000) / 1000);
    }
    
    /**
     * Presets for commonly used levels of detail, including scales and descriptions.
     */
    public static final class Presets {

        /**
         * The `room` preset level of detail.
         */
        public static final k_2<LevelOfDetail2> ROOM = new k_2<>(RoomPreset.INSTANCE);
        
        /**
         * Returns the `room` preset level of detail.
         */
        public static LevelOfDetail2 getRoom() {
            // The same accessor form as the other fields' getValue.
            return ROOM.getValue();
        }
        
        /**
         * The `rooms` preset level of detail.
         */
        public static final k_2<LevelOfDetail2> ROOMS = new k_2<>(RoomsPreset.INSTANCE);
        
        
        /**
         * The `small building` preset level of detail.
         */
        public static final k_2<LevelOfDetail2> SMALL_BUILDING =
                new k_2<>(SmallBuildingPreset.INSTANCE);
        
        /**
         * The `building` preset level of detail.
         */
        public static final k_2<LevelOfDetail2> BUILDING = new k_2<>(BuildingPreset.INSTANCE);
        
        /**
         * The `buildings` preset level of detail.
         */
        public static final k_2<LevelOfDetail2> BUILDINGS = new k_2<>(BuildingsPreset.INSTANCE);
        
        /**
         * The `street` preset level of detail.
         */
        public static final k_2<LevelOfDetail2> STREET = new k_2<>(StreetPreset.INSTANCE);
        
        /**
         * The `streets` preset level of detail.
         */
        public static final k_2<LevelOfDetail2> STREETS = new k_2<>(StreetsPreset.INSTANCE);
        
        /**
         * The `neighborhood` preset level of detail.
         */
        public static final k_2<LevelOfDetail2> NEIGHBORHOOD =
                new k_2<>(NeighborhoodPreset.INSTANCE);
        
        /**
         * The `town` preset level of detail.
         */
        public static final k_2<LevelOfDetail2> TOWN = new k_2<>(TownPreset.INSTANCE);
        
        /**
         * The `city` preset level of detail.
         */
        public static final k_2<LevelOfDetail2> CITY = new k_2<>(CityPreset.INSTANCE);
        
        /**
         * The `cities` preset level of detail.
         */
        public static final k_2<LevelOfDetail2> CITIES = new k_2<>(CitiesPreset.INSTANCE);
        
        /**
         * The `metropolitan area` preset level of detail.
         */
        public static final k_2<LevelOfDetail2> METROPOLITAN_AREA =
                new k_2<>(MetropolitanAreaPreset.INSTANCE);
        
        /**
         * The `county` preset level of detail.
         */
        public static final k_2<LevelOfDetail2> COUNTY = new k_2<>(CountyPreset.INSTANCE);
        
        /**
         * The `counties` preset level of detail.
         */
        public static final k_2<LevelOfDetail2> COUNTIES = new k_2<>(CountiesPreset.INSTANCE);
        
        /**
         * The `state or province` preset level of detail.
         */
        public static final k_2<LevelOfDetail2> STATE_PROVINCE =
                new k_2<>(StateProvincePreset.INSTANCE);
        
        /**
         * The `states and provinces` preset level of detail.
         */
        public static final k_2<LevelOfDetail2> STATES_PROVINCES =
                new k_2<>(StatesProvincesPreset.INSTANCE);
        
        /**
         * The `countries - small` preset level of detail.
         */
        public static final k_2<LevelOfDetail2> COUNTRIES_SMALL =
                new k_2<>(CountriesSmallPreset.INSTANCE);
        
        /**
         * The `countries - big` preset level of detail.
         */
        public static final k_2<LevelOfDetail2> COUNTRIES_BIG =
                new k_2<>(CountriesBigPreset.INSTANCE);
        
        /**
         * The `continent` preset level of detail.
         */
        public static final k_2<LevelOfDetail2> CONTINENT = new k_2<>(ContinentPreset.INSTANCE);
        
        /**
         * The `world` preset level of detail.
         */
        public static final k_2<LevelOfDetail2> WORLD = new k_2<>(WorldPreset.INSTANCE);
        
        /**
         * All preset levels of detail.
         */
        public static final k_2<List<LevelOfDetail2>> ALL = new k_2<>(AllPresets.INSTANCE);
        
    }
}
