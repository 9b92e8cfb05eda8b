/*
 * Wraps a core sublayer object and forwards most reads and writes to it, so those values always
 * reflect the core state. Loading calls go to a LoadableDelegate, and legend, visibility and
 * child-content calls go to a LayerContentAdapter; both are built once in the constructor around
 * the same core object. The map service sublayer info, popup definition and renderer are cached in
 * fields on first read and then returned without asking the core again. Credential and request
 * configuration live only in this wrapper. Requests the core raises while loading flow through
 * dispatchRequest into a per-instance RequestHandler.
 */
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.arcgisservices.ArcGISMapServiceSublayerInfo;
import com.esri.arcgisruntime.internal.jni.CoreArcGISSublayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.layers.LayerContentAdapter;
import com.esri.arcgisruntime.internal.loadable.LoadableDelegate;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.popup.PopupDefinition;
import com.esri.arcgisruntime.mapping.popup.PopupSource;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.List;

/**
 * A sublayer of a service layer, such as {@link com.esri.arcgisruntime.layers.ArcGISMapImageSublayer}.
 */
public abstract class ArcGISSublayer implements Loadable, RemoteResource, LayerContent, PopupSource {

  private final CoreArcGISSublayer mCoreArcGISSublayer;
  private final LoadableDelegate mLoadableInner;
  private final LayerContentAdapter mLayerContentInner;
  private final SublayerList mSublayers;
  private ArcGISMapServiceSublayerInfo mArcGISMapServiceSublayerInfo;
  private PopupDefinition mPopupDefinition;
  private com.esri.arcgisruntime.symbology.Renderer mRenderer;
  /**
   * Held only on the wrapper side: nothing in this class passes the request configuration or the
   * credential to the core object. copyTo is the only place they are carried to another instance.
   */
  private RequestConfiguration mRequestConfiguration;
  private Credential mCredential;
  /**
   * Field initializers run before the constructor body, so this handler already exists when the
   * loadable delegate's callback is wired to dispatchRequest.
   */
  private final RequestHandler mRequestHandler = new RequestHandler();

  public ArcGISSublayer(CoreArcGISSublayer coreArcGISSublayer) {
    mCoreArcGISSublayer = coreArcGISSublayer;
    // The lambda routes each request raised by the core during loading to dispatchRequest, which
    // hands it to this instance's handler along with this object.
    mLoadableInner = new LoadableDelegate(this, coreArcGISSublayer, request -> dispatchRequest(request));
    mLayerContentInner = new LayerContentAdapter(this, coreArcGISSublayer);
    // The child list wraps the core's sublayer collection once. getSublayers returns this same
    // instance on every call.
    mSublayers = new SublayerList(coreArcGISSublayer.getSublayers());
  }

  /**
   * Gives the copy its own copies of the credential and request configuration, so changing one
   * sublayer's copy does not affect the other; a null value stays null. The map image subclass
   * calls this after cloning its core object.
   */
  public void copyTo(ArcGISSublayer copy) {
    copy.mCredential = this.mCredential == null ? null : this.mCredential.copy();
    copy.mRequestConfiguration = this.mRequestConfiguration != null ? this.mRequestConfiguration.copy() : null;
  }

  /**
   * Creates a copy of this sublayer.
   */
  public abstract ArcGISSublayer copy();

