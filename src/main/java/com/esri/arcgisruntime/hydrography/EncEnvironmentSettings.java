package com.esri.arcgisruntime.hydrography;

import com.esri.arcgisruntime.internal.jni.CoreENCDisplayCategories;
import com.esri.arcgisruntime.internal.jni.CoreENCDisplaySettings;
import com.esri.arcgisruntime.internal.jni.CoreENCLayer;
import com.esri.arcgisruntime.internal.jni.CoreENCMarinerSettings;
import com.esri.arcgisruntime.internal.jni.CoreENCTextGroupVisibilitySettings;
import com.esri.arcgisruntime.internal.jni.CoreENCViewingGroupSettings;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * Contains settings to control the ENC environment.
 */
public final class EncEnvironmentSettings {
    /**
     * One wrapper is shared by the whole process; it is built lazily on the first call and is not
     * guarded against concurrent first calls.
     */
    private static DisplaySettings sDisplaySettings;

    /**
     * Gets the display settings.
     */
    public static DisplaySettings getDisplaySettings() {
        if (sDisplaySettings == null) {
            // Caching keeps the nested lazy caches (mariner, text group and viewing group
            // settings) tied to a single wrapper, so every caller sees the same objects.
            sDisplaySettings = DisplaySettings.createFromInternal(CoreENCLayer.getEnvironmentSettings().getDisplaySettings());
        }
        return sDisplaySettings;
    }

    /**
     * Gets the resource path for the ENC data.
     */
    public static String getResourcePath() {
        // Read straight from the native environment settings each time with no caching, so a value
        // set through setResourcePath shows up at once.
        return CoreENCLayer.getEnvironmentSettings().getResourcePath();
    }

    /**
     * Gets the path to the directory holding SENC data.
     */
    public static String getSencDataPath() {
        return CoreENCLayer.getEnvironmentSettings().getSencDataPath();
    }

    /**
     * Sets the resource path for the ENC data.
     *
     * @param path the path to the resources that support the ENC data
     */
    public static void setResourcePath(String path) {
        // The path is validated before it reaches the native settings, so an invalid value never
        // replaces the current one.
        ArgumentChecks.checkNotEmpty(path,"path");
        CoreENCLayer.getEnvironmentSettings().setResourcePath(path);
    }

    /**
     * Sets the path for SENC data.
     *
     * @param path the path of the SENC data
     */
    public static void setSencDataPath(String path) {
        // Same validation rule as setResourcePath: an invalid path is rejected and the existing
        // SENC path stays.
        ArgumentChecks.checkNotEmpty(path,"path");
        CoreENCLayer.getEnvironmentSettings().setSencDataPath(path);
    }

    /**
     * Encapsulates the settings of how the ENC is displayed.
     */
    public static final class DisplaySettings {
        /**
         * Every getter and setter in this class reads or writes the native settings directly, so
         * changes apply to the shared ENC environment, not to a copy.
         */
        private final CoreENCDisplaySettings mCoreEncDisplaySettings;
        private MarinerSettings mMarinerSettings;
        private TextGroupVisibilitySettings mTextGroupVisibilitySettings;
        private ViewingGroupSettings mViewingGroupSettings;

        private DisplaySettings(CoreENCDisplaySettings coreEncDisplaySettings) {
            mCoreEncDisplaySettings = coreEncDisplaySettings;
        }

        /**
         * A null native object maps to null, which getDisplaySettings then caches as absent and
         * retries on the next call.
         */
        public static DisplaySettings createFromInternal(CoreENCDisplaySettings coreEncDisplaySettings) {
            return coreEncDisplaySettings != null ? new DisplaySettings(coreEncDisplaySettings) : null;
        }

        public CoreENCDisplaySettings getInternal() {
            return mCoreEncDisplaySettings;
        }

        /**
         * Gets the mariner settings.
         */
        public  MarinerSettings getMarinerSettings() {
            // Wrapped once and cached; repeated calls return the same MarinerSettings along with
            // its cached DisplayCategories.
            if (mMarinerSettings == null) {
                mMarinerSettings = MarinerSettings.createFromInternal(mCoreEncDisplaySettings.getMarinerSettings());
            }
            return mMarinerSettings;
        }

        /**
         * Gets the text group visibility settings.
         */
        public TextGroupVisibilitySettings getTextGroupVisibilitySettings() {
            // Wrapped once and cached in the same way as the mariner settings.
            if (mTextGroupVisibilitySettings == null) {
                mTextGroupVisibilitySettings = TextGroupVisibilitySettings.createFromInternal(mCoreEncDisplaySettings.getTextGroupVisibilitySettings());
            }
            return mTextGroupVisibilitySettings;
        }

        /**
         * Gets the viewing group settings.
         */
        public ViewingGroupSettings getViewingGroupSettings() {
            // Wrapped once and cached in the same way as the mariner settings.
            if (mViewingGroupSettings == null) {
                mViewingGroupSettings = ViewingGroupSettings.createFromInternal(mCoreEncDisplaySettings.getViewingGroupSettings());
            }
            return mViewingGroupSettings;
        }

