package app.quavefen;

/**
 * A row of the GPS details sheet: a plain or live title/value pair, a settings row, the location
 * alerts status, or an empty placeholder.
 */
public abstract class FieldItem {
}
