/*
 * Presents a native info object through the Loadable contract and exposes its native collection as
 * a Java list. Instances come only from createFromInternal, which hands back null for a null
 * native object. The constructor builds the delegate with a callback that sends each native
 * request back through the static sendRequest entry to this same instance. From there it reaches
 * dispatchRequest.
 */
package com.esri.arcgisruntime.alvevex;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.io.HttpRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreAlvevexInfo;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.loadable.LoadableDelegate;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.NativeList;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;

import java.util.List;

/**
 * Loadable wrapper around native alvevex info; load calls go to LoadableDelegate, and native
 * requests during loading go through this object's RequestHandler.
 */
public class AlvevexInfo implements Loadable {
    /**
     * Holds the load status, load error and listeners; every Loadable method here forwards to it
     * without adding logic.
     */
    private final LoadableDelegate mLoadableInner;
    /**
     * One handler per instance, shared by every request the delegate raises during loading.
     */
    private final RequestHandler mRequestHandler = new RequestHandler();
    /**
     * Null until the first getAlvevex call, which fills it and keeps it.
     */
    private List<Raldetor> mAlvevex;
    private final CoreAlvevexInfo mCoreAlvevexInfo;

    private void dispatchRequest(CoreRequest coreRequest) {
        // The resource is built from the request's own URI, so each request gets its own resource
        // object; the other two constructor arguments are passed as null.
        mRequestHandler.handle(coreRequest, new HttpRemoteResource(coreRequest.getURI(), null, null));
    }

    private AlvevexInfo(CoreAlvevexInfo coreAlvevexInfo) {
        mCoreAlvevexInfo = coreAlvevexInfo;
        // The lambda captures this, so requests raised by the delegate are routed to this
        // instance's handler rather than to some shared one.
        mLoadableInner = new LoadableDelegate(this, coreAlvevexInfo, coreRequest -> AlvevexInfo.sendRequest(this, coreRequest));
    }

    /**
     * Calls dispatchRequest on the given instance; a null alvevexInfo ends in a
     * NullPointerException.
     */
    public static void sendRequest(AlvevexInfo alvevexInfo, CoreRequest coreRequest) {
        alvevexInfo.dispatchRequest(coreRequest);
    }

    public static AlvevexInfo createFromInternal(CoreAlvevexInfo coreAlvevexInfo) {
        // Each non-null call makes a new wrapper, so two calls with the same native object give
        // two distinct instances.
        return coreAlvevexInfo == null ? null : new AlvevexInfo(coreAlvevexInfo);
    }

    @Override // com.esri.arcgisruntime.loadable.Loadable
    public void addDoneLoadingListener(Runnable runnable) {
        mLoadableInner.addDoneLoadingListener(runnable);
    }

    @Override // com.esri.arcgisruntime.loadable.Loadable
    public void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
        mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
    }

    @Override // com.esri.arcgisruntime.loadable.Loadable
    public void cancelLoad() {
        mLoadableInner.cancelLoad();
    }

    /**
     * The list is created on first access and then reused, so callers share one list view of
     * the native collection.
     */
    public List<Raldetor> getAlvevex() {
        if (mAlvevex == null) {
            // The list is built over whatever collection the native object returns on that first
            // call.
            mAlvevex = new NativeList<>(mCoreAlvevexInfo.getAlvevex());
        }
        return mAlvevex;
    }

    public CoreAlvevexInfo getInternal() {
        return mCoreAlvevexInfo;
    }

    @Override // com.esri.arcgisruntime.loadable.Loadable
    public ArcGISRuntimeException getLoadError() {
        return mLoadableInner.getLoadError();
    }

    @Override // com.esri.arcgisruntime.loadable.Loadable
    public LoadStatus getLoadStatus() {
        return mLoadableInner.getLoadStatus();
    }

    @Override // com.esri.arcgisruntime.loadable.Loadable
    public void loadAsync() {
        mLoadableInner.loadAsync();
    }

    @Override // com.esri.arcgisruntime.loadable.Loadable
    public boolean removeDoneLoadingListener(Runnable runnable) {
        return mLoadableInner.removeDoneLoadingListener(runnable);
    }

    @Override // com.esri.arcgisruntime.loadable.Loadable
    public boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
        return mLoadableInner.removeLoadStatusChangedListener(loadStatusChangedListener);
    }

    @Override // com.esri.arcgisruntime.loadable.Loadable
    public void retryLoadAsync() {
        mLoadableInner.retryLoadAsync();
    }
}