        /**
         * Encapsulates the settings used to control the visibility of viewing groups.
         *
         * @see DisplaySettings
         */
        public static final class ViewingGroupSettings {
            private final CoreENCViewingGroupSettings mCoreEncViewingGroupSettings;

            /**
             * Reached only through createFromInternal, so the wrapped native object is never null.
             */
            private ViewingGroupSettings(CoreENCViewingGroupSettings coreViewingGroupSettings) {
                mCoreEncViewingGroupSettings = coreViewingGroupSettings;
            }

            public static ViewingGroupSettings createFromInternal(CoreENCViewingGroupSettings coreViewingGroupSettings) {
                return coreViewingGroupSettings != null ? new ViewingGroupSettings(coreViewingGroupSettings) : null;
            }

            /**
             * Hands out the live native object; changes made through it show up in this wrapper's
             * getters.
             */
            public CoreENCViewingGroupSettings getInternal() {
                return mCoreEncViewingGroupSettings;
            }

            /**
             * Indicates whether all isolated dangers are displayed.
             *
             * @return {@code true} if all isolated dangers are displayed; otherwise {@code false}
             */
            public boolean isAllIsolatedDangers() {
                return mCoreEncViewingGroupSettings.getAllIsolatedDangers();
            }

            /**
             * Indicates whether archipelagic sea lanes are displayed.
             *
             * @return {@code true} if archipelagic sea lanes are displayed; otherwise {@code false}
             */
            public boolean isArchipelagicSeaLanes() {
                return mCoreEncViewingGroupSettings.getArchipelagicSeaLanes();
            }

            /**
             * Indicates whether boundaries and limits are displayed.
             *
             * @return {@code true} if boundaries and limits are displayed; otherwise {@code false}
             */
            public boolean isBoundariesAndLimits() {
                return mCoreEncViewingGroupSettings.getBoundariesAndLimits();
            }

            /**
             * Indicates whether to display buoys, beacons, and aids to navigation.
             *
             * @return {@code true} if buoys, beacons and aids to navigation are displayed; otherwise {@code false}
             */
            public boolean isBuoysBeaconsAidsToNavigation() {
                return mCoreEncViewingGroupSettings.getBuoysBeaconsAidsToNavigation();
            }

            /**
             * Indicates whether to display buoys and beacons near structures.
             *
             * @return {@code true} if buoys and beacons near structures are displayed; otherwise {@code false}
             */
            public boolean isBuoysBeaconsStructures() {
                return mCoreEncViewingGroupSettings.getBuoysBeaconsStructures();
            }

            /**
             * Indicates whether to display chart scale boundaries.
             *
             * @return {@code true} if chart scale boundaries are displayed; otherwise {@code false}
             */
            public boolean isChartScaleBoundaries() {
                return mCoreEncViewingGroupSettings.getChartScaleBoundaries();
            }

            /**
             * Indicates whether to display the depth contours.
             *
             * @return {@code true} if depth contours are displayed; otherwise {@code false}
             */
            public boolean isDepthContours() {
                return mCoreEncViewingGroupSettings.getDepthContours();
            }

            /**
             * Indicates whether the drying line is displayed.
             *
             * @return {@code true} if the drying line is displayed; otherwise {@code false}
             */
            public boolean isDryingLine() {
                return mCoreEncViewingGroupSettings.getDryingLine();
            }

            /**
             * Indicates whether the lights are displayed.
             *
             * @return {@code true} if lights are displayed; otherwise {@code false}
             */
            public boolean isLights() {
                return mCoreEncViewingGroupSettings.getLights();
            }

            /**
             * Indicates whether the magnetic variation is displayed.
             *
             * @return {@code true} if the magnetic variation is displayed; otherwise {@code false}
             */
            public boolean isMagneticVariation() {
                return mCoreEncViewingGroupSettings.getMagneticVariation();
            }

            /**
             * Indicates whether other miscellaneous features are displayed.
             *
             * @return {@code true} if other miscellaneous features are displayed; otherwise {@code false}
             */
            public boolean isOtherMiscellaneous() {
                return mCoreEncViewingGroupSettings.getOtherMiscellaneous();
            }

            /**
             * Indicates whether prohibited and restricted areas are displayed.
             *
             * @return {@code true} if prohibited and restricted areas are displayed; otherwise {@code false}
             */
            public boolean isProhibitedAndRestrictedAreas() {
                return mCoreEncViewingGroupSettings.getProhibitedAndRestrictedAreas();
            }

            /**
             * Indicates whether the sea bed is displayed.
             *
             * @return {@code true} if the sea bed is displayed; otherwise {@code false}
             */
            public boolean isSeabed() {
                return mCoreEncViewingGroupSettings.getSeabed();
            }

