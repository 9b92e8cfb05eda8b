/*
 * Wraps a native inherited domain; createFromInternal maps null to null and otherwise builds a new
 * wrapper on every call, with no cache.
 */
package com.esri.arcgisruntime.data;

/**
 * A domain that is inherited.
 */
public final class InheritedDomain extends Domain {

  private InheritedDomain(com.esri.arcgisruntime.internal.jni.InheritedDomain coreInheritedDomain) {
    super(coreInheritedDomain);
  }

  // EXTERNAL

  public static InheritedDomain createFromInternal(com.esri.arcgisruntime.internal.jni.InheritedDomain coreInheritedDomain) {
    return coreInheritedDomain != null ? new InheritedDomain(coreInheritedDomain) : null;
  }
}
