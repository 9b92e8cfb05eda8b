/*
 * Defines the exceptions that map downloads report. Each concrete subclass passes its own resource
 * id to the base constructor, and that id, held in errorCode, identifies the kind of error when it
 * has to travel as a plain int. DownloadWorkInfoObserver turns such an int back into one of these
 * types by comparing errorCode values. Because the first match wins there, a duplicated code would
 * always resolve to whichever class is listed first.
 */
package app.download;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.fieldmaps.R;

import java.util.List;

public abstract class DownloadError extends Exception {
    public static final Companion Companion = new Companion();
    /**
     * Holds the R.id value that the subclass passes in, and the code here compares it only for
     * equality.
     */
    public final int errorCode;

    public static final class Companion {
    }

    public static final class CancelledError extends DownloadError {

        public CancelledError() {
            super(R.id.download_error_cancelled);
        }
    }

    public static final class DownloadingMapAreaError extends DownloadError {
        /**
         * Kept only in this public field and never handed to the Exception constructor, so
         * getCause() returns null instead of this exception.
         */
        public final ArcGISRuntimeException cause;

        public DownloadingMapAreaError(ArcGISRuntimeException arcGISRuntimeException) {
            super(R.id.download_error_downloading_map_area);
            this.cause = arcGISRuntimeException;
        }
    }

    public static final class HostUnreachableError extends DownloadError {

        public HostUnreachableError() {
            super(R.id.download_error_host_unreachable);
        }
    }

    public static final class MapNotFoundError extends DownloadError {
        /**
         * Shared instance that DownloadWorkInfoObserver uses when matching error codes, so a
         * failure decoded there hands out this same object every time.
         */
        public static final MapNotFoundError instance = new MapNotFoundError();

        public MapNotFoundError() {
            super(R.id.download_error_map_not_found);
        }
    }

    public static final class MapAreaLayerErrors extends DownloadError {
        /**
         * Either list may be null, as the no-argument constructor shows, so check both before
         * iterating.
         */
        public final List<ArcGISRuntimeException> errors;
        public final List<ArcGISRuntimeException> layerErrors;

        public MapAreaLayerErrors() {
            this(null, null);
        }

        public MapAreaLayerErrors(List<ArcGISRuntimeException> errors, List<ArcGISRuntimeException> layerErrors) {
            super(R.id.download_error_map_area_contains_layer_errors);
            this.errors = errors;
            this.layerErrors = layerErrors;
        }
    }

    public static final class OnDemandMapAreaError extends DownloadError {
        public final ArcGISRuntimeException cause;

        public OnDemandMapAreaError(ArcGISRuntimeException arcGISRuntimeException) {
            super(R.id.download_error_downloading_on_demand_map_area);
            this.cause = arcGISRuntimeException;
        }
    }

    public static final class UnableToRemoveError extends DownloadError {

        public UnableToRemoveError() {
            super(R.id.download_error_unable_to_remove);
        }
    }

    public static final class UnknownError extends DownloadError {
        public final ArcGISRuntimeException cause;

        /**
         * Builds an unknown error with no underlying runtime exception.
         */
        public UnknownError() {
            this(null);
        }

        public UnknownError(ArcGISRuntimeException arcGISRuntimeException) {
            super(R.id.download_error_unknown);
            this.cause = arcGISRuntimeException;
        }
    }

    public static final class ItemDoesNotExistError extends DownloadError {

        public ItemDoesNotExistError() {
            super(R.id.download_error_item_does_not_exist);
        }
    }

    public static final class ItemNotSharedError extends DownloadError {

        public ItemNotSharedError() {
            super(R.id.download_error_item_not_shared);
        }
    }

    /**
     * No message is passed to Exception, so getMessage() returns null and the error kind is
     * carried by errorCode alone.
     */
    public DownloadError(int errorCode) {
        this.errorCode = errorCode;
    }
}