            /**
             * Indicates whether ships routing systems and ferry routes are displayed.
             *
             * @return {@code true} if the ships routing and ferry routes are displayed; otherwise {@code false}
             */
            public boolean isShipsRoutingSystemsAndFerryRoutes() {
                return mCoreEncViewingGroupSettings.getShipsRoutingSystemsAndFerryRoutes();
            }

            /**
             * Indicates whether spot soundings are displayed.
             *
             * @return {@code true} if spot soundings are displayed; otherwise {@code false}
             */
            public boolean isSpotSoundings() {
                return mCoreEncViewingGroupSettings.getSpotSoundings();
            }

            /**
             * Indicates whether the standard miscellaneous features are displayed.
             *
             * @return {@code true} if miscellaneous features are displayed; otherwise {@code false}
             */
            public boolean isStandardMiscellaneous() {
                return mCoreEncViewingGroupSettings.getStandardMiscellaneous();
            }

            /**
             * Indicates whether submarine cables and pipelines are displayed.
             *
             * @return {@code true} if submarine cables and pipelines are displayed; otherwise {@code false}
             */
            public boolean isSubmarineCablesAndPipelines() {
                return mCoreEncViewingGroupSettings.getSubmarineCablesAndPipelines();
            }

            /**
             * Indicates whether tidal streams are displayed.
             *
             * @return {@code true} if tidal streams are displayed; otherwise {@code false}
             */
            public boolean isTidal() {
                return mCoreEncViewingGroupSettings.getTidal();
            }

            /**
             * Resets all settings to their default values.
             */
            public void resetToDefaults() {
                // Defaults are restored on the native side; this wrapper keeps no copies that
                // could go stale, so the getters report the reset values at once.
                mCoreEncViewingGroupSettings.resetToDefaults();
            }

            /**
             * Sets whether all isolated dangers are displayed.
             *
             * @param isEnabled {@code true} if all isolated dangers are displayed; otherwise {@code false}
             */
            public void setIsAllIsolatedDangers(boolean isEnabled) {
                // Each setter writes through to the native settings immediately; nothing is
                // batched, so call order decides the final state.
                mCoreEncViewingGroupSettings.setAllIsolatedDangers(isEnabled);
            }

            /**
             * Sets whether archipelagic sea lanes are displayed.
             *
             * @param isEnabled {@code true} if archipelagic sea lanes are displayed; otherwise, {@code false}
             */
            public void setIsArchipelagicSeaLanes(boolean isEnabled) {
                mCoreEncViewingGroupSettings.setArchipelagicSeaLanes(isEnabled);
            }

            /**
             * Sets whether boundaries and limits are displayed.
             *
             * @param isEnabled {@code true} if boundaries and limits are displayed; otherwise {@code false}
             */
            public void setIsBoundariesAndLimits(boolean isEnabled) {
                mCoreEncViewingGroupSettings.setBoundariesAndLimits(isEnabled);
            }

            /**
             * Sets whether buoys, beacons and aids to navigation are displayed.
             *
             * @param isEnabled {@code true} if buoys, beacons and aids to navigation are displayed; otherwise {@code false}
             */
            public void setIsBuoysBeaconsAidsToNavigation(boolean isEnabled) {
                mCoreEncViewingGroupSettings.setBuoysBeaconsAidsToNavigation(isEnabled);
            }

            /**
             * Sets whether buoys and beacons near structures are displayed.
             *
             * @param isEnabled {@code true} if buoys and beacons near structures are displayed; otherwise {@code false}
             */
            public void setIsBuoysBeaconsStructures(boolean isEnabled) {
                mCoreEncViewingGroupSettings.setBuoysBeaconsStructures(isEnabled);
            }

            /**
             * Sets whether chart scale boundaries are displayed.
             *
             * @param isEnabled {@code true} if chart scale boundaries are displayed; otherwise {@code false}
             */
            public void setIsChartScaleBoundaries(boolean isEnabled) {
                mCoreEncViewingGroupSettings.setChartScaleBoundaries(isEnabled);
            }

            /**
             * Sets whether the depth contours are displayed.
             *
             * @param isEnabled {@code true} if depth contours are displayed; otherwise {@code false}
             */
            public void setIsDepthContours(boolean isEnabled) {
                mCoreEncViewingGroupSettings.setDepthContours(isEnabled);
            }

            /**
             * Sets whether the drying line is displayed.
             *
             * @param isEnabled {@code true} if the drying line is displayed; otherwise {@code false}
             */
            public void setIsDryingLine(boolean isEnabled) {
                mCoreEncViewingGroupSettings.setDryingLine(isEnabled);
            }

            /**
             * Sets whether lights are displayed.
             *
             * @param isEnabled {@code true} if lights are displayed; otherwise {@code false}
             */
            public void setIsLights(boolean isEnabled) {
                mCoreEncViewingGroupSettings.setLights(isEnabled);
            }

