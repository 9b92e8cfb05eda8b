package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ConvertingFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreSymbolStyleSearchResult;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.internal.util.ListConverter;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.security.Credential;

import java.util.List;

/**
 * {@link RemoteResource} that represents a symbol found within a {@link SymbolStyle} by {@link
 * SymbolStyle#searchSymbolsAsync(SymbolStyleSearchParameters)}.
 * <p>
 * The symbol that is represented by this search result can be fetched using {@link #getSymbolAsync()}.
 */
public final class SymbolStyleSearchResult implements RemoteResource {

  /**
   * Native requests raised by this result, such as the symbol fetch, go through this handler with
   * this result as the resource.
   */
  private final RequestHandler mRequestHandler = new RequestHandler();
  private final CoreSymbolStyleSearchResult mCoreSymbolStyleSearchResult;
  private Credential mCredential;
  /**
   * Cached by the deprecated synchronous getter only; getSymbolAsync does not fill or read it.
   */
  private Symbol mSymbol;
  private List<String> mTags;
  private RequestConfiguration mRequestConfiguration;

  private void handleRequest(CoreRequest request) {
    dispatchRequest(request);
  }

  private SymbolStyleSearchResult(CoreSymbolStyleSearchResult coreSymbolStyleSearchResult) {
    mCoreSymbolStyleSearchResult = coreSymbolStyleSearchResult;
    // Registered in the constructor so requests raised before any fetch still reach this result's
    // handler.
    mCoreSymbolStyleSearchResult.addRequestRequiredListener(this::handleRequest);
  }

  /**
   * Passes a native request on to the given search result's request handler.
   */
  public static void handleRequestFor(SymbolStyleSearchResult symbolStyleSearchResult, CoreRequest coreRequest) {
    symbolStyleSearchResult.handleRequest(coreRequest);
  }

  /**
   * Hands the provided CoreRequest to the {@link RequestHandler}.
   */
  private void dispatchRequest(CoreRequest coreRequest) {
    mRequestHandler.handle(coreRequest, this);
  }

  /**
   * Creates a SymbolStyleSearchResult from the native object.
   *
   * @param result native search result
   * @return a search result for searching symbol style
   */
  public static SymbolStyleSearchResult createFromInternal(CoreSymbolStyleSearchResult result) {
    return result == null ? null : new SymbolStyleSearchResult(result);
  }

  /**
   * Gets the category of this result.
   *
   * @return the category of this result
   */
  public String getCategory() {
    return mCoreSymbolStyleSearchResult.getCategory();
  }

  /**
   * @see RemoteResource#getCredential()
   */
  @Override
  public Credential getCredential() {
    // Unlike SymbolStyle, there is no fallback here; it stays null until set.
    return mCredential;
  }

  /**
   * Gets the internal native value of this symbol style search result.
   *
   * @return internal native value of this symbol style search result
   */
  public CoreSymbolStyleSearchResult getInternal() {
    return mCoreSymbolStyleSearchResult;
  }

  /**
   * Gets the key defined for this symbol.
   *
   * @return key of the symbol
   */
  public String getKey() {
    return mCoreSymbolStyleSearchResult.getKey();
  }

  /**
   * Gets the name of this result.
   *
   * @return name of the symbol
   */
  public String getName() {
    return mCoreSymbolStyleSearchResult.getName();
  }

  /**
   * Gets the user-defined configuration applied to this instance of SymbolStyleSearchResult.
   *
   * @return {@inheritDoc}
   */
  @Override
  public RequestConfiguration getRequestConfiguration() {
    // No portal fallback: this returns null unless a configuration was set on this result.
    return mRequestConfiguration;
  }

  /**
   * Gets the {@link Symbol} of this search result.
   *
   * @return the symbol represented by this search result
   * @deprecated use {@link #getSymbolAsync()} instead.
   */
  @Deprecated
  public Symbol getSymbol() {
    if (mSymbol == null) {
      // Converted once and cached; later calls return the same wrapper even if the native symbol
      // changes.
      mSymbol = CoreConverter.toSymbol(mCoreSymbolStyleSearchResult.getSymbol());
    }
    return mSymbol;
  }

  /**
   * Fetches the {@link Symbol} of this search result.
   *
   * @return the symbol represented by this search result
   */
  public ListenableFuture<Symbol> getSymbolAsync() {
    return new ConvertingFuture<Symbol>(mCoreSymbolStyleSearchResult.getSymbolTask()) {
      @Override
      public Symbol convert(CoreElement coreElement) {
        // The element is expected to hold a symbol; any other element type fails at this cast.
        return  (Symbol) ElementFactory.fromElement(coreElement);
      }
    };
  }

  /**
   * Gets the symbol class defined for this symbol.
   *
   * @return name of the symbol class
   */
  public String getSymbolClass() {
    return mCoreSymbolStyleSearchResult.getSymbolClass();
  }

  /**
   * Gets the list of tags defined for this symbol.
   *
   * @return list of names of the tags
   */
  public List<String> getTags() {
    if (mTags == null) {
      // Copied once on first call, so later native changes to the tags are not reflected.
      mTags = ListConverter.toList(mCoreSymbolStyleSearchResult.getTags());
    }
    return mTags;
  }

  /**
   * A search result has no URI.
   *
   * @return always null
   */
  @Override
  public String getUri() {
    // A result is reached only through its style, so it reports no location of its own.
    return null;
  }

  /**
   * @see RemoteResource#setCredential(Credential)
   */
  @Override
  public void setCredential(Credential credential) {
    mCredential = credential;
  }

  /**
   * Sets a user-defined configuration to be applied to this instance of SymbolStyleSearchResult.
   *
   * @param requestConfiguration the request configuration to be applied to this search result
   */
  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

}
