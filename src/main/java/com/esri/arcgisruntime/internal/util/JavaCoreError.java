package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreError;
import com.esri.arcgisruntime.internal.jni.ErrorCode;
import com.esri.arcgisruntime.internal.jni.ErrorDomainType;

/**
 * A load error raised on the Java side, for loadables implemented in Java: it has no native
 * object behind it, so every value is held here.
 */
public final class JavaCoreError extends CoreError {

  private final int mCode;

  private final ErrorDomainType mDomain;

  private final String mMessage;

  private final Throwable mFailure;

  /**
   * An error carrying the failure thrown by Java code, as a user-defined failure.
   */
  public JavaCoreError(Throwable failure) {
    mCode = ErrorCode.COMMONUSERDEFINEDFAILURE.getValue();
    mDomain = ErrorDomainType.ARCGISRUNTIME;
    mMessage = failure.getMessage();
    mFailure = failure;
  }

  public JavaCoreError(int code, ErrorDomainType domain) {
    mCode = code;
    mDomain = domain;
    mMessage = null;
    mFailure = null;
  }

  @Override
  public int getCode() {
    return mCode;
  }

  @Override
  public ErrorDomainType getDomain() {
    return mDomain;
  }

  @Override
  public String getMessage() {
    return mMessage;
  }

  @Override
  public String getAdditionalMessage() {
    return null;
  }

  @Override
  public Object getUserDefinedFailure() {
    return mFailure;
  }
}