            /**
             * Sets whether the magnetic variation is displayed.
             *
             * @param isEnabled {@code true} if the magnetic variation is displayed; otherwise {@code false}
             */
            public void setIsMagneticVariation(boolean isEnabled) {
                mCoreEncViewingGroupSettings.setMagneticVariation(isEnabled);
            }

            /**
             * Sets whether other miscellaneous features are displayed.
             *
             * @param isEnabled {@code true} if other miscellaneous features are displayed; otherwise {@code false}
             */
            public void setIsOtherMiscellaneous(boolean isEnabled) {
                mCoreEncViewingGroupSettings.setOtherMiscellaneous(isEnabled);
            }

            /**
             * Sets whether prohibited and restricted areas are displayed.
             *
             * @param isEnabled {@code true} if prohibited and restricted areas are displayed; otherwise {@code false}
             */
            public void setIsProhibitedAndRestrictedAreas(boolean isEnabled) {
                mCoreEncViewingGroupSettings.setProhibitedAndRestrictedAreas(isEnabled);
            }

            /**
             * Sets whether the sea bed is displayed.
             *
             * @param isEnabled {@code true} if the sea bed is displayed; otherwise {@code false}
             */
            public void setIsSeabed(boolean isEnabled) {
                mCoreEncViewingGroupSettings.setSeabed(isEnabled);
            }

            /**
             * Sets whether ships routing systems and ferry routes are displayed.
             *
             * @param isEnabled {@code true} if the ships routing and ferry routes are displayed; otherwise {@code false}
             */
            public void setIsShipsRoutingSystemsAndFerryRoutes(boolean isEnabled) {
                mCoreEncViewingGroupSettings.setShipsRoutingSystemsAndFerryRoutes(isEnabled);
            }

            /**
             * Sets whether spot soundings are displayed.
             *
             * @param isEnabled {@code true} if spot soundings are displayed; otherwise {@code false}
             */
            public void setIsSpotSoundings(boolean isEnabled) {
                mCoreEncViewingGroupSettings.setSpotSoundings(isEnabled);
            }

            /**
             * Sets whether the standard miscellaneous features are displayed.
             *
             * @param isEnabled {@code true} if miscellaneous features are displayed; otherwise {@code false}
             */
            public void setIsStandardMiscellaneous(boolean isEnabled) {
                mCoreEncViewingGroupSettings.setStandardMiscellaneous(isEnabled);
            }

            /**
             * Sets whether submarine cables and pipelines are displayed.
             *
             * @param isEnabled {@code true} if submarine cables and pipelines are displayed; otherwise {@code false}
             */
            public void setIsSubmarineCablesAndPipelines(boolean isEnabled) {
                mCoreEncViewingGroupSettings.setSubmarineCablesAndPipelines(isEnabled);
            }

            /**
             * Sets whether tidal streams are displayed.
             *
             * @param isEnabled {@code true} if tidal streams are displayed; otherwise {@code false}
             */
            public void setIsTidal(boolean isEnabled) {
                mCoreEncViewingGroupSettings.setTidal(isEnabled);
            }
        }

        /**
         * Contains settings for the visibility of ENC text groups.
         *
         * @see DisplaySettings
         */
        public static final class TextGroupVisibilitySettings {
            private final CoreENCTextGroupVisibilitySettings mCoreENCTextGroupVisibilitySettings;

            /**
             * Reached only through createFromInternal, so the wrapped native object is never null.
             */
            private TextGroupVisibilitySettings(CoreENCTextGroupVisibilitySettings coreENCTextGroupVisibilitySettings) {
                mCoreENCTextGroupVisibilitySettings = coreENCTextGroupVisibilitySettings;
            }

            public static TextGroupVisibilitySettings createFromInternal(
                    CoreENCTextGroupVisibilitySettings coreENCTextGroupVisibilitySettings) {
                // A null native object maps to null rather than to an empty wrapper.
                return coreENCTextGroupVisibilitySettings != null ?
                        new TextGroupVisibilitySettings(coreENCTextGroupVisibilitySettings) : null;
            }

            public CoreENCTextGroupVisibilitySettings getInternal() {
                return mCoreENCTextGroupVisibilitySettings;
            }

            /**
             * Indicates whether the berth name or number is labeled.
             *
             * @return {@code true} if berth labels are displayed; otherwise {@code false}
             */
            public boolean isBerthNumber() {
                return mCoreENCTextGroupVisibilitySettings.getBerthNumber();
            }

            /**
             * Indicates whether current velocity is labeled.
             *
             * @return {@code true} if current velocity labels are displayed; otherwise {@code false}
             */
            public boolean isCurrentVelocity() {
                return mCoreENCTextGroupVisibilitySettings.getCurrentVelocity();
            }

            /**
             * Indicates whether geographic names are labeled.
             *
             * @return {@code true} if geographic names are displayed; otherwise {@code false}
             */
            public boolean isGeographicNames() {
                return mCoreENCTextGroupVisibilitySettings.getGeographicNames();
            }

