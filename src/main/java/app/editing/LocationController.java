/*
 * Contract for a location collector that can be started, paused, stopped and cleared. Its Listener
 * reports progress, added and collected fixes, errors and status messages.
 */
package app.editing;

import app.location2.PositionFix;

public interface LocationController {
    void start();

    void pause();

    void stop();

    void clear();

    public interface Listener {
        void onAccuracyProgress(final double progress);

        void onPointAdded(final PositionFix pointAdded);

        void onPointCollected(final PositionFix location);

        void onError(final LocationError error);

        void onStatusMessage(final String newMessage);
    }
}
