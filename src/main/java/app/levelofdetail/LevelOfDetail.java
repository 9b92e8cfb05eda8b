package app.levelofdetail;

import android.content.res.Resources;

import com.esri.fieldmaps.R;

import java.util.List;

import kotlin.Lazy;

/**
 * A level of detail with a scale and an optional description.
 */
public final class LevelOfDetail {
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
    public LevelOfDetail(double scale, Integer descriptionResourceId) {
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
            baseDescription = "1:" + (int) scale;
        }
        // The title format receives the plain description or the numeric form as its argument.
        if (useAsTitle) {
            baseDescription = resourcesProvider.getString(R.string.level_of_detail_default_description_format,
                    baseDescription);
        }
        return baseDescription;
    }
    
    /**
     * The level of detail used when the map gives no levels to choose from: scale 0, no limit on
     * the detail downloaded.
     */
    public static LevelOfDetail getDefault() {
        return new LevelOfDetail(0.0, null);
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
        public static final Lazy<LevelOfDetail> ROOM = kotlin.LazyKt.lazy(RoomPreset.INSTANCE);
        
        /**
         * Returns the `room` preset level of detail.
         */
        public static LevelOfDetail getRoom() {
            // The same accessor form as the other fields' getValue.
            return ROOM.getValue();
        }
        
        /**
         * The `rooms` preset level of detail.
         */
        public static final Lazy<LevelOfDetail> ROOMS = kotlin.LazyKt.lazy(RoomsPreset.INSTANCE);
        
        
        /**
         * The `small building` preset level of detail.
         */
        public static final Lazy<LevelOfDetail> SMALL_BUILDING =
                kotlin.LazyKt.lazy(SmallBuildingPreset.INSTANCE);
        
        /**
         * The `building` preset level of detail.
         */
        public static final Lazy<LevelOfDetail> BUILDING = kotlin.LazyKt.lazy(BuildingPreset.INSTANCE);
        
        /**
         * The `buildings` preset level of detail.
         */
        public static final Lazy<LevelOfDetail> BUILDINGS = kotlin.LazyKt.lazy(BuildingsPreset.INSTANCE);
        
        /**
         * The `street` preset level of detail.
         */
        public static final Lazy<LevelOfDetail> STREET = kotlin.LazyKt.lazy(StreetPreset.INSTANCE);
        
        /**
         * The `streets` preset level of detail.
         */
        public static final Lazy<LevelOfDetail> STREETS = kotlin.LazyKt.lazy(StreetsPreset.INSTANCE);
        
        /**
         * The `neighborhood` preset level of detail.
         */
        public static final Lazy<LevelOfDetail> NEIGHBORHOOD =
                kotlin.LazyKt.lazy(NeighborhoodPreset.INSTANCE);
        
        /**
         * The `town` preset level of detail.
         */
        public static final Lazy<LevelOfDetail> TOWN = kotlin.LazyKt.lazy(TownPreset.INSTANCE);
        
        /**
         * The `city` preset level of detail.
         */
        public static final Lazy<LevelOfDetail> CITY = kotlin.LazyKt.lazy(CityPreset.INSTANCE);
        
        /**
         * The `cities` preset level of detail.
         */
        public static final Lazy<LevelOfDetail> CITIES = kotlin.LazyKt.lazy(CitiesPreset.INSTANCE);
        
        /**
         * The `metropolitan area` preset level of detail.
         */
        public static final Lazy<LevelOfDetail> METROPOLITAN_AREA =
                kotlin.LazyKt.lazy(MetropolitanAreaPreset.INSTANCE);
        
        /**
         * The `county` preset level of detail.
         */
        public static final Lazy<LevelOfDetail> COUNTY = kotlin.LazyKt.lazy(CountyPreset.INSTANCE);
        
        /**
         * The `counties` preset level of detail.
         */
        public static final Lazy<LevelOfDetail> COUNTIES = kotlin.LazyKt.lazy(CountiesPreset.INSTANCE);
        
        /**
         * The `state or province` preset level of detail.
         */
        public static final Lazy<LevelOfDetail> STATE_PROVINCE =
                kotlin.LazyKt.lazy(StateProvincePreset.INSTANCE);
        
        /**
         * The `states and provinces` preset level of detail.
         */
        public static final Lazy<LevelOfDetail> STATES_PROVINCES =
                kotlin.LazyKt.lazy(StatesProvincesPreset.INSTANCE);
        
        /**
         * The `countries - small` preset level of detail.
         */
        public static final Lazy<LevelOfDetail> COUNTRIES_SMALL =
                kotlin.LazyKt.lazy(CountriesSmallPreset.INSTANCE);
        
        /**
         * The `countries - big` preset level of detail.
         */
        public static final Lazy<LevelOfDetail> COUNTRIES_BIG =
                kotlin.LazyKt.lazy(CountriesBigPreset.INSTANCE);
        
        /**
         * The `continent` preset level of detail.
         */
        public static final Lazy<LevelOfDetail> CONTINENT = kotlin.LazyKt.lazy(ContinentPreset.INSTANCE);
        
        /**
         * The `world` preset level of detail.
         */
        public static final Lazy<LevelOfDetail> WORLD = kotlin.LazyKt.lazy(WorldPreset.INSTANCE);
        
        /**
         * All preset levels of detail.
         */
        public static final Lazy<List<LevelOfDetail>> ALL = kotlin.LazyKt.lazy(AllPresets.INSTANCE);
        
    }
}