            /**
             * Indicates whether height of islet or land feature is labeled.
             *
             * @return {@code true} if height labels are displayed; otherwise {@code false}
             */
            public boolean isHeightOfIsletOrLandFeature() {
                return mCoreENCTextGroupVisibilitySettings.getHeightOfIsletOrLandFeature();
            }

            /**
             * Indicates whether important text is labeled.
             *
             * @return {@code true} if important text is displayed; otherwise {@code false}
             */
            public boolean isImportantText() {
                return mCoreENCTextGroupVisibilitySettings.getImportantText();
            }

            /**
             * Indicates whether light description is labeled.
             *
             * @return {@code true} if light description labels are displayed; otherwise {@code false}
             */
            public boolean isLightDescription() {
                return mCoreENCTextGroupVisibilitySettings.getLightDescription();
            }

            /**
             * Indicates whether magnetic variation and swept depth are labeled.
             *
             * @return {@code true} if magnetic variation and swept depth labels are displayed; otherwise {@code false}
             */
            public boolean isMagneticVariationAndSweptDepth() {
                return mCoreENCTextGroupVisibilitySettings.getMagneticVariationAndSweptDepth();
            }

            /**
             * Indicates whether names for position reporting are labeled.
             *
             * @return {@code true} if names for position reporting are displayed; otherwise {@code false}
             */
            public boolean isNamesForPositionReporting() {
                return mCoreENCTextGroupVisibilitySettings.getNamesForPositionReporting();
            }

            /**
             * Indicates whether nature of the seabed is labeled.
             *
             * @return {@code true} if nature of seabed labels are displayed; otherwise {@code false}
             */
            public boolean isNatureOfSeabed() {
                return mCoreENCTextGroupVisibilitySettings.getNatureOfSeabed();
            }

            /**
             * Indicates whether note on chart data is labeled.
             *
             * @return {@code true} if note on chart data is displayed; otherwise {@code false}
             */
            public boolean isNoteOnChartData() {
                return mCoreENCTextGroupVisibilitySettings.getNoteOnChartData();
            }

            /**
             * Resets all settings to their default values.
             */
            public void resetToDefaults() {
                // Defaults are restored on the native side; no values are cached here, so the
                // getters show the reset at once.
                mCoreENCTextGroupVisibilitySettings.resetToDefaults();
            }

            /**
             * Sets whether the berth name or number is displayed.
             *
             * @param isEnabled {@code true} if the berth name or number is displayed; otherwise {@code false}
             */
            public void setIsBerthNumber(boolean isEnabled) {
                // Each setter writes straight through to the native text group settings.
                mCoreENCTextGroupVisibilitySettings.setBerthNumber(isEnabled);
            }

            /**
             * Sets whether current velocity is displayed.
             *
             * @param isEnabled {@code true} if current velocity labels are displayed; otherwise {@code false}
             */
            public void setIsCurrentVelocity(boolean isEnabled) {
                mCoreENCTextGroupVisibilitySettings.setCurrentVelocity(isEnabled);
            }

            /**
             * Sets whether geographic names are displayed.
             *
             * @param isEnabled {@code true} if geographic names are displayed; otherwise {@code false}
             */
            public void setIsGeographicNames(boolean isEnabled) {
                mCoreENCTextGroupVisibilitySettings.setGeographicNames(isEnabled);
            }

            /**
             * Sets whether the height of islet or land feature is displayed.
             *
             * @param isEnabled {@code true} if height labels are displayed; otherwise {@code false}
             */
            public void setIsHeightOfIsletOrLandFeature(boolean isEnabled) {
                mCoreENCTextGroupVisibilitySettings.setHeightOfIsletOrLandFeature(isEnabled);
            }

            /**
             * Sets whether important text is displayed.
             *
             * @param isEnabled {@code true} if important text is displayed; otherwise {@code false}
             */
            public void setIsImportantText(boolean isEnabled) {
                mCoreENCTextGroupVisibilitySettings.setImportantText(isEnabled);
            }

            /**
             * Sets whether light description is displayed.
             *
             * @param isEnabled {@code true} if light description labels are displayed; otherwise {@code false}
             */
            public void setIsLightDescription(boolean isEnabled) {
                mCoreENCTextGroupVisibilitySettings.setLightDescription(isEnabled);
            }

            /**
             * Sets whether magnetic variation and swept depth are displayed.
             *
             * @param isEnabled {@code true} if magnetic variation and swept depth labels are displayed; otherwise {@code false}
             */
            public void setIsMagneticVariationAndSweptDepth(boolean isEnabled) {
                mCoreENCTextGroupVisibilitySettings.setMagneticVariationAndSweptDepth(isEnabled);
            }

            /**
             * Sets whether names for position reporting are displayed.
             *
             * @param isEnabled {@code true} if names for position reporting are displayed; otherwise {@code false}
             */
            public void setIsNamesForPositionReporting(boolean isEnabled) {
                mCoreENCTextGroupVisibilitySettings.setNamesForPositionReporting(isEnabled);
            }

