package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreFieldDescription;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * An object that describes a field in a FeatureTable. Contains information about the name, type, and length of a column in the FeatureTable.
 */
public final class FieldDescription {

  private final CoreFieldDescription mCoreFieldDescription;

  private FieldDescription(CoreFieldDescription coreFieldDescription) {
    mCoreFieldDescription = coreFieldDescription;
  }
  
  /**
   * Runs before this() so the arguments are checked before any core object is created.
   */
  private static CoreFieldDescription toCoreDescription(String fieldName, Field.Type fieldType) {
    ArgumentChecks.checkNotNull(fieldName, "name");
    ArgumentChecks.checkNotNull(fieldType, "fieldType");
    // Only name and type are set; alias, length and the other properties keep the core defaults
    // until set.
    return new CoreFieldDescription(fieldName, CoreConverter.convert(fieldType));
  }

  /**
   * Creates an instance of FieldDescription based on field name and type of the field.
   */
  public FieldDescription(String fieldName, Field.Type fieldType) {
    this(toCoreDescription(fieldName, fieldType));
  }

  public static FieldDescription createFromInternal(CoreFieldDescription coreFieldDescription) {
    return coreFieldDescription != null ? new FieldDescription(coreFieldDescription) : null;
  }

  /**
   *
   * Gets the alias of the field.
   *
   * @return alias
   */
  public String getAlias() {
    return mCoreFieldDescription.getAlias();
  }

  /**
   *
   * Gets the domain name of the field.
   *
   * @return domain name
   */
  public String getDomainName() {
    return mCoreFieldDescription.getDomainName();
  }

  /**
   *
   * Returns whether the field is editable.
   *
   * @return the field is editable
   */
  public boolean getEditable() {
    return mCoreFieldDescription.isEditable();
  }

  /**
   *
   * Gets the type of the field.
   *
   * @return type
   * @see Field.Type
   */
  public Field.Type getFieldType() {
    return CoreConverter.convert(mCoreFieldDescription.getFieldType());
  }

  public CoreFieldDescription getInternal() {
    return mCoreFieldDescription;
  }

  /**
   *
   * Gets the length of the field.
   *
   * @return the length of the field
   */
  public int getLength() {
    return mCoreFieldDescription.getLength();
  }

  /**
   *
   * Gets the name of the field.
   *
   * @return name
   */
  public String getName() {
    return mCoreFieldDescription.getName();
  }

  /**
   *
   * Returns whether the field allows for null values.
   *
   * @return the field allows for null values
   */
  public boolean getNullable() {
    return mCoreFieldDescription.isNullable();
  }

  /**
   * Sets the alias of the field.
   */
  public void setAlias(String value) {
    // Null is rejected; setters that take primitives below need no check.
    ArgumentChecks.checkNotNull(value, "alias");
    mCoreFieldDescription.setAlias(value);
  }

  /**
   * Sets the domain name of the field.
   */
  public void setDomainName(String value) {
    ArgumentChecks.checkNotNull(value, "domainName");
    mCoreFieldDescription.setDomainName(value);
  }

  /**
   * Sets whether the field is editable.
   */
  public void setEditable(boolean value) {
    mCoreFieldDescription.setEditable(value);
  }

  /**
   * Sets the type of the field.
   */
  public void setFieldType(Field.Type value) {
    ArgumentChecks.checkNotNull(value, "fieldType");
    mCoreFieldDescription.setFieldType(CoreConverter.convert(value));
  }

  /**
   * Sets the length of the field.
   */
  public void setLength(int value) {
    // Forwarded as given; no range check on length.
    mCoreFieldDescription.setLength(value);
  }

  /**
   * Sets the name of the field.
   */
  public void setName(String value) {
    ArgumentChecks.checkNotNull(value, "name");
    mCoreFieldDescription.setName(value);
  }

  /**
   * Sets whether the field allows for null values.
   */
  public void setNullable(boolean value) {
    mCoreFieldDescription.setNullable(value);
  }

}
