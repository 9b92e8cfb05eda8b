package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.internal.jni.ActionListener3;
import com.esri.arcgisruntime.internal.jni.CompletionListener3;
import com.esri.arcgisruntime.internal.jni.CoreTransformationMatrixCameraController;
import com.esri.arcgisruntime.internal.mapping.view.ListenerRunner;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A camera controller that transforms a virtual camera relative to an origin camera.
 */
public final class TransformationMatrixCameraController extends CameraController {

  /**
   * Listeners are held in a copy-on-write list, so a listener added or removed during dispatch
   * does not disturb the loop already running; it sees the list as it was when iteration began.
   */
  private final List<ListenerRunner<OriginCameraChangedListener, OriginCameraChangedEvent>> mOriginCameraChangedRunners = new CopyOnWriteArrayList<>();

  /**
   * Field initializers run before the constructor body, so this callback exists by the time the
   * constructor registers it with the core controller.
   */
  private final CompletionListener3 mCoreOriginCameraChangedCallbackListener = () -> notifyOriginCameraChanged();

  private void notifyOriginCameraChanged() {

    // Skips creating an event when nobody is listening; with no listeners a core change costs
    // nothing on the Java side.
    if (!mOriginCameraChangedRunners.isEmpty()) {
      // One event instance is shared by every listener of a single notification.
      OriginCameraChangedEvent originCameraChangedEvent = new OriginCameraChangedEvent(this);
      for (ListenerRunner<OriginCameraChangedListener, OriginCameraChangedEvent> l : mOriginCameraChangedRunners) {
        l.dispatch(originCameraChangedEvent);
      }
    }
  }

  /**
   * Copy-on-write for the same reason as the origin camera list: registration may change while a
   * notification is being dispatched.
   */
  private final List<ListenerRunner<TranslationFactorChangedListener, TranslationFactorChangedEvent>> mTranslationFactorChangedRunners = new CopyOnWriteArrayList<>();

  /**
   * The core side fires this as an action listener, while the origin camera change arrives as a
   * completion listener; both lead to the same style of fan-out.
   */
  private final ActionListener3 mCoreTranslationFactorChangedCallbackListener = () -> notifyTranslationFactorChanged();

  private void notifyTranslationFactorChanged() {

    if (!mTranslationFactorChangedRunners.isEmpty()) {
      TranslationFactorChangedEvent translationFactorChangedEvent = new TranslationFactorChangedEvent(this);
      for (ListenerRunner<TranslationFactorChangedListener, TranslationFactorChangedEvent> l : mTranslationFactorChangedRunners) {
        l.dispatch(translationFactorChangedEvent);
      }
    }
  }

  /**
   * Holds the same core object passed to the superclass, kept here in its concrete type so the
   * subclass calls need no cast.
   */
  private CoreTransformationMatrixCameraController mCoreTransformationMatrixCameraController;

  /**
   * Creates a new TransformationMatrixCameraController with a default origin camera.
   */
  public TransformationMatrixCameraController() {

    // The no-argument core constructor supplies the default origin camera.
    this(new CoreTransformationMatrixCameraController());
  }

  /**
   * Creates a new TransformationMatrixCameraController with given Camera as origin camera.
   * 
   * @param originCamera the origin camera
   */
  public TransformationMatrixCameraController(Camera originCamera) {

    // The null check runs in a static helper because a call to this() must come first and cannot
    // be preceded by statements.
    this(createCoreController(originCamera));
  }

  /**
   * All public construction paths end here, so every instance is wired to its core controller's
   * change callbacks exactly once.
   */
  private TransformationMatrixCameraController(CoreTransformationMatrixCameraController coreController) {
    super(coreController);
    mCoreTransformationMatrixCameraController = coreController;

    // Listen to core, then propagate.
    coreController.setOriginCameraChangedListener(mCoreOriginCameraChangedCallbackListener);
    // Registration happens after both fields are set, so a callback arriving at once finds the
    // wrapper ready.
    coreController.setTranslationFactorChangedListener(mCoreTranslationFactorChangedCallbackListener);
  }

  private static CoreTransformationMatrixCameraController createCoreController(Camera originCamera) {

    // Rejects null before it reaches getInternal(), which would otherwise throw a bare
    // NullPointerException.
    ArgumentChecks.checkNotNull(originCamera, "originCamera");

    return new CoreTransformationMatrixCameraController(originCamera.getInternal());
  }

  /**
   * Create a generated class instance holding a non-disposed peer handle to the given internal instance.
   * 
   * @param coreObject to reuse
   */
  public static TransformationMatrixCameraController createFromInternal(
      CoreTransformationMatrixCameraController coreObject) {

    // A null core object maps to null rather than to a wrapper around nothing. Each call builds a
    // new wrapper, so two wrappers of one core object each register their own callbacks.
    return coreObject != null ? new TransformationMatrixCameraController(coreObject) : null;
  }