            /**
             * Sets whether nature of the seabed is displayed.
             *
             * @param isEnabled {@code true} if nature of seabed labels are displayed; otherwise {@code false}
             */
            public void setIsNatureOfSeabed(boolean isEnabled) {
                mCoreENCTextGroupVisibilitySettings.setNatureOfSeabed(isEnabled);
            }

            /**
             * Sets whether note on chart data is displayed.
             *
             * @param isEnabled {@code true} if note on chart data is displayed; otherwise {@code false}
             */
            public void setIsNoteOnChartData(boolean isEnabled) {
                mCoreENCTextGroupVisibilitySettings.setNoteOnChartData(isEnabled);
            }
        }

        /**
         * Contains settings used to control the appearance of ENC data for mariner requirements.
         *
         * @see DisplaySettings
         */
        public static final class MarinerSettings {
            private final CoreENCMarinerSettings mCoreMarinerSettings;
            private DisplayCategories mDisplayCategories;

            /**
             * Reached only through createFromInternal, so the wrapped native object is never null.
             */
            private MarinerSettings(CoreENCMarinerSettings marinerSettings) {
                mCoreMarinerSettings = marinerSettings;
            }

            public static MarinerSettings createFromInternal(CoreENCMarinerSettings coreMarinerSettings) {
                return coreMarinerSettings != null ? new MarinerSettings(coreMarinerSettings) : null;
            }

            public CoreENCMarinerSettings getInternal() {
                return mCoreMarinerSettings;
            }

            /**
             * Gets the way that ENC areas are drawn.
             */
            public AreaSymbolizationType getAreaSymbolizationType() {
                // Each enum getter converts the native value fresh on every call; only
                // DisplayCategories is cached.
                return CoreConverter.convertEnum(mCoreMarinerSettings.getAreaSymbolizationType(), AreaSymbolizationType.class);
            }

            /**
             * Gets the current color scheme.
             */
            public ColorScheme getColorScheme() {
                return CoreConverter.convertEnum(mCoreMarinerSettings.getColorScheme(), ColorScheme.class);
            }

            /**
             * Gets the deep contour.
             */
            public double getDeepContour() {
                // Depth contour values are passed through as stored natively, with no unit
                // conversion in this class.
                return mCoreMarinerSettings.getDeepContour();
            }

            /**
             * Gets the display categories.
             *
             * @return an object storing the display categories
             */
            public DisplayCategories getDisplayCategories() {
                // The categories wrapper is built once and reused, so changes made through it stay
                // visible through later calls.
                if (mDisplayCategories == null) {
                    mDisplayCategories = DisplayCategories.createFromInternal(mCoreMarinerSettings.getDisplayCategories());
                }
                return mDisplayCategories;
            }

            /**
             * Gets the depth units for depth labels.
             */
            public DisplayDepthUnits getDisplayDepthUnits() {
                return CoreConverter.convertEnum(mCoreMarinerSettings.getDisplayDepthUnits(), DisplayDepthUnits.class);
            }

            /**
             * Gets the point symbolization type.
             */
            public PointSymbolizationType getPointSymbolizationType() {
                return CoreConverter.convertEnum(mCoreMarinerSettings.getPointSymbolizationType(), PointSymbolizationType.class);
            }

            /**
             * Gets the safety contour.
             */
            public double getSafetyContour() {
                return mCoreMarinerSettings.getSafetyContour();
            }

            /**
             * Gets the shallow contour.
             */
            public double getShallowContour() {
                return mCoreMarinerSettings.getShallowContour();
            }

            /**
             * Gets the data quality display state.
             *
             * @return {@code true} if the data quality is rendered; otherwise {@code false}
             */
            public boolean isDataQuality() {
                return mCoreMarinerSettings.getDataQuality();
            }

            /**
             * Gets the NOBJNM display state.
             *
             * @return {@code true} if NOBJNM is displayed; otherwise {@code false}
             */
            public boolean isDisplayNOBJNM() {
                return mCoreMarinerSettings.getDisplayNOBJNM();
            }

            /**
             * True if SCAMIN is honored for features.
             */
            public boolean isHonorSCAMIN() {
                return mCoreMarinerSettings.getHonorSCAMIN();
            }

            /**
             * True if isolated dangers are shown.
             */
            public boolean isIsolatedDangers() {
                return mCoreMarinerSettings.getIsolatedDangers();
            }

            /**
             * Indicates whether to label depth contours with values.
             *
             * @return {@code true} if contour lines are drawn with depth labels; otherwise {@code false}
             */
            public boolean isLabelContours() {
                return mCoreMarinerSettings.getLabelContours();
            }

            /**
             * True to label safety contours with values.
             */
            public boolean isLabelSafetyContours() {
                return mCoreMarinerSettings.getLabelSafetyContours();
            }

            /**
             * True if low accuracy is shown.
             */
            public boolean isLowAccuracy() {
                return mCoreMarinerSettings.getLowAccuracy();
            }

