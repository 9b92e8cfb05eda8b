package app.util2;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.lifecycle.AndroidViewModel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

import java.util.concurrent.Executor;

/**
 * Shared one-line helpers of the app: a view model's context and resources, the missing-field
 * error of generated deserializers, and the safe-parcel writes of the parcelable classes.
 */
public final class ContextUtils {

    private ContextUtils() {
    }

    /**
     * Whether the transformation catalog offers a datum transformation from the profile's receiver
     * spatial reference to its map spatial reference (the test the map picker's Next item makes).
     */
    public static boolean isTransformationAvailable(com.esri.agsutilities.locationsettings.LocationProfile profile) {
        return !com.esri.arcgisruntime.geometry.TransformationCatalog.getTransformationsBySuitability(profile.sourceSpatialReference, profile.targetSpatialReference).isEmpty();
    }

    public static Context getContext(AndroidViewModel viewModel) {
        return viewModel.getApplication();
    }

    public static Resources getResources(AndroidViewModel viewModel) {
        return viewModel.getApplication().getResources();
    }

    /** The camera library's direct executor: runs each task at once on the calling thread. */
    public static Executor getDefaultInstance() {
        return CameraXExecutors.directExecutor();
    }

    /** Throws for the fields of goldenMask that seen lacks. */
    public static void throwMissingFields(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }

    /** Writes the header of field id with a length still to come; returns where the field starts. */
    public static int writeLengthPlaceholder(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Fills in the length of the field that starts at start. */
    public static void finishLengthPrefix(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static int beginObjectHeader(Parcel parcel) {
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    public static void writeTaggedInt(Parcel parcel, int id, int value) {
        SafeParcelWriter.writeInt(parcel, id, value);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        SafeParcelWriter.writeBoolean(parcel, id, value);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        SafeParcelWriter.writeString(parcel, id, value, false);
    }

    public static void writeStringArray(Parcel parcel, int id, String[] value) {
        SafeParcelWriter.writeStringArray(parcel, id, value, false);
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] value) {
        SafeParcelWriter.writeByteArray(parcel, id, value, false);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, false);
    }

    public static <T extends Parcelable> void writeParcelableArray(Parcel parcel, int id, T[] value, int flags) {
        SafeParcelWriter.writeTypedArray(parcel, id, value, flags, false);
    }

    /**
     * The geometry as the sketch editor can edit it: a point, multipoint, polyline or polygon
     * without curves; null for any other geometry.
     */
    /**
     * The number of vertices of a geometry: 1 for a point, the points of a multipoint, the points
     * of every part of a polyline or polygon, 0 for anything else.
     */
    public static int pointCount(com.esri.arcgisruntime.geometry.Geometry geometry) {
        if (geometry instanceof com.esri.arcgisruntime.geometry.Point) {
            return 1;
        }
        if (geometry instanceof com.esri.arcgisruntime.geometry.Multipoint) {
            return ((com.esri.arcgisruntime.geometry.Multipoint) geometry).getPoints().size();
        }
        int count = 0;
        if (geometry instanceof com.esri.arcgisruntime.geometry.Multipart) {
            for (com.esri.arcgisruntime.geometry.ImmutablePart part : ((com.esri.arcgisruntime.geometry.Multipart) geometry).getParts()) {
                count += part.getPointCount();
            }
        }
        return count;
    }

    public static com.esri.arcgisruntime.geometry.Geometry toSketchGeometry(com.esri.arcgisruntime.geometry.Geometry geometry) {
        switch (geometry.getGeometryType()) {
            case POINT: case MULTIPOINT: case POLYLINE: case POLYGON:
                return geometry.hasCurves() ? null : geometry;
            default:
                return null;
        }
    }

    /** The null check a location profile gets before it is read as a receiver; throws for null. */
    public static void validateLocationProfile(com.esri.agsutilities.locationsettings.LocationProfile profile) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profile, "<this>");
    }

    /** Tracking is required when one of the user's location alerts starts or stops tracking (the first test of MapRequirement). */
    public static boolean isTrackingRequired(com.esri.account.User user) {
        app.alvevex.RaldetorManager manager = user.raldetorManager;
        return manager != null && app.util.LifecycleWaiter.hasTrackingRaldetor(manager.alvevex);
    }
}
