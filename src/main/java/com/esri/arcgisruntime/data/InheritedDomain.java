package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreInheritedDomain;

/**
 * A domain that is inherited.
 */
public final class InheritedDomain extends Domain {

  private InheritedDomain(CoreInheritedDomain coreInheritedDomain) {
    super(coreInheritedDomain);
  }

  // EXTERNAL

  public static InheritedDomain createFromInternal(CoreInheritedDomain coreInheritedDomain) {
    // No cache here: every call with the same core domain makes a new wrapper, and null gives
    // null.
    return coreInheritedDomain != null ? new InheritedDomain(coreInheritedDomain) : null;
  }
}