            /**
             * True if shallow areas are filled in with shallow depth pattern.
             */
            public boolean isShallowDepthPattern() {
                return mCoreMarinerSettings.getShallowDepthPattern();
            }

            /**
             * Indicates whether two depth shades are used.
             *
             * @return {@code true} if two depth shades are used; otherwise, {@code false}
             */
            public boolean isTwoDepthShades() {
                return mCoreMarinerSettings.getTwoDepthShades();
            }

            /**
             * Sets all the settings to their defaults.
             */
            public void resetToDefaults() {
                // The cached DisplayCategories wrapper stays valid after a reset because it only
                // holds the native object and reads through it.
                mCoreMarinerSettings.resetToDefaults();
            }

            /**
             * Sets how ENC areas are to be drawn.
             *
             * @param areaSymbolizationType specifies how ENC areas are to be drawn
             */
            public void setAreaSymbolizationType(AreaSymbolizationType areaSymbolizationType) {
                // Enum setters reject null before conversion, so CoreConverter never receives a
                // null value.
                ArgumentChecks.checkNotNull(areaSymbolizationType, "areaSymbolizationType");
                mCoreMarinerSettings.setAreaSymbolizationType(CoreConverter.convertEnum(areaSymbolizationType, com.esri.arcgisruntime.internal.jni.CoreENCAreaSymbolizationType.class));
            }

            /**
             * Sets the current color scheme.
             *
             * @param colorScheme the color scheme
             */
            public void setColorScheme(ColorScheme colorScheme) {
                ArgumentChecks.checkNotNull(colorScheme, "colorScheme");
                mCoreMarinerSettings.setColorScheme(CoreConverter.convertEnum(colorScheme, com.esri.arcgisruntime.internal.jni.ENCColorScheme.class));
            }

            /**
             * Sets the deep contour.
             *
             * @param deepContour the deep contour
             */
            public void setDeepContour(double deepContour) {
                // The contour value is passed on with no range check or ordering check against the
                // safety and shallow contours here.
                mCoreMarinerSettings.setDeepContour(deepContour);
            }

            /**
             * Sets the depth units for depth labels.
             *
             * @param displayDepthUnits the display depth units for depth labels
             */
            public void setDisplayDepthUnits(DisplayDepthUnits displayDepthUnits) {
                ArgumentChecks.checkNotNull(displayDepthUnits, "displayDepthUnits");
                mCoreMarinerSettings.setDisplayDepthUnits(CoreConverter.convertEnum(displayDepthUnits, com.esri.arcgisruntime.internal.jni.DisplayDepthUnits.class));
            }

            /**
             * Sets whether to render the data quality.
             *
             * @param isEnabled {@code true} to render the data quality; otherwise {@code false}
             */
            public void setIsDataQuality(boolean isEnabled) {
                mCoreMarinerSettings.setDataQuality(isEnabled);
            }

            /**
             * Sets whether to display NOBJNM.
             *
             * @param isEnabled {@code true} to display NOBJNM; otherwise {@code false}
             */
            public void setIsDisplayNOBJNM(boolean isEnabled) {
                mCoreMarinerSettings.setDisplayNOBJNM(isEnabled);
            }

            /**
             * Sets whether to honor SCAMIN for features.
             *
             * @param isEnabled {@code true} to honor SCAMIN; otherwise {@code false}
             */
            public void setIsHonorSCAMIN(boolean isEnabled) {
                mCoreMarinerSettings.setHonorSCAMIN(isEnabled);
            }

            /**
             * Sets whether to show isolated dangers.
             *
             * @param isEnabled {@code true} to show isolated dangers; otherwise {@code false}
             */
            public void setIsIsolatedDangers(boolean isEnabled) {
                mCoreMarinerSettings.setIsolatedDangers(isEnabled);
            }

            /**
             * Sets whether to label depth contours with values.
             *
             * @param isEnabled {@code true} contour lines are drawn with depth labels; otherwise {@code false}
             */
            public void setIsLabelContours(boolean isEnabled) {
                mCoreMarinerSettings.setLabelContours(isEnabled);
            }

            /**
             * Sets whether to label safety contours with values.
             *
             * @param isEnabled {@code true} to label safety contours; otherwise {@code false}
             */
            public void setIsLabelSafetyContours(boolean isEnabled) {
                mCoreMarinerSettings.setLabelSafetyContours(isEnabled);
            }

            /**
             * Sets whether to show low accuracy.
             *
             * @param isEnabled {@code true} to show low accuracy; otherwise {@code false}
             */
            public void setIsLowAccuracy(boolean isEnabled) {
                mCoreMarinerSettings.setLowAccuracy(isEnabled);
            }

            /**
             * Sets whether to fill in shallow areas with shallow depth pattern.
             *
             * @param isEnabled {@code true} to use the shallow depth pattern; otherwise {@code false}
             */
            public void setIsShallowDepthPattern(boolean isEnabled) {
                mCoreMarinerSettings.setShallowDepthPattern(isEnabled);
            }

