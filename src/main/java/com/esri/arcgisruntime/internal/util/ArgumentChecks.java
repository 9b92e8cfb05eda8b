/*
 * Validates arguments up front and throws IllegalArgumentException whose message names the
 * parameter and the rule it broke, or InterruptedIOException for an interrupted thread. The
 * numeric checks are written as negated comparisons, so NaN fails every one of them. The emptiness
 * overloads check for null first, so a null value reports that it must not be null rather than
 * failing with NullPointerException.
 */
package com.esri.arcgisruntime.internal.util;

import java.io.InterruptedIOException;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;

/**
 * Checks of public API arguments; each throws IllegalArgumentException naming the parameter.
 */
public final class ArgumentChecks {

  /**
   * Private so the class is used only through its static methods.
   */
  private ArgumentChecks() {
  }

  public static void checkNotNull(Object value, String name) {
    if (value == null) {
      // String.format fills in the parameter name: a name of "url" gives "Parameter url must not
      // be null".
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", name));
    }
  }

  public static void checkNotEmpty(String value, String name) {
    checkNotNull(value, name);
    if (value.isEmpty()) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be empty", name));
    }
  }

  public static void checkNotEmpty(Iterable<?> value, String name) {
    checkNotNull(value, name);
    // A Collection answers isEmpty directly; any other Iterable is probed with hasNext on a fresh
    // iterator, and no element is read.
    if (value instanceof Collection ? ((Collection<?>) value).isEmpty() : !value.iterator().hasNext()) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be empty", name));
    }
  }

  public static void checkNotEmpty(byte[] value, String name) {
    checkNotNull(value, name);
    // A zero-length array is refused after the null check, so new byte[0] throws "must not be
    // empty".
    if (value.length == 0) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be empty", name));
    }
  }

  public static void checkNotEmpty(Map<?, ?> value, String name) {
    checkNotNull(value, name);
    if (value.isEmpty()) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be empty", name));
    }
  }

  public static void checkNotNaN(double value, String name) {
    if (Double.isNaN(value)) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be NaN", name));
    }
  }

  public static void checkFinite(double value, String name) {
    // Catches both NaN and either infinity; checkNotNaN above lets the infinities through.
    if (Double.isNaN(value) || Double.isInfinite(value)) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be NaN or infinite", name));
    }
  }

  public static void checkPositive(double value, String name) {
    // Negated so NaN fails: 0, -0.0 and NaN all throw, while the smallest positive double passes.
    if (!(value > 0)) {
      throw new IllegalArgumentException(String.format("Parameter %s must be greater than zero", name));
    }
  }

  public static void checkNotNegative(double value, String name) {
    // -0.0 passes, since -0.0 >= 0 is true; NaN throws.
    if (!(value >= 0)) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be negative", name));
    }
  }

  public static void checkMinimum(double value, String name, double minimum) {
    // For example checkMinimum(2.5, "x", 3) throws "Parameter x must not be less than 3.0",
    // because the double minimum is formatted with its decimal point.
    if (!(value >= minimum)) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be less than %s", name, minimum));
    }
  }

  public static void checkInRange(double value, String name, double minimum, double maximum) {
    // Both ends are inclusive: with 0 and 1, both 0 and 1 pass and 1.0001 throws; if minimum
    // exceeds maximum every value throws.
    if (!(value >= minimum && value <= maximum)) {
      throw new IllegalArgumentException(
          String.format("Parameter %s must be in the range %s to %s", name, minimum, maximum));
    }
  }

  /**
   * The path must end with the extension, ignoring case.
   */
  public static void checkFileExtension(String path, String extension, String name) {
    // An empty or null path fails here with the emptiness or null message before the extension is
    // compared.
    checkNotEmpty(path, name);
    // Locale.ROOT keeps case folding independent of the device locale, so "MAP.MMPK" matches
    // ".mmpk"; without a dot in extension, "xmmpk" would match "mmpk" too.
    if (!path.toLowerCase(Locale.ROOT).endsWith(extension.toLowerCase(Locale.ROOT))) {
      throw new IllegalArgumentException(String.format("Parameter %s must have the extension %s", name, extension));
    }
  }

  public static void throwIfInterrupted(Thread thread, String message) throws InterruptedIOException {
    // Only reads the flag through isInterrupted, so the interrupt is still set for the caller
    // after the exception.
    if (thread.isInterrupted()) {
      throw new InterruptedIOException(message);
    }
  }
}
