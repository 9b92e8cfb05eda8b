package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ConvertingFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreSymbolStyle;
import com.esri.arcgisruntime.internal.jni.CoreTask;
import com.esri.arcgisruntime.internal.loadable.LoadableDelegate;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.internal.util.ListConverter;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;

import java.util.List;

/**
 * A symbol style that represents a collection of symbols. The symbols can be searched through
 * {@link SymbolStyleSearchParameters} and fetched by their keys.
 */
public class SymbolStyle implements Loadable, RemoteResource {
  private final CoreSymbolStyle mCoreSymbolStyle;
  private final LoadableDelegate mLoadableInner;
  /**
   * Stays null unless set by the portal item constructor, setPortalItem or
   * createSymbolStyleFromUrl.
   */
  private PortalItem mPortalItem;
  private Portal mPortal;
  /**
   * Null means not yet resolved; getCredential fills it lazily from the portal or the item's
   * portal.
   */
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;

  private final RequestHandler mRequestHandler = new RequestHandler();


  /**
   * Creates a SymbolStyle identified by the given style name.
   *
   * @param name          name used to identify the style
   */
  public SymbolStyle(String name) {
    this(new CoreSymbolStyle(name));
  }

  private void handleRequest(CoreRequest request) {
    dispatchRequest(request);
  }

  /**
   * Creates a SymbolStyle from the native object.
   */
  public SymbolStyle(CoreSymbolStyle coreSymbolStyle) {
    mCoreSymbolStyle = coreSymbolStyle;
    // The delegate routes native requests raised during loading back to this style's request
    // handler.
    mLoadableInner = new LoadableDelegate(this, coreSymbolStyle, this::handleRequest);
  }

  /**
   * Creates a SymbolStyle that represents a portal item.
   */
  public SymbolStyle(PortalItem portalItem) {
    // The item is checked for null inside the helper, which must run before this(...) finishes.
    this(createCoreStyleFromItem(portalItem));
    // Assigned after delegation because the delegated constructor leaves the field unset.
    mPortalItem = portalItem;
  }

  /**
   * Creates a SymbolStyle identified by the given style name, loaded from the given portal.
   *
   * @param name name used to identify the style
   * @param portal portal used to load the style
   */
  public SymbolStyle(String name, Portal portal) {
    this(createCoreStyle(name, portal));
    mPortal = portal;
  }

  private static CoreSymbolStyle createCoreStyle(String name, Portal portal){
    // Only the name is required; a null portal is passed on to the native style as null.
    ArgumentChecks.checkNotEmpty(name, "styleName");
    return new CoreSymbolStyle(name, portal == null ? null : portal.getInternal());
  }

  private static CoreSymbolStyle createCoreStyleFromItem(PortalItem portalItem){
    ArgumentChecks.checkNotNull(portalItem, "portalItem");
    return new CoreSymbolStyle(portalItem.getInternal());
  }

  /**
   * Passes a native request on to the given symbol style's request handler.
   */
  public static void handleRequestFor(SymbolStyle symbolStyle, CoreRequest coreRequest) {
    symbolStyle.handleRequest(coreRequest);
  }

  /**
   * Hands the provided CoreRequest to the {@link RequestHandler}.
   */
  private void dispatchRequest(CoreRequest coreRequest) {
    mRequestHandler.handle(coreRequest, this);
  }

  /**
   * Creates a SymbolStyle from the native object.
   *
   * @param coreStyle native symbol style
   * @return Symbol Style for native element
   */
  public static SymbolStyle createFromInternal(CoreSymbolStyle coreStyle) {
    return coreStyle == null ? null : new SymbolStyle(coreStyle);
  }

