package com.esri.arcgisruntime.internal.util;

/**
 * Language code helpers.
 */
public final class LanguageUtils {

  private LanguageUtils() {
  }

  /**
   * The current ISO 639 code of a language that Java may report under its withdrawn code: "iw" (Hebrew) as "he",
   * "in" (Indonesian) as "id" and "ji" (Yiddish) as "yi". Other codes are returned as they are.
   */
  public static String normalizeLanguage(String language) {
    if (language == null) {
      return null;
    }
    switch (language) {
      case "iw":
        return "he";
      case "in":
        return "id";
      case "ji":
        return "yi";
      default:
        return language;
    }
  }
}
