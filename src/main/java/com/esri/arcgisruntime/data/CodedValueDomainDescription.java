package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreCodedValueDomainDescription;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.NativeList;

import java.util.List;

/**
 * An enumeration of valid field values.
 * Each value has a name and a value.
 * The name is the shorthand identifier for the encoded value.
 * The value is one of a known set of possible data values.
 */
public final class CodedValueDomainDescription extends DomainDescription {
  private final CoreCodedValueDomainDescription mCoreCodedValueDomainDescription;
  /**
   * Created on first call from the core collection.
   */
  private List<CodedValueDescription> mValues;

  private CodedValueDomainDescription(CoreCodedValueDomainDescription coreCodedValueDomainDescription) {
    super(coreCodedValueDomainDescription);
    mCoreCodedValueDomainDescription = coreCodedValueDomainDescription;
  }

  /**
   * Creates a CodedValueDomainDescription with the given name, field value type, and values.
   * The name is the shorthand identifier for the encoded value.
   * The value is one of a known set of possible data values.
   *
   * @param name the name for the CodedValueDomainDescription
   * @param fieldType the {@link Field.Type} allowed for the fields paired to domain defined by this CodedValueDomainDescription
   * @param values the collection of {@link CodedValueDescription} values for the CodedValueDomainDescription
   */
  public CodedValueDomainDescription(String name, Field.Type fieldType, Iterable<CodedValueDescription> values) {
    this(createCoreDescription(name, fieldType, values));
  }

  private static CoreCodedValueDomainDescription createCoreDescription(String name, Field.Type fieldType, Iterable<CodedValueDescription> values) {
    ArgumentChecks.checkNotNull(name, "name");
    ArgumentChecks.checkNotNull(fieldType, "fieldType");
    ArgumentChecks.checkNotNull(values, "values");
    // All three arguments must be non-null; each CodedValueDescription is converted to its core
    // form.
    return new CoreCodedValueDomainDescription(name, CoreConverter.convert(fieldType), ElementFactory.toCoreArray(values, CodedValueDescription.class));
  }

  public static CodedValueDomainDescription createFromInternal(CoreCodedValueDomainDescription coreCodedValueDomainDescription) {
    return coreCodedValueDomainDescription == null ? null : new CodedValueDomainDescription(coreCodedValueDomainDescription);
  }

  /**
   * Gets the internal implementation object.
   *
   * @return internal implementation object
   */
  @Override
  public CoreCodedValueDomainDescription getInternal() {
    return mCoreCodedValueDomainDescription;
  }

  /**
   * Returns the list of the allowed values in this coded value domain description.
   */

  public List<CodedValueDescription> getValues() {
    if (mValues == null) {
      // Wraps the core collection in a NativeList rather than copying it into a plain list.
      mValues = new NativeList<>(mCoreCodedValueDomainDescription.getCodedValues());
    }
    return mValues;
  }
}
