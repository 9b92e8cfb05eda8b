/*
 * Averages a run of accepted GNSS fixes into one collected point. start posts a zero-progress
 * status, empties the samples and subscribes StartCollectionJob to the location state in the given
 * scope. Each update is filtered and, if accepted, appended with progress, status and point-added
 * callbacks. When the sample count equals the target from map settings, the job averages
 * coordinates and accuracies, builds a point in the active location profile's spatial reference,
 * projects it to the first sample's reference and reports it through onPointCollected. stop
 * cancels the subscription, while pause and clear only set the paused flag.
 */
package app.editing;

import android.app.Application;
import android.content.Context;

import app.account.UserService;
import app.auth.AuthSettings;
import kotlin.collections.CollectionsKt;
import app.util.LifecycleWaiter;
import app.map.MapSettingsResolver;
import app.settings3.SettingsRepository;
import app.location2.AltitudeType;
import app.location2.GnssLocation;
import app.location2.GnssServices;
import app.location2.LocationFix;
import app.location2.PositionFix;
import app.location2.LocationSourceType;

import com.esri.account.User;
import com.esri.agsutilities.locationsettings.LocationProfile;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.fieldmaps.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * Controller for averaging collection mode.
 *
 * Collects multiple location fixes and returns their average as a new LocationFix point.
 */
public final class AveragingCollectionMode implements LocationController {

    /**
     * Source of the target sample count and of the accuracy and fix-type thresholds checked
     * against each fix.
     */
    public final MapSettingsResolver mapSettings;
    public final CoroutineScope scope;
    public final Context context;
    /**
     * Receives status text, progress fractions, rejection errors, each accepted point and the
     * final averaged fix.
     */
    public final LocationController.Listener callbacks;
    /**
     * Settings of the current user, read for its location profiles when the average is built.
     */
    public final SettingsRepository viewModel;
    /**
     * When true, fixes that fail the map's required fix type are rejected with
     * InsufficientFixType.
     */
    public final boolean requireFixType;

    /**
     * Accepted fixes of the current run; only start empties it, so pausing keeps them and resuming
     * continues the count.
     */
    public final ArrayList<GnssLocation> samples;
    /**
     * While true, incoming fixes are dropped without any error callback.
     */
    public boolean paused;
    /**
     * Subscription made by start; null until the first start.
     */
    public Job collectionJob;

