package app.editing;

import location.AddedPoint;
import location.CollectedPoint;

/**
 * Drives a location collection session. Its results are reported through Listener.
 */
public interface LocationController {
    void start();

    void pause();

    void stop();

    void clear();

    /**
     * Callbacks for collection progress, points, errors and status text.
     */
    public interface Listener {
        void onAccuracyProgress(final double progress);

        void onPointAdded(final AddedPoint pointAdded);

        void onPointCollected(final CollectedPoint location);

        void onError(final LocationError error);

        void onStatusMessage(final String newMessage);
    }
}
