/*
 * Holds the name, description and access setting for a service version inside a native parameters
 * object. Every getter and setter reads or writes that object directly, and no copy is kept on the
 * Java side. The public constructor starts from a fresh native object. createFromInternal instead
 * wraps an existing one, so changes made through the wrapper land in the very object that was
 * passed in.
 */
package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreServiceVersionParameters;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

public final class ServiceVersionParameters {

  private final CoreServiceVersionParameters mCoreServiceVersionParameters;
  
  public ServiceVersionParameters() {
    mCoreServiceVersionParameters = new CoreServiceVersionParameters();
  }
  
  private ServiceVersionParameters(CoreServiceVersionParameters coreServiceVersionParameters) {
    // Ensures each wrapper holds a native object, so the getters and setters never dereference
    // null.
    ArgumentChecks.checkNotNull(coreServiceVersionParameters, "coreServiceVersionParameters");
    mCoreServiceVersionParameters = coreServiceVersionParameters;
  }

  public static ServiceVersionParameters createFromInternal(
      CoreServiceVersionParameters coreServiceVersionParameters) {
    // Null in gives null out, so the constructor's check never fires from this path.
    return coreServiceVersionParameters == null ? null :
      new ServiceVersionParameters(coreServiceVersionParameters);
  }

  public VersionAccess getAccess() {
    // The native access value is mapped to the public VersionAccess enum on every call, and
    // setAccess applies the reverse mapping.
    return CoreConverter.toVersionAccess(mCoreServiceVersionParameters.getAccess());
  }
  
  public String getDescription() {
    return mCoreServiceVersionParameters.getDescription();
  }

  public CoreServiceVersionParameters getInternal() {
    return mCoreServiceVersionParameters;
  }

  public String getName() {
    return mCoreServiceVersionParameters.getName();
  }
  
  public void setAccess(VersionAccess versionAccess) {
    // Each setter rejects null, so a value cannot be cleared by passing null, and when the check
    // throws the native value is left unchanged.
    ArgumentChecks.checkNotNull(versionAccess, "versionAccess");
    mCoreServiceVersionParameters.setAccess(CoreConverter.toCoreVersionAccess(versionAccess));
  }

  public void setDescription(String description) {
    ArgumentChecks.checkNotNull(description, "description");
    mCoreServiceVersionParameters.setDescription(description);
  }

  public void setName(String name) {
    ArgumentChecks.checkNotNull(name, "name");
    mCoreServiceVersionParameters.setName(name);
  }
}
