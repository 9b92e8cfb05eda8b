package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreField;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.StringUtils;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 *
 * An object that describes a field in a FeatureTable. Contains information about the name, type, and length of a column in the FeatureTable. A feature table consists of a schema and a set of data rows, and its schema recorded in a collection of Field objects.
 *
 */
public final class Field {

  private final CoreField mCoreField;

  private Field(CoreField coreField) {
    mCoreField = coreField;
  }

  /**
   *
   * Creates a Field for Date type.
   *
   * @param name the name of the new field
   * @param alias the alias of the new field
   * @return a new Field for Date type
   */
  public static Field createDate(String name, String alias) {
    ArgumentChecks.checkNotEmpty(name, "name");
    // A blank or missing alias falls back to the field name, so every created field has a display
    // alias. Every factory below follows the same rule.
    return Field.createFromInternal(CoreField.createDate(name, StringUtils.isEmpty(alias) ? name : alias));
  }

  /**
   *
   * Creates a Field for Double type.
   *
   * @param name the name of the new field
   * @param alias the alias of the new field
   * @return a new Field for Double type
   */
  public static Field createDouble(String name, String alias) {
    ArgumentChecks.checkNotEmpty(name, "name");
    return Field.createFromInternal(CoreField.createDouble(name, StringUtils.isEmpty(alias) ? name : alias));
  }

  /**
   *
   * Creates a Field for Float type.
   *
   * @param name the name of the new field
   * @param alias the alias of the new field
   * @return a new Field for Float type
   */
  public static Field createFloat(String name, String alias) {
    ArgumentChecks.checkNotEmpty(name, "name");
    return Field.createFromInternal(CoreField.createFloat(name, StringUtils.isEmpty(alias) ? name : alias));
  }

  /**
   * Null in, null out; the only way a Field is made, as the constructor is private.
   */
  public static Field createFromInternal(CoreField coreField) {
    return coreField != null ? new Field(coreField) : null;
  }

  /**
   *
   * Creates a Field for Integer type.
   *
   * @param name the name of the new field
   * @param alias the alias of the new field
   * @return a new Field for Integer type
   */
  public static Field createInteger(String name, String alias) {
    ArgumentChecks.checkNotEmpty(name, "name");
    return Field.createFromInternal(CoreField.createLongInt(name, StringUtils.isEmpty(alias) ? name : alias));
  }

  /**
   *
   * Creates a Field for Short type.
   *
   * @param name the name of the new field
   * @param alias the alias of the new field
   * @return a new Field for Short type
   */
  public static Field createShort(String name, String alias) {
    ArgumentChecks.checkNotEmpty(name, "name");
    return Field.createFromInternal(CoreField.createShortInt(name, StringUtils.isEmpty(alias) ? name : alias));
  }

  /**
   *
   * Creates a Field for String type.
   *
   * @param name the name of the new field
   * @param alias the alias of the new field
   * @param length the length of the new field
   * @return a new Field for String type
   */
  public static Field createString(String name, String alias, int length) {
    ArgumentChecks.checkNotEmpty(name, "name");
    // Length is passed to the core unchecked; zero or negative values are not rejected here.
    return Field.createFromInternal(CoreField.createText(name, StringUtils.isEmpty(alias) ? name : alias, length));
  }

  /**
   *
   * Creates a Field from the provided JSON string.
   *
   * @param json the JSON string
   * @return a new Field from the provided JSON
   */
  public static Field fromJson(String json) {
    ArgumentChecks.checkNotEmpty(json, "json");
    // Only null or empty input is rejected here; malformed JSON is left to the core.
    return Field.createFromInternal(CoreField.fromJSON(json));
  }

  private Domain mDomain;
  private Type mFieldType;

  /**
   *
   * Gets the alias of the field.
   *
   * @return alias
   */
  public String getAlias() {
    return mCoreField.getAlias();
  }

  /**
   *
   * Gets the domain of the field.
   *
   * @return domain
   */
  public Domain getDomain() {
    // A null domain is never cached, so fields without a domain ask the core on every call.
    if (mDomain == null) {
      mDomain = CoreConverter.convert(mCoreField.getDomain());
    }
    return mDomain;
  }

  /**
   *
   * Gets the type of the field.
   *
   * @return type
   * @see Type
   */
  public Type getFieldType() {
    // Cached after the first conversion; the core field type is read only once.
    if (mFieldType == null) {
      mFieldType = CoreConverter.convert(mCoreField.getFieldType());
    }
    return mFieldType;
  }

  public CoreField getInternal() {
    return mCoreField;
  }

  /**
   *
   * Gets the length of the field.
   *
   * @return the length of the field
   */
  public int getLength() {
    return mCoreField.getLength();
  }

  /**
   *
   * Gets the name of the field.
   *
   * @return name
   */
  public String getName() {
    return mCoreField.getName();
  }

  /**
   *
   * Returns whether the field is editable.
   *
   * @return the field is editable
   */
  public boolean isEditable() {
    return mCoreField.isEditable();
  }

  /**
   *
   * Returns whether the field allows for null values.
   *
   * @return the field allows for null values
   */
  public boolean isNullable() {
    return mCoreField.isNullable();
  }

  /**
   *
   * Returns a JSON string of the field.
   *
   * @return a JSON string of the field
   */
  public String toJson() {
    return mCoreField.toJSON();
  }

  /**
   *
   * The type of the Field.
   *
   */
  public enum Type {
    /**
     * Mapped to core values through j_2; adding or reordering constants requires changing that
     * mapping.
     */
    UNKNOWN,
    SHORT,
    INTEGER,
    GUID,
    FLOAT,
    DOUBLE,
    DATE,
    TEXT,
    OID,
    GLOBALID,
    BLOB,
    GEOMETRY,
    RASTER,
    XML
  }
}
