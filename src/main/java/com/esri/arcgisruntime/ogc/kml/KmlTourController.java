package com.esri.arcgisruntime.ogc.kml;

import android.content.Context;

import com.esri.arcgisruntime.internal.ogc.kml.KmlTourManager;
import com.esri.arcgisruntime.internal.ogc.kml.MediaKmlAudioPlayer;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;

/**
 * Controller for the KmlTour.
 */
public final class KmlTourController {
    
    /**
     * Anonymous subclass so the manager's tour-load hook runs back into this controller, which
     * holds the Context needed for audio.
     */
    private final KmlTourManager mKmlTourControllerImpl = new KmlTourManager(this) {

        @Override
        public void loadTour(String id) {
            KmlTourController.this.loadTour(id);
        }
    };
    
    /**
     * Each loaded tour id gets its own audio player, registered with the manager together with its
     * internal counterpart.
     */
    private void loadTour(String id) {
        MediaKmlAudioPlayer audioPlayer = new MediaKmlAudioPlayer(mContext, id);
        mKmlTourControllerImpl.addAudioPlayer(audioPlayer, audioPlayer.getCoreAudioPlayer());        
    }
    
    /**
     * Used by loadTour, which the manager may call only after construction has set this field.
     */
    private final Context mContext;
    
    /**
     * @param context The Context in which this controller should be created.
     */
    public KmlTourController(Context context) {
        ArgumentChecks.checkNotNull(context, "context");
        
        // Keeps the application context rather than the caller's, so the controller does not hold
        // a reference to a shorter-lived context such as an Activity.
        mContext = context.getApplicationContext();
    }

    /**
     * Adds the specified callback to the list of listeners that will be
     * notified when the current position changes.
     *
     * @param listener the KmlTourCurrentPositionChangedListener to add
     */
    public void addCurrentPositionChangedListener(KmlTourCurrentPositionChangedListener listener) {
        mKmlTourControllerImpl.addCurrentPositionChangedListener(listener);
    }

    /**
     * Adds the specified callback to the list of listeners that will be
     * notified when the total duration changes.
     *
     * @param listener the KmlTourTotalDurationChangedListener to add
     */
    public void addTotalDurationChangedListener(KmlTourTotalDurationChangedListener listener) {
        mKmlTourControllerImpl.addTotalDurationChangedListener(listener);
    }

    /**
     * Gets the current position.
     *
     * @return the current position
     */
    public double getCurrentPosition() {
        return mKmlTourControllerImpl.getCurrentPosition();
    }

    /**
     * Gets the total duration of the KmlTour assigned to this KmlTourController
     * object.
     *
     * @return the total duration
     */
    public double getTotalDuration() {
        return mKmlTourControllerImpl.getTotalDuration();
    }

    /**
     * Gets the KmlTour that's attached to this KmlTourController.
     *
     * @return the current KmlTour
     */
    public KmlTour getTour() {
        return mKmlTourControllerImpl.getKmlTour();
    }

    /**
     * Pauses the KmlTour that's attached to this KmlTourController.
     */
    public void pause() {
        mKmlTourControllerImpl.pauseTour();
    }

    /**
     * Plays the KmlTour that's attached to this KmlTourController.
     */
    public void play() {
        mKmlTourControllerImpl.playTour();
    }

    /**
     * Removes the specified listener from the list of listeners to be
     * notified of current position changes.
     *
     * @param listener the KmlTourCurrentPositionChangedListener to remove
     */
    public boolean removeCurrentChangedListener(KmlTourCurrentPositionChangedListener listener) {
        return mKmlTourControllerImpl.removeCurrentPositionChangedListener(listener);
    }

    /**
     * Removes the specified listener from the list of listeners to be
     * notified of total duration changes.
     *
     * @param listener the KmlTourTotalDurationChangedListener to remove
     */
    public boolean removeTotalDurationChangedListener(KmlTourTotalDurationChangedListener listener) {
        return mKmlTourControllerImpl.removeTotalDurationChangedListener(listener);
    }
    
    /**
     * Resets the KmlTourController object.
     */
    public void reset() {
        // Reset is carried out by stopping the tour.
        mKmlTourControllerImpl.stopTour();
    }

    /**
     * 
     * @param tour The {@link KmlTour} object to play, pause, and stop.
     */
    public void setTour(KmlTour tour) {
        // All play, pause and listener calls act on whatever tour was last set here.
        mKmlTourControllerImpl.setKmlTour(tour);
    }
}
