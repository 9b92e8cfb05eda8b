/*
 * Exposes a single getter for the current coordinate format options.
 */
package app.search;

import app.portal.CoordinateFormatOptions;

public interface ResultOptionsProvider {

  CoordinateFormatOptions getCoordinateOptions();
}
