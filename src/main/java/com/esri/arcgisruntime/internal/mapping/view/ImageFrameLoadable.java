/*
 * Wraps a core image frame as both a Loadable and a RemoteResource. Load state and listeners are
 * delegated to a LoadableDelegate. Requests that the core raises while loading pass from the
 * delegate's callback through dispatchRequest and handleRequest to this instance's RequestHandler.
 * Extent and quadrilateral are converted from the core on first use and then cached, while the
 * image and URI are read from the core on every call.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CoreImageFrame;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;

public final class ImageFrameLoadable
    implements Loadable, RemoteResource {

  /**
   * Holds load status, load error and listeners for this frame.
   */
  private final com.esri.arcgisruntime.internal.loadable.LoadableDelegate mLoadableInner;

  private final com.esri.arcgisruntime.internal.requestable.RequestHandler mRequestHandler = new com.esri.arcgisruntime.internal.requestable.RequestHandler();

  private final CoreImageFrame mCoreImageFrame;

  private Envelope mExtent;

  private Polygon mQuadrilateral;

  /**
   * Null until set, and only stored and returned here.
   */
  private RequestConfiguration mRequestConfiguration;

  /**
   * Null until set, and only stored and returned here.
   */
  private Credential mCredential;

  public ImageFrameLoadable(final CoreImageFrame imageFrameCore) {
    mCoreImageFrame = imageFrameCore;
    // The request callback captures this instance so that each core request ends in its own
    // mRequestHandler.
    mLoadableInner = new com.esri.arcgisruntime.internal.loadable.LoadableDelegate(this,
        imageFrameCore,
        request -> ImageFrameLoadable.dispatchRequest(this, request));
  }

  private void sendRequest(CoreRequest requestCore) {
    // Passes this frame as the resource that owns the queued request.
    mRequestHandler.enqueueRequest(requestCore, this);
  }

  private void handleRequest(CoreRequest request) {
    sendRequest(request);
  }

  public static void dispatchRequest(ImageFrameLoadable imageFrame, CoreRequest requestCore) {
    imageFrame.handleRequest(requestCore);
  }

  @Override
  public void addDoneLoadingListener(Runnable runnable) {
    mLoadableInner.addDoneLoadingListener(runnable);
  }

  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    mLoadableInner.addLoadStatusChangedListener(listener);
  }

  public CoreImageFrame getCoreImageFrame() {
    return mCoreImageFrame;
  }

  @Override
  public void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  public Polygon getQuadrilateral() {
    // Converted once and cached, so later changes in the core frame are not reflected.
    if (mQuadrilateral == null) {
      mQuadrilateral = Polygon.createFromInternal(mCoreImageFrame.getQuadrilateral());
    }
    return mQuadrilateral;
  }

  @Override
  public Credential getCredential() {
    return mCredential;
  }

  public Envelope getExtent() {
    // Converted once and cached, like the quadrilateral.
    if (mExtent == null) {
      mExtent = Envelope.createFromInternal(mCoreImageFrame.getExtent());
    }
    return mExtent;
  }

  public CoreImage getImage() {
    return mCoreImageFrame.getImage();
  }

  @Override
  public ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  @Override
  public LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }

  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  @Override
  public String getUri() {
    return mCoreImageFrame.getUri();
  }

  @Override
  public void loadAsync() {
    mLoadableInner.loadAsync();
  }

  @Override
  public boolean removeDoneLoadingListener(Runnable runnable) {
    return mLoadableInner.removeDoneLoadingListener(runnable);
  }

  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    return mLoadableInner.removeLoadStatusChangedListener(listener);
  }

  @Override
  public void retryLoadAsync() {
    mLoadableInner.retryLoadAsync();
  }

  @Override
  public void setCredential(Credential credential) {
    mCredential = credential;
  }

  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

}