  /**
   * Add the given listener to the set of listeners invoked when origin camera has been updated.
   * 
   * @param listener to add to the set of OriginCameraChangedListener to notify
   */
  public void addOriginCameraChangedListener(OriginCameraChangedListener listener) {

    // Null listeners are refused here, so dispatch never has to check for them.
    ArgumentChecks.checkNotNull(listener, "listener");

    // Adding the same listener twice gives two entries, and it is then notified twice per change.
    mOriginCameraChangedRunners.add(new ListenerRunner<OriginCameraChangedListener, OriginCameraChangedEvent>(listener) {

      @Override
      public void handle(OriginCameraChangedEvent event) {

        listener.originCameraChanged(event);
      }
    });
  }

  /**
   * Add the given listener to the set of listeners invoked when translation factor has been updated.
   * 
   * @param listener to add to the set of TranslationFactorChangedListener to notify
   */
  public void addTranslationFactorChangedListener(TranslationFactorChangedListener listener) {

    ArgumentChecks.checkNotNull(listener, "listener");

    mTranslationFactorChangedRunners
        .add(new ListenerRunner<TranslationFactorChangedListener, TranslationFactorChangedEvent>(listener) {

          @Override
          public void handle(TranslationFactorChangedEvent event) {

            listener.translationFactorChanged(event);
          }
        });
  }

  /**
   * Gets the clipping distance.
   * 
   * @return the clipping distance
   */
  public double getClippingDistance() {

    return mCoreTransformationMatrixCameraController.getClippingDistance();
  }

  /**
   * Gets the origin camera.
   * 
   * @return the origin camera
   */
  public Camera getOriginCamera() {

    // A new Camera is converted from the core value on each call; no copy is cached here.
    return CoreConverter.toCamera(mCoreTransformationMatrixCameraController.getOriginCamera());
  }

  /**
   * Gets the current transformation matrix that is used to transform the origin camera into the current viewpoint
   * camera. Call {@link #getOriginCamera()} to get the origin camera.
   * 
   * @return the current transformation matrix
   */
  public TransformationMatrix getTransformationMatrix() {

    // Each call wraps the core matrix afresh; changing the controller later is done through
    // setTransformationMatrix.
    return TransformationMatrix.createFromInternal(mCoreTransformationMatrixCameraController.getTransformationMatrix());
  }

  /**
   * Gets the current translation factor. The translation factor determines the extent of translational control over
   * the
   * viewpoint for user-interactive operations.
   * 
   * @return the translation factor
   */
  public double getTranslationFactor() {

    return mCoreTransformationMatrixCameraController.getTranslationFactor();
  }

  /**
   * Removes the given listener from the set of listeners invoked when origin camera has been updated.
   * 
   * @param listener to remove from the set of listeners
   * @return true if the listener is successfully removed; false otherwise.
   */
  public boolean removeOriginCameraChangedListener(OriginCameraChangedListener listener) {

    // Removal goes by the wrapped listener, since the list holds ListenerRunner entries and not the
    // listeners themselves.
    return ListenerRunner.removeListener(mOriginCameraChangedRunners, listener);
  }

  /**
   * Removes the given listener from the set of listeners invoked when translation factor has been updated.
   * 
   * @param listener to remove from the set of listeners
   * @return true if the listener is successfully removed; false otherwise.
   */
  public boolean removeTranslationFactorChangedListener(TranslationFactorChangedListener listener) {

    return ListenerRunner.removeListener(mTranslationFactorChangedRunners, listener);
  }

  /**
   * Sets the clipping distance.
   * 
   * @param clippingDistance the clipping distance
   */
  public void setClippingDistance(double clippingDistance) {

    mCoreTransformationMatrixCameraController.setClippingDistance(clippingDistance);
  }

  /**
   * Sets the origin camera.
   * 
   * @param originCamera the origin camera
   */
  public void setOriginCamera(Camera originCamera) {

    ArgumentChecks.checkNotNull(originCamera, "originCamera");

    mCoreTransformationMatrixCameraController.setOriginCamera(originCamera.getInternal());
  }

  /**
   * Sets the transformation matrix that will be used to transform the origin camera into the current viewpoint camera.
   * 
   * @param transformationMatrix the transformation matrix
   */
  public void setTransformationMatrix(TransformationMatrix transformationMatrix) {

    ArgumentChecks.checkNotNull(transformationMatrix, "transformationMatrix");

    mCoreTransformationMatrixCameraController.setTransformationMatrix(transformationMatrix.getInternal());
  }

  /**
   * Sets the current translation factor. The translation factor determines the extent of translational control over the
   * viewpoint for user-interactive operations.
   * 
   * @param translationFactor the translation factor
   */
  public void setTranslationFactor(double translationFactor) {

    mCoreTransformationMatrixCameraController.setTranslationFactor(translationFactor);
  }

  /**
   * Gets the Core {@link CoreTransformationMatrixCameraController} implementation of this TransformationMatrixCameraController.
   *
   * @return the core transformation matrix camera controller
   */
  @Override
  public CoreTransformationMatrixCameraController getInternal() {

    return mCoreTransformationMatrixCameraController;
  }
}
