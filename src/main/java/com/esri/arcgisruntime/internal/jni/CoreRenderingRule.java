/*
 * Wraps a native rendering rule that can be built from a rule-info object or from JSON, and read
 * back as either of them. Construction passes the input to a native create call and keeps the
 * returned handle. fromHandle adopts an existing handle, getters wrap or decode what the native
 * side returns, and finalize frees the handle at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A RenderingRule contains instructions for how to render pixels.
* 
*/
public class CoreRenderingRule { 
 
  static {
        ArcGISRuntimeEnvironment.initialize();
    }
  
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  private static native long nativeCreateWithRenderingRuleInfo(long ruleInfo);
  private static native long nativeCreateWithRenderingRuleJSON(String json);
  public static native void nativeDestroy(long envPointer);
  private static native long nativeGetRenderingRuleInfo(long handle);
  private static native byte[] nativeGetRenderingRuleJSON(long handle);
  
  protected long handle;

  /**
   * Leaves handle at 0, so fromHandle can fill it in without first freeing anything.
   */
  public CoreRenderingRule() {
    handle = 0;
  }

  public static CoreRenderingRule fromHandle(long handle) {
    CoreRenderingRule result = null;
    if (handle != 0) {
      // The no-arg constructor sets handle to 0, so the destroy branch does not run here before
      // the given handle is adopted.
      result = new CoreRenderingRule();
      if (result.handle != 0) {
        nativeDestroy(result.handle);
      }
      result.handle = handle;
    }
    return result;
  }

  /**
   * A null ruleInfo is passed to the native side as handle 0.
   */
  public CoreRenderingRule(CoreRenderingRuleInfo ruleInfo) {
    handle = nativeCreateWithRenderingRuleInfo(
      (ruleInfo != null ? ruleInfo.getHandle() : 0));
  }

  private void dispose() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      handle = 0;
    }
  }

  /**
   * The JSON string goes straight to the native side, which returns the handle of the new rule.
   */
  public CoreRenderingRule(String json) {
    handle = nativeCreateWithRenderingRuleJSON(json);
  }

  /**
   * The handle to the native rendering rule.
   */
  public long getHandle() {
    return handle;
  }

  /**
   * Information about the rendering rule
   */
  public CoreRenderingRuleInfo getRenderingRuleInfo() {
    // A 0 handle from the native side gives null, through CoreRenderingRuleInfo.fromHandle.
    CoreRenderingRuleInfo _result = CoreRenderingRuleInfo.fromHandle(
      CoreRenderingRule.nativeGetRenderingRuleInfo(getHandle()));
    return _result; 
  }

  /**
   * The JSON for the rendering rule
   */
  public String getRenderingRuleJSON() {
    String _result = null;
    // Null bytes give null; other bytes are decoded as UTF-8.
    byte[] _resultArr = CoreRenderingRule.nativeGetRenderingRuleJSON(getHandle());
    if (_resultArr != null) {
      try {
        _result = new String(_resultArr, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return _result; 
  }

  /**
   * Finalizes the Core Rendering Rule by disposing it
   */
  @Override
  public void finalize() throws Throwable {
    try {
      // Exceptions from dispose are printed, not rethrown, so finalization still goes on to
      // super.finalize.
      dispose();
    } catch (Exception e) {
      System.err
        .println("Error - exception thrown in finalizer of CoreRenderingRule.\n" +
        e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