            /**
             * Sets whether to use two depth shades.
             *
             * @param isEnabled {@code true} to use two depth shades; otherwise {@code false}
             */
            public void setIsTwoDepthShades(boolean isEnabled) {
                mCoreMarinerSettings.setTwoDepthShades(isEnabled);
            }

            /**
             * Sets the point symbolization type.
             *
             * @param pointSymbolizationType the ENC point symbolization type
             */
            public void setPointSymbolizationType(PointSymbolizationType pointSymbolizationType) {
                ArgumentChecks.checkNotNull(pointSymbolizationType, "pointSymbolizationType");
                mCoreMarinerSettings.setPointSymbolizationType(CoreConverter.convertEnum(pointSymbolizationType, com.esri.arcgisruntime.internal.jni.ENCPointSymbolizationType.class));
            }

            /**
             * Sets the safety contour.
             *
             * @param safetyContour the safety contour
             */
            public void setSafetyContour(double safetyContour) {
                // No check here that the safety contour lies between the shallow and deep
                // contours; any double is forwarded.
                mCoreMarinerSettings.setSafetyContour(safetyContour);
            }

            /**
             * Sets the shallow contour.
             *
             * @param shallowContour the shallow contour
             */
            public void setShallowContour(double shallowContour) {
                mCoreMarinerSettings.setShallowContour(shallowContour);
            }

            /**
             * Contains the display category settings.
             *
             * @see MarinerSettings
             */
            public static final class DisplayCategories {
                private final CoreENCDisplayCategories mCoreEncDisplayCategories;

                /**
                 * Reached only through createFromInternal, so the wrapped native object is never
                 * null.
                 */
                private DisplayCategories(CoreENCDisplayCategories coreDisplayCategories) {
                    mCoreEncDisplayCategories = coreDisplayCategories;
                }

                public static DisplayCategories createFromInternal(CoreENCDisplayCategories coreDisplayCategories) {
                    return coreDisplayCategories != null ? new DisplayCategories(coreDisplayCategories) : null;
                }

                public CoreENCDisplayCategories getInternal() {
                    return mCoreEncDisplayCategories;
                }

                /**
                 * Indicates whether the display base is set.
                 *
                 * @return {@code true} if the display base is set; otherwise {@code false}
                 */
                public boolean isDisplayBase() {
                    return mCoreEncDisplayCategories.getDisplayBase();
                }

                /**
                 * Indicates whether other display is set.
                 *
                 * @return {@code true} if other display is set; otherwise {@code false}
                 */
                public boolean isOtherDisplay() {
                    return mCoreEncDisplayCategories.getOtherDisplay();
                }

                /**
                 * Indicates whether the standard display is set.
                 *
                 * @return {@code true} if the standard display is set; otherwise {@code false}
                 */
                public boolean isStandardDisplay() {
                    return mCoreEncDisplayCategories.getStandardDisplay();
                }

                /**
                 * Sets whether the display base is set.
                 *
                 * @param isEnabled {@code true} to set the display base; otherwise {@code false}
                 */
                public void setIsDisplayBase(boolean isEnabled) {
                    // Each category flag writes through to the native settings immediately.
                    mCoreEncDisplayCategories.setDisplayBase(isEnabled);
                }

                /**
                 * Sets whether other display is set.
                 *
                 * @param isEnabled {@code true} to set other display; otherwise {@code false}
                 */
                public void setIsOtherDisplay(boolean isEnabled) {
                    mCoreEncDisplayCategories.setOtherDisplay(isEnabled);
                }

                /**
                 * Sets whether the standard display is set.
                 *
                 * @param isEnabled {@code true} to set the standard display; otherwise {@code false}
                 */
                public void setIsStandardDisplay(boolean isEnabled) {
                    mCoreEncDisplayCategories.setStandardDisplay(isEnabled);
                }
            }

            /**
             * Specifies the ways in which ENC areas may be drawn.
             */
            public enum AreaSymbolizationType {
                /**
                 * Values are mapped to native values by CoreConverter, so adding or renaming a
                 * constant needs a matching change there.
                 */
                PLAIN,
                SYMBOLIZED
            }

            /**
             * Contains values used to render ENC with the appropriate color scheme.
             */
            public enum ColorScheme {
                /**
                 * Mapped to native values by CoreConverter; keep both sides in step.
                 */
                DAY,
                DUSK,
                NIGHT
            }

            /**
             * Specifies units used to display depth information.
             */
            public enum DisplayDepthUnits {
                /** Use metre units.  */
                METERS,
                /** Use feet units.  */
                FEET,
                /** Use fathom units.  */
                FATHOMS
            }

            /**
             * Specifies the ways in which point symbols may be rendered.
             */
            public enum PointSymbolizationType {
                /**
                 * Mapped to native values by CoreConverter; keep both sides in step.
                 */
                SIMPLIFIED,
                PAPER_CHART
            }
        }
    }
}
