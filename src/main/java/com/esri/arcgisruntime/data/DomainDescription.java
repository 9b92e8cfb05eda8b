package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreDomainDescription;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * Describes a domain for a given {@link Field.Type}.
 */
public class DomainDescription {

  private final CoreDomainDescription mCoreDomainDescription;

  /**
   * Creates a new domain description.
   *
   * @param coreDomainDescription internal core domain description
   */
  public DomainDescription(CoreDomainDescription coreDomainDescription) {

    mCoreDomainDescription = coreDomainDescription;
  }

  /**
   * Creates a new Domain description.
   */
  public static DomainDescription createFromInternal(CoreDomainDescription coreDomainDescription) {
    // Null maps to null. Otherwise each call produces a new, uncached wrapper.
    return coreDomainDescription == null ? null : new DomainDescription(coreDomainDescription);
  }

  /**
   * Gets the {@link Field.Type} of this {@link DomainDescription}.
   */
  public Field.Type getFieldType() {
    return CoreConverter.convert(mCoreDomainDescription.getFieldType());
  }

  /**
   * Gets the internal handle.
   */
  public CoreDomainDescription getInternal() {
    return mCoreDomainDescription;
  }

  /**
   * Gets the name of the domain description.
   */
  public String getName() {
    return mCoreDomainDescription.getName();
  }

  /**
   * Sets the {@link Field.Type} for this domain.
   *
   * @param fieldType  the field type
   */
  public void setFieldType(Field.Type fieldType) {
    // Null is rejected here so it never reaches the converter or the core setter.
    ArgumentChecks.checkNotNull(fieldType, "fieldType");

    mCoreDomainDescription.setFieldType(CoreConverter.convert(fieldType));
  }

  /**
   * Sets the name of the domain.
   *
   * @param name the name to set
   */
  public void setName(String name) {
    // Null is rejected, but an empty name is still accepted.
    ArgumentChecks.checkNotNull(name, "name");

    mCoreDomainDescription.setName(name);
  }
}
