package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.FeatureSet;
import com.esri.arcgisruntime.internal.concurrent.ConvertingFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingFeatures;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.RequestListener;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.security.Credential;

/** An input or output feature set. */
public final class GeoprocessingFeatures extends GeoprocessingParameter implements RemoteResource {

  //securable resorce fields
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;
  private final RequestHandler mRequestHandler = new RequestHandler();
  /**
   * The dispatcher holds this instance so it can call back through handleRequest.
   */
  private final RequestListener mCoreRequestRequiredCallbackListener = request -> GeoprocessingFeatures.handleRequest(this, request);
  private final CoreGeoprocessingFeatures mCoreGeoprocessingFeatures;

  /**
   * Holds either the FeatureSet the caller supplied or one read lazily from the core.
   */
  private FeatureSet mFeatures;

  public GeoprocessingFeatures() {
    this(new CoreGeoprocessingFeatures());
  }

  private void dispatchRequest(CoreRequest request) {
    sendRequest(request);
  }

  /* Creates a new GeoprocessingFeatures.
   * featureSet - the input feature set
   */
  public GeoprocessingFeatures(FeatureSet featureSet) {
    this(createCoreFromFeatureSet(featureSet));
    // Caches the caller's set so getFeatures returns that same object.
    mFeatures = featureSet;
  }

  // Creates a new CoreGeoprocessingFeatures using the given feature set
  private static CoreGeoprocessingFeatures createCoreFromFeatureSet(FeatureSet featureSet) {
    ArgumentChecks.checkNotNull(featureSet, "featureSet");

    return new CoreGeoprocessingFeatures(CoreConverter.featureSetToCore(featureSet));
  }

  /* Creates a new GeoprocessingFeatures.
   * url - the URL of the features
   */
  public GeoprocessingFeatures(String url) {
    this(createCoreFromUrl(url));
  }

  // Creates a new CoreGeoprocessingFeatures using the given URL
  private static CoreGeoprocessingFeatures createCoreFromUrl(String url) {
    // Unlike the data-file constructor, an empty URL is rejected here as well as null.
    ArgumentChecks.checkNotEmpty(url, "url");

    return new CoreGeoprocessingFeatures(url);
  }

  /**
   * Registers the request listener with the core, so requests can be sent for any wrapper,
   * including ones from createFromInternal.
   */
  private GeoprocessingFeatures(CoreGeoprocessingFeatures coreGeoprocessingFeatures) {
    super(coreGeoprocessingFeatures);
    mCoreGeoprocessingFeatures = coreGeoprocessingFeatures;
    // register the listener that is called when the core needs a request sent
    coreGeoprocessingFeatures.addRequestRequiredListener(mCoreRequestRequiredCallbackListener);
  }

  /**
   * Public static handle request utility function that allows package private access to sendRequest
   *
   * @param featureTable the {@code GeoprocessingFeatures} for which we want to handle a request
   * @param request the {@code CoreRequest} through which we can send a request
   */
  public static void handleRequest(GeoprocessingFeatures featureTable, CoreRequest request) {
    // Goes through dispatchRequest, which forwards to sendRequest and then to the RequestHandler.
    featureTable.dispatchRequest(request);
  }

  /**
   * Sends an internal request.
   *
   * @param request the request to send
   */
  private void sendRequest(CoreRequest request) {
    // pass the request to the RequestHandler
    mRequestHandler.handleRequest(request, this);
  }

  /**
   * Creates a {@code GeoprocessingFeatures} from the {@code CoreGeoprocessingFeatures} given.
   *
   * @param cgf to wrap
   * @return the created {@code GeoprocessingFeatures} or null
   */
  public static GeoprocessingFeatures createFromInternal(CoreGeoprocessingFeatures cgf) {
    return cgf != null ? new GeoprocessingFeatures(cgf) : null;
  }

  /**
   * Returns true if the features can be fetched.
   *
   * @return true if the feature can be fetch
   */
  public boolean canFetchOutputFeatures() {
    return mCoreGeoprocessingFeatures.canFetchOutputFeatures();
  }

  /**
   * Fetch the output features.
   *
   * @return a future
   */
  public ListenableFuture<Void> fetchOutputFeaturesAsync() {
    // The result carries no value; callers read the features through getFeatures once the future
    // completes.
    return new ConvertingFuture<Void>(mCoreGeoprocessingFeatures.getFetchOutputFeaturesTask()) {
      @Override
      public Void convert(CoreElement element) {
        return null;
      }
    };
  }

  @Override
  public Credential getCredential() {
    return mCredential;
  }

  /**
   * Gets the features for the parameter.
   *
   * @return features the features
   */
  public FeatureSet getFeatures() {
    // A core that has no features leaves the cache null, so later calls ask the core again.
    if (mFeatures == null) {
      CoreElement coreFeatures = mCoreGeoprocessingFeatures.getFeatures();
      if (coreFeatures != null) {
        mFeatures = GeoprocessingFeatureSet.createFromInternal(coreFeatures.getGeoprocessingFeatureSet());
        // The element is disposed once the inner feature set has been taken out of it.
        coreFeatures.dispose();
      }
    }
    return mFeatures;
  }

  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  /**
   * Gets the URI.
   *
   * @return the URI
   */
  @Override
  public String getUri() {
    return null;
  }

  /**
   * Gets the URL.
   *
   * @return the URL
   */
  public String getUrl() {
    return mCoreGeoprocessingFeatures.getURL();
  }

  @Override
  public void setCredential(Credential credential) {
    mCredential = credential;
  }

  /**
   * Sets the features for the parameter.
   *
   * @param features the features
   */
  public void setFeatures(FeatureSet features) {
    ArgumentChecks.checkNotNull(features, "features");
    mCoreGeoprocessingFeatures.setFeatures(CoreConverter.featureSetToCore(features));
    // The cache is replaced only after the core accepts the new set.
    mFeatures = features;
  }

  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

  /**
   * Sets the URL.
   *
   * @param url the URL
   */
  public void setUrl(String url) {
    ArgumentChecks.checkNotEmpty(url, "url");
    mCoreGeoprocessingFeatures.setURL(url);
  }
}
