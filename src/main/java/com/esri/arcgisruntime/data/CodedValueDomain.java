package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreCodedValueDomain;
import com.esri.arcgisruntime.internal.util.ListConverter;

import java.util.List;

/**
 * Defines a domain that restricts a {@link Field}'s values to a specific enumerated set.
 * Each coded value has a name and a value.
 * The name is the shorthand identifier for a coded value.
 * The value is one of a known set of possible coded values in the domain.
 */

public final class CodedValueDomain extends Domain {

  private final CoreCodedValueDomain mCoreCodedValueDomain;
  /**
   * Filled on first call and then reused.
   */
  private List<CodedValue> mCodedValues;

  private CodedValueDomain(CoreCodedValueDomain coreCodedValueDomain) {
    super(coreCodedValueDomain);
    mCoreCodedValueDomain = coreCodedValueDomain;
  }

  public static CodedValueDomain createFromInternal(CoreCodedValueDomain coreCodedValueDomain) {
    return coreCodedValueDomain != null ? new CodedValueDomain(coreCodedValueDomain) : null;
  }

  /**
   * Returns the list of the allowed values in this coded value domain.
   *
   * @return a list of the allowed values in this coded value domain
   */

  public List<CodedValue> getCodedValues() {
    if (mCodedValues == null) {
      // Converted once from the core list, so later calls return the same list.
      mCodedValues = ListConverter.toList(mCoreCodedValueDomain.getCodedValues());
    }
    return mCodedValues;
  }
}
