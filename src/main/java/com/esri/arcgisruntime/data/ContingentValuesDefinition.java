/*
 * Wraps a native contingent values definition and makes it loadable by forwarding every load call
 * to a LoadableDelegate. When the native side raises a request during loading, the delegate's
 * listener passes it through dispatchRequest, processRequest and sendRequest to a RequestHandler.
 * The handler receives the request together with an HttpRemoteResource built from the request's
 * URI. Field groups are converted from the native list on first access, and that list is reused
 * afterwards.
 */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.io.HttpRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreContingentValuesDefinition;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.RequestListener;
import com.esri.arcgisruntime.internal.loadable.LoadableDelegate;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.ListConverter;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;

import java.util.List;

/**
 * A loadable definition of contingent values, giving access to its {@link FieldGroup}s.
 */
public class ContingentValuesDefinition implements Loadable {

  /**
   * Holds load status, errors and listeners; each Loadable method in this class only forwards to
   * it.
   */
  private final LoadableDelegate mLoadableInner;
  private final CoreContingentValuesDefinition mCoreContingentValuesDefinition;
  /**
   * Stays null until getFieldGroups first runs.
   */
  private List<FieldGroup> mFieldGroups;
  private final RequestHandler mRequestHandler = new RequestHandler();

  private void processRequest(CoreRequest coreRequest) {
    sendRequest(coreRequest);
  }

  private ContingentValuesDefinition(CoreContingentValuesDefinition coreContingentValuesDefinition) {
    mCoreContingentValuesDefinition = coreContingentValuesDefinition;
    // Created in the constructor so the request listener is in place before loadAsync can start a
    // load that raises requests.
    mLoadableInner = new LoadableDelegate(this, coreContingentValuesDefinition, new RequestListener() {
      @Override
      public void onRequest(CoreRequest request) {
        dispatchRequest(ContingentValuesDefinition.this, request);
      }
    });
  }

  /**
   * Public static entry point used by the listener; it only forwards to the private
   * processRequest.
   */
  public static void dispatchRequest(ContingentValuesDefinition definition, CoreRequest coreRequest) {
    definition.processRequest(coreRequest);
  }

  private void sendRequest(CoreRequest coreRequest) {
    // Builds an HttpRemoteResource from the request's URI, passing null for its other two
    // arguments, and hands the request and resource to the handler.
    mRequestHandler.handleRequest(coreRequest, new HttpRemoteResource(coreRequest.getURI(), null, null));
  }

  public static ContingentValuesDefinition createFromInternal(CoreContingentValuesDefinition coreContingentValuesDefinition) {
    // Unlike the contingent value classes, there is no cache here: each call builds a new wrapper
    // with its own delegate and field group list. A null handle maps to null.
    return coreContingentValuesDefinition == null ? null : new ContingentValuesDefinition(coreContingentValuesDefinition);
  }

  @Override
  public void addDoneLoadingListener(Runnable listener) {
    mLoadableInner.addDoneLoadingListener(listener);
  }

  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
  }

  @Override
  public void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  /**
   * Gets the collection of field groups
   */
  public List<FieldGroup> getFieldGroups() {
    // The first call converts the native field groups with ListConverter; later calls return that
    // same list object.
    if (mFieldGroups == null) {
      mFieldGroups = ListConverter.convert(mCoreContingentValuesDefinition.getFieldGroups());
    }
    return mFieldGroups;
  }

  /**
   * Gets internal handle.
   */
  public CoreContingentValuesDefinition getInternal() {
    return mCoreContingentValuesDefinition;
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
  public void loadAsync() {
    mLoadableInner.loadAsync();
  }

  @Override
  public boolean removeDoneLoadingListener(Runnable listener) {
    return mLoadableInner.removeDoneLoadingListener(listener);
  }

  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    return mLoadableInner.removeLoadStatusChangedListener(loadStatusChangedListener);
  }

  @Override
  public void retryLoadAsync() {
    mLoadableInner.retryLoadAsync();
  }
}