  /**
   * Creates a SymbolStyle from a web style URL and sets its portal item from the native style.
   *
   * @param url          URL to the web style
   */
  public static SymbolStyle createSymbolStyleFromUrl(String url) {
    ArgumentChecks.checkNotEmpty(url, "webStyleUrl");
    SymbolStyle symbolStyle = CoreConverter.fromCoreSymbolStyle(CoreSymbolStyle.createFromUrl(url));
    // The native style knows its portal item but the wrapper field starts empty, so it is copied
    // here; the setter throws if the native side has no item.
    symbolStyle.setPortalItem(PortalItem.createFromInternal(symbolStyle.getInternal().getPortalItem()));
    return symbolStyle;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void addDoneLoadingListener(Runnable runnable) {
    mLoadableInner.addDoneLoadingListener(runnable);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    mLoadableInner.addLoadStatusChangedListener(listener);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  /**
   * @see RemoteResource#getCredential()
   */
  @Override
  public Credential getCredential() {
    // Resolved once and kept; a credential set later on the portal is not picked up after this
    // first read.
    if(mCredential == null){
      if(getPortal() != null){
        mCredential = getPortal().getCredential();
      } else if(getPortalItem() != null){
        // Assumes the item's portal is non-null whenever an item is present.
        mCredential = getPortalItem().getPortal().getCredential();
      }
    }
    return mCredential;
  }

  /**
   * Fetches the default symbol search parameters of this style.
   *
   * @return default search parameters for searching this symbol style
   */
  public ListenableFuture<SymbolStyleSearchParameters> getDefaultSearchParametersAsync() {
    CoreTask coreTaskGetDefaultSearchParameters = mCoreSymbolStyle.getDefaultSearchParameters();
    return new ConvertingFuture<SymbolStyleSearchParameters>(coreTaskGetDefaultSearchParameters) {
      @Override
      public SymbolStyleSearchParameters convert(CoreElement coreElement) {
        return SymbolStyleSearchParameters
            .createFromInternal(coreElement.getSymbolStyleSearchParameters());
      }
    };
  }

  /**
   * Gets the internal native SymbolStyle.
   *
   * @return internal native SymbolStyle
   */
  public CoreSymbolStyle getInternal() {
    return mCoreSymbolStyle;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }

  /**
   * Gets the portal configured on this style.
   *
   * @return portal used by the symbol style
   */
  public Portal getPortal(){
    // Converted lazily from the native portal and kept; it remains null if the native style has
    // none.
    if(mPortal == null){
      mPortal = CoreConverter.fromCorePortal(mCoreSymbolStyle.getPortal());
    }
    return mPortal;
  }

  /**
   * Gets the portal item of this symbol style.
   */
  public PortalItem getPortalItem() {
    return mPortalItem;
  }

  /**
   * Gets the user-defined configuration applied to this instance of SymbolStyle. If no request configuration is set,
   * the configuration from the portal is returned.
   *
   * @return {@inheritDoc}
   */
  @Override
  public RequestConfiguration getRequestConfiguration() {
    // Same lazy order as getCredential: explicit value, then the portal, then the item's portal;
    // the first found is cached.
    if (mRequestConfiguration == null) {
      if(getPortal() != null){
        mRequestConfiguration = getPortal().getRequestConfiguration();
      } else if(getPortalItem() != null){
        mRequestConfiguration = getPortalItem().getPortal().getRequestConfiguration();
      }
    }
    return mRequestConfiguration;
  }

  /**
   * Gets the location of this symbol style.
   */
  public String getStyleLocation() {
    return mCoreSymbolStyle.getStyleLocation();
  }

  /**
   * Gets the name of this symbol style.
   */
  public String getStyleName() {
    return mCoreSymbolStyle.getStyleName();
  }

  /**
   * Fetches the symbol identified by the provided keys.
   *
   * @param keys string values identifying the symbol to be fetched
   * @return the fetched symbol
   */
  public ListenableFuture<Symbol> getSymbolAsync(List<String> keys) {
    ArgumentChecks.checkNotNull(keys, "keys");
    // Keys are copied into a native vector of strings before the native fetch starts.
    return new ConvertingFuture<Symbol>(mCoreSymbolStyle.getSymbolAsync(ElementFactory.toCoreVector(keys, String.class))) {
      @Override
      public Symbol convert(CoreElement coreElement) {
        return CoreConverter.toSymbol(coreElement.getSymbol());
      }
    };
  }

  /**
   * Gets the symbol style URL.
   */
  @Override
  public String getUri() {
    return mCoreSymbolStyle.getUrl();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void loadAsync() {
    mLoadableInner.loadAsync();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean removeDoneLoadingListener(Runnable runnable) {
    return mLoadableInner.removeDoneLoadingListener(runnable);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    return mLoadableInner.removeLoadStatusChangedListener(listener);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void retryLoadAsync() {
    mLoadableInner.retryLoadAsync();
  }

  /**
   * Search for symbols matching the provided parameters.
   *
   * @param symbolStyleSearchParameters parameters used in the search
   * @return a {@link ListenableFuture} that can give you access to a list of {@link SymbolStyleSearchResult}
   */
  public ListenableFuture<List<SymbolStyleSearchResult>> searchSymbolsAsync(
      SymbolStyleSearchParameters symbolStyleSearchParameters) {
    // Checked before the native search is started, because getInternal is called on it right away.
    ArgumentChecks.checkNotNull(symbolStyleSearchParameters, "styleSymbolSearchParameters");
    CoreTask coreTaskSearchSymbols = mCoreSymbolStyle
        .searchSymbolsAsync(symbolStyleSearchParameters.getInternal());
    return new ConvertingFuture<List<SymbolStyleSearchResult>>(coreTaskSearchSymbols) {
      @Override
      public List<SymbolStyleSearchResult> convert(CoreElement coreElement) {
        // The native array is converted element by element into search result wrappers.
        return ListConverter.toList(coreElement.getArray());
      }
    };
  }

  /**
   * @see RemoteResource#setCredential(Credential)
   */
  @Override
  public void setCredential(Credential credential) {
    mCredential = credential;
  }

  /**
   * Sets the portal item of this symbol style.
   *
   * @see #getPortalItem()
   */
  public void setPortalItem(PortalItem portalItem) {
    // Null is refused, so once set a portal item can be replaced but never cleared.
    ArgumentChecks.checkNotNull(portalItem, "portalItem");
    this.mPortalItem = portalItem;
  }

  /**
   * Sets a user-defined configuration to be applied to this instance of SymbolStyle.
   */
  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

}