  @Override
  public void addDoneLoadingListener(Runnable runnable) {
    mLoadableInner.addDoneLoadingListener(runnable);
  }

  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
  }


  @Override
  public boolean canChangeVisibility() {
    return mLayerContentInner.canChangeVisibility();
  }

  /**
   * Indicates whether the symbol size of the layer is proportional to the zoom level when drawn.
   *
   * @return true if the symbol size of the layer is proportional to the zoom level when drawn
   */
  public boolean canScaleSymbols() {
    return mCoreArcGISSublayer.canScaleSymbols();
  }

  @Override
  public boolean canShowInLegend() {
    return mLayerContentInner.canShowInLegend();
  }

  @Override
  public void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  public CoreArcGISSublayer getInternal() {
    return mCoreArcGISSublayer;
  }

  @Override
  public com.esri.arcgisruntime.concurrent.ListenableFuture<List<LegendInfo>> fetchLegendInfosAsync() {
    return mLayerContentInner.fetchLegendInfosAsync();
  }

  @Override
  public Credential getCredential() {
    return mCredential;
  }

  /**
   * Returns the definition expression as a string.
   */
  public String getDefinitionExpression() {
    return mCoreArcGISSublayer.getDefinitionExpression();
  }

  /**
   * Returns the id of the sublayer.
   */
  public long getId() {
    return mCoreArcGISSublayer.getId();
  }

  @Override
  public ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  @Override
  public LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }

  /**
   * Returns the map service sublayer info associated with this ArcGISSublayer.
   */
  public ArcGISMapServiceSublayerInfo getMapServiceSublayerInfo() {
    // The cached value stays null when the core returns nothing, so the core is asked again on
    // each later call until a value arrives.
    if (mArcGISMapServiceSublayerInfo == null) {
      mArcGISMapServiceSublayerInfo = ArcGISMapServiceSublayerInfo.createFromInternal(mCoreArcGISSublayer.getMapServiceSublayerInfo());
    }
    return mArcGISMapServiceSublayerInfo;
  }

  /**
   * Returns the maximum scale of the sublayer.
   */
  public double getMaxScale() {
    return mCoreArcGISSublayer.getMaxScale();
  }

  /**
   * Returns the minimum scale of the sublayer.
   */
  public double getMinScale() {
    return mCoreArcGISSublayer.getMinScale();
  }

  /**
   * Returns the name of the sublayer.
   */
  @Override
  public String getName() {
    return mCoreArcGISSublayer.getName();
  }

  /**
   * Returns the opacity of the sublayer.
   */
  public float getOpacity() {
    return mCoreArcGISSublayer.getOpacity();
  }

  @Override
  public PopupDefinition getPopupDefinition() {
    // Once non-null, the cached definition is returned even if the core's definition later changes
    // by some other route; setPopupDefinition keeps both in step.
    if (mPopupDefinition == null) {
      mPopupDefinition = PopupDefinition.createFromInternal(mCoreArcGISSublayer.getPopupDefinition());
    }
    return mPopupDefinition;
  }

  /**
   * Returns the renderer for this sublayer.
   */
  public com.esri.arcgisruntime.symbology.Renderer getRenderer() {
    // Converted from the core renderer only on first read. After setRenderer stores a value, that
    // value is returned without consulting the core.
    if (mRenderer == null) {
      mRenderer = com.esri.arcgisruntime.internal.util.CoreConverter.toRenderer(mCoreArcGISSublayer.getRenderer());
    }
    return mRenderer;
  }

  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  @Override
  public ListenableList<LayerContent> getSubLayerContents() {
    return mLayerContentInner.getSubLayerContents();
  }

  /**
   * Returns the list of ArcGISSublayers that belongs to this ArcGISSublayer.
   */
  public ListenableList<ArcGISSublayer> getSublayers() {
    return mSublayers;
  }

  @Override
  public String getUri() {
    // Calls the getter instead of reading the field so the info is fetched and cached first;
    // reading mArcGISMapServiceSublayerInfo directly would give null before the first fetch. With
    // no info the URI is null.
    if (getMapServiceSublayerInfo() == null) {
      return null;
    }
    return mArcGISMapServiceSublayerInfo.getUrl();
  }

  /**
   * Returns whether popups are allowed.
   */
  @Override
  public boolean isPopupEnabled() {
    return mCoreArcGISSublayer.isPopupEnabled2();
  }

  /**
   * Indicates whether or not labels are enabled.
   *
   * @return true means enabled
   */
  public boolean isLabelsEnabled() {
    return mCoreArcGISSublayer.isLabelsEnabled();
  }

  @Override
  public boolean isVisible() {
    return mLayerContentInner.isVisible();
  }

  @Override
  public boolean isVisibleAtScale(double scale) {
    return mLayerContentInner.isVisibleAtScale(scale);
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
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    return mLoadableInner.removeLoadStatusChangedListener(loadStatusChangedListener);
  }

  @Override
  public void retryLoadAsync() {
    mLoadableInner.retryLoadAsync();
  }

  @Override
  public void setCanShowInLegend(boolean canShowInLegend) {
    mLayerContentInner.setCanShowInLegend(canShowInLegend);
  }

  @Override
  public void setCredential(Credential credential) {
    this.mCredential = credential;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setPopupDefinition(PopupDefinition popupDefinition) {
    // Pushes to the core before updating the cache; passing null clears the core's definition and
    // the cached one.
    mCoreArcGISSublayer.setPopupDefinition(popupDefinition == null ? null : popupDefinition.getInternal());
    mPopupDefinition = popupDefinition;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setPopupEnabled(boolean popupEnabled) {
    mCoreArcGISSublayer.setIsPopupEnabled(popupEnabled);
  }

  /**
   * Sets the renderer for this sublayer.
   */
  public void setRenderer(com.esri.arcgisruntime.symbology.Renderer renderer) {
    // Only updates the cached field read by getRenderer; nothing here sends it to the core. The
    // map image subclass's override calls this and then sets the core renderer itself.
    mRenderer = renderer;
  }

  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    this.mRequestConfiguration = requestConfiguration;
  }

  @Override
  public void setVisible(boolean isVisible) {
    mLayerContentInner.setVisible(isVisible);
  }

  private void dispatchRequest(CoreRequest request) {
    mRequestHandler.handle(request, this);
  }

}
