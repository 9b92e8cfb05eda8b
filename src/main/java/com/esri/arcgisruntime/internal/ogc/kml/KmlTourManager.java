/*
 * Runs a KML tour through a native core tour controller that each manager creates for itself.
 * Play, pause and stop are passed to that controller. The core reports position and duration
 * changes, and these go out to registered listeners as events whose source is the public
 * KmlTourController. When the core needs audio, it calls the subclass's loadTour with a source
 * string. addAudioPlayer keeps a platform player in a list and registers its core counterpart.
 * setKmlTour replaces the tour and moves a status listener to the new one; that listener clears
 * the kept players when the tour reaches INITIALIZED or COMPLETED.
 */
package com.esri.arcgisruntime.internal.ogc.kml;

import com.esri.arcgisruntime.internal.jni.CoreKMLAudioPlayer;
import com.esri.arcgisruntime.internal.jni.CoreKMLTour;
import com.esri.arcgisruntime.internal.jni.CoreKMLTourController;
import com.esri.arcgisruntime.internal.jni.DoubleCallback;
import com.esri.arcgisruntime.internal.jni.MessageListener;
import com.esri.arcgisruntime.internal.mapping.view.ListenerRunner;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.ogc.kml.KmlTour;
import com.esri.arcgisruntime.ogc.kml.KmlTourController;
import com.esri.arcgisruntime.ogc.kml.KmlTourCurrentPositionChangedEvent;
import com.esri.arcgisruntime.ogc.kml.KmlTourCurrentPositionChangedListener;
import com.esri.arcgisruntime.ogc.kml.KmlTourStatus;
import com.esri.arcgisruntime.ogc.kml.KmlTourStatusChangedEvent;
import com.esri.arcgisruntime.ogc.kml.KmlTourStatusChangedListener;
import com.esri.arcgisruntime.ogc.kml.KmlTourTotalDurationChangedEvent;
import com.esri.arcgisruntime.ogc.kml.KmlTourTotalDurationChangedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class KmlTourManager {
  private final KmlTourController mKmlTourController;
  private final CoreKMLTourController mCoreKMLTourController;
  /**
   * This is a plain ArrayList, filled by addAudioPlayer and emptied by onStatusChanged. Nothing
   * here synchronizes access to it.
   */
  private final List<KmlAudioPlayer> mAudioPlayers;

  private KmlTour mKmlTour;

  private final DoubleCallback mCoreCurrentPositionChangedListener = this::dispatchCurrentPositionChanged;
  private final DoubleCallback mCoreTotalDurationChangedListener = this::dispatchTotalDurationChanged;
  /**
   * Binding the abstract loadTour here means the core's create-audio-player request, with its
   * source string, reaches the subclass implementation.
   */
  private final MessageListener mCoreCreateAudioPlayerListener = this::loadTour;

  /**
   * Copy-on-write lets dispatch loops iterate over a snapshot, even while a handler adds or
   * removes listeners during a dispatch.
   */
  private final List<ListenerRunner<KmlTourTotalDurationChangedListener, KmlTourTotalDurationChangedEvent>>
      mTotalDurationChangedListenerRunners = new CopyOnWriteArrayList<>();
  private final List<ListenerRunner<KmlTourCurrentPositionChangedListener, KmlTourCurrentPositionChangedEvent>>
      mCurrentPositionChangedListenerRunners = new CopyOnWriteArrayList<>();

  /**
   * A single instance is kept so setKmlTour can remove the same reference from the previous tour.
   */
  private KmlTourStatusChangedListener mKmlTourStatusChangedListener = this::onStatusChanged;

  public KmlTourManager(KmlTourController kmlTourController) {
    ArgumentChecks.checkNotNull(kmlTourController, "kmlTourController");

    mAudioPlayers = new ArrayList<>();
    mKmlTourController = kmlTourController;
    mCoreKMLTourController = new CoreKMLTourController();
    // All three core listeners are attached before the constructor returns, so core events can
    // reach this manager as soon as a tour is set.
    mCoreKMLTourController.setCreateAudioPlayerListener(mCoreCreateAudioPlayerListener);
    mCoreKMLTourController.setCurrentPositionChangedListener(mCoreCurrentPositionChangedListener);
    mCoreKMLTourController.setTotalDurationChangedListener(mCoreTotalDurationChangedListener);
  }
  
  private void onStatusChanged(KmlTourStatusChangedEvent eventArgs) {
    // Only the Java references are dropped here; the core controller's player registrations are
    // left as they are.
    if (eventArgs.getStatus() == KmlTourStatus.INITIALIZED || eventArgs.getStatus() == KmlTourStatus.COMPLETED) {
      mAudioPlayers.clear();
    }
  }

  public double getCurrentPosition() {
    return mCoreKMLTourController.getCurrentPosition();
  }

  public double getTotalDuration() {
    return mCoreKMLTourController.getTotalDuration();
  }

  public KmlTour getKmlTour() {
    return mKmlTour;
  }

  /**
   * Adds a listener to be notified when the current position property
   * changes.
   *
   * @param listener the KML tour current position changed listener to add
   */
  public void addCurrentPositionChangedListener(KmlTourCurrentPositionChangedListener listener) {
    ArgumentChecks.checkNotNull(listener, "listener");
    // add does not check for duplicates, so a listener added twice gets two runners and is
    // notified twice for each change.
    mCurrentPositionChangedListenerRunners.add(new ListenerRunner<KmlTourCurrentPositionChangedListener,
        KmlTourCurrentPositionChangedEvent>(listener) {
      @Override
      public void handle(KmlTourCurrentPositionChangedEvent event) {
        listener.currentPositionChanged(event);
      }
    });
  }

  /**
   * Removes a KML tour current position changed listener from the object.
   *
   * @param listener the KML tour current position changed listener to remove
   * @return {@code true} if the listener was successfully removed
   */
  public boolean removeCurrentPositionChangedListener(KmlTourCurrentPositionChangedListener listener) {
    return ListenerRunner.removeListener(mCurrentPositionChangedListenerRunners, listener);
  }

  /**
   * Dispatches the current position changed event to the registered
   * current position changed listeners.
   *
   * @param currentPosition new current position
   */
  private void dispatchCurrentPositionChanged(double currentPosition) {
    // If nobody is listening, no event is built. Otherwise one event instance is shared by every
    // runner in this dispatch.
    if (!mCurrentPositionChangedListenerRunners.isEmpty()) {
      KmlTourCurrentPositionChangedEvent currentPositionChangedEvent =
          new KmlTourCurrentPositionChangedEvent(mKmlTourController, currentPosition);

      for (final ListenerRunner<KmlTourCurrentPositionChangedListener, KmlTourCurrentPositionChangedEvent> runner
          : mCurrentPositionChangedListenerRunners) {
        runner.dispatch(currentPositionChangedEvent);
      }
    }
  }

  /**
   * This mirrors addCurrentPositionChangedListener: each listener gets its own runner, and adding
   * the same listener twice gives two notifications per change.
   */
  public void addTotalDurationChangedListener(KmlTourTotalDurationChangedListener listener) {
    ArgumentChecks.checkNotNull(listener, "listener");
    mTotalDurationChangedListenerRunners.add(new ListenerRunner<KmlTourTotalDurationChangedListener,
        KmlTourTotalDurationChangedEvent>(listener) {
      @Override
      public void handle(KmlTourTotalDurationChangedEvent event) {
        listener.totalDurationChanged(event);
      }
    });
  }

  public boolean removeTotalDurationChangedListener(KmlTourTotalDurationChangedListener listener) {
    return ListenerRunner.removeListener(mTotalDurationChangedListenerRunners, listener);
  }

  private void dispatchTotalDurationChanged(double totalDuration) {
    // Built the same way as dispatchCurrentPositionChanged, except it carries the new total
    // duration reported by the core.
    if (!mTotalDurationChangedListenerRunners.isEmpty()) {
      KmlTourTotalDurationChangedEvent totalDurationChangedEvent =
          new KmlTourTotalDurationChangedEvent(mKmlTourController, totalDuration);

      for (final ListenerRunner<KmlTourTotalDurationChangedListener, KmlTourTotalDurationChangedEvent> runner :
          mTotalDurationChangedListenerRunners) {
        runner.dispatch(totalDurationChangedEvent);
      }
    }
  }

  public void playTour() {
    mCoreKMLTourController.play();
  }

  /**
   * The core calls this with a source string when it needs an audio player for the tour.
   */
  public abstract void loadTour(String source);

  public void pauseTour() {
    mCoreKMLTourController.pause();
  }

  public void stopTour() {
    // Stopping maps to a reset of the core controller, not to a separate stop call.
    mCoreKMLTourController.reset();
  }

  /*
   * Passes the given KML tour down to the core tour controller.
   */
  public void setKmlTour(KmlTour kmlTour) {
    // The listener is detached first so that status changes of the old tour no longer clear this
    // manager's players.
    if (mKmlTour != null) {
      mKmlTour.removeStatusChangedListener(mKmlTourStatusChangedListener);
    }
    mKmlTour = kmlTour;
    if (mKmlTour != null) {
      mCoreKMLTourController.setTour(mKmlTour.getInternal());
      mKmlTour.addStatusChangedListener(mKmlTourStatusChangedListener);
    } else {
      // The cast gives the null argument the parameter type CoreKMLTour.
      mCoreKMLTourController.setTour((CoreKMLTour) null);
    }
  }

  /**
   * The platform player stays referenced in the list until the next INITIALIZED or COMPLETED
   * status. The core player is registered with the controller right after.
   */
  public void addAudioPlayer(KmlAudioPlayer kmlAudioPlayer, CoreKMLAudioPlayer coreKMLAudioPlayer) {
    mAudioPlayers.add(kmlAudioPlayer);
    mCoreKMLTourController.registerAudioPlayer(coreKMLAudioPlayer);
  }
}