    public AveragingCollectionMode(
            MapSettingsResolver mapSettings,
            CoroutineScope scope,
            Application context,
            LocationController.Listener callbacks,
            boolean requireFixType
    ) {
        this.mapSettings = mapSettings;
        this.scope = scope;
        this.context = context;
        this.callbacks = callbacks;
        this.requireFixType = requireFixType;

        // Construction needs a signed-in user and throws IllegalArgumentException when there is
        // none.
        User currentUser = UserService.getCurrentUser();
        if (currentUser == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        this.viewModel = currentUser.getUserSettings();
        this.samples = new ArrayList<>();
    }

    /**
     * Read again on every use, so a change mid-run moves the target; if it drops below the current
     * count, the equality check cannot match until the target rises again.
     */
    public int getTargetPointCount() {
        return ((Number) mapSettings.getAveragingLocationCount().getValue()).intValue();
    }

    @Override
    public void clear() {
        // Only resumes collection; collected samples are kept.
        this.paused = false;
    }

    @Override
    public void pause() {
        this.paused = true;
    }

    @Override
    public void start() {
        // The status starts at 0 of the target before any fix arrives.
        String statusText = context.getString(R.string.averaging_status, 0, getTargetPointCount());
        callbacks.onStatusMessage(statusText);

        samples.clear();

        // Any earlier job held in collectionJob is replaced here without cancellation, and stop
        // cancels only the latest one.
        collectionJob = LifecycleWaiter.observeInScope(GnssServices.locationStateAlias, scope, new StartCollectionJob(null));
    }

    @Override
    public void stop() {
        // Cancelling leaves the samples in place; the next start clears them.
        Job job = collectionJob;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
    }

    @DebugMetadata(c = "com.esri.fieldmaps.editing.AveragingCollectionMode$start$1", f = "AveragingCollectionMode.kt", l = {}, m = "invokeSuspend")
    final class StartCollectionJob extends SuspendLambda implements Function2<Object, Object, Object> {

        // Location update given to create, read once by invokeSuspend.
        public Object update;

        public StartCollectionJob(Continuation<? super StartCollectionJob> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object locationFix2, Object continuation) {
            // Each emission creates a fresh job carrying the update and runs it through to the
            // end, since the body never suspends.
            return ((StartCollectionJob) (Object) create((PositionFix) locationFix2, (Continuation) continuation))
                    .invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            StartCollectionJob job = new StartCollectionJob((Continuation) continuation);
            job.update = obj;
            return (Continuation<Unit>) (Continuation) job;
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure($result);
            PositionFix locationFix = (PositionFix) update;

            // Fixes that are not GnssLocation are ignored without any callback.
            GnssLocation gnssLocation = locationFix instanceof GnssLocation ? (GnssLocation) locationFix : null;
            if (gnssLocation != null) {
                // Checks run in order and only the first failure is reported: stale, then
                // accuracy, then fix type when required. A rejected fix is not counted.
                if (!AveragingCollectionMode.this.paused && !EditingUtils.shouldSkip(gnssLocation)) {
                    if (gnssLocation.isStale()) {
                        callbacks.onError(LocationError.StaleLocation);
                    } else if (!AuthSettings.isAccurate(gnssLocation, mapSettings)) {
                        callbacks.onError(LocationError.InsufficientAccuracy);
                    } else if (requireFixType && !AuthSettings.hasRequiredFixType(gnssLocation, mapSettings)) {
                        callbacks.onError(LocationError.InsufficientFixType);
                    } else {
                        samples.add(gnssLocation);

                        // Progress fraction; for example, 3 accepted fixes of a target of 10 gives
                        // 0.3.
                        callbacks.onAccuracyProgress(
                                (double) samples.size() / getTargetPointCount());

                        String statusText = context.getString(
                                R.string.averaging_status,
                                samples.size(),
                                getTargetPointCount());
                        callbacks.onStatusMessage(statusText);

                        callbacks.onPointAdded(gnssLocation);

                        // samples holds at least one fix here, because the count can only reach
                        // the target right after an add.
                        if (samples.size() == getTargetPointCount()) {
                            Double geoidSeparation = null;
                            double latitude = 0.0;
                            // Raw latitude and longitude are used when present, and the position's
                            // y and x only as a fallback; for example, raw latitudes 34.0001 and
                            // 34.0003 average to 34.0002.
                            for (GnssLocation loc : samples) {
                                Double lat = loc.rawLatitude;
                                latitude += lat != null ? lat.doubleValue() : loc.position.getY();
                            }
                            double avgLatitude = latitude / samples.size();

                            double longitude = 0.0;
                            for (GnssLocation loc : samples) {
                                Double lon = loc.rawLongitude;
                                longitude += lon != null ? lon.doubleValue() : loc.position.getX();
                            }
                            double avgLongitude = longitude / samples.size();

                            // Horizontal accuracy is a plain unweighted mean over all samples.
                            double horizontalAccuracy = 0.0;
                            for (GnssLocation loc : samples) {
                                horizontalAccuracy += loc.horizontalAccuracy;
                            }
                            double avgHorizontalAccuracy = horizontalAccuracy / samples.size();

                            // Only samples with a z value and a positive vertical accuracy count for altitude
                            ArrayList<GnssLocation> altitudeSamples = new ArrayList<>();
                            Iterator<GnssLocation> iterator = samples.iterator();
                            while (iterator.hasNext()) {
                                GnssLocation loc = iterator.next();
                                // A sample without z yields NaN, and NaN > 0.0 is false, so the
                                // same comparison rejects missing z as well as zero or negative
                                // vertical accuracy.
                                double altitude = loc.position.hasZ() ? loc.verticalAccuracy : Double.NaN;
                                if (altitude > 0.0) {
                                    altitudeSamples.add(loc);
                                }
                            }

                            Double avgAltitude;
                            Double avgVerticalAccuracy;
                            // With no qualifying sample, altitude and vertical accuracy stay null,
                            // the point is built without z and geoid separation stays null.
                            if (!altitudeSamples.isEmpty()) {
                                double altitudeSum = 0.0;
                                for (GnssLocation loc : altitudeSamples) {
                                    altitudeSum += loc.position.getZ();
                                }
                                avgAltitude = altitudeSum / altitudeSamples.size();

                                double verticalAccuracy = 0.0;
                                for (GnssLocation loc : altitudeSamples) {
                                    verticalAccuracy += loc.verticalAccuracy;
                                }
                                avgVerticalAccuracy = verticalAccuracy / altitudeSamples.size();

                                // Null separations are skipped here, and NaN ones in the next
                                // pass, so only real values are averaged; if none remain,
                                // geoidSeparation stays null and 0 is reported later.
                                ArrayList<Float> geoidSeparations = new ArrayList<>();
                                for (GnssLocation loc : altitudeSamples) {
                                    if (!(loc instanceof GnssLocation)) {
                                        loc = null;
                                    }
                                    Float separation = loc != null ? loc.geoidSeparation : null;
                                    if (separation != null) {
                                        geoidSeparations.add(separation);
                                    }
                                }

                                ArrayList<Float> validGeoidSeparations = new ArrayList<>();
                                for (Float next : geoidSeparations) {
                                    if (!Float.isNaN(((Number) next).floatValue())) {
                                        validGeoidSeparations.add(next);
                                    }
                                }

                                if (!validGeoidSeparations.isEmpty()) {
                                    double separationSum = 0.0;
                                    for (Number number : validGeoidSeparations) {
                                        separationSum += (double) number.floatValue();
                                    }
                                    geoidSeparation = separationSum / validGeoidSeparations.size();
                                }
                            } else {
                                avgVerticalAccuracy = null;
                                avgAltitude = null;
                            }

                            // The first active profile supplies the datum transformation. When no
                            // profile is active, the default profile's source reference is used
                            // and no transformation is applied.
                            LocationProfile selectedProfile = null;
                            for (LocationProfile profile : (Iterable<LocationProfile>) viewModel.getLocationProfilesState().getValue()) {
                                if (profile.isActive) {
                                    selectedProfile = profile;
                                    break;
                                }
                            }

                            SpatialReference spatialReference = selectedProfile != null
                                    ? selectedProfile.sourceSpatialReference
                                    : null;
                            // An active profile whose source reference is null also falls back to
                            // the default profile's reference, yet keeps its own datum
                            // transformation.
                            if (spatialReference == null) {
                                spatialReference = viewModel.getDefaultLocationProfile().sourceSpatialReference;
                            }

                            // The averaged point is built in the profile's source reference from
                            // the averaged raw coordinates, with z only when an altitude average
                            // exists.
                            Point avgPoint = avgAltitude != null
                                    ? new Point(avgLongitude, avgLatitude, avgAltitude.doubleValue(), spatialReference)
                                    : new Point(avgLongitude, avgLatitude, spatialReference);

                            GnssLocation firstSample = kotlin.collections.CollectionsKt.first(samples);
                            // The result is projected into the first sample's spatial reference,
                            // so the collected fix matches the coordinate system of the incoming
                            // fixes.
                            Geometry projectedGeometry = GeometryEngine.project(
                                    avgPoint,
                                    firstSample.position.getSpatialReference(),
                                    selectedProfile != null ? selectedProfile.datumTransformation : null
                            );

                            Point projectedPoint = null;
                            // If projection returns anything other than a Point, locationFix2
                            // stays null and nothing is reported.
                            if (projectedGeometry instanceof Point) {
                                projectedPoint = (Point) projectedGeometry;
                            }

                            LocationFix locationFix2 = null;
                            if (projectedPoint != null) {
                                // Distance of each sample from the averaged point, in meters
                                ArrayList<Double> distances = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(samples, 10));
                                double distanceSum2 = 0.0;
                                for (PositionFix loc : samples) {
                                    GnssLocation gnssLoc = loc instanceof GnssLocation ? (GnssLocation) loc : null;
                                    Double lat = gnssLoc != null ? gnssLoc.rawLatitude : null;
                                    double sampleLat = lat != null ? lat.doubleValue() : loc.getPosition().getY();
                                    GnssLocation gnssLoc2 = loc instanceof GnssLocation ? (GnssLocation) loc : null;
                                    Double lon = gnssLoc2 != null ? gnssLoc2.rawLongitude : null;
                                    double sampleLon = lon != null ? lon.doubleValue() : loc.getPosition().getX();

                                    double y = avgPoint.getY();
                                    double x = avgPoint.getX();
                                    // Equirectangular approximation: the longitude difference is
                                    // scaled by the cosine of the mean latitude, combined with the
                                    // latitude difference and multiplied by a 6,371,000 m Earth
                                    // radius. For example, 0.00001 degrees of latitude gives about
                                    // 1.11 m. The unprojected average is the reference.
                                    double avgLatRad = y * 3.141592653589793 / 180.0;
                                    double sampleLatRad = sampleLat * 3.141592653589793 / 180.0;
                                    double deltaLatSquared = Math.pow(sampleLatRad - avgLatRad, 2.0);
                                    double distance = Math.sqrt(Math.pow((sampleLon
                                            * 3.141592653589793 / 180.0 - x * 3.141592653589793 / 180.0)
                                            * Math.cos((sampleLatRad + avgLatRad) / 2.0), 2.0) + deltaLatSquared) * 6.3711E06;
                                    distances.add(Double.valueOf(distance));
                                    distanceSum2 += distance;
                                }

                                double avgDistance = distanceSum2 / distances.size();
                                ArrayList<Double> squaredDiff = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(distances, 10));
                                double sumSquares = 0.0;
                                for (Number number : distances) {
                                    double diff = Math.pow(number.doubleValue() - avgDistance, 2.0);
                                    squaredDiff.add(Double.valueOf(diff));
                                }
                                for (Number number : squaredDiff) {
                                    sumSquares += number.doubleValue();
                                }
                                // Sample variance with n − 1 as divisor. For example, distances of
                                // 1 m and 3 m have a mean of 2, squared differences of 1 and 1, a
                                // variance of 2 and a deviation of about 1.41. With one sample
                                // this is 0 / 0, giving NaN.
                                double variance = sumSquares / (squaredDiff.size() - 1);
                                double stdDeviation = Math.sqrt(variance);

                                // The sample count goes into the satelliteCount slot, while
                                // satellites in use come from the first sample.
                                int satelliteCount = samples.size();
                                double verticalAccuracy = avgVerticalAccuracy != null ? avgVerticalAccuracy.doubleValue() : 0.0;
                                short usedSatelliteCount = firstSample.satellitesInUse;
                                // Absent averages become 0 here: vertical accuracy when no
                                // altitude sample qualified, and geoid separation when none was
                                // valid.
                                float geoidSep = geoidSeparation != null ? (float) geoidSeparation.doubleValue() : 0.0f;
                                // Provider name, provider type and the accuracy-adjusted flag all
                                // come from the first sample; a missing type falls back to Manual.
                                String providerId = firstSample.providerName != null ? firstSample.providerName : "";
                                LocationSourceType sourceType = firstSample.providerType != null ? firstSample.providerType : LocationSourceType.Manual;
                                boolean accuraciesAdjusted = firstSample.areAccuraciesAdjusted;

                                GnssLocation firstAltitudeSample = kotlin.collections.CollectionsKt.firstOrNull(altitudeSamples);
                                // Altitude type comes from the first qualifying altitude sample,
                                // and defaults to Hae when there is none or it has no type.
                                AltitudeType altitudeType = firstAltitudeSample != null ? firstAltitudeSample.altitudeType : null;
                                if (altitudeType == null) {
                                    altitudeType = AltitudeType.Hae;
                                }

                                // The raw-coordinate averages travel with the projected point, and
                                // the first sample's timestamp stands for the whole run.
                                locationFix2 = new LocationFix(
                                        projectedPoint,
                                        firstSample.timeStamp,
                                        avgHorizontalAccuracy,
                                        verticalAccuracy,
                                        stdDeviation,
                                        satelliteCount,
                                        geoidSep,
                                        providerId,
                                        sourceType,
                                        accuraciesAdjusted,
                                        usedSatelliteCount,
                                        Double.valueOf(avgLatitude),
                                        Double.valueOf(avgLongitude),
                                        altitudeType
                                );
                            }

                            if (locationFix2 != null) {
                                callbacks.onPointCollected(locationFix2);
                            }
                        }
                    }
                }
            }

            return Unit.INSTANCE;
        }
    }
}
