/*
 * Three edit states for a field; the declaration order fixes each constant's ordinal.
 */
package app.velmeza;

public enum FieldEditState {
  Unmodified,
  Modified,
  Validated
}
