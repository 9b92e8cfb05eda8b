package app.velmeza;

/**
 * How a form field takes its value: picked from the feature types or a coded value domain, a
 * date, free text, or a number of one of the numeric field types.
 */
public enum FeatureTypeMode {
  Type,
  Domain,
  Date,
  String,
  Short,
  Integer,
  Float,
  Double;

  /** True for the kinds whose text is parsed into a number. */
  public boolean isNumeric() {
    return this == Short || this == Integer || this == Float || this == Double;
  }
}
