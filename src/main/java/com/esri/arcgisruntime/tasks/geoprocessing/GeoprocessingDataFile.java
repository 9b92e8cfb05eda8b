package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ConvertingFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingDataFile;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.RequestListener;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.security.Credential;

/** A file uploaded to the server for a geoprocessing job. */
public class GeoprocessingDataFile extends GeoprocessingParameter implements RemoteResource {

  //securable resource fields
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;
  private final RequestHandler mRequestHandler = new RequestHandler();
  /**
   * The dispatcher is built with this instance, so it is ready before the constructor registers it
   * with the core.
   */
  private final RequestListener mCoreRequestRequiredCallbackListener = request -> GeoprocessingDataFile.handleRequest(this, request);
  /**
   * Credential and request configuration live only on this wrapper, while file data lives in the
   * core.
   */
  private final CoreGeoprocessingDataFile mCoreGeoprocessingDataFile;

  public GeoprocessingDataFile() {
    this(new CoreGeoprocessingDataFile());
  }

  /* Creates a new parameter from the given URL.
   * inputUrl (type: str)
   * The URL for a GeoprocessingDataFile or a URL for a file to upload.
   */
  public GeoprocessingDataFile(String inputUrl) {
    this(createCoreFromUrl(inputUrl));
  }

  // Creates a new CoreGeoprocessingDataFile using the given URL
  private static CoreGeoprocessingDataFile createCoreFromUrl(String inputUrl) {
    // Rejects null before the core is built; an empty string still passes.
    ArgumentChecks.checkNotNull(inputUrl, "inputUrl");

    return new CoreGeoprocessingDataFile(inputUrl);
  }

  /**
   * Every wrapper registers the request listener here, so the core can ask for requests from the
   * moment it is wrapped.
   */
  public GeoprocessingDataFile(CoreGeoprocessingDataFile coreGeoprocessingDataFile) {
    super(coreGeoprocessingDataFile);
    mCoreGeoprocessingDataFile = coreGeoprocessingDataFile;
    // register the listener that is called when the core needs a request sent
    coreGeoprocessingDataFile.addRequestRequiredListener(mCoreRequestRequiredCallbackListener);
  }

  /**
   * Public static handle request utility function that allows package private access to sendRequest
   *
   * @param renderer the {@code GeoprocessingDataFile} for which we want to handle a request
   * @param request the {@code CoreRequest} through which we can send a request
   */
  public static void handleRequest(GeoprocessingDataFile renderer, CoreRequest request) {
    // Routes a core request to the private sender of the given instance; a null instance throws
    // NullPointerException.
    renderer.sendRequest(request);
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
   * Creates a {@code GeoprocessingDataFile} from the {@code CoreGeoprocessingDataFile} given.
   *
   * @param cgdf to wrap
   * @return the created {@code GeoprocessingDataFile} or null
   */
  public static GeoprocessingDataFile createFromInternal(CoreGeoprocessingDataFile cgdf) {
    // A null core yields null rather than a wrapper.
    return cgdf != null ? new GeoprocessingDataFile(cgdf) : null;
  }

  /**
   * Writes the input file as a local file at the given file path.
   *
   * @param fileNameWithPath file path
   * @return a future
   */
  public ListenableFuture<Void> fetchFileAsync(String fileNameWithPath) {
    // Rejects null or empty paths before the core starts the fetch.
    ArgumentChecks.checkNotEmpty(fileNameWithPath, "fileNameWithPath");
    return new ConvertingFuture<Void>(mCoreGeoprocessingDataFile.fetchFileAsync(fileNameWithPath)) {
      @Override
      public Void convert(CoreElement element) {
        // The fetch yields no value; the future only signals completion or failure.
        return null;
      }
    };
  }

  @Override
  public Credential getCredential() {
    return mCredential;
  }

  /**
   * Gets the input file path of this GeoprocessingDataFile.
   *
   * @return the input file path
   */
  public String getInputFilePath() {
    return mCoreGeoprocessingDataFile.getInputFilePath();
  }

  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  /**
   * Gets the upload ID for this file.
   *
   * @return uploadId - the upload ID
   */
  public String getUploadId() {
    return mCoreGeoprocessingDataFile.getUploadId();
  }
  /**
   * Gets the URI.
   *
   * @return the URI
   */
  @Override
  public String getUri() {
    // Always null here; the location is read through getUrl instead.
    return null;
  }

  /**
   * Gets the URL.
   *
   * @return the URL
   */
  public String getUrl() {
    return mCoreGeoprocessingDataFile.getURL();
  }

  @Override
  public void setCredential(Credential credential) {
    mCredential = credential;
  }

  /**
   * Sets the input file path to an uploadable file.
   *
   * @param inputFilePath - the file path
   */
  public void setInputFilePath(String inputFilePath) {
    ArgumentChecks.checkNotEmpty(inputFilePath, "inputFilePath");
    mCoreGeoprocessingDataFile.setInputFilePath(inputFilePath);
  }

  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

  /**
   * Sets the upload ID for this file.
   *
   * @param value - the upload ID
   */
  public void setUploadId(String value) {
    // The name "uploadId" is used in the error message, not "value".
    ArgumentChecks.checkNotEmpty(value, "uploadId");
    mCoreGeoprocessingDataFile.setUploadId(value);
  }

  /**
   * Sets the URL of the uploaded file.
   *
   * @param value the URL
   */
  public void setUrl(String value) {
    ArgumentChecks.checkNotEmpty(value, "url");
    mCoreGeoprocessingDataFile.setURL(value);
  }
}
