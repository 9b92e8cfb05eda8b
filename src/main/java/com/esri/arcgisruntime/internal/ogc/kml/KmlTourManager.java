package com.esri.arcgisruntime.internal.ogc.kml;

import com.esri.arcgisruntime.internal.jni.CoreKMLAudioPlayer;
import com.esri.arcgisruntime.internal.jni.CoreKMLTour;
import com.esri.arcgisruntime.internal.jni.CoreKMLTourController;
import com.esri.arcgisruntime.internal.jni.gb_2;
import com.esri.arcgisruntime.internal.jni.k0_2;
import com.esri.arcgisruntime.internal.jni.n0_2;
import com.esri.arcgisruntime.internal.mapping.view.k_2;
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

/**
 * Links a public KmlTourController to a core tour controller, forwards core events to registered
 * listeners, and keeps the audio players of the current tour.
 */
public abstract class KmlTourManager {
  private final KmlTourController mKmlTourController;
  private final CoreKMLTourController mCoreKMLTourController;
  private final List<b_2> mAudioPlayers;

  private KmlTour mKmlTour;

  private final n0_2 mCoreCurrentPositionChangedListener = this::dispatchCurrentPositionChanged;
  private final gb_2 mCoreTotalDurationChangedListener = this::dispatchTotalDurationChanged;
  /**
   * Core audio player creation requests are routed to the abstract loadTour, so subclasses decide
   * how a source is loaded.
   */
  private final k0_2 mCoreCreateAudioPlayerListener = this::loadTour;

  /**
   * Copy-on-write lists let listeners be added or removed while a dispatch is iterating them.
   */
  private final List<k_2<KmlTourTotalDurationChangedListener, KmlTourTotalDurationChangedEvent>>
      mTotalDurationChangedListenerRunners = new CopyOnWriteArrayList<>();
  private final List<k_2<KmlTourCurrentPositionChangedListener, KmlTourCurrentPositionChangedEvent>>
      mCurrentPositionChangedListenerRunners = new CopyOnWriteArrayList<>();

  private KmlTourStatusChangedListener mKmlTourStatusChangedListener = this::onStatusChanged;

  /**
   * The core listeners are registered in the constructor, so events can arrive before any tour is
   * set.
   */
  public KmlTourManager(KmlTourController kmlTourController) {
    ArgumentChecks.checkNotNull(kmlTourController, "kmlTourController");

    mAudioPlayers = new ArrayList<>();
    mKmlTourController = kmlTourController;
    mCoreKMLTourController = new CoreKMLTourController();
    mCoreKMLTourController.a(mCoreCreateAudioPlayerListener);
    mCoreKMLTourController.a(mCoreCurrentPositionChangedListener);
    mCoreKMLTourController.a(mCoreTotalDurationChangedListener);
  }
  
  private void onStatusChanged(KmlTourStatusChangedEvent eventArgs) {
    // Audio players are dropped when the tour is reset or finishes, so they do not build up across
    // runs of the tour.
    if (eventArgs.getStatus() == KmlTourStatus.INITIALIZED || eventArgs.getStatus() == KmlTourStatus.COMPLETED) {
      mAudioPlayers.clear();
    }
  }

  public double getCurrentPosition() {
    return mCoreKMLTourController.getHandle();
  }

  public double getTotalDuration() {
    return mCoreKMLTourController.getHandle();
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
    mCurrentPositionChangedListenerRunners.add(new k_2<KmlTourCurrentPositionChangedListener,
        KmlTourCurrentPositionChangedEvent>(listener) {
      @Override
      public void a(KmlTourCurrentPositionChangedEvent event) {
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
    return k_2.a(mCurrentPositionChangedListenerRunners, listener);
  }

  /**
   * Dispatches the current position changed event to the registered
   * current position changed listeners.
   *
   * @param currentPosition new current position
   */
  private void dispatchCurrentPositionChanged(double currentPosition) {
    // When no listeners are registered, no event object is created.
    if (!mCurrentPositionChangedListenerRunners.isEmpty()) {
      KmlTourCurrentPositionChangedEvent currentPositionChangedEvent =
          new KmlTourCurrentPositionChangedEvent(mKmlTourController, currentPosition);

      for (final k_2<KmlTourCurrentPositionChangedListener, KmlTourCurrentPositionChangedEvent> runner
          : mCurrentPositionChangedListenerRunners) {
        // Every runner gets the same event instance.
        runner.b(currentPositionChangedEvent);
      }
    }
  }

  public void addTotalDurationChangedListener(KmlTourTotalDurationChangedListener listener) {
    ArgumentChecks.checkNotNull(listener, "listener");
    mTotalDurationChangedListenerRunners.add(new k_2<KmlTourTotalDurationChangedListener,
        KmlTourTotalDurationChangedEvent>(listener) {
      @Override
      public void a(KmlTourTotalDurationChangedEvent event) {
        listener.totalDurationChanged(event);
      }
    });
  }

  public boolean removeTotalDurationChangedListener(KmlTourTotalDurationChangedListener listener) {
    return k_2.a(mTotalDurationChangedListenerRunners, listener);
  }

  /**
   * When no listeners are registered, no event object is created.
   */
  private void dispatchTotalDurationChanged(double totalDuration) {
    if (!mTotalDurationChangedListenerRunners.isEmpty()) {
      KmlTourTotalDurationChangedEvent totalDurationChangedEvent =
          new KmlTourTotalDurationChangedEvent(mKmlTourController, totalDuration);

      for (final k_2<KmlTourTotalDurationChangedListener, KmlTourTotalDurationChangedEvent> runner :
          mTotalDurationChangedListenerRunners) {
        runner.b(totalDurationChangedEvent);
      }
    }
  }

  public void playTour() {
    mCoreKMLTourController.getHandle();
  }

  public abstract void loadTour(String source);

  public void pauseTour() {
    mCoreKMLTourController.getHandle();
  }

  public void stopTour() {
    mCoreKMLTourController.k();
  }

  /*
   * Passes the given KML tour down to the core tour controller.
   */
  public void setKmlTour(KmlTour kmlTour) {
    // The status listener is detached from the previous tour first, so a replaced tour can no
    // longer clear this manager's audio players.
    if (mKmlTour != null) {
      mKmlTour.removeStatusChangedListener(mKmlTourStatusChangedListener);
    }
    mKmlTour = kmlTour;
    // Passing null clears the tour on the core controller as well.
    if (mKmlTour != null) {
      mCoreKMLTourController.a(mKmlTour.getInternal());
      mKmlTour.addStatusChangedListener(mKmlTourStatusChangedListener);
    } else {
      mCoreKMLTourController.a((CoreKMLTour) null);
    }
  }

  /**
   * The player is kept here and its core counterpart is handed to the core controller; both lists
   * are meant to track the same tour.
   */
  public void addAudioPlayer(b_2 kmlAudioPlayer, CoreKMLAudioPlayer coreKMLAudioPlayer) {
    mAudioPlayers.add(kmlAudioPlayer);
    mCoreKMLTourController.a(coreKMLAudioPlayer);
  }
}
