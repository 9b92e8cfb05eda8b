package com.esri.arcgisruntime;

import com.esri.arcgisruntime.internal.jni.CoreError;
import com.esri.arcgisruntime.internal.jni.ErrorCode;
import com.esri.arcgisruntime.internal.jni.ErrorDomainType;

/**
 * The exception thrown or reported by the runtime: an error code, the domain the code belongs to, a message and an
 * optional additional message.
 */
public class ArcGISRuntimeException extends RuntimeException {

  /**
   * Error code used when the details of the failure are held by the cause of the exception.
   */
  public static final int ERROR_CODE_CHECK_CAUSE = -2;

  /**
   * The domain an error code belongs to.
   */
  public enum ErrorDomain {
    UNKNOWN,
    ARCGIS_RUNTIME,
    ARCGIS_SERVER
  }

  private final int mErrorCode;

  private final ErrorDomain mErrorDomain;

  private final String mAdditionalMessage;

  /**
   * Creates an exception.
   *
   * @param errorCode the error code
   * @param errorDomain the domain of the error code
   * @param message the message
   * @param additionalMessage further details, may be null
   * @param cause the cause, may be null
   */
  public ArcGISRuntimeException(int errorCode, ErrorDomain errorDomain, String message, String additionalMessage,
      Throwable cause) {
    super(message, cause);
    mErrorCode = errorCode;
    mErrorDomain = errorDomain;
    mAdditionalMessage = additionalMessage;
  }

  /**
   * Creates an exception from a core error; the values are copied, so the core error may be disposed afterwards.
   *
   * @param coreError the core error
   * @return the exception, or null if coreError is null
   */
  public static ArcGISRuntimeException createFromInternal(CoreError coreError) {
    if (coreError == null) {
      return null;
    }
    // a user-defined failure holds what failed on the Java side (a request's error): it is the cause
    Object failure = coreError.getCode() == ErrorCode.COMMONUSERDEFINEDFAILURE.getValue() ? coreError.getUserDefinedFailure() : null;
    return new ArcGISRuntimeException(coreError.getCode(), toErrorDomain(coreError.getDomain()),
        coreError.getMessage(), coreError.getAdditionalMessage(), failure instanceof Throwable ? (Throwable) failure : null);
  }

  private static ErrorDomain toErrorDomain(ErrorDomainType domain) {
    if (domain == ErrorDomainType.ARCGISRUNTIME) {
      return ErrorDomain.ARCGIS_RUNTIME;
    }
    if (domain == ErrorDomainType.ARCGISSERVER) {
      return ErrorDomain.ARCGIS_SERVER;
    }
    return ErrorDomain.UNKNOWN;
  }

  public int getErrorCode() {
    return mErrorCode;
  }

  public ErrorDomain getErrorDomain() {
    return mErrorDomain;
  }

  public String getAdditionalMessage() {
    return mAdditionalMessage;
  }
}
